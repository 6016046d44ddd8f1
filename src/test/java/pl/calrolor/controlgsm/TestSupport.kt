package pl.calrolor.controlgsm

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import java.io.File
import androidx.room.Room
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.calrolor.controlgsm.data.DeviceDatabaseHelper
import pl.calrolor.controlgsm.data.db.ControlsDatabase
import pl.calrolor.controlgsm.data.db.entity.CgsmDevice
import pl.calrolor.controlgsm.domain.data.ContactGsmDevice

/** Runs the main looper until [done] holds, letting Room's background threads deliver; its clock
 *  moves on 20 ms a turn, for the flows that poll with delay(). */
fun waitFor(timeoutMs: Long = 10000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in ${timeoutMs}ms")
        Thread.sleep(20)
    }
}

/** Stores the user's own number as the app does, so the start does not ask for it. */
fun storeOwnNumber(code: String = "48", number: String = "500100200") {
    RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE).edit()
        .putString("codeNumber", code).putString("phoneNumber", number).commit()
}

/** Puts devices into the app's Room file before the app opens it. */
fun storeDevices(vararg devices: CgsmDevice) {
    val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ControlsDatabase::class.java, "ControlsDatabase")
        .allowMainThreadQueries().build()
    runBlocking { devices.forEach { db.controlsDao().addControl(it) } }
    db.close()
}

fun device(name: String, phone: String, password: String = "admin") =
    CgsmDevice(phone, name, "desc $name", password, "", "", "01.12.2026 10:00")

/** The devices in the app's Room file, read through a second connection. */
fun storedDevices(): List<CgsmDevice> {
    val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ControlsDatabase::class.java, "ControlsDatabase")
        .allowMainThreadQueries().build()
    return runBlocking { db.controlsDao().getAllControls().first() }.also { db.close() }
}

/**
 * A provider to register with Robolectric.setupContentProvider: every query answers [rows] under
 * [columns]; files are opened in the app's cache dir by the uri's last segment.
 */
class TestProvider : ContentProvider() {
    companion object {
        var columns = arrayOf<String>()
        var rows = listOf<Array<Any>>()
    }
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(columns).apply { rows.forEach { addRow(it) } }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(context!!.cacheDir, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** Puts devices into the older version's SQLite file through its own helper, made anew for this test's app. */
fun storeOldDevices(vararg devices: ContactGsmDevice): DeviceDatabaseHelper {
    // the helper is a process-wide singleton: an earlier test's one holds that test's app
    DeviceDatabaseHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    return DeviceDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).apply { devices.forEach { addNewDevice(it) } }
}

/** Taps [view] as a finger does: pressed while its click runs (listeners tell a user's change from the code's by isPressed). */
fun tap(view: View) {
    view.isPressed = true
    view.performClick()
    view.isPressed = false
}
