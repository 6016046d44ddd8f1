/*
 * Turns user-management requests for a GSM device into text commands and passes each one, with the
 * device number, to a DataRequestSender. Each public execute method builds its command and sends
 * it, then reports an int code to the callback. Add, modify, delete and get build through
 * userSmsComposer, auto-add builds through autoSmsComposer, and the auto-add query builds inline.
 * Any Throwable raised on the way goes to onRequestError instead. Every command starts with "#",
 * the device password and a comma. Apart from its sender, the instance keeps no state between
 * calls.
 */
package pl.calrolor.controlgsm.domain;

import pl.calrolor.controlgsm.domain.data.DeviceAutoaddData;
import pl.calrolor.controlgsm.domain.data.DeviceUserData;

public class ManageUsersUseCaseImpl implements ManageUsersUseCase<String, String, DeviceUserData, DeviceAutoaddData> {


    /**
     * Selectors passed to userSmsComposer. ADD_TYPE and MOD_TYPE share one branch, while DEL_TYPE
     * and GET_TYPE each append a single key=number pair.
     */
    private final static int ADD_TYPE = 1;
    private final static int MOD_TYPE = 2;
    private final static int DEL_TYPE = 3;
    private final static int GET_TYPE = 4;
    private final static int AUTO_START = 5;
    private final static int AUTO_STOP = 6;

    /**
     * Each instance creates its own sender, and every execute method sends through it. The field
     * is package-private, so code in the same package can swap in another sender.
     */
    DataRequestSender dataRequestSender = new DataRequestSenderImpl();

    public ManageUsersUseCaseImpl() {
    }

    @Override
    public void executeAddUser(String deviceNumber, String devicePassword, DeviceUserData deviceUser, Callback callback) {
        try {
            // The composer may set deviceUser.isAdmin to false when more than one number is
            // listed, so the caller's object can come back changed.
            String smsText = userSmsComposer(ADD_TYPE, devicePassword, deviceUser);
            dataRequestSender.sendDataToDevice(deviceNumber, smsText);
            // Code 99 is reported only after sendDataToDevice returns. If composing or sending
            // throws, control jumps to the catch and no success code is reported.
            callback.onRequestSuccess(99);
        } catch (Throwable t) {
            // Catching Throwable also catches anything thrown by onRequestSuccess itself, which
            // then reaches onRequestError as well.
            callback.onRequestError(t);
        }
    }

    @Override
    public void executeModifyUser(String deviceNumber, String devicePassword, DeviceUserData deviceUser, Callback callback) {
        try {
            // Same flow as add, with "mod=" in place of "add=". When modAll is set, both add and
            // modify write "modall".
            String smsText = userSmsComposer(MOD_TYPE, devicePassword, deviceUser);
            dataRequestSender.sendDataToDevice(deviceNumber, smsText);
            callback.onRequestSuccess(99);
        } catch (Throwable t) {
            callback.onRequestError(t);
        }
    }

    @Override
    public void executeDeleteUser(String deviceNumber, String devicePassword, String phoneToDelete, Callback callback) {
        try {
            // Delete needs only the target number, so a fresh DeviceUserData carries it in
            // gsmNumber. For example, password "pw" and number "123" give "#pw,del=123".
            DeviceUserData deviceUserData = new DeviceUserData();
            deviceUserData.gsmNumber = phoneToDelete;
            String smsText = userSmsComposer(DEL_TYPE, devicePassword, deviceUserData);
            dataRequestSender.sendDataToDevice(deviceNumber, smsText);
            callback.onRequestSuccess(99);
        } catch (Throwable t) {
            callback.onRequestError(t);
        }
    }

