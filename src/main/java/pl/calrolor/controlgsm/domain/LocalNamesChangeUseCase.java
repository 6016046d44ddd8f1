/*
 * Contract for reading and writing a saved device's local input and output names, with separate
 * read and write results on a single Callback.
 */
package pl.calrolor.controlgsm.domain;

public interface LocalNamesChangeUseCase<P>{

    interface Callback<P> {
        void onReadNamesSuccess(P localNames);
        void onReadNamesError(Throwable throwable);

        void onWriteNamesSucces();
        void onWriteNamesError(Throwable throwable);
    }

    void executeReadNames(String contactName, Callback<P> callback);

    void executeWriteInputsNames(String contactName, P names, Callback<P> callback);

    void executeWriteOutputsNames(String contactName, P names, Callback<P> callback);
}
