/*
 * Gathers global control settings and renders them as one comma-separated key=value message:
 * output selections become ClipC/SmsC flags, booleans become 1 or 0, the two passwords are quoted
 * and the language comes last.
 */
package pl.calrolor.controlgsm.ui.model

class ControlGlobalUi : ControlSettingsUI() {
    /**
     * Only outputs 1 to 4 are checked here and in smsControledOutputs, so other numbers and
     * duplicates change nothing.
     */
    val clipControledOutputs: MutableList<Int> = mutableListOf()
    val smsControledOutputs: MutableList<Int> = mutableListOf()

    var clipPassword: String = ""
    var smsPassword: String = ""
    var stateResponse: Boolean = false
    var confirmControlSms: Boolean = false
    var notifyUsers: Boolean = false
    var silentModeEnabled: Boolean = false
    var messLanguage: String = ""

    /**
     * Equals the pairs toMessage emits: four ClipC, four SmsC, two passwords, four boolean flags
     * and Lang, so 4+4+2+4+1 = 15.
     */
    override fun paramsCount(): Int {
        return 15
    }

    override fun toMessage(): String {
        var message = ""
        message += if(clipControledOutputs.contains(1)) "ClipC1=1," else "ClipC1=0,"
        message += if(clipControledOutputs.contains(2)) "ClipC2=1," else "ClipC2=0,"
        message += if(clipControledOutputs.contains(3)) "ClipC3=1," else "ClipC3=0,"
        message += if(clipControledOutputs.contains(4)) "ClipC4=1," else "ClipC4=0,"
        message += if(smsControledOutputs.contains(1)) "SmsC1=1," else "SmsC1=0,"
        message += if(smsControledOutputs.contains(2)) "SmsC2=1," else "SmsC2=0,"
        message += if(smsControledOutputs.contains(3)) "SmsC3=1," else "SmsC3=0,"
        message += if(smsControledOutputs.contains(4)) "SmsC4=1," else "SmsC4=0,"
        // Password values are wrapped in double quotes, unlike the numeric and boolean fields.
        message += "ClipPass=\"" + clipPassword + "\","
        message += "SmsPass=\"" + smsPassword + "\","
        // Each boolean maps to 1 when true and 0 when false, e.g. stateResponse true gives
        // "AutoStatus=1,".
        message += if(stateResponse) "AutoStatus=1," else "AutoStatus=0,"
        message += if(confirmControlSms) "AutoAck=1," else "AutoAck=0,"
        message += if(notifyUsers) "UserNotify=1," else "UserNotify=0,"
        message += if(silentModeEnabled) "Silent=1," else "Silent=0,"
        // Lang is written unquoted and without a trailing comma, ending the message.
        message += "Lang="+messLanguage
        return message
    }

}
