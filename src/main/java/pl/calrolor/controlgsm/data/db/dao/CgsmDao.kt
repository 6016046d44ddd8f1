/*
 * Room DAO over the control table, which rows are matched on through its phone column.
 * getAllControls returns a Flow that Room re-emits whenever the table changes. Every other call is
 * a one-shot suspend operation.
 */
package pl.calrolor.controlgsm.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import kotlinx.coroutines.flow.Flow

import pl.calrolor.controlgsm.data.db.DatabaseStrings
import pl.calrolor.controlgsm.data.db.entity.CgsmDevice

@Dao
interface CgsmDao {

    @Query("SELECT * FROM ${DatabaseStrings.CONTROL_TABLE_NAME}")
    fun getAllControls(): Flow<List<CgsmDevice>>

    /**
     * Returns null when no row has that phone value.
     */
    @Query("SELECT * FROM ${DatabaseStrings.CONTROL_TABLE_NAME} WHERE phone=:controlPhone")
    suspend fun getSelectedConrol(controlPhone: String): CgsmDevice?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addControl(device: CgsmDevice)

    /**
     * Update changes only a row that already exists with the same primary key. REPLACE applies
     * only when the update breaks a constraint.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateControl(device: CgsmDevice)

    @Delete
    suspend fun deleteControl(device: CgsmDevice)

    /**
     * Deletes by phone value, so the caller does not need a loaded entity.
     */
    @Query("DELETE FROM ${DatabaseStrings.CONTROL_TABLE_NAME} WHERE phone=:phoneNumber")
    suspend fun deleteControl(phoneNumber: String)

    @Query("DELETE FROM ${DatabaseStrings.CONTROL_TABLE_NAME}")
    suspend fun deleteAllControls()
}
