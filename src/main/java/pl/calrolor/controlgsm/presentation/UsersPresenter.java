/*
 * Manages a GSM device's users and auto-add settings. Commands go out through the user service,
 * and replies come back via parseDataFromDevice to onParsingSuccess. requestType and editedNumber
 * carry state between calls: requestType goes to the parser with each reply, and with editedNumber
 * it decides whether a save is sent as an add or a modify. A new admin password for the phone's
 * own number is held until the device confirms with message code 4 or 5, or written at once in
 * silent mode. Cached settings from getSharedDevSettings supply the silent-mode flag and the
 * firmware version.
 */
package pl.calrolor.controlgsm.presentation;

import pl.calrolor.controlgsm.data.DeviceRepositoryImpl;
import pl.calrolor.controlgsm.data.DeviceSharedDataImpl;
import pl.calrolor.controlgsm.domain.DeviceRepository;
import pl.calrolor.controlgsm.domain.ManageUsersUseCase;
import pl.calrolor.controlgsm.domain.ManageUsersUseCaseImpl;
import pl.calrolor.controlgsm.domain.ParseDataUseCase;
import pl.calrolor.controlgsm.domain.ParseDataUseCaseImpl;
import pl.calrolor.controlgsm.domain.data.DeviceAutoaddData;
import pl.calrolor.controlgsm.domain.data.DeviceSettingsData;
import pl.calrolor.controlgsm.domain.data.DeviceUserData;

public class UsersPresenter implements ManageUsersUseCase.Callback, ParseDataUseCase.Callback {
    private ManageUsersUseCase addUserService = new ManageUsersUseCaseImpl();
    private ParseDataUseCase smsParseService = new ParseDataUseCaseImpl();
    private DeviceSharedData sharedData = new DeviceSharedDataImpl();
    private DeviceRepository dataRepository = new DeviceRepositoryImpl();;
    private DeviceUserData deviceUserData = new DeviceUserData();
    private DeviceAutoaddData deviceAutoAddData = new DeviceAutoaddData();
    private DeviceSettingsData deviceSettingsData = new DeviceSettingsData();
    UsersViewInterface userView;
    int requestType;
    int notificationCode;
    String myNumber;
    DeviceNameGetter deviceNameGetter;
    /**
     * Number currently loaded for editing. It is empty at start and "0" after a delete or a
     * user-not-found reply.
     */
    String editedNumber;
    String passwordToSave,numberForNewPassword;
    /**
     * Values of requestType. The constructor, a message code 10 reply and a finished modify all
     * set it back to ADD_TYPE.
     */
    private static final int ADD_TYPE=0, MOD_TYPE=1,DEL_TYPE=2,AUTO_START_TYPE=3,AUTO_STOP_TYPE=4;
    /**
     * Set while a password change for the own number waits for the device to confirm.
     * removeAdminPrivilage also marks that the number's admin rights are being dropped.
     */
    boolean needToSavePassword;
    boolean removeAdminPrivilage;

    public UsersPresenter(UsersViewInterface userView, String myNumber) {
        this.userView = userView;
        this.myNumber=myNumber;
        editedNumber="";
        requestType = ADD_TYPE;
        notificationCode=0;
    }


    public void parseDataFromDevice(String myNumber,String data){
        // The current requestType goes to the parser together with the reply.
        smsParseService.execute(data,requestType,this);


    }

// ##########################################################################################
//                          ManageUsersUseCase.Callback methods
// ##########################################################################################

    @Override
    public void onParsingSuccess(int code) {
        int messageCode;

            // Code 0 means the reply is a command result carrying a message code. Any other code
            // means it carries user and auto-add data, which replace the local copies and are
            // shown.
            if(code==0){//check if command was executed

                messageCode=smsParseService.getMessageCode();

                userView.hideWaitNotification();
                userView.showSmsMessage(messageCode);
                // Resetting to ADD_TYPE with editedNumber "0" makes the next save go out as an
                // add, since "0" differs from the saved number.
                if(messageCode==10){//user dosent exist;
                    requestType=ADD_TYPE;
                    editedNumber="0";
                }else{//save password (if changed)

                    // The flag is cleared before writing, so a later reply with code 4 or 5 does
                    // not write the password again.
                    if((messageCode==4 || messageCode==5) && needToSavePassword ){//devices informed us we changed admin password;

                        needToSavePassword=false;
                        String devName=deviceNameGetter.getDeviceName();
                        dataRepository.updateDevice(devName,devName, numberForNewPassword, passwordToSave);
                        userView.updateUserPassword(passwordToSave);

                        // Dropping the own admin rights zeroes vips and lowers the cached
                        // subscriber count by one, then saves the settings as type 4.
                        if(removeAdminPrivilage){
                            deviceSettingsData.vips=0;
                            deviceSettingsData.subscribers--;
                            sharedData.saveDeviceData(deviceSettingsData,4,null,null, null);
                        }
                    }
                }

            }else{
                userView.showReceiveNotification();
                deviceUserData=smsParseService.getDeviceUserData();
                deviceAutoAddData=smsParseService.getDeviceAutoAddData();

                userView.hideWaitNotification();
                userView.updateUserView(deviceUserData);
                userView.updateAutoaddView(deviceAutoAddData);
            }

    }


