/*
 * Drives MainActivity's device list under Robolectric through search, add, edit, validation,
 * contact picking, delete, dialling, and file export and import, and checks both the rows shown
 * and what storedDevices returns. Each test seeds the own number and any devices, then calls
 * start, which builds the activity and waits for one row per seeded device. rows maps the list's
 * attached children by their name text, and tap clicks a view and then calls waitFor before the
 * next step. Contact and file tests fill TestProvider's static columns and rows before registering
 * it, so the screen's queries read those rows.
 */
package pl.calrolor.controlgsm

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract.AUTHORITY
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pl.calrolor.controlgsm.data.db.entity.CgsmDevice
import pl.calrolor.controlgsm.ui.MainActivity
import pl.calrolor.controlgsm.ui.MainViewModel

/** Jobs K2-K8: search, add, edit, delete, call, export and import devices. */
@RunWith(RobolectricTestRunner::class)
class DeviceJobsTest {
    /**
     * Set by start; tap, type, text and rows all read it, so every test calls start before using
     * them.
     */
    private lateinit var activity: MainActivity

    private fun start(vararg devices: CgsmDevice) {
        storeOwnNumber()
        storeDevices(*devices)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With no devices this holds on the first check, because rows gives an empty map even
        // before the list exists and 0 equals 0.
        waitFor { rows().size == devices.size }
    }

    /** The list's rows by the device name they show. */
    private fun rows(): Map<String, View> {
        // Gives an empty map when the list view is not in the activity, for example while the edit
        // form has replaced it.
        val list = activity.findViewById<RecyclerView>(R.id.device_list_recycler_RV) ?: return emptyMap()
        // Only attached children count. associateBy keeps the last row for a repeated name, so two
        // rows showing the same name give one key.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.cgsm_item_name_TV).text.toString() }
    }

    /**
     * The root defaults to the window's decor view, so ids inside fragments in the window are
     * found. Row buttons pass their row as root, so the button of that row is clicked rather than
     * the first match.
     */
    private fun tap(id: Int, root: View = activity.window.decorView) {
        root.findViewById<View>(id).performClick()
        waitFor { true }
    }

    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun searchNarrowsTheListAndTheSecondPressRestoresIt() {
        // "gat" keeps "Gate" but not "Garage", because "garage" does not contain "gat"; the
        // expected result also shows that the match ignores case.
        start(device("Gate", "+48600700800"), device("Garage", "+48600700900"))
        type(R.id.device_list_search_ET, "gat")
        tap(R.id.device_list_search_IB)
        waitFor { rows().keys == setOf("Gate") }
        // A second press of the same button clears the field and restores the whole list.
        tap(R.id.device_list_search_IB)
        waitFor { rows().keys == setOf("Gate", "Garage") }
        assertEquals("", text(R.id.device_list_search_ET))
    }

    @Test
    fun fabAddsADeviceThroughTheForm() {
        start()
        tap(R.id.device_list_add_FAB)
        type(R.id.edit_device_name_value_ET, "Gate")
        type(R.id.edit_device_code_value_ET, "+48")
        type(R.id.edit_device_phone_value_ET, "600 700 800")
        type(R.id.edit_device_password_ET, "admin")
        type(R.id.edit_device_description_value_ET, "Front gate")
        tap(R.id.edit_device_save_TV)
        waitFor { rows().keys == setOf("Gate") }
        val stored = storedDevices().single()
        assertEquals("+48600700800", stored.phoneNumber)
        assertEquals("Front gate", stored.description)
        // The creation date is stamped at save time in the form two digits, dot, two digits, dot,
        // four-digit year, space, then hours:minutes.
        assertTrue(stored.creationDate.matches(Regex("""\d\d\.\d\d\.\d{4} \d\d:\d\d""")))
    }

    @Test
    fun editingTheDeviceWithANewPhoneReplacesItsRow() {
        start(device("Gate", "+48600700800"))
        // rows() is read again for each tap, since opening the more menu can rebind the row views.
        tap(R.id.cgsm_item_more_IB, rows().getValue("Gate"))
        tap(R.id.cgsm_item_edit_IB, rows().getValue("Gate"))
        // The stored "+48600700800" is split back into the code "+48" and the local part
        // "600700800".
        assertEquals("Gate", text(R.id.edit_device_name_value_ET))
        assertEquals("+48", text(R.id.edit_device_code_value_ET))
        assertEquals("600700800", text(R.id.edit_device_phone_value_ET))
        type(R.id.edit_device_name_value_ET, "Gate 2")
        type(R.id.edit_device_phone_value_ET, "600700801")
        tap(R.id.edit_device_save_TV)
        // Only the new name remains and storage holds a single device, so the edit replaced the
        // old record instead of adding a second one.
        waitFor { rows().keys == setOf("Gate 2") }
        val stored = storedDevices().single()
        assertEquals("+48600700801", stored.phoneNumber)
        // The expected date is a fixed value rather than the current time, so saving an edit must
        // keep the existing creation date.
        assertEquals("01.12.2026 10:00", stored.creationDate)
    }

    @Test
    fun savingWithAnEmptyNameShowsTheMessageAndSavesNothing() {
        start()
        tap(R.id.device_list_add_FAB)
        type(R.id.edit_device_code_value_ET, "+48")
        type(R.id.edit_device_phone_value_ET, "600700800")
        type(R.id.edit_device_password_ET, "admin")
        tap(R.id.edit_device_save_TV)
        assertEquals(activity.getString(R.string.empty_records_message), ShadowToast.getTextOfLatestToast())
        // The save button still shows, which means the form stays open after the refusal.
        assertTrue(activity.findViewById<View>(R.id.edit_device_save_TV).isShown)
        assertTrue(storedDevices().isEmpty())
    }

