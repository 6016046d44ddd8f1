/*
 * Implements the device repository on top of the shared database helper, turning each call into a
 * helper call keyed by device name. Each update first looks up the row id for the current name,
 * then passes a model carrying that id to the matching helper update method. The create and update
 * methods return 0 no matter what the helper reports, and getDevices keeps the last list it read
 * in a field.
 */
package pl.calrolor.controlgsm.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import pl.calrolor.controlgsm.CgsmApp;
import pl.calrolor.controlgsm.domain.DeviceRepository;
import pl.calrolor.controlgsm.domain.data.ContactGsmDevice;
import pl.calrolor.controlgsm.domain.data.DeviceInputData;
import pl.calrolor.controlgsm.domain.data.DeviceOutputData;
import pl.calrolor.controlgsm.domain.data.LocalNamesData;

public class DeviceRepositoryImpl implements DeviceRepository {

    private Context context;

    private List<ContactGsmDevice> myDevices;
    private List<DeviceInputData> devInputs;
    private List<DeviceOutputData> devOutputs;
    private DeviceDatabaseHelper databaseHelper;

    /**
     * CgsmApp.appContext must already be set when this is constructed.
     */
    public DeviceRepositoryImpl(){
        this.context = CgsmApp.appContext;
        this.myDevices = new ArrayList<>();
        this.devInputs = new ArrayList<>();
        this.devOutputs = new ArrayList<>();
        this.databaseHelper = DeviceDatabaseHelper.getInstance(context);
    }

    @Override
    public int createNewDevice(String newDevName, String newDevNr, String newDevPassword) {
        ContactGsmDevice device = new ContactGsmDevice(newDevName,newDevNr,newDevPassword);
        // The row id returned by the helper, -1 on failure, is discarded.
        databaseHelper.addNewDevice(device);
        return 0;
    }

    @Override
    public List<ContactGsmDevice> getDevices() {
        myDevices = databaseHelper.getAllDevices();
        return myDevices;
    }

    @Override
    public boolean deleteDevice(String deviceName) {
        try {
            // The helper catches its own query errors and returns true; this catch covers only
            // throws that escape it, such as getWritableDatabase failing before the helper's try.
            return databaseHelper.deleteDevice(deviceName);
        }catch (Throwable e){
            return false;
        }
    }

    @Override
    public int updateDevice(String deviceName, String newDevName, String newDevNr, String newDevPassword) {
        // Update device data in the database
        long id = databaseHelper.getDeviceDatabaseId(deviceName);
        // Uses the four-argument constructor, so the model's input and output names are null, but
        // updateDeviceData does not write them. If deviceName is not stored, id is -1 and the
        // helper inserts a new row.
        ContactGsmDatabaseModel device = new ContactGsmDatabaseModel(id, newDevName,newDevNr,newDevPassword);
        databaseHelper.updateDeviceData(device);
        return 0;
    }

    @Override
    public int updateDeviceInputs(String deviceName, LocalNamesData localNamesData) {
        long id = databaseHelper.getDeviceDatabaseId(deviceName);
        // The name stays deviceName, so the row's name is rewritten to itself along with the three
        // input names.
        ContactGsmDatabaseModel device = new ContactGsmDatabaseModel(id, deviceName,localNamesData.input.name1,localNamesData.input.name2,localNamesData.input.name3);
        databaseHelper.updateDeviceInputsData(device);
        return 0;
    }

    @Override
    public int updateDeviceOutputs(String deviceName, LocalNamesData localNamesData) {
        long id = databaseHelper.getDeviceDatabaseId(deviceName);
        ContactGsmDatabaseModel device = new ContactGsmDatabaseModel(id,
                deviceName,
                localNamesData.output.name1,localNamesData.output.name2,localNamesData.output.name3, localNamesData.output.name4);
        databaseHelper.updateDeviceOutputsData(device);
        return 0;
    }

    @Override
    public List<String> getDeviceInputNames(String deviceName) {
        return databaseHelper.getDevicesInputsNames(deviceName);
    }

    @Override
    public List<String> getDeviceOutputName(String deviceName) {
        return databaseHelper.getDevicesOutputsNames(deviceName);
    }

    /**
     * Fills the in-memory list with three sample devices without writing them to the database; the
     * next getDevices call replaces them.
     */
    public void Create_sample_device_data(){
        myDevices = new ArrayList<>();
        ContactGsmDevice device;
        device = new ContactGsmDevice("Sample One,","0048000000001","1");
        myDevices.add(device);

        device = new ContactGsmDevice("Sample Two,","0048000000002","2");
        myDevices.add(device);

        device = new ContactGsmDevice("Sample Three,","0048000000003","3");
        myDevices.add(device);
    }

}
