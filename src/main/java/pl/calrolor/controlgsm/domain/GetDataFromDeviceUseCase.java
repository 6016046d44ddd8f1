package pl.calrolor.controlgsm.domain;

public interface GetDataFromDeviceUseCase<P,R>{

    interface Callback{
        void onRequestSuccess();
        void onRequestError(Throwable throwable);
    }
    /**
     * In the implementation, executeStatus puts the second argument, the SMS password, before
     * "status" as a prefix, with no "#".
     */
    void executeStatus(P deviceNumber, R password, Callback callback);
    void executeGet(P deviceNumber, R password, Callback callback);
    void executeGetNames(P deviceNumber, R password, Callback callback);
    void executeGetauto(P deviceNumber, R password, Callback callback);

}
