package pl.calrolor.controlgsm.domain;

/**
 * P is the device name type, R the password type, and Q the settings payload taken by the set
 * methods.
 */
public interface ConfigureSettingsUseCase <P, R, Q, S, T>{

    interface Callback{
        void onRequestSuccess();
        void onRequestError(Throwable throwable);
    }

    void executeGetSettings(P deviceName, R password, Callback callback);
    void executeGetNames(P deviceName, R password, Callback callback);

    void executeSetSettings(P deviceName, R password, Q settings, Callback callback);
    void executeSetInputSettings(P deviceName, R password, Q settings, int inputIndex, Callback callback);
    void executeSetOutputSettings(P deviceName, R password, Q settings, Callback callback);

    /**
     * Names can be set all at once, or as inputs only and outputs only.
     */
    void executeSetNames(P deviceName, R password, Q settings, Callback callback);
    void executeSetInputsNames(P deviceName, R password, Q settings, Callback callback);
    void executeSetOutputsNames(P deviceName, R password, Q settings, Callback callback);

    void executeFormatDevice(P deviceName, R password, Callback callback);
    void executeClearUsersMemory(P deviceName, R password, Callback callback);

}
