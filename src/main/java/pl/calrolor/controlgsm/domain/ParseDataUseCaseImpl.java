/*
 * Turns the text of a device reply into device state held by one object. execute passes the
 * message to dataParser, which first classifies the whole text with checkSmsForCommunicate. Unless
 * the reply matches a phrase coded above 1, dataParser then splits it into lines of key=value
 * fields. Each recognised key goes through one switch to a small setter that converts the value
 * and writes it into the input and output lists or into the settings, user or autoadd objects held
 * in fields. This class never reassigns those objects, so values build up across messages and the
 * getters return the same live instances. The count of fields taken decides whether execute
 * reports success, and info, statusInfo and messageCode describe only the latest message.
 */
package pl.calrolor.controlgsm.domain;

import java.util.ArrayList;
import java.util.List;

import pl.calrolor.controlgsm.data.DeviceRepositoryImpl;
import pl.calrolor.controlgsm.domain.data.DeviceAutoaddData;
import pl.calrolor.controlgsm.domain.data.DeviceInputData;
import pl.calrolor.controlgsm.domain.data.DeviceOutputData;
import pl.calrolor.controlgsm.domain.data.DeviceSettingsData;
import pl.calrolor.controlgsm.domain.data.DeviceUserData;
import pl.calrolor.controlgsm.domain.data.InputState;
import pl.calrolor.controlgsm.domain.data.InputType;
import pl.calrolor.controlgsm.domain.data.OutputState;

/**
 * One instance keeps its state between calls, so parsing several replies in turn merges their
 * fields into the same objects. A later value for the same key overwrites the earlier one, and
 * keys a reply does not contain keep their old values.
 */
public class ParseDataUseCaseImpl implements ParseDataUseCase<String> {


    /**
     * Input n is stored at index n - 1. The capacity argument adds no elements; the constructor's
     * three adds are what make get(0) to get(2) valid for IN1 to IN3.
     */
    List<DeviceInputData> devInputs = new ArrayList<>(NUM_OF_INPUTS);
    /**
     * Output n is stored at index n - 1. The constructor adds the four entries that
     * setOutputStatus reads with get(n - 1) for OUT1 to OUT4.
     */
    List<DeviceOutputData> devOutputs = new ArrayList<>(NUM_OF_OUTPUTS);
    /**
     * Receives most configuration keys: names, input types, passwords, per-output control flags,
     * times, counts, firmware, language and mode flags.
     */
    DeviceSettingsData devSettings = new DeviceSettingsData();
    /**
     * Filled by PIN, TIME and Autoadd, and by the A-suffixed keys SmsA, ClipA and StatusA.
     */
    DeviceAutoaddData devAutoAddData = new DeviceAutoaddData();
    /**
     * Filled by Num, Vip, Sms1-4, Clip1-4, In1-3Act, In1-3Deact and Status1-3.
     */
    DeviceUserData userData = new DeviceUserData();
    /**
     * Set true when a line containing "(IN" is accepted in the current message. Lines with "(OUT"
     * do not set it. dataParser resets it to false at the start of each message.
     */
    public boolean info;
    /**
     * -1 until the first message is parsed; after that it holds the code checkSmsForCommunicate
     * returned for the latest message, including -1 when no phrase matched.
     */
    int messageCode = -1;

    /**
     * Once a line containing "Status:" is seen, this stays true for the rest of that message.
     * Later "(IN" and "(OUT" lines are then accepted without a '#' marker.
     */
    public boolean statusInfo;
    DeviceRepository deviceRepository = new DeviceRepositoryImpl();

    private final static int NUM_OF_OUTPUTS = 4;
    private final static int NUM_OF_INPUTS = 3;

