/*
 * Converts between domain device objects and database models, copying only the name, number and
 * password in either direction. Each list method builds a fresh list, stores it in a field and
 * returns it, so a later call replaces the field but leaves lists returned earlier untouched.
 */
package pl.calrolor.controlgsm.data;

import java.util.ArrayList;
import java.util.List;

import pl.calrolor.controlgsm.domain.data.ContactGsmDevice;

public class ContactGsmDatabaseMapper {

    ArrayList<ContactGsmDevice> dDevices;
    ArrayList<ContactGsmDatabaseModel> dbDevices;

    public ContactGsmDatabaseMapper(){}

    /**
     * A null source throws from the for-each, and an empty one gives an empty list. keyId and the
     * input and output names stay at the model's defaults.
     */
    public List<ContactGsmDatabaseModel> mapToDatabaseList (List<ContactGsmDevice> source){
        dbDevices = new ArrayList<>();
        ContactGsmDatabaseModel model;
        for(ContactGsmDevice device : source)
        {
            model = new ContactGsmDatabaseModel();
            model.name = device.deviceName;
            model.number = device.gsmNumber;
            model.password = device.devicePassword;
            dbDevices.add(model);
        }
        return dbDevices;
    }

    public List<ContactGsmDevice> mapToDeviceList (List<ContactGsmDatabaseModel> source){
        dDevices = new ArrayList<>();
        ContactGsmDevice device;
        for(ContactGsmDatabaseModel model : source)
        {
            device = new ContactGsmDevice();
            device.deviceName = model.name;
            device.gsmNumber = model.number;
            device.devicePassword = model.password;
            dDevices.add(device);
        }
        return dDevices;
    }

    public ContactGsmDevice mapToDevice (ContactGsmDatabaseModel model){
        ContactGsmDevice device;
        device = new ContactGsmDevice();
        device.deviceName = model.name;
        device.gsmNumber = model.number;
        device.devicePassword = model.password;
        return device;
    }


}
