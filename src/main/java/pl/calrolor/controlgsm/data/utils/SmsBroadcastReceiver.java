/*
 * Listens for incoming SMS broadcasts, joins the bodies of all parts of a message and passes the
 * text to a listener only when the sender equals the number given at construction. On newer
 * platforms messages are decoded through the Telephony helper, and on older ones from raw PDUs.
 */
package pl.calrolor.controlgsm.data.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;

public class SmsBroadcastReceiver extends BroadcastReceiver {
    private final String serviceProviderNumber;
    private SmsListener listener;

    public SmsBroadcastReceiver(String serviceProviderNumber) {
        this.serviceProviderNumber = serviceProviderNumber;
    }

    public SmsBroadcastReceiver(String serviceProviderNumber, SmsListener listener) {
        this.serviceProviderNumber = serviceProviderNumber;
        this.listener = listener;
    }

    /**
     * With this constructor the sender must be exactly the string 0 to match, and no listener is
     * set until setListener is called.
     */
    public SmsBroadcastReceiver() {
        this.serviceProviderNumber ="0";

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)){
            SmsMessage[] smsMessages = null;
            String messageText = "";
            String phoneNumber = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                smsMessages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
                for (SmsMessage message : smsMessages) {
                    // Each part overwrites the number, so the last part's sender is the one
                    // compared.
                    phoneNumber = message.getDisplayOriginatingAddress();
                    messageText = messageText + message.getMessageBody();
                }
            }else {
                // Get the SMS message passed in
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // Retrieve the SMS message received
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    // An intent without PDUs is ignored. A missing bundle leaves the number empty,
                    // so the check below fails unless the expected number is also empty.
                    if (pdus == null) {
                        return;
                    }
                    int smsCount = pdus.length;
                    smsMessages = new SmsMessage[smsCount];
                    for (int i = 0; i < smsCount; i++) {
                        smsMessages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                        messageText = messageText + smsMessages[i].getMessageBody();
                    }
                    phoneNumber = smsMessages[0].getOriginatingAddress();
                }
            }

            // Plain string equality, so the same number written in another format, for example
            // with or without a country prefix, does not match.
            if(phoneNumber.equals(serviceProviderNumber) && listener != null){
                listener.onSmsReceived(messageText);
            }

        }
    }

    public void setListener(SmsListener listener){
        this.listener = listener;
    }

    public interface SmsListener{
        void onSmsReceived(String text);
    }
}
