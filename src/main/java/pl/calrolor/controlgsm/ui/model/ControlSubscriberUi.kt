/*
 * Builds the comma-separated settings command for one subscriber from its fields, which callers
 * set before calling toMessage. The message follows a fixed order: the number subcommand, the vip
 * password, the Clip, Sms and Status keys, and, for admins only, the input info keys. Integer
 * fields left at -1 are left out of the message. Only the values 1 and 0 are written.
 */
package pl.calrolor.controlgsm.ui.model

class ControlSubscriberUi: ControlSettingsUI() {

    //  Użytkownik
    var isAdmin: Boolean = false
    /**
     * Flaga opisująca stan podkomendy modyfikacji. Na `true` komunikat zaczyna się od
     * `mod=`. Na `false` od `add=`
     */
    var modMode: Boolean = false
    //  Numery
    val phoneNumbers: MutableList<String> = arrayListOf()
    /**
     * An empty password is treated as no password. An admin without one gets no vip key, while a
     * non-admin always gets vip="".
     */
    var adminPassword: String = ""
    //  Clip
    var clipOut1 = -1
    /**
     * For every Clip, Sms and Status field, 1 or 0 is written as is. -1, or any other value, drops
     * that key from the message.
     */
    var clipOut2 = -1
    var clipOut3 = -1
    var clipOut4 = -1
    //  SMS
    var smsOut1 = -1
    var smsOut2 = -1
    var smsOut3 = -1
    var smsOut4 = -1
    //  Status Wejść
    var statIn1 = -1
    var statIn2 = -1
    var statIn3 = -1
    //  Info Wejść
    val inputInfoActiveState: MutableList<Int> = arrayListOf()
    /**
     * These lists hold input numbers. Only 1, 2 and 3 are checked, and only when isAdmin is true.
     * Each present number gives its Act or Deact key the value 1, and each absent number gives 0.
     */
    val inputInfoInactiveState: MutableList<Int> = arrayListOf()

    override fun toMessage(): String {
        var result = ""
        // With no numbers, the message starts with modall. In add mode every number is listed, so
        // ["12","34"] gives add=12,34,. In mod mode only the first number is sent.
        if(phoneNumbers.size > 0) {
            if(!modMode) {
                result += "add="
                for (number in phoneNumbers) {
                    result += "${number},"
                }
            } else {
                if(phoneNumbers.size > 0)
                    result += "mod=${phoneNumbers[0]},"
            }
        } else {
            result += "modall,"
        }

        if(isAdmin) {
            if (adminPassword.count() > 0) {
                result += "vip=\"$adminPassword\","
            }
        } else {
            result += "vip=\"\","
        }

        //  CLIP
        if(clipOut1 == 1)
            result += "Clip1=1,"
        else if (clipOut1 == 0)
            result += "Clip1=0,"
        if(clipOut2 == 1)
            result += "Clip2=1,"
        else if (clipOut2 == 0)
            result += "Clip2=0,"
        if(clipOut3 == 1)
            result += "Clip3=1,"
        else if (clipOut3 == 0)
            result += "Clip3=0,"
        if(clipOut4 == 1)
            result += "Clip4=1,"
        else if (clipOut4 == 0)
            result += "Clip4=0,"

        //  SMS
        if(smsOut1 == 1)
            result += "Sms1=1,"
        else if (smsOut1 == 0)
            result += "Sms1=0,"
        if(smsOut2 == 1)
            result += "Sms2=1,"
        else if (smsOut2 == 0)
            result += "Sms2=0,"
        if(smsOut3 == 1)
            result += "Sms3=1,"
        else if (smsOut3 == 0)
            result += "Sms3=0,"
        if(smsOut4 == 1)
            result += "Sms4=1,"
        else if (smsOut4 == 0)
            result += "Sms4=0,"

        //  Status wejść
        if(statIn1 == 1)
            result += "Status1=1,"
        else if (statIn1 == 0)
            result += "Status1=0,"
        if(statIn2 == 1)
            result += "Status2=1,"
        else if (statIn2 == 0)
            result += "Status2=0,"
        if(statIn3 == 1)
            result += "Status3=1,"
        else if (statIn3 == 0)
            result += "Status3=0,"

        //  Info inputów (tylko dla ADMIN)
        if(isAdmin) {
            //  Aktywne
            result += if (inputInfoActiveState.contains(1)) "In1Act=1," else "In1Act=0,"
            result += if (inputInfoActiveState.contains(2)) "In2Act=1," else "In2Act=0,"
            result += if (inputInfoActiveState.contains(3)) "In3Act=1," else "In3Act=0,"
            //  Nieaktywne
            result += if (inputInfoInactiveState.contains(1)) "In1Deact=1," else "In1Deact=0,"
            result += if (inputInfoInactiveState.contains(2)) "In2Deact=1," else "In2Deact=0,"
            result += if (inputInfoInactiveState.contains(3)) "In3Deact=1," else "In3Deact=0,"
        }

        // Every key is appended with a trailing comma, so the returned message always ends with a
        // comma.
        return result
    }

    override fun paramsCount(): Int {
        TODO("Not yet implemented")
    }
}
