/*
 * Room DAO for the contact table: a Flow of all rows that re-emits on table changes, and a suspend
 * call that empties the table.
 */
package pl.calrolor.controlgsm.data.db.dao

import androidx.room.Dao
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import pl.calrolor.controlgsm.data.db.DatabaseStrings
import pl.calrolor.controlgsm.data.db.entity.ContactDevice

@Dao
interface ContactGsmDao {
    @Query("SELECT * FROM ${DatabaseStrings.CONTACT_TABLE_NAME}")
    fun getAllControls(): Flow<List<ContactDevice>>

    @Query("DELETE FROM ${DatabaseStrings.CONTACT_TABLE_NAME}")
    suspend fun deleteAllControls()
}
