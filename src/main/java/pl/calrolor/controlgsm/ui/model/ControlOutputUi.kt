package pl.calrolor.controlgsm.ui.model

/**
 * Message sets names for OUT1-OUT4, activation times only for OUT1 and OUT2, and stop flags for
 * all four.
 */
class ControlOutputUi: ControlSettingsUI() {
    /**
     * Nazwa OUT1. Wysyłana jako `NameOut1`.
     */
    var out1Name: String = ""
    /**
     * Czas aktywowania OUT1. Wysyłany jako `TimeC1`.
     */
    var out1ActivationTime: String = ""
    /**
     * Flaga aktywna OUT1. Wysyłana jako `StopC1`.
     */
    var out1Enabled: Boolean = true
    /**
     * Nazwa OUT2. Wysyłana jako `NameOut2`.
     */
    var out2Name: String = ""
    /**
     * Czas aktywowania OUT2. Wysyłany jako `TimeC2`.
     */
    var out2ActivationTime: String = ""
    /**
     * Flaga aktywna OUT2. Wysyłana jako `StopC2`.
     */
    var out2Enabled: Boolean = true
    /**
     * Nazwa OUT3. Wysyłana jako `NameOut3`.
     */
    var out3Name: String = ""
    /**
     * Flaga aktywna OUT3. Wysyłana jako `StopC3`.
     */
    var out3Enabled: Boolean = true
    /**
     * Nazwa OUT4. Wysyłana jako `NameOut4`.
     */
    var out4Name: String = ""
    /**
     * Flaga aktywna OUT4. Wysyłana jako `StopC4`.
     */
    var out4Enabled: Boolean = true

    /**
     * Generuje komunikat na podstawie pól.
     */
    override fun toMessage(): String {
        // Entries are comma-separated key=value pairs in a fixed order: names, times, stop flags.
        var result = ""

        //  Nazwy
        result = "$result${"NameOut1=\""}$out1Name${"\","}"
        // Names are sent in double quotes. Times are sent without them, and an empty time gives
        // "TimeC1=,".
        result = "$result${"NameOut2=\""}$out2Name${"\","}"
        result = "$result${"NameOut3=\""}$out3Name${"\","}"
        result = "$result${"NameOut4=\""}$out4Name${"\","}"

        //  Czasy
        result = "$result${"TimeC1="}$out1ActivationTime${","}"
        result = "$result${"TimeC2="}$out2ActivationTime${","}"

        //  Włączone
        result = if(out1Enabled)
            "$result${"StopC1=0,"}"
        else
            "$result${"StopC1=1,"}"

        result = if(out2Enabled)
            "$result${"StopC2=0,"}"
        else
            "$result${"StopC2=1,"}"

        result = if(out3Enabled)
            "$result${"StopC3=0,"}"
        else
            "$result${"StopC3=1,"}"

        // Only the last entry has no trailing comma. With all defaults the message ends in
        // StopC4=0.
        result = if(out4Enabled)
            "$result${"StopC4=0"}"
        else
            "$result${"StopC4=1"}"

        return result

    }

    override fun paramsCount(): Int {
        // Matches the ten pairs toMessage always emits: 4 names, 2 times and 4 stop flags.
        return 10
    }
}
