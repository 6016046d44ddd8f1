/*
 * Contract for parsing a device response of type P for a given request type, reporting only an int
 * through onParsingSuccess or onParsingError. Parsed details are exposed through getters rather
 * than the callback: input and output lists, settings, user and auto-add data, a message code and
 * two flags.
 */
package pl.calrolor.controlgsm.domain;

import java.util.List;

import pl.calrolor.controlgsm.domain.data.DeviceAutoaddData;
import pl.calrolor.controlgsm.domain.data.DeviceInputData;
import pl.calrolor.controlgsm.domain.data.DeviceOutputData;
import pl.calrolor.controlgsm.domain.data.DeviceSettingsData;
import pl.calrolor.controlgsm.domain.data.DeviceUserData;

public interface ParseDataUseCase<P> {

    // P - response data type
    void execute(P responseData, int requestType,
                 Callback callback);

    int getMessageCode();
    boolean getStatusInfo();
    boolean getInfo();
    List<DeviceInputData> getDeviceInputsData();
    List<DeviceOutputData> getDeviceOutputsData();
    DeviceSettingsData getDeviceSettingsData();
    DeviceUserData getDeviceUserData();
    DeviceAutoaddData getDeviceAutoAddData();

    interface Callback{
        void onParsingSuccess(int response);
        void onParsingError(int error);
    }
}
