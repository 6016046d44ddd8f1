// Stand-in for the phone network's outgoing side (not part of the app): records every SMS the app sends.
package pl.calrolor.controlgsm.stubs;

import android.app.PendingIntent;
import android.telephony.SmsManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

/**
 * Stand-in for the phone network's outgoing side, not part of the app: Robolectric's ShadowSmsManager
 * keeps only the last text per SmsManager, so this shadow (named in src/test/resources/robolectric.properties)
 * also records every text sent through any SmsManager, in order, for GsmControllerStandIn to read.
 */
@Implements(SmsManager.class)
public class ShadowSmsNetwork extends ShadowSmsManager {

    /** Every text sent so far, as {destination, text}; a multipart text is joined into one. */
    public static final List<String[]> SENT = Collections.synchronizedList(new ArrayList<>());

    @Override
    @Implementation
    protected void sendTextMessage(String destination, String sc, String text, PendingIntent sent, PendingIntent delivered) {
        super.sendTextMessage(destination, sc, text, sent, delivered);
        SENT.add(new String[] {destination, text});
    }

    @Override
    @Implementation(minSdk = 30)
    protected void sendTextMessage(String destination, String sc, String text, PendingIntent sent, PendingIntent delivered, long id) {
        super.sendTextMessage(destination, sc, text, sent, delivered, id);
        SENT.add(new String[] {destination, text});
    }

    @Override
    @Implementation
    protected void sendMultipartTextMessage(String destination, String sc, ArrayList<String> parts,
            ArrayList<PendingIntent> sent, ArrayList<PendingIntent> delivered) {
        super.sendMultipartTextMessage(destination, sc, parts, sent, delivered);
        SENT.add(new String[] {destination, String.join("", parts)});
    }

    @Override
    @Implementation(minSdk = 30)
    protected void sendMultipartTextMessage(String destination, String sc, List<String> parts,
            List<PendingIntent> sent, List<PendingIntent> delivered, long id) {
        super.sendMultipartTextMessage(destination, sc, parts, sent, delivered, id);
        SENT.add(new String[] {destination, String.join("", parts)});
    }
}
