/*
 * Routes each settings or command request for a receiver to one of two DAOs, chosen per call by
 * manualMode. ControlDao takes the device's phone number and password, and ManualDao takes only
 * the password. The payloads are fixed command strings or the toMessage() text of the UI models.
 * It also exposes DAO flows for device details, confirmations, subscriber data and pending manual
 * text, plus synchronisation state and step flows that run upstream on Dispatchers.IO. Instances
 * come from injection or from getInstance.
 */
package pl.calrolor.controlgsm.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import pl.calrolor.controlgsm.data.db.dao.ControlDao
import pl.calrolor.controlgsm.data.db.dao.ManualDao
import pl.calrolor.controlgsm.ui.model.ControlAutoaddUi
import pl.calrolor.controlgsm.ui.model.ControlGlobalUi
import pl.calrolor.controlgsm.ui.model.ControlInputUi
import pl.calrolor.controlgsm.ui.model.ControlOutputUi
import pl.calrolor.controlgsm.ui.model.ControlSubscriberUi

@Singleton
class ControlRepository @Inject constructor(
    private val controlDao: ControlDao,
    private val manualDao: ManualDao
) {

    companion object {
        /**
         * Volatile makes a write done inside the lock visible to threads that read INSTANCE
         * without locking.
         */
        @Volatile
        private var INSTANCE: ControlRepository? = null

        /**
         * Double-checked locking. The unlocked read skips the monitor once INSTANCE is set, and
         * the second read inside synchronized stops two threads that both saw null from each
         * building an instance. Later calls ignore their arguments and return the first instance.
         */
        fun getInstance(controlDao: ControlDao, manualDao: ManualDao): ControlRepository =
            INSTANCE
                ?: synchronized(this) {
                    INSTANCE
                        ?: ControlRepository(controlDao, manualDao).also { INSTANCE = it }
                }
    }

    /**
     * Every flow here is taken from its DAO once, when the repository is constructed.
     */
    val deviceData: Flow<Map<String, String>> = controlDao.getControlDetails()

    val confirmData: Flow<Map<String, String>> = controlDao.getConfirmDetails()

    val manualData: Flow<Map<String, String>> = manualDao.getControlDetails()

    /**
     * Subscriber data is exposed separately for each DAO: one flow for the number-based path and
     * one for the manual path.
     */
    val subscriberData: Flow<Map<String, String>> = controlDao.getSubscriberData()
    val subscriberManualData: Flow<Map<String, String>> = manualDao.getSubscriberData()

        val toSendData: Flow<String> = manualDao.getDataToSend()
    /**
     * This starts as the same ControlDao object, but reassigning it does not change the controlDao
     * that the methods below use.
     */
    var smsListener: ControlDao = controlDao

    /**
     * Forwarded only to ControlDao, with no manual-mode branch.
     */
    fun setMessageSlot(slot: Int) {
        controlDao.setSlot(slot)
    }

    fun requestForSettings(number: String, pass: String) {
        controlDao.sendSynchroRequest(number, pass)
    }

    /**
     * flowOn(Dispatchers.IO) runs the DAO flow's upstream on the IO dispatcher, while values still
     * arrive in the collector's context.
     */
    suspend fun getSynchroState(): Flow<Boolean> {
        return controlDao.getSynchroState()
            .flowOn(Dispatchers.IO)
    }

    suspend fun getSynchroStep(): Flow<Int> {
        return controlDao.getSynchroStep()
            .flowOn(Dispatchers.IO)
    }

    /**
     * This pattern is shared by the send methods: in manual mode the number argument is ignored,
     * and ManualDao gets only the message text and password.
     */
    fun sendGlobalSettings(settings: ControlGlobalUi, number: String, pass: String, manualMode: Boolean) {
        if (!manualMode) controlDao.sendRequest(settings.toMessage(), number, pass)
        else manualDao.sendRequest(settings.toMessage(), pass)
    }

    fun sendOutputSettings(settings: ControlOutputUi, number: String, pass: String, manualMode: Boolean) {
        if (!manualMode) controlDao.sendRequest(settings.toMessage(), number, pass)
        else manualDao.sendRequest(settings.toMessage(), pass)
    }

    fun sendInputSettings(settings: ControlInputUi, number: String, pass: String, manualMode: Boolean) {
        if (!manualMode) controlDao.sendRequest(settings.toMessage(), number, pass)
        else manualDao.sendRequest(settings.toMessage(), pass)
    }

    fun sendRestoreFactorySettingsRequest(number: String, pass: String, manualMode: Boolean) {
        if (!manualMode) controlDao.sendRequest("format=0417", number, pass)
        else manualDao.sendRequest("format=0417", pass)
    }

    fun sendRemoveSubscribersRequest(number: String, pass: String, manualMode: Boolean) {
        if (!manualMode) controlDao.sendRequest("delall", number, pass)
        else manualDao.sendRequest("delall", pass)
    }

    fun sendAutoAddSettings(settings: ControlAutoaddUi, number: String, pass: String, manualMode: Boolean) {
        if (!manualMode) controlDao.sendRequest(settings.toMessage(), number, pass)
        else manualDao.sendRequest(settings.toMessage(), pass)
    }

    fun sendSubscriberSettings(subscriber: ControlSubscriberUi, number: String, pass: String, manualMode: Boolean) {
        if (!manualMode) controlDao.sendRequest(subscriber.toMessage(), number, pass)
        else manualDao.sendRequest(subscriber.toMessage(), pass)
    }

    /**
     * On the number-based path this uses the dedicated sendSubscriberRequest, while manual mode
     * builds the get=<subscriber> text itself.
     */
    fun sendSubscriberSettingsRequest(subscriberNumber: String, number: String, pass: String, manualMode: Boolean) {
        if (!manualMode) controlDao.sendSubscriberRequest(subscriberNumber, number, pass)
        else manualDao.sendRequest("get=$subscriberNumber", pass)
    }

    fun sendRemoveSubscriberRequest(subscriberNumber: String, number: String, pass: String, manualMode: Boolean) {
        if (!manualMode) controlDao.sendRequest("del=$subscriberNumber", number, pass)
        else manualDao.sendRequest("del=$subscriberNumber", pass)
    }

    /**
     * Channel triggers pass no password on either path.
     */
    fun sendChannelTriggerRequest(state: Boolean, channel: Int, number: String, manualMode: Boolean) {
        if (!manualMode) controlDao.sendChannelRequest(state, channel, number)
        else manualDao.sendChannelRequest(state, channel)
    }

    /**
     * Forwarded only to ControlDao, with no manual-mode branch.
     */
    fun resetSynchroRequest() {
        controlDao.resetSynchro()
    }

    /**
     * Status requests also pass no password, and in manual mode they pass no arguments at all.
     */
    fun sendStatusRequest(number: String, manualMode: Boolean) {
        if (!manualMode) controlDao.sendStatusRequest(number)
        else manualDao.sendStatusRequest()
    }

    /**
     * The number-based path goes through sendGetRequest rather than sendRequest, though both carry
     * the plain get command.
     */
    fun sendGetRequest(number: String, pass: String, manualMode: Boolean) {
        if (!manualMode) controlDao.sendGetRequest("get", number, pass)
        else manualDao.sendRequest("get", pass)
    }

    fun sendUpdateFirmwareRequest(number: String, pass: String, manualMode: Boolean) {
        if (!manualMode) controlDao.sendRequest("QFUPDATE", number, pass)
        else manualDao.sendRequest("QFUPDATE", pass)
    }

    /**
     * For example, apn internet with an empty user and password yields setapn="internet","","".
     */
    fun sendSetApnRequest(number: String, pass: String, manualMode: Boolean,
                          apn: String, user: String, passw: String) {
        if (!manualMode) controlDao.sendRequest("setapn=\"$apn\",\"$user\",\"$passw\"",
            number, pass)
        else manualDao.sendRequest(
            "setapn=\"$apn\",\"$user\",\"$passw\"", pass)
    }

    fun sendRestartReceiverRequest(number: String, pass: String, manualMode: Boolean) {
        if (!manualMode) controlDao.sendRequest("restart", number, pass)
        else manualDao.sendRequest("restart", pass)
    }

    //region Manual ControlRequests
    fun loadMessageManually(message: String) {
        // These three methods go only to ManualDao and have no number-based counterpart.
        manualDao.loadDetails(message)
    }

    fun loadSubscriberMessageManually(message: String) {
        manualDao.loadSubscriber(message)
    }

    /**
     * This uses the ManualDao.sendRequest overload that takes a request id instead of message
     * text.
     */
    fun sendManualRequest(reqId: Int, pass: String) {
        manualDao.sendRequest(reqId, pass)
    }
    //endregion
}
