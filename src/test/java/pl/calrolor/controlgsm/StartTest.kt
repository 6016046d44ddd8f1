/*
 * Builds MainActivity under Robolectric and checks its start-up behaviour through the navigation
 * destination, visible texts, dialogs, toasts and the Settings shared preferences. Covered are
 * asking for the own number, choosing between two SIMs, the phone-state and notification
 * permission requests, the update check, the About screen and importing an old device database.
 * Each test first sets up preferences, permissions, subscriptions or an update file, then starts
 * the activity and reads the result. The update test runs a bash script as a local HTTP server,
 * points the app at it through a system property and clears that property in finally.
 */
package pl.calrolor.controlgsm

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.telephony.SubscriptionManager
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import org.robolectric.shadows.ShadowToast
import pl.calrolor.controlgsm.data.DeviceDatabaseHelper
import pl.calrolor.controlgsm.domain.data.ContactGsmDevice
import pl.calrolor.controlgsm.ui.AboutActivity
import pl.calrolor.controlgsm.ui.MainActivity
import pl.calrolor.controlgsm.ui.MainViewModel

/** What MainActivity does on start: own number, SIM choice, permissions, update check, About, old database. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is the file the activity writes, so the tests read codeNumber, phoneNumber,
     * messageSlotId and the other keys directly.
     */
    private val prefs = app.getSharedPreferences("Settings", Context.MODE_PRIVATE)

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup()
    /**
     * Null until the nav host has a destination.
     */
    private fun MainActivity.destination() = Navigation.findNavController(this, R.id.main_fragment_container_FCV).currentDestination?.id
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Only a dialog that is still showing counts. A dismissed latest dialog gives null.
     */
    private fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    @Test
    fun firstStartAsksForTheOwnNumberAndTheHeaderShowsIt() {
        // phone state not granted: the SIM list throws, as on a phone
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setReadPhoneStatePermission(false)
        val activity = start().get()
        waitFor { activity.destination() == R.id.enterOwnNumberFragment }
        // The number is saved split into code and value, then shown joined with a plus sign in the
        // header.
        activity.findViewById<EditText>(R.id.own_number_code_ET).setText("48")
        activity.findViewById<EditText>(R.id.own_number_value_ET).setText("500100200")
        activity.findViewById<View>(R.id.own_number_save_TV).performClick()
        waitFor { activity.destination() == R.id.deviceListFragment }
        assertEquals("+48500100200", activity.text(R.id.main_my_number_value_TV))
        assertEquals("48", prefs.getString("codeNumber", null))
        assertEquals("500100200", prefs.getString("phoneNumber", null))
    }

    @Test
    fun twoSimsAskForTheSimAndSavingStoresTheChoice() {
        storeOwnNumber()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)
        // Two active subscriptions, ids 7 and 8 in slots 0 and 1, make the activity show the SIM
        // choice dialog.
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(7).setSimSlotIndex(0).setDisplayName("Orange").buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(8).setSimSlotIndex(1).setDisplayName("Plus").buildSubscriptionInfo())
        val activity = start().get()
        val dialog = shownDialog()!!
        val save = dialog.findViewById<View>(R.id.choose_sim_save_button)
        // Saving before a slot is picked is refused with a toast, and the dialog stays open for
        // the second attempt.
        save.performClick()
        assertEquals(app.getString(R.string.choose_sim_card_error), ShadowToast.getTextOfLatestToast())
        // Picking slot 2 stores its number as phoneNumber and slot 1's as phoneNumber2.
        // Subscription id 8 and its display name are kept for messages.
        dialog.findViewById<RadioButton>(R.id.slot2_radio).performClick()
        dialog.findViewById<EditText>(R.id.slot1_code_ET).setText("48")
        dialog.findViewById<EditText>(R.id.slot1_number_ET).setText("500100200")
        dialog.findViewById<EditText>(R.id.slot2_code_ET).setText("48")
        dialog.findViewById<EditText>(R.id.slot2_number_ET).setText("600700800")
        save.performClick()
        waitFor { !dialog.isShowing }
        assertEquals("600700800", prefs.getString("phoneNumber", null))
        assertEquals("500100200", prefs.getString("phoneNumber2", null))
        assertEquals(8, prefs.getInt("messageSlotId", -1))
        assertEquals("Plus", prefs.getString("messageSlotName", null))
        // The header label is the chosen SIM's display name followed by a colon.
        assertEquals("Plus:", activity.text(R.id.main_my_number_label_TV))
        assertEquals("+48600700800", activity.text(R.id.main_my_number_value_TV))
    }

    @Test
    fun allowedPhoneStateAsksForNotificationsWithoutTheDeniedToast() {
        storeOwnNumber()
        val first = start()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // pause and resume stand for returning from the system permission dialog, after which the
        // activity requests notifications next.
        first.pause().resume() // the user allowed in the system dialog
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(first.get()).lastRequestedPermission.requestedPermissions[0])
        // With phone state granted, the rationale toast must not appear.
        assertNotEquals(app.getString(R.string.rps_should_be_set), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deniedPhoneStateShowsTheLinkToTheRationale() {
        storeOwnNumber()
        val first = start()
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(first.get()).lastRequestedPermission.requestedPermissions[0])
        // Nothing was granted, so resuming takes the denied path: the toast, then the notification
        // request.
        first.pause().resume() // the user denied in the system dialog
        assertEquals(app.getString(R.string.rps_should_be_set), ShadowToast.getTextOfLatestToast())
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(first.get()).lastRequestedPermission.requestedPermissions[0])

        // With the rationale flag set, a newly started activity shows the link to the rationale
        // screen.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true)
        val activity = start().get()
        val link = activity.findViewById<TextView>(R.id.main_no_sim_info_TV)
        assertEquals(View.VISIBLE, link.visibility)
        link.performClick()
        waitFor { activity.destination() == R.id.rpsPermissionRationaleFragment }
        assertEquals(app.getString(R.string.rps_rationale_header), activity.text(R.id.rps_perm_rationale_header_TV))
    }

    @Test
    fun updateCheckOffersANewerVersionOnlyUntilSilenced() {
        storeOwnNumber()
        val dir = Files.createTempDirectory("update").toFile()
        val version = File(dir, "control_gsm_version.txt").apply { writeText("2.0") }
        // Port 0 lets the system choose a free port. The socket closes at once so the script can
        // bind that port.
        val port = ServerSocket(0).use { it.localPort }
        val server = ProcessBuilder("bash", "stubs/update-server.sh", "$port", dir.path)
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        // Directs the activity's version check to the local server. The finally block clears it so
        // other tests are unaffected.
        System.setProperty("controlgsm.update.url", "http://127.0.0.1:$port/control_gsm_version.txt")
        try {
            // Connect attempts repeat until the script is listening.
            waitFor { runCatching { Socket("127.0.0.1", port).close() }.isSuccess }
            // Starts a new activity and returns it once its view model reports the version check
            // as done.
            fun checked() = start().get().also { a ->
                waitFor { ViewModelProvider(a)[MainViewModel::class.java].versionChecked.value == true }
            }
            checked()
            // 2.0 matches the app version shown in About, so no dialog appears.
            assertNull(shownDialog()) // same version as the app

            // Rewriting the file makes the next check see 2.1.
            version.writeText("2.1")
            checked()
            val dialog = shownDialog()!!
            assertEquals(app.getString(R.string.new_app_version_is_available) + "2.1" + app.getString(R.string.new_app_version_is_available_2),
                dialog.findViewById<TextView>(R.id.dnav_message_TV).text.toString())
            // Ticking "do not show" and going back stores 2.1 as silentVersion, which keeps the
            // dialog away for that version on the next check.
            dialog.findViewById<CheckBox>(R.id.dnav_do_not_show_CHB).isChecked = true
            dialog.findViewById<View>(R.id.dnav_back_BT).performClick()
            assertFalse(dialog.isShowing)
            assertEquals("2.1", prefs.getString("silentVersion", null))

            checked()
            assertNull(shownDialog()) // silenced version
        } finally {
            System.clearProperty("controlgsm.update.url")
            server.destroy()
        }
    }

    @Test
    fun logoOpensAboutWithTheVersion() {
        storeOwnNumber()
        val activity = start().get()
        activity.findViewById<View>(R.id.main_logo_IV).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, intent.component!!.className)
        val about = Robolectric.buildActivity(AboutActivity::class.java, intent).setup().get()
        assertEquals("ControlGSM", about.findViewById<TextView>(R.id.about_name_TV).text.toString())
        assertEquals("Version 2.0", about.findViewById<TextView>(R.id.about_version_TV).text.toString())
    }

    @Test
    fun oldDatabaseIsImportedOnce() {
        storeOwnNumber()
        // Two devices written through DeviceDatabaseHelper form the old database that the activity
        // imports on start.
        DeviceDatabaseHelper(app).apply {
            addNewDevice(ContactGsmDevice("Gate", "+48600700800", "1234"))
            addNewDevice(ContactGsmDevice("Garage", "+48600700900", "abcd"))
            close()
        }
        val activity = start().get()
        assertEquals(app.getString(R.string.old_database_have_been_imported), ShadowToast.getTextOfLatestToast())
        // oldBaseImported marks the import as done. The second start below relies on it to show no
        // toast.
        assertTrue(prefs.getBoolean("oldBaseImported", false))
        val list = activity.findViewById<RecyclerView>(R.id.device_list_recycler_RV)
        // Both the item count and the child count are awaited, because rows are laid out after the
        // adapter receives the data.
        waitFor { list.adapter?.itemCount == 2 && list.childCount == 2 }
        val names = (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.cgsm_item_name_TV).text.toString() }
        assertEquals(setOf("Gate", "Garage"), names.toSet())

        // Reset so that any toast from the second start would be counted.
        ShadowToast.reset()
        start()
        assertEquals(0, ShadowToast.shownToastCount()) // not imported again
    }
}
