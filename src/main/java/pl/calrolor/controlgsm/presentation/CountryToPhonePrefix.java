package pl.calrolor.controlgsm.presentation;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * International calling codes, with their "+", from libphonenumber's metadata.
 */
public class CountryToPhonePrefix {

    /**
     * "PL" gives "+48"; a country libphonenumber does not know gives "+0".
     */
    public String prefixFor(String countryCode) {
        return "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(countryCode);
    }

    /**
     * The calling code a "+" number starts with: "+4915112345678" gives "+49"; "+" when the
     * number cannot be read.
     */
    public String codeOf(String number) {
        try {
            return "+" + PhoneNumberUtil.getInstance().parse(number, "ZZ").getCountryCode();
        } catch (NumberParseException e) {
            return "+";
        }
    }
}
