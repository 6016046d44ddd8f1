/*
 * Shows on/off icons and names for three input channels of the device whose number, name and
 * password are read from the "DeviceData" preferences. An InputsPresenter does the loading and
 * parsing and calls back into the view methods here for icons, names and notifications. The host
 * passes device replies in through getDeviceDataFromActivityAndUpdateView. While a reply is
 * awaited, a non-cancelable wait dialog is shown, and MyWaitTask dismisses it with a toast after
 * 90 seconds unless hideWaitNotification cancels it first.
 */
package pl.calrolor.controlgsm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatDelegate;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import pl.calrolor.controlgsm.data.utils.SmsBroadcastReceiver;
import pl.calrolor.controlgsm.data.DeviceSharedDataImpl;
import pl.calrolor.controlgsm.presentation.DeviceSharedData;
import pl.calrolor.controlgsm.presentation.InputsPresenter;
import pl.calrolor.controlgsm.presentation.InputsViewInterface;

public class InputsPageFragment extends Fragment implements InputsViewInterface {

    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;
    private String deviceNumber;
    private String deviceName;
    private String adminPassword;
    private int in1State, in2State, in3State;
    private ImageView in1StateView, in2StateView, in3StateView;
    private TextView ch1Name,ch2Name,ch3Name;
    private SmsBroadcastReceiver smsBroadcastReceiver;
    WaitDialog progressDialog;
    /**
     * An initial instance lets hideWaitNotification call cancel before any wait was started; it is
     * replaced on each show because an AsyncTask can execute only once.
     */
    MyWaitTask waitTask = new MyWaitTask();

    DeviceSharedData sharedDataManager;
    private InputsPresenter inputsPresenter;

    public static InputsPageFragment newInstance(int page, String title) {

        InputsPageFragment fragment = new InputsPageFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*initialize presenter*/
        inputsPresenter = new InputsPresenter(this);
        sharedDataManager = new DeviceSharedDataImpl();



        // Defaults are "0", "unknown" and "admin" when nothing was saved.
        SharedPreferences sharedPref =
                getActivity().getSharedPreferences("DeviceData", Context.MODE_PRIVATE);

        deviceNumber = sharedPref.getString("deviceNum","0");
        deviceName = sharedPref.getString("deviceName","unknown");
        adminPassword = sharedPref.getString("adminPassword","admin");

        // Created once per fragment and reused by every show and hide call.
        progressDialog = new WaitDialog(getContext());
        progressDialog.setTitle(getResources().getString(R.string.loading_dialog_title));
        progressDialog.setMessage(getResources().getString(R.string.loading_dialog_message));
        progressDialog.setCancelable(false);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        View view = inflater.inflate(R.layout.fragment_screen_inputs, container, false);


        in1StateView = view.findViewById(R.id.iChannel1StateView);
        in2StateView = view.findViewById(R.id.iChannel2StateView);
        in3StateView = view.findViewById(R.id.iChannelStStateView);
        ch1Name = view.findViewById(R.id.iChannel1NameBox);
        ch2Name = view.findViewById(R.id.iChannel2NameBox);
        ch3Name = view.findViewById(R.id.iChannelStNameBox);

        // Any Throwable from reading the saved input state is caught, so the page is still
        // inflated and returned.
        try{
            inputsPresenter.getInputsFromShared();
        }
        catch (Throwable t){
        }

        return view;

    }

    /* @param data data received from the device */
    public void getDeviceDataFromActivityAndUpdateView(String data){

        // Hands the raw device reply text to the presenter for parsing.
        inputsPresenter.parseDataFromDevice(data);
    }

    public void getInputsDataFromSharedAndUpdateView(){
        Log.i("test", "Odczyt shared settings (inputPageFragment)");
        inputsPresenter.getInputsFromShared();
    }


    public void getInputsDataFromDeviceAndUpdateView(){
        // The request goes to the device number read from preferences in onCreate.
        inputsPresenter.getInputsFromDevice(deviceNumber);
    }

