/*
 * Drives the device settings screen by sending commands to a GSM device and reacting to the
 * results in callbacks. A read, an input write and an output write each take several steps. Each
 * public get or send method issues only the step its counter names, and onRequestSuccess advances
 * that counter. The next step is then sent either by onRequestSuccess, when the settings being
 * sent have silent mode on, or by onParsingSuccess, after parseDataFromDevice hands in the reply.
 * Between steps the flow keeps its settingsData, number and password in fields, and finished
 * results are saved through setSettingsInShared and shown in the view.
 */
package pl.calrolor.controlgsm.presentation;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import pl.calrolor.controlgsm.data.DeviceRepositoryImpl;
import pl.calrolor.controlgsm.data.DeviceSharedDataImpl;
import pl.calrolor.controlgsm.domain.ConfigureSettingsUseCase;
import pl.calrolor.controlgsm.domain.ConfigureSettingsUseCaseImpl;
import pl.calrolor.controlgsm.domain.DeviceRepository;
import pl.calrolor.controlgsm.domain.ParseDataUseCase;
import pl.calrolor.controlgsm.domain.ParseDataUseCaseImpl;
import pl.calrolor.controlgsm.domain.data.DeviceInputData;
import pl.calrolor.controlgsm.domain.data.DeviceOutputData;
import pl.calrolor.controlgsm.domain.data.DeviceSettingsData;

/**
 * Implements both callbacks, so the settings service and the parser both report back to this one
 * object, which then decides which running flow a result belongs to.
 */
public class SettingsPresenter implements ConfigureSettingsUseCase.Callback, ParseDataUseCase.Callback {
    private SettingsViewInterface settingsView;
    private List<DeviceInputData> inputsData;
    private List<DeviceOutputData> outputsData;
    /**
     * Settings of the flow in progress: the data being sent, or the data being built up during a
     * read. Its silentMode also decides in onRequestSuccess whether steps follow on without
     * waiting for a reply.
     */
    private DeviceSettingsData settingsData;
    /**
     * Holds the second reply of a read; only the input and output names are copied from it into
     * settingsData.
     */
    private DeviceSettingsData namesData;
    /**
     * Device number and password are captured at step 0, so the callbacks can issue later steps
     * without the caller.
     */
    private String number, password;
    private ParseDataUseCase smsParseService = new ParseDataUseCaseImpl();
    private ConfigureSettingsUseCase settingsService = new ConfigureSettingsUseCaseImpl();
    private DeviceSharedData sharedData = new DeviceSharedDataImpl();
    private DeviceRepository dataRepository = new DeviceRepositoryImpl();
    /**
     * One in-progress flag per flow; the callbacks check them to route a success or a parsed
     * reply. silentModeStatus keeps the silent flag of the last global send so it can be shown
     * after the reply.
     */
    private boolean sendInputsInProgress=false, sendOutputsInProgress=false,getInProgress=false, silentModeStatus, sendGlobalsInProgress=false;
    /**
     * One step counter per flow, each starting at 0. notificationCode is 0 for reads and 1 for
     * writes and is passed to showWaitNotification.
     */
    private int notificationCode,getState,sendInputsState,sendOutputsState,sendGlobalsState;
    DeviceNameGetter deviceNameGetter;

    public SettingsPresenter(SettingsViewInterface settingsView) {
        this.settingsView = settingsView;
        inputsData=new ArrayList<DeviceInputData>();
        outputsData=new ArrayList<DeviceOutputData>();
        settingsData=new DeviceSettingsData();
        notificationCode=0; getState=0;
        getInProgress=false;
    }


    /**
     * Puts every flow back at step 0 with no flow marked active, so the next get or send starts
     * from its first step; stored settings and credentials stay as they are.
     */
    public void resetStates(){
        getState=0;
        getInProgress=false;
        sendInputsState=0;
        sendInputsInProgress=false;
        sendOutputsState=0;
        sendOutputsInProgress=false;
        sendGlobalsState=0;
        sendGlobalsInProgress=false;
    }


