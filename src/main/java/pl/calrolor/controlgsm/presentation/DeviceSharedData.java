/*
 * Stores and returns a device's settings, inputs, outputs, auto-add data and user data; the
 * getters return fixed types, while the five type parameters only type the arguments of the two
 * save methods.
 */
package pl.calrolor.controlgsm.presentation;

import java.util.List;

import pl.calrolor.controlgsm.domain.data.DeviceAutoaddData;
import pl.calrolor.controlgsm.domain.data.DeviceInputData;
import pl.calrolor.controlgsm.domain.data.DeviceOutputData;
import pl.calrolor.controlgsm.domain.data.DeviceSettingsData;
import pl.calrolor.controlgsm.domain.data.DeviceUserData;

public interface DeviceSharedData<R, S, T, U, V> {

    DeviceSettingsData getGlobalData();

    List<DeviceInputData> getInputsData();

    List<DeviceOutputData> getOutputsData();

    DeviceAutoaddData getAutoaddData();

    DeviceUserData getUserData();

    void saveDeviceData(R globalData, int settingsDataType, S inputsData, T outputsData, U newAutoaddData);

    void saveUserData(V newUserData);

}