    /**
     * Keys are compared exactly and case-sensitively with the text before the first '=' of a line.
     * A key with other casing or surrounding spaces falls to the default branch and is ignored.
     */
    private static final String IN1 = "IN1";
    private static final String IN2 = "IN2";
    private static final String IN3 = "IN3";
    private static final String OUT1 = "OUT1";
    private static final String OUT2 = "OUT2";
    private static final String OUT3 = "OUT3";
    private static final String OUT4 = "OUT4";
    private static final String CLIP1 = "Clip1";
    private static final String CLIP2 = "Clip2";
    private static final String CLIP3 = "Clip3";
    private static final String CLIP4 = "Clip4";
    private static final String CLIPA1 = "ClipA1";
    private static final String CLIPA2 = "ClipA2";
    private static final String CLIPA3 = "ClipA3";
    private static final String CLIPA4 = "ClipA4";
    private static final String CLIPC1 = "ClipC1";
    private static final String CLIPC2 = "ClipC2";
    private static final String CLIPC3 = "ClipC3";
    private static final String CLIPC4 = "ClipC4";
    private static final String NAMEIN1 = "NameIn1";
    private static final String NAMEIN2 = "NameIn2";
    private static final String NAMEIN3 = "NameIn3";
    private static final String NAMEOUT1 = "NameOut1";
    private static final String NAMEOUT2 = "NameOut2";
    private static final String NAMEOUT3 = "NameOut3";
    private static final String NAMEOUT4 = "NameOut4";
    private static final String TYPE1 = "Type1";
    private static final String TYPE2 = "Type2";
    private static final String TYPE3 = "Type3";
    private static final String IN1DEACT = "In1Deact";
    private static final String IN2DEACT = "In2Deact";
    private static final String IN3DEACT = "In3Deact";
    private static final String IN1ACT = "In1Act";
    private static final String IN2ACT = "In2Act";
    private static final String IN3ACT = "In3Act";
    private static final String SMS1 = "Sms1";
    private static final String SMS2 = "Sms2";
    private static final String SMS3 = "Sms3";
    private static final String SMS4 = "Sms4";
    private static final String SMSA1 = "SmsA1";
    private static final String SMSA2 = "SmsA2";
    private static final String SMSA3 = "SmsA3";
    private static final String SMSA4 = "SmsA4";
    private static final String SMSC1 = "SmsC1";
    private static final String SMSC2 = "SmsC2";
    private static final String SMSC3 = "SmsC3";
    private static final String SMSC4 = "SmsC4";
    private static final String CLIPPASS = "ClipPass";
    /**
     * The key text is ClipGuest; the switch sends it to setClipBookStatus.
     */
    private static final String CLIPBOOK = "ClipGuest";
    private static final String SMSPASS = "SmsPass";
    private static final String SMSBOOK = "SmsGuest";
    private static final String AUTOACK = "AutoAck";
    private static final String AUTOSTATUS = "AutoStatus";
    private static final String LANG = "Lang";
    /**
     * The key includes the trailing period, so a line must read "Subscr.=..." to be matched.
     */
    private static final String SUBSCR = "Subscr.";
    private static final String VIPS = "Vips";
    private static final String AUTOADD = "Autoadd";
    private static final String FRM = "Frm";
    private static final String SILENT = "Silent";
    private static final String EXT = "Ext";
    private static final String NUM = "Num";
    private static final String VIP = "Vip";
    /**
     * TIME and PIN are upper case, unlike the other keys. TIME and Autoadd both go to
     * setAutoaddExpTime.
     */
    private static final String TIME = "TIME";
    private static final String PIN = "PIN";
    private static final String TIMEC1 = "TimeC1";
    private static final String TIMEC2 = "TimeC2";
    private static final String SMSOFF1 = "SmsOff1";
    private static final String SMSOFF2 = "SmsOff2";
    private static final String SMSOFF3 = "SmsOff3";
    private static final String SMSON1 = "SmsOn1";
    private static final String SMSON2 = "SmsOn2";
    private static final String SMSON3 = "SmsOn3";
    private static final String STOPC1 = "StopC1";
    private static final String STOPC2 = "StopC2";
    private static final String STOPC3 = "StopC3";
    private static final String STOPC4 = "StopC4";
    private static final String USERNOTIFY = "UserNotify";

    /**
     * Status1-3 write the user's per-input flags. StatusA1-3 write the same kind of flag into the
     * autoadd data.
     */
    private static final String STATUS1 = "Status1";
    private static final String STATUS2 = "Status2";
    private static final String STATUS3 = "Status3";
    private static final String STATUSA1 = "StatusA1";
    private static final String STATUSA2 = "StatusA2";
    private static final String STATUSA3 = "StatusA3";

    /**
     * Used in two ways: as the whole key of an "OK=" line, which is counted but changes nothing,
     * and as a substring searched in upper-cased text by checkSmsForCommunicate and by the line
     * loop.
     */
    private static final String OK = "OK";


    public ParseDataUseCaseImpl() {


        devOutputs.clear();
        // Four placeholder outputs are needed because setOutputStatus mutates the element it gets
        // by index. Without them the first OUT line would throw IndexOutOfBoundsException, and
        // execute would report the message as an error.
        devOutputs.add(new DeviceOutputData());
        devOutputs.add(new DeviceOutputData());
        devOutputs.add(new DeviceOutputData());
        devOutputs.add(new DeviceOutputData());
        devInputs.clear();
        // Three placeholder inputs for the same reason; setInputStatus reads index n - 1 for n
        // from 1 to 3.
        devInputs.add(new DeviceInputData());


        devInputs.add(new DeviceInputData());


        devInputs.add(new DeviceInputData());

        statusInfo = false;


    }

    /**
     * Reports success with the result from dataParser. Reports failure with requestType when that
     * result is negative or when anything throws. This includes index and number errors from
     * malformed values and errors from the callback itself: if onParsingSuccess throws,
     * onParsingError follows for the same message. State changed before a failure is kept.
     */
    @Override
    public void execute(String message, int requestType, Callback callback) {
        int result = -1;
        try {
            // A result of 0 can mean a reply classified with a code above 1, a code-1 reply that
            // stopped at its OK line, or exactly one counted field. Callers that need to tell
            // these apart must read getMessageCode.
            result = dataParser(message);
            if (result >= 0) callback.onParsingSuccess(result);
            else
                callback.onParsingError(requestType);
        } catch (Throwable t) {
            callback.onParsingError(requestType);
        }

    }

    /**
     * Each getter returns the field itself, not a copy. Changes a caller makes land in this
     * parser's state, and later parses overwrite fields in objects the caller already holds.
     */
    @Override
    public List<DeviceInputData> getDeviceInputsData() {
        return devInputs;
    }

    @Override
    public List<DeviceOutputData> getDeviceOutputsData() {
        return devOutputs;
    }