    /**
     * Hands the reply to the parser with a fixed 0 as its second argument; the result arrives in
     * onParsingSuccess or onParsingError.
     */
    public void parseDataFromDevice(String smsData){
        smsParseService.execute(smsData,0,this);
    }


    public void formatDevice(String devNum,String devPass) {
        notificationCode=1;
        settingsService.executeFormatDevice(devNum,devPass,this);
        // The local entry and the view get password "admin" as soon as the format command is
        // issued, not in a callback. deviceNameGetter must already be set.
        String devName=deviceNameGetter.getDeviceName();
        dataRepository.updateDevice(devName,devName,devNum,"admin");
        settingsView.updateUserPassword("admin");

    }


    public void clearUserList(String devNum,String devPass) {
        this.notificationCode=1;
        settingsService.executeClearUsersMemory(devNum,devPass,this);
        // Same immediate local update as formatDevice: "admin" is recorded as soon as the clear
        // command is issued.
        String devName=deviceNameGetter.getDeviceName();
        dataRepository.updateDevice(devName,devName,devNum,"admin");
        settingsView.updateUserPassword("admin");
    }


    public void getSettingsFromDevice(String devNum,String devPass) {
        notificationCode=0;
        // Step 0 requests the settings and remembers the credentials; step 1 requests the names.
        // onRequestSuccess advances getState and onParsingSuccess calls back here, so a full read
        // runs get, reply, get, reply while getState goes 0, 1, 2. At 2 or above nothing is sent.
        switch (getState){
            case 0:
                getInProgress=true;
                number=devNum;
                password=devPass;
                settingsService.executeGetSettings(devNum,devPass,this);
                break;
            case 1:settingsService.executeGetNames(devNum,devPass,this);

        }
    }



    public void sendInputSettings(String devNum, String devPass, DeviceSettingsData newSettingsData) {
        Log.i("test", "sendInputSettings ("+sendInputsState+")");
        notificationCode=1;
        // Input settings go out in three requests, and the current counter (0, 1 or 2) is passed
        // to the service to pick the part that is sent. Only step 0 stores the data and
        // credentials; the callbacks reuse them for steps 1 and 2.
        switch(sendInputsState){
            case 0:
                settingsData=newSettingsData;
                number=devNum;
                password=devPass;
                sendInputsInProgress=true;
                settingsService.executeSetInputSettings(devNum,devPass, newSettingsData,sendInputsState,this);
                break;
            case 1:settingsService.executeSetInputSettings(devNum,devPass, newSettingsData,sendInputsState,this);
                break;
            case 2:settingsService.executeSetInputSettings(devNum,devPass, newSettingsData,sendInputsState,this);
                break;
        }
    }


    public void sendOutputsSettings(String devNum, String devPass, DeviceSettingsData newSettingsData) {
        notificationCode=1;
        // Outputs take two requests: step 0 sends the output settings and step 1 the output names,
        // both from the data stored at step 0.
        switch(sendOutputsState){
            case 0:
                settingsData=newSettingsData;
                number=devNum;
                password=devPass;
                sendOutputsInProgress=true;
                settingsService.executeSetOutputSettings(devNum,devPass, newSettingsData,this);
                break;
            case 1:settingsService.executeSetOutputsNames(devNum,devPass,newSettingsData,this);
                break;
        }
    }


    public void sendGlobalSettings(String devNum, String devPass, DeviceSettingsData newSettingsData) {
        notificationCode=1;
        // Global settings go in a single request. The silent flag is copied aside so
        // onParsingSuccess can show it after the reply.
        settingsData=newSettingsData;
        sendGlobalsInProgress=true;
        silentModeStatus =newSettingsData.silentMode;
        settingsService.executeSetSettings(devNum,devPass, newSettingsData, this);
    }


