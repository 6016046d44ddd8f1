/*
 * Adds a ContactGsmDevice to the repository after checking that its name, number and password are
 * non-empty. If any of them is empty, it calls onError with a bare Throwable and skips the
 * repository.
 */
package pl.calrolor.controlgsm.domain;

import pl.calrolor.controlgsm.data.DeviceRepositoryImpl;
import pl.calrolor.controlgsm.domain.data.ContactGsmDevice;

public class AddNewDeviceUseCaseImpl implements AddNewDeviceUseCase<ContactGsmDevice> {

    private final DeviceRepository deviceRepository = new DeviceRepositoryImpl();

    @Override
    public void execute(ContactGsmDevice newDevice, Callback callback) {
        if (validData(newDevice)) {
            onValidData(newDevice, callback);
        } else {
            callback.onError(new Throwable());
        }
    }

    private boolean validData(ContactGsmDevice newDevice) {
        // This check runs outside any try, so a null field throws NullPointerException out of
        // execute instead of reaching the callback.
        return  !newDevice.deviceName.isEmpty()
                && !newDevice.gsmNumber.isEmpty()
                && !newDevice.devicePassword.isEmpty();
    }

    private void onValidData(ContactGsmDevice newDevice, Callback callback) {
        try {
            // The int from createNewDevice is discarded. A Throwable from this call or from
            // onSuccess itself goes to onError.
            deviceRepository.createNewDevice(newDevice.deviceName, newDevice.gsmNumber, newDevice.devicePassword);
            callback.onSuccess();
        } catch (Throwable e) {
            callback.onError(e);
        }
    }
}
