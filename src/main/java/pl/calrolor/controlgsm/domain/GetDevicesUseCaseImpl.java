/*
 * Reads all stored devices from the repository and passes the list to onSuccess; a Throwable from
 * the read or from onSuccess itself goes to onError.
 */
package pl.calrolor.controlgsm.domain;

import java.util.List;

import pl.calrolor.controlgsm.data.DeviceRepositoryImpl;
import pl.calrolor.controlgsm.domain.data.ContactGsmDevice;

public class GetDevicesUseCaseImpl implements GetDevicesUseCase<List<ContactGsmDevice>> {

    private final DeviceRepository deviceRepo = new DeviceRepositoryImpl();

    @Override
    public void execute(Callback<List<ContactGsmDevice>> callback) {
        try {
            callback.onSuccess(deviceRepo.getDevices());
        } catch (Throwable e) {
            callback.onError(e);
        }
    }
}
