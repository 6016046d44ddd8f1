/*
 * Holds one device's control configuration as mutable properties with defaults: outputs 1 and 2
 * start enabled, outputs 3 and 4 start disabled, every input starts as InputType.NO with empty
 * messages, and strings start empty.
 */
package pl.calrolor.controlgsm.data.db.entity

import pl.calrolor.controlgsm.ui.helpers.InputType

class ControlSettings : ControlDataObject() {
    var silentMode: Boolean = false
    var out1Enabled: Boolean = true
    var out2Enabled: Boolean = true
    var out3Enabled: Boolean = false
    var out4Enabled: Boolean = false
    var out1ActivationTime: Int = 0
    var out2ActivationTime: Int = 0
    var admins: Int = 0
    var subscribers: Int = 0
    var autoAck: Boolean = false
    var nofityUser: Boolean = false
    var smsPassword: String = ""
    var clipPassword: String = ""
    var autoStatus: Boolean = false
    /**
     * These output lists are vals, so callers change their contents in place while the list
     * reference stays fixed for the object's lifetime.
     */
    val smsControledOutputs: MutableList<Int> = mutableListOf()
    val clipControledOutputs: MutableList<Int> = mutableListOf()
    var externalOutputs: Boolean = false

    // komunikaty dla wejść
    var messLanguage: String = ""

    /**
     * Each of the three inputs has a type plus one message for its active state and one for its
     * inactive state.
     */
    var in1Type: InputType = InputType.NO
    var in1ActiveMessage: String = ""
    var in1InactiveMessage: String = ""
    var in2Type: InputType = InputType.NO
    var in2ActiveMessage: String = ""
    var in2InactiveMessage: String = ""
    var in3Type: InputType = InputType.NO
    var in3ActiveMessage: String = ""
    var in3InactiveMessage: String = ""
    var firmwareVersion: String = ""

    override fun dataToString(): String {
        TODO("Not yet implemented")
    }

    private fun parseData(src:String){
    }
}
