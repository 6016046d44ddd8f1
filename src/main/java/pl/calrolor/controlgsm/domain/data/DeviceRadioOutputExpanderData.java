/*
 * Holds one radio output expander's name and three flags behind getters and setters. The fields
 * are package-private, so code in other packages must go through the accessors.
 */
package pl.calrolor.controlgsm.domain.data;

public class DeviceRadioOutputExpanderData {

    String name;
    boolean isActive;
    boolean isControledFromClip;
    boolean isControledFromSms;


    /**
     * Defaults to an empty name, active, and controllable from both clip and SMS. By contrast, the
     * per-output clip and SMS flags in DeviceSettingsData start false.
     */
    public DeviceRadioOutputExpanderData() {
        this.name = "";
        this.isActive = true;
        this.isControledFromClip = true;
        this.isControledFromSms = true;
    }

    /**
     * Each argument maps one to one onto the field of the same name.
     */
    public DeviceRadioOutputExpanderData(String name, boolean isActive, boolean isControledFromClip, boolean isControledFromSms) {
        this.name = name;
        this.isActive = isActive;
        this.isControledFromClip = isControledFromClip;
        this.isControledFromSms = isControledFromSms;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isControledFromClip() {
        return isControledFromClip;
    }

    public void setControledFromClip(boolean controledFromClip) {
        isControledFromClip = controledFromClip;
    }

    public boolean isControledFromSms() {
        return isControledFromSms;
    }

    public void setControledFromSms(boolean controledFromSms) {
        isControledFromSms = controledFromSms;
    }
}