    @Override
    public DeviceSettingsData getDeviceSettingsData() {
        return devSettings;
    }

    @Override
    public DeviceUserData getDeviceUserData() {
        return userData;
    }

    @Override
    public DeviceAutoaddData getDeviceAutoAddData() {
        return devAutoAddData;
    }

    /**
     * Returns 1 when the last message contained OK in any case, 2 to 17 for the fixed reply
     * phrases, and -1 otherwise or before any parse.
     */
    @Override
    public int getMessageCode() {
        return messageCode;
    }

    @Override
    public boolean getInfo() {
        return info;
    }

    /**
     * True only if the latest message had a line containing "Status:".
     */
    @Override
    public boolean getStatusInfo() {
        return statusInfo;
    }

    /**
     * Returns one less than the number of fields counted, so zero fields gives -1 and execute
     * reports an error. For "Frm=2.1\nLang=EN\nFoo=1": no phrase matches, Frm is counted to give
     * 0, Lang and Foo are skipped, and the result is 0, a success.
     */
    private int dataParser(String message) {
        // Both flags are cleared so they describe only this message. The device objects are not
        // cleared.
        statusInfo = false;
        info = false;

        // messageCode is stored even when the method returns early. Codes 2 to 17 end parsing with
        // 0 and change no fields. Code 1, meaning OK anywhere in the text, and -1 both go on to
        // line parsing.
        if ((messageCode = checkSmsForCommunicate(message)) > 1) return 0;
        // Splitting is on '\n' only. A '\r' before each line break stays at the end of that line
        // and so becomes part of its value.
        String[] unknownLines = message.split("\n");
        // Starting at -1 makes a message with no counted field negative, which execute reports as
        // an error.
        int parsCounter = -1;


        for (String oneFieldFromSms : unknownLines) {

            // The flag is set before the IN and OUT checks, so the "Status:" line itself already
            // counts as inside a status report.
            if (oneFieldFromSms.contains("Status:")) statusInfo = true;
            // lines mentioning an input/output are only parsed when marked with '#' or inside a status report
            boolean unknownSms = false;
            // A line that mentions an input is skipped unless it carries a '#' next to a space or
            // comes at or after a "Status:" line. An accepted line is cut down to its bracketed
            // field.
            if (oneFieldFromSms.contains("(IN")) {

                unknownSms = true;
                if (oneFieldFromSms.contains(" #") || oneFieldFromSms.contains("# ") || statusInfo) {
                    // The text starts just after the last "(IN" opening bracket and ends before
                    // the line's final character. In a status report, "Door (IN1=ON)" becomes
                    // "IN1=ON", which the switch then handles as key IN1 with value ON.
                    int charStart = oneFieldFromSms.lastIndexOf("(IN");
                    int charEnd = oneFieldFromSms.length() - 1;
                    oneFieldFromSms = oneFieldFromSms.substring(charStart + 1, charEnd);
                    info = true;
                    unknownSms = false;
                }


            }

            // Output lines follow the same accept-and-cut rule as input lines but do not set info.
            // For example, "Pump (OUT2=OFF)" after "Status:" becomes "OUT2=OFF".
            if (oneFieldFromSms.contains("(OUT")) {
                unknownSms = true;
                if (oneFieldFromSms.contains(" #") || oneFieldFromSms.contains("# ") || statusInfo) {
                    int charStart = oneFieldFromSms.lastIndexOf("(OUT");
                    int charEnd = oneFieldFromSms.length() - 1;
                    oneFieldFromSms = oneFieldFromSms.substring(charStart + 1, charEnd);
                    unknownSms = false;
                }

            }


            // A rejected IN or OUT line is dropped entirely, so it is neither parsed as a field
            // nor checked for OK.
            if (!unknownSms) {
                if (oneFieldFromSms.contains("=")) {
                    // Only the first '=' splits the line. "NameIn1=a=b" gives key NameIn1 and
                    // value "a=b".
                    int posHelp = oneFieldFromSms.indexOf("=");
                    String description = oneFieldFromSms.substring(0, posHelp);
                    String value = oneFieldFromSms.substring(posHelp + 1);

                    // fields handled with "continue" are not counted as parsed
                    switch (description) {
                        // Input and output fields from status reports arrive here already cut
                        // down, for example as "IN1=ON".
                        case IN1:
                            setInputStatus(1, value);
                            break;

                        case IN2:
                            setInputStatus(2, value);
                            break;

                        case IN3:
                            setInputStatus(3, value);
                            break;

                        case OUT1:
                            setOutputStatus(1, value);
                            break;

                        case OUT2:
                            setOutputStatus(2, value);
                            break;

                        case OUT3:
                            setOutputStatus(3, value);
                            break;

                        case OUT4:
                            setOutputStatus(4, value);
                            break;

                        case SMS1:
                            setUserSmsControl(1, value);
                            break;

                        case SMS2:
                            setUserSmsControl(2, value);
                            break;

                        case SMS3:
                            setUserSmsControl(3, value);
                            break;

                        case SMS4:
                            setUserSmsControl(4, value);
                            break;

                        case CLIP1:
                            setUserClipControl(1, value);
                            break;

                        case CLIP2:
                            setUserClipControl(2, value);
                            break;

                        case CLIP3:
                            setUserClipControl(3, value);
                            break;

                        case CLIP4:
                            setUserClipControl(4, value);
                            break;

                        case NUM:
                            setUserNumber(value);
                            break;

                        // Lang, Silent and UserNotify are applied but leave through continue, so
                        // they are not counted. A reply with only these keys ends at -1 and is
                        // reported as an error even though the values were stored.
                        case LANG:
                            setMessageLang(value);
                            continue;

                        case NAMEIN1:
                            setInputName(1, value);
                            break;

                        case NAMEIN2:
                            setInputName(2, value);
                            break;

                        case NAMEIN3:
                            setInputName(3, value);
                            break;

                        case NAMEOUT1:
                            setOutputName(1, value);
                            break;

                        case NAMEOUT2:
                            setOutputName(2, value);
                            break;

                        case NAMEOUT3:
                            setOutputName(3, value);
                            break;

                        case NAMEOUT4:
                            setOutputName(4, value);
                            break;

                        case TYPE1:
                            setInputType(1, value);
                            break;

                        case TYPE2:
                            setInputType(2, value);
                            break;

                        case TYPE3:
                            setInputType(3, value);
                            break;

                        case IN1ACT:
                            setInfoAboutInputActivation(1, value);
                            break;

                        case IN2ACT:
                            setInfoAboutInputActivation(2, value);
                            break;

                        case IN3ACT:
                            setInfoAboutInputActivation(3, value);
                            break;

                        case IN1DEACT:
                            setInfoAboutInputDeactivation(1, value);
                            break;

                        case IN2DEACT:
                            setInfoAboutInputDeactivation(2, value);
                            break;

                        case IN3DEACT:
                            setInfoAboutInputDeactivation(3, value);
                            break;

                        // Vip sets the user's isAdmin flag; see setUserVipStatus for which values
                        // count.
                        case VIP:
                            setUserVipStatus(value);
                            break;


                        case SMSPASS:
                            setSmsPassword(value);
                            break;

                        case AUTOACK:
                            setAutoAckStatus(value);
                            break;

                        case AUTOSTATUS:
                            setAutoOutputStatus(value);
                            break;

                        case SUBSCR:
                            setSubscribersQuantity(value);
                            break;

                        case VIPS:
                            setVipsQuantity(value);
                            break;

                        case FRM:
                            setFirmwareVersion(value);
                            break;

                        // PIN is stored as raw text in the autoadd data.
                        case PIN:
                            setAutoaddPin(value);
                            break;
                        // TIME and Autoadd share setAutoaddExpTime, which throws if the value does
                        // not start with two digits.
                        case TIME:
                            setAutoaddExpTime(value);
                            break;
                        case TIMEC1:
                            setTimeOfActivity(1, value);
                            break;
                        case TIMEC2:
                            setTimeOfActivity(2, value);
                            break;
                        // Applied but not counted, like Lang.
                        case SILENT:
                            setSilentMode(value);
                            continue;
                        case USERNOTIFY:
                            setUsersNotify(value);
                            continue;
                        case SMSON1:
                            setActiveSmsContent(1, value);
                            break;
                        case SMSON2:
                            setActiveSmsContent(2, value);
                            break;
                        case SMSON3:
                            setActiveSmsContent(3, value);
                            break;
                        case SMSOFF1:
                            setInactiveSmsContent(1, value);
                            break;
                        case SMSOFF2:
                            setInactiveSmsContent(2, value);
                            break;
                        case SMSOFF3:
                            setInactiveSmsContent(3, value);
                            break;
                        case STATUS1:
                            setUserStatus(1, value);
                            break;
                        case STATUS2:
                            setUserStatus(2, value);
                            break;
                        case STATUS3:
                            setUserStatus(3, value);
                            break;

                        case SMSA1:
                            setAutoaadSmsControl(1, value);
                            break;
                        case SMSA2:
                            setAutoaadSmsControl(2, value);
                            break;
                        case SMSA3:
                            setAutoaadSmsControl(3, value);
                            break;
                        case SMSA4:
                            setAutoaadSmsControl(4, value);
                            break;

                        case STATUSA1:
                            setAutoaddInputStatusPerm(1, value);
                            break;
                        case STATUSA2:
                            setAutoaddInputStatusPerm(2, value);
                            break;
                        case STATUSA3:
                            setAutoaddInputStatusPerm(3, value);
                            break;

                        case CLIPA1:
                            setAutoaddClipControl(1, value);
                            break;
                        case CLIPA2:
                            setAutoaddClipControl(2, value);
                            break;
                        case CLIPA3:
                            setAutoaddClipControl(3, value);
                            break;
                        case CLIPA4:
                            setAutoaddClipControl(4, value);
                            break;
                        case CLIPC1:
                            setClipControl(1, value);
                            break;
                        case CLIPC2:
                            setClipControl(2, value);
                            break;
                        case CLIPC3:
                            setClipControl(3, value);
                            break;
                        case CLIPC4:
                            setClipControl(4, value);
                            break;
                        case STOPC1:
                            setIsActiveStatus(1, value);
                            break;
                        case STOPC2:
                            setIsActiveStatus(2, value);
                            break;
                        case STOPC3:
                            setIsActiveStatus(3, value);
                            break;
                        case STOPC4:
                            setIsActiveStatus(4, value);
                            break;
                        case SMSC1:
                            setSmsControl(1, value);
                            break;
                        case SMSC2:
                            setSmsControl(2, value);
                            break;
                        case SMSC3:
                            setSmsControl(3, value);
                            break;
                        case SMSC4:
                            setSmsControl(4, value);
                            break;
                        case CLIPPASS:
                            setClipPassword(value);
                            break;
                        case CLIPBOOK:
                            setClipBookStatus(value);
                            break;
                        case SMSBOOK:
                            setSmsBookStatus(value);
                            break;
                        case EXT:
                            setExternal(value);
                            break;
                        // Same handling as TIME, so either key updates all three autoadd time
                        // fields.
                        case AUTOADD:
                            setAutoaddExpTime(value);
                            break;
                        // A line whose key is exactly "OK" is counted without changing any state.
                        case OK:
                            break;
                        // Unknown keys are ignored and not counted, so extra fields do not make a
                        // message fail.
                        default:
                            continue;
                    }
                    // Reached only through break, so every case except Lang, Silent, UserNotify
                    // and unknown keys adds one.
                    parsCounter += 1;
                } else if (messageCode == 1 && oneFieldFromSms.toUpperCase().contains(OK)) {
                    // Only the line holding the OK ends a code-1 reply; a line such as "Status:" is passed.
                    return 0;
                }
            }
        }


        // For example, three counted fields give 2 and one field gives 0; both lead execute to
        // report success.
        return parsCounter;
    }

