/*
 * Room entity for one contact-table row: a nullable id primary key plus nullable, mutable fields
 * for a device's id, name, number and the labels of three inputs and four outputs.
 */
package pl.calrolor.controlgsm.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import pl.calrolor.controlgsm.data.db.DatabaseStrings

@Entity(tableName = DatabaseStrings.CONTACT_TABLE_NAME)
data class ContactDevice(
    @PrimaryKey val id: Long?,
    var deviceId: String?,
    var deviceName: String?,
    var deviceNumber: String?,
    var deviceInput1Name: String?,
    var deviceInput2Name: String?,
    var deviceInputStName: String?,
    var deviceOutput1Name: String?,
    var deviceOutput2Name: String?,
    var deviceOutput3Name: String?,
    var deviceOutput4Name: String?
)
