/*
 * Input type values; DeviceSettingsData uses NO for all three inputs by default.
 */
package pl.calrolor.controlgsm.domain.data;

public enum InputType {
    NO,
    NC,
    UNKNOWN
}