    @Override
    public void onParsingError(int code) {

        userView.hideWaitNotification();
    }


    @Override
    public void onRequestSuccess(int warning) {

        // Warnings 0 and 99 normally show the wait notification. Warning 99 is shown as a warning
        // instead when the cached settings have silent mode on, and every other value is shown as
        // a warning.
        if(warning==0 || warning==99){
            if(warning==99 && deviceSettingsData.silentMode){
                userView.showWarning(warning);
            }else{userView.showWaitNotification(notificationCode);}
        }else{
            userView.showWarning(warning);
        }

    }

    @Override
    public void onRequestError(Throwable e) {
        // A failed send cancels any pending password write, so a later reply cannot apply it.
        clearNeedToSaveFlag();
        userView.showSendingErrorNotification();
    }




// ##########################################################################################
//                          My methods
// ##########################################################################################

    public void getAutoaddDataFromDevice(String devNum,String devPass){
        notificationCode=0;
        addUserService.executeGetAutoaddData(devNum,devPass,this);
    }

    public void getSharedAutoadd(){
        deviceAutoAddData=sharedData.getAutoaddData();
        userView.updateAutoaddView(deviceAutoAddData);

    }

    public void getSharedUserData(){
        deviceUserData=sharedData.getUserData();
        userView.updateUserView(deviceUserData);
    }

    public void getSharedDevSettings(){
        // Loads the cached settings read by the silent-mode checks, the admin-removal counts and
        // the firmware checks. Until this is called, they read a freshly constructed
        // DeviceSettingsData.
        deviceSettingsData=sharedData.getGlobalData();
    }


    public void setSharedUserData(){
        deviceUserData=userView.getUserDataFromView();
        sharedData.saveUserData(deviceUserData);
    }


    public void clearNeedToSaveFlag(){
        needToSavePassword=false;
        removeAdminPrivilage=false;
    }

    public void setAutoaddInShared(){
        deviceAutoAddData=userView.getAutoAddDataFromView(true);
        sharedData.saveDeviceData(null,0,null,null, deviceAutoAddData);
    }

    public void sendGetUserCommand(String devNum, String devPass, String gsmNum){
        notificationCode=1;
        requestType=MOD_TYPE;
        // Marks the next save of gsmNum as a modify of that user.
        editedNumber=gsmNum;
        addUserService.executeGetUser(devNum, devPass,gsmNum,this);
    }



