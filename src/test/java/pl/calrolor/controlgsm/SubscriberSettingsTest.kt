/*
 * Drives the subscriber screen of DeviceDetailsActivity under Robolectric, with a
 * GsmControllerStandIn listening at the device's number. Each test first calls open(), which
 * stores the device in Room, starts the activity and then takes one of two paths. With SMS
 * permissions it runs the started SmsCommunicationService and lets the controller answer the
 * reading; without them it takes the sync path back. It then follows a link to the subscriber
 * screen. Tests click boxes and Save, call controller.answer(), and compare lastCommand() or the
 * rights the controller now holds for a number; waitFor pumps the main looper between steps.
 */
package pl.calrolor.controlgsm

import android.Manifest
import android.content.Intent
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import pl.calrolor.controlgsm.stubs.GsmControllerStandIn
import pl.calrolor.controlgsm.ui.DeviceDetailsActivity
import pl.calrolor.controlgsm.ui.SmsCommunicationService
import pl.calrolor.controlgsm.ui.helpers.CheckBoxTriStates

/** K22: the subscriber screen (add, modify one, modify all) against the controller stand-in. */
@RunWith(RobolectricTestRunner::class)
class SubscriberSettingsTest {
    /**
     * The intent's DEVICE_NUMBER is this same value, so the app's commands reach the controller
     * built on it.
     */
    private val device = "+48600700800"
    /**
     * Sent as USER_NUMBER; the admin test adds this number and reads subscriber(me) back.
     */
    private val me = "+48500100200"
    private val controller = GsmControllerStandIn(device)
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by open(), so every helper below needs open() to have run first.
     */
    private lateinit var activity: DeviceDetailsActivity

    /** Opens the device as the list does, lets the reading finish, then follows [link] (asking for [number]). */
    private fun open(link: Int, number: String? = null, manual: Boolean = false) {
        // Manual mode grants nothing, which is what makes the screen offer the sync path back
        // instead of reading.
        if (!manual) shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS)
        // Must run before the activity opens the database; the admin tests later read this row's
        // password back.
        storeDevices(device("Gate", device))
        val intent = Intent(app, DeviceDetailsActivity::class.java).putExtra("USER_NUMBER", me)
            .putExtra("DEVICE_NUMBER", device).putExtra("DEVICE_NAME", "Gate").putExtra("ADMIN_PASS", "admin")
        activity = Robolectric.buildActivity(DeviceDetailsActivity::class.java, intent).setup().get()
        if (manual) {   // no SMS permission: skip the reading steps
            waitFor { activity.findViewById<View?>(R.id.sync_path_back_TV) != null }
            click(R.id.sync_path_back_TV)
            waitFor { activity.findViewById<View?>(link) != null }
        } else {
            // Robolectric does not run started services by itself; building the one the activity
            // asked for lets its command go out before controller.answer() replies.
            Robolectric.buildService(SmsCommunicationService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
            controller.answer()
            // The reading counts as done once the fourth output's description shows Output4.
            waitFor { activity.findViewById<TextView>(R.id.main_details_out4_description_TV).text.toString() == "Output4" }
        }
        click(link)
        // Only the modify link passes a number; it is entered with code 48 in the sheet the link
        // opens.
        if (number != null) enterNumber("48", number)
        waitFor { activity.findViewById<View?>(R.id.subscriber_details_save_TV) != null }
    }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()
    /**
     * The state is used as a plain on/off in the asserts below.
     */
    private fun box(id: Int) = activity.findViewById<CheckBoxTriStates>(id).checkState
    private fun checked(id: Int) = activity.findViewById<CheckBox>(id).isChecked

