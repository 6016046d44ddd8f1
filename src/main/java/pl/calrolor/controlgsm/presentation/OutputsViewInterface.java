/*
 * Screen operations for the outputs screen: notices, messages by code, four state icons (1 on, 0
 * off or triggered, -1 inactive or unknown), names, and virtual channel enabling.
 */
package pl.calrolor.controlgsm.presentation;

public interface OutputsViewInterface {

    void showMessage(int messageCode);

    void showWaitNotification();

    void hideWaitNotification();

    void showSendingErrorNotification();

    void showReceiveNotification();

    void showReceiveErrorNotification();

    void showDatabaseError();

    void showSendNotification();

    void updateOutputStatusIcons(int output1State, int output2State, int output3State, int output4State);

    void updateOutputNames(String out1Name, String out2Name, String out3Name, String out4Name);

    void disableVirtualChannels(boolean onlyOutputs);
}
