package pl.calrolor.controlgsm.domain;

import android.telephony.SmsManager;

import java.util.ArrayList;

/**
 * Sends the text by SMS to the number, as ControlDao.sendDataToDevice does for the current
 * version: a text longer than one SMS (160 characters) goes out in parts. A failed send throws, and
 * the use cases report it through their callbacks.
 */
public class DataRequestSenderImpl implements DataRequestSender {

    @Override
    public void sendDataToDevice(String gsmNumber, String dataToSend) {
        SmsManager sms = SmsManager.getDefault();
        if (dataToSend.length() > 160) {
            ArrayList<String> parts = sms.divideMessage(dataToSend);
            sms.sendMultipartTextMessage(gsmNumber, null, parts, null, null);
        } else {
            sms.sendTextMessage(gsmNumber, null, dataToSend, null, null);
        }
    }
}
