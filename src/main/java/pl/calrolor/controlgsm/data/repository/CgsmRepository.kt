/*
 * Wraps CgsmDao for stored device records. The list of all devices comes straight from the DAO as
 * a Flow, and insert, delete (by entity or by phone number), update and lookup by number are
 * passed through as suspend calls, so callers need a coroutine.
 */
package pl.calrolor.controlgsm.data.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pl.calrolor.controlgsm.data.db.dao.CgsmDao
import pl.calrolor.controlgsm.data.db.entity.CgsmDevice

class CgsmRepository @Inject constructor(private val cgsmDao: CgsmDao) {
    val allControls : Flow<List<CgsmDevice>> = cgsmDao.getAllControls()

    suspend fun insert(controlDevice: CgsmDevice) {
        cgsmDao.addControl(controlDevice)
    }

    suspend fun delete(controlDevice: CgsmDevice){
        cgsmDao.deleteControl(controlDevice)
    }

    suspend fun delete(phoneNumber: String) {
        cgsmDao.deleteControl(phoneNumber)
    }

    suspend fun update(controlDevice: CgsmDevice) {
        cgsmDao.updateControl(controlDevice)
    }

    /**
     * The result is nullable, so callers must handle a number that has no matching record.
     */
    suspend fun getControl(number:String): CgsmDevice? {
        return cgsmDao.getSelectedConrol(number)
    }
}
