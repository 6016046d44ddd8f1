/*
 * Builds an output on/off command from the device code, output index and requested state, sends it
 * to the device number, and tells the callback whether the request went out or failed.
 */
package pl.calrolor.controlgsm.domain;

public class OutputChangeUseCaseImpl implements OutputChangeUseCase<String,String>{

    DataRequestSender dataRequestSender = new DataRequestSenderImpl();

    // 1 - on
    // 0 - off
    // other - no state suffix
    @Override
    public void executeRequest(String deviceNumber, String deviceCode, int outputNumber, int requestedOutputState, Callback callback) {
        outputNumber += 1; // 0,1,2,3 to 1,2,3,4
        try {
            // Code "1234", output 0 and state 1 give "1234.out1on". An empty code drops the prefix
            // and the dot, giving "out1on".
            String smsComposedCommand = (deviceCode.length()>0?deviceCode+".":"")+"out" + outputNumber;
            if (requestedOutputState == 1) {
                smsComposedCommand += "on";
            } else if (requestedOutputState == 0) {
                smsComposedCommand += "off";
            }
            dataRequestSender.sendDataToDevice(deviceNumber,smsComposedCommand);
            callback.onOutputRequestSend();
        } catch (Throwable t) {
            callback.onOutputRequestError(t);
        }
    }


}
