package pl.calrolor.controlgsm.domain;

public interface DataRequestSender {

    /**
     * The first parameter is the destination, and callers here pass the device number.
     */
    void sendDataToDevice(String gsmNumber, String dataToSend);
}
