/*
 * Joins a phone number's parts after turning dashes into spaces and splitting on spaces, so
 * "600-123 456" becomes "600123456".
 */
package pl.calrolor.controlgsm.presentation;

public class FormatTheNumber {

    public static String format(String phone, String countryCode){
        String[] tmp = phone.replaceAll("-", " ").split(" ");
        String formatedNumber = "";
        for (String part : tmp) {
            formatedNumber += part;
        }
        return formatedNumber;
    }
}
