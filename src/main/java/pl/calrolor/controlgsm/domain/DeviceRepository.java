/*
 * Storage operations for saved devices and their local input and output names, addressed by device
 * name; create and update operations return an int whose meaning is left to implementations.
 */
package pl.calrolor.controlgsm.domain;

import java.util.List;

import pl.calrolor.controlgsm.domain.data.ContactGsmDevice;
import pl.calrolor.controlgsm.domain.data.LocalNamesData;

public interface DeviceRepository {

    int createNewDevice(String deviceName, String gsmNumber, String devicePassword);

    int updateDevice(String oldDeviceName, String newDeviceName, String gsmNumber, String devicePassword);

    boolean deleteDevice(String deviceToDelete);

    List<ContactGsmDevice> getDevices();

    List<String> getDeviceInputNames(String deviceName);

    List<String> getDeviceOutputName(String deviceName);

    int updateDeviceOutputs(String deviceName, LocalNamesData names);

    int updateDeviceInputs(String deviceName, LocalNamesData names);
}
