/*
 * Lists the screen operations SettingsPresenter relies on: showing and hiding wait notifications,
 * showing silent-mode and SMS-result messages, filling the form from DeviceSettingsData and
 * replacing the displayed user password. The remaining getters and notifications cover reading
 * data from the form.
 */
package pl.calrolor.controlgsm.presentation;

import pl.calrolor.controlgsm.domain.data.DeviceSettingsData;
import pl.calrolor.controlgsm.domain.data.LocalNamesData;

public interface SettingsViewInterface {
    DeviceSettingsData getSettingsDataFromView();
    void showReceiveNotification();
    void showSendNotification();
    void showDatabaseSuccess();
    void showReceiveErrorNotification();
    void showSendingErrorNotification();
    void showDatabaseError();
    void showMessage(int messageCode);
    void showSilentInfo(boolean mode);
    void showSmsMessage(int messageCode);
    void showWaitNotification(int notificationCode);
    void hideWaitNotification();
    LocalNamesData getLocalNamesFromView();
    void updateNamesView(LocalNamesData namesData);
    void updateSettingsView(DeviceSettingsData settingsData);
    void updateUserPassword(String newPassword);

}
