/*
 * Turns domain device records into new view models with the checked flag cleared; each device
 * password goes into the deviceId field.
 */
package pl.calrolor.controlgsm.presentation;

import java.util.ArrayList;
import java.util.List;

import pl.calrolor.controlgsm.domain.data.ContactGsmDevice;

public class ContactGsmViewMapper {

    /**
     * Replaced by a new list on every map call, so a later call leaves earlier results unchanged.
     */
    ArrayList<ContactGsmViewModel> devsForView;

    public List<ContactGsmViewModel> map(List<ContactGsmDevice> devs){
        devsForView = new ArrayList<>();
        for (ContactGsmDevice dev:devs) {
            ContactGsmViewModel temp = new ContactGsmViewModel();
            temp.deviceId = dev.devicePassword;
            temp.deviceName = dev.deviceName;
            temp.gsmNumber =  dev.gsmNumber;
            temp.isChecked = false;
            devsForView.add(temp);
        }
        return devsForView;
    }
}
