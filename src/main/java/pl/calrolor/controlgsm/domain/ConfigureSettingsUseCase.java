/*
 * Declares the commands a client can send to a device's settings: two reads, six writes and two
 * maintenance commands, each reporting to a Callback with one success and one error method. Writes
 * take the whole settings payload Q, and each method picks which part of it to send.
 */
package pl.calrolor.controlgsm.domain;

/**
 * P is the device number type, R the password type, and Q the settings payload taken by the set
 * methods.
 */
public interface ConfigureSettingsUseCase <P, R, Q, S, T>{

    interface Callback{
        void onRequestSuccess();
        void onRequestError(Throwable throwable);
    }

    void executeGetSettings(P deviceNumber, R password, Callback callback);
    void executeGetNames(P deviceNumber, R password, Callback callback);

    void executeSetSettings(P deviceNumber, R password, Q settings, Callback callback);
    /**
     * inputIndex selects the single input to configure; in ConfigureSettingsUseCaseImpl, 0, 1 and
     * 2 select inputs 1 to 3.
     */
    void executeSetInputSettings(P deviceNumber, R password, Q settings, int inputIndex, Callback callback);
    void executeSetOutputSettings(P deviceNumber, R password, Q settings, Callback callback);

    void executeSetNames(P deviceNumber, R password, Q settings, Callback callback);
    void executeSetInputsNames(P deviceNumber, R password, Q settings, Callback callback);
    void executeSetOutputsNames(P deviceNumber, R password, Q settings, Callback callback);

    void executeFormatDevice(P deviceNumber, R password, Callback callback);
    void executeClearUsersMemory(P deviceNumber, R password, Callback callback);

}