    @Override
    public void executeGetAutoaddData(String deviceNumber, String devicePassword, Callback callback) {
        try {
            // Built inline without the composer, so password "pw" yields "#pw,getauto".
            String smsText = "#" + devicePassword + ",getauto";
            dataRequestSender.sendDataToDevice(deviceNumber, smsText);
            // Query requests report code 0 rather than the 99 used after add, modify, delete and
            // auto-add sends.
            callback.onRequestSuccess(0);
        } catch (Throwable t) {
            callback.onRequestError(t);
        }
    }

    @Override
    public void executeGetUser(String deviceNumber, String devicePassword, String gsmNumber, Callback callback) {
        try {
            DeviceUserData deviceUserData = new DeviceUserData();
            // Only gsmNumber is filled, so password "pw" and number "123" give "#pw,get=123".
            deviceUserData.gsmNumber = gsmNumber;
            String smsText = userSmsComposer(GET_TYPE, devicePassword, deviceUserData);
            dataRequestSender.sendDataToDevice(deviceNumber, smsText);
            callback.onRequestSuccess(0);
        } catch (Throwable t) {
            callback.onRequestError(t);
        }
    }

    @Override
    public void executeStartOrStopAutoAdd(String deviceNumber, String devicePassword, DeviceAutoaddData deviceAutoaddData, Callback callback) {
        try {
            // Validation runs before anything is sent. An empty pin reports code 1, and a
            // timeToWait outside 0 to 48 reports code 2, both through onRequestSuccess with no
            // SMS. For example, 49 gives code 2, while 48 is sent. A null pin or a null
            // deviceAutoaddData throws NullPointerException, which the catch passes to
            // onRequestError.
            if (deviceAutoaddData.pin.equals("")) {
                callback.onRequestSuccess(1);
            } else if (deviceAutoaddData.timeToWait < 0 || deviceAutoaddData.timeToWait > 48) {
                callback.onRequestSuccess(2);
            } else {
                String smsText = autoSmsComposer(devicePassword, deviceAutoaddData);
                dataRequestSender.sendDataToDevice(deviceNumber, smsText);
                callback.onRequestSuccess(99);
            }
        } catch (Throwable t) {
            callback.onRequestError(t);
        }
    }

    //////////////////////////////////// basic functions

