/*
 * Room entity for one control-table row, keyed by the phone number held in column phone; the other
 * mutable String fields map to same-named columns.
 */
package pl.calrolor.controlgsm.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import pl.calrolor.controlgsm.data.db.DatabaseStrings

@Entity(tableName = DatabaseStrings.CONTROL_TABLE_NAME)
data class CgsmDevice(
    @PrimaryKey @ColumnInfo(name = "phone") val phoneNumber: String,
    var name: String,
    var description: String,
    var password: String,
    var location: String,
    var locationDescription: String,
    var creationDate: String
)
