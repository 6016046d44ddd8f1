/*
 * Holds one output's state, which starts as UNKNOWN until assigned.
 */
package pl.calrolor.controlgsm.domain.data;

public class DeviceOutputData {

    public OutputState state;

    public DeviceOutputData() {
        state = OutputState.UNKNOWN;
    }
}
