/*
 * Registers SmsBroadcastReceiver for SMS_RECEIVED_ACTION with a device number and a listener. The
 * tests check that it passes on the device's text with multipart messages joined and ignores other
 * senders. They also check that it feeds ControlDao, whose getControlDetails flow yields the
 * parsed values. Broadcasts are delivered by idling the main looper before the assertions.
 */
package pl.calrolor.controlgsm

import android.content.IntentFilter
import android.os.Looper
import android.provider.Telephony
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.calrolor.controlgsm.data.db.dao.ControlDao
import pl.calrolor.controlgsm.data.utils.SmsBroadcastReceiver
import pl.calrolor.controlgsm.stubs.GsmControllerStandIn

@RunWith(RobolectricTestRunner::class)
class SmsBroadcastReceiverTest {
    private val device = "+48500600700"
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Registers on the application context, so the receiver stays registered for the rest of the
     * test.
     */
    private fun listen(listener: SmsBroadcastReceiver.SmsListener) {
        app.registerReceiver(SmsBroadcastReceiver(device, listener), IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION))
    }

    @Test
    fun messageFromTheDeviceReachesTheListenerWithItsPartsJoined() {
        val texts = mutableListOf<String>()
        listen { texts += it }
        // Thirty name lines are long enough that smsIntent splits them into several PDUs, as the
        // next assertion confirms.
        val text = (1..30).joinToString("") { "NameIn$it=\"Gate $it\"\n" }
        val intent = GsmControllerStandIn.smsIntent(device, text)
        assertTrue((intent.getSerializableExtra("pdus") as Array<*>).size > 1)
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(text), texts)
    }

    @Test
    fun messageFromAnotherNumberIsNotPassedOn() {
        val texts = mutableListOf<String>()
        listen { texts += it }
        app.sendBroadcast(GsmControllerStandIn.smsIntent("+48600111222", "Status:\nGate (IN1=ON)\n"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), texts)
    }

    @Test
    fun controllerAnswersTheSmsControlDaoSends() {
        val controller = GsmControllerStandIn(device)
        val dao = ControlDao()
        listen(dao)
        dao.sendGetRequest("getnames", device, "admin")
        // One command is expected, the get request the dao just sent.
        assertEquals(1, controller.answer())
        // withTimeout bounds the wait for the flow's first emission to five seconds.
        val data = runBlocking { withTimeout(5000) { dao.getControlDetails().first() } }
        assertEquals("#admin,getnames", controller.lastCommand())
        assertEquals("Output4", data["NameOut4"])
    }

    @Test
    fun statusLineWhoseLastGroupHoldsNoValueIsSkipped() {
        val dao = ControlDao()
        listen(dao)
        // The GSM line's last group holds no value after "=" and is skipped, while the gate line
        // still yields IN1 as ON.
        app.sendBroadcast(GsmControllerStandIn.smsIntent(device, "Status:\nGSM=ok (good)\nGate (IN1=ON)\n"))
        shadowOf(Looper.getMainLooper()).idle()
        val data = runBlocking { withTimeout(5000) { dao.getControlDetails().first() } }
        assertEquals("ON", data["IN1"])
    }
}
