/*
 * Serializable pair of a contact's name and phone number. The no-argument constructor starts both
 * as empty strings rather than null.
 */
package pl.calrolor.controlgsm.domain.data;

import java.io.Serializable;

public class ContactData implements Serializable {

    public String name;
    public String phoneNumber;

    public ContactData() {
        this.name = "";
        this.phoneNumber = "";
    }

    public ContactData(String name, String phoneNumber) {
        this.name = name;
        this.phoneNumber = phoneNumber;
    }
}
