/*
 * Checks that MainActivity's list mirrors the stored device table: two devices give two named rows
 * and hide the empty-list text, while an empty table shows that text.
 */
package pl.calrolor.controlgsm

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.calrolor.controlgsm.ui.MainActivity

@RunWith(RobolectricTestRunner::class)
class DeviceListTest {

    @Test
    fun devicesStoredInRoomShowOnTheList() {
        storeOwnNumber()
        storeDevices(device("Gate", "+48600700800"), device("Garage", "+48600700900"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.device_list_recycler_RV)
        // Both the adapter count and the laid-out children are awaited, because the rows are
        // attached only after the adapter has the items.
        waitFor { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.cgsm_item_name_TV).text.toString() }
        assertEquals(setOf("Gate", "Garage"), names.toSet())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.device_list_no_device_TV).visibility)
    }

    @Test
    fun emptyTableShowsTheEmptyListMessage() {
        storeOwnNumber()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val message = activity.findViewById<TextView>(R.id.device_list_no_device_TV)
        waitFor { message.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.empty_here), message.text.toString())
    }
}
