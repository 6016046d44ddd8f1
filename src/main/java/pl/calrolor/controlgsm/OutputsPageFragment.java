/*
 * Shows and controls four switchable outputs of a remote device whose number, name and admin
 * password are read from the "DeviceData" preferences in onCreate. Sending, parsing and storage go
 * through OutputsPresenter, which is created in onCreate and calls back into the
 * OutputsViewInterface methods below to repaint the switches, names and notifications. Each switch
 * click sends a change and at once shows the expected result, then schedules a delayed thumb
 * reset. The pair showWaitNotification and hideWaitNotification keeps the blocking wait dialog and
 * a 90 s MyWaitTask timer in step, so the dialog is dismissed whichever comes first.
 */
package pl.calrolor.controlgsm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import pl.calrolor.controlgsm.domain.data.DeviceOutputData;
import pl.calrolor.controlgsm.domain.data.OutputState;
import pl.calrolor.controlgsm.presentation.OutputsPresenter;
import pl.calrolor.controlgsm.presentation.OutputsViewInterface;

public class OutputsPageFragment extends Fragment implements OutputsViewInterface {

    /**
     * Channels 1 and 2 are enabled or disabled by the reported state in updateOutputStatusIcons;
     * channels 3 and 4 only through disableVirtualChannels.
     */
    SwitchCompat ch1Switch, ch2Switch, ch3Switch, ch4Switch;


    TextView ch1Name, ch2Name, ch3Name, ch4Name, virtualInfo;
    TextView outControlInfo;
    ImageView outControlHint;
    WaitDialog progressDialog;

    /**
     * Set to 1 in onStart and back to 0 in onStop and onCreate, so it is 1 only while the fragment
     * is started.
     */
    public int afterCreateView;
    String deviceNumber;
    String deviceName;
    String adminPassword;
    /**
     * Created here so that hideWaitNotification can call cancel even if no wait was ever shown; an
     * AsyncTask can be executed only once, so showWaitNotification replaces it with a fresh one
     * each time.
     */
    MyWaitTask waitTask = new MyWaitTask();

    /**
     * Built in onCreate before any view exists, so presenter callbacks that touch the switches
     * must not arrive before onCreateView has assigned them.
     */
    private OutputsPresenter outputsPresenter;

