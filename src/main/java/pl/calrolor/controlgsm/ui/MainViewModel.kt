/*
 * Keeps the list of GSM control devices for the screen and passes edits through to the repository.
 * A coroutine collects the repository flow and sends each mapped snapshot either to controlsList
 * or, while a filter is on, to controlsBackup. filterControls toggles between a filtered view and
 * the full list, which it keeps in the backup. Callers must set newDeviceMode, changePhoneNumber
 * and oldPhoneNumber before addControlToList, because those flags pick insert, update or
 * delete-then-insert. importOldDatabaseDevices copies devices from the older contact store once,
 * blocking the caller.
 */
package pl.calrolor.controlgsm.ui

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import pl.calrolor.controlgsm.data.db.entity.CgsmDevice
import pl.calrolor.controlgsm.data.mapper.CgsmDeviceMapper
import pl.calrolor.controlgsm.data.repository.CgsmRepository
import pl.calrolor.controlgsm.data.repository.ContactGsmRepository
import pl.calrolor.controlgsm.ui.model.CgsmDeviceUi

@HiltViewModel
class MainViewModel @Inject constructor(

        private val controlsRepo: CgsmRepository,
        private val cgsmMapper: CgsmDeviceMapper,
        private val contactGsmRepo: ContactGsmRepository

): ViewModel() {

    /**
     * The list the screen shows; while filtering it holds only the matches.
     */
    var controlsList = MutableLiveData<MutableList<CgsmDeviceUi>>()
    /**
     * The full list kept while a filter is on, so that clearing the filter can restore it.
     */
    var controlsBackup = MutableLiveData<MutableList<CgsmDeviceUi>>()

    var filterMode = MutableLiveData<Boolean>(false)
    var filterText = MutableLiveData<String>("")

    var versionChecked = MutableLiveData<Boolean>(false)
    var availableAppVersion =  MutableLiveData<Double>(0.0)
    var doNotShowInfoForVersion = MutableLiveData<Double>(0.0)

    var userPhoneNumber = MutableLiveData<String>("")

    var selectedControl =   MutableLiveData<CgsmDeviceUi>(null)
    /**
     * Edit-mode flags that addControlToList reads; they are set from outside before it is called.
     */
    var newDeviceMode = false
    var changePhoneNumber = false
    var oldPhoneNumber = ""

    init {
        // The non-null assertions on controlsBackup in filterControls depend on this list existing
        // before anything is collected.
        controlsBackup.value = ArrayList()
        getControlsList()
    }

////////////////////////////////////////////////////////////////////////////////////////////////

    fun getControlsList() {
        viewModelScope.launch {
            // Collection lasts as long as viewModelScope, so every database change is mapped again
            // into UI models.
            controlsRepo.allControls.collect {
                // While a filter is active, fresh data goes to the backup list only
                if (filterMode.value == false) controlsList.value = cgsmMapper.toUiCgsmDeviceList(
                    it
                ).toMutableList()
                else controlsBackup.value = cgsmMapper.toUiCgsmDeviceList(
                    it
                ).toMutableList()
            }
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////

    fun addControlToList(controlDevice: CgsmDeviceUi) {
        viewModelScope.launch {
            if (newDeviceMode) {
                controlsRepo.insert(cgsmMapper.toEntityCgsmDevice(controlDevice))
            } else {
                // Jezeli zmiana numeru to usun to co bylo stare, dopisz nowe
                if (!changePhoneNumber) {
                    controlsRepo.update(cgsmMapper.toEntityCgsmDevice(controlDevice))
                } else {
                    // When the phone number changed, the record stored under oldPhoneNumber is
                    // removed and the edited device is inserted as a new one instead of being
                    // updated.
                    controlsRepo.delete(oldPhoneNumber)
                    controlsRepo.insert(cgsmMapper.toEntityCgsmDevice(controlDevice))
                }
            }
        }
    }

    fun deleteControlFromList(controlDevice: CgsmDeviceUi) {
        viewModelScope.launch {
            controlsRepo.delete(cgsmMapper.toEntityCgsmDevice(controlDevice))
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////

    fun filterControls(searchText: String) {
        var templist = mutableListOf<CgsmDeviceUi>()

        // Each call flips the mode, so a call while filtering clears the filter and searchText is
        // ignored.
        if (filterMode.value == false) {
            filterMode.value = true
            filterText.value = searchText

            // Takes a snapshot of the visible list before it is cleared and replaced by the
            // matches.
            controlsBackup.value!!.clear()
            controlsList.value?.forEach {
                controlsBackup.value!!.add(it)
            }

            controlsList.value?.clear()
            controlsBackup.value!!.forEach {
                // Name, description and location are compared without regard to case, and phone as
                // a plain substring. For example, "brama" matches the name "Brama wjazdowa". An
                // empty searchText matches every device.
                if (it.name.lowercase().contains(searchText.lowercase())
                    || it.phone.contains(searchText)
                    || it.description.lowercase().contains(searchText.lowercase())
                    || it.locationDesc.lowercase().contains(searchText.lowercase())) {
                    templist.add(it)
                }
            }
            // postValue delivers the list later on the main thread, so until then
            // controlsList.value reads as the cleared list.
            controlsList.postValue(templist)
        } else {
            filterMode.value = false
            filterText.value = ""

            controlsList.value?.clear()
            // The backup also holds any data collected while the filter was on.
            controlsBackup.value?.let { f_controlsBackup ->
                f_controlsBackup.forEach { f_control ->
                    templist.add(f_control)
                }
            }
            controlsList.postValue(templist)
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////

    fun importOldDatabaseDevices(): Boolean {

        var f_result = false

        // runBlocking holds the calling thread until the whole import has finished.
        runBlocking {
            try {
                val date = SimpleDateFormat("dd.MM.yyyy HH:mm").format(Calendar.getInstance().time)
                // first() reads one snapshot of the old store instead of collecting it.
                contactGsmRepo.allContactsGsm.first().let {
                    it.forEach {
                        val f_device = CgsmDevice(
                            it.deviceNumber ?: "", it.deviceName ?: "",
                            "", it.deviceId ?: "", "",
                            "", date
                        )
                        // Duplicates are checked only against the currently visible controlsList.
                        if (controlsList.value?.firstOrNull { it.phone == f_device.phoneNumber } == null) {
                            controlsRepo.insert(f_device)
                        }
                        f_result = true
                    }
                }
                // The result is true whenever no exception occurs, even when the old store is
                // empty.
                f_result = true
            } catch (e: Exception) {
                val message = e.message ?: "Niezidentyfikowany błąd podczas importu starej bazy"
                Log.e("CGSM", message)
            }
        }
        return f_result
    }
}
