/*
 * Updates the stored device found by its old name with the new name, number and password. execute
 * forwards straight to onValidData, which calls updateDevice and then reports to the callback.
 */
package pl.calrolor.controlgsm.domain;

import pl.calrolor.controlgsm.data.DeviceRepositoryImpl;
import pl.calrolor.controlgsm.domain.data.ContactGsmDevice;

public class EditDeviceUseCaseImpl implements EditDeviceUseCase<String, ContactGsmDevice> {

    private final DeviceRepository deviceRepository = new DeviceRepositoryImpl();

    @Override
    public void execute(String oldDeviceName, ContactGsmDevice newDevice, Callback callback) {
        onValidData(oldDeviceName, newDevice, callback);
    }

    private void onValidData(String oldDeviceName, ContactGsmDevice newDevice, Callback callback) {
        try {
            // A null newDevice throws NullPointerException inside the try, so it reaches onError.
            // The int from updateDevice is discarded.
            deviceRepository.updateDevice(oldDeviceName ,newDevice.deviceName, newDevice.gsmNumber, newDevice.devicePassword);
            callback.onSuccess();
        } catch (Throwable e) {
            callback.onError(e);
        }
    }
}