    /**
     * The checks run in order and the first phrase found wins. OK is tested first, so any text
     * containing those two letters in any case, including inside a longer word or next to an error
     * phrase, is classified as 1.
     */
    private int checkSmsForCommunicate(String receivedMessage) {

        // Upper-casing makes matching case-insensitive; all phrases are written in upper case for
        // this reason.
        receivedMessage = receivedMessage.toUpperCase();
        if (receivedMessage.contains(OK)) return 1;
        else if (receivedMessage.contains("ERROR: COMMAND NOT AVAILABLE")) return 2;
        else if (receivedMessage.contains("SUCCESSFULLY ADDED")) return 3;
        else if (receivedMessage.contains("SUCCESSFULLY MODIFIED")) return 4;
        else if (receivedMessage.contains("SUBSCRIBER DELETED")) return 5;
        else if (receivedMessage.contains("ALL SUBSCRIBERS DELETED")) return 6;
        else if (receivedMessage.contains("AUTOADD ON")) return 7;
        else if (receivedMessage.contains("AUTOADD OFF")) return 8;
        else if (receivedMessage.contains("DATA CLEANED")) return 9;

        else if (receivedMessage.contains("ERROR: DOES NOT EXIST")) return 10;
        else if (receivedMessage.contains("ERROR: WRONG COMMAND OR PASSWORD")) return 11;
        else if (receivedMessage.contains("ERROR: MEMORY FULL")) return 12;
        else if (receivedMessage.contains("ERROR: ALREADY EXIST")) return 13;
        else if (receivedMessage.contains("ERROR: NO MORE VIP")) return 14;
        else if (receivedMessage.contains("ERROR: SET YOURSELF")) return 15;
        else if (receivedMessage.contains("ERROR: CURRENTLY")) return 16;
        else if (receivedMessage.contains("ERROR: YOU HAVE TO DELETE")) return 17;

        else return -1;
    }

