/*
 * Robolectric tests that reach the details screen the way a user does. open grants or withholds
 * the SMS permissions, stores the user's number and one device, taps the row in MainActivity's
 * list and builds DeviceDetailsActivity from the intent MainActivity started. It then runs the SMS
 * service that the screen asked for. After each action a test calls controller.answer() and checks
 * both the commands controller received and what the screen shows. The tests cover the reading on
 * entry, outputs, sheets that send settings, manual mode without permissions, and the service's
 * timeout and restarts.
 */
package pl.calrolor.controlgsm

import android.Manifest
import android.os.Looper
import android.provider.Telephony
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import pl.calrolor.controlgsm.stubs.GsmControllerStandIn
import pl.calrolor.controlgsm.ui.DeviceDetailsActivity
import pl.calrolor.controlgsm.ui.MainActivity
import pl.calrolor.controlgsm.ui.SmsCommunicationService

@RunWith(RobolectricTestRunner::class)
class DeviceDetailsTest {
    private val device = "+48600700800"
    /**
     * A full reading in order. The tests compare it with received().drop(1), which skips the first
     * received entry.
     */
    private val reading = listOf("#secret,get", "#secret,getnames", "#secret,getauto", "status")
    // the user (+48500100200, storeOwnNumber) is the controller's admin with password "secret"
    private val controller = GsmControllerStandIn(device).apply { reply("#admin,add=+48500100200,vip=\"secret\"") }
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: DeviceDetailsActivity
    /**
     * Stays null when the screen asks for no service, which the manual-mode test asserts.
     */
    private var service: ServiceController<SmsCommunicationService>? = null

