/*
 * Deletes a device by name through the repository. The boolean from deleteDevice is ignored, so
 * only a thrown Throwable, including one from onSuccess, leads to onError.
 */
package pl.calrolor.controlgsm.domain;

import pl.calrolor.controlgsm.data.DeviceRepositoryImpl;

public class DeleteDeviceUseCaseImpl implements DeleteDeviceUseCase<String>{

    private final DeviceRepository deviceRepository = new DeviceRepositoryImpl();

    @Override
    public void execute(String deviceName,
                        Callback callback) {
        try{
            deviceRepository.deleteDevice(deviceName);
            callback.onSuccess();
        }catch(Throwable e){
            callback.onError(e);
        }
    }
}
