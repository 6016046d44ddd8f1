/*
 * Contract for adding a device of type P, with the outcome reported through Callback.
 */
package pl.calrolor.controlgsm.domain;

public interface AddNewDeviceUseCase<P> {

    interface Callback{
        void onSuccess();
        void onError(Throwable e);
    }

    void execute(P newDevice, Callback callback);
}