    private String userSmsComposer(int type, String devicePassword, DeviceUserData deviceUserData) {
        // Builds the command by appending to the "#password," prefix. For add and modify it
        // writes, in order: the keyword, the comma-joined numbers, an optional vip field, and the
        // clipN, smsN and statusN fields whose Indetermined flag is clear. For admins it then adds
        // the six inN notification fields. Delete and get append one key with gsmNumber, and any
        // other type leaves only the prefix. Example: add, numbers ["111"], non-admin, all
        // defaults gives
        // "#pw,add=111,vip="",clip1=0,clip2=0,clip3=0,clip4=0,sms1=0,sms2=0,sms3=0,sms4=0,status1=0,status2=0,status3=0".
        String smsComposedCommand = "#" + devicePassword + ",";
        switch (type) {
            case ADD_TYPE:
            case MOD_TYPE:
                // admin rights are only sent when a single number is handled
                if (deviceUserData.gsmNumbersList.size() > 1) {
                    // This writes to the caller's object, so isAdmin stays false after the call
                    // returns.
                    deviceUserData.isAdmin = false;
                }
                if (type == ADD_TYPE) {
                    if (!deviceUserData.modAll) {
                        smsComposedCommand += "add=";
                    } else {
                        // "modall" is appended without "=", and the number loop below is skipped.
                        // With an empty list and no admin, the next field follows directly, as in
                        // "#pw,modall,clip1=0".
                        smsComposedCommand += "modall";
                    }
                } else {
                    if (!deviceUserData.modAll) {
                        smsComposedCommand += "mod=";
                    } else {
                        smsComposedCommand += "modall";
                    }
                }
                if (!deviceUserData.modAll) {
                    // Joins the numbers with commas, so ["111","222"] gives "111,222". An empty
                    // list leaves the keyword with nothing after it.
                    boolean firstElement = true;
                    for (String number : deviceUserData.gsmNumbersList) {
                        if (firstElement) {
                            smsComposedCommand += number;
                            firstElement = false;
                        } else {
                            smsComposedCommand += "," + number;
                        }
                    }
                }
                if (deviceUserData.isAdmin) {
                    // For an admin, vip is written only when changeAdminPass is true and the
                    // password is non-empty; otherwise no vip field appears. This branch never
                    // runs with more than one number, because isAdmin was cleared above.
                    if (deviceUserData.changeAdminPass && !deviceUserData.adminPassword.equals("")) {
                        smsComposedCommand += ",vip=\"" + deviceUserData.adminPassword + "\"";
                    }
                } else if (deviceUserData.gsmNumbersList.size() == 1) {
                    // a single non-admin user gets an empty admin password
                    smsComposedCommand += ",vip=\"\"";
                }
                // When an Indetermined flag is true, its field is left out entirely. When it is
                // false, the field is always written as 1 or 0 from the matching value.
                if (!deviceUserData.isClip1Indetermined) {
                    if (deviceUserData.isClipControlOutput1) {
                        smsComposedCommand += ",clip1=1";
                    } else {
                        smsComposedCommand += ",clip1=0";
                    }
                }
                if (!deviceUserData.isClip2Indetermined) {
                    if (deviceUserData.isClipControlOutput2) {
                        smsComposedCommand += ",clip2=1";
                    } else {
                        smsComposedCommand += ",clip2=0";
                    }
                }
                if (!deviceUserData.isClip3Indetermined) {
                    if (deviceUserData.isClipControlOutput3) {
                        smsComposedCommand += ",clip3=1";
                    } else {
                        smsComposedCommand += ",clip3=0";
                    }
                }
                if (!deviceUserData.isClip4Indetermined) {
                    if (deviceUserData.isClipControlOutput4) {
                        smsComposedCommand += ",clip4=1";
                    } else {
                        smsComposedCommand += ",clip4=0";
                    }
                }
                if (!deviceUserData.isSms1Indetermined) {
                    if (deviceUserData.isSmsControlOutput1) {
                        smsComposedCommand += ",sms1=1";
                    } else {
                        smsComposedCommand += ",sms1=0";
                    }
                }
                if (!deviceUserData.isSms2Indetermined) {
                    if (deviceUserData.isSmsControlOutput2) {
                        smsComposedCommand += ",sms2=1";
                    } else {
                        smsComposedCommand += ",sms2=0";
                    }
                }
                if (!deviceUserData.isSms3Indetermined) {
                    if (deviceUserData.isSmsControlOutput3) {
                        smsComposedCommand += ",sms3=1";
                    } else {
                        smsComposedCommand += ",sms3=0";
                    }
                }
                if (!deviceUserData.isSms4Indetermined) {
                    if (deviceUserData.isSmsControlOutput4) {
                        smsComposedCommand += ",sms4=1";
                    } else {
                        smsComposedCommand += ",sms4=0";
                    }
                }
                if (!deviceUserData.isIn1StatIndetermined) {
                    if (deviceUserData.in1StatPerm) {
                        smsComposedCommand += ",status1=1";
                    } else {
                        smsComposedCommand += ",status1=0";
                    }
                }
                if (!deviceUserData.isIn2StatIndetermined) {
                    if (deviceUserData.in2StatPerm) {
                        smsComposedCommand += ",status2=1";
                    } else {
                        smsComposedCommand += ",status2=0";
                    }
                }
                if (!deviceUserData.isIn3StatIndetermined) {
                    if (deviceUserData.in3StatPerm) {
                        smsComposedCommand += ",status3=1";
                    } else {
                        smsComposedCommand += ",status3=0";
                    }
                }
                // Notification fields are written only for admins, always all six, each as 1 or 0.
                // Because isAdmin is cleared for lists longer than one, they never appear when
                // several numbers are listed.
                if (deviceUserData.isAdmin) {
                    if (deviceUserData.infoWhenInput1Active) {
                        smsComposedCommand += ",in1Act=1";
                    } else {
                        smsComposedCommand += ",in1Act=0";
                    }
                    if (deviceUserData.infoWhenInput1Inactive) {
                        smsComposedCommand += ",in1Deact=1";
                    } else {
                        smsComposedCommand += ",in1Deact=0";
                    }
                    if (deviceUserData.infoWhenInput2Active) {
                        smsComposedCommand += ",in2Act=1";
                    } else {
                        smsComposedCommand += ",in2Act=0";
                    }
                    if (deviceUserData.infoWhenInput2Inactive) {
                        smsComposedCommand += ",in2Deact=1";
                    } else {
                        smsComposedCommand += ",in2Deact=0";
                    }
                    if (deviceUserData.infoWhenInput3Active) {
                        smsComposedCommand += ",in3Act=1";
                    } else {
                        smsComposedCommand += ",in3Act=0";
                    }
                    if (deviceUserData.infoWhenInput3Inactive) {
                        smsComposedCommand += ",in3Deact=1";
                    } else {
                        smsComposedCommand += ",in3Deact=0";
                    }
                }
                // Without this break, control would fall through into DEL_TYPE and also append
                // "del=".
                break;
            case DEL_TYPE:
                // Uses gsmNumber as is; gsmNumbersList plays no part here.
                smsComposedCommand += "del=" + deviceUserData.gsmNumber;
                break;
            case GET_TYPE:
                smsComposedCommand += "get=" + deviceUserData.gsmNumber;
                break;
        }
        return smsComposedCommand;
    }