    public void getSharedSettings(){
        settingsData=sharedData.getGlobalData();
        // The cached global settings get subscribers and vips set to -1 before they are shown.
        settingsData.subscribers=-1; settingsData.vips=-1;
        settingsView.updateSettingsView(settingsData);
    }


    /**
     * Persists settings under a type number. This class passes 1 after inputs, 2 after outputs, 4
     * after global settings and 7 after a full read.
     */
    public void setSettingsInShared(DeviceSettingsData settingsDataToSave,int settingsType){
        sharedData.saveDeviceData(settingsDataToSave,settingsType,null,null, null);
    }

// ##########################################################################################
//                          ConfigureSettingsUseCase.Callback methods
// ##########################################################################################


    @Override
    public void onRequestSuccess() {
        // Each active flow's counter advances here, so once the request of step k succeeds the
        // counter reads k+1.
        if(sendInputsInProgress){
            Log.i("test", "onRequestSuccess sendInputState = "+sendInputsState);
            sendInputsState++;
        }
        if(sendOutputsInProgress){
            sendOutputsState++;
        }
        if(sendGlobalsInProgress){
            sendGlobalsState++;
        }


        // If the current settingsData has silent mode on and no read is running, the next step
        // follows straight from this callback rather than from a parsed reply. Otherwise the wait
        // notification is shown and the flow continues in onParsingSuccess.
        if(settingsData.silentMode && !getInProgress){
            if(settingsData.silentMode) {
                settingsView.showMessage(1);
                settingsView.showSilentInfo(true);
                if(sendGlobalsInProgress){
                    setSettingsInShared(settingsData,4);
                    sendGlobalsState=0; sendGlobalsInProgress=false;
                }
                if(sendInputsInProgress) {
                    // An input send has three requests. After the third succeeds the counter is 3,
                    // so the data is saved and the flow ends. At 1 or 2 the next step is sent
                    // after a 300 ms pause on the calling thread.
                    if (sendInputsState == 3) {
                        setSettingsInShared(settingsData, 1);
                    }
                    if (sendInputsState < 3) {
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        sendInputSettings(number, password, settingsData);
                    } else {sendInputsState = 0; sendInputsInProgress=false;}
                }
                if(sendOutputsInProgress){
                    // Outputs finish at counter 2: after two successes the data is saved and the
                    // flow is reset.
                    if (sendOutputsState == 2) {
                        setSettingsInShared(settingsData, 2);
                    }
                    if (sendOutputsState < 2) {
                        sendOutputsSettings(number, password, settingsData);
                    } else {sendOutputsState = 0;sendOutputsInProgress=false;}
                }
            }
        }else{settingsView.showWaitNotification(notificationCode); }
        // The read counter advances after the branch above, so it goes from 0 to 1 after the
        // settings request and from 1 to 2 after the names request.
        if (getInProgress) {
            getState++;
        }

    }

    @Override
    public void onRequestError(Throwable e) {
        // The flow ends: step counters and in-progress flags go back to their start.
        getState=0;
        sendInputsState=0;
        sendOutputsState=0;
        sendGlobalsState=0;
        getInProgress=false; sendInputsInProgress=false; sendOutputsInProgress=false; sendGlobalsInProgress=false;
        Log.i("test", "onRequestError (settingsPresenter)");
    }

// ##########################################################################################
//                          ParseDataUseCase.Callback methods
// ##########################################################################################

