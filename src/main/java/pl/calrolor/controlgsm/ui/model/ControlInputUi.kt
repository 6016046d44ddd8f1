/*
 * Holds a name, type and active/inactive SMS texts for each of three inputs and renders them as
 * comma-separated key=value pairs, numbered 1 to 3 per input.
 */
package pl.calrolor.controlgsm.ui.model

class ControlInputUi : ControlSettingsUI() {
    var in1Name: String = ""
    var in1Type: String = ""
    var in1ActiveMessage: String = ""
    var in1InactiveMessage: String = ""
    var in2Name: String = ""
    var in2Type: String = ""
    var in2ActiveMessage: String = ""
    var in2InactiveMessage: String = ""
    var in3Name: String = ""
    var in3Type: String = ""
    var in3ActiveMessage: String = ""
    var in3InactiveMessage: String = ""

    /**
     * Four fields for each of three inputs gives 12 pairs.
     */
    override fun paramsCount(): Int {
        return 12
    }

    override fun toMessage(): String {
        // Names and SMS texts are wrapped in double quotes, while the Type values are written
        // bare.
        var message = "NameIn1=\""+ in1Name + "\","
        message += "Type1=" + in1Type + ","
        message += "SmsOn1=\""+ in1ActiveMessage + "\","
        message += "SmsOff1=\"" + in1InactiveMessage + "\","
        message += "NameIn2=\""+ in2Name + "\","
        message += "Type2=" + in2Type + ","
        message += "SmsOn2=\""+ in2ActiveMessage + "\","
        message += "SmsOff2=\"" + in2InactiveMessage + "\","
        message += "NameIn3=\""+ in3Name + "\","
        message += "Type3=" + in3Type + ","
        message += "SmsOn3=\""+ in3ActiveMessage + "\","
        // The message ends with a comma after SmsOff3.
        message += "SmsOff3=\"" + in3InactiveMessage + "\","
        return message
    }
}
