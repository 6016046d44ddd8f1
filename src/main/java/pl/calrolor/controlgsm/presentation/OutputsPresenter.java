/*
 * Shows and switches a device's four outputs. getOutputsFromShared loads cached outputs and
 * settings and updates icons, names and virtual channels. getOutputsFromDevice requests a status,
 * and the reply, handed in through parseDataFromDevice, replaces the outputs when the parser
 * reports status info. sendOutputChange works out the new state from the cached outputs and
 * settings, updates the cached entry first and sends it through a separate use case. The loaded
 * settings supply the password, the firmware check and which outputs count as active.
 */
package pl.calrolor.controlgsm.presentation;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import pl.calrolor.controlgsm.data.DeviceSharedDataImpl;
import pl.calrolor.controlgsm.domain.GetDataFromDeviceUseCase;
import pl.calrolor.controlgsm.domain.GetDataFromDeviceUseCaseImpl;
import pl.calrolor.controlgsm.domain.OutputChangeUseCase;
import pl.calrolor.controlgsm.domain.OutputChangeUseCaseImpl;
import pl.calrolor.controlgsm.domain.ParseDataUseCase;
import pl.calrolor.controlgsm.domain.ParseDataUseCaseImpl;
import pl.calrolor.controlgsm.domain.data.DeviceOutputData;
import pl.calrolor.controlgsm.domain.data.DeviceSettingsData;
import pl.calrolor.controlgsm.domain.data.OutputState;