    /**
     * Only "1" turns SMS control on for the output. "0", an empty value or any other text turns it
     * off. Numbers outside 1 to 4 change nothing.
     */
    private void setSmsControl(int outputNumber, String param) {

        switch (outputNumber) {
            case 1:
                if (param.equals("1")) {
                    devSettings.out1isControledFromSms = true;


                } else {
                    devSettings.out1isControledFromSms = false;
                }
                break;
            case 2:
                if (param.equals("1")) {
                    devSettings.out2isControledFromSms = true;
                } else {
                    devSettings.out2isControledFromSms = false;
                }
                break;
            case 3:
                if (param.equals("1")) {
                    devSettings.out3isControledFromSms = true;
                } else {
                    devSettings.out3isControledFromSms = false;
                }
                break;
            case 4:
                if (param.equals("1")) {
                    devSettings.out4isControledFromSms = true;
                } else {
                    devSettings.out4isControledFromSms = false;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same rule as setSmsControl, for the ClipC1-4 keys: exactly "1" means true.
     */
    private void setClipControl(int outputNumber, String param) {

        switch (outputNumber) {
            case 1:
                if (param.equals("1")) {
                    devSettings.out1isControledFromClip = true;
                } else {
                    devSettings.out1isControledFromClip = false;
                }
                break;
            case 2:
                if (param.equals("1")) {
                    devSettings.out2isControledFromClip = true;
                } else {
                    devSettings.out2isControledFromClip = false;
                }
                break;
            case 3:
                if (param.equals("1")) {
                    devSettings.out3isControledFromClip = true;
                } else {
                    devSettings.out3isControledFromClip = false;
                }
                break;
            case 4:
                if (param.equals("1")) {
                    devSettings.out4isControledFromClip = true;
                } else {
                    devSettings.out4isControledFromClip = false;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only TimeC1 and TimeC2 are routed here, so in this class only outputs 1 and 2 receive a
     * time.
     */
    private void setTimeOfActivity(int outputNumber, String param) {

        // 0 is kept when parsing fails. "15" gives 15, but "15s", an empty value or " 15" gives 0,
        // because parseInt accepts no spaces or units.
        int value = 0;
        try {
            value = Integer.parseInt(param);
        } catch (Throwable t) {
        }

        switch (outputNumber) {
            case 1:
                devSettings.out1timeOfActivity = value;
                break;
            case 2:
                devSettings.out2timeOfActivity = value;
                break;
            case 3:
                devSettings.out3timeOfActivity = value;
                break;
            case 4:
                devSettings.out4timeOfActivity = value;
                break;
            default:
                break;
        }
    }

    /**
     * The mapping is inverted compared with the other flags: StopC1=0 sets out1isActive true, and
     * StopC1=1 or any other value sets it false.
     */
    private void setIsActiveStatus(int outputNumber, String param) {

        switch (outputNumber) {
            case 1:
                if (param.equals("0")) {
                    devSettings.out1isActive = true;
                } else {
                    devSettings.out1isActive = false;
                }
                break;
            case 2:
                if (param.equals("0")) {
                    devSettings.out2isActive = true;
                } else {
                    devSettings.out2isActive = false;
                }
                break;
            case 3:
                if (param.equals("0")) {
                    devSettings.out3isActive = true;
                } else {
                    devSettings.out3isActive = false;
                }
                break;
            case 4:
                if (param.equals("0")) {
                    devSettings.out4isActive = true;
                } else {
                    devSettings.out4isActive = false;
                }
                break;
            default:
                break;
        }
    }


    /**
     * Only exactly "NO" gives InputType.NO. "NC" and any other text, including "no", give NC.
     */
    private void setInputType(int inuptNumber, String param) {

        switch (inuptNumber) {
            case 1:
                if (param.equals("NO")) {
                    devSettings.in1Type = InputType.NO;
                } else {
                    devSettings.in1Type = InputType.NC;
                }
                break;

            case 2:
                if (param.equals("NO")) {
                    devSettings.in2Type = InputType.NO;
                } else {
                    devSettings.in2Type = InputType.NC;
                }
                break;

            case 3:
                if (param.equals("NO")) {
                    devSettings.in3Type = InputType.NO;
                } else {
                    devSettings.in3Type = InputType.NC;
                }
                break;
            default:
                break;

        }
    }

    /**
     * Inverted like setIsActiveStatus: ClipGuest=0 limits call control to listed numbers, and any
     * other value lifts the limit.
     */
    private void setClipBookStatus(String param) {
        if (param.equals("0")) {
            devSettings.clipIsControledOnlyFromListedNumbers = true;
        } else {
            devSettings.clipIsControledOnlyFromListedNumbers = false;
        }
    }


    /**
     * Same rule as setClipBookStatus for SmsGuest: "0" means listed numbers only.
     */
    private void setSmsBookStatus(String param) {
        if (param.equals("0")) {
            devSettings.smsIsControledOnlyFromListedNumbers = true;
        } else {
            devSettings.smsIsControledOnlyFromListedNumbers = false;
        }
    }

    /**
     * Drops the first and last character, so a wrapped value such as "abc" in quotes becomes abc.
     * A value shorter than two characters throws StringIndexOutOfBoundsException; execute then
     * reports an error, and fields applied earlier in the message stay set.
     */
    private void setClipPassword(String param) {
        param = param.substring(1, param.length() - 1);
        devSettings.clipPassword = param;
    }

    /**
     * Same stripping and the same two-character minimum as setClipPassword.
     */
    private void setSmsPassword(String param) {
        param = param.substring(1, param.length() - 1);
        devSettings.smsPassword = param;
    }

    /**
     * A number that fails to parse stores 0 rather than keeping the old count.
     */
    private void setExternal(String param) {
        int value = 0;
        try {
            value = Integer.parseInt(param);
        } catch (Throwable t) {
        }
        devSettings.externals = value;
    }

    /**
     * Input names are stripped of their first and last character, as passwords are. An empty or
     * one-character value throws, and execute reports the message as an error.
     */
    private void setInputName(int inputNumber, String param) {

        switch (inputNumber) {
            case 1:
                param = param.substring(1, param.length() - 1);
                devSettings.in1Name = param;
                break;

            case 2:
                param = param.substring(1, param.length() - 1);
                devSettings.in2Name = param;
                break;

            case 3:
                param = param.substring(1, param.length() - 1);
                devSettings.in3Name = param;
                break;
            default:
                break;
        }
    }

    /**
     * Same stripping for NameOut1-4. Output number n is written to outnName.
     */
    private void setOutputName(int outputNumber, String param) {
        switch (outputNumber) {
            case 1:
                param = param.substring(1, param.length() - 1);
                devSettings.out1Name = param;
                break;

            case 2:
                param = param.substring(1, param.length() - 1);
                devSettings.out2Name = param;
                break;

            case 3:
                param = param.substring(1, param.length() - 1);
                devSettings.out3Name = param;
                break;

            case 4:
                param = param.substring(1, param.length() - 1);
                devSettings.out4Name = param;
                break;
            default:
                break;
        }
    }

    /**
     * AutoAck=1 turns confirmation on; every other value turns it off.
     */
    private void setAutoAckStatus(String param) {
        if (param.equals("1")) {
            devSettings.confirmControlSms = true;
        } else {
            devSettings.confirmControlSms = false;
        }
    }

    /**
     * AutoStatus=1 turns output-state replies on; every other value turns them off.
     */
    private void setAutoOutputStatus(String param) {
        if (param.equals("1")) {
            devSettings.outputStateResponse = true;
        } else {
            devSettings.outputStateResponse = false;
        }
    }

    /**
     * "Subscr.=12" stores 12. Text that does not parse stores 0.
     */
    private void setSubscribersQuantity(String param) {
        int value = 0;
        try {
            value = Integer.parseInt(param);
        } catch (Throwable t) {
        }
        devSettings.subscribers = value;
    }

    /**
     * Same parsing as the subscriber count: parse failures store 0.
     */
    private void setVipsQuantity(String param) {
        int value = 0;
        try {
            value = Integer.parseInt(param);
        } catch (Throwable t) {
        }
        devSettings.vips = value;
    }

    /**
     * Stored as received, with no stripping.
     */
    private void setFirmwareVersion(String param) {
        devSettings.firmwareVersion = param;
    }

    /**
     * Only exactly "ON" gives ACTIVE; "OFF", "on" or a value ending in '\r' give INACTIVE.
     */
    private void setInputStatus(int nrOfInputStatusToSet, String param) {

        // The list element is changed in place, so the object a caller got from
        // getDeviceInputsData sees the new state.
        DeviceInputData devInSet = devInputs.get(nrOfInputStatusToSet - 1);


        if (param.equals("ON")) {
            devInSet.state = InputState.ACTIVE;
        } else {
            devInSet.state = InputState.INACTIVE;
        }

        devInputs.set((nrOfInputStatusToSet - 1), devInSet);
    }

    /**
     * Unlike inputs, a value other than exactly ON, OFF or TRIGGERED leaves the output's previous
     * state unchanged.
     */
    private void setOutputStatus(int nrOfOutputStatusToSet, String param) {

        DeviceOutputData devOutSet = devOutputs.get(nrOfOutputStatusToSet - 1);

        if (param.equals("ON")) {
            devOutSet.state = OutputState.ON_STATE;
        }

        if (param.equals("OFF")) {
            devOutSet.state = OutputState.OFF_STATE;
        }

        if (param.equals("TRIGGERED")) {
            devOutSet.state = OutputState.TRIGGERED_STATE;
        }
        devOutputs.set((nrOfOutputStatusToSet - 1), devOutSet);
    }

    /**
     * SmsOn1-3 text is stripped of its first and last character. A value shorter than two
     * characters throws and ends the parse with an error.
     */
    private void setActiveSmsContent(int nrOfInput, String param) {
        switch (nrOfInput) {
            case 1:
                param = param.substring(1, param.length() - 1);
                devSettings.in1ActiveMsg = param;
                break;
            case 2:
                param = param.substring(1, param.length() - 1);
                devSettings.in2ActiveMsg = param;
                break;
            case 3:
                param = param.substring(1, param.length() - 1);
                devSettings.in3ActiveMsg = param;
                break;
            default:
                break;

        }
    }

    /**
     * SmsOff1-3 text uses the same stripping and the same two-character minimum as
     * setActiveSmsContent.
     */
    private void setInactiveSmsContent(int nrOfInput, String param) {
        switch (nrOfInput) {
            case 1:
                param = param.substring(1, param.length() - 1);
                devSettings.in1InactiveMsg = param;
                break;

            case 2:
                param = param.substring(1, param.length() - 1);
                devSettings.in2InactiveMsg = param;
                break;

            case 3:
                param = param.substring(1, param.length() - 1);
                devSettings.in3InactiveMsg = param;
                break;
            default:
                break;

        }
    }

    /**
     * Exactly "1" grants SMS control of that output to the user; any other value removes it.
     */
    private void setUserSmsControl(int outputNumber, String param) {
        boolean userControl = false;
        if (param.equals("1")) userControl = true;

        switch (outputNumber) {
            case 1:
                userData.isSmsControlOutput1 = userControl;
                break;

            case 2:
                userData.isSmsControlOutput2 = userControl;
                break;

            case 3:
                userData.isSmsControlOutput3 = userControl;
                break;

            case 4:
                userData.isSmsControlOutput4 = userControl;
                break;
            default:
                break;
        }
    }

    /**
     * Same rule for call control through Clip1-4: only "1" is true.
     */
    private void setUserClipControl(int outputNumber, String param) {
        boolean userControl = false;
        if (param.equals("1")) userControl = true;

        switch (outputNumber) {
            case 1:
                userData.isClipControlOutput1 = userControl;
                break;

            case 2:
                userData.isClipControlOutput2 = userControl;
                break;

            case 3:
                userData.isClipControlOutput3 = userControl;
                break;

            case 4:
                userData.isClipControlOutput4 = userControl;
                break;
            default:
                break;

        }
    }

    /**
     * The number is stored raw. Unlike names and passwords, no characters are stripped.
     */
    private void setUserNumber(String param) {

        userData.gsmNumber = param;
    }

    /**
     * Stored raw. Reached through continue, so it does not count toward success.
     */
    private void setMessageLang(String param) {
        devSettings.language = param;
    }

    /**
     * UserNotify=1 enables notification; any other value disables it. The key is not counted.
     */
    private void setUsersNotify(String param) {
        if (param.equals("1")) {
            devSettings.userNotify = true;
        } else {
            devSettings.userNotify = false;
        }
    }

    /**
     * Silent=1 enables silent mode; any other value disables it. The key is not counted.
     */
    private void setSilentMode(String param) {
        if (param.equals("1")) {
            devSettings.silentMode = true;
        } else {
            devSettings.silentMode = false;
        }
    }

    /**
     * Status1-3 set the user's per-input flag; only "1" is true.
     */
    private void setUserStatus(int inputNumber, String param) {
        boolean userStatus = false;
        if (param.equals("1")) userStatus = true;

        switch (inputNumber) {
            case 1:
                userData.in1StatPerm = userStatus;
                break;

            case 2:
                userData.in2StatPerm = userStatus;
                break;

            case 3:
                userData.in3StatPerm = userStatus;
                break;

            default:
                break;

        }
    }

    /**
     * In1Act to In3Act set the user's activation notice; only "1" enables it.
     */
    private void setInfoAboutInputActivation(int inputNumber, String param) {
        boolean infoEnabled = false;
        if (param.equals("1")) infoEnabled = true;

        switch (inputNumber) {
            case 1:
                userData.infoWhenInput1Active = infoEnabled;
                break;

            case 2:
                userData.infoWhenInput2Active = infoEnabled;
                break;

            case 3:
                userData.infoWhenInput3Active = infoEnabled;
                break;
            default:
                break;
        }
    }

    /**
     * In1Deact to In3Deact set the deactivation notice with the same "1"-only rule.
     */
    private void setInfoAboutInputDeactivation(int inputNumber, String param) {
        boolean infoEnabled = false;
        if (param.equals("1")) infoEnabled = true;

        switch (inputNumber) {
            case 1:
                userData.infoWhenInput1Inactive = infoEnabled;
                break;

            case 2:
                userData.infoWhenInput2Inactive = infoEnabled;
                break;

            case 3:
                userData.infoWhenInput3Inactive = infoEnabled;
                break;
            default:
                break;
        }
    }

    /**
     * Only the exact text "No" clears isAdmin. "NO", "no", "0" or an empty value all set it true.
     */
    private void setUserVipStatus(String param) {
        if (param.equals("No")) {

            userData.isAdmin = false;
        } else {
            userData.isAdmin = true;
        }

    }


    /**
     * Stored as received.
     */
    private void setAutoaddPin(String param) {

        devAutoAddData.pin = param;
    }

    /**
     * expTime is written before parsing. A value such as "05h:30min" gives timeToWait 5 and
     * isActive true, and "00h:00min" gives 0 and false. If the first two characters are not
     * digits, or the value is shorter than two characters, parseInt or substring throws. expTime
     * then holds the new text, timeToWait and isActive keep their old values, and execute reports
     * an error.
     */
    private void setAutoaddExpTime(String param) {

        devAutoAddData.expTime = param;
        devAutoAddData.timeToWait = Integer.parseInt(param.substring(0, 2));
        if (param.contains("00h:00min")) devAutoAddData.isActive = false;
        else devAutoAddData.isActive = true;
    }

    /**
     * contains("1") is used here, not equals, so "10" or "01" also count as enabled. Only values
     * with no '1' at all disable.
     */
    private void setAutoaddClipControl(int outputNumber, String param) {
        boolean userControl = false;
        if (param.contains("1")) userControl = true;

        switch (outputNumber) {
            case 1:
                devAutoAddData.isClipControlOutput1 = userControl;
                break;
            case 2:
                devAutoAddData.isClipControlOutput2 = userControl;
                break;
            case 3:
                devAutoAddData.isClipControlOutput3 = userControl;
                break;
            case 4:
                devAutoAddData.isClipControlOutput4 = userControl;
                break;
            default:
                break;
        }
    }

    /**
     * Same contains("1") rule as setAutoaddClipControl, applied to the SmsA1-4 flags.
     */
    private void setAutoaadSmsControl(int outputNumber, String param) {
        boolean userControl = false;
        if (param.contains("1")) userControl = true;

        switch (outputNumber) {
            case 1:
                devAutoAddData.isSmsControlOutput1 = userControl;
                break;
            case 2:
                devAutoAddData.isSmsControlOutput2 = userControl;
                break;
            case 3:
                devAutoAddData.isSmsControlOutput3 = userControl;
                break;
            case 4:
                devAutoAddData.isSmsControlOutput4 = userControl;
                break;
            default:
                break;

        }
    }

    /**
     * StatusA1-3 use the contains("1") rule, unlike the user-side Status keys, which need exactly
     * "1".
     */
    private void setAutoaddInputStatusPerm(int inputNumber, String param) {
        boolean userAutoadd = false;
        if (param.contains("1")) userAutoadd = true;

        switch (inputNumber) {
            case 1:
                devAutoAddData.in1StatPerm = userAutoadd;
                break;
            case 2:
                devAutoAddData.in2StatPerm = userAutoadd;
                break;
            case 3:
                devAutoAddData.in3StatPerm = userAutoadd;
                break;
            default:
                break;
        }
    }

}
