/*
 * Reads a device's stored input and output names through the repository and maps them with
 * LocalNamesMapper into one LocalNamesData. Input names and output names are written back
 * separately. Each operation catches any Throwable, including one from its own success callback,
 * and reports it through the matching error method.
 */
package pl.calrolor.controlgsm.domain;

import pl.calrolor.controlgsm.data.DeviceRepositoryImpl;
import pl.calrolor.controlgsm.data.LocalNamesMapper;
import pl.calrolor.controlgsm.domain.data.LocalNamesData;

public class LocalNamesChangeUseCaseImpl implements LocalNamesChangeUseCase<LocalNamesData> {

    private LocalNamesMapper namesMapper;
    private LocalNamesData namesData;
    private DeviceRepository deviceRepository;


    public LocalNamesChangeUseCaseImpl(){
        namesData = new LocalNamesData();
        deviceRepository = new DeviceRepositoryImpl();
    }

    @Override
    public void executeReadNames(String contactName, Callback<LocalNamesData> callback){
        try {
            LocalNamesData localNamesData = LocalNamesMapper.mapToNames(
                    deviceRepository.getDeviceInputNames(contactName),
                    deviceRepository.getDeviceOutputName(contactName)
            );
            // The result is also kept in namesData, replacing the empty object made in the
            // constructor. executeReadNames is the only place that reassigns it after
            // construction.
            callback.onReadNamesSuccess(namesData = localNamesData);
        } catch (Throwable e) {
            callback.onReadNamesError(e);
        }
    }

    @Override
    public void executeWriteInputsNames(String contactName, LocalNamesData names, Callback<LocalNamesData> callback) {
        try {
            // The int from updateDeviceInputs is discarded, so success is reported whenever no
            // exception is thrown.
            deviceRepository.updateDeviceInputs(contactName, names);
            callback.onWriteNamesSucces();
        } catch (Throwable e) {
            callback.onWriteNamesError(e);
        }
    }

    @Override
    public void executeWriteOutputsNames(String contactName, LocalNamesData names, Callback<LocalNamesData> callback) {
        try {
            // As with inputs, the int result is ignored and only an exception leads to
            // onWriteNamesError.
            deviceRepository.updateDeviceOutputs(contactName, names);
            callback.onWriteNamesSucces();
        } catch (Throwable e) {
            callback.onWriteNamesError(e);
        }
    }

}
