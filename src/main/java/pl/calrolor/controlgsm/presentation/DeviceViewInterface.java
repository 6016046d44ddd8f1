/*
 * Screen operations the device-list presenter calls: loading, showing the list, outcome messages
 * by id, error notices and a request to reload the list.
 */
package pl.calrolor.controlgsm.presentation;

import java.util.List;

import pl.calrolor.controlgsm.domain.data.ContactGsmDevice;

public interface DeviceViewInterface {

    void showMessage(int messageId);

    void showLoadingIndicator();

    void showDevices(List<ContactGsmDevice> devices);

    void showErrorMessage();

    void showNewDevice();

    void showNewDeviceError();

    void showDeleteDeviceError();

    void showPermissionExplanation();

    void reloadDeviceList();
}
