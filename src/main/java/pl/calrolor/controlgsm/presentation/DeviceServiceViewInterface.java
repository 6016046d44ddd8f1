/*
 * View operations for a device-service screen: a wait indicator, silent-mode info, a data-ready
 * notice and messages.
 */
package pl.calrolor.controlgsm.presentation;

public interface DeviceServiceViewInterface {

    void showWaitNotification();
    void hideWaitNotification();
    void showSilentModeInfo(boolean isOn);
    void notifyFragmentDataIsAvailable();
    void showMessage(int message, String details);
    void showUnableToGetDataFromDeviceMessage();

}