    /**
     * Clip and sms fields appear only when true and are never sent as 0. For example, pin "12",
     * timeToWait 5 and only clip1 give "#pw,autoadd=12,time=5,clip1=1,status1=0,status2=0,status3=0".
     */
    private String autoSmsComposer(String devicePassword, DeviceAutoaddData deviceAutoaddData) {
        // The pin and timeToWait are inserted verbatim. The only caller,
        // executeStartOrStopAutoAdd, has already rejected an empty pin and a time outside 0 to 48.
        String smsComposedCommand = "#" + devicePassword + ",autoadd=" + deviceAutoaddData.pin + ",time=" + deviceAutoaddData.timeToWait;
        if (deviceAutoaddData.isClipControlOutput1) {
            smsComposedCommand += ",clip1=1";
        }
        if (deviceAutoaddData.isClipControlOutput2) {
            smsComposedCommand += ",clip2=1";
        }
        if (deviceAutoaddData.isClipControlOutput3) {
            smsComposedCommand += ",clip3=1";
        }
        if (deviceAutoaddData.isClipControlOutput4) {
            smsComposedCommand += ",clip4=1";
        }
        if (deviceAutoaddData.isSmsControlOutput1) {
            smsComposedCommand += ",sms1=1";
        }
        if (deviceAutoaddData.isSmsControlOutput2) {
            smsComposedCommand += ",sms2=1";
        }
        if (deviceAutoaddData.isSmsControlOutput3) {
            smsComposedCommand += ",sms3=1";
        }
        if (deviceAutoaddData.isSmsControlOutput4) {
            smsComposedCommand += ",sms4=1";
        }
        // Unlike the clip and sms fields, the three status fields are always present, as either 1
        // or 0.
        if (deviceAutoaddData.in1StatPerm) {
            smsComposedCommand += ",status1=1";
        } else {
            smsComposedCommand += ",status1=0";
        }
        if (deviceAutoaddData.in2StatPerm) {
            smsComposedCommand += ",status2=1";
        } else {
            smsComposedCommand += ",status2=0";
        }
        if (deviceAutoaddData.in3StatPerm) {
            smsComposedCommand += ",status3=1";
        } else {
            smsComposedCommand += ",status3=0";
        }

        return smsComposedCommand;
    }
}
