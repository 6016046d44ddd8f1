/*
 * Keeps incoming device replies and outgoing SMS commands in memory, with no database behind it.
 * loadDetails and loadSubscriber parse text into maps and raise a ready flag, while the send
 * methods store one command string and raise another flag. Three endless flows check their flag
 * every 10 ms, clear it and emit the shared map or string. A collector therefore gets one emission
 * per poll, and a second write before that poll replaces the first. The emitted maps are the same
 * objects each time and keep changing in place.
 */
package pl.calrolor.controlgsm.data.db.dao

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ManualDao @Inject constructor() {
    /**
     * Filled across loadDetails calls; keys are never removed, so values from earlier messages
     * remain.
     */
    private val controlData = LinkedHashMap<String, String>()
    /**
     * Cleared and refilled on every loadSubscriber call.
     */
    private val subscriberData = LinkedHashMap<String, String>()
    private var dataToSend = ""
    private var dataReady = false
    private var sendReady = false
    private var subDataReady = false
    /**
     * Last Silent setting seen; it keeps its value between messages.
     */
    private var silentMode = false

    // Polls the ready flag every 10 ms and emits the data once it has been set
    fun getControlDetails(): Flow<Map<String, String>> = flow {
        while(true) {
            if(dataReady) {
                dataReady = false
                emit(controlData)
            }
            delay(10)
        }
    }

    /**
     * Emits each stored command once, unless a later send replaces it within the same 10 ms poll.
     */
    fun getDataToSend(): Flow<String> = flow {
        while(true) {
            if(sendReady) {
                sendReady = false
                emit(dataToSend)
            }
            delay(10)
        }
    }

    /**
     * Emits the subscriber map after each loadSubscriber call.
     */
    fun getSubscriberData(): Flow<Map<String, String>> = flow {
        while(true) {
            if(subDataReady) {
                subDataReady = false
                emit(subscriberData)
            }
            delay(10)
        }
    }

    fun loadDetails(message: String) {
        var key: String
        var value: String
        var controlMsg: String
        // Status lines carry "(key=value)" after the last "(". For example, "Out1 (TimeC1=5)"
        // gives TimeC1 mapped to 5, and the final character is dropped as the ")". A last group
        // without "=" is skipped.
        if(message.startsWith("Status:")) {
            controlMsg = message
            for(item in controlMsg.split("\n")) {
                if(item.contains("(") && item.contains("=") && item.contains(")")) {
                    controlMsg = item.substring(item.lastIndexOf("("))
                    if(!controlMsg.contains("=")) continue
                    key = controlMsg.substring(1, controlMsg.indexOf("="))
                    value = controlMsg.substring(controlMsg.indexOf("=")+1, controlMsg.length-1)
                    controlData.set(key, value)
                }
            }
        } else {
            // Other messages are key=value lines: Name="Gate" gives Name mapped to Gate. Keys are
            // not trimmed, so "Name = x" stores the key "Name " with a trailing space.
            controlMsg = message
            for(item in controlMsg.split("\n")) {
                if(item.isNotEmpty() && item.contains("=")) {
                    key = item.substring(0, item.indexOf("="))
                    value = item.substring(item.indexOf("=")+1)
                    value = value.trim()
                    if(value.startsWith("\"") && value.endsWith("\"")) {
                        // The length check matters: a lone quote both starts and ends with a
                        // quote, and substring(1, 0) would throw. Two quotes give an empty value.
                        value = if(value.length>2) value.substring(1, value.length-1) else ""
                    }
                    controlData.set(key, value)
                }
            }
        }
        // The silent state is taken from the whole raw message, not from the parsed map.
        checkForSilentMode(message)
        dataReady = true
    }

    fun loadSubscriber(message: String) {
        var key: String
        var value: String
        // Clearing first means only entries from the latest subscriber message remain.
        subscriberData.clear()
        for(item in message.split("\n")) {
            if(item.isNotEmpty() && item.contains("=")) {
                key = item.substring(0, item.indexOf("="))
                value = item.substring(item.indexOf("=")+1)
                value = value.trim()
                if(value.startsWith("\"") && value.endsWith("\"")) {
                    value = if(value.length>2) value.substring(1, value.length-1) else ""
                }
                subscriberData.set(key, value)
            }
        }
        subDataReady = true
    }

    /**
     * silentMode stays unchanged when "Silent=" is followed by neither 1 nor 0.
     */
    private fun checkForSilentMode(mess: String): Boolean {

        if(mess.contains("Silent=")) {
            if(mess.contains("Silent=1")) {
                silentMode = true
            } else if(mess.contains("Silent=0")) {
                silentMode = false
            }
        }
        return silentMode
    }

    /**
     * Ids 1 to 3 send password-prefixed get commands, and id 4 sends status with no prefix. Any
     * other id sends nothing. For example, id 2 with pass 1234 gives "#1234,getnames".
     */
    fun sendRequest(id: Int, pass: String) {
        when(id) {
            1 -> {
                dataToSend = "#$pass,get"
                sendReady = true
            }
            2 -> {
                dataToSend = "#$pass,getnames"
                sendReady = true
            }
            3 -> {
                dataToSend = "#$pass,getauto"
                sendReady = true
            }
            4 -> {
                dataToSend = "status"
                sendReady = true
            }
        }
    }

    /**
     * Sends any command in the form "#password,message".
     */
    fun sendRequest(message: String, password: String) {
        dataToSend = "#$password,$message"
        sendReady = true
    }

    fun sendStatusRequest() {
        dataToSend = "status"
        sendReady = true
    }

    // Builds the output command, prefixed with the SMS password when one is set
    fun sendChannelRequest(state: Boolean, chNum: Int) {
        var cmd = ""
        if(controlData.containsKey("SmsPass")) {
            val password = controlData.get("SmsPass")!!
            if(password.isNotEmpty()) cmd = "$password."
        }
        // Saved so the final check can tell whether any output command was appended.
        val prefix = cmd

        // Outputs 1 and 2 can be switched off only when their TimeC value is "0". With any other
        // time, or for outputs 3 and 4, an off request adds nothing. With no TimeC key, out1on or
        // out2on is sent whatever the state. For example, SmsPass=abc, TimeC1=0 and state false
        // give "abc.out1off".
        when(chNum) {
            1 -> {
                if (controlData.containsKey("TimeC1")) {
                    if(controlData.get("TimeC1") == "0") {
                        if(state) {
                            cmd += "out1on"
                        } else {
                            cmd += "out1off"
                        }
                    } else {
                        if(state) {
                            cmd += "out1on"
                        }
                    }
                } else {
                    cmd += "out1on"
                }
            }
            2 -> {
                if (controlData.containsKey("TimeC2")) {
                    if(controlData.get("TimeC2") == "0") {
                        if(state) {
                            cmd += "out2on"
                        } else {
                            cmd += "out2off"
                        }
                    } else {
                        if(state) {
                            cmd += "out2on"
                        }
                    }
                } else {
                    cmd += "out2on"
                }
            }
            3 -> {
                if (state) {
                    cmd += "out3on"
                }
            }
            4 -> {
                if (state) {
                    cmd += "out4on"
                }
            }
        }
        // Nothing is sent when no command follows the password prefix
        if(cmd != prefix) {
            dataToSend = cmd
            sendReady = true
        }
    }

}
