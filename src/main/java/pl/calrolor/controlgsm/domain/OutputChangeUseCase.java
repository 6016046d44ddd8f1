package pl.calrolor.controlgsm.domain;

public interface OutputChangeUseCase<P, R> {

    // R - request decorator (in our case device password)
    // P - device number
    void executeRequest(P deviceNumber, R deviceCode, int outputNumber, int requestedOutputState, Callback callback);

    /**
     * onOutputRequestSend is called once sending returns without throwing.
     */
    interface Callback {
        void onOutputRequestSend();
        void onOutputRequestError(Throwable t);
    }
}
