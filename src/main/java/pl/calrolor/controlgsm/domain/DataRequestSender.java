package pl.calrolor.controlgsm.domain;

public interface DataRequestSender {

    /**
     * The first parameter is the destination, and callers here pass the device name.
     */
    void sendDataToDevice(String gsmNumber, String dataToSend);
}
