/*
 * Serializable record of a device's name, password and GSM number, each starting as an empty
 * string.
 */
package pl.calrolor.controlgsm.domain.data;

import java.io.Serializable;

public class ContactGsmDevice implements Serializable {

    public String deviceName;
    public String devicePassword;
    public String gsmNumber;

    public ContactGsmDevice() {
        this.deviceName = "";
        this.devicePassword = "";
        this.gsmNumber = "";
    }

    /**
     * The order matters here: gsmNumber comes before devicePassword, unlike the order in which the
     * fields are declared.
     */
    public ContactGsmDevice(String deviceName, String gsmNumber, String devicePassword) {
        this.deviceName = deviceName;
        this.gsmNumber = gsmNumber;
        this.devicePassword = devicePassword;
    }
}
