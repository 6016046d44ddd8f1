/*
 * Fetches a device's configuration through four chained requests, each answered by a message that
 * the caller passes to parseIncommingData. configState counts completed requests and tells both
 * the sender and the parser which step is current. onRequestSuccess advances it, and
 * onParsingSuccess saves that step's result and sends the next request. Step 4 saves inputs and
 * outputs and returns the counter to 0. Callbacks act only while dataIsAvailable is false, and
 * errors on either side reset the step and set it true.
 */
package pl.calrolor.controlgsm.presentation;

import java.util.List;

import pl.calrolor.controlgsm.data.DeviceSharedDataImpl;
import pl.calrolor.controlgsm.domain.GetDataFromDeviceUseCase;
import pl.calrolor.controlgsm.domain.GetDataFromDeviceUseCaseImpl;
import pl.calrolor.controlgsm.domain.ParseDataUseCase;
import pl.calrolor.controlgsm.domain.ParseDataUseCaseImpl;
import pl.calrolor.controlgsm.domain.data.DeviceAutoaddData;
import pl.calrolor.controlgsm.domain.data.DeviceInputData;
import pl.calrolor.controlgsm.domain.data.DeviceOutputData;
import pl.calrolor.controlgsm.domain.data.DeviceSettingsData;

public class DeviceSettingsPresenter implements GetDataFromDeviceUseCase.Callback, ParseDataUseCase.Callback {

    GetDataFromDeviceUseCase requestSender = new GetDataFromDeviceUseCaseImpl();
    ParseDataUseCase dataParser = new ParseDataUseCaseImpl();
    private DeviceSharedData shareManager = new DeviceSharedDataImpl();

    String number;
    String adminPassword;
    String userPassword;

    /**
     * 1 after the settings request, 2 after names, 3 after auto-add data, 4 after status; only
     * onRequestSuccess increments it.
     */
    int configState = 0;
    /**
     * Never set back to false in this class, so a new chain advances only after a caller clears
     * it; resetConfigState, both error callbacks and a successful step 4 save set it true.
     */
    public boolean dataIsAvailable = false;
    /**
     * Set at step 1 when there are no vips or user notification is off; at step 3 it makes the
     * chain skip the status request.
     */
    boolean cancelStatus = false;
    boolean extCancelStatus;

    private DeviceSettingsData settingsData;
    private DeviceSettingsData namesData;
    private DeviceAutoaddData autoaddData;
    private List<DeviceInputData> inputsData;
    private List<DeviceOutputData> outputsData;

    DeviceServiceViewInterface view;

    public DeviceSettingsPresenter(DeviceServiceViewInterface view) {
        this.view = view;
    }

    /**
     * Only step 0 stores the number and passwords that onParsingSuccess passes to every later
     * step. Steps 0 to 2 use the admin password. Step 3 uses the user password, which step 1
     * replaced with the device's smsPassword.
     */
    public void getDeviceSettings(String _number, String _adminPassword, String _userPassword) {
        switch (configState) {
            case 0: {
                this.number = _number;
                this.adminPassword = _adminPassword;
                this.userPassword = _userPassword;
                extCancelStatus = false;
                requestSender.executeGet(_number, _adminPassword, this);
                break;
            }
            case 1: {
                requestSender.executeGetNames(_number, _adminPassword, this);
                break;
            }
            case 2: {
                requestSender.executeGetauto(_number, _adminPassword, this);
                break;
            }
            case 3: {
                requestSender.executeStatus(_number, _userPassword, this);
                break;
            }
        }
    }

    /**
     * configState must still be the step whose request produced this message, because the parser
     * picks the reply format from it.
     */
    public void parseIncommingData(String message) {
        dataParser.execute(message, configState, this);
    }

    public void resetConfigState() {
        configState = 0;
        dataIsAvailable = true;
    }

    public boolean getInfo() {
        return dataParser.getInfo();
    }

    public boolean getStatusInfo() {
        return dataParser.getStatusInfo();
    }

