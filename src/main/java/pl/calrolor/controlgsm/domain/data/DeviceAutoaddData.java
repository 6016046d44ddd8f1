/*
 * Settings for the auto-add command: a pin, a wait time, and the clip, sms and status permissions
 * to grant. Every field starts empty, zero or false.
 */
package pl.calrolor.controlgsm.domain.data;

public class DeviceAutoaddData {

    /**
     * An empty pin makes executeStartOrStopAutoAdd report code 1 without sending anything.
     */
    public String pin;
    public boolean isActive;
    /**
     * Must be 0 to 48 inclusive for the command to be sent; otherwise code 2 is reported.
     */
    public int timeToWait;
    public String expTime;

    public boolean isClipControlOutput1;
    public boolean isClipControlOutput2;
    public boolean isClipControlOutput3;
    public boolean isClipControlOutput4;

    public boolean isSmsControlOutput1;
    public boolean isSmsControlOutput2;
    public boolean isSmsControlOutput3;
    public boolean isSmsControlOutput4;

    public boolean in1StatPerm; // (autoadd.input1.status.privileges)
    public boolean in2StatPerm; // (autoadd.input2.status.privileges)
    public boolean in3StatPerm; // (autoadd.input3.status.privileges)

    public DeviceAutoaddData() {

        pin = "";
        isActive = false;
        timeToWait = 0;
        expTime = "";
        isClipControlOutput1 = false;
        isClipControlOutput2 = false;
        isClipControlOutput3 = false;
        isClipControlOutput4 = false;

        isSmsControlOutput1 = false;
        isSmsControlOutput2 = false;
        isSmsControlOutput3 = false;
        isSmsControlOutput4 = false;

        in1StatPerm = false;
        in2StatPerm = false;
        in3StatPerm = false;

    }
}
