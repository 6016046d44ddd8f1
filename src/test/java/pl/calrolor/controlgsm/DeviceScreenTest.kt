/*
 * Exercises DeviceMainActivity's four tabs (inputs, outputs, users and settings) against a
 * GsmControllerStandIn that records each command it receives and answers it. The tests check both
 * the commands sent and the controller's resulting state. Before each test, controllerWithAnAdmin
 * gives the controller an admin and stores the own number and one device record for the same
 * number and password. enter builds the screen with the extras a device row passes, and then calls
 * answer to reply to the startup read. After every later action that sends something, a test calls
 * answer before asserting. Tests select a tab with tab() before reading its views through the
 * pager adapter.
 */
package pl.calrolor.controlgsm

import android.Manifest.permission.*
import android.content.Intent
import android.provider.ContactsContract
import android.provider.ContactsContract.Contacts
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast
import pl.calrolor.controlgsm.data.DeviceSharedDataImpl
import pl.calrolor.controlgsm.data.utils.SmsBroadcastReceiver
import pl.calrolor.controlgsm.domain.data.ContactGsmDevice
import pl.calrolor.controlgsm.presentation.DevFragmentPagerAdapter
import pl.calrolor.controlgsm.stubs.GsmControllerStandIn

/** The older version's device screen and its tabs (jobs J9-J13), against the controller stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "pl-rPL")
class DeviceScreenTest {
    /**
     * The controller and the stored device both use this number.
     */
    private val number = "+48500600700"
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Rebuilt before each test, so the state and commands it records never carry over between
     * tests.
     */
    private lateinit var controller: GsmControllerStandIn
    private lateinit var screenController: ActivityController<DeviceMainActivity>
    /**
     * Re-read on each use, so it always refers to the activity the latest enter built.
     */
    private val screen get() = screenController.get()
    private lateinit var db: pl.calrolor.controlgsm.data.DeviceDatabaseHelper

    @Before
    fun controllerWithAnAdmin() {
        controller = GsmControllerStandIn(number)
        // an admin, so that the controller reports its states (Vips > 0)
        controller.reply("#admin,add=+48500100200,vip=\"secret\"")
        storeOwnNumber()
        // The device password matches the admin's vip password, which is why commands start with
        // "#secret,".
        db = storeOldDevices(ContactGsmDevice("Gate", number, "secret"))
    }

    /** Starts the device screen with the extras the older list gives it and lets the controller answer the read. */
    private fun enter(password: String = "secret", contacts: Boolean = false, intent: Intent = Intent(app, DeviceMainActivity::class.java).putExtra("DEV_NAME", "Gate")
        .putExtra("DEV_NUMBER", number).putExtra("DEV_PASSWORD", password).putExtra("CONTACTS_PERMISSION", contacts)) {
        screenController = Robolectric.buildActivity(DeviceMainActivity::class.java, intent).setup()
        // Replies to the read the screen sends on startup; the tests' command checks count on this
        // having run.
        controller.answer()
    }

    private fun tab(position: Int) {
        screen.findViewById<TabLayout>(R.id.deviceTabs)!!.getTabAt(position)!!.select()
        waitFor { true }
    }

    /** A view of the tab at [position]. */
    private fun <T : View> view(position: Int, id: Int): T =
        (screen.findViewById<ViewPager>(R.id.devicePager)!!.adapter as DevFragmentPagerAdapter)
            .getRegisteredFragment(position).requireView().findViewById<T>(id)!!

    private fun tap(position: Int, id: Int) {
        view<View>(position, id).performClick()
        waitFor { true }
    }

    private fun refresh() = screen.findViewById<View>(R.id.refreshButton)!!.performClick()
    /**
     * Returns the resource id the indicator's drawable was made from, so tests compare it with
     * R.mipmap.greenlight or R.mipmap.redlight.
     */
    private fun light(id: Int) = shadowOf(view<ImageView>(0, id).drawable).createdFromResId
    /**
     * n is 1-based: switch(1) is ch1But. Any n outside 1..4 throws IndexOutOfBoundsException.
     */
    private fun switch(n: Int) = view<SwitchCompat>(1, listOf(R.id.ch1But, R.id.ch2But, R.id.ch3But, R.id.ch4But)[n - 1])

    /** Types a number into the users tab's number sheet and presses its button. */
    private fun sheet(prefix: String, phone: String) {
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.userPrefixBox)!!.setText(prefix)
        sheet.findViewById<EditText>(R.id.userNumberBox)!!.setText(phone)
        sheet.findViewById<Button>(R.id.setNumberGetButton)!!.performClick()
        waitFor { true }
    }

    /** Runs each AsyncTask on a thread of its own, kept in [tasks] (a tab's 90 s timeout would hold the shared one). */
    private val tasks = mutableListOf<Thread>()
    private fun ownThreads() = ShadowPausedAsyncTask.overrideExecutor { Thread(it).apply { tasks += this; start() } }

    /** Opens the contacts from the users tab's number sheet and picks the phone's one contact, of number [phone]. */
    private fun pickContact(phone: String) {
        TestProvider.columns = arrayOf(Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER, ContactsContract.CommonDataKinds.Phone.NUMBER)
        // The provider's data is set before the contacts button is clicked, because the list is
        // filled only after that click.
        TestProvider.rows = listOf(arrayOf(1, "Hans", 1, phone))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.putNumberContactsButton)!!.performClick()
        // A lambda, so each call looks the fragment up again; it appears only after the click.
        val list = { screen.supportFragmentManager.findFragmentByTag("contact_list")?.view?.findViewById<RecyclerView>(R.id.contact_recycler) }
        waitFor { (list()?.childCount ?: 0) > 0 }
        list()!!.getChildAt(0).performClick()
        waitFor { true }
    }

    private fun confirm() {
        // Waits until the confirmation fragment has a view before clicking its button.
        waitFor { screen.supportFragmentManager.findFragmentByTag("fragment_confirmation")?.view != null }
        screen.supportFragmentManager.findFragmentByTag("fragment_confirmation")!!.requireView().findViewById<Button>(R.id.confirmButton)!!.performClick()
        waitFor { true }
    }

    @Test
    fun enteringADeviceFromTheListReadsItAndTheTabsShowItsNamesAndStates() {
        // Set before entering, so the startup read already reports input 1 on and output 2 on.
        controller.setInput(1, "ON")
        controller.reply("out2on")
        shadowOf(app).grantPermissions(SEND_SMS, READ_SMS, RECEIVE_SMS, READ_PHONE_STATE, READ_CONTACTS)
        val list = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { (list.findViewById<RecyclerView>(R.id.mainRecyko)?.childCount ?: 0) == 1 }
        list.findViewById<RecyclerView>(R.id.mainRecyko)!!.getChildAt(0).performClick()
        // nextStartedActivity is the intent the row click started. Passing it to enter tests the
        // extras the list really sends.
        enter(intent = shadowOf(list).nextStartedActivity)
        assertEquals(listOf("#secret,get", "#secret,getnames", "#secret,getauto", "status"), controller.received().takeLast(4))
        assertEquals("Input1", view<TextView>(0, R.id.iChannel1NameBox).text.toString())
        assertEquals(R.mipmap.greenlight, light(R.id.iChannel1StateView))
        assertEquals(R.mipmap.redlight, light(R.id.iChannel2StateView))
        tab(1)
        assertEquals("Output2", view<TextView>(1, R.id.oChannel2NameBox).text.toString())
        assertTrue(switch(2).isChecked)
        assertFalse(switch(1).isChecked)
    }

    @Test
    fun controllerWithoutAdminsIsReadWithoutStatusAndClosingTheScreenStopsListening() {
        // delall removes the admin added in controllerWithAnAdmin, so the controller has no
        // admins.
        controller.reply("#secret,delall")
        enter("admin")
        assertEquals(listOf("#admin,get", "#admin,getnames", "#admin,getauto"), controller.received().takeLast(3))
        assertEquals(screen.getString(R.string.user_notify_warning), ShadowToast.getTextOfLatestToast())
        assertEquals("Input2", view<TextView>(0, R.id.iChannel2NameBox).text.toString())
        // Counts SmsBroadcastReceiver registrations: one while the screen is open, none after
        // destroy.
        val listening = { shadowOf(app).registeredReceivers.count { it.broadcastReceiver is SmsBroadcastReceiver } }
        assertEquals(1, listening())
        screenController.pause().stop().destroy()
        assertEquals(0, listening())
    }

    @Test
    fun inputsTabReadShowsTheInputStates() {
        controller.reply("#secret,nameIn1=\"Okno\"") // "ok" in a name of the status reply
        enter()
        controller.setInput(3, "ON")
        refresh()
        controller.answer()
        assertEquals("status", controller.lastCommand())
        assertEquals(R.mipmap.greenlight, light(R.id.iChannelStStateView))
        // Channel 1 stays red even though its name in the reply contains "ok".
        assertEquals(R.mipmap.redlight, light(R.id.iChannel1StateView))
    }

    @Test
    fun switchedOutputIsSentAndTheStatusReplyShowsTheStates() {
        enter()
        tab(1)
        controller.reply("out2on") // switched meanwhile by someone else
        tap(1, R.id.ch1But)
        controller.answer()
        assertEquals("out1on", controller.lastCommand())
        assertEquals("ON", controller.output(1))
        // Both switches end up on: the status reply also reports output 2, which the controller
        // had switched on before the tap.
        assertTrue(switch(1).isChecked && switch(2).isChecked)
        tap(1, R.id.ch1But)
        controller.answer()
        assertEquals("out1off", controller.lastCommand())
        assertTrue(!switch(1).isChecked && switch(2).isChecked)
    }

    @Test
    fun usersTabAddsReadsModifiesAndDeletesUsers() {
        enter()
        tab(2)
        val user = "+48600111222"
        tap(2, R.id.userManualSubmenuAddTextView)
        tap(2, R.id.addNumberTextView)
        sheet("48", "600111222")
        tap(2, R.id.actionSaveButton)
        controller.answer()
        // A newly added user is stored with Vip "No".
        assertEquals("No", controller.subscriber(user)!!["Vip"])

        tap(2, R.id.userManualSubmenuDownloadTextView)
        sheet("48", "600111222")
        controller.answer()
        // Reading a user sends get= with the full number built from the sheet.
        assertEquals("#secret,get=$user", controller.lastCommand())
        assertEquals(user, view<TextView>(2, R.id.settingsNumberTextView).text.toString())
        tap(2, R.id.uClipOut1Check)
        tap(2, R.id.actionSaveButton)
        controller.answer()
        assertTrue(controller.lastCommand()!!.startsWith("#secret,mod=$user,"))
        // Ticking the CLIP box for output 1 and saving sends mod= for that user, and the
        // controller stores Clip1 as "1".
        assertEquals("1", controller.subscriber(user)!!["Clip1"])

        tap(2, R.id.userManualSubmenuModifyTextView)
        repeat(2) { tap(2, R.id.uSmsOut2Check) } // undecided, off, on
        tap(2, R.id.actionSaveButton)
        controller.answer()
        assertEquals("#secret,modall,sms2=1", controller.lastCommand())
        assertEquals("1", controller.subscriber(user)!!["Sms2"])
        assertEquals("1", controller.subscriber("+48500100200")!!["Sms2"])

        tap(2, R.id.userManualSubmenuDeleteTextView)
        sheet("48", "600111222")
        // Deleting asks for confirmation first; del= is sent only after confirm.
        confirm()
        controller.answer()
        assertEquals("#secret,del=$user", controller.lastCommand())
        assertNull(controller.subscriber(user))
    }

    @Test
    fun numberAddedAfterReadingAUserIsModifiedOnItsNextSave() {
        enter()
        tab(2)
        tap(2, R.id.userManualSubmenuDownloadTextView)
        sheet("48", "500100200")
        controller.answer()
        // Closes the read user's form before the add flow starts.
        tap(2, R.id.actionCancelButton)
        repeat(2) {
            tap(2, R.id.userManualSubmenuAddTextView)
            tap(2, R.id.addNumberTextView)
            sheet("48", "600111222")
            tap(2, R.id.actionSaveButton)
            controller.answer()
        }
        // The second pass adds a number the controller already holds after the first pass, so its
        // save sends mod= rather than an add.
        assertTrue(controller.lastCommand()!!.startsWith("#secret,mod=+48600111222,"))
    }

    @Test
    fun usersTabTakesNumbersFromContacts() {
        // Called before enter, so every AsyncTask the screen starts runs on a recorded thread.
        ownThreads()
        Robolectric.setupContentProvider(TestProvider::class.java, ContactsContract.AUTHORITY)
        enter(contacts = true)
        tab(2)
        tap(2, R.id.userManualSubmenuAddTextView)
        tap(2, R.id.addNumberTextView)
        pickContact("+48 600 111 222")
        tap(2, R.id.addNumberTextView)
        pickContact("+48 600 333 444")
        // two numbers are added as a group, which takes no admin
        assertEquals(View.GONE, view<View>(2, R.id.userAdminRoleInclude).visibility)
        tap(2, R.id.actionSaveButton)
        controller.answer()

        tap(2, R.id.userManualSubmenuDownloadTextView)
        pickContact("+48 600 111 222")
        controller.answer()
        // "+48 600 111 222" from the contact is sent with its spaces removed.
        assertEquals("#secret,get=+48600111222", controller.lastCommand())
        tap(2, R.id.actionCancelButton)

        tap(2, R.id.userManualSubmenuDeleteTextView)
        pickContact("+49 151 1234 5678")
        confirm()
        controller.answer()
        // A +49 number with a four-digit group, "+49 151 1234 5678", becomes "+4915112345678", so
        // prefixes other than 48 are kept whole.
        assertEquals("#secret,del=+4915112345678", controller.lastCommand())
    }

    @Test
    fun leavingTheScreenWhileTheTabsWaitEndsTheirWaits() {
        ownThreads()
        controller.setFirmware("11") // the older version reads a whole number: only then do inputs and outputs wait
        enter()
        // Each tab is selected and refreshed, and the users tab is first switched to its auto
        // page, so every tab has a read waiting when the screen goes.
        for (position in 0..3) {
            tab(position)
            if (position == 2) tap(2, R.id.switchToAutoButton)
            refresh()
        }
        screenController.pause().stop().destroy()
        // No dialog may still be showing after the screen is destroyed.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        // the 90 s run out
        tasks.forEach { it.interrupt(); it.join() }
        waitFor { true }
    }

    @Test
    fun usersTabReadsAndSetsAutoAdd() {
        enter()
        tab(2)
        tap(2, R.id.switchToAutoButton)
        // The auto-add switch is off until a getauto reply reports it on.
        assertFalse(view<SwitchCompat>(2, R.id.uaOnOffSwitch).isChecked)
        // The reply sets PIN 4321, time 3 and CLIP for output 2, and the refresh reads it back
        // with getauto.
        controller.reply("#secret,autoadd=4321,time=3,clip2=1")
        refresh()
        controller.answer()
        assertEquals("#secret,getauto", controller.lastCommand())
        assertTrue(view<SwitchCompat>(2, R.id.uaOnOffSwitch).isChecked)
        assertEquals("4321", view<EditText>(2, R.id.autoaddPinEdit).text.toString())
        assertTrue(view<android.widget.CheckBox>(2, R.id.aClipOut2Check).isChecked)

        view<EditText>(2, R.id.autoaddPinEdit).setText("1234")
        view<EditText>(2, R.id.autoaddTimeEdit).setText("5")
        tap(2, R.id.aSmsOut1Check)
        tap(2, R.id.actionSaveButton)
        controller.answer()
        assertTrue(controller.lastCommand()!!.startsWith("#secret,autoadd=1234,time=5,"))
        assertEquals("1234", controller.setting("PIN"))
        // The time "5" is stored as "05h:00min": whole hours, padded to two digits, with zero
        // minutes.
        assertEquals("05h:00min", controller.setting("TIME"))
        assertEquals("1", controller.setting("SmsA1"))
    }

    @Test
    fun settingsTabReadsAndSavesSettingsAndSendsResetAndClearing() {
        enter()
        tab(3)
        controller.reply("#secret,nameIn1=\"Door\"")
        refresh()
        controller.answer()
        // A settings-tab refresh sends get and then getnames.
        assertEquals(listOf("#secret,get", "#secret,getnames"), controller.received().takeLast(2))
        assertEquals("Door", view<EditText>(3, R.id.isName1Edit).text.toString())

        view<EditText>(3, R.id.isName2Edit).setText("Window")
        tap(3, R.id.actionSaveButton)
        controller.answer()
        // Saving the inputs page sends names in each of the last three commands, and the typed
        // "Window" lands in NameIn2.
        assertEquals(3, controller.received().takeLast(3).count { it.contains("nameIn") })
        assertEquals("Window", controller.name("NameIn2"))

        tap(3, R.id.switchToOutputButton)
        view<EditText>(3, R.id.osName1Edit).setText("Pump")
        tap(3, R.id.actionSaveButton)
        controller.answer()
        // Saving the outputs page puts stopC1=0 in the second-to-last command.
        assertTrue(controller.received().takeLast(2)[0].contains("stopC1=0"))
        assertEquals("Pump", controller.name("NameOut1"))

        tap(3, R.id.switchToGlobalButton)
        tap(3, R.id.ssSmsConfirmCheck)
        tap(3, R.id.actionSaveButton)
        controller.answer()
        assertEquals("1", controller.setting("AutoAck"))

        tap(3, R.id.ssDeleteUsersButton)
        confirm()
        controller.answer()
        assertEquals("#secret,delall", controller.lastCommand())
        // Deleting all users also removes the admin.
        assertNull(controller.subscriber("+48500100200"))
        tap(3, R.id.ssDefaultSettingsButton)
        confirm()
        controller.answer()
        assertEquals("#admin,format=0417", controller.lastCommand())
        // The format command is sent with "admin", and the stored device record's password becomes
        // "admin".
        assertEquals("admin", db.allDevices.single().devicePassword)
    }

    @Test
    fun silentGlobalsSaveEndsItsFlowSoALaterSaveStoresNoUnsentGlobals() {
        controller.setFirmware("11")
        enter()
        tab(3)
        tap(3, R.id.switchToGlobalButton)
        tap(3, R.id.silentModeChk)
        tap(3, R.id.actionSaveButton)
        controller.answer()
        // The silent save is sent and applied before the unsent change below.
        assertEquals("1", controller.setting("Silent"))
        tap(3, R.id.ssSmsConfirmCheck)
        tap(3, R.id.actionCancelButton) // not sent
        tap(3, R.id.switchToInputsButton)
        view<EditText>(3, R.id.isName2Edit).setText("Window")
        tap(3, R.id.actionSaveButton)
        controller.answer()
        assertEquals("Window", controller.name("NameIn2"))
        // A new DeviceSharedDataImpl reads the shared globals. The cancelled SMS-confirmation tick
        // must not have been stored by the later inputs save.
        assertFalse(DeviceSharedDataImpl().globalData.confirmControlSms)
    }
}
