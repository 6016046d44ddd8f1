/*
 * Drives MainActivity's SQLite-backed device list and the activities it starts for a result: the
 * add and edit form, the list editor and the own-number screen. It also covers the
 * permission-result toasts and the update dialog. oldDatabase stores two devices before each test
 * and keeps the helper, so tests check stored rows through db.allDevices. follow builds the
 * activity the list asked for, lets the test act on it, asserts it finished, and hands its result
 * code and intent back to the list, so the list's result handling runs as after a real return.
 */
package pl.calrolor.controlgsm

import android.Manifest.permission.*
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.provider.ContactsContract
import android.provider.ContactsContract.Contacts
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import pl.calrolor.controlgsm.domain.data.ContactGsmDevice
import java.net.ServerSocket
import java.net.Socket

/** The older Java version's list screens (jobs J1-J8), started as the activities themselves. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "pl-rPL")
class OldVersionTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set before each test; tests read db.allDevices to check what the screens stored.
     */
    private lateinit var db: pl.calrolor.controlgsm.data.DeviceDatabaseHelper

    @Before
    fun oldDatabase() {
        db = storeOldDevices(ContactGsmDevice("Gate", "+48600700800", "1234"), ContactGsmDevice("Garage", "+48600700900", "5678"))
    }

    private fun startList(): MainActivity {
        shadowOf(app).grantPermissions(SEND_SMS, READ_SMS, RECEIVE_SMS, READ_PHONE_STATE, READ_CONTACTS)
        storeOwnNumber()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun shown(main: Activity): List<String> {
        // Gives an empty list when the list view is missing. Otherwise it reads the adresText of
        // each attached row, in child order.
        val list = main.findViewById<RecyclerView>(R.id.mainRecyko) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.adresText).text.toString() }
    }

    /** Starts the activity [from] asked for a result, lets [act] work on it and hands its result back. */
    private inline fun <reified T : Activity> follow(from: Activity, act: (T) -> Unit) {
        // Takes the intent the previous click started for a result, so only one such start may be
        // pending.
        val started = shadowOf(from).nextStartedActivityForResult.intent
        val next = Robolectric.buildActivity(T::class.java, started).setup().get()
        act(next)
        assertTrue(next.isFinishing)
        // The finished activity's result code and intent are delivered to from, just as a real
        // return would deliver them.
        shadowOf(from).receiveResult(started, shadowOf(next).resultCode, shadowOf(next).resultIntent)
    }

    private fun rowMenu(main: Activity, row: Int, item: Int) {
        main.findViewById<RecyclerView>(R.id.mainRecyko).getChildAt(row).findViewById<android.view.View>(R.id.devOptionsButton).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's listener with the menu item directly, so no menu view needs to be
        // clicked.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    private fun confirm(activity: FragmentActivity) {
        waitFor { activity.supportFragmentManager.findFragmentByTag("fragment_confirmation")?.view != null }
        // Unlike the screen test's confirm, no waitFor follows here; callers wait on the result
        // they expect.
        activity.supportFragmentManager.findFragmentByTag("fragment_confirmation")!!.requireView().findViewById<Button>(R.id.confirmButton).performClick()
    }

    /**
     * The type parameter lets EditText fields be typed into through TextView.setText.
     */
    private fun <T : TextView> Activity.type(id: Int, text: String) = findViewById<T>(id).setText(text)

    @Test
    fun listShowsTheDevicesOfTheSqliteFile() {
        val main = startList()
        waitFor { shown(main).size == 2 }
        assertEquals(setOf("Gate", "Garage"), shown(main).toSet())
    }

    @Test
    fun addedDeviceIsStoredAndListed() {
        val main = startList()
        waitFor { shown(main).size == 2 }
        main.findViewById<android.view.View>(R.id.floatingActionButton).performClick()
        follow<AddNewDeviceActivity>(main) {
            it.type<EditText>(R.id.devNameBox, "Barn")
            it.type<EditText>(R.id.cgsmDevicePrefixBox, "48")
            it.type<EditText>(R.id.devGsmBox, "600111222")
            it.type<EditText>(R.id.devPassBox, "9999")
            it.findViewById<Button>(R.id.addNewButton).performClick()
        }
        assertEquals(main.getString(R.string.device_added_message), ShadowToast.getTextOfLatestToast())
        waitFor { "Barn" in shown(main) }
        assertTrue(db.allDevices.any { it.deviceName == "Barn" && it.gsmNumber == "+48600111222" && it.devicePassword == "9999" })
    }

    @Test
    fun emptyFieldInTheFormIsRefused() {
        // Built with no extras, and only the name is filled, so the save is refused with a toast
        // and the form stays open.
        val form = Robolectric.buildActivity(AddNewDeviceActivity::class.java).setup().get()
        form.type<EditText>(R.id.devNameBox, "Barn")
        form.findViewById<Button>(R.id.addNewButton).performClick()
        assertEquals(form.getString(R.string.empty_records_message), ShadowToast.getTextOfLatestToast())
        assertFalse(form.isFinishing)
    }

    @Test
    fun pickedContactFillsPrefixAndNumber() {
        TestProvider.columns = arrayOf(Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER, ContactsContract.CommonDataKinds.Phone.NUMBER)
        TestProvider.rows = listOf(arrayOf(1, "Gate", 1, "+48 600-700 800"))
        Robolectric.setupContentProvider(TestProvider::class.java, ContactsContract.AUTHORITY)
        // The CONTACTS_PERMISSION extra is set to true so the form's contact button can open the
        // contact list.
        val intent = Intent(app, AddNewDeviceActivity::class.java).putExtra("CONTACTS_PERMISSION", true)
        val form = Robolectric.buildActivity(AddNewDeviceActivity::class.java, intent).setup().get()
        form.findViewById<android.view.View>(R.id.contact_button).performClick()
        waitFor { (form.supportFragmentManager.findFragmentByTag("contact_list")?.view?.findViewById<RecyclerView>(R.id.contact_recycler)?.childCount ?: 0) > 0 }
        form.supportFragmentManager.findFragmentByTag("contact_list")!!.requireView().findViewById<RecyclerView>(R.id.contact_recycler).getChildAt(0).performClick()
        // "+48 600-700 800" gives the prefix "48" without the "+" and the number "600700800"
        // without spaces or dashes.
        assertEquals("48", form.findViewById<EditText>(R.id.cgsmDevicePrefixBox).text.toString())
        assertEquals("600700800", form.findViewById<EditText>(R.id.devGsmBox).text.toString())
    }

    @Test
    fun editedDeviceIsUpdated() {
        val main = startList()
        waitFor { shown(main).size == 2 }
        // indexOf gives the row position of "Gate", which must be shown for the menu to open.
        rowMenu(main, shown(main).indexOf("Gate"), R.id.action_dev_edit)
        follow<AddNewDeviceActivity>(main) {
            assertEquals("600700800", it.findViewById<EditText>(R.id.devGsmBox).text.toString())
            it.type<EditText>(R.id.devNameBox, "Front gate")
            it.findViewById<Button>(R.id.addNewButton).performClick()
        }
        waitFor { "Front gate" in shown(main) }
        assertEquals(setOf("Front gate", "Garage"), db.allDevices.map { it.deviceName }.toSet())
        // Renaming leaves the stored number unchanged.
        assertEquals("+48600700800", db.allDevices.first { it.deviceName == "Front gate" }.gsmNumber)
    }

    @Test
    fun deviceDeletedAfterConfirmation() {
        val main = startList()
        waitFor { shown(main).size == 2 }
        rowMenu(main, shown(main).indexOf("Gate"), R.id.action_dev_delete)
        confirm(main)
        waitFor { shown(main) == listOf("Garage") }
        assertEquals(listOf("Garage"), db.allDevices.map { it.deviceName })
    }

    @Test
    fun severalDevicesDeletedThroughTheListEditor() {
        val main = startList()
        waitFor { shown(main).size == 2 }
        // A long press opens EditListActivity for a result, which follow then drives.
        main.findViewById<RecyclerView>(R.id.mainRecyko).getChildAt(0).performLongClick()
        follow<EditListActivity>(main) { editor ->
            val rows = editor.findViewById<ListView>(R.id.deviceList)
            waitFor { rows.childCount == 2 }
            rows.getChildAt(1).findViewById<CheckBox>(R.id.checkDeviceBox).performClick()
            editor.findViewById<Button>(R.id.deleteButton).performClick()
            confirm(editor)
        }
        waitFor { shown(main).isEmpty() && db.allDevices.isEmpty() }
    }

    @Test
    fun ownNumberIsAskedOnFirstStartAndStored() {
        // No own number is stored here, so the list starts OwnPhoneNumberActivity for a result.
        shadowOf(app).grantPermissions(SEND_SMS, READ_SMS, RECEIVE_SMS, READ_PHONE_STATE, READ_CONTACTS)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        follow<OwnPhoneNumberActivity>(main) {
            it.findViewById<Button>(R.id.ownNumCancelButton).performClick()
            assertEquals(it.getString(R.string.own_info), ShadowToast.getTextOfLatestToast())
            // Cancelling without a number shows own_info and does not close the screen.
            assertFalse(it.isFinishing)
            it.type<EditText>(R.id.ownPhonePrefixBox, "48")
            it.type<EditText>(R.id.ownNumBox, "500600700")
            it.findViewById<Button>(R.id.ownNumSaveButton).performClick()
        }
        // The prefix and number are saved together with a "+" in the "Settings" preferences under
        // phoneNumber.
        assertEquals("+48500600700", app.getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("phoneNumber", null))
    }

    @Test
    fun foreignOwnNumberIsKeptWhenSavedUnchanged() {
        val intent = Intent(app, OwnPhoneNumberActivity::class.java).putExtra("phoneNumber", "+4915112345678")
        val screen = Robolectric.buildActivity(OwnPhoneNumberActivity::class.java, intent).setup().get()
        assertEquals("49", screen.findViewById<EditText>(R.id.ownPhonePrefixBox).text.toString())
        screen.findViewById<Button>(R.id.ownNumSaveButton).performClick()
        assertEquals("+4915112345678", app.getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("phoneNumber", null))
    }

    @Test
    fun permissionResultsShowTheirToasts() {
        storeOwnNumber()
        // Reports SEND_SMS as needing a rationale before the list starts asking.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(SEND_SMS, true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Reads the permission request the list started, checks its first name, and answers with
        // every name set to result.
        fun answer(first: String, result: Int, toast: Int) {
            // the permission screen's answer, delivered as the framework delivers it
            val asked = shadowOf(main).nextStartedActivityForResult.intent
            val names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
            assertEquals(first, names[0])
            shadowOf(main).receiveResult(asked, Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { result }))
            assertEquals(main.getString(toast), ShadowToast.getTextOfLatestToast())
        }
        // The three requests are expected in this order, each after the previous answer.
        answer(SEND_SMS, PERMISSION_DENIED, R.string.permissions_denied_single)
        answer(READ_PHONE_STATE, PERMISSION_GRANTED, R.string.phone_permission_granted)
        answer(READ_CONTACTS, PERMISSION_DENIED, R.string.contact_permission_denied)
    }

    @Test
    fun newerVersionOnTheUpdateServerShowsTheUpdateDialog() {
        // Binds to port 0 to get a free port, then closes the socket so the server can use that
        // port.
        val port = ServerSocket(0).use { it.localPort }
        // stubs/update holds a version newer than the app's 2.0
        val server = ProcessBuilder("bash", "stubs/update-server.sh", "$port").redirectOutput(ProcessBuilder.Redirect.DISCARD)
            .redirectErrorStream(true).start()
        // Set before the list starts and cleared in finally, so no other test sees it.
        System.setProperty("controlgsm.update.url", "http://127.0.0.1:$port/control_gsm_version.txt")
        try {
            // Waits until the server accepts connections before the list starts its version check.
            waitFor { runCatching { Socket("127.0.0.1", port).close() }.isSuccess }
            val main = startList()
            waitFor { main.supportFragmentManager.findFragmentByTag("fragment_confirmation")?.view != null }
            val dialog = main.supportFragmentManager.findFragmentByTag("fragment_confirmation")!!.requireView()
            assertEquals(main.getString(R.string.update_header), dialog.findViewById<TextView>(R.id.dialogHeader).text.toString())
            confirm(main)
            // Confirming the update dialog starts an ACTION_VIEW activity.
            assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)
        } finally {
            System.clearProperty("controlgsm.update.url")
            server.destroy()
        }
    }
}