    public boolean getCancelStatusInfo() {return extCancelStatus;}

    public void resetCancelStatus() {extCancelStatus = false;}

    public void getAndSaveInputsAndOutputs() {
        inputsData = dataParser.getDeviceInputsData();
        outputsData = dataParser.getDeviceOutputsData();
        shareManager.saveDeviceData(null, 0, inputsData, outputsData, null);
    }

    public void getAndSaveInputs() {
        inputsData = dataParser.getDeviceInputsData();
        shareManager.saveDeviceData(null, 0, inputsData, null, null);
    }

    public void getAndSaveOutputs() {
        outputsData = dataParser.getDeviceOutputsData();
        shareManager.saveDeviceData(null, 0, null, outputsData, null);
    }

    @Override
    public void onParsingSuccess(int resultCode) {
        // Each block below re-reads configState, so step 3 with cancelStatus set also runs the
        // step 4 block in the same call.
        if (!dataIsAvailable) {
            if (configState == 1) {
                settingsData = dataParser.getDeviceSettingsData();
                userPassword = settingsData.smsPassword;
                if (settingsData.vips == 0 || !settingsData.userNotify)
                    cancelStatus = true;
                view.showSilentModeInfo(settingsData.silentMode);
                try {
                    shareManager.saveDeviceData(settingsData, 7, null, null, null);
                } catch (Throwable e) {

                }
            }
            if (configState == 2) {
                // Only the seven names are copied; settingsData must already hold the step 1
                // result.
                namesData = dataParser.getDeviceSettingsData();
                settingsData.in1Name = namesData.in1Name;
                settingsData.in2Name = namesData.in2Name;
                settingsData.in3Name = namesData.in3Name;
                settingsData.out1Name = namesData.out1Name;
                settingsData.out2Name = namesData.out2Name;
                settingsData.out3Name = namesData.out3Name;
                settingsData.out4Name = namesData.out4Name;
                try {
                    shareManager.saveDeviceData(settingsData, 7, null, null, null);
                } catch (Throwable e) {

                }
            }
            if (configState == 3) {
                autoaddData = dataParser.getDeviceAutoAddData();
                // Example: vips 0 at step 1 set cancelStatus, so the chain jumps to 4 here and
                // takes inputs and outputs from the parser without sending a status request.
                if (cancelStatus)
                    configState = 4;
                try {
                    shareManager.saveDeviceData(null, 0, null, null, autoaddData);
                } catch (Throwable e) {

                }
            }
            if (configState == 4) {

                if (cancelStatus) {
                    cancelStatus = false;
                    extCancelStatus = true;
                }

                inputsData = dataParser.getDeviceInputsData();
                outputsData = dataParser.getDeviceOutputsData();

                try {
                    shareManager.saveDeviceData(null, 0, inputsData, outputsData, null);
                    dataIsAvailable = true;
                } catch (Throwable e) {
                    dataIsAvailable = false;
                }

                view.hideWaitNotification();
            }
            // Steps 1 to 3 send the next request with the stored credentials; after step 4 the
            // counter returns to 0.
            if (configState < 4) {
                getDeviceSettings(number, adminPassword, userPassword);
            } else {
                configState =0;
            }

        }
    }

    @Override
    public void onParsingError(int errorCode) {
        configState = 0;
        if (!dataIsAvailable) {
            view.hideWaitNotification();
            view.showUnableToGetDataFromDeviceMessage();
        }
        dataIsAvailable = true;
    }

    @Override
    public void onRequestSuccess() {
        // Counting here means a reply parsed at step n answers the n-th request; the wait
        // notification appears only when the first request succeeds.
        if (!dataIsAvailable) {
            if (configState == 0)
                view.showWaitNotification();
            configState++;
        }
    }

    @Override
    public void onRequestError(Throwable error) {
        view.showMessage(0, error.getMessage());
        // A failed request ends the sequence as a parse error does.
        configState = 0;
        view.hideWaitNotification();
        dataIsAvailable = true;
    }
}