    /** Fills the open number sheet and taps its button. */
    private fun enterNumber(code: String, number: String) {
        // The newest dialog is the number sheet just opened by the add button or the modify link.
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.bs_phone_number_code_ET).setText(code)
        sheet.findViewById<EditText>(R.id.bs_phone_number_ET).setText(number)
        sheet.findViewById<View>(R.id.bs_phone_number_save_TV).performClick()
        // Waiting for the sheet to close lets the next add open a new sheet, which
        // theTwentyFirstNumberIsRefused counts on.
        waitFor { !sheet.isShowing }
    }

    /**
     * Reads the laid-out row views, not the adapter; item counts elsewhere use adapter.itemCount
     * instead.
     */
    private fun numbers(): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.subscriber_details_numbers_list_RV)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.subscriber_row_number_TV).text.toString() }
    }

    @Test
    fun twoNumbersTypedAndFromContactsAreAddedWithTheirRights() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // TestProvider answers every query with these rows, so the picker lists exactly one
        // contact.
        TestProvider.columns = arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)
        TestProvider.rows = listOf(arrayOf("Jan", "+48 600-333-444"))
        Robolectric.setupContentProvider(TestProvider::class.java, ContactsContract.AUTHORITY)
        open(R.id.main_details_add_subscriber_TV)
        click(R.id.subscriber_details_add_IB)
        enterNumber("0048", "600 111-222")   // the 00 of the code and the separators go
        click(R.id.subscriber_details_add_IB)
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.bs_phone_number_contacts_IB).performClick()
        // The picker arrives through a fragment transaction on the main looper, hence the wait
        // before looking it up.
        waitFor { activity.supportFragmentManager.findFragmentByTag("contact_list") != null }
        val picker = activity.supportFragmentManager.findFragmentByTag("contact_list") as DialogFragment
        val contacts = picker.requireDialog().findViewById<RecyclerView>(R.id.choose_contact_recycler_RV)
        waitFor { contacts.childCount == 1 }
        // Tapping the contact fills the still-open sheet, whose save button is then pressed.
        contacts.getChildAt(0).performClick()
        sheet.findViewById<View>(R.id.bs_phone_number_save_TV).performClick()
        // The contact's "+48 600-333-444" comes out as +48600333444, just as the typed number did;
        // the list keeps the order the numbers were added in.
        waitFor { numbers() == listOf("+48600111222", "+48600333444") }
        // On a new subscriber one click turns a box on; the in3 input box shows up at the
        // controller as Status3.
        listOf(R.id.clip_outputs_out2_CBTS, R.id.sms_outputs_out1_CBTS, R.id.inputs_in3_CBTS).forEach { click(it) }
        click(R.id.subscriber_details_save_TV)
        controller.answer()
        val rights = mapOf("Vip" to "No", "Clip1" to "0", "Clip2" to "1", "Sms1" to "1", "Sms2" to "0", "Status3" to "1")
        for (n in listOf("+48600111222", "+48600333444"))
            // filterKeys keeps only the keys checked here, so other rights the controller stores
            // do not matter; a missing subscriber gives null and fails.
            assertEquals(rights, controller.subscriber(n)?.filterKeys { it in rights })
    }

    @Test
    fun theUsersOwnNumberAddedAsAdminKeepsItsNewPasswordInTheDeviceRow() {
        open(R.id.main_details_add_subscriber_TV)
        click(R.id.subscriber_details_add_IB)
        // Code 48 with this number gives me, the user's own number.
        enterNumber("48", "500100200")
        click(R.id.subscriber_details_admin_switch_SWC)
        click(R.id.subscriber_details_save_TV)   // no password yet
        assertEquals(activity.getString(R.string.set_password_for_admin), ShadowToast.getTextOfLatestToast())
        // Zero here means the refused Save left the controller nothing to answer.
        assertEquals(0, controller.answer())
        activity.findViewById<EditText>(R.id.subscriber_details_admin_password_TIET).setText("secret")
        click(R.id.subscriber_details_save_TV)
        controller.answer()
        assertEquals("secret" to "Yes", controller.adminPassword() to controller.subscriber(me)?.get("Vip"))
        // Read through a second Room connection; the row update lands later, hence waitFor.
        waitFor { storedDevices().single().password == "secret" }
    }

    @Test
    fun modifyReadsTheSubscriberShowsItsRightsAndSavesThemWithMod() {
        val n = "+48600111222"
        // Preloads the controller with a subscriber before the app reads it.
        controller.reply("#admin,add=$n,vip=\"admin\",Clip2=1,Sms4=1,In2Act=1,In3Deact=1")
        open(R.id.main_details_modify_subscriber_TV, "600111222")
        controller.answer()
        assertEquals("#admin,get=$n", controller.lastCommand())
        // Out2 turning on shows that the get answer has been applied.
        waitFor { box(R.id.clip_outputs_out2_CBTS) }
        assertEquals(listOf(false, true, false, false),
            listOf(R.id.clip_outputs_out1_CBTS, R.id.clip_outputs_out2_CBTS, R.id.clip_outputs_out3_CBTS, R.id.clip_outputs_out4_CBTS).map { box(it) })
        assertTrue(box(R.id.sms_outputs_out4_CBTS) && activity.findViewById<Switch>(R.id.subscriber_details_admin_switch_SWC).isChecked)
        // In2Act checks the active in2 box and In3Deact the inactive in3 box, at indexes 1 and 5
        // of this list.
        assertEquals(listOf(false, true, false, false, false, true), listOf(
            R.id.subscriber_details_input_change_state_active_in1_CHB, R.id.subscriber_details_input_change_state_active_in2_CHB,
            R.id.subscriber_details_input_change_state_active_in3_CHB, R.id.subscriber_details_input_change_state_inactive_in1_CHB,
            R.id.subscriber_details_input_change_state_inactive_in2_CHB, R.id.subscriber_details_input_change_state_inactive_in3_CHB
        ).map { checked(it) })
        click(R.id.clip_outputs_out1_CBTS)
        click(R.id.subscriber_details_save_TV)
        controller.answer()
        // Clicking out1 adds Clip1=1 beside the Clip2=1 that was read; the rest of the command is
        // not pinned down here.
        assertTrue(controller.lastCommand().startsWith("#admin,mod=$n,Clip1=1,Clip2=1,"))
        val rights = mapOf("Vip" to "Yes", "Clip1" to "1", "Clip2" to "1", "Sms4" to "1", "In2Act" to "1", "In3Deact" to "1")
        assertEquals(rights, controller.subscriber(n)?.filterKeys { it in rights })
    }

    @Test
    fun addSubscriberOpensAgainWithAnEmptyNumberList() {
        open(R.id.main_details_add_subscriber_TV)
        click(R.id.subscriber_details_add_IB)
        enterNumber("48", "600111222")
        click(R.id.subscriber_details_save_TV)
        controller.answer()
        // Save closes the screen; reopening it must start with no numbers carried over.
        waitFor { activity.findViewById<View?>(R.id.subscriber_details_save_TV) == null }
        click(R.id.main_details_add_subscriber_TV)
        waitFor { activity.findViewById<View?>(R.id.subscriber_details_save_TV) != null }
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.subscriber_details_numbers_list_RV).adapter?.itemCount)
    }

    /** Manual mode: Save, then the send dialog's button, which hands the command to the SMS app. */
    private fun saveAndSend(): Intent {
        ShadowSystemClock.advanceBy(Duration.ofMillis(10))   // the command's poll comes before the navigation
        click(R.id.subscriber_details_save_TV)
        waitFor { activity.findViewById<View?>(R.id.subscriber_details_save_TV) == null }
        // single() fails unless exactly one showing dialog has the send button.
        val send = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.findViewById<View>(R.id.dsm_send_BT) }.single()
        send.performClick()
        // The send button's intent is what the tests read the address and sms_body from.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun withoutSmsPermissionTheSendDialogHandsTheAddToTheSmsAppAfterTheScreenHasGone() {
        open(R.id.main_details_add_subscriber_TV, manual = true)
        click(R.id.subscriber_details_add_IB)
        enterNumber("48", "600111222")
        val sms = saveAndSend()
        assertEquals("smsto:$device", sms.data.toString())
        // The command starts with the ADMIN_PASS extra, admin.
        assertTrue(sms.getStringExtra("sms_body")!!.startsWith("#admin,add=+48600111222,"))
    }

    @Test
    fun withoutSmsPermissionTheUsersNewAdminPasswordIsUsedByTheNextCommand() {
        open(R.id.main_details_add_subscriber_TV, manual = true)
        click(R.id.subscriber_details_add_IB)
        enterNumber("48", "500100200")
        click(R.id.subscriber_details_admin_switch_SWC)
        activity.findViewById<EditText>(R.id.subscriber_details_admin_password_TIET).setText("secret")
        saveAndSend()
        // The new password must reach the Room row before the next command, which then starts with
        // #secret.
        waitFor { storedDevices().single().password == "secret" }
        click(R.id.main_details_add_subscriber_TV)
        // open() is not called again, so this waits for the screen by its add button.
        waitFor { activity.findViewById<View?>(R.id.subscriber_details_add_IB) != null }
        click(R.id.subscriber_details_add_IB)
        enterNumber("48", "600111222")
        assertTrue(saveAndSend().getStringExtra("sms_body")!!.startsWith("#secret,add=+48600111222,"))
    }

    @Test
    fun modifyOfANumberTheControllerDoesNotKnowTurnsIntoAddingIt() {
        val n = "+48699000111"
        open(R.id.main_details_modify_subscriber_TV, "699000111")
        controller.answer()
        assertEquals("#admin,get=$n", controller.lastCommand())
        waitFor { numbers() == listOf(n) }
        // A number the controller does not know shows the header for a new subscriber's settings.
        assertEquals(activity.getString(R.string.settings_for_subs_number),
            activity.findViewById<TextView>(R.id.subscriber_details_header_TV).text.toString())
        click(R.id.subscriber_details_save_TV)
        controller.answer()
        assertTrue(controller.lastCommand().startsWith("#admin,add=$n,"))
    }

    @Test
    fun modifyAllSendsOnlyTheBoxesThatAreNotUndetermined() {
        // One add puts both numbers in with Sms1=1.
        controller.reply("#admin,add=+48600111222,+48600333444,vip=\"\",Sms1=1")
        open(R.id.main_details_modify_all_TV)
        repeat(2) { click(R.id.clip_outputs_out1_CBTS) }   // undetermined -> off -> on
        click(R.id.sms_outputs_out2_CBTS)                  // undetermined -> off
        click(R.id.subscriber_details_save_TV)
        controller.answer()
        // Sms1 is left out because its box stayed undetermined, so both subscribers keep Sms1=1
        // while Sms2 becomes 0.
        assertEquals("#admin,modall,vip=\"\",Clip1=1,Sms2=0,", controller.lastCommand())
        for (n in listOf("+48600111222", "+48600333444"))
            assertEquals(listOf("1", "1", "0"), listOf("Clip1", "Sms1", "Sms2").map { controller.subscriber(n)?.get(it) })
    }

    @Test
    fun theTwentyFirstNumberIsRefused() {
        open(R.id.main_details_add_subscriber_TV)
        // i from 10 to 29 gives 20 distinct numbers, 600111210 to 600111229.
        for (i in 10..29) {
            click(R.id.subscriber_details_add_IB)
            enterNumber("48", "6001112$i")
        }
        // Kept so the refused tap can be shown to open no new sheet.
        val sheet = ShadowDialog.getLatestDialog()
        click(R.id.subscriber_details_add_IB)
        assertEquals(activity.getString(R.string.max_subs_message), ShadowToast.getTextOfLatestToast())
        assertSame(sheet, ShadowDialog.getLatestDialog())
        // adapter.itemCount counts every item, laid out or not.
        assertEquals(20, activity.findViewById<RecyclerView>(R.id.subscriber_details_numbers_list_RV).adapter?.itemCount)
    }
}