    @Test
    fun pickingAContactFillsThePhoneField() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        TestProvider.columns = arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)
        TestProvider.rows = listOf(arrayOf("Voicemail", "*100#"), arrayOf("Jan", "+48 600-111-222"))
        // Registering TestProvider under the contacts authority makes the picker's queries return
        // the two rows set above.
        Robolectric.setupContentProvider(TestProvider::class.java, AUTHORITY)
        start()
        tap(R.id.device_list_add_FAB)
        tap(R.id.edit_device_phone_contact_IV)
        val dialog = activity.supportFragmentManager.findFragmentByTag("contact_list") as DialogFragment
        val contacts = dialog.requireDialog().findViewById<RecyclerView>(R.id.choose_contact_recycler_RV)
        waitFor { contacts.childCount == 1 } // the "*" number is left out
        contacts.getChildAt(0).performClick()
        waitFor { !dialog.isAdded }
        assertEquals("+48", text(R.id.edit_device_code_value_ET))
        // "+48 600-111-222" gives the code "+48" and the digits "600111222", with spaces and
        // dashes removed.
        assertEquals("600111222", text(R.id.edit_device_phone_value_ET))
    }

    @Test
    fun deleteAsksForConfirmationAndRemovesTheRow() {
        start(device("Gate", "+48600700800"), device("Garage", "+48600700900"))
        tap(R.id.cgsm_item_more_IB, rows().getValue("Gate"))
        tap(R.id.cgsm_item_delete_IB, rows().getValue("Gate"))
        // The confirm button lives in the latest dialog's own window, so that window's decor view
        // is the root.
        tap(R.id.dialog_accept_TV, ShadowDialog.getLatestDialog().window!!.decorView)
        waitFor { rows().keys == setOf("Garage") }
        assertEquals(listOf("+48600700900"), storedDevices().map { it.phoneNumber })
    }

    @Test
    fun callButtonOpensTheDialer() {
        start(device("Gate", "+48600700800"))
        tap(R.id.cgsm_item_call_IB, rows().getValue("Gate"))
        // nextStartedActivity takes the intent the call button started. It carries a tel: URI
        // holding the stored number unchanged.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, intent.action)
        assertEquals("tel", intent.data!!.scheme)
        assertEquals("+48600700800", intent.data!!.schemeSpecificPart)
    }

    /** Answers the document picker opened by [button] with the test file. */
    private fun pickFile(button: Int, action: String, file: Uri) {
        // Taps the button, takes the next activity started for a result, checks its action, and
        // answers RESULT_OK with file as the intent data.
        tap(button)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(file))
        waitFor { true }
    }

    @Test
    fun exportedListImportsBackAndKnownPhonesAreSkipped() {
        TestProvider.columns = arrayOf(OpenableColumns.DISPLAY_NAME)
        TestProvider.rows = listOf(arrayOf("devices.cgsm"))
        // A DISPLAY_NAME row under this authority lets the import read the file's name.
        Robolectric.setupContentProvider(TestProvider::class.java, "pl.calrolor.controlgsm.test")
        val file = Uri.parse("content://pl.calrolor.controlgsm.test/devices.cgsm")
        start(device("Gate", "+48600700800"), device("Garage", "+48600700900"))

        pickFile(R.id.device_list_export_IB, Intent.ACTION_CREATE_DOCUMENT, file)
        // the file format: AES-128/ECB/PKCS5 with a zero key, one "Key:value; " line per device
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(ByteArray(16), "AES"))
        // The exported bytes are read from the cache-directory file of the same name and split on
        // CRLF.
        val lines = String(cipher.doFinal(File(activity.cacheDir, "devices.cgsm").readBytes())).split("\r\n")
        // Fields come in a fixed order, and empty location fields are written as a bare key
        // followed by a colon.
        assertEquals("Date:01.12.2026 10:00; Name:Gate; Phone:+48600700800; Password:admin; " +
            "Description:desc Gate; Location:; LocDesc:", lines[0])
        // Two device lines, each ending in CRLF, split into two lines plus one trailing empty
        // string, which gives 3.
        assertEquals(3, lines.size)

        val viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        // toList copies the live list, so deleting during the loop does not iterate the list it
        // changes.
        viewModel.controlsList.value!!.toList().forEach { viewModel.deleteControlFromList(it) }
        // Both the screen and storage must be empty, so the import starts from no devices.
        waitFor { rows().isEmpty() && storedDevices().isEmpty() }

        pickFile(R.id.device_list_import_IB, Intent.ACTION_OPEN_DOCUMENT, file)
        waitFor { rows().keys == setOf("Gate", "Garage") }
        assertEquals(activity.getString(R.string.dev_list_imported), ShadowToast.getTextOfLatestToast())
        assertEquals(setOf("+48600700800", "+48600700900"), storedDevices().map { it.phoneNumber }.toSet())

        // Importing the same file again finds both phones already stored, so nothing is added and
        // the no_device_import toast shows.
        pickFile(R.id.device_list_import_IB, Intent.ACTION_OPEN_DOCUMENT, file)
        assertEquals(activity.getString(R.string.no_device_import), ShadowToast.getTextOfLatestToast())
    }
}
