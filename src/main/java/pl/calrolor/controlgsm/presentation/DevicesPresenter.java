/*
 * Loads, adds, edits and deletes stored devices through four use cases and reports back to a
 * device-list view. Fetching only caches the list, and the view sees it when updateView is called.
 * Add, edit and delete each record a message id before starting. Their shared success callback
 * shows that message, asks the view to reload and clears the id.
 */
package pl.calrolor.controlgsm.presentation;

import java.util.List;

import pl.calrolor.controlgsm.domain.AddNewDeviceUseCase;
import pl.calrolor.controlgsm.domain.AddNewDeviceUseCaseImpl;
import pl.calrolor.controlgsm.domain.DeleteDeviceUseCase;
import pl.calrolor.controlgsm.domain.DeleteDeviceUseCaseImpl;
import pl.calrolor.controlgsm.domain.EditDeviceUseCase;
import pl.calrolor.controlgsm.domain.EditDeviceUseCaseImpl;
import pl.calrolor.controlgsm.domain.GetDevicesUseCase;
import pl.calrolor.controlgsm.domain.GetDevicesUseCaseImpl;
import pl.calrolor.controlgsm.domain.data.ContactGsmDevice;

public class DevicesPresenter
        implements GetDevicesUseCase.Callback<List<ContactGsmDevice>>,
                    AddNewDeviceUseCase.Callback,
                    EditDeviceUseCase.Callback,
                    DeleteDeviceUseCase.Callback {

    private final GetDevicesUseCase getDevicesService;
    private final AddNewDeviceUseCase addNewDeviceService;
    private final EditDeviceUseCase editDeviceService;
    private final DeleteDeviceUseCase deleteDeviceService;
    /**
     * 0 after add, 1 after delete, 2 after edit, -1 when none is pending; one field serves all
     * three, so an operation started before the previous one finishes overwrites its id.
     */
    int messageId;

    private List<ContactGsmDevice> devki;

    DeviceViewInterface dView;

    public DevicesPresenter(DeviceViewInterface view) {
        getDevicesService = new GetDevicesUseCaseImpl();
        addNewDeviceService = new AddNewDeviceUseCaseImpl();
        editDeviceService = new EditDeviceUseCaseImpl();
        deleteDeviceService = new DeleteDeviceUseCaseImpl();
        dView = view;
        messageId = -1;
    }

    public void showLoading() { dView.showLoadingIndicator(); }

    public void updateView() {
        dView.showDevices(devki);
    }

    public void requestForDevices() { getDevicesService.execute(this); }

    public void addNewDevice(String name, String number, String pass) {
        ContactGsmDevice newDevice = new ContactGsmDevice(name, number, pass);
        messageId = 0;
        addNewDeviceService.execute(newDevice, this);
    }

    public void editExistingDevice(String deviceId, String name, String number, String pass) {
        ContactGsmDevice newDevice = new ContactGsmDevice(name, number, pass);
        messageId = 2;
        editDeviceService.execute(deviceId, newDevice, this);
    }

    public void deleteDevice(String deviceId) {
        messageId = 1;
        deleteDeviceService.execute(deviceId, this);
    }

    public List<ContactGsmDevice> getDevices() {
        return devki;
    }

    @Override
    public void onSuccess(List<ContactGsmDevice> devki) {
        this.devki = devki;
    }

    @Override
    public void onSuccess() {
        dView.showMessage(messageId);
        dView.reloadDeviceList();
        messageId = -1;
    }

    @Override
    public void onError(Throwable error) {
        dView.showErrorMessage();
    }
}
