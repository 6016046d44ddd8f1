/*
 * Holds one input's state, which is UNKNOWN until a value is set.
 */
package pl.calrolor.controlgsm.domain.data;

public class DeviceInputData {

    public InputState state;


    public DeviceInputData() {
        state = InputState.UNKNOWN;
    }

    public DeviceInputData(String number, String name, InputType type, InputState state) {
        this.state = state;
    }
}