    /** Taps the device on the list, as the user does, and lets the service the screen starts run. */
    private fun open(smsPermissions: Boolean = true) {
        if (smsPermissions) shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS)
        storeOwnNumber()
        storeDevices(device("Gate", device, "secret"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.device_list_recycler_RV)
        waitFor { list.childCount == 1 }
        list.getChildAt(0).performClick()
        // Built from the intent MainActivity really started, so the extras are the ones the list
        // puts there.
        activity = Robolectric.buildActivity(DeviceDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        startedService()
    }

    private fun startedService() {
        // Does nothing when no service start is pending, as happens without SMS permissions.
        val intent = shadowOf(app).nextStartedService ?: return
        // The first start creates the service. Later starts reuse the same controller and pass the
        // new intent through startCommand, as a second start of a running service does.
        service = (service ?: Robolectric.buildService(SmsCommunicationService::class.java, intent).create()).withIntent(intent).startCommand(0, 1)
    }

    private fun openAndRead() {
        open()
        controller.answer()
        // The fourth output's description reading Output4 marks that the reading's data has
        // reached the screen.
        waitFor { text(R.id.main_details_out4_description_TV) == "Output4" }
    }

    /** Without SMS permission the screen opens on the manual reading steps: leaves them for the device screen. */
    private fun leaveReadingSteps() {
        waitFor { activity.findViewById<View?>(R.id.sync_path_back_TV) != null }
        click(R.id.sync_path_back_TV)
        waitFor { activity.findViewById<View?>(R.id.main_details_load_sms_FAB) != null }
    }

    /** Pastes [reply] through the paste button's sheet, as the user does with the controller's SMS. */
    private fun paste(reply: String) {
        click(R.id.main_details_load_sms_FAB)
        dialog().findViewById<EditText>(R.id.bs_message_box_ET).setText(reply)
        dialog().findViewById<View>(R.id.bs_message_load_TV).performClick()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun click(id: Int) = activity.findViewById<View>(id).performClick()
    private fun dialog() = ShadowDialog.getLatestDialog()
    private fun answerShown() = dialog()?.findViewById<TextView>(R.id.dialog_message_TV)?.text?.toString()?.trim()

    @Test
    fun openingReadsTheControllerAndShowsItsNamesAndStates() {
        controller.setInput(2, "ON")
        openAndRead()
        // Exactly one reading went out, with no command sent twice.
        assertEquals(reading, controller.received().drop(1))
        assertEquals("Gate", text(R.id.details_dev_name_TV))
        assertEquals("Input1", text(R.id.main_details_in1_description_TV))
        // Only input 2 was set ON before opening, so inputs 1 and 3 show OFF.
        assertEquals(listOf("OFF", "ON", "OFF"), listOf(R.id.main_details_in1_TV, R.id.main_details_in2_TV, R.id.main_details_in3_TV).map { text(it) })
        assertTrue(text(R.id.main_settings_firmware_version_TV).contains("12r1"))
        waitFor { activity.findViewById<View>(R.id.details_wait_panel_CL).visibility == View.GONE }
    }

    @Test
    fun outputSwitchesSwitchTheControllersOutputs() {
        openAndRead()
        click(R.id.main_details_out1_SW)
        controller.answer()
        // Each tap toggles the switch: the first sends out1on, the second out1off.
        assertEquals("out1on" to "ON", controller.lastCommand() to controller.output(1))
        click(R.id.main_details_out1_SW)
        controller.answer()
        assertEquals("out1off" to "OFF", controller.lastCommand() to controller.output(1))
    }

    @Test
    fun stateRefreshSendsStatusAndShowsTheNewStates() {
        openAndRead()
        controller.setInput(3, "ON")
        click(R.id.main_details_state_refresh_IB)
        controller.answer()
        assertEquals("status", controller.lastCommand())
        waitFor { text(R.id.main_details_in3_TV) == "ON" }
    }

    @Test
    fun autoAddSavedFromTheSheetReachesTheControllerAndItsAnswerIsShown() {
        openAndRead()
        click(R.id.main_details_auto_add_settings_TV)
        val sheet = dialog()
        sheet.findViewById<EditText>(R.id.bs_autoadd_pin_ET).setText("1234")
        sheet.findViewById<EditText>(R.id.bs_autoadd_time_ET).setText("5")
        sheet.findViewById<View>(R.id.bs_autoadd_clip_out2_CHB).performClick()
        sheet.findViewById<View>(R.id.bs_autoadd_save_TV).performClick()
        controller.answer()
        // The typed 5 arrives as "05h:00min" and the checked box for output 2 as "1".
        assertEquals(listOf("1234", "05h:00min", "1"), listOf("PIN", "TIME", "ClipA2").map { controller.setting(it) })
        // dialog() != sheet ensures that the answer comes from a new dialog and not from the sheet
        // just saved.
        waitFor { dialog() != sheet && answerShown() == "AUTOADD ON" }
        waitFor { activity.findViewById<Switch>(R.id.main_details_auto_add_SWC).isChecked }
    }

    @Test
    fun deleteSubscriberSendsDelAndShowsTheAnswer() {
        controller.reply("#secret,add=+48600111222,vip=\"\"")
        openAndRead()
        click(R.id.main_details_delete_subscriber_TV)
        dialog().findViewById<EditText>(R.id.bs_phone_number_code_ET).setText("48")
        // The country code and the spaced local number go in separately. The command joins them as
        // +48600111222 with no spaces.
        dialog().findViewById<EditText>(R.id.bs_phone_number_ET).setText("600 111 222")
        dialog().findViewById<View>(R.id.bs_phone_number_save_TV).performClick()
        controller.answer()
        assertEquals("#secret,del=+48600111222", controller.lastCommand())
        assertNull(controller.subscriber("+48600111222"))
        waitFor { answerShown() == "SUBSCRIBER DELETED" }
    }

    @Test
    fun firmwareButtonSendsQfupdateAndShowsTheAnswer() {
        openAndRead()
        click(R.id.main_settings_firmware_version_TV)
        // The firmware button asks first; the command is sent only after accept.
        dialog().findViewById<View>(R.id.dialog_accept_TV).performClick()
        controller.answer()
        assertEquals("#secret,QFUPDATE", controller.lastCommand())
        waitFor { answerShown() == "Update not available" }
    }

    @Test
    fun withoutSmsPermissionCommandsGoToTheSmsAppAndPastedRepliesFillTheScreen() {
        controller.setInput(1, "ON")
        open(smsPermissions = false)
        assertNull(service)
        leaveReadingSteps()
        click(R.id.main_details_state_refresh_IB)
        waitFor { dialog()?.findViewById<View>(R.id.dsm_send_BT) != null }
        dialog().findViewById<View>(R.id.dsm_send_BT).performClick()
        val sms = shadowOf(activity).nextStartedActivity
        // The SMS app is opened with an smsto: address and the command in sms_body.
        assertEquals("smsto:$device" to "status", sms.data.toString() to sms.getStringExtra("sms_body"))
        // The controller's reply to that body is pasted back, as a user would copy it from the SMS
        // app.
        paste(controller.reply(sms.getStringExtra("sms_body")))
        waitFor { text(R.id.main_details_in1_TV) == "ON" && text(R.id.main_details_in2_TV) == "OFF" }
    }

    @Test
    fun withoutSmsPermissionAnOutputWithoutAnOffCommandSendsNothingWhenSwitchedOff() {
        open(smsPermissions = false)
        leaveReadingSteps()
        paste("SmsPass=\"1234\"")
        paste("Status:\nGSM=ok (good)\nOutput3 (OUT3=ON)\n")
        val out3 = activity.findViewById<Switch>(R.id.main_details_out3_SW)
        waitFor { out3.isChecked }
        val shown = dialog()
        out3.performClick()
        waitFor { true }
        // Switching out3 off opened no new dialog: the latest one is still the dialog shown before
        // the tap.
        assertTrue(dialog() === shown)
    }

    @Test
    fun theBarWithoutSmsPermissionOpensItsExplanation() {
        open(smsPermissions = false)
        val bar = activity.findViewById<View>(R.id.details_bottom_explanation_bar_CL)
        waitFor { bar.visibility == View.VISIBLE }
        bar.performClick()
        waitFor { activity.findViewById<TextView?>(R.id.perm_rationale_header_TV)?.text == activity.getString(R.string.sms_permissions) }
        // The bar stays hidden while the explanation is open, because the tap set
        // hideBottomRationaleLink.
        assertEquals(View.GONE, bar.visibility)
        click(R.id.perm_rationale_back_BT)
        waitFor { bar.visibility == View.VISIBLE && activity.findViewById<View?>(R.id.perm_rationale_header_TV) == null }
    }

    @Test
    fun refreshWhileAReadingIsUnderWaySendsNothingMore() {
        open()
        waitFor { activity.findViewById<View>(R.id.details_wait_panel_CL).visibility == View.VISIBLE }
        // A refresh during the wait must add no commands: after the answer, the received list
        // still equals a single reading.
        click(R.id.details_refresh_IB)
        startedService()
        controller.answer()
        assertEquals(reading, controller.received().drop(1))
    }

    @Test
    fun aReadingWithoutAnswerEndsWhenTheServiceGivesUp() {
        open()
        waitFor { activity.findViewById<View>(R.id.details_wait_panel_CL).visibility == View.VISIBLE }
        // Advances the main looper by two minutes, the service's lifetime. The service's result
        // then ends the wait and shows the no-answer message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        waitFor { answerShown() == activity.getString(R.string.no_answer) }
        waitFor { activity.findViewById<View>(R.id.details_wait_panel_CL).visibility == View.GONE }
        controller.answer()   // a late reply does not start the abandoned reading again
        // Only the reading's first command went out, and the late answer added nothing.
        assertEquals(reading.take(1), controller.received().drop(1))
    }

    @Test
    fun aServiceRestartedWithoutAnIntentStops() {
        val restarted = Robolectric.buildService(SmsCommunicationService::class.java).create().get()
        // A null intent, as on a restart by the system, must make the service stop itself.
        restarted.onStartCommand(null, 0, 1)
        assertTrue(shadowOf(restarted).isStoppedBySelf)
    }

    @Test
    fun aServiceStartedAgainKeepsOneSmsReceiver() {
        openAndRead()
        click(R.id.details_refresh_IB)
        startedService()
        // After two starts of the service, only one receiver for incoming SMS is registered.
        assertEquals(1, shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION) })
    }
}
