/*
 * Maps a numeric id to a new, empty control data object: 0 gives settings, 1 to 3 give names, and
 * any other id gives null.
 */
package pl.calrolor.controlgsm.data

import pl.calrolor.controlgsm.data.db.entity.ControlDataObject
import pl.calrolor.controlgsm.data.db.entity.ControlNames
import pl.calrolor.controlgsm.data.db.entity.ControlSettings

class ControlDataFactory {
    companion object {
        fun createControlObject(id: Int, source: String): ControlDataObject? {
            return when(id) {
                0 -> ControlSettings()
                1,2,3 -> ControlNames()
                else -> null
            }
        }
    }
}
