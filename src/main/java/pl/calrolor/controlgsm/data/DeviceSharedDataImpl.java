/*
 * Stores and restores the state and configuration of a unit with three inputs and four outputs in
 * five private SharedPreferences files: Global_settings, Inputs_settings, Outputs_settings,
 * Autoadd_settings and User_settings. saveDeviceData writes up to four of these files in one call
 * and saveUserData writes the fifth, while each getter rebuilds one data object from one file.
 * Enum values are written as fixed strings and parsed back by string comparison, so any
 * unrecognised or missing string falls back to a default state. Every method reassigns the two
 * shared fields before using them.
 */
package pl.calrolor.controlgsm.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import pl.calrolor.controlgsm.CgsmApp;
import pl.calrolor.controlgsm.domain.data.DeviceAutoaddData;
import pl.calrolor.controlgsm.domain.data.DeviceInputData;
import pl.calrolor.controlgsm.domain.data.DeviceOutputData;
import pl.calrolor.controlgsm.domain.data.DeviceSettingsData;
import pl.calrolor.controlgsm.domain.data.DeviceUserData;
import pl.calrolor.controlgsm.domain.data.InputState;
import pl.calrolor.controlgsm.domain.data.InputType;
import pl.calrolor.controlgsm.domain.data.OutputState;
import pl.calrolor.controlgsm.presentation.DeviceSharedData;

/**
 * Each save step and its matching getter must use the same file name and key strings. A key
 * renamed on only one side reads back as its default value, because getters never fail on a
 * missing key.
 */
public class DeviceSharedDataImpl implements DeviceSharedData<DeviceSettingsData, List<DeviceInputData>, List<DeviceOutputData>, DeviceAutoaddData, DeviceUserData> {
    /**
     * Shared by every method and reassigned at the start of each file group, so between calls it
     * only points at whichever file was touched last.
     */
    SharedPreferences sharedPreferences;
    /**
     * Holds the edit of the current group only. Each group creates a fresh editor and ends with
     * apply(), so no edits carry over from one group to the next.
     */
    SharedPreferences.Editor editor;

