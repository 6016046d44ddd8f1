/*
 * Sends read-only query commands to a device through the DataRequestSender that each instance
 * creates for itself, and reports to the callback once the send returns. Three commands use the
 * "#password," form, built inline or by smsComposer. executeStatus uses the separate SMS-password
 * form built inside it. Any Throwable, whether from building the text, from sending or from
 * onRequestSuccess itself, goes to onRequestError.
 */
package pl.calrolor.controlgsm.domain;

public class GetDataFromDeviceUseCaseImpl implements GetDataFromDeviceUseCase<String, String> {

    DataRequestSender dataRequestSender = new DataRequestSenderImpl();

    @Override
    public void executeStatus(String deviceNumber, String smsPassword, Callback callback) {
        try {
            // This command carries no "#" or admin password: "" gives "status" and "2" gives "2.status".
            // A null smsPassword throws and reaches onRequestError.
            String smsMsg = (smsPassword.length() > 0 ? smsPassword + "." : "") + "status";
            dataRequestSender.sendDataToDevice(deviceNumber, smsMsg);
            callback.onRequestSuccess();
        } catch (Throwable throwable) {
            callback.onRequestError(throwable);
        }
    }

    @Override
    public void executeGet(String deviceNumber, String password, Callback callback) {
        try {
            String smsMsg = smsComposer(password, false);
            dataRequestSender.sendDataToDevice(deviceNumber, smsMsg);
            callback.onRequestSuccess();
        } catch (Throwable throwable) {
            callback.onRequestError(throwable);
        }
    }

    @Override
    public void executeGetNames(String deviceNumber, String password, Callback callback) {
        try {
            // With password "1234" this sends "#1234,getnames"; it matches the text of the same
            // request in ConfigureSettingsUseCaseImpl.
            String smsMsg = "#" + password + "," + "getnames";
            dataRequestSender.sendDataToDevice(deviceNumber, smsMsg);
            callback.onRequestSuccess();
        } catch (Throwable throwable) {
            callback.onRequestError(throwable);
        }
    }

    @Override
    public void executeGetauto(String deviceNumber, String password, Callback callback) {
        try {
            String smsMsg = smsComposer(password, true);
            dataRequestSender.sendDataToDevice(deviceNumber, smsMsg);
            callback.onRequestSuccess();
        } catch (Throwable throwable) {
            callback.onRequestError(throwable);
        }
    }

    /**
     * autoStatus false gives "#1234,get" for password "1234", and true gives "#1234,getauto". A
     * null password gives "#null,get" rather than throwing, because string concatenation turns
     * null into "null".
     */
    private String smsComposer(String password, boolean autoStatus) {
        String smsMsg;
        smsMsg = "#" + password;
        if (!autoStatus) {
            smsMsg += "," + "get";

        } else {
            smsMsg += "," + "getauto";
        }
        return smsMsg;
    }

}
