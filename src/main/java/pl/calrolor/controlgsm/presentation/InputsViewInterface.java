/*
 * Screen operations for the inputs screen: wait, send and receive notices, messages by code, and
 * per-input state icons (1 active, 0 inactive, 2 other) and names.
 */
package pl.calrolor.controlgsm.presentation;

public interface InputsViewInterface {

    void showMessage(int messageCode);

    void showWaitNotification();

    void hideWaitNotification();

    void showSendingErrorNotification();

    void showReceiveNotification();

    void showReceiveErrorNotification();

    void showDatabaseError();

    void showSendNotification();

    void updateInputsStateIcons(int input1State, int input2State, int input3State);

    void updateInputsNames(String name1, String name2, String name3);

}