    /**
     * Four independent groups follow, each with its own guard and its own apply(). A skipped
     * group, such as inputs being null, does not stop the groups after it. apply() updates the
     * in-memory preferences at once and writes to disk later, so a getter called straight after
     * sees the new values.
     */
    @Override
    public void saveDeviceData(DeviceSettingsData settings, int flags, List<DeviceInputData> inputs, List<DeviceOutputData> outputs, DeviceAutoaddData autoaddData) {
        // Nothing reaches Global_settings unless settings is present, whatever the flags. With
        // settings present but flags 0, apply() runs on an editor that holds no changes.
        if (settings != null) {
            sharedPreferences = CgsmApp.appContext
                    .getSharedPreferences("Global_settings", Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();

            // Bits 0x01, 0x02 and 0x04 select the input settings, output settings and remaining
            // global settings. For example, flags 0x05 writes the input and global keys and leaves
            // the stored output keys as they were. Bits above 0x04 are ignored.
            if ((flags & 0x01) != 0) {
                // Per the SharedPreferences contract, putString with a null value removes the key.
                // A null name or message is therefore stored as absent and reads back as "" in
                // getGlobalData.
                editor.putString("IN1_NAME", settings.in1Name);
                editor.putString("IN2_NAME", settings.in2Name);
                editor.putString("IN3_NAME", settings.in3Name);
                editor.putString("SMS_ACTIVE_MSG_I1", settings.in1ActiveMsg);
                editor.putString("SMS_INACTIVE_MSG_I1", settings.in1InactiveMsg);
                editor.putString("SMS_ACTIVE_MSG_I2", settings.in2ActiveMsg);
                editor.putString("SMS_INACTIVE_MSG_I2", settings.in2InactiveMsg);
                editor.putString("SMS_ACTIVE_MSG_I3", settings.in3ActiveMsg);
                editor.putString("SMS_INACTIVE_MSG_I3", settings.in3InactiveMsg);

                // Only NC is stored as "NC". Every other value, null included, is stored as "NO",
                // which matches the reader in getGlobalData, where anything but "NC" becomes
                // InputType.NO.
                if (settings.in1Type == InputType.NC) {
                    editor.putString("IN1_TYPE", "NC");
                } else {
                    editor.putString("IN1_TYPE", "NO");
                }

                if (settings.in2Type == InputType.NC) {
                    editor.putString("IN2_TYPE", "NC");
                } else {
                    editor.putString("IN2_TYPE", "NO");
                }

                if (settings.in3Type == InputType.NC) {
                    editor.putString("IN3_TYPE", "NC");
                } else {
                    editor.putString("IN3_TYPE", "NO");
                }
            }

            // Only outputs 1 and 2 have an activation time key. Outputs 3 and 4 store just their
            // name and active flag.
            if ((flags & 0x02) != 0) {
                editor.putString("OUT1_NAME", settings.out1Name);
                editor.putString("OUT2_NAME", settings.out2Name);
                editor.putString("OUT3_NAME", settings.out3Name);
                editor.putString("OUT4_NAME", settings.out4Name);
                editor.putBoolean("IS_ACTIVE_O1", settings.out1isActive);
                editor.putInt("ACTIVATION_TIME_O1", settings.out1timeOfActivity);
                editor.putBoolean("IS_ACTIVE_O2", settings.out2isActive);
                editor.putInt("ACTIVATION_TIME_O2", settings.out2timeOfActivity);
                editor.putBoolean("IS_ACTIVE_O3", settings.out3isActive);
                editor.putBoolean("IS_ACTIVE_O4", settings.out4isActive);
            }
            // This group mixes passwords, list restrictions, per-output CLIP and SMS control
            // flags, counters and the message language. getGlobalData reads all of these keys
            // back.
            if ((flags & 0x04) != 0) {
                editor.putString("CLIP_PASSWORD", settings.clipPassword);
                editor.putString("SMS_PASSWORD", settings.smsPassword);
                editor.putString("FIRMWARE", settings.firmwareVersion);
                editor.putBoolean("CLIP_LIST", settings.clipIsControledOnlyFromListedNumbers);
                editor.putBoolean("SMS_LIST", settings.smsIsControledOnlyFromListedNumbers);
                editor.putBoolean("CONFIRM_SMS", settings.confirmControlSms);
                editor.putBoolean("OUTPUT_STATE", settings.outputStateResponse);
                editor.putBoolean("CLIP_CONTROL_O1", settings.out1isControledFromClip);
                editor.putBoolean("CLIP_CONTROL_O2", settings.out2isControledFromClip);
                editor.putBoolean("CLIP_CONTROL_O3", settings.out3isControledFromClip);
                editor.putBoolean("CLIP_CONTROL_O4", settings.out4isControledFromClip);
                editor.putBoolean("SMS_CONTROL_O1", settings.out1isControledFromSms);
                editor.putBoolean("SMS_CONTROL_O2", settings.out2isControledFromSms);
                editor.putBoolean("SMS_CONTROL_O3", settings.out3isControledFromSms);
                editor.putBoolean("SMS_CONTROL_O4", settings.out4isControledFromSms);
                // These three ints are read back in getGlobalData with a default of 0, so a stored
                // 0 and a never-written key look the same.
                editor.putInt("EXTERNALS_CODE", settings.externals);
                editor.putInt("SUBSCRIBERS_NUMBER", settings.subscribers);
                editor.putInt("VIPS_NUMBER", settings.vips);
                editor.putBoolean("USER_NOTIFY", settings.userNotify);
                editor.putString("MESS_LANG", settings.language);
                editor.putBoolean("SILENT_MODE", settings.silentMode);
            }
            // A single apply() commits whichever of the three flag groups were selected. This
            // happens even when no flag bit was set and the editor holds no changes.
            editor.apply();
        }

        // The list must hold exactly three items. A list of two or four is skipped without writing
        // anything, which keeps the IN1..IN3 keys aligned with list positions 0..2.
        if (inputs != null && inputs.size() == 3) {
            sharedPreferences = CgsmApp.appContext.getSharedPreferences("Inputs_settings", Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();

            // A null state, or any state other than ACTIVE or INACTIVE, is written as "UNKNOWN". A
            // null element in the list throws NullPointerException when its state is read.
            if (inputs.get(0).state == InputState.ACTIVE) {
                editor.putString("IN1_STATE", "ACTIVE");
            } else if (inputs.get(0).state == InputState.INACTIVE) {
                editor.putString("IN1_STATE", "INACTIVE");
            } else {
                editor.putString("IN1_STATE", "UNKNOWN");
            }

            if (inputs.get(1).state == InputState.ACTIVE) {
                editor.putString("IN2_STATE", "ACTIVE");
            } else if (inputs.get(1).state == InputState.INACTIVE) {
                editor.putString("IN2_STATE", "INACTIVE");
            } else {
                editor.putString("IN2_STATE", "UNKNOWN");
            }

            if (inputs.get(2).state == InputState.ACTIVE) {
                editor.putString("IN3_STATE", "ACTIVE");
            } else if (inputs.get(2).state == InputState.INACTIVE) {
                editor.putString("IN3_STATE", "INACTIVE");
            } else {
                editor.putString("IN3_STATE", "UNKNOWN");
            }

            // Inputs get their own apply(), so a failure later in the method cannot undo input
            // states already handed to the editor.
            editor.apply();
        }

        // The list must hold exactly four items, mapped by position to O1..O4. Any other size
        // writes nothing.
        if (outputs != null && outputs.size() == 4) {
            sharedPreferences = CgsmApp.appContext.getSharedPreferences("Outputs_settings", Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();

            // The four-way mapping uses the same strings that getOutputsData compares against,
            // namely "ON", "OFF", "TRIGGERED" and "UNKNOWN". A null state is written as "UNKNOWN".
            if (outputs.get(0).state == OutputState.ON_STATE) {
                editor.putString("O1_STATE", "ON");
            } else if (outputs.get(0).state == OutputState.OFF_STATE) {
                editor.putString("O1_STATE", "OFF");
            } else if (outputs.get(0).state == OutputState.TRIGGERED_STATE) {
                editor.putString("O1_STATE", "TRIGGERED");
            } else {
                editor.putString("O1_STATE", "UNKNOWN");
            }

            if (outputs.get(1).state == OutputState.ON_STATE) {
                editor.putString("O2_STATE", "ON");
            } else if (outputs.get(1).state == OutputState.OFF_STATE) {
                editor.putString("O2_STATE", "OFF");
            } else if (outputs.get(1).state == OutputState.TRIGGERED_STATE) {
                editor.putString("O2_STATE", "TRIGGERED");
            } else {
                editor.putString("O2_STATE", "UNKNOWN");
            }

            if (outputs.get(2).state == OutputState.ON_STATE) {
                editor.putString("O3_STATE", "ON");
            } else if (outputs.get(2).state == OutputState.OFF_STATE) {
                editor.putString("O3_STATE", "OFF");
            } else if (outputs.get(2).state == OutputState.TRIGGERED_STATE) {
                editor.putString("O3_STATE", "TRIGGERED");
            } else {
                editor.putString("O3_STATE", "UNKNOWN");
            }

            if (outputs.get(3).state == OutputState.ON_STATE) {
                editor.putString("O4_STATE", "ON");
            } else if (outputs.get(3).state == OutputState.OFF_STATE) {
                editor.putString("O4_STATE", "OFF");
            } else if (outputs.get(3).state == OutputState.TRIGGERED_STATE) {
                editor.putString("O4_STATE", "TRIGGERED");
            } else {
                editor.putString("O4_STATE", "UNKNOWN");
            }

            editor.apply();
        }

        // The autoadd group has no flag bits. Every call with a non-null autoaddData rewrites all of
        // its keys.
        if (autoaddData != null) {
            sharedPreferences = CgsmApp.appContext.getSharedPreferences("Autoadd_settings", Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();

            // Writes the same fifteen keys that getAutoaddData reads. Writing a null pin removes
            // the key, so getAutoaddData then returns its "0000" default rather than null.
            editor.putString("PIN", autoaddData.pin);
            editor.putString("EXP_TIME", autoaddData.expTime);
            editor.putInt("TIME", autoaddData.timeToWait);
            editor.putBoolean("IS_ACTIVE", autoaddData.isActive);
            editor.putBoolean("CLIP_O1", autoaddData.isClipControlOutput1);
            editor.putBoolean("CLIP_O2", autoaddData.isClipControlOutput2);
            editor.putBoolean("CLIP_O3", autoaddData.isClipControlOutput3);
            editor.putBoolean("CLIP_O4", autoaddData.isClipControlOutput4);
            editor.putBoolean("SMS_O1", autoaddData.isSmsControlOutput1);
            editor.putBoolean("SMS_O2", autoaddData.isSmsControlOutput2);
            editor.putBoolean("SMS_O3", autoaddData.isSmsControlOutput3);
            editor.putBoolean("SMS_O4", autoaddData.isSmsControlOutput4);
            editor.putBoolean("STATUS_PERM_IN1", autoaddData.in1StatPerm);
            editor.putBoolean("STATUS_PERM_IN2", autoaddData.in2StatPerm);
            editor.putBoolean("STATUS_PERM_IN3", autoaddData.in3StatPerm);

            editor.apply();
        }
    }

    /**
     * Does nothing when user is null. Otherwise all eighteen user keys are rewritten in one
     * apply(), with no flag selection as in saveDeviceData.
     */
    @Override
    public void saveUserData(DeviceUserData user) {
        if (user != null) {
            sharedPreferences = CgsmApp.appContext.getSharedPreferences("User_settings", Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();

            // A null number or password removes its key, and getUserData then returns "" for it.
            editor.putString("GSM_NUMBER", user.gsmNumber);
            editor.putString("ADMIN_PASSWORD", user.adminPassword);
            editor.putBoolean("IS_ADMIN", user.isAdmin);
            editor.putBoolean("CHANGE_PASSWORD", user.changeAdminPass);
            editor.putBoolean("CLIP_CONTROL_1", user.isClipControlOutput1);
            editor.putBoolean("CLIP_CONTROL_2", user.isClipControlOutput2);
            editor.putBoolean("CLIP_CONTROL_3", user.isClipControlOutput3);
            editor.putBoolean("CLIP_CONTROL_4", user.isClipControlOutput4);
            editor.putBoolean("SMS_CONTROL_1", user.isSmsControlOutput1);
            editor.putBoolean("SMS_CONTROL_2", user.isSmsControlOutput2);
            editor.putBoolean("SMS_CONTROL_3", user.isSmsControlOutput3);
            editor.putBoolean("SMS_CONTROL_4", user.isSmsControlOutput4);
            editor.putBoolean("IN_1_ACTIVE_INFO", user.infoWhenInput1Active);
            editor.putBoolean("IN_2_ACTIVE_INFO", user.infoWhenInput2Active);
            editor.putBoolean("IN_3_ACTIVE_INFO", user.infoWhenInput3Active);
            editor.putBoolean("IN_1_INACTIVE_INFO", user.infoWhenInput1Inactive);
            editor.putBoolean("IN_2_INACTIVE_INFO", user.infoWhenInput2Inactive);
            editor.putBoolean("IN_3_INACTIVE_INFO", user.infoWhenInput3Inactive);

            editor.apply();
        }
    }

    /**
     * Always returns a new object and reads every global key, whatever flags were used when
     * saving. Keys never written take their defaults: "" for strings, false for booleans and 0 for
     * ints.
     */
    @Override
    public DeviceSettingsData getGlobalData() {
        DeviceSettingsData globalSettings = new DeviceSettingsData();
        sharedPreferences = CgsmApp.appContext.getSharedPreferences("Global_settings", Context.MODE_PRIVATE);

        globalSettings.clipPassword = sharedPreferences.getString("CLIP_PASSWORD", "");
        globalSettings.smsPassword = sharedPreferences.getString("SMS_PASSWORD", "");
        globalSettings.firmwareVersion = sharedPreferences.getString("FIRMWARE", "");
        globalSettings.clipIsControledOnlyFromListedNumbers = sharedPreferences.getBoolean("CLIP_LIST", false);
        globalSettings.smsIsControledOnlyFromListedNumbers = sharedPreferences.getBoolean("SMS_LIST", false);
        globalSettings.confirmControlSms = sharedPreferences.getBoolean("CONFIRM_SMS", false);
        globalSettings.outputStateResponse = sharedPreferences.getBoolean("OUTPUT_STATE", false);
        // Unlike the other string keys, the message language defaults to "pl" when nothing was
        // saved.
        globalSettings.language = sharedPreferences.getString("MESS_LANG", "pl");
        globalSettings.userNotify = sharedPreferences.getBoolean("USER_NOTIFY", false);
        globalSettings.silentMode = sharedPreferences.getBoolean("SILENT_MODE", false);

        globalSettings.in1ActiveMsg = sharedPreferences.getString("SMS_ACTIVE_MSG_I1", "");
        globalSettings.in1InactiveMsg = sharedPreferences.getString("SMS_INACTIVE_MSG_I1", "");
        // A missing key yields "", which is not "NC", so a fresh install reports every input as
        // InputType.NO.
        if (sharedPreferences.getString("IN1_TYPE", "").equals("NC")) {
            globalSettings.in1Type = InputType.NC;
        } else {
            globalSettings.in1Type = InputType.NO;
        }

        globalSettings.in2ActiveMsg = sharedPreferences.getString("SMS_ACTIVE_MSG_I2", "");
        globalSettings.in2InactiveMsg = sharedPreferences.getString("SMS_INACTIVE_MSG_I2", "");
        if (sharedPreferences.getString("IN2_TYPE", "").equals("NC")) {
            globalSettings.in2Type = InputType.NC;
        } else {
            globalSettings.in2Type = InputType.NO;
        }

        globalSettings.in3ActiveMsg = sharedPreferences.getString("SMS_ACTIVE_MSG_I3", "");
        globalSettings.in3InactiveMsg = sharedPreferences.getString("SMS_INACTIVE_MSG_I3", "");
        if (sharedPreferences.getString("IN3_TYPE", "").equals("NC")) {
            globalSettings.in3Type = InputType.NC;
        } else {
            globalSettings.in3Type = InputType.NO;
        }

        // The activation time is read only for outputs 1 and 2, matching the keys written under
        // flag 0x02.
        globalSettings.out1timeOfActivity = sharedPreferences.getInt("ACTIVATION_TIME_O1", 0);
        globalSettings.out1isActive = sharedPreferences.getBoolean("IS_ACTIVE_O1", false);
        globalSettings.out1isControledFromClip = sharedPreferences.getBoolean("CLIP_CONTROL_O1", false);
        globalSettings.out1isControledFromSms = sharedPreferences.getBoolean("SMS_CONTROL_O1", false);

        globalSettings.out2timeOfActivity = sharedPreferences.getInt("ACTIVATION_TIME_O2", 0);
        globalSettings.out2isActive = sharedPreferences.getBoolean("IS_ACTIVE_O2", false);
        globalSettings.out2isControledFromClip = sharedPreferences.getBoolean("CLIP_CONTROL_O2", false);
        globalSettings.out2isControledFromSms = sharedPreferences.getBoolean("SMS_CONTROL_O2", false);

        // No activation time is read for outputs 3 and 4, so their time fields keep whatever value
        // a new DeviceSettingsData starts with.
        globalSettings.out3isActive = sharedPreferences.getBoolean("IS_ACTIVE_O3", false);
        globalSettings.out3isControledFromClip = sharedPreferences.getBoolean("CLIP_CONTROL_O3", false);
        globalSettings.out3isControledFromSms = sharedPreferences.getBoolean("SMS_CONTROL_O3", false);

        globalSettings.out4isActive = sharedPreferences.getBoolean("IS_ACTIVE_O4", false);
        globalSettings.out4isControledFromClip = sharedPreferences.getBoolean("CLIP_CONTROL_O4", false);
        globalSettings.out4isControledFromSms = sharedPreferences.getBoolean("SMS_CONTROL_O4", false);

        globalSettings.in1Name = sharedPreferences.getString("IN1_NAME", "");
        globalSettings.in2Name = sharedPreferences.getString("IN2_NAME", "");
        globalSettings.in3Name = sharedPreferences.getString("IN3_NAME", "");

        globalSettings.out1Name = sharedPreferences.getString("OUT1_NAME", "");
        globalSettings.out2Name = sharedPreferences.getString("OUT2_NAME", "");
        globalSettings.out3Name = sharedPreferences.getString("OUT3_NAME", "");
        globalSettings.out4Name = sharedPreferences.getString("OUT4_NAME", "");

        // These three counts come from the 0x04 group and default to 0 when that group was never
        // saved.
        globalSettings.vips = sharedPreferences.getInt("VIPS_NUMBER", 0);
        globalSettings.subscribers =sharedPreferences.getInt("SUBSCRIBERS_NUMBER", 0);
        globalSettings.externals = sharedPreferences.getInt("EXTERNALS_CODE", 0);

        return globalSettings;
    }

    /**
     * Always returns a list of exactly three items, one for each of IN1_STATE to IN3_STATE in that
     * order. This satisfies the size check of 3 in saveDeviceData when the list is passed back.
     */
    @Override
    public List<DeviceInputData> getInputsData() {
        List<DeviceInputData> inputs = new ArrayList<>();

        DeviceInputData input1 = new DeviceInputData();
        sharedPreferences = CgsmApp.appContext.getSharedPreferences("Inputs_settings", Context.MODE_PRIVATE);

        // getString may run twice here, once per comparison. A missing key returns "", which
        // matches neither branch and gives InputState.UNKNOWN.
        if (sharedPreferences.getString("IN1_STATE", "").equals("ACTIVE")) {
            input1.state = InputState.ACTIVE;
        } else if (sharedPreferences.getString("IN1_STATE", "").equals("INACTIVE")) {
            input1.state = InputState.INACTIVE;
        } else {
            input1.state = InputState.UNKNOWN;
        }
        inputs.add(input1);

        DeviceInputData input2 = new DeviceInputData();
        if (sharedPreferences.getString("IN2_STATE", "").equals("ACTIVE")) {
            input2.state = InputState.ACTIVE;
        } else if (sharedPreferences.getString("IN2_STATE", "").equals("INACTIVE")) {
            input2.state = InputState.INACTIVE;
        } else {
            input2.state = InputState.UNKNOWN;
        }
        inputs.add(input2);

        DeviceInputData input3 = new DeviceInputData();
        if (sharedPreferences.getString("IN3_STATE", "").equals("ACTIVE")) {
            input3.state = InputState.ACTIVE;
        } else if (sharedPreferences.getString("IN3_STATE", "").equals("INACTIVE")) {
            input3.state = InputState.INACTIVE;
        } else {
            input3.state = InputState.UNKNOWN;
        }
        inputs.add(input3);

        return inputs;
    }

    /**
     * Always returns a list of exactly four items in O1..O4 order, so it passes the size check of
     * 4 in saveDeviceData unchanged.
     */
    @Override
    public List<DeviceOutputData> getOutputsData() {
        List<DeviceOutputData> outputs = new ArrayList<>();

        DeviceOutputData output1 = new DeviceOutputData();
        sharedPreferences = CgsmApp.appContext.getSharedPreferences("Outputs_settings", Context.MODE_PRIVATE);

        // The chain compares the stored string with "ON", "OFF" and "TRIGGERED" in turn. Anything
        // else, including a missing key read as "", gives OutputState.UNKNOWN.
        if (sharedPreferences.getString("O1_STATE", "").equals("ON")) {
            output1.state = OutputState.ON_STATE;
        } else if (sharedPreferences.getString("O1_STATE", "").equals("OFF")) {
            output1.state = OutputState.OFF_STATE;
        } else if (sharedPreferences.getString("O1_STATE", "").equals("TRIGGERED")) {
            output1.state = OutputState.TRIGGERED_STATE;
        } else {
            output1.state = OutputState.UNKNOWN;
        }
        outputs.add(output1);

        DeviceOutputData output2 = new DeviceOutputData();
        if (sharedPreferences.getString("O2_STATE", "").equals("ON")) {
            output2.state = OutputState.ON_STATE;
        } else if (sharedPreferences.getString("O2_STATE", "").equals("OFF")) {
            output2.state = OutputState.OFF_STATE;
        } else if (sharedPreferences.getString("O2_STATE", "").equals("TRIGGERED")) {
            output2.state = OutputState.TRIGGERED_STATE;
        } else {
            output2.state = OutputState.UNKNOWN;
        }
        outputs.add(output2);

        DeviceOutputData output3 = new DeviceOutputData();
        if (sharedPreferences.getString("O3_STATE", "").equals("ON")) {
            output3.state = OutputState.ON_STATE;
        } else if (sharedPreferences.getString("O3_STATE", "").equals("OFF")) {
            output3.state = OutputState.OFF_STATE;
        } else if (sharedPreferences.getString("O3_STATE", "").equals("TRIGGERED")) {
            output3.state = OutputState.TRIGGERED_STATE;
        } else {
            output3.state = OutputState.UNKNOWN;
        }
        outputs.add(output3);

        DeviceOutputData output4 = new DeviceOutputData();
        if (sharedPreferences.getString("O4_STATE", "").equals("ON")) {
            output4.state = OutputState.ON_STATE;
        } else if (sharedPreferences.getString("O4_STATE", "").equals("OFF")) {
            output4.state = OutputState.OFF_STATE;
        } else if (sharedPreferences.getString("O4_STATE", "").equals("TRIGGERED")) {
            output4.state = OutputState.TRIGGERED_STATE;
        } else {
            output4.state = OutputState.UNKNOWN;
        }
        outputs.add(output4);

        return outputs;
    }

    /**
     * Builds the autoadd object from its own file. Every key has a default, so this never returns
     * null fields for the two strings.
     */
    @Override
    public DeviceAutoaddData getAutoaddData() {
        DeviceAutoaddData autoaddData = new DeviceAutoaddData();
        sharedPreferences = CgsmApp.appContext.getSharedPreferences("Autoadd_settings", Context.MODE_PRIVATE);

        // The PIN is the only autoadd string with a non-empty default, so a never-saved PIN reads
        // back as "0000".
        autoaddData.pin = sharedPreferences.getString("PIN", "0000");

        autoaddData.expTime = sharedPreferences.getString("EXP_TIME", "");
        autoaddData.timeToWait = sharedPreferences.getInt("TIME", 0);
        autoaddData.isActive = sharedPreferences.getBoolean("IS_ACTIVE", false);

        autoaddData.isClipControlOutput1 = sharedPreferences.getBoolean("CLIP_O1", false);
        autoaddData.isClipControlOutput2 = sharedPreferences.getBoolean("CLIP_O2", false);
        autoaddData.isClipControlOutput3 = sharedPreferences.getBoolean("CLIP_O3", false);
        autoaddData.isClipControlOutput4 = sharedPreferences.getBoolean("CLIP_O4", false);

        autoaddData.isSmsControlOutput1 = sharedPreferences.getBoolean("SMS_O1", false);
        autoaddData.isSmsControlOutput2 = sharedPreferences.getBoolean("SMS_O2", false);
        autoaddData.isSmsControlOutput3 = sharedPreferences.getBoolean("SMS_O3", false);
        autoaddData.isSmsControlOutput4 = sharedPreferences.getBoolean("SMS_O4", false);

        autoaddData.in1StatPerm = sharedPreferences.getBoolean("STATUS_PERM_IN1", false);
        autoaddData.in2StatPerm = sharedPreferences.getBoolean("STATUS_PERM_IN2", false);
        autoaddData.in3StatPerm = sharedPreferences.getBoolean("STATUS_PERM_IN3", false);

        return autoaddData;
    }

    /**
     * Reads the single stored user. Every call returns a new object, and saved values only change
     * through saveUserData.
     */
    @Override
    public DeviceUserData getUserData() {
        DeviceUserData userData = new DeviceUserData();
        sharedPreferences = CgsmApp.appContext.getSharedPreferences("User_settings", Context.MODE_PRIVATE);

        userData.gsmNumber = sharedPreferences.getString("GSM_NUMBER", "");
        userData.adminPassword = sharedPreferences.getString("ADMIN_PASSWORD", "");
        userData.isAdmin = sharedPreferences.getBoolean("IS_ADMIN", false);
        // CHANGE_PASSWORD is the only boolean in this class that defaults to true, so a user never
        // saved reports changeAdminPass as true.
        userData.changeAdminPass = sharedPreferences.getBoolean("CHANGE_PASSWORD", true);
        userData.isClipControlOutput1 = sharedPreferences.getBoolean("CLIP_CONTROL_1", false);
        userData.isClipControlOutput2 = sharedPreferences.getBoolean("CLIP_CONTROL_2", false);
        userData.isClipControlOutput3 = sharedPreferences.getBoolean("CLIP_CONTROL_3", false);
        userData.isClipControlOutput4 = sharedPreferences.getBoolean("CLIP_CONTROL_4", false);

        userData.isSmsControlOutput1 = sharedPreferences.getBoolean("SMS_CONTROL_1", false);
        userData.isSmsControlOutput2 = sharedPreferences.getBoolean("SMS_CONTROL_2", false);
        userData.isSmsControlOutput3 = sharedPreferences.getBoolean("SMS_CONTROL_3", false);
        userData.isSmsControlOutput4 = sharedPreferences.getBoolean("SMS_CONTROL_4", false);

        userData.infoWhenInput1Active = sharedPreferences.getBoolean("IN_1_ACTIVE_INFO", false);
        userData.infoWhenInput2Active = sharedPreferences.getBoolean("IN_2_ACTIVE_INFO", false);
        userData.infoWhenInput3Active = sharedPreferences.getBoolean("IN_3_ACTIVE_INFO", false);
        userData.infoWhenInput1Inactive = sharedPreferences.getBoolean("IN_1_INACTIVE_INFO", false);
        userData.infoWhenInput2Inactive = sharedPreferences.getBoolean("IN_2_INACTIVE_INFO", false);
        userData.infoWhenInput3Inactive = sharedPreferences.getBoolean("IN_3_INACTIVE_INFO", false);

        return userData;
    }
}
