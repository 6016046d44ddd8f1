/*
 * Output state values, including TRIGGERED_STATE; DeviceOutputData starts at UNKNOWN.
 */
package pl.calrolor.controlgsm.domain.data;

public enum OutputState {
    ON_STATE,
    OFF_STATE,
    TRIGGERED_STATE,
    UNKNOWN
}