    /**
     * 1 shows green and 0 shows red; any other value leaves that icon as it was. For example (1,
     * 0, 2) gives green, red, unchanged.
     */
    @Override
    public void updateInputsStateIcons(int iState1, int iState2, int iState3){


        in1State = iState1;
        in2State = iState2;
        in3State = iState3;


        if(in1State == 1){
            in1StateView.setImageResource(R.mipmap.greenlight);
        }
        else if(in1State == 0){
            in1StateView.setImageResource(R.mipmap.redlight);
        }
        if(in2State == 1){
            in2StateView.setImageResource(R.mipmap.greenlight);
        }
        else if(in2State == 0){
            in2StateView.setImageResource(R.mipmap.redlight);
        }

        if(in3State == 1){
            in3StateView.setImageResource(R.mipmap.greenlight);
        }
        else if(in3State == 0){
            in3StateView.setImageResource(R.mipmap.redlight);
        }
    }

    @Override
    public void updateInputsNames(String channelName1, String channelName2, String channelName3){

        if(channelName1!= null && !channelName1.equals("")){
            ch1Name.setTextColor(getResources().getColor(R.color.text_standard));
        }
        else{
            channelName1 = getString(R.string.no_name_label);
            ch1Name.setTextColor(getResources().getColor(R.color.text_light));
        }
        ch1Name.setText(channelName1);


        if(channelName2!= null && !channelName2.equals("")){
            ch2Name.setTextColor(getResources().getColor(R.color.text_standard));
        }
        else{
            channelName2 = getString(R.string.no_name_label);
            ch2Name.setTextColor(getResources().getColor(R.color.text_light));
        }
        ch2Name.setText(channelName2);


        if(channelName3!= null && !channelName3.equals("")){
            ch3Name.setTextColor(getResources().getColor(R.color.text_standard));
        }
        else{
            channelName3 = getString(R.string.no_name_label);
            ch3Name.setTextColor(getResources().getColor(R.color.text_light));
        }
        ch3Name.setText(channelName3);
    }


    @Override
    public void showSendNotification() {
        String mess = getResources().getString(R.string.sms_send_notification);
        Toast.makeText(CgsmApp.appContext, mess, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showReceiveNotification() {
        String mess = getResources().getString(R.string.sms_received_notification);
        Toast.makeText(CgsmApp.appContext, mess, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showReceiveErrorNotification() {
        String mess = getResources().getString(R.string.sms_parsing_error);
        Toast.makeText(CgsmApp.appContext, mess, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSendingErrorNotification() {
        String mess = getResources().getString(R.string.sms_send_error_notification);
        Toast.makeText(CgsmApp.appContext, mess, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDatabaseError() {

        String mess = getResources().getString(R.string.database_error);
        Toast.makeText(CgsmApp.appContext, mess, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWaitNotification() {

        if(!progressDialog.isShowing()){

            progressDialog.show();
            waitTask = new MyWaitTask();
            waitTask.execute();


        }
    }

    @Override
    public void hideWaitNotification() {

        // cancel(true) interrupts the background sleep. It only runs while the dialog is showing,
        // together with the dismiss.
        if(progressDialog.isShowing()){

            progressDialog.dismiss();
            waitTask.cancel(true);
        }

    }

    @Override
    public void onDestroy() {
        // Dismisses the dialog and stops the timer before the fragment goes away.
        hideWaitNotification();
        super.onDestroy();
    }

    @Override
    public void showMessage(int messageType) {


        // Only message type 0 is shown, as a long toast; other values are ignored.
        switch (messageType){
            case 0:
                String mess = getResources().getString(R.string.user_notify_warning);
                Toast.makeText(CgsmApp.appContext, mess, Toast.LENGTH_LONG).show();
                break;

        }
    }

    /**
     * Timeout timer for the wait dialog: the background thread sleeps 90 seconds, then
     * publishProgress hands off to the UI thread, where the dialog is dismissed and a no-data
     * toast is shown.
     */
    private class MyWaitTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onProgressUpdate(Void ... values) {

            // The check makes a late call do nothing if the dialog was already dismissed.
            if(progressDialog.isShowing()){

                progressDialog.dismiss();
                Toast.makeText(CgsmApp.appContext,getResources().
                        getString(R.string.no_data_msg), Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        protected Void doInBackground(Void... params) {

            /*wait for 90 seconds*/
            try {
                Thread.sleep(90000L);
            } catch (InterruptedException e) {
                // An interrupt from cancel(true) lands here and publishProgress still runs, but
                // AsyncTask does not deliver progress updates for a cancelled task.
                e.printStackTrace();

            }
            /*after that show the Toast */
            publishProgress();


            return null;
        }
    }

}
