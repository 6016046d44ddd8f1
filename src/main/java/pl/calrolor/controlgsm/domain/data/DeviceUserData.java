/*
 * Describes one or more phone users of a device and their permissions, and is read by
 * ManageUsersUseCaseImpl to compose add, modify, delete and get commands. Each clip, sms and
 * status permission has a companion Indetermined flag. When that flag is true, the permission is
 * left out of an add or modify command.
 */
package pl.calrolor.controlgsm.domain.data;

import java.util.ArrayList;

public class DeviceUserData {

    /**
     * Single number used by delete and get. Add and modify read gsmNumbersList instead.
     */
    public String gsmNumber;
    public ArrayList<String> gsmNumbersList;
    /**
     * When true, add and modify write "modall" and skip the number list.
     */
    public boolean modAll;
    public int numOfSubscribers;
    public int numOfVips;

    public boolean isClipControlOutput1;
    public boolean isClipControlOutput2;
    public boolean isClipControlOutput3;
    public boolean isClipControlOutput4;

    public boolean isSmsControlOutput1;
    public boolean isSmsControlOutput2;
    public boolean isSmsControlOutput3;
    public boolean isSmsControlOutput4;

    /**
     * Cleared by the add/modify composer when gsmNumbersList holds more than one entry. It decides
     * whether the vip and notification fields are written.
     */
    public boolean isAdmin;
    public boolean changeAdminPass; // true to send the admin password
    /**
     * Sent as vip only for an admin, with changeAdminPass true and a non-empty value.
     */
    public String adminPassword;

    /**
     * These six flags are written as 1 or 0 only when isAdmin is true.
     */
    public boolean infoWhenInput1Active;
    public boolean infoWhenInput1Inactive;
    public boolean infoWhenInput2Active;
    public boolean infoWhenInput2Inactive;
    public boolean infoWhenInput3Active;
    public boolean infoWhenInput3Inactive;

    public boolean in1StatPerm; // (autoadd.input1.status.privileges)
    public boolean in2StatPerm; // (autoadd.input2.status.privileges)
    public boolean in3StatPerm; // (autoadd.input3.status.privileges)

    public boolean isClip1Indetermined; // clip1
    public boolean isClip2Indetermined;
    public boolean isClip3Indetermined;
    public boolean isClip4Indetermined; // clip4

    public boolean isSms1Indetermined; // sms1
    public boolean isSms2Indetermined;
    public boolean isSms3Indetermined;
    public boolean isSms4Indetermined; // sms4

    public boolean isIn1StatIndetermined; // status1
    public boolean isIn2StatIndetermined;
    public boolean isIn3StatIndetermined;

    /**
     * changeAdminPass is the only flag that starts true, and gsmNumbersList starts as an empty
     * list rather than null.
     */
    public DeviceUserData() {
        gsmNumber = "";
        gsmNumbersList = new ArrayList<>();
        modAll = false;
        numOfSubscribers = 0;
        numOfVips = 0;
        isClipControlOutput1 = false;
        isClipControlOutput2 = false;
        isClipControlOutput3 = false;
        isClipControlOutput4 = false;

        isSmsControlOutput1 = false;
        isSmsControlOutput2 = false;
        isSmsControlOutput3 = false;
        isSmsControlOutput4 = false;

        isAdmin = false;
        changeAdminPass = true;
        adminPassword = "";

        infoWhenInput1Active = false;
        infoWhenInput1Inactive = false;
        infoWhenInput2Active = false;
        infoWhenInput2Inactive = false;
        infoWhenInput3Active = false;
        infoWhenInput3Inactive = false;

        in1StatPerm = false;
        in2StatPerm = false;
        in3StatPerm = false;

        isClip1Indetermined = false;
        isClip2Indetermined = false;
        isClip3Indetermined = false;
        isClip4Indetermined = false;

        isSms1Indetermined = false;
        isSms2Indetermined = false;
        isSms3Indetermined = false;
        isSms4Indetermined = false;

        isIn1StatIndetermined = false;
        isIn2StatIndetermined = false;
        isIn3StatIndetermined = false;
    }

}
