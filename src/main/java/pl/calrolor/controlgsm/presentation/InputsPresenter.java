/*
 * Shows the state and names of a device's three inputs, first from stored data and then from a
 * fresh status request. getInputsFromShared loads the cached inputs and the settings, and
 * getInputsFromDevice sends the status request with the stored SMS password. The reply, handed in
 * through parseDataFromDevice, replaces the inputs, saves them back and refreshes the icons.
 * getInputsFromShared must run before a request succeeds, because onRequestSuccess reads the
 * settings it loads.
 */
package pl.calrolor.controlgsm.presentation;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import pl.calrolor.controlgsm.data.DeviceSharedDataImpl;
import pl.calrolor.controlgsm.domain.GetDataFromDeviceUseCase;
import pl.calrolor.controlgsm.domain.GetDataFromDeviceUseCaseImpl;
import pl.calrolor.controlgsm.domain.ParseDataUseCase;
import pl.calrolor.controlgsm.domain.ParseDataUseCaseImpl;
import pl.calrolor.controlgsm.domain.data.DeviceInputData;
import pl.calrolor.controlgsm.domain.data.DeviceSettingsData;
import pl.calrolor.controlgsm.domain.data.InputState;

public class InputsPresenter implements GetDataFromDeviceUseCase.Callback, ParseDataUseCase.Callback {

    private GetDataFromDeviceUseCase getDeviceDataService = new GetDataFromDeviceUseCaseImpl();
    private ParseDataUseCase smsParseService = new ParseDataUseCaseImpl();
    DeviceSharedData sharedData = new DeviceSharedDataImpl();

    private List<DeviceInputData> inputs = new ArrayList<>();
    private DeviceSettingsData settingsData;

    InputsViewInterface inputsView;

    public InputsPresenter(InputsViewInterface inputsView) {
        this.inputsView = inputsView;
    }

    @Override
    public void onParsingSuccess(int resultCode) {
        if (inputsView != null) {
            inputsView.hideWaitNotification();
            inputsView.showReceiveNotification();
            inputs = smsParseService.getDeviceInputsData();

            setInputsInShared(inputs);
            inputsView.hideWaitNotification();

            // Icons are refreshed only for exactly three inputs; any other count is still saved
            // but leaves the icons as they were.
            if (inputs.size() == 3)
                inputsView.updateInputsStateIcons(getInputStateForView(0), getInputStateForView(1), getInputStateForView(2));

        }
    }

    @Override
    public void onParsingError(int errorCode) {
        if (inputsView != null) {
            inputsView.hideWaitNotification();
            inputsView.showReceiveErrorNotification();
        }
    }

    @Override
    public void onRequestSuccess() {
        if (inputsView != null) {
            // firmwareVersion must parse as an integer or this throws; from version 8 with user
            // notification off the view shows message 0 instead of a wait notification.
            if (Integer.parseInt(settingsData.firmwareVersion) >= 8 && !settingsData.userNotify)
                inputsView.showMessage(0);
            else
                inputsView.showWaitNotification();

        }
    }

    @Override
    public void onRequestError(Throwable error) {
        if (inputsView != null) {
            inputsView.showSendingErrorNotification();
        }
    }

    public void parseDataFromDevice(String message) {
        // Always parses as step 0, a plain status reply.
        smsParseService.execute(message, 0, this);
    }

    public void getInputsFromDevice(String deviceNumber) {
        DeviceSettingsData globalData =  sharedData.getGlobalData();
        // Reads the password from the stored settings directly rather than from the settingsData
        // field.
        getDeviceDataService.executeStatus(deviceNumber, globalData.smsPassword, this);
    }

    public void getInputsFromShared() {
        inputs = sharedData.getInputsData();
        settingsData = sharedData.getGlobalData();
        if (settingsData.userNotify)
            Log.i("test", "UserNotify = 1");
        else
            Log.i("test", "UserNotify = 0");
        if (inputs.size() == 3)
            inputsView.updateInputsStateIcons(getInputStateForView(0), getInputStateForView(1), getInputStateForView(2));
        if (settingsData != null) {
            inputsView.updateInputsNames(settingsData.in1Name, settingsData.in2Name, settingsData.in3Name);
        }
    }

    // 1 = active, 0 = inactive, 2 = any other state
    private int getInputStateForView(int inputIndex) {
        if (inputs.get(inputIndex).state == InputState.ACTIVE)
            return 1;
        if (inputs.get(inputIndex).state == InputState.INACTIVE)
            return 0;
        return 2;
    }

    public void setInputsInShared(List<DeviceInputData> newInputs) {
        // Saves with settings type 0 and null for everything except the inputs.
        sharedData.saveDeviceData(null, 0, newInputs, null, null);
    }
}
