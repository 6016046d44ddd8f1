/*
 * Mirrors the control repository's data flows into LiveData for a device details screen, and turns
 * user actions into requests sent through ControlRepository. The init block starts one collector
 * coroutine per flow in viewModelScope; each keeps running until the ViewModel is cleared. Most
 * request methods read deviceNumber, userPassword and manualMode with !!, so the screen must fill
 * them before calling. A pending admin password change is shared state: some actions set
 * newAdminPassword and updateAdminPassword, and later either the confirmation collector or
 * basicConfirmation writes it to the stored control entry and to userPassword.
 */
package pl.calrolor.controlgsm.ui

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.calrolor.controlgsm.data.repository.CgsmRepository
import pl.calrolor.controlgsm.data.repository.ControlRepository
import pl.calrolor.controlgsm.ui.helpers.SubscrOperationMode
import pl.calrolor.controlgsm.ui.model.ControlAutoaddUi
import pl.calrolor.controlgsm.ui.model.ControlGlobalUi
import pl.calrolor.controlgsm.ui.model.ControlInputUi
import pl.calrolor.controlgsm.ui.model.ControlOutputUi
import pl.calrolor.controlgsm.ui.model.ControlSubscriberUi

@HiltViewModel
class DetailsViewModel @Inject constructor(private val controlRepo: ControlRepository, internal val cgsmRepo: CgsmRepository):
    ViewModel() {

    /**
     * Exposes the same ControlRepository instance that the private controlRepo holds.
     */
    val repo: ControlRepository = controlRepo


    /**
     * Filled by both the SMS and the manual collectors, so it holds whichever map was emitted
     * last.
     */
    var deviceSettings = MutableLiveData<Map<String, String>>()
    /**
     * Like deviceSettings, fed by two collectors, here through postValue, so the last posted map
     * wins.
     */
    var subscriberSettings = MutableLiveData<Map<String, String>>()
    var confirmStatus = MutableLiveData<Map<String, String>>()
    var dataToSend = MutableLiveData<String>("")

    var showSendDialog = MutableLiveData<Boolean>(true)
    var hideBottomRationaleLink = MutableLiveData<Boolean>(false)

    var slotForMessage = MutableLiveData<Int>(0)

    var userPhoneNumber = MutableLiveData<String>("")
    var deviceNumber = MutableLiveData<String>("")
    /**
     * Stays -1 until the first synchro state arrives, then becomes 0 when done and 1 otherwise; a
     * value of 1 blocks requestForSettingsFromDevice and requestGetCommand.
     */
    var waitingForData = MutableLiveData<Int>(-1)
    var manualMode = MutableLiveData<Boolean>(false)
    var settingsStep = MutableLiveData<Int>(-1)
    var userPassword = MutableLiveData<String>("")
    /**
     * Starts at -1; this class sets 1 when settings are requested in manual mode and 2 when a
     * modify read hits an unknown number.
     */
    var callbackId = MutableLiveData<Int>(-1)
    var subscriberMode = MutableLiveData<SubscrOperationMode>(SubscrOperationMode.NONE)
    var subscriberNumber = MutableLiveData<String>("")
    val subscribersNumbersList = MutableLiveData<List<String>>(arrayListOf())
    var newAdminPassword = MutableLiveData("")

    /**
     * Marks a password change that waits for confirmation; collectConfirmStatus or
     * basicConfirmation clears it.
     */
    var updateAdminPassword = MutableLiveData(false)

    var stopCh1 = MutableLiveData(false)
    var stopCh2 = MutableLiveData(false)
    var stopCh3 = MutableLiveData(false)
    var stopCh4 = MutableLiveData(false)

    /**
     * Each call below launches its own collector, so they all run side by side and their order
     * does not decide which emission lands first.
     */
    init {
        getSettingsFromSms()
        getSettingsFromManual()
        collectConfirmStatus()
        getToSendData()
        getSynchroState()
        getSynchroStep()
        collectSubscriberSettings()
        getSubscriberSettingManual()
    }

    /**
     * Keeps the local slot and the repository's message slot equal.
     */
    fun setMessageId(slot:Int)
    {
        slotForMessage.value=slot
        controlRepo.setMessageSlot(slot)
    }
    fun getSettingsFromSms()
    {
        //(1)viewModelScope.launch
        //内部启动一个协程，生命周期在 ViewModel 销毁时自动取消
        viewModelScope.launch {
            //(2)repo.getDeviceData():Flow<Map<String, String>>
            //使用 .collect 收集数据，每收到一个 `devSettings` 就更新本地 LiveData。
            controlRepo.deviceData.collect{devSettings ->
                deviceSettings.value = devSettings
            }
        }
    }
    fun collectConfirmStatus()
    {
        viewModelScope.launch {
            controlRepo.confirmData.collect{status ->
                confirmStatus.value = status
                // A modify read for a number the controller does not know: callbackId 2 turns the
                // subscriber screen into adding that number.
                if (subscriberMode.value == SubscrOperationMode.MOD && status["Confirm"]?.contains("DOES NOT EXIST") == true)
                    callbackId.value = 2
                // Only acts while a password change is pending; other confirmations just update
                // confirmStatus.
                if(updateAdminPassword.value == true)
                {
                    if(status.containsKey("Confirm"))
                    {
                        // The flag is cleared by any Confirm text without WAITING, including one
                        // that matches none of the phrases below, so such a reply drops the
                        // pending password without saving it.
                        if (status["Confirm"]?.contains("WAITING") == false)
                            updateAdminPassword.value = false
                        // Only a successful add, modify, clearing of the subscribers or factory
                        // reset, or a NO_CONFIRMATION reply, writes newAdminPassword into the stored
                        // control entry and into userPassword, so later requests use the new password.
                        if (((status["Confirm"]?.contains("SUCCESSFULLY ADDED")) ?: false) or
                            ((status["Confirm"]?.contains("SUCCESSFULLY MODIFIED")) ?: false) or
                            ((status["Confirm"]?.contains("ALL SUBSCRIBERS DELETED")) ?: false) or
                            ((status["Confirm"]?.contains("DATA CLEANED")) ?: false) or
                            (status["Confirm"] == "NO_CONFIRMATION")
                        ) {
                            Log.i("mcn", "Aktualizacja hasła admina")
                            //更新app本身密码部分
                            val deviceNum = deviceNumber.value
                            Log.i("mcn", "Próba zapisu do bazy. Numer odbiornika: " +deviceNum)
                            // deviceNumber must be set or !! throws inside the collector; if no
                            // stored entry matches, nothing is saved even though the flag may
                            // already be cleared.
                            cgsmRepo.getControl(deviceNumber.value!!)?.let { dev ->
                                dev.password = newAdminPassword.value ?: "admin"
                                cgsmRepo.update(dev)
                                userPassword.value = dev.password
                            }
                            Log.i("mcn", "Teoretycznie zapisano")
                        }
                    }
                }
            }
        }
    }

    fun getSettingsFromManual()
    {
        viewModelScope.launch {
            controlRepo.manualData.collect{devSettings ->
                deviceSettings.value = devSettings

            }
        }
    }


    fun getToSendData()
    {
        viewModelScope.launch {
            controlRepo.toSendData.collect{data ->
                dataToSend.value = data

            }
        }
    }

    fun getSynchroState()
    {
        viewModelScope.launch {
            // Maps true to 0 and false to 1; postValue makes the change visible on the main thread
            // later, not at once.
            controlRepo.getSynchroState().collect{ done ->
                if(done) waitingForData.postValue(0)
                else waitingForData.postValue(1)
            }
        }
    }

    fun getSynchroStep()
    {
        viewModelScope.launch {
            // Forwards each synchronisation step number unchanged.
            controlRepo.getSynchroStep().collect{ step ->
                settingsStep.postValue(step)
            }
        }
    }
    fun collectSubscriberSettings()
    {
        viewModelScope.launch {
            controlRepo.subscriberData.collect{ settings ->
                subscriberSettings.postValue(settings)
            }
        }
    }
    fun getSubscriberSettingManual()
    {
        viewModelScope.launch {
            controlRepo.subscriberManualData.collect{ settings ->
                subscriberSettings.postValue(settings)
            }
        }
    }






    /**
     * In SMS mode, sends a settings request unless a synchronisation is in progress. In manual
     * mode, nothing is sent and callbackId 1 is set for the screen to react to.
     */
    fun requestForSettingsFromDevice()
    {
        if(manualMode.value==false) {
            if(waitingForData.value!=1) {
                controlRepo.requestForSettings(deviceNumber.value!!, userPassword.value!!)
            }
        }
        else
        {
            callbackId.value = 1
        }
    }
    fun requestGetCommand()
    {
        // Skipped while waitingForData is 1; manualMode is passed on so the repository picks the
        // transport.
        if(waitingForData.value!=1)
            controlRepo.sendGetRequest(deviceNumber.value!!,userPassword.value!!, manualMode.value!!)
    }
    fun manualRequestForSettingsFromDevice(id:Int)
    {
        // Needs only the password; the id is passed to the repository as given.
        controlRepo.sendManualRequest(id, userPassword.value!!)
    }
    fun updateGlobalSettings(settings: ControlGlobalUi)
    {
        controlRepo.sendGlobalSettings(
            settings,
            deviceNumber.value!!,
            userPassword.value!!,
            manualMode.value!!
        )
    }
    fun updateOutputsSettings(outputs: ControlOutputUi)
    {
        controlRepo.sendOutputSettings(outputs, deviceNumber.value!!,
            userPassword.value!!,
            manualMode.value!!)
    }
    fun updateInputsSettings(inputs: ControlInputUi)
    {
        controlRepo.sendInputSettings(inputs, deviceNumber.value!!,
            userPassword.value!!,
            manualMode.value!!)
    }
    /**
     * The password is preset to "admin" before sending, so once a listed confirmation arrives, the
     * stored entry and userPassword switch to it.
     */
    fun restoreFactorySettings()
    {
        //预先修改newAdminPassword
        newAdminPassword.value="admin"
        updateAdminPassword.value=true
        controlRepo.sendRestoreFactorySettingsRequest(deviceNumber.value!!,
            userPassword.value!!,
            manualMode.value!!)
    }
    /**
     * Sends with the current password; no password change is recorded.
     */
    fun restartReceiver()
    {
        controlRepo.sendRestartReceiverRequest(deviceNumber.value!!,
            userPassword.value!!, manualMode.value!!)
    }
    fun setApn(apn:String, user:String, password:String)
    {
        controlRepo.sendSetApnRequest(deviceNumber.value!!, userPassword.value!!, manualMode.value!!, apn, user, password )
    }
    fun updateFirmware()
    {
        controlRepo.sendUpdateFirmwareRequest(deviceNumber.value!!, userPassword.value!!, manualMode.value!!)
    }
    /**
     * Same preset as restoreFactorySettings; clearing all subscribers is one of the confirmations
     * that saves it.
     */
    fun removeSubscribers()
    {
        // 预设修改
        newAdminPassword.value="admin"
        updateAdminPassword.value=true
        controlRepo.sendRemoveSubscribersRequest(deviceNumber.value!!, userPassword.value!!, manualMode.value!!)
    }

    fun updateAutoAddSettings(autoadd: ControlAutoaddUi)
    {
        controlRepo.sendAutoAddSettings(autoadd, deviceNumber.value!!,
            userPassword.value!!,
            manualMode.value!!)
    }
    /**
     * Records the new admin password only when exactly one number is edited and it equals
     * userPhoneNumber. For example, for ["123"] while userPhoneNumber is "123", the password is
     * marked pending; with two numbers or another number, the request is sent without any change.
     */
    fun updateSubscriberSettings(subscribers: ControlSubscriberUi)
    {
        // 修改的是当前用户自己的号码时，记下新的 admin 密码，等待确认后保存
        if(subscribers.phoneNumbers.size==1)
        {
            Log.i("mcn", "User phone number: " + userPhoneNumber.value + " Mod phone numer: " + subscribers.phoneNumbers[0])
            if(subscribers.phoneNumbers[0] == userPhoneNumber.value) {
                Log.i("mcn", "Aktualizacja hasła")
                newAdminPassword.value = subscribers.adminPassword
                updateAdminPassword.value=true
            }
        }
        controlRepo.sendSubscriberSettings(
            subscribers,
            deviceNumber.value!!,
            userPassword.value!!,
            manualMode.value!!
        )
    }
    /**
     * An empty phone number sends nothing.
     */
    fun requestForSubscriber(phoneNumber:String)
    {
        if(phoneNumber.length>0)
        controlRepo.sendSubscriberSettingsRequest(phoneNumber, deviceNumber.value!!,
            userPassword.value!!,
            manualMode.value!!)
    }
    fun removeSubscriber(subscriberNumber:String)
    {
        // An empty number is ignored here too.
        if(subscriberNumber.length>0)
            controlRepo.sendRemoveSubscriberRequest(subscriberNumber, deviceNumber.value!!,
                userPassword.value!!,
                manualMode.value!!)
    }

    /**
     * Passes state before chNum and sends no password, unlike the settings requests.
     */
    fun triggerChannel(chNum:Int, state:Boolean)
    {
        controlRepo.sendChannelTriggerRequest(state,chNum, deviceNumber.value!!, manualMode.value!!)
    }
    /**
     * Returns -1 when no settings have arrived. For channel 1 or 2 it returns the parsed TimeC1 or
     * TimeC2 value, or 0 when the key is missing or not an integer. Any other channel gives 0.
     * Example: with {"TimeC1":"15"}, channel 1 gives 15, channel 2 gives 0, and "15s" in TimeC1
     * gives 0 because toInt throws and the catch falls through.
     */
    fun getActivationTime(chNum:Int):Int
    {
        if(deviceSettings.value!=null)
        {
            if(chNum==1) {
                if(deviceSettings.value!!.containsKey("TimeC1"))
                {
                    try {
                        return deviceSettings.value!!["TimeC1"]!!.toInt()
                    }catch (_: Exception)
                    {

                    }
                }
            }else if(chNum==2)
            {
                if(deviceSettings.value!!.containsKey("TimeC2"))
                {
                    try {
                        return deviceSettings.value!!["TimeC2"]!!.toInt()
                    }catch (_: Exception)
                    {

                    }
                }
            }
            return 0
        }
        return -1
    }
    fun resetSynchronization()
    {
        // Passes the request on with no device number or password.
        controlRepo.resetSynchroRequest()
    }

    fun requestForStatus()
    {
        // Sends no password, only the device number and mode.
        controlRepo.sendStatusRequest(deviceNumber.value!!, manualMode.value!!)
    }
    fun loadManualMessage(mess:String)
    {
        controlRepo.loadMessageManually(mess)
    }
    fun loadSubscriberManualMessage(mess:String)
    {
        controlRepo.loadSubscriberMessageManually(mess)
    }
    fun basicConfirmation()
    {
        // Saves the pending password without looking at any Confirm text; the flag is cleared
        // before the coroutine starts, so a second call finds nothing pending and does not save
        // twice.
        if(updateAdminPassword.value==true)
        {
            updateAdminPassword.value=false
            viewModelScope.launch {
                // deviceNumber.value!! is read inside the coroutine, so it must still be set when
                // the coroutine runs.
                cgsmRepo.getControl(deviceNumber.value!!)?.let { dev ->
                    dev.password = newAdminPassword.value ?: "admin"
                    cgsmRepo.update(dev)
                    userPassword.value = dev.password
                }
            }
        }
    }
}
