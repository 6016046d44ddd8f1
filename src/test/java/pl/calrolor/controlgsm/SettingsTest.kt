/*
 * Drives DeviceDetailsActivity under Robolectric against a GsmControllerStandIn built for the same
 * device number, covering the global, inputs and outputs settings screens and the synchro path.
 * Each test enters through start or open. Open also grants the SMS permissions, runs the
 * SmsCommunicationService the activity asked for and calls controller.answer(), so the details
 * screen is filled before a settings link is followed. After a save the test calls answer() again,
 * then checks what the controller recorded through setting, name or lastCommand. The view helpers
 * look controls up in the current activity and fail at once when an id is absent.
 */
package pl.calrolor.controlgsm

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pl.calrolor.controlgsm.stubs.GsmControllerStandIn
import pl.calrolor.controlgsm.ui.DetailsViewModel
import pl.calrolor.controlgsm.ui.DeviceDetailsActivity
import pl.calrolor.controlgsm.ui.SmsCommunicationService

/** The global, inputs and outputs settings (K19-K21) and the synchro path (K25), against the controller stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Passed both as the DEVICE_NUMBER extra and to the controller, so the activity and the
     * controller refer to the same device.
     */
    private val device = "+48500600700"
    private val controller = GsmControllerStandIn(device)
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: DeviceDetailsActivity
    private lateinit var screenController: ActivityController<DeviceDetailsActivity>
    /**
     * Kept across calls to open, so a test that opens the screen more than once reuses the created
     * service and only sends it a new start command.
     */
    private var service: ServiceController<SmsCommunicationService>? = null

    /**
     * setup() takes the activity through create, start and resume, so its views exist when this
     * returns. Tests that store a device with another password pass that password here, because it
     * becomes the ADMIN_PASS extra.
     */
    private fun start(password: String = "admin") {
        val intent = Intent(app, DeviceDetailsActivity::class.java).putExtra("USER_NUMBER", "+48500100200")
            .putExtra("DEVICE_NUMBER", device).putExtra("DEVICE_NAME", "Gate").putExtra("ADMIN_PASS", password)
        screenController = Robolectric.buildActivity(DeviceDetailsActivity::class.java, intent).setup()
        activity = screenController.get()
    }

    /** Opens the device with the SMS permissions, lets it read the controller, then follows [link] of the details screen to [screen]. */
    private fun open(link: Int, screen: Int, password: String = "admin") {
        // Granted before the activity is built, so it sends through the service whose intent is
        // read next. The synchro-path test skips this and sees the commands handed to the SMS app
        // instead.
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS)
        start(password)
        val intent = shadowOf(app).nextStartedService
        // startCommand(0, 1) delivers the intent with no flags and start id 1. On a second open
        // the existing service only receives the new intent.
        service = (service ?: Robolectric.buildService(SmsCommunicationService::class.java, intent).create()).withIntent(intent).startCommand(0, 1)
        controller.answer()
        // The last output name arriving and the wait panel hiding together mark that the details
        // were read. The link is followed only after that.
        waitFor { text(R.id.main_details_out4_description_TV) == "Output4" && view(R.id.details_wait_panel_CL).visibility == View.GONE }
        click(link)
        // Looked up as nullable, because the target screen's view does not exist until navigation
        // has run.
        waitFor { activity.findViewById<View?>(screen) != null }
    }

    /**
     * The !! turns a missing view into a NullPointerException, so a test on the wrong screen fails
     * at the lookup.
     */
    private fun view(id: Int) = activity.findViewById<View>(id)!!
    private fun text(id: Int) = (view(id) as TextView).text.toString()
    private fun checked(id: Int) = (view(id) as CompoundButton).isChecked
    private fun click(id: Int) = tap(view(id))
    /**
     * Sets the text directly, without key events.
     */
    private fun type(id: Int, text: String) = (view(id) as EditText).setText(text)
    private fun dialog() = ShadowDialog.getLatestDialog()
    /**
     * Null when no dialog was shown or it has no message view. Trimmed so whitespace around the
     * controller's answer does not affect comparisons.
     */
    private fun answerShown() = dialog()?.findViewById<TextView>(R.id.dialog_message_TV)?.text?.toString()?.trim()
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun globalSettingsShowTheControllersAndSaveSendsTheChangedOnes() {
        open(R.id.main_details_global_settings_TV, R.id.global_settings_save_TV)
        assertTrue(checked(R.id.global_settings_guest_clip_out1_CHB) && checked(R.id.global_settings_notification_en_RB))
        assertTrue(text(R.id.global_settings_statistics_firmware_TV).endsWith("12r1"))
        click(R.id.global_settings_guest_clip_out1_CHB)
        click(R.id.global_settings_notification_de_RB)
        click(R.id.global_settings_guest_sms_pass_RB)
        type(R.id.global_settings_guest_sms_password_TIET, "Żółw")
        click(R.id.global_settings_save_TV)
        // The toast is checked before answer(), because the warning about Polish letters in "Żółw"
        // appears on save. The controller then holds the word with plain letters, as "Zolw" in
        // quotes.
        assertEquals(activity.getString(R.string.pl_chars_detected), toast())
        controller.answer()
        // Only the changed settings are read back: ClipC1 unchecked gives 0, the other radio gives
        // DE, and SmsPass holds the password in quotes.
        assertEquals(listOf("0", "DE", "\"Zolw\""), listOf("ClipC1", "Lang", "SmsPass").map { controller.setting(it) })
        waitFor { answerShown() == "OK" }
    }

    @Test
    fun statisticsRefreshReadsTheSubscriberCountAgain() {
        open(R.id.main_details_global_settings_TV, R.id.global_settings_save_TV)
        // The controller is given an add command for one subscriber before the refresh, so the
        // count read back afterwards is 1.
        controller.reply("#admin,add=+48600111222,vip=\"\"")
        click(R.id.global_settings_statistics_sub_refresh_IB)
        controller.answer()
        assertEquals("#admin,get", controller.lastCommand())
        waitFor { text(R.id.global_settings_statistics_subscribers_qty_TV) == activity.getString(R.string.users_label) + " 1" }
    }

    @Test
    fun apnDialogOfAnLteControllerSendsSetapn() {
        // With this firmware the APN options become visible, which the wait below needs. With the
        // default firmware the version ends in 12r1, as the first test checks.
        controller.setFirmware("19r3")
        open(R.id.main_details_global_settings_TV, R.id.global_settings_save_TV)
        waitFor { view(R.id.global_settings_apn_options_CL).visibility == View.VISIBLE }
        click(R.id.global_settings_setapn_BT)
        // typed into the fields' text, as a keyboard does: the dialog holds on to that text
        dialog().findViewById<EditText>(R.id.dialog_apn_TET).text.append("internet")
        dialog().findViewById<EditText>(R.id.dialog_user_TET).text.append("gate")
        dialog().findViewById<View>(R.id.dialog_accept2_TV).performClick()
        controller.answer()
        // The password field is left empty, so the third quoted value is empty.
        assertEquals("#admin,setapn=\"internet\",\"gate\",\"\"", controller.lastCommand())
    }

    @Test
    fun restartFactoryResetAndClearingSubscribersAskFirstThenSendTheirCommand() {
        open(R.id.main_details_global_settings_TV, R.id.global_settings_save_TV)
        // Each row destructures into a button id, a question string id, a command suffix and the
        // expected answer. The casts below are needed because the rows mix Int and String
        // elements.
        for ((button, question, command, answer) in listOf(
            listOf(R.id.global_settings_restart_BT, R.string.restart_message, "restart", "OK"),
            listOf(R.id.global_settings_format_BT, R.string.restore_settings, "format=0417", "DATA CLEANED"),
            listOf(R.id.global_settings_clear_subs_BT, R.string.remove_all_subscribers, "delall", "ALL SUBSCRIBERS DELETED"))) {
            click(button as Int)
            assertEquals(activity.getString(question as Int), answerShown())
            // Zero shows nothing was sent while the question was open. The command goes out only
            // after accept.
            assertEquals(0, controller.answer())
            dialog().findViewById<View>(R.id.dialog_accept_TV).performClick()
            controller.answer()
            assertEquals("#admin,$command", controller.lastCommand())
            waitFor { answerShown() == answer }
        }
    }

    @Test
    fun clearingTheSubscribersOrAFactoryResetPutsTheAppOnThePasswordAdmin() {
        // Each pass starts from a device stored with password secret, and the controller is given
        // a subscriber with that password. The pass checks that clearing or reset moves the app
        // back to admin.
        for (button in listOf(R.id.global_settings_clear_subs_BT, R.id.global_settings_format_BT)) {
            controller.reply("#admin,add=+48500100200,vip=\"secret\"")
            storeDevices(device("Gate", device, "secret"))
            open(R.id.main_details_global_settings_TV, R.id.global_settings_save_TV, "secret")
            click(button)
            dialog().findViewById<View>(R.id.dialog_accept_TV).performClick()
            controller.answer()
            val details = ViewModelProvider(activity)[DetailsViewModel::class.java]
            // Both the stored device and the view model must switch to admin. The refresh below
            // then proves later commands use it.
            waitFor { storedDevices().single().password == "admin" && details.userPassword.value == "admin" }
            click(R.id.global_settings_statistics_sub_refresh_IB)
            controller.answer()
            assertEquals("#admin,get", controller.lastCommand())
            // The activity is torn down, so the next pass builds a new one while reusing the same
            // service.
            screenController.pause().stop().destroy()
        }
    }

    @Test
    fun inputsSettingsSaveSendsNamesTypesAndTexts() {
        open(R.id.main_details_input_settings_TV, R.id.inputs_settings_save_TV)
        assertEquals("Input1", text(R.id.inputs_settings_in1_name_ET))
        // "Ogród" triggers the Polish-letters toast and is sent as "Ogrod".
        type(R.id.inputs_settings_in1_name_ET, "Ogród")
        click(R.id.inputs_settings_in2_type_nc_RB)
        type(R.id.inputs_settings_in3_sms_active_ET, "Door open")
        click(R.id.inputs_settings_save_TV)
        assertEquals(activity.getString(R.string.pl_chars_detected), toast())
        controller.answer()
        // Input 1's type reads NO and input 2's reads NC after the click. The SMS text is sent
        // quoted.
        assertEquals(listOf("Ogrod", "NO", "NC", "\"Door open\""),
            listOf(controller.name("NameIn1"), controller.setting("Type1"), controller.setting("Type2"), controller.setting("SmsOn3")))
    }

    @Test
    fun outputsSettingsSaveSendsNamesTimesAndEnabledOutputs() {
        open(R.id.main_details_output_settings_TV, R.id.outputs_settings_save_TV)
        type(R.id.outputs_settings_out1_name_ET, "Śluza")
        type(R.id.outputs_settings_out1_time_TIET, "30")
        click(R.id.outputs_settings_out2_available_CHB)
        // Unchecking output 2 hides its details, and the save then sends StopC2 as 1.
        assertEquals(View.GONE, view(R.id.outputs_settings_out2_details_CL).visibility)
        click(R.id.outputs_settings_save_TV)
        assertEquals(activity.getString(R.string.pl_chars_detected), toast())
        controller.answer()
        assertEquals(listOf("Sluza", "30", "1"), listOf(controller.name("NameOut1"), controller.setting("TimeC1"), controller.setting("StopC2")))
        waitFor { answerShown() == "OK" }
    }

    @Test
    fun outputTimeOver65535OrNotANumberIsRefused() {
        open(R.id.main_details_output_settings_TV, R.id.outputs_settings_save_TV)
        // 65536 is one past the 65535 limit, so the save is refused with the limit in the toast.
        type(R.id.outputs_settings_out1_time_TIET, "65536")
        click(R.id.outputs_settings_save_TV)
        assertEquals(activity.getString(R.string.value_cannot_be_greater) + " 65535", toast())
        // "5 s" is not a number, which gives the general time-field error rather than the limit
        // message.
        type(R.id.outputs_settings_out2_time_TIET, "5 s")
        click(R.id.outputs_settings_save_TV)
        assertEquals(activity.getString(R.string.error_in_time_fields), toast())
        // Neither refused save reached the controller.
        assertEquals(0, controller.answer())
    }

    @Test
    fun withoutSmsPermissionTheSynchroPathStepsHandTheReadingToTheSmsApp() {
        // No SMS permission is granted here, so each step hands its command to the SMS app as an
        // smsto intent.
        start()
        waitFor { activity.findViewById<View?>(R.id.sync_path_step_1_BT) != null }
        // Waits for the next started activity and returns its data URI and sms_body extra. Each
        // call consumes one started intent.
        fun handed(): Pair<String, String?> {
            var sms: Intent? = null
            waitFor { shadowOf(activity).nextStartedActivity?.also { sms = it } != null }
            return sms!!.data.toString() to sms!!.getStringExtra("sms_body")
        }
        click(R.id.sync_path_step_1_BT)
        waitFor { dialog()?.findViewById<View>(R.id.dsm_send_BT) != null }
        // With this box ticked, steps 2 to 4 hand over their commands without the dialog appearing
        // again, as the loop below relies on.
        dialog().findViewById<CheckBox>(R.id.dsm_dont_show_CHB).isChecked = true
        dialog().findViewById<View>(R.id.dsm_send_BT).performClick()
        val handed = mutableListOf(handed())
        for (step in listOf(R.id.sync_path_step_2_BT, R.id.sync_path_step_3_BT, R.id.sync_path_step_4_BT)) {
            click(step)
            handed += handed()
        }
        // Four hand-offs in step order: get, getnames and getauto with the admin prefix, then a
        // plain status.
        assertEquals(listOf("#admin,get", "#admin,getnames", "#admin,getauto", "status").map { "smsto:$device" to it }, handed)
        assertEquals(0, controller.answer())
    }
}
