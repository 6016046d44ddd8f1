/*
 * One device row for display: name, GSM number, an id and a checked flag, defaulting to empty
 * strings and false. It is Serializable, so Java serialization can write it.
 */
package pl.calrolor.controlgsm.presentation;

import java.io.Serializable;

public class ContactGsmViewModel implements Serializable {

    public ContactGsmViewModel (){
        deviceName  = "";
        deviceId    = "";
        gsmNumber   = "";
        isChecked   = false;
    }

    public ContactGsmViewModel(String deviceName, String gsmNumber, String deviceId, boolean isChecked) {
        this.deviceName = deviceName;
        this.gsmNumber  = gsmNumber;
        this.deviceId   = deviceId;
        this.isChecked  = isChecked;
    }

    public String deviceName;
    public String    deviceId;
    public String  gsmNumber;
    public boolean isChecked;

}
