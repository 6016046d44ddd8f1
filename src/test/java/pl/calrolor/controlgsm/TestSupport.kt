package pl.calrolor.controlgsm

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.calrolor.controlgsm.data.db.ControlsDatabase
import pl.calrolor.controlgsm.data.db.entity.CgsmDevice

/** Runs the main looper until [done] holds, letting Room's background threads deliver. */
fun waitFor(timeoutMs: Long = 10000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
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

/** Taps [view] as a finger does: pressed while its click runs (listeners tell a user's change from the code's by isPressed). */
fun tap(view: View) {
    view.isPressed = true
    view.performClick()
    view.isPressed = false
}
