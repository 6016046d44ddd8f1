/*
 * Callback that hands a view the current number of checked devices.
 */
package pl.calrolor.controlgsm.presentation;

public interface DeviceListInterface {
    void updateView(int numOfChecked);
}
