/*
 * Exposes the contact device list from ContactGsmDao as a Flow and offers one suspend delete()
 * that calls the DAO's deleteAllControls.
 */
package pl.calrolor.controlgsm.data.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pl.calrolor.controlgsm.data.db.dao.ContactGsmDao
import pl.calrolor.controlgsm.data.db.entity.ContactDevice

class ContactGsmRepository @Inject constructor(private val contactGsmDao: ContactGsmDao) {
    val allContactsGsm: Flow<List<ContactDevice>> = contactGsmDao.getAllControls()

    suspend fun delete() {
        contactGsmDao.deleteAllControls()
    }
}
