/*
 * Lists the screen operations UsersPresenter relies on: wait, warning, error and SMS-result
 * messages, reading user and auto-add data from the form, and refreshing the user, auto-add and
 * password displays.
 */
package pl.calrolor.controlgsm.presentation;

import pl.calrolor.controlgsm.domain.data.DeviceAutoaddData;
import pl.calrolor.controlgsm.domain.data.DeviceUserData;

public interface UsersViewInterface {
     void showSendingErrorNotification();
     void showReceiveErrorNotification();
     void showSmsMessage(int messageCode);
     void showReceiveNotification();
     void showSendNotification();
     void showWarning(int warningCode);
     void showUserDosentExistNotification();
     void showWaitNotification(int notificationCode);
     void hideWaitNotification();
     DeviceUserData getUserDataFromView();
     DeviceAutoaddData getAutoAddDataFromView(boolean needToCheckData);
     boolean checkAutoaddDataCorrectness();
     void updateUserView(DeviceUserData userData);
     void updateAutoaddView(DeviceAutoaddData autoaddData);
     void updateUserPassword(String newPassword);

}
