/*
 * Converts devices between the Room entity and the UI model, copying fields one by one, either for
 * a single device or for a whole list.
 */
package pl.calrolor.controlgsm.data.mapper

import javax.inject.Inject
import pl.calrolor.controlgsm.data.db.entity.CgsmDevice
import pl.calrolor.controlgsm.ui.model.CgsmDeviceUi

class CgsmDeviceMapper @Inject constructor(){

    /**
     * Arguments are positional, with name first here but phone first in toEntityCgsmDevice, so
     * each call must follow its constructor's parameter order. The last argument is always false
     * and never comes from the entity.
     */
    fun toUiCgsmDevice(entityDevice:CgsmDevice): CgsmDeviceUi{
        return CgsmDeviceUi(entityDevice.name,
            entityDevice.phoneNumber,
            entityDevice.password,
            entityDevice.description,
            entityDevice.location,
            entityDevice.locationDescription,
            entityDevice.creationDate,
            false
        )
    }

    /**
     * The result keeps the input order, and an empty input gives an empty list.
     */
    fun toUiCgsmDeviceList(entityList:List<CgsmDevice>): List<CgsmDeviceUi>{
        val uiCgsmDeviceList = mutableListOf<CgsmDeviceUi>()
        entityList.map{ uiCgsmDeviceList.add(toUiCgsmDevice(it)) }
        return uiCgsmDeviceList
    }

    /**
     * The UI model's final flag has no entity field, so a UI-to-entity-to-UI round trip resets it
     * to false.
     */
    fun toEntityCgsmDevice(uiCgsmDevice:CgsmDeviceUi): CgsmDevice{
        return  CgsmDevice(uiCgsmDevice.phone,
            uiCgsmDevice.name,
            uiCgsmDevice.description,
            uiCgsmDevice.password,
            uiCgsmDevice.location,
            uiCgsmDevice.locationDesc,
            uiCgsmDevice.creationDate)
    }

    fun toEntityCgsmDeviceList(uiList: List<CgsmDeviceUi>): List<CgsmDevice> {
        val entityList = mutableListOf<CgsmDevice>()
        uiList.map {entityList.add(toEntityCgsmDevice(it))}
        return entityList
    }
}
