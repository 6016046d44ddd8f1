/*
 * Keeps in-memory state for a device controlled over SMS: it sends commands through SmsManager,
 * and onSmsReceived parses each reply into three string maps. A full synchronisation runs steps 1
 * to 4, sending get, getnames, getauto and status, and each reply advances the step and sends the
 * next request. Results reach callers through flows that poll ready flags every 10 ms, emit the
 * current map or value and clear the flag. Mode flags read from replies (Silent, UserNotify, Vips)
 * decide whether a command waits for a confirmation and whether the status step runs.
 */
package pl.calrolor.controlgsm.data.db.dao

import android.telephony.SmsManager
import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.calrolor.controlgsm.data.utils.SmsBroadcastReceiver

/**
 * All fields are plain vars, written by the SMS callback and the send methods and read by the
 * polling flows.
 */
class ControlDao @Inject constructor() : SmsBroadcastReceiver.SmsListener {
    /**
     * Device settings parsed from replies; sendChannelRequest reads the SmsPass, TimeC1 and TimeC2
     * entries from here.
     */
    private val controlData = mutableMapOf<String, String>()
    private val subscriberData = mutableMapOf<String, String>()
    /**
     * Only ever holds the single key "Confirm", set by loadConfirm.
     */
    private val confirmData = mutableMapOf<String, String>()

    /**
     * Each ready flag is set when its value changes and cleared by the matching flow when it
     * emits.
     */
    private var dataReady = false
    private var doneReady = false
    private var stepReady = false
    private var confirmReady = false
    private var subDataReady = false
    /**
     * When set, the next received SMS ends the current request and resets the step to 0.
     */
    private var setSynchro = false
    private var noAdmins = false

    private var synchroDone = false
    private var synchroInProgress = false
    /**
     * Values seen here: 1 to 4 are synchronisation stages, 10 is a command or get request, 11 a
     * subscriber query, 12 a status query, 13 a send failure, 14 a skipped status and 0 done.
     */
    private var synchroStep = 0
    private var confirmExpected = false
    private var subscriberExpected = false
    private var silentMode = false
    /**
     * Holds the last command text from sendRequest, parsed with "," as the delimiter once its
     * reply confirms it.
     */
    private var temporaryData: String
    private var notifyAndStatusMode: Boolean = false
    private var adminPassword: String
    private var phoneNumber: String

    /**
     * A value of 0 or less makes sendDataToDevice use the default SMS subscription.
     */
    var slotId: Int = 0

    init {
        synchroDone = false
        synchroInProgress = false
        synchroStep = 0
        confirmExpected = false
        subscriberExpected = false
        phoneNumber = ""
        adminPassword = ""
        temporaryData = ""
        silentMode = false
        // Starts true so the status step runs until a reply carries UserNotify=0.
        notifyAndStatusMode = true
        noAdmins = false
    }

    fun resetSynchro() {
        setSynchro = false
        synchroInProgress = false
        synchroDone = true
        doneReady = true
        synchroStep = 0
        stepReady = true
        // The flags are read before they are cleared below. After sendSubscriberRequest the
        // message is "No subscriber data available", after sendGetRequest "No data available", and
        // after sendRequest "No data confirmed".
        when {
            subscriberExpected -> loadConfirm("No subscriber data available")
            !confirmExpected -> loadConfirm("No data available")
            else -> loadConfirm("No data confirmed")
        }
        confirmExpected = false
        subscriberExpected = false
    }

    fun setSlot(slot: Int) {
        slotId = slot
    }