    //newInstance constructor for creating fragment with arguments
    public static OutputsPageFragment newInstance(int page, String title) {
        OutputsPageFragment fragment = new OutputsPageFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter holds this fragment as its view, so it can call the update and
        // notification methods below.
        outputsPresenter = new OutputsPresenter(this);

        SharedPreferences settings = getActivity().getSharedPreferences("DeviceData", Context.MODE_PRIVATE);
        //get stored device data
        deviceNumber = settings.getString("deviceNum", "0");
        deviceName = settings.getString("deviceName", "unknown");
        adminPassword = settings.getString("adminPassword", "admin");
        // Made non-cancelable so that only hideWaitNotification or the timeout in MyWaitTask can
        // close it.
        progressDialog = new WaitDialog(getContext());
        progressDialog.setTitle(getResources().getString(R.string.loading_dialog_title));
        progressDialog.setMessage(getResources().getString(R.string.loading_dialog_message));
        progressDialog.setCancelable(false);
        afterCreateView = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(
                R.layout.fragment_screen_outputs, container, false);
        // Every switch click vibrates for 200 ms as tactile confirmation.
        final Vibrator vibrator = (Vibrator) CgsmApp.appContext.getSystemService(CgsmApp.appContext.VIBRATOR_SERVICE);
        virtualInfo = view.findViewById(R.id.virtual_channels_info);
        ch1Switch = view.findViewById(R.id.ch1But);
        ch1Switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The output index sent here is zero-based (channel 1 is 0), while
                // isOutputBistable below takes the one-based channel number.
                outputsPresenter.sendOutputChange(deviceNumber,0);
                vibrator.vibrate(200);
                // CompoundButton toggles before the click listener runs, so isChecked is already
                // the new state the user asked for.
                if (ch1Switch.isChecked()) {
                    ch1Switch.setThumbResource(R.drawable.green_thumb);
                    // A non-bistable output is shown on (green) for 1000 ms and then put back to
                    // unchecked and red; a bistable one stays checked, and only its thumb turns
                    // gray after 5000 ms.
                    if (!outputsPresenter.isOutputBistable(1)) {
                        ch1Switch.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ch1Switch.setChecked(false);
                                ch1Switch.setThumbResource(R.drawable.red_thumb);
                            }
                        }, 1000);
                    }else
                    {
                        ch1Switch.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ch1Switch.setThumbResource(R.drawable.gray_thumb);
                                ch1Switch.invalidate();
                            }
                        }, 5000);
                    }
                } else {
                    // Turning off shows red; for a bistable output the thumb is also grayed after
                    // 5 s, while a non-bistable one simply stays red.
                    ch1Switch.setThumbResource(R.drawable.red_thumb);
                    if(outputsPresenter.isOutputBistable(1)){
                        ch1Switch.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ch1Switch.setThumbResource(R.drawable.gray_thumb);
                                ch1Switch.invalidate();
                            }
                        }, 5000);
                    }
                }
            }
        });
        // Same flow as channel 1, sending index 1 and asking isOutputBistable for channel 2.
        ch2Switch = view.findViewById(R.id.ch2But);
        ch2Switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outputsPresenter.sendOutputChange(deviceNumber, 1);
                vibrator.vibrate(200);
                if (ch2Switch.isChecked()) {
                    ch2Switch.setThumbResource(R.drawable.green_thumb);
                    if (!outputsPresenter.isOutputBistable(2)) {
                        ch2Switch.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ch2Switch.setChecked(false);
                                ch2Switch.setThumbResource(R.drawable.red_thumb);
                            }
                        }, 1000);
                    } else {
                        ch2Switch.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ch2Switch.setThumbResource(R.drawable.gray_thumb);
                                ch2Switch.invalidate();
                            }
                        }, 5000);
                    }
                } else {
                    ch2Switch.setThumbResource(R.drawable.red_thumb);
                    if(outputsPresenter.isOutputBistable(2)){
                        ch2Switch.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ch2Switch.setThumbResource(R.drawable.gray_thumb);
                                ch2Switch.invalidate();
                            }
                        }, 5000);
                    }
                }
            }
        });

        ch3Switch = view.findViewById(R.id.ch3But);
        // Channels 3 and 4 are always handled as momentary: turning on shows green and returns to
        // unchecked and red after 1 s, and no bistable check is made.
        ch3Switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outputsPresenter.sendOutputChange(deviceNumber, 2);
                vibrator.vibrate(200);
                if (ch3Switch.isChecked()) {
                    ch3Switch.setThumbResource(R.drawable.green_thumb);
                    ch3Switch.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ch3Switch.setChecked(false);
                            ch3Switch.setThumbResource(R.drawable.red_thumb);
                        }
                    }, 1000);
                } else {
                    ch3Switch.setThumbResource(R.drawable.red_thumb);
                }
            }
        });

        ch4Switch = view.findViewById(R.id.ch4But);
        ch4Switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Channel 4 sends index 3 and otherwise behaves exactly like channel 3.
                outputsPresenter.sendOutputChange(deviceNumber, 3);
                vibrator.vibrate(200);
                if (ch4Switch.isChecked()) {
                    ch4Switch.setThumbResource(R.drawable.green_thumb);
                    ch4Switch.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ch4Switch.setChecked(false);
                            ch4Switch.setThumbResource(R.drawable.red_thumb);
                        }
                    }, 1000);
                } else {
                    ch4Switch.setThumbResource(R.drawable.red_thumb);
                }
            }
        });

        // Until the presenter reports real states, every switch starts unchecked with a gray
        // thumb.
        ch1Switch.setChecked(false);
        ch1Switch.setThumbResource(R.drawable.gray_thumb);
        ch2Switch.setChecked(false);
        ch2Switch.setThumbResource(R.drawable.gray_thumb);
        ch3Switch.setChecked(false);
        ch3Switch.setThumbResource(R.drawable.gray_thumb);
        ch4Switch.setChecked(false);
        ch4Switch.setThumbResource(R.drawable.gray_thumb);
        ch1Name = view.findViewById(R.id.oChannel1NameBox);
        ch2Name = view.findViewById(R.id.oChannel2NameBox);
        ch3Name = view.findViewById(R.id.oChannel3NameBox);
        ch4Name = view.findViewById(R.id.oChannel4NameBox);
        outControlInfo = view.findViewById(R.id.outControlInfoTB);
        outControlHint = view.findViewById(R.id.outControlHintIV);
        // The hint icon toggles the explanation text between VISIBLE and GONE.
        outControlHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(outControlInfo.getVisibility()==View.VISIBLE)
                    outControlInfo.setVisibility(View.GONE);
                else
                    outControlInfo.setVisibility(View.VISIBLE);
            }
        });

        // Any Throwable while loading the stored outputs is swallowed, so the view is still
        // returned and the switches keep their initial gray look.
        try {
            //load outputs from shared preferences
            outputsPresenter.getOutputsFromShared();

        }catch (Throwable tr){ }

        return view;
    }

    /**
     * Hands raw text received by the hosting activity to the presenter's parser.
     */
    public void getDeviceDataFromActivityAndUpdateView(String infoData){
        outputsPresenter.parseDataFromDevice(infoData);
    }

    public void getOutputsDataFromSharedAndUpdateView(){
        outputsPresenter.getOutputsFromShared();
    }

    /**
     * Asks the presenter to query the device at the stored number for its current output states.
     */
    public void getOutputsDataFromDeviceAndUpdateView(){
        outputsPresenter.getOutputsFromDevice(deviceNumber);
    }

    @Override
    public void updateOutputStatusIcons(int output1State, int output2State, int output3State, int output4State){
        List<DeviceOutputData> outputs = new ArrayList<>();
        DeviceOutputData output = new DeviceOutputData();
        if (output1State == 1) {
            ch1Switch.setEnabled(true);
            ch1Switch.setChecked(true);
            ch1Switch.setThumbResource(R.drawable.green_thumb);
            output.state = OutputState.ON_STATE;
        } else if (output1State == 0) {
            ch1Switch.setEnabled(true);
            ch1Switch.setChecked(false);
            ch1Switch.setThumbResource(R.drawable.red_thumb);
            output.state = OutputState.OFF_STATE;
        } else {
            ch1Switch.setEnabled(false);
            ch1Switch.setChecked(false);
            ch1Switch.setThumbResource(R.drawable.gray_thumb);
            output.state = OutputState.OFF_STATE;
        }
        // The gray reset applies only to a known state (0 or 1) of a bistable output; the checked
        // state itself is left as set above.
        if (output1State == 1 || output1State == 0) {
            if (outputsPresenter.isOutputBistable(1)) {
                ch1Switch.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ch1Switch.setThumbResource(R.drawable.gray_thumb);
                        ch1Switch.invalidate();
                    }
                }, 5000);
            }
        }
        outputs.add(output);
        // A fresh object for each channel keeps the four list entries independent.
        output = new DeviceOutputData();
        if(output2State == 1) {
            ch2Switch.setEnabled(true);
            ch2Switch.setChecked(true);
            ch2Switch.setThumbResource(R.drawable.green_thumb);
            output.state = OutputState.ON_STATE;
        } else if (output2State == 0) {
            ch2Switch.setEnabled(true);
            ch2Switch.setChecked(false);
            ch2Switch.setThumbResource(R.drawable.red_thumb);
            output.state = OutputState.OFF_STATE;
        }else {
            ch2Switch.setEnabled(false);
            ch2Switch.setChecked(false);
            ch2Switch.setThumbResource(R.drawable.gray_thumb);
            output.state = OutputState.OFF_STATE;
        }
            if(output2State == 1 || output2State == 0) {
                if (outputsPresenter.isOutputBistable(2)) {
                    ch2Switch.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ch2Switch.setThumbResource(R.drawable.gray_thumb);
                            ch2Switch.invalidate();

                        }
                    }, 5000);
                }
            }
        outputs.add(output);
        output = new DeviceOutputData();
        // Channels 3 and 4 never change their enabled flag here, and a value other than 0 or 1
        // leaves the switch untouched and keeps the entry at DeviceOutputData's default state.
        if(output3State == 1) {
            ch3Switch.setChecked(true);
            ch3Switch.setThumbResource(R.drawable.green_thumb);
            output.state = OutputState.ON_STATE;
        } else if (output3State == 0) {
            ch3Switch.setChecked(false);
            ch3Switch.setThumbResource(R.drawable.red_thumb);
            output.state = OutputState.OFF_STATE;
        }
        outputs.add(output);
        output = new DeviceOutputData();
        if(output4State == 1) {
            ch4Switch.setChecked(true);
            ch4Switch.setThumbResource(R.drawable.green_thumb);
            output.state = OutputState.ON_STATE;
        } else if (output4State == 0) {
            ch4Switch.setChecked(false);
            ch4Switch.setThumbResource(R.drawable.red_thumb);
            output.state = OutputState.OFF_STATE;
        }
        outputs.add(output);
        // Persisting on every status update means the next getOutputsFromShared, including the one
        // in onCreateView, repaints this same state.
        outputsPresenter.setOutputsInShared(outputs);
    }

    @Override
    public void updateOutputNames(String out1Name, String out2Name, String out3Name, String out4Name){
            if (out1Name == null || out1Name.equals("")) {
                out1Name = getString(R.string.no_name_label);
                ch1Name.setTextColor(getResources().getColor(R.color.text_light));
            } else {
                ch1Name.setTextColor(getResources().getColor(R.color.text_standard));
            }
            ch1Name.setText(out1Name);

            if (out2Name == null || out2Name.equals("")) {
                out2Name = getString(R.string.no_name_label);
                ch2Name.setTextColor(getResources().getColor(R.color.text_light));
            } else {
                ch2Name.setTextColor(getResources().getColor(R.color.text_standard));
            }
            ch2Name.setText(out2Name);

            if (out3Name == null || out3Name.equals("")) {
                out3Name = getString(R.string.no_name_label);
                ch3Name.setTextColor(getResources().getColor(R.color.text_light));
            } else {
                ch3Name.setTextColor(getResources().getColor(R.color.text_standard));
            }
            ch3Name.setText(out3Name);

            if (out4Name == null || out4Name.equals("")) {
                out4Name = getString(R.string.no_name_label);
                ch4Name.setTextColor(getResources().getColor(R.color.text_light));
            } else {
                ch4Name.setTextColor(getResources().getColor(R.color.text_standard));
            }
            ch4Name.setText(out4Name);
    }


    @Override
    public void disableVirtualChannels(boolean disable){
        if (disable) {
            ch3Switch.setEnabled(false);
            ch4Switch.setEnabled(false);
            ch3Switch.setThumbResource(R.drawable.gray_thumb);
            ch4Switch.setThumbResource(R.drawable.gray_thumb);
            virtualInfo.setText(getResources().getString(R.string.virtual_not_exists));
        } else {
            ch3Switch.setEnabled(true);
            ch4Switch.setEnabled(true);
            ch3Switch.setThumbResource(R.drawable.red_thumb);
            ch4Switch.setThumbResource(R.drawable.red_thumb);
            virtualInfo.setText(getResources().getString(R.string.virtual_label));
        }
    }

    @Override
    public void showSendNotification(){
        String info = getResources().getString(R.string.sms_send_notification);
        Toast.makeText(CgsmApp.appContext, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showReceiveNotification(){
        String info = getResources().getString(R.string.sms_received_notification);
        Toast.makeText(CgsmApp.appContext, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showReceiveErrorNotification(){
        String info = getResources().getString(R.string.sms_parsing_error);
        Toast.makeText(CgsmApp.appContext, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSendingErrorNotification(){
        String info = getResources().getString(R.string.sms_send_error_notification);
        Toast.makeText(CgsmApp.appContext, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDatabaseError(){
        String info = getResources().getString(R.string.database_error);
        Toast.makeText(CgsmApp.appContext, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWaitNotification(){
        if(!progressDialog.isShowing()) {
            progressDialog.show();
            waitTask = new MyWaitTask();
            waitTask.execute();
        }
    }

    @Override
    public void hideWaitNotification(){
        if(progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        waitTask.cancel(true);
    }

    @Override
    public void showMessage(int type){
        if (type == 0) {
            String info = getResources().getString(R.string.user_notify_warning);
            Toast.makeText(CgsmApp.appContext, info, Toast.LENGTH_LONG).show();
        }
    }

    //Task that closes the waiting dialog after a timeout
    private class MyWaitTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onProgressUpdate(Void... values) {
            if(progressDialog.isShowing()) {
                progressDialog.dismiss();
                Toast.makeText(CgsmApp.appContext, getResources().getString(R.string.no_data_msg), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // 90000 ms, so the dialog gives up after 90 seconds without a reply.
                Thread.sleep(90000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Also reached after cancel(true) interrupts the sleep, but AsyncTask does not deliver
            // progress for a cancelled task, so no timeout toast follows a normal hide.
            this.publishProgress();
            return null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        afterCreateView = 1;
    }

    @Override
    public void onStop() {
        super.onStop();
        afterCreateView = 0;
    }

    @Override
    public void onDestroy() {
        // Closing the dialog and cancelling the timer before super.onDestroy keeps neither of them
        // alive past the fragment.
        hideWaitNotification();
        super.onDestroy();
    }
}
