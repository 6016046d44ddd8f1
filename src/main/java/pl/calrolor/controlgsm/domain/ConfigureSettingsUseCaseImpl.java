/*
 * Turns each settings request into one command text and passes it to the DataRequestSender that
 * each instance creates for itself; onRequestSuccess fires as soon as sendDataToDevice returns.
 * Reads and maintenance commands send a fixed keyword after the password. The set methods build
 * their text from a DeviceSettingsData through one of four private composers. The composers end
 * each field with a comma except the last field of the global-settings message. Calls share no
 * state, except that smsOutputsComposer writes clamped times back into the data object it was
 * given.
 */
package pl.calrolor.controlgsm.domain;

import java.util.ArrayList;
import java.util.List;

import pl.calrolor.controlgsm.data.DeviceRepositoryImpl;
import pl.calrolor.controlgsm.domain.data.DeviceInputData;
import pl.calrolor.controlgsm.domain.data.DeviceOutputData;
import pl.calrolor.controlgsm.domain.data.DeviceSettingsData;
import pl.calrolor.controlgsm.domain.data.InputType;

/**
 * Every command is a comma-separated text of the form "#password,key=value,..." handed to the
 * sender with the device number as destination. Any exception from composing, sending or the success
 * callback itself is caught and passed to onRequestError.
 */