    /**
     * With no confirmation pending, the text is parsed as device data. Otherwise it is treated as
     * the reply to the last command.
     */
    override fun onSmsReceived(text: String) {
        Log.i("test", "Incomming message: ${text.length} chars")
        if (!confirmExpected) {
            // Firmware update notices are published as confirmations and are also passed to
            // loadDetails.
            if (text.startsWith("Update initialization") ||
                text.startsWith("Firmware update already started") ||
                text.startsWith("Update not available") ||
                text.startsWith("Update timeout") ||
                text.startsWith("Update completed successfully") ||
                text.startsWith("Download error") ||
                text.startsWith("Update error")
            ) {
                loadConfirm(text)
            }
            loadDetails(text, "\n")
        } else {
            // A successful reply applies the sent command's own key=value pairs. For example,
            // after sendRequest("TimeC1=5") a reply containing "OK" stores TimeC1 = "5".
            if (loadConfirm(text)) {
                loadDetails(temporaryData, ",")
            }
            // The flag is cleared after the first reply, so a subscriber is parsed from one SMS
            // only.
            if (subscriberExpected) {
                loadSubscriber(text, "\n")
            }
            subscriberExpected = false
            // A confirmation stays expected only while the text contains "or incoming SMS from
            // operator". loadConfirm does not publish such a text, so it counts as an intermediate
            // message.
            if (confirmData.containsKey("Confirm") && !confirmData["Confirm"]!!.contains("or incoming SMS from operator"))
                confirmExpected = false
        }
        if (setSynchro) {
            setSynchro = false
            synchroDone = true
            doneReady = true
            synchroStep = 0
            stepReady = true
        }
        // This check runs after the setSynchro block. When step 3 or 4 arms setSynchro, the next
        // reply ends synchronisation instead of advancing it: step 4 sends "status", and the
        // status reply then sets the step to 0 and marks it done.
        if (synchroInProgress) {
            synchroStep++
            stepReady = true
            sendSynchroRequest()
        }
    }

    private fun loadDetails(message: String, delimiter: String) {
        // Status reports carry values as "(key=value)" at the end of each line
        if (message.startsWith("Status:") || message.startsWith("#")) {
            // Any text starting with "#" takes this branch as well, not only status reports.
            for (line in message.split("\n"))
                if (line.contains("(") && line.contains("=") && line.contains(")")) {
                    // Only the last "(" group counts, and the closing ")" must be the final
                    // character. For example, "Out1 on (C1=1)" gives key "C1" and value "1"; a
                    // last group without "=" is skipped.
                    val data = line.substring(line.lastIndexOf("("))
                    if (data.contains("=")) controlData[data.substring(1, data.indexOf("="))] = data.substring(
                        data.indexOf("=") + 1,
                        data.length - 1
                    )
                }
        } else {
            // The delimiter is "\n" for SMS replies and "," for command text. Keys are not
            // trimmed. For example, Name="Gate" stores Name = Gate, and a quoted empty value
            // becomes "".
            for (data in message.split(delimiter)) {
                if (data.isNotEmpty() && data.contains("=")) {
                    val key = data.substring(0, data.indexOf("="))
                    var value = data.substring(data.indexOf("=") + 1).trim()
                    if (value.startsWith("\"") && value.endsWith("\""))
                        value = if (value.length > 2) value.substring(1, value.length - 1) else ""
                    controlData[key] = value
                }
            }
        }
        // The mode checks scan the whole raw text after each parse, command text included.
        checkForSilentMode(message)
        checkForUserNotificationAndStatus(message)
        checkForNoAdmins(message)
        dataReady = true
    }

