/*
 * Gathers auto-add settings (a pin, a time and chosen output and input numbers) and renders them
 * as one comma-separated key=value message through toMessage.
 */
package pl.calrolor.controlgsm.ui.model

class ControlAutoaddUi : ControlSettingsUI() {
    var pin: String = ""
    var time: String = ""
    /**
     * Only numbers 1 to 4 are looked up in this list and in smsOutputs, so other values and
     * duplicates have no effect on the message.
     */
    val clipOutputs: MutableList<Int> = mutableListOf()
    val smsOutputs: MutableList<Int> = mutableListOf()
    /**
     * Only inputs 1 to 3 are checked.
     */
    val statusInputs: MutableList<Int> = mutableListOf()

    /**
     * Matches the pairs toMessage emits: autoadd, time, four Clip, four Sms and three Status, so
     * 2+4+4+3 = 13.
     */
    override fun paramsCount(): Int {
        return 13
    }

    override fun toMessage(): String {
        // Pin and time go in unquoted, e.g. pin "1234" and clipOutputs [2] give
        // "autoadd=1234,time=...,Clip1=0,Clip2=1,...".
        var message = "autoadd="+pin+ ","
        message += "time="+time+ ","
        message += if(clipOutputs.contains(1)) "Clip1=1," else "Clip1=0,"
        message += if(clipOutputs.contains(2)) "Clip2=1," else "Clip2=0,"
        message += if(clipOutputs.contains(3)) "Clip3=1," else "Clip3=0,"
        message += if(clipOutputs.contains(4)) "Clip4=1," else "Clip4=0,"
        message += if(smsOutputs.contains(1)) "Sms1=1," else "Sms1=0,"
        message += if(smsOutputs.contains(2)) "Sms2=1," else "Sms2=0,"
        message += if(smsOutputs.contains(3)) "Sms3=1," else "Sms3=0,"
        message += if(smsOutputs.contains(4)) "Sms4=1," else "Sms4=0,"
        message += if(statusInputs.contains(1)) "Status1=1," else "Status1=0,"
        message += if(statusInputs.contains(2)) "Status2=1," else "Status2=0,"
        // The final pair has no trailing comma.
        message += if(statusInputs.contains(3)) "Status3=1" else "Status3=0"
        return message
    }
}