public class ConfigureSettingsUseCaseImpl implements
        ConfigureSettingsUseCase<String, String, DeviceSettingsData, List<DeviceInputData>, List<DeviceOutputData>> {

    DataRequestSender dataRequestSender = new DataRequestSenderImpl();
    DeviceRepository dataRepository = new DeviceRepositoryImpl();
    List<DeviceInputData> deviceInputs = new ArrayList<>();
    List<DeviceOutputData> deviceOutputs = new ArrayList<>();

    @Override
    public void executeGetSettings(String deviceNumber, String password, Callback callback) {

        try {
            // With password "1234" this sends "#1234,get".
            String smsMsg = "#" + password + "," + "get";
            dataRequestSender.sendDataToDevice(deviceNumber, smsMsg);
            callback.onRequestSuccess();
        } catch (Throwable throwable) {
            callback.onRequestError(throwable);
        }
    }

    @Override
    public void executeGetNames(String deviceNumber, String password, Callback callback) {
        try {
            // With password "1234" this sends "#1234,getnames".
            String smsMsg = "#" + password + "," + "getnames";
            dataRequestSender.sendDataToDevice(deviceNumber, smsMsg);
            callback.onRequestSuccess();
        } catch (Throwable throwable) {
            callback.onRequestError(throwable);
        }
    }

    @Override
    public void executeSetSettings(String deviceNumber, String password, DeviceSettingsData setData, Callback callback) {
        try {
            // The whole global block is sent in one message; see smsGlobalsComposer for field
            // order.
            String smsMsg = smsGlobalsComposer(password, setData);
            dataRequestSender.sendDataToDevice(deviceNumber, smsMsg);
            callback.onRequestSuccess();
        } catch (Throwable throwable) {
            callback.onRequestError(throwable);
        }
    }

    @Override
    public void executeSetInputSettings(String deviceNumber, String password, DeviceSettingsData setData, int inputIndex, Callback callback) {
        try {
            // Only the input chosen by inputIndex is sent. An index outside 0 to 2 still sends a
            // message, containing just "#password,".
            String smsMsg = smsInputsComposer(password, setData, inputIndex);
            dataRequestSender.sendDataToDevice(deviceNumber, smsMsg);
            callback.onRequestSuccess();
        } catch (Throwable throwable) {
            // Of all the methods here, only this one also prints the stack trace before reporting
            // the error.
            throwable.printStackTrace();
            callback.onRequestError(throwable);
        }
    }

    @Override
    public void executeSetOutputSettings(String deviceNumber, String password, DeviceSettingsData setData, Callback callback) {
        try {
            // This may change setData: negative times for outputs 1 and 2 are set to 0 in the
            // object itself.
            String smsMsg = smsOutputsComposer(password, setData);
            dataRequestSender.sendDataToDevice(deviceNumber, smsMsg);
            callback.onRequestSuccess();
        } catch (Throwable throwable) {
            callback.onRequestError(throwable);
        }
    }

    @Override
    public void executeSetNames(String deviceNumber, String password, DeviceSettingsData setData, Callback callback) {
        try {
            // Mode 0 sends all seven names, inputs 1 to 3 followed by outputs 1 to 4.
            String smsMsg = smsNamesComposer(password, setData, 0);
            dataRequestSender.sendDataToDevice(deviceNumber, smsMsg);
            callback.onRequestSuccess();
        } catch (Throwable throwable) {
            callback.onRequestError(throwable);
        }
    }

    @Override
    public void executeSetInputsNames(String deviceNumber, String password, DeviceSettingsData setData, Callback callback) {
        try {
            // Mode 1 sends only nameIn1 to nameIn3, leaving output names untouched on the device.
            String smsMsg = smsNamesComposer(password, setData, 1);
            dataRequestSender.sendDataToDevice(deviceNumber, smsMsg);
            callback.onRequestSuccess();
        } catch (Throwable throwable) {
            callback.onRequestError(throwable);
        }
    }

    @Override
    public void executeSetOutputsNames(String deviceNumber, String password, DeviceSettingsData setData, Callback callback) {
        try {
            // Mode 2 sends only nameOut1 to nameOut4.
            String smsMsg = smsNamesComposer(password, setData, 2);
            dataRequestSender.sendDataToDevice(deviceNumber, smsMsg);
            callback.onRequestSuccess();
        } catch (Throwable throwable) {
            callback.onRequestError(throwable);
        }
    }

    @Override
    public void executeFormatDevice(String deviceNumber, String password, Callback callback) {
        try {
            // Nothing from the caller goes into this command except the password; the value after
            // format= is fixed.
            String smsMsg = "#" + password + "," + "format=0417";
            dataRequestSender.sendDataToDevice(deviceNumber, smsMsg);
            callback.onRequestSuccess();
        } catch (Throwable throwable) {
            callback.onRequestError(throwable);
        }
    }

    @Override
    public void executeClearUsersMemory(String deviceNumber, String password, Callback callback) {
        try {
            // delall takes no value, so the text is just "#password,delall".
            String smsMsg = "#" + password + "," + "delall";
            dataRequestSender.sendDataToDevice(deviceNumber, smsMsg);
            callback.onRequestSuccess();
        } catch (Throwable throwable) {
            callback.onRequestError(throwable);
        }
    }


    /**
     * Writes fields in a fixed order: the clip and SMS control flags for outputs 1 to 4, each as 1
     * or 0; then the two quoted passwords; then autoStatus, autoAck, lang, userNotify and silent.
     * Example: every flag false, both passwords "9" and language "pl" give
     * "#p,clipC1=0,smsC1=0,clipC2=0,smsC2=0,clipC3=0,smsC3=0,clipC4=0,smsC4=0,clipPass="9",smsPass="9",autoStatus=0,autoAck=0,lang=pl,userNotify=0,silent=0".
     */
    private String smsGlobalsComposer(String password, DeviceSettingsData data) {
        String smsMsg;

        smsMsg = "#" + password + ",";
        if (data.out1isControledFromClip) {
            smsMsg += "clipC1=1,";
        } else {
            smsMsg += "clipC1=0,";
        }
        if (data.out1isControledFromSms) {
            smsMsg += "smsC1=1,";
        } else {
            smsMsg += "smsC1=0,";

        }
        if (data.out2isControledFromClip) {
            smsMsg += "clipC2=1,";
        } else {
            smsMsg += "clipC2=0,";
        }
        if (data.out2isControledFromSms) {
            smsMsg += "smsC2=1,";
        } else {
            smsMsg += "smsC2=0,";

        }
        if (data.out3isControledFromClip) {
            smsMsg += "clipC3=1,";
        } else {
            smsMsg += "clipC3=0,";
        }
        if (data.out3isControledFromSms) {
            smsMsg += "smsC3=1,";
        } else {
            smsMsg += "smsC3=0,";

        }
        if (data.out4isControledFromClip) {
            smsMsg += "clipC4=1,";
        } else {
            smsMsg += "clipC4=0,";
        }
        if (data.out4isControledFromSms) {
            smsMsg += "smsC4=1,";
        } else {
            smsMsg += "smsC4=0,";
        }
        // The password is copied between double quotes without any change to its characters.
        smsMsg += "clipPass=" + "\"" + data.clipPassword + "\",";
        smsMsg += "smsPass=" + "\"" + data.smsPassword + "\",";
        // outputStateResponse maps onto the device key autoStatus, and confirmControlSms onto
        // autoAck.
        if (data.outputStateResponse) {
            smsMsg += "autoStatus=1,";
        } else {
            smsMsg += "autoStatus=0,";
        }
        if (data.confirmControlSms) {
            smsMsg += "autoAck=1,";
        } else {
            smsMsg += "autoAck=0,";
        }

        // language is added through string concatenation, so it appears in its string form and a
        // null reference appears as "null".
        smsMsg += "lang=" + data.language + ",";

        smsMsg += "userNotify=";
        if (data.userNotify) {
            smsMsg += "1";

        } else {
            smsMsg += "0";
        }

        // The comma before silent is written here, so the finished message has no trailing comma.
        smsMsg += ",silent=";
        if (data.silentMode) {
            smsMsg += "1";

        } else {
            smsMsg += "0";
        }

        return smsMsg;
    }

    /**
     * Each stop flag is the inverse of its active flag: out1isActive true sends stopC1=0. Outputs
     * 1 and 2 also carry timeC1 and timeC2. Example: out1 active with time 10, out2 inactive with
     * time -3, out3 active and out4 inactive give
     * "#p,stopC1=0,timeC1=10,stopC2=1,timeC2=0,stopC3=0,stopC4=1,".
     */
    private String smsOutputsComposer(String password, DeviceSettingsData data) {
        String smsMsg;
        smsMsg = "#" + password + ",";
        if (data.out1isActive) {
            smsMsg += "stopC1=0,";
        } else {
            smsMsg += "stopC1=1,";
        }
        // The clamp writes into the caller's DeviceSettingsData, not just into the message, so
        // after the call a time of -5 reads back as 0.
        if (data.out1timeOfActivity < 0) {
            data.out1timeOfActivity = 0;
        }
        smsMsg += "timeC1=" + data.out1timeOfActivity + ",";

        if (data.out2isActive) {
            smsMsg += "stopC2=0,";
        } else {
            smsMsg += "stopC2=1,";
        }
        if (data.out2timeOfActivity < 0) {
            data.out2timeOfActivity = 0;
        }
        smsMsg += "timeC2=" + data.out2timeOfActivity + ",";

        if (data.out3isActive) {
            smsMsg += "stopC3=0,";
        } else {
            smsMsg += "stopC3=1,";
        }

        if (data.out4isActive) {
            smsMsg += "stopC4=0,";
        } else {
            smsMsg += "stopC4=1,";
        }
        return smsMsg;
    }

    /**
     * Index 0, 1 or 2 picks input 1, 2 or 3 and sends its name, its on and off messages and its
     * type. Example: index 1 with name "Door", on "Open", off "Closed" and type NC gives
     * "#p,nameIn2="Door",smsOn2="Open",smsOff2="Closed",type2=NC,". Any other index matches no
     * case and returns only "#p,".
     */
    private String smsInputsComposer(String password, DeviceSettingsData data, int inputIndex) {
        String smsMsg;
        smsMsg = "#" + password + ",";

        switch (inputIndex) {
            case 0:
                smsMsg += "nameIn1=" + "\"" + data.in1Name + "\",";
                smsMsg += "smsOn1=" + "\"" + data.in1ActiveMsg + "\",";
                smsMsg += "smsOff1=" + "\"" + data.in1InactiveMsg + "\",";
                // A type that is not InputType.NC, null included, is sent as NO; the same applies
                // to the other two inputs.
                if (data.in1Type == InputType.NC) {
                    smsMsg += "type1=NC,";
                } else {
                    smsMsg += "type1=NO,";
                }
                break;
            case 1:
                smsMsg += "nameIn2=" + "\"" + data.in2Name + "\",";
                smsMsg += "smsOn2=" + "\"" + data.in2ActiveMsg + "\",";
                smsMsg += "smsOff2=" + "\"" + data.in2InactiveMsg + "\",";
                if (data.in2Type == InputType.NC) {
                    smsMsg += "type2=NC,";
                } else {
                    smsMsg += "type2=NO,";
                }
                break;
            case 2:
                smsMsg += "nameIn3=" + "\"" + data.in3Name + "\",";
                smsMsg += "smsOn3=" + "\"" + data.in3ActiveMsg + "\",";
                smsMsg += "smsOff3=" + "\"" + data.in3InactiveMsg + "\",";
                if (data.in3Type == InputType.NC) {
                    smsMsg += "type3=NC,";
                } else {
                    smsMsg += "type3=NO,";
                }
                break;
        }
        return smsMsg;
    }

    /**
     * Each name is quoted and followed by a comma. A mode outside 0 to 2 matches no case and
     * returns only "#password,".
     */
    private String smsNamesComposer(String password, DeviceSettingsData data, int mode) {
        String smsMsg;
        smsMsg = "#" + password + ",";
        switch (mode) {
            case 0:  // all names
                smsMsg += "nameIn1=" + "\"" + data.in1Name + "\",";
                smsMsg += "nameIn2=" + "\"" + data.in2Name + "\",";
                smsMsg += "nameIn3=" + "\"" + data.in3Name + "\",";
                smsMsg += "nameOut1=" + "\"" + data.out1Name + "\",";
                smsMsg += "nameOut2=" + "\"" + data.out2Name + "\",";
                smsMsg += "nameOut3=" + "\"" + data.out3Name + "\",";
                smsMsg += "nameOut4=" + "\"" + data.out4Name + "\",";
                break;

            case 1: // input names only
                smsMsg += "nameIn1=" + "\"" + data.in1Name + "\",";
                smsMsg += "nameIn2=" + "\"" + data.in2Name + "\",";
                smsMsg += "nameIn3=" + "\"" + data.in3Name + "\",";
                break;

            case 2:// output names only
                smsMsg += "nameOut1=" + "\"" + data.out1Name + "\",";
                smsMsg += "nameOut2=" + "\"" + data.out2Name + "\",";
                smsMsg += "nameOut3=" + "\"" + data.out3Name + "\",";
                smsMsg += "nameOut4=" + "\"" + data.out4Name + "\",";
                break;
        }
        return smsMsg;
    }

}
