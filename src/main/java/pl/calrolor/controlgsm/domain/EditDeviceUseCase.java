/*
 * Contract for replacing a device's stored data, found by its old name.
 */
package pl.calrolor.controlgsm.domain;

public interface EditDeviceUseCase<P,R> {
    interface Callback{
        void onSuccess();
        void onError(Throwable e);
    }

    void execute(P oldDeviceName, R newDevice, Callback callback);
}