    @Override
    public void onParsingSuccess(int code) {
        Log.i("test", "onParsing (settingsPresenter)");
        int messageCode;
        // During a read, getState 1 means the settings reply has arrived and getState 2 the names
        // reply. After the first, the names request is issued. After the second, the merged data
        // is shown, saved as type 7, and the read ends.
        if(getInProgress){
            if(getState==1) {
                settingsData = smsParseService.getDeviceSettingsData();
            }
            if(getState == 2) {
                namesData = smsParseService.getDeviceSettingsData();
                settingsData.in1Name = namesData.in1Name;
                settingsData.in2Name = namesData.in2Name;
                settingsData.in3Name = namesData.in3Name;
                settingsData.out1Name = namesData.out1Name;
                settingsData.out2Name = namesData.out2Name;
                settingsData.out3Name = namesData.out3Name;
                settingsData.out4Name = namesData.out4Name;
                settingsView.hideWaitNotification();
                settingsView.updateSettingsView(settingsData);
                setSettingsInShared(settingsData,7);
            }
            if (getState < 2) {
                getSettingsFromDevice(number, password);
            } else {
                getInProgress=false;
                getState = 0;
            }
        }else{

            // A write reply is handled for one flow only, checked in the order inputs, outputs,
            // globals, and only when the parser reports code 0.
            if(sendInputsInProgress){

                if(code==0){
                    messageCode=smsParseService.getMessageCode();
                    // Message code 1 lets the flow go on: steps 1 and 2 follow the replies to
                    // steps 0 and 1, and after the third reply (counter 3) the data is saved and
                    // the wait notification hidden. Any other code ends the flow.
                    if(messageCode==1){
                        if(sendInputsState==3) {
                            setSettingsInShared(settingsData, 1);
                            settingsView.hideWaitNotification();
                        }
                        if (sendInputsState < 3) {
                            sendInputSettings(number, password, settingsData);
                        } else{sendInputsState = 0; sendInputsInProgress=false;}
                    }else{sendInputsState=0; sendInputsInProgress=false;
                        settingsView.hideWaitNotification();
                    }
                    settingsView.showSmsMessage(messageCode);
                }
            }else{
                if(sendOutputsInProgress){
                    if(code==0){
                        messageCode=smsParseService.getMessageCode();
                        if(messageCode==1){
                            if(sendOutputsState==2) {
                                setSettingsInShared(settingsData, 2);
                                settingsView.hideWaitNotification();
                            }

                            if (sendOutputsState < 2) {
                                sendOutputsSettings(number, password, settingsData);
                            } else{sendOutputsState = 0; sendOutputsInProgress=false;}
                        }else{sendOutputsState=0; sendOutputsInProgress=false;
                            settingsView.hideWaitNotification();
                        }
                        settingsView.showSmsMessage(messageCode);
                    }
                }else {
                    if (sendGlobalsInProgress) {
                        if(code==0){
                            messageCode=smsParseService.getMessageCode();
                            if(messageCode==1){

                                // sendGlobalsState is 1 once onRequestSuccess has run for the
                                // request, so the data is saved only when that success was
                                // reported.
                                if(sendGlobalsState>0) {
                                    setSettingsInShared(settingsData, 4);
                                    settingsView.hideWaitNotification();
                                }
                                sendGlobalsState=0;
                                sendGlobalsInProgress=false;
                                settingsView.showSilentInfo(silentModeStatus);
                            }else{sendGlobalsState=0; sendGlobalsInProgress=false;
                                settingsView.hideWaitNotification();
                            }
                            settingsView.showSmsMessage(messageCode);
                        }
                    } else {
                        // With no flow active, the parsed message is still shown to the user.
                        if(!getInProgress){
                            messageCode=smsParseService.getMessageCode();
                            settingsView.showSmsMessage(messageCode);
                            settingsView.hideWaitNotification();
                        }
                    }
                }
            }
        }

    }



    @Override
    public void onParsingError(int code) {
    }



// ##########################################################################################
//                          Other
// ##########################################################################################

    public void setDeviceNameGetter(DeviceNameGetter deviceNameGetter) {
        // Must be called before formatDevice or clearUserList, which read the device name through
        // it.
        this.deviceNameGetter = deviceNameGetter;
    }
    // interface that provides data from Model
    public interface DeviceNameGetter {
        /**
         * Supplies the current device name, passed as both name arguments of updateDevice.
         */
        String getDeviceName();
    }

}
