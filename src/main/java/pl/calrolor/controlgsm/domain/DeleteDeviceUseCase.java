/*
 * Contract for deleting a device identified by P, with the outcome reported through Callback.
 */
package pl.calrolor.controlgsm.domain;

public interface DeleteDeviceUseCase<P> {

    interface Callback{
        void onSuccess();
        void onError(Throwable e);
    }

    void execute(P request, Callback callback);
}
