/*
 * Input state values; DeviceInputData starts at UNKNOWN.
 */
package pl.calrolor.controlgsm.domain.data;

public enum InputState {
    ACTIVE,
    INACTIVE,
    UNKNOWN
}
