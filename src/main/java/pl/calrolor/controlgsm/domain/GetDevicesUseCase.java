/*
 * Contract for loading the device list, which is delivered as R to onSuccess.
 */
package pl.calrolor.controlgsm.domain;

public interface GetDevicesUseCase<R>{

    interface Callback<R>{
        void onSuccess(R devices);

        void onError(Throwable e);
    }

    void execute(Callback<R> callback);
}
