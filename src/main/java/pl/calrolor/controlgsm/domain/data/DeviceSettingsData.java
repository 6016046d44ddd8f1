/*
 * Mutable holder for one device's configuration: passwords, control rules, input messages and
 * types, per-output flags and times, input and output names, phone counts and extra options.
 * Inputs are numbered 1 to 3 and outputs 1 to 4, each in its own public field rather than an
 * array. The constructor sets every field, so a new instance has no null strings.
 */
package pl.calrolor.controlgsm.domain.data;

public class DeviceSettingsData {

    public String firmwareVersion;
    // passwords
    public String clipPassword;
    public String smsPassword;
    // control
    public boolean clipIsControledOnlyFromListedNumbers;
    public boolean smsIsControledOnlyFromListedNumbers;
    public boolean confirmControlSms;

    public boolean outputStateResponse;
    // key codes
    public String in1ActiveMsg ;
    public String in2ActiveMsg ;
    public String in3ActiveMsg ;
    public String in1InactiveMsg ;
    public String in2InactiveMsg ;
    public String in3InactiveMsg ;
    // input types
    public InputType in1Type ;
    public InputType in2Type ;
    public InputType in3Type ;
    // outputs data settings
    public boolean out1isActive ;
    public boolean out2isActive ;
    public boolean out3isActive ;
    public boolean out4isActive ;
    public boolean out1isControledFromClip ;
    public boolean out2isControledFromClip ;
    public boolean out3isControledFromClip ;
    public boolean out4isControledFromClip ;
    public boolean out1isControledFromSms ;
    public boolean out2isControledFromSms ;
    public boolean out3isControledFromSms ;
    public boolean out4isControledFromSms ;
    public int out1timeOfActivity ;
    public int out2timeOfActivity ;
    public int out3timeOfActivity ;
    public int out4timeOfActivity ;
    // inputs name settings
    public String in1Name ;
    public String in2Name ;
    public String in3Name ;
    // outputs names
    public String out1Name;
    public String out2Name;
    public String out3Name;
    public String out4Name;

    // phones
    public int externals;
    public int subscribers;
    public int vips;
    // aditional
    public boolean userNotify;
    public String language;
    public boolean silentMode;

    /**
     * Sets every field explicitly, including booleans and ints that would take the same value
     * anyway, so all starting values are visible in one place.
     */
    public DeviceSettingsData() {
        firmwareVersion = "";
        clipPassword = "";
        smsPassword = "";
        clipIsControledOnlyFromListedNumbers = false;
        smsIsControledOnlyFromListedNumbers = false;
        confirmControlSms = false;
        outputStateResponse = false;
        in1ActiveMsg = "";
        in2ActiveMsg = "";
        in3ActiveMsg = "";
        in1InactiveMsg = "";
        in2InactiveMsg = "";
        in3InactiveMsg = "";
        // Input types default to NO rather than UNKNOWN.
        in1Type = InputType.NO;
        in2Type = InputType.NO;
        in3Type = InputType.NO;
        // Outputs start active, but with clip and SMS control switched off.
        out1isActive = true ;
        out2isActive = true ;
        out3isActive = true ;
        out4isActive = true ;
        out1isControledFromClip = false ;
        out2isControledFromClip = false ;
        out3isControledFromClip = false ;
        out4isControledFromClip = false ;
        out1isControledFromSms = false ;
        out2isControledFromSms = false ;
        out3isControledFromSms = false ;
        out4isControledFromSms = false ;
        // Each output's activity time starts at 1, not 0.
        out1timeOfActivity = 1 ;
        out2timeOfActivity = 1 ;
        out3timeOfActivity = 1 ;
        out4timeOfActivity = 1 ;
        in1Name = "";
        in2Name = "";
        in3Name = "";
        out1Name = "";
        out2Name = "";
        out3Name = "";
        out4Name = "";
        // The phone counts start at zero until filled in.
        externals = 0;
        subscribers = 0;
        vips = 0;
        userNotify = false;
        // The only string field that defaults to a non-empty value.
        language = "en";
        silentMode = false;
    }

}