public class OutputsPresenter implements
        GetDataFromDeviceUseCase.Callback,
        ParseDataUseCase.Callback,
        OutputChangeUseCase.Callback {

    OutputsViewInterface outputsView;

    private GetDataFromDeviceUseCase getDeviceDataService = new GetDataFromDeviceUseCaseImpl();
    private ParseDataUseCase smsParseService = new ParseDataUseCaseImpl();
    private DeviceSharedData sharedData = new DeviceSharedDataImpl();
    private OutputChangeUseCase outputService = new OutputChangeUseCaseImpl();

    private List<DeviceOutputData> outputs = new ArrayList<>();
    /**
     * Starts as a fresh object and is replaced by the stored settings in getOutputsFromShared.
     */
    private DeviceSettingsData settingsData = new DeviceSettingsData();

    public OutputsPresenter(OutputsViewInterface view) {
        outputsView = view;
    }

    @Override
    public void onParsingSuccess(int resultCode) {

        outputsView.hideWaitNotification();
        outputsView.showReceiveNotification();

        // Replies without status info end after the notifications, leaving the cached outputs
        // unchanged.
        if (smsParseService.getStatusInfo()) {

            outputs = smsParseService.getDeviceOutputsData();
            outputsView.hideWaitNotification();

            // Icons are updated for exactly four outputs (a status reply has message code -1, or 1
            // when it holds "OK"). Otherwise four empty entries are added to the parsed list.
            if (outputs.size() == 4) {
                outputsView.updateOutputStatusIcons(getOutputStateForView(0), getOutputStateForView(1),
                        getOutputStateForView(2), getOutputStateForView(3));
            } else {
                outputs.add(new DeviceOutputData());
                outputs.add(new DeviceOutputData());
                outputs.add(new DeviceOutputData());
                outputs.add(new DeviceOutputData());
            }
        }
    }

    @Override
    public void onParsingError(int errorCode) {
        Log.i("test", "OutputPresenter - onParsingError");

        outputsView.hideWaitNotification();
        outputsView.showReceiveErrorNotification();
    }

    @Override
    public void onRequestSuccess() {
        // Firmware 8 or later with user notification off shows message 0 instead of the wait
        // notification; firmwareVersion must parse as an integer or this throws.
        if (Integer.parseInt(settingsData.firmwareVersion) >= 8 && !settingsData.userNotify)
            outputsView.showMessage(0);
        else
            outputsView.showWaitNotification();
    }

    @Override
    public void onRequestError(Throwable error) {
        outputsView.showSendingErrorNotification();
    }

    public void parseDataFromDevice(String message) {
        smsParseService.execute(message, 0, this);
    }

    public void getOutputsFromDevice(String deviceNumber) {
        DeviceSettingsData globalData =  sharedData.getGlobalData();
        getDeviceDataService.executeStatus(deviceNumber, globalData.smsPassword, this);
    }

    public void getOutputsFromShared() {
        outputs = sharedData.getOutputsData();
        settingsData = sharedData.getGlobalData();
        if (outputs.size() == 4)
            outputsView.updateOutputStatusIcons(getOutputStateForView(0), getOutputStateForView(1), getOutputStateForView(2), getOutputStateForView(3));
        if (settingsData != null) {
            outputsView.updateOutputNames(settingsData.out1Name, settingsData.out2Name, settingsData.out3Name, settingsData.out4Name);
            if (settingsData.externals == 0)
                outputsView.disableVirtualChannels(true);
            else
                outputsView.disableVirtualChannels(false);
        }

    }

    /**
     * Takes a one-based output number; an output is bistable when its activity time is 0, e.g.
     * out2timeOfActivity 0 makes isOutputBistable(2) true. Numbers outside 1 to 4 give false.
     */
    public boolean isOutputBistable(int outputNumber) {
        switch (outputNumber) {
            case 1: return settingsData.out1timeOfActivity == 0;
            case 2: return settingsData.out2timeOfActivity == 0;
            case 3: return settingsData.out3timeOfActivity == 0;
            case 4: return settingsData.out4timeOfActivity == 0;
        }
        return false;
    }

    // -1 = inactive or unknown, 0 = off or triggered, 1 = on
    private int getOutputStateForView(int outputIndex) {
        int result = -1;
        // Activity is checked first, so an output disabled in the settings shows -1 whatever its
        // reported state.
        if (getOutputActivity(outputIndex)) {
            if (outputs.get(outputIndex).state == OutputState.ON_STATE)
                result = 1;
            if (outputs.get(outputIndex).state == OutputState.OFF_STATE)
                result = 0;
            if (outputs.get(outputIndex).state == OutputState.TRIGGERED_STATE)
                result = 0;
        }

        return result;
    }

    private boolean getOutputActivity(int outputIndex) {
        switch (outputIndex) {
            case 0: return settingsData.out1isActive;
            case 1: return settingsData.out2isActive;
            case 2: return settingsData.out3isActive;
            case 3: return settingsData.out4isActive;
        }
        return false;
    }

    public void setOutputsInShared(List<DeviceOutputData> newOutputs) {
        // Saves with settings type 0 and null for everything except the outputs.
        sharedData.saveDeviceData(null, 0, null, newOutputs, null);
    }

    /**
     * virtualSwitchNumber is zero-based, hence the +1 for isOutputBistable, and must index the
     * cached outputs list. A bistable output is toggled: OFF or TRIGGERED sends 1, any other state
     * sends 0 and is marked OFF. A timed output always sends 1 and its cached entry is left alone.
     * Example: index 2 with out3timeOfActivity 0 and state OFF marks entry 2 ON and sends 1.
     */
    public void sendOutputChange(String number, int virtualSwitchNumber) {
        int state;
        if (this.isOutputBistable(virtualSwitchNumber + 1)) {
            if (outputs.get(virtualSwitchNumber).state == OutputState.OFF_STATE ||
                    outputs.get(virtualSwitchNumber).state == OutputState.TRIGGERED_STATE) {
                DeviceOutputData tmp = outputs.get(virtualSwitchNumber);
                // A TRIGGERED entry keeps its state even though 1 is sent; only an OFF entry
                // becomes ON.
                if (outputs.get(virtualSwitchNumber).state == OutputState.TRIGGERED_STATE)
                    tmp.state = OutputState.TRIGGERED_STATE;
                else
                    tmp.state = OutputState.ON_STATE;
                // The cached entry is changed before sending and is not restored if the request
                // fails.
                outputs.set(virtualSwitchNumber, tmp);
                state = 1;
            } else {
                DeviceOutputData tmp = outputs.get(virtualSwitchNumber);
                tmp.state = OutputState.OFF_STATE;
                outputs.set(virtualSwitchNumber, tmp);
                state = 0;
            }
        } else {
            state = 1;
        }

        // Uses the password from the settings last loaded, whereas getOutputsFromDevice reads it
        // from shared data on each request.
        String userPassword = settingsData.smsPassword;

        outputService.executeRequest(number, userPassword, virtualSwitchNumber, state, this);
    }

    @Override
    public void onOutputRequestSend() {
        if (outputsView != null)
            outputsView.showSendNotification();
    }

    @Override
    public void onOutputRequestError(Throwable error) {

        if (outputsView != null)
            outputsView.showSendingErrorNotification();
    }
}