    /**
     * Adds the number of comma-separated fields between "add=" and "vip" to the stored "Subscr."
     * count. Nothing changes unless both markers and the key exist, and a non-numeric count is
     * dropped by the catch.
     */
    private fun loadAddedSubscribersCount(message: String) {
        if (message.startsWith("add=")) {
            if (message.contains("vip=")) {
                val count =
                    message.substring(4, message.indexOf("vip")).split(',').size
                if (controlData.containsKey("Subscr.")) {
                    try {
                        var value = controlData["Subscr."]?.toInt() ?: 0
                        value += count
                        controlData["Subscr."] = value.toString()
                        dataReady = true
                    } catch (exception: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Always overwrites the stored confirmation. Returns true only for replies containing OK,
     * AUTOADD ON or AUTOADD OFF.
     */
    private fun loadConfirm(message: String): Boolean {
        confirmData["Confirm"] = message
        if (!message.contains("or incoming SMS from operator")) confirmReady = true
        return (message.contains("OK") ||
                message.contains("AUTOADD ON") ||
                message.contains("AUTOADD OFF"))
    }

    /**
     * Each reply replaces the previous subscriber completely.
     */
    private fun loadSubscriber(response: String, delimiter: String) {
        subscriberData.clear()
        for (data in response.split(delimiter)) {
            if (data.isNotEmpty() && data.contains("=")) {
                val key = data.substring(0, data.indexOf("="))
                var value = data.substring(data.indexOf("=") + 1).trim()
                if (value.startsWith("\"") && value.endsWith("\""))
                    value = if (value.length > 2) value.substring(1, value.length - 1) else ""
                subscriberData[key] = value
            }
        }
        subDataReady = true
    }

    /**
     * Each flow polls forever and emits the live mutable map, not a copy. Updates made between two
     * polls produce one emission, and collectors share one flag, so with two collectors only one
     * of them sees each update.
     */
    fun getControlDetails(): Flow<Map<String, String>> = flow {
        while (true) {
            if (dataReady) {
                dataReady = false
                emit(controlData)
            }
            delay(10)
        }
    }

    fun getSynchroState(): Flow<Boolean> = flow {
        while (true) {
            if (doneReady) {
                doneReady = false
                emit(synchroDone)
            }
            delay(10)
        }
    }

    fun getConfirmDetails(): Flow<Map<String, String>> = flow {
        while (true) {
            if (confirmReady) {
                confirmReady = false
                emit(confirmData)
            }
            delay(10)
        }
    }

    fun getSynchroStep(): Flow<Int> = flow {
        while (true) {
            if (stepReady) {
                stepReady = false
                emit(synchroStep)
            }
            delay(10)
        }
    }

    fun getSubscriberData(): Flow<Map<String, String>> = flow {
        while (true) {
            if (subDataReady) {
                subDataReady = false
                emit(subscriberData)
            }
            delay(10)
        }
    }

    /**
     * Starts a full synchronisation. It clears the maps and resets the mode flags to their
     * defaults before sending step 1.
     */
    fun sendSynchroRequest(number: String, pass: String) {
        phoneNumber = number
        adminPassword = pass
        synchroInProgress = true
        synchroStep = 1
        stepReady = true
        synchroDone = false
        doneReady = true
        controlData.clear()
        confirmData.clear()
        // Publishes the now empty confirmation map.
        confirmReady = true
        silentMode = false
        notifyAndStatusMode = true
        noAdmins = false
        sendSynchroRequest()
    }

    /**
     * Builds the request for the current step. Steps other than 1 to 4 send nothing.
     */
    private fun sendSynchroRequest() {
        var message = ""
        when (synchroStep) {
            1 -> message = "#" + adminPassword + ",get"
            2 -> message = "#" + adminPassword + ",getnames"
            3 -> {
                message = "#" + adminPassword + ",getauto"
                // When notifications are off or there are no admins, step 3 is the last one and
                // its reply ends synchronisation without a status query.
                if (!notifyAndStatusMode || noAdmins) {
                    setSynchro = true
                    synchroInProgress = false
                }
            }
            4 -> {
                message = "status"
                setSynchro = true
                synchroInProgress = false
            }
        }
        if (message.isNotEmpty()) {
            sendDataToDevice(phoneNumber, message)
        }
    }

    /**
     * Checking the full message also updates silentMode if the command sets Silent. When silent
     * mode is off, the method waits for a confirmation SMS. When it is on, the command's values
     * are stored at once with "NO_CONFIRMATION"; for example, msg "Silent=1" is applied locally
     * without waiting.
     */
    fun sendRequest(msg: String, number: String, pass: String) {
        val message = "#$pass,$msg"
        temporaryData = msg
        if (!checkForSilentMode(message)) {
            synchroStep = 10
            stepReady = true
            synchroDone = false
            doneReady = true
            setSynchro = true
            confirmExpected = true
            loadConfirm("WAITING")
        } else {
            loadConfirm("NO_CONFIRMATION")
            loadDetails(msg, ",")
        }
        sendDataToDevice(number, message)
    }

    /**
     * The reply is parsed as data, because confirmExpected is false, and it ends the request.
     */
    fun sendGetRequest(msg: String, number: String, pass: String) {
        val message = "#$pass,$msg"
        synchroStep = 10
        stepReady = true
        synchroDone = false
        doneReady = true
        setSynchro = true
        confirmExpected = false
        sendDataToDevice(number, message)
    }

    /**
     * The reply goes both to loadConfirm and to loadSubscriber.
     */
    fun sendSubscriberRequest(msg: String, number: String, pass: String) {
        val message = "#$pass,get=$msg"
        synchroStep = 11
        stepReady = true
        synchroDone = false
        doneReady = true
        setSynchro = true
        confirmExpected = true
        subscriberExpected = true
        sendDataToDevice(number, message)
    }

    /**
     * A status SMS is sent only when notifications are on and admins exist. Otherwise step 14 is
     * published and nothing is sent.
     */
    fun sendStatusRequest(number: String) {
        if (notifyAndStatusMode && !noAdmins) {
            synchroStep = 12
            stepReady = true
            synchroDone = false
            doneReady = true
            setSynchro = true
            confirmExpected = false
            subscriberExpected = false
            sendDataToDevice(number, "status")
        } else {
            synchroStep = 14
            stepReady = true
        }
    }

    /**
     * Commands get the prefix "SmsPass." when that value is non-empty. Channels 1 and 2 send
     * nothing until their TimeC key is known: TimeC "0" allows both on and off, and any other
     * value allows only on. Channels 3 and 4 only switch on. For example, SmsPass "1234", TimeC1
     * "0" and state false send "1234.out1off".
     */
    fun sendChannelRequest(state: Boolean, channel: Int, number: String) {
        var smsPrefix = ""
        if (controlData.containsKey("SmsPass")) {
            if (controlData["SmsPass"]!!.isNotEmpty()) {
                smsPrefix = "" + controlData["SmsPass"] + "."
            }
        }
        when (channel) {
            1 -> {
                if (controlData.containsKey("TimeC1")) {
                    if (controlData["TimeC1"] == "0") {
                        sendDataToDevice(number, if (state) smsPrefix + "out1on" else smsPrefix + "out1off")
                    } else if (state) {
                        sendDataToDevice(number, smsPrefix + "out1on")
                    }
                }
            }
            2 -> {
                if (controlData.containsKey("TimeC2")) {
                    if (controlData["TimeC2"] == "0") {
                        sendDataToDevice(number, if (state) smsPrefix + "out2on" else smsPrefix + "out2off")
                    } else if (state) {
                        sendDataToDevice(number, smsPrefix + "out2on")
                    }
                }
            }
            3 -> {
                if (state) {
                    sendDataToDevice(number, smsPrefix + "out3on")
                }
            }
            4 -> {
                if (state) {
                    sendDataToDevice(number, smsPrefix + "out4on")
                }
            }
        }
    }

    /**
     * The 160-character limit is checked after diacritics are replaced, and longer texts go out in
     * parts. Any exception publishes step 13, marks synchronisation done and cancels a pending
     * setSynchro.
     */
    private fun sendDataToDevice(number: String, message: String) {
        try {
            val slot = if (slotId > 0) slotId else SmsManager.getDefaultSmsSubscriptionId()
            val sms = SmsManager.getSmsManagerForSubscriptionId(slot)
            val smsData = unicodeFilter(message)
            if (smsData.length > 160) {
                val parts = sms.divideMessage(smsData)
                sms.sendMultipartTextMessage(number, null, parts, null, null)
            } else {
                try {
                    sms.sendTextMessage(number, null, smsData, null, null)
                } catch (exception: Exception) {
                    synchroStep = 13
                    stepReady = true
                    setSynchro = false
                    synchroDone = true
                    doneReady = true
                }
            }
        } catch (exception: Exception) {
            synchroStep = 13
            stepReady = true
            setSynchro = false
            synchroDone = true
            doneReady = true
        }
    }

    /**
     * Changes the mode only when "Silent=1" or "Silent=0" appears, and always returns the current
     * mode.
     */
    private fun checkForSilentMode(mess: String): Boolean {
        if (mess.contains("Silent=")) {
            if (mess.contains("Silent=1")) {
                silentMode = true
            } else if (mess.contains("Silent=0")) {
                silentMode = false
            }
        }
        return silentMode
    }

    private fun checkForUserNotificationAndStatus(mess: String): Boolean {
        if (mess.contains("UserNotify=")) {
            if (mess.contains("UserNotify=1")) {
                notifyAndStatusMode = true
            } else if (mess.contains("UserNotify=0")) {
                notifyAndStatusMode = false
            }
        }
        return notifyAndStatusMode
    }

    private fun checkForNoAdmins(mess: String): Boolean {
        if (mess.contains("Vips=")) {
            // Any text containing "Vips=" sets the flag to whether "Vips=0" appears anywhere in
            // it.
            noAdmins = mess.contains("Vips=0")
        }
        return noAdmins
    }

    // Replaces Polish diacritics with plain ASCII letters
    private fun unicodeFilter(source: String): String = source
        .replace("ą", "a").replace("ć", "c").replace("ę", "e").replace("ł", "l").replace("ń", "n").replace("ó", "o").replace("ś", "s").replace("ż", "z").replace("ź", "z").replace(
            "Ą",
            "A").replace("Ć", "C").replace("Ę",
            "E").replace("Ł", "L").replace("Ń", "N").replace("Ó", "O").replace("Ś", "S").replace("Ż", "Z").replace("Ź", "Z")
}