    public void addOrModifyUser(String devNum, String devPass, DeviceUserData userData){
        needToSavePassword=false;
        notificationCode=1;
        // Extra handling applies only when the saved user is this phone's own number.
        if(myNumber.equals(userData.gsmNumber)){

            if(requestType==MOD_TYPE || editedNumber.equals(userData.gsmNumber)){
                // In that case an empty password drops admin rights. Outside silent mode "admin"
                // is queued to be written once the device confirms, and the removal is flagged.
                if(userData.adminPassword.equals("")){ //you cannot remove admin privilage if silent mode enabled (if accont is current account)
                    if(deviceSettingsData.silentMode){
                        userView.showWarning(3);
                        return;
                    }
                    passwordToSave="admin";
                    numberForNewPassword=devNum;
                    needToSavePassword=true;
                    removeAdminPrivilage=true;
                }else{
                    // Without silent mode the new password waits for confirmation in
                    // onParsingSuccess; with silent mode the repository and the view are updated
                    // at once.
                    if(!deviceSettingsData.silentMode){
                        passwordToSave=userData.adminPassword;
                        numberForNewPassword=devNum;
                        needToSavePassword=true;
                    }else{
                        String devName=deviceNameGetter.getDeviceName();
                        dataRepository.updateDevice(devName,devName, devNum, userData.adminPassword);
                        userView.updateUserPassword(userData.adminPassword);
                    }
                }
            } else{ //we change admin password on new admin account without sending users command
                // When the own number is added fresh, only a non-empty admin password is recorded,
                // under the same silent-mode rule.
                if(!userData.adminPassword.equals("")){
                    if(!deviceSettingsData.silentMode){
                        passwordToSave=userData.adminPassword;
                        numberForNewPassword=devNum;
                        needToSavePassword=true;
                    }else{
                        String devName=deviceNameGetter.getDeviceName();
                        dataRepository.updateDevice(devName,devName, devNum, userData.adminPassword);
                        userView.updateUserPassword(userData.adminPassword);
                    }
                }

            }


        }
        // Example: after sendGetUserCommand for number A, saving A sends a modify, while saving B
        // sends an add and editedNumber becomes B. A modify request then falls back to ADD_TYPE,
        // yet a later save of the same number still goes out as a modify because editedNumber
        // still matches.
        if(requestType==ADD_TYPE || requestType==DEL_TYPE){
            if(!editedNumber.equals(userData.gsmNumber)){ //if we want to overwrite one number by another
                addUserService.executeAddUser(devNum,devPass, userData,this);
                editedNumber=userData.gsmNumber;
            }else{ //if we want only modify existing user
                addUserService.executeModifyUser(devNum,devPass, userData,this);
            }
        }else{
            if(editedNumber.equals(userData.gsmNumber)){//if we want only modify existing user
                addUserService.executeModifyUser(devNum,devPass, userData,this);
            }else{ //if we want to overwrite one number by another
                addUserService.executeAddUser(devNum,devPass, userData,this);
                editedNumber=userData.gsmNumber;
            }
            requestType=ADD_TYPE;
        }
    }


    public void deleteUser(String devNum,String devPass, String deletedNum) {

        // Deleting the own number counts as dropping its admin rights: it is blocked with warning
        // 3 in silent mode, otherwise "admin" is queued as the new password.
        if(myNumber.equals(deletedNum)){
            if(deviceSettingsData.silentMode){
                userView.showWarning(3);
                return;
            }
            passwordToSave="admin";
            numberForNewPassword=devNum;
            needToSavePassword=true;
            removeAdminPrivilage=true;
        }
        requestType=DEL_TYPE;
        addUserService.executeDeleteUser(devNum,devPass, deletedNum,this);
        // editedNumber "0" makes the next save an add.
        editedNumber="0";

    }



    public void startOrStopAutoAddProcess(String devNum, String devPass,DeviceAutoaddData autoaddData){
        requestType=AUTO_START_TYPE;
        addUserService.executeStartOrStopAutoAdd(devNum,devPass, autoaddData,this);

    }

    public void setDeviceNameGetter(DeviceNameGetter deviceNameGetter) {
        this.deviceNameGetter = deviceNameGetter;
    }


    public boolean isDeviceCompatibleWithModall(){
        String firmVer=deviceSettingsData.firmwareVersion;
        // With an "r", the part before the first "r" must be at least 12; without one, the whole
        // string must be at least 11. So "12r3" gives true, "11r2" false and "11" true, and any
        // part that is not a number gives false.
        boolean hasRevision=firmVer.contains("r");
        try{
            if (hasRevision) {
                int pos=firmVer.indexOf("r");
                firmVer=firmVer.substring(0,pos);
                int version=Integer.parseInt(firmVer);

                if(version>=12){
                    return true;
                }else{
                    return false;
                }
            }else{
                int version=Integer.parseInt(firmVer);

                if(version>=11){
                    return true;
                }else{
                    return false;
                }
            }
        }catch (Exception e){
            return false;
        }
    }


    public int getDeviceFirmwareVersion(){
        String firmVer=deviceSettingsData.firmwareVersion;
        int result;
        try{
            // Only a wholly numeric firmware string gives a number; "12r3" or any non-number gives
            // 0.
            result=Integer.parseInt(firmVer);
        }catch (Exception e){
            result=0;
        }

       return result;
    }

    // interface that provides data from Model
    public interface DeviceNameGetter {
        /**
         * Supplies the device name passed as both name arguments of updateDevice; it must be set
         * through setDeviceNameGetter before any password is written.
         */
        String getDeviceName();
    }

}
