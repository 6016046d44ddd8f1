/*
 * Shows a three-tab settings editor (inputs, outputs, global) for a GSM device. The device number,
 * name and admin password are read from the "DeviceData" preferences, and loading, parsing and
 * sending are delegated to a SettingsPresenter, which calls back into the view methods here to
 * fill widgets, show toasts and show or hide a wait dialog. Widget edits swap the bottom bar from
 * the tab navigator to a save/discard bar, but not while onCreateView is building the screen.
 * Saving collects every widget into one DeviceSettingsData and sends only the settings group of
 * the tab currently shown. Factory restore and user-list deletion go through a ConfirmDialog, and
 * a background timer closes the wait dialog if no reply comes within 90 seconds.
 */
package pl.calrolor.controlgsm;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import pl.calrolor.controlgsm.data.DeviceSharedDataImpl;
import pl.calrolor.controlgsm.domain.data.DeviceSettingsData;
import pl.calrolor.controlgsm.domain.data.InputType;
import pl.calrolor.controlgsm.domain.data.LocalNamesData;
import pl.calrolor.controlgsm.presentation.SettingsPresenter;
import pl.calrolor.controlgsm.presentation.SettingsViewInterface;

public class SettingsPageFragment extends Fragment implements SettingsViewInterface, ConfirmDialog.ConfirmationResultListener, SettingsPresenter.DeviceNameGetter {

    /**
     * setFrame holds the content view of the selected tab; bottomNav holds either navBar or
     * actionBar, never both, because every swap clears it with removeAllViews before adding.
     */
    LinearLayout setFrame, bottomNav;
    Button  inputTabButton, outputTabButton, globalTabButton;
    Button  saveButton, discardButton;
    EditText    in1Name, in2Name, in3Name, out1Name, out2Name, out3Name, out4Name;
    EditText    smsOn1, smsOn2, smsOn3, smsOff1, smsOff2, smsOff3;
    SwitchCompat    out1Act, out2Act, out3Act, out4Act;
    CheckBox    out1Clip, out2Clip, out3Clip, out4Clip;
    CheckBox    out1Sms, out2Sms, out3Sms, out4Sms;
    EditText    out1Time, out2Time;
    CheckBox    smsConfirm, outputConfirm, notifyUser, silentMode;
    EditText    clipPassword, smsPassword;
    RadioGroup  clipGroup, smsGroup;
    RadioButton in1No, in2No, in3No, in1Nc, in2Nc, in3Nc;
    RadioButton clipWithPass, clipWithNoPass, smsWithPass, smsWithNoPass;
    RadioButton langPl, langEn, langDe;
    LinearLayout    out1Options, out2Options, out3Options, out4Options, clipPasswordCont, smsPasswordCont;
    ImageView   out1Info, out2Info;
    ImageButton refreshSubscribers;
    TextView    out1InfoText, out2InfoText, firmwareInfo, usersInfo;
    Button  formatButton, delUsersButton;

    /**
     * Read from the "DeviceData" preferences in onCreate. devGsmNumber and adminPassword are
     * passed to each presenter call that talks to the device; adminPassword is also changed by
     * updateUserPassword and reloadAdminPassword.
     */
    String  deviceName, devGsmNumber, adminPassword;


    /**
     * tabNum is 0 for inputs, 1 for outputs and 2 for global; it picks which settings group
     * sendDataToDevice sends. delAction is -1 when no destructive action is pending, 0 for factory
     * restore and 1 for clearing the user list.
     */
    int tabNum, delAction;

    // widoki z opcjami
    View    navBar, actionBar;
    /**
     * Sub-views inflated with no parent and attached to or detached from containers on demand: the
     * out*Opt panels go into the out*Options containers only while the matching output switch is
     * on, and clipPassView/smsPassView go into the password containers only while the "with
     * password" option is chosen.
     */
    View    globView, inView, outView, out1Opt, out2Opt, out3Opt, out4Opt, clipPassView, smsPassView;
    /**
     * actionBarIsShowed is true while the save/discard bar is in bottomNav; the edit listeners
     * test it so the bar is swapped in once rather than on every keystroke.
     */
    boolean actionBarIsShowed, input1Type, input2Type, input3Type;
    ColorStateList colorState;

    /**
     * Built once in onCreate and reused; showWaitNotification shows it and pairs it with a
     * MyWaitTask timer.
     */
    WaitDialog progressDialog;

    /**
     * Set in onAttach only when the host context implements SilentModeInfoListener; otherwise it
     * stays null.
     */
    SilentModeInfoListener silentModeInfoListener;

    Toolbar toolbar;

    /**
     * True while onCreateView wires and restores widgets, so the setChecked and setText calls made
     * there, which fire the listeners, do not switch the bottom bar to save/discard.
     */
    boolean onCreateViewInProgress = false;

    /**
     * Created in onCreateView with this fragment as both the view and the device-name getter.
     */
    SettingsPresenter settingsPresenter;

    /**
     * One watcher instance shared by every EditText; it has no per-field state, so sharing is
     * enough to turn any text change into showing the action bar.
     */
    MyTextWatcher myWatcher = new MyTextWatcher();

    /**
     * Replaced with a fresh instance each time the wait dialog is shown, because an AsyncTask
     * instance can be executed only once.
     */
    MyWaitTask waitTask = new MyWaitTask();

    public SettingsPageFragment() {}

    /**
     * Stores the two values in the argument bundle under the keys "someInt" and "someTitle" and
     * attaches it with setArguments, so the framework keeps them across fragment re-creation.
     */
    public static SettingsPageFragment newInstance(int someInt, String someTitle) {
        SettingsPageFragment fragment = new SettingsPageFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", someInt);
        args.putString("someTitle", someTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof SilentModeInfoListener) {
                silentModeInfoListener = (SilentModeInfoListener) context;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement SilentModeInfoListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarIsShowed = false;
        SharedPreferences prefs = getActivity().getSharedPreferences("DeviceData", Context.MODE_PRIVATE);
        devGsmNumber = prefs.getString("deviceNum", "0");
        deviceName = prefs.getString("deviceName", "unknown");
        adminPassword = prefs.getString("adminPassword", "admin");
        input1Type = false;
        input2Type = false;
        input3Type = false;
        progressDialog = new WaitDialog(getContext());
        progressDialog.setTitle(getResources().getString(R.string.loading_dialog_title));
        progressDialog.setMessage(getResources().getString(R.string.loading_dialog_message));
        progressDialog.setCancelable(false);
        // No confirmation is pending until one of the two destructive buttons is pressed.
        delAction = -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        onCreateViewInProgress = true;

        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_screen_settings, container, false);

        toolbar = rootView.findViewById(R.id.toolbarMain);
        setFrame = rootView.findViewById(R.id.settingsFrame);
        bottomNav = rootView.findViewById(R.id.bottom_navigator_layout);

        // Shared params object: the views below are inflated with a null parent, so they get no
        // layout params from XML and need match_parent set explicitly to fill their containers.
        LinearLayout.LayoutParams fullLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        navBar = inflater.inflate(R.layout.view_settings_bottom_navigator, null);
        navBar.setLayoutParams(fullLayout);

        actionBar = inflater.inflate(R.layout.view_action_bottom_navigator, null);
        actionBar.setLayoutParams(fullLayout);

        // The screen starts with the tab navigator; the save/discard bar appears only after an
        // edit.
        bottomNav.removeAllViews();
        bottomNav.addView(navBar);

        //View options

        out1Opt = inflater.inflate(R.layout.view_settings_out1_options, null);
        out1Opt.setLayoutParams(fullLayout);

        out2Opt = inflater.inflate(R.layout.view_settings_out2_options, null);
        out2Opt.setLayoutParams(fullLayout);

        out3Opt = inflater.inflate(R.layout.view_settings_out3_options, null);
        out3Opt.setLayoutParams(fullLayout);

        out4Opt = inflater.inflate(R.layout.view_settings_out4_options, null);
        out4Opt.setLayoutParams(fullLayout);

        clipPassView = inflater.inflate(R.layout.view_settings_global_clip_password, null);
        clipPassView.setLayoutParams(fullLayout);

        smsPassView = inflater.inflate(R.layout.view_settings_global_sms_password, null);
        smsPassView.setLayoutParams(fullLayout);

        //View inputs

        inView = inflater.inflate(R.layout.view_settings_inputs, null);
        inView.setLayoutParams(fullLayout);

        // All name and SMS text fields of the inputs tab share myWatcher, so typing in any of them
        // shows the save/discard bar.
        in1Name = inView.findViewById(R.id.isName1Edit);
        in1Name.addTextChangedListener(myWatcher);

        in2Name = inView.findViewById(R.id.isName2Edit);
        in2Name.addTextChangedListener(myWatcher);

        in3Name = inView.findViewById(R.id.isName3Edit);
        in3Name.addTextChangedListener(myWatcher);

        smsOn1 = inView.findViewById(R.id.isSmsOn1Edit);
        smsOn1.addTextChangedListener(myWatcher);

        smsOn2 = inView.findViewById(R.id.isSmsOn2Edit);
        smsOn2.addTextChangedListener(myWatcher);

        smsOn3 = inView.findViewById(R.id.isSmsOn3Edit);
        smsOn3.addTextChangedListener(myWatcher);

        smsOff1 = inView.findViewById(R.id.isSmsOff1Edit);
        smsOff1.addTextChangedListener(myWatcher);

        smsOff2 = inView.findViewById(R.id.isSmsOff2Edit);
        smsOff2.addTextChangedListener(myWatcher);

        smsOff3 = inView.findViewById(R.id.isSmsOff3Edit);
        smsOff3.addTextChangedListener(myWatcher);

        in1No = inView.findViewById(R.id.in1TypeNO);
        // Only marks the screen as edited. The NC buttons get no listener of their own, so a type
        // change is noticed only when it also flips the matching NO button's checked state.
        in1No.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed && !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
            }
        });
        in2No = inView.findViewById(R.id.in2TypeNO);
        in2No.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed && !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
            }
        });
        in3No = inView.findViewById(R.id.in3TypeNO);
        in3No.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed && !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
            }
        });
        in1Nc = inView.findViewById(R.id.in1TypeNC);
        in2Nc = inView.findViewById(R.id.in2TypeNC);
        in3Nc = inView.findViewById(R.id.in3TypeNC);

        //View outputs

        outView = inflater.inflate(R.layout.view_settings_outputs, null);
        outView.setLayoutParams(fullLayout);

        // Containers inside the outputs tab that receive the out*Opt panels.
        out1Options = outView.findViewById(R.id.out1_options);
        out2Options = outView.findViewById(R.id.out2_options);
        out3Options = outView.findViewById(R.id.out3_options);
        out4Options = outView.findViewById(R.id.out4_options);

        // The output name fields live in the option panels rather than in outView, so they exist
        // even while their panel is detached and keep their text across show and hide.
        out1Name = out1Opt.findViewById(R.id.osName1Edit);
        out1Name.addTextChangedListener(myWatcher);

        out2Name = out2Opt.findViewById(R.id.osName2Edit);
        out2Name.addTextChangedListener(myWatcher);

        out3Name = out3Opt.findViewById(R.id.osName3Edit);
        out3Name.addTextChangedListener(myWatcher);

        out4Name = out4Opt.findViewById(R.id.osName4Edit);
        out4Name.addTextChangedListener(myWatcher);

        // The initial switch state from the layout decides the thumb colour and whether the
        // options panel is attached; the listener below repeats the same two branches for later
        // changes.
        out1Act = outView.findViewById(R.id.osChannel1Switch);
        if(out1Act.isChecked()) {
            out1Act.setThumbResource(R.drawable.green_thumb);
            out1Options.addView(out1Opt);
        } else {
            out1Act.setThumbResource(R.drawable.red_thumb);
            out1Options.removeAllViews();
        }
        out1Act.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed && !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
                // On means a green thumb and the options panel attached; off means a red thumb and
                // the container emptied.
                if(isChecked) {
                    out1Act.setThumbResource(R.drawable.green_thumb);
                    out1Options.addView(out1Opt);
                } else {
                    out1Act.setThumbResource(R.drawable.red_thumb);
                    out1Options.removeAllViews();
                }
            }
        });


        out2Act = outView.findViewById(R.id.osChannel2Switch);
        if(out2Act.isChecked()) {
            out2Act.setThumbResource(R.drawable.green_thumb);
            out2Options.addView(out2Opt);
        } else {
            out2Act.setThumbResource(R.drawable.red_thumb);
            out2Options.removeAllViews();
        }
        out2Act.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed && !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
                if(isChecked) {
                    out2Act.setThumbResource(R.drawable.green_thumb);
                    out2Options.addView(out2Opt);
                } else {
                    out2Act.setThumbResource(R.drawable.red_thumb);
                    out2Options.removeAllViews();
                }
            }
        });

        out3Act = outView.findViewById(R.id.osChannel3Switch);
        if(out3Act.isChecked()) {
            out3Act.setThumbResource(R.drawable.green_thumb);
            out3Options.addView(out3Opt);
        } else {
            out3Act.setThumbResource(R.drawable.red_thumb);
            out3Options.removeAllViews();
        }
        out3Act.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed && !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
                if(isChecked) {
                    out3Act.setThumbResource(R.drawable.green_thumb);
                    out3Options.addView(out3Opt);
                } else {
                    out3Act.setThumbResource(R.drawable.red_thumb);
                    out3Options.removeAllViews();
                }
            }
        });

        out4Act = outView.findViewById(R.id.osChannel4Switch);
        if(out4Act.isChecked()) {
            out4Act.setThumbResource(R.drawable.green_thumb);
            out4Options.addView(out4Opt);
        } else {
            out4Act.setThumbResource(R.drawable.red_thumb);
            out4Options.removeAllViews();
        }
        out4Act.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed && !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
                if(isChecked) {
                    out4Act.setThumbResource(R.drawable.green_thumb);
                    out4Options.addView(out4Opt);
                } else {
                    out4Act.setThumbResource(R.drawable.red_thumb);
                    out4Options.removeAllViews();
                }
            }
        });


        // Activity-time fields exist only in the output 1 and output 2 panels; outputs 3 and 4
        // have no time setting.
        out1Time = out1Opt.findViewById(R.id.osTime1Edit);
        out1Time.addTextChangedListener(myWatcher);

        out2Time = out2Opt.findViewById(R.id.osTime2Edit);
        out2Time.addTextChangedListener(myWatcher);

        // The explanation text starts hidden and the info icon toggles it between VISIBLE and
        // INVISIBLE; INVISIBLE keeps its space in the layout, so the panel does not jump.
        out1InfoText = out1Opt.findViewById(R.id.osBistableInfo1);
        out1InfoText.setVisibility(View.INVISIBLE);
        out1Info = out1Opt.findViewById(R.id.out1InfoImage);
        out1Info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(out1InfoText.getVisibility() == View.VISIBLE) {
                    out1InfoText.setVisibility(View.INVISIBLE);
                } else {
                    out1InfoText.setVisibility(View.VISIBLE);
                }
            }
        });

        out2InfoText = out2Opt.findViewById(R.id.osBistableInfo2);
        out2InfoText.setVisibility(View.INVISIBLE);
        out2Info = out2Opt.findViewById(R.id.out2InfoImage);
        out2Info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(out2InfoText.getVisibility() == View.VISIBLE) {
                    out2InfoText.setVisibility(View.INVISIBLE);
                } else {
                    out2InfoText.setVisibility(View.VISIBLE);
                }
            }
        });

        //View global

        globView = inflater.inflate(R.layout.view_settings_global, null);
        globView.setLayoutParams(fullLayout);

        // Containers that hold clipPassView and smsPassView while a "with password" option is
        // selected.
        clipPasswordCont = globView.findViewById(R.id.clipPasswordContainer);
        smsPasswordCont = globView.findViewById(R.id.smsPasswordContainer);



        // The CLIP password choice is hidden until at least one output is set to be controlled by
        // CLIP.
        clipGroup = globView.findViewById(R.id.clipPasswordRadioGroup);
        clipGroup.setVisibility(View.GONE);

        out1Clip = globView.findViewById(R.id.gClipOut1Check);
        out2Clip = globView.findViewById(R.id.gClipOut2Check);
        out3Clip = globView.findViewById(R.id.gClipOut3Check);
        out4Clip = globView.findViewById(R.id.gClipOut4Check);

        out1Clip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed && !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
                // Recomputed from all four boxes, not only the one that changed: the radio group
                // shows if any box is checked, and the password container is cleared and then
                // refilled only when clipWithPass is checked, so the view is never added twice.
                if(out1Clip.isChecked() || out2Clip.isChecked() || out3Clip.isChecked() || out4Clip.isChecked()) {
                    clipGroup.setVisibility(View.VISIBLE);
                    clipPasswordCont.removeAllViews();
                    if(clipWithPass.isChecked()) {
                        clipPasswordCont.addView(clipPassView);
                    }
                } else {
                    clipGroup.setVisibility(View.GONE);
                    clipPasswordCont.removeAllViews();
                }
            }
        });
        out2Clip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed && !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
                if(out1Clip.isChecked() || out2Clip.isChecked() || out3Clip.isChecked() || out4Clip.isChecked()) {
                    clipGroup.setVisibility(View.VISIBLE);
                    clipPasswordCont.removeAllViews();
                    if(clipWithPass.isChecked()) {
                        clipPasswordCont.addView(clipPassView);
                    }
                } else {
                    clipGroup.setVisibility(View.GONE);
                    clipPasswordCont.removeAllViews();
                }
            }
        });
        out3Clip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed && !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
                // Outputs 3 and 4 may not both use CLIP. Checking 3 while 4 is on unchecks 4 and
                // shows a toast; that setChecked(false) runs out4Clip's listener first (its
                // isChecked is false, so it skips its own exclusion branch), then this listener
                // continues and recomputes the group with box 3 on.
                if(isChecked) {
                    if(out4Clip.isChecked()) {
                        out4Clip.setChecked(false);
                        Toast.makeText(CgsmApp.appContext,
                                getResources().getString(R.string.channel_3_and_4_info),
                                Toast.LENGTH_LONG).show();
                    }
                }
                if(out1Clip.isChecked() || out2Clip.isChecked() || out3Clip.isChecked() || out4Clip.isChecked()) {
                    clipGroup.setVisibility(View.VISIBLE);
                    clipPasswordCont.removeAllViews();
                    if(clipWithPass.isChecked()) {
                        clipPasswordCont.addView(clipPassView);
                    }
                } else {
                    clipGroup.setVisibility(View.GONE);
                    clipPasswordCont.removeAllViews();
                }
            }
        });
        out4Clip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed && !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
                // Mirror of the output 3 rule. For example with box 3 on, checking box 4 turns box
                // 3 off, box 3's listener recomputes with boxes 3 and 4 at off and on, and the
                // recompute below runs again with the final state.
                if(isChecked) {
                    if(out3Clip.isChecked()) {
                        out3Clip.setChecked(false);
                        Toast.makeText(CgsmApp.appContext,
                                getResources().getString(R.string.channel_3_and_4_info),
                                Toast.LENGTH_LONG).show();
                    }
                }
                if(out1Clip.isChecked() || out2Clip.isChecked() || out3Clip.isChecked() || out4Clip.isChecked()) {
                    clipGroup.setVisibility(View.VISIBLE);
                    clipPasswordCont.removeAllViews();
                    if(clipWithPass.isChecked()) {
                        clipPasswordCont.addView(clipPassView);
                    }
                } else {
                    clipGroup.setVisibility(View.GONE);
                    clipPasswordCont.removeAllViews();
                }
            }
        });

        // The SMS password choice follows the same show-when-any-checked rule as CLIP, but without
        // the output 3/4 exclusion.
        smsGroup = globView.findViewById(R.id.smsPasswordRadioGroup);
        smsGroup.setVisibility(View.GONE);

        out1Sms = globView.findViewById(R.id.gSmsOut1Check);
        out2Sms = globView.findViewById(R.id.gSmsOut2Check);
        out3Sms = globView.findViewById(R.id.gSmsOut3Check);
        out4Sms = globView.findViewById(R.id.gSmsOut4Check);

        out1Sms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed && !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
                // The group shows if any SMS box is checked; the container is emptied first so
                // smsPassView is added at most once.
                if(out1Sms.isChecked() || out2Sms.isChecked() || out3Sms.isChecked() || out4Sms.isChecked()) {
                    smsGroup.setVisibility(View.VISIBLE);
                    smsPasswordCont.removeAllViews();
                    if(smsWithPass.isChecked()) {
                        smsPasswordCont.addView(smsPassView);
                    }
                } else {
                    smsGroup.setVisibility(View.GONE);
                    smsPasswordCont.removeAllViews();
                }
            }
        });

        out2Sms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed && !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
                if(out1Sms.isChecked() || out2Sms.isChecked() || out3Sms.isChecked() || out4Sms.isChecked()) {
                    smsGroup.setVisibility(View.VISIBLE);
                    smsPasswordCont.removeAllViews();
                    if(smsWithPass.isChecked()) {
                        smsPasswordCont.addView(smsPassView);
                    }
                } else {
                    smsGroup.setVisibility(View.GONE);
                    smsPasswordCont.removeAllViews();
                }
            }
        });

        out3Sms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed && !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
                if(out1Sms.isChecked() || out2Sms.isChecked() || out3Sms.isChecked() || out4Sms.isChecked()) {
                    smsGroup.setVisibility(View.VISIBLE);
                    smsPasswordCont.removeAllViews();
                    if(smsWithPass.isChecked()) {
                        smsPasswordCont.addView(smsPassView);
                    }
                } else {
                    smsGroup.setVisibility(View.GONE);
                    smsPasswordCont.removeAllViews();
                }
            }
        });

        out4Sms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed && !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
                if(out1Sms.isChecked() || out2Sms.isChecked() || out3Sms.isChecked() || out4Sms.isChecked()) {
                    smsGroup.setVisibility(View.VISIBLE);
                    smsPasswordCont.removeAllViews();
                    if(smsWithPass.isChecked()) {
                        smsPasswordCont.addView(smsPassView);
                    }
                } else {
                    smsGroup.setVisibility(View.GONE);
                    smsPasswordCont.removeAllViews();
                }
            }
        });


        // Only marks the screen as edited; the label text is switched later by firmware version in
        // updateSettingsView.
        notifyUser = globView.findViewById(R.id.userInformCheck);
        notifyUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed&& !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
            }
        });

        // The three language buttons only mark the screen as edited; the chosen code is read in
        // getSettingsDataFromView.
        langPl = globView.findViewById(R.id.plLang);
        langPl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed && !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
            }
        });
        langEn = globView.findViewById(R.id.enLang);
        langEn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed && !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
            }
        });
        langDe = globView.findViewById(R.id.deLang);
        langDe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed && !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
            }
        });

        // Only marks the screen as edited; outputConfirm may disable this box.
        smsConfirm = globView.findViewById(R.id.ssSmsConfirmCheck);
        smsConfirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed && !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
            }
        });

        outputConfirm = globView.findViewById(R.id.ssOutputConfirmCheck);
        outputConfirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed && !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
                // While output-state confirmation is on, the SMS confirmation box is locked by
                // disabling it; its checked state is left as it is and is still read when saving.
                if(isChecked) {
                    smsConfirm.setEnabled(false);
                } else {
                    smsConfirm.setEnabled(true);
                }
            }
        });


        // Enabled or disabled by firmware version in updateSettingsView; here it only marks the
        // screen as edited.
        silentMode = globView.findViewById(R.id.silentModeChk);
        silentMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed && !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
            }
        });

        // The password fields live in their standalone views, so their text survives the views
        // being removed from and added back to the containers.
        clipPassword = clipPassView.findViewById(R.id.ssClipPassEdit);
        clipPassword.addTextChangedListener(myWatcher);

        smsPassword = smsPassView.findViewById(R.id.ssSmsPassEdit);
        smsPassword.addTextChangedListener(myWatcher);

        // The initial layout state of the with-password radio decides whether the CLIP password
        // view starts attached.
        clipWithPass = globView.findViewById(R.id.clipWithPass);
        if(clipWithPass.isChecked()) {
            clipPasswordCont.addView(clipPassView);
        } else {
            clipPasswordCont.removeAllViews();
        }
        clipWithPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed && !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
                // Only adds the view on becoming checked; clearing the container is left to
                // clipWithNoPass's listener, which fires when the selection moves there.
                if(isChecked) {
                    clipPasswordCont.addView(clipPassView);
                }
            }
        });
        clipWithNoPass = globView.findViewById(R.id.clipWithoutPass);
        if(clipWithNoPass.isChecked()) {
            clipPasswordCont.removeAllViews();
        } else {
            clipPasswordCont.addView(clipPassView);
        }
        clipWithNoPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed && !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
                // Selecting "without password" removes the password view; the typed password stays
                // in clipPassword but is not sent, because getSettingsDataFromView sends an empty
                // password in this case.
                if(isChecked) {
                    clipPasswordCont.removeAllViews();
                }
            }
        });
        // Same attach-on-checked and clear-on-unchecked pairing as the CLIP radios, applied to the
        // SMS password view.
        smsWithPass = globView.findViewById(R.id.smsWithPass);
        if(smsWithPass.isChecked()) {
            smsPasswordCont.addView(smsPassView);
        } else {
            smsPasswordCont.removeAllViews();
        }
        smsWithPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed && !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
                if(isChecked) {
                    smsPasswordCont.addView(smsPassView);
                }
            }
        });
        smsWithNoPass = globView.findViewById(R.id.smsWithoutPass);
        if(smsWithNoPass.isChecked()) {
            smsPasswordCont.removeAllViews();
        } else {
            smsPasswordCont.addView(smsPassView);
        }
        smsWithNoPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!actionBarIsShowed && !onCreateViewInProgress) {
                    actionBarIsShowed = true;
                    bottomNav.removeAllViews();
                    bottomNav.addView(actionBar);
                }
                if(isChecked) {
                    smsPasswordCont.removeAllViews();
                }
            }
        });

        // delAction is recorded before the dialog opens so onFinishConfirmRequest, which receives
        // only a yes/no, knows which action was confirmed.
        formatButton = globView.findViewById(R.id.ssDefaultSettingsButton);
        formatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delAction = 0;
                showConfirmDialog(0);
            }
        });

        delUsersButton = globView.findViewById(R.id.ssDeleteUsersButton);
        delUsersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delAction = 1;
                showConfirmDialog(1);
            }
        });

        // Read-only status lines filled from device data in updateSettingsView.
        firmwareInfo = globView.findViewById(R.id.firmware_text);
        usersInfo = globView.findViewById(R.id.users_text);

        // navigation bar;

        inputTabButton = navBar.findViewById(R.id.switchToInputsButton);
        // Each tab button swaps setFrame's content, records tabNum for saving and restyles all
        // three buttons so only the selected one is white on the filled background.
        inputTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFrame.removeAllViews();
                setFrame.addView(inView);
                tabNum = 0;
                inputTabButton.setTextColor(getResources().getColor(R.color.white));
                inputTabButton.setBackground(getResources().getDrawable(R.drawable.other_button_8k));
                outputTabButton.setTextColor(getResources().getColor(R.color.other_button_border));
                outputTabButton.setBackground(getResources().getDrawable(R.drawable.no_border_button_8k));
                globalTabButton.setTextColor(getResources().getColor(R.color.other_button_border));
                globalTabButton.setBackground(getResources().getDrawable(R.drawable.no_border_button_8k));
            }
        });

        outputTabButton = navBar.findViewById(R.id.switchToOutputButton);
        outputTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFrame.removeAllViews();
                setFrame.addView(outView);
                tabNum = 1;
                inputTabButton.setTextColor(getResources().getColor(R.color.other_button_border));
                inputTabButton.setBackground(getResources().getDrawable(R.drawable.no_border_button_8k));
                outputTabButton.setTextColor(getResources().getColor(R.color.white));
                outputTabButton.setBackground(getResources().getDrawable(R.drawable.other_button_8k));
                globalTabButton.setTextColor(getResources().getColor(R.color.other_button_border));
                globalTabButton.setBackground(getResources().getDrawable(R.drawable.no_border_button_8k));
            }
        });

        globalTabButton = navBar.findViewById(R.id.switchToGlobalButton);
        globalTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFrame.removeAllViews();
                setFrame.addView(globView);
                tabNum = 2;

                inputTabButton.setTextColor(getResources().getColor(R.color.other_button_border));
                inputTabButton.setBackground(getResources().getDrawable(R.drawable.no_border_button_8k));
                outputTabButton.setTextColor(getResources().getColor(R.color.other_button_border));
                outputTabButton.setBackground(getResources().getDrawable(R.drawable.no_border_button_8k));
                globalTabButton.setTextColor(getResources().getColor(R.color.white));
                globalTabButton.setBackground(getResources().getDrawable(R.drawable.other_button_8k));

            }
        });


        // tool bar
        saveButton = actionBar.findViewById(R.id.actionSaveButton);
        // Sends the settings group of the visible tab, then brings back the tab navigator; edits
        // made on other tabs are not sent by this press.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendDataToDevice();
                actionBarIsShowed = false;
                bottomNav.removeAllViews();
                bottomNav.addView(navBar);
            }
        });

        discardButton = actionBar.findViewById(R.id.actionCancelButton);
        // Only returns to the tab navigator; the widgets keep their edited values, and nothing is
        // sent until the next save.
        discardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionBarIsShowed = false;
                bottomNav.removeAllViews();
                bottomNav.addView(navBar);
            }
        });

        // The presenter is created after every widget exists, because its callbacks write into
        // them.
        settingsPresenter = new SettingsPresenter(this);
        settingsPresenter.setDeviceNameGetter(this);
        // Any Throwable from loading stored settings is swallowed, so the screen is still built
        // when that load fails.
        try {
            settingsPresenter.getSharedSettings();
        } catch (Throwable exception) {}

        // Runs after getSharedSettings, so values restored from the bundle overwrite whatever that
        // call wrote into the widgets. The users line is set to the placeholder with dashes rather
        // than the saved "USERS_INFO" string.
        if(savedInstanceState != null) {
            in1Name.setText(savedInstanceState.getString("IN1"));
            in2Name.setText(savedInstanceState.getString("IN2"));
            in3Name.setText(savedInstanceState.getString("IN3"));
            out1Name.setText(savedInstanceState.getString("OUT1"));
            out2Name.setText(savedInstanceState.getString("OUT2"));
            out3Name.setText(savedInstanceState.getString("OUT3"));
            out4Name.setText(savedInstanceState.getString("OUT4"));
            notifyUser.setChecked(savedInstanceState.getBoolean("NOTIFY_USER", false));
            smsConfirm.setChecked(savedInstanceState.getBoolean("SMS_CONFIRM", false));
            outputConfirm.setChecked(savedInstanceState.getBoolean("OUTPUT_CONFIRM", false));
            clipWithPass.setChecked(savedInstanceState.getBoolean("CLIP_WITH_PASS", false));
            clipPassword.setText(savedInstanceState.getString("CLIP_PASS", ""));
            smsWithPass.setChecked(savedInstanceState.getBoolean("SMS_WITH_PASS", false));
            smsPassword.setText(savedInstanceState.getString("SMS_PASS", ""));
            smsOn1.setText(savedInstanceState.getString("SMS_ON_1", ""));
            smsOn2.setText(savedInstanceState.getString("SMS_ON_2", ""));
            smsOn3.setText(savedInstanceState.getString("SMS_ON_3", ""));
            smsOff1.setText(savedInstanceState.getString("SMS_OFF_1", ""));
            smsOff2.setText(savedInstanceState.getString("SMS_OFF_2", ""));
            smsOff3.setText(savedInstanceState.getString("SMS_OFF_3", ""));
            in1No.setChecked(savedInstanceState.getBoolean("IN1_TYPE_NO", true));
            in2No.setChecked(savedInstanceState.getBoolean("IN2_TYPE_NO", true));
            in3No.setChecked(savedInstanceState.getBoolean("IN3_TYPE_NO", true));
            in1Nc.setChecked(savedInstanceState.getBoolean("IN1_TYPE_NC", false));
            in2Nc.setChecked(savedInstanceState.getBoolean("IN2_TYPE_NC", false));
            in3Nc.setChecked(savedInstanceState.getBoolean("IN3_TYPE_NC", false));
            out1Act.setChecked(savedInstanceState.getBoolean("OUT_1_ACTIVE", false));
            out2Act.setChecked(savedInstanceState.getBoolean("OUT_2_ACTIVE", false));
            out3Act.setChecked(savedInstanceState.getBoolean("OUT_3_ACTIVE", false));
            out4Act.setChecked(savedInstanceState.getBoolean("OUT_4_ACTIVE", false));
            out1Clip.setChecked(savedInstanceState.getBoolean("CLIP_CTRL_OUT1", false));
            out2Clip.setChecked(savedInstanceState.getBoolean("CLIP_CTRL_OUT2", false));
            out3Clip.setChecked(savedInstanceState.getBoolean("CLIP_CTRL_OUT3", false));
            out4Clip.setChecked(savedInstanceState.getBoolean("CLIP_CTRL_OUT4", false));
            out1Sms.setChecked(savedInstanceState.getBoolean("SMS_CTRL_OUT1", false));
            out2Sms.setChecked(savedInstanceState.getBoolean("SMS_CTRL_OUT2", false));
            out3Sms.setChecked(savedInstanceState.getBoolean("SMS_CTRL_OUT3", false));
            out4Sms.setChecked(savedInstanceState.getBoolean("SMS_CTRL_OUT4", false));
            out1Time.setText(savedInstanceState.getString("TIME1", "1"));
            out2Time.setText(savedInstanceState.getString("TIME2", "1"));
            firmwareInfo.setText(savedInstanceState.getString("FIRMWARE_VER", "1.00"));
            usersInfo.setText(getResources().getString(R.string.users_label) + " - "
                    + getResources().getString(R.string.admins_label) + " - ");
            langPl.setChecked(savedInstanceState.getBoolean("LANG_PL", false));
            langEn.setChecked(savedInstanceState.getBoolean("LANG_EN", false));
            langDe.setChecked(savedInstanceState.getBoolean("LANG_DE", false));
            silentMode.setChecked(savedInstanceState.getBoolean("SILENT_MODE", false));
        }

        // Asks the presenter to read settings from the device using the stored number and admin
        // password.
        refreshSubscribers = globView.findViewById(R.id.refreshSubscrribersButton);
        refreshSubscribers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsPresenter.getSettingsFromDevice(devGsmNumber, adminPassword);
            }
        });

        // From here on the listeners treat widget changes as user edits.
        onCreateViewInProgress = false;

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        setFrame.removeAllViews();
        setFrame.addView(inView);
        tabNum = 0;
        inputTabButton.setTextColor(getResources().getColor(R.color.white));
        inputTabButton.setBackground(getResources().getDrawable(R.drawable.other_button_8k));
        outputTabButton.setTextColor(getResources().getColor(R.color.other_button_border));
        outputTabButton.setBackground(getResources().getDrawable(R.drawable.no_border_button_8k));
        globalTabButton.setTextColor(getResources().getColor(R.color.other_button_border));
        globalTabButton.setBackground(getResources().getDrawable(R.drawable.no_border_button_8k));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideWaitNotification();
    }

    /**
     * Re-reads the admin password from the same "DeviceData" key used in onCreate, so a password
     * changed elsewhere is used by the next device call.
     */
    public void reloadAdminPassword() {
        SharedPreferences prefs = getActivity().getSharedPreferences("DeviceData", Context.MODE_PRIVATE);
        adminPassword = prefs.getString("adminPassword", "admin");
    }

    /**
     * Puts the users/admins line back to the placeholder with dashes used when counts are unknown.
     */
    public void resetSubscribersAndVipsCounter() {
        usersInfo.setText(getResources().getString(R.string.users_label) + " - "
                + getResources().getString(R.string.admins_label) + " - ");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("IN1", in1Name.getText().toString());
        outState.putString("IN2", in2Name.getText().toString());
        outState.putString("IN3", in3Name.getText().toString());
        outState.putString("OUT1", out1Name.getText().toString());
        outState.putString("OUT2", out2Name.getText().toString());
        outState.putString("OUT3", out3Name.getText().toString());
        outState.putString("OUT4", out4Name.getText().toString());
        outState.putBoolean("NOTIFY_USER", notifyUser.isChecked());
        outState.putBoolean("SMS_CONFIRM", smsConfirm.isChecked());
        outState.putBoolean("OUTPUT_CONFIRM", outputConfirm.isChecked());
        outState.putBoolean("CLIP_WITH_PASS", clipWithPass.isChecked());
        outState.putString("CLIP_PASS", clipPassword.getText().toString());
        outState.putBoolean("SMS_WITH_PASS", smsWithPass.isChecked());
        outState.putString("SMS_PASS", smsPassword.getText().toString());
        outState.putString("SMS_ON_1", smsOn1.getText().toString());
        outState.putString("SMS_ON_2", smsOn2.getText().toString());
        outState.putString("SMS_ON_3", smsOn3.getText().toString());
        outState.putString("SMS_OFF_1", smsOff1.getText().toString());
        outState.putString("SMS_OFF_2", smsOff2.getText().toString());
        outState.putString("SMS_OFF_3", smsOff3.getText().toString());
        outState.putBoolean("IN1_TYPE_NO", in1No.isChecked());
        outState.putBoolean("IN2_TYPE_NO", in2No.isChecked());
        outState.putBoolean("IN3_TYPE_NO", in3No.isChecked());
        outState.putBoolean("IN1_TYPE_NC", in1Nc.isChecked());
        outState.putBoolean("IN2_TYPE_NC", in2Nc.isChecked());
        outState.putBoolean("IN3_TYPE_NC", in3Nc.isChecked());
        outState.putBoolean("OUT_1_ACTIVE", out1Act.isChecked());
        outState.putBoolean("OUT_2_ACTIVE", out2Act.isChecked());
        outState.putBoolean("OUT_3_ACTIVE", out3Act.isChecked());
        outState.putBoolean("OUT_4_ACTIVE", out4Act.isChecked());
        outState.putBoolean("CLIP_CTRL_OUT1", out1Clip.isChecked());
        outState.putBoolean("CLIP_CTRL_OUT2", out2Clip.isChecked());
        outState.putBoolean("CLIP_CTRL_OUT3", out3Clip.isChecked());
        outState.putBoolean("CLIP_CTRL_OUT4", out4Clip.isChecked());
        outState.putBoolean("SMS_CTRL_OUT1", out1Sms.isChecked());
        outState.putBoolean("SMS_CTRL_OUT2", out2Sms.isChecked());
        outState.putBoolean("SMS_CTRL_OUT3", out3Sms.isChecked());
        outState.putBoolean("SMS_CTRL_OUT4", out4Sms.isChecked());
        outState.putString("TIME1", out1Time.getText().toString());
        outState.putString("TIME2", out2Time.getText().toString());
        outState.putString("FIRMWARE_VER", firmwareInfo.getText().toString());
        outState.putString("USERS_INFO", usersInfo.getText().toString());
        outState.putBoolean("LANG_PL", langPl.isChecked());
        outState.putBoolean("LANG_EN", langEn.isChecked());
        outState.putBoolean("LANG_DE", langDe.isChecked());
        outState.putBoolean("SILENT_MODE", silentMode.isChecked());
        super.onSaveInstanceState(outState);
    }

    /**
     * Hands raw device reply text to the presenter, which parses it and reports back through the
     * view callbacks.
     */
    public void getSettingsDataFromActivityAndUpdateView(String data) {
        settingsPresenter.parseDataFromDevice(data);
    }

    /**
     * Reloads the stored settings through the presenter.
     */
    public void getSettingsDataFromSharedAndUpdateView() {
        settingsPresenter.getSharedSettings();
    }

    /**
     * Builds the full settings object from all tabs, then passes it to only one of three presenter
     * send calls chosen by tabNum; a tabNum outside 0..2 sends nothing.
     */
    public void sendDataToDevice() {
        DeviceSettingsData dataToSend = getSettingsDataFromView();
        if(tabNum == 0) {
            settingsPresenter.sendInputSettings(devGsmNumber, adminPassword, dataToSend);
        }
        if(tabNum == 1) {
            settingsPresenter.sendOutputsSettings(devGsmNumber, adminPassword, dataToSend);
        }
        if(tabNum == 2) {
            settingsPresenter.sendGlobalSettings(devGsmNumber, adminPassword, dataToSend);
        }
    }

    /**
     * Same device read as the refresh button, for callers outside the fragment.
     */
    public void getSettingsDataFromDeviceAndUpdateView() {
        settingsPresenter.getSettingsFromDevice(devGsmNumber, adminPassword);
    }

    /**
     * Action 0 opens the factory-restore confirmation with request code 400; any other value opens
     * the delete-user-list confirmation with code 500. This fragment is set as target so the
     * dialog can report the answer through ConfirmationResultListener.
     */
    private void showConfirmDialog(int action) {
        FragmentManager fm = getFragmentManager();
        if(action == 0) {
            ConfirmDialog confirmationDialog = ConfirmDialog.newInstance(getResources().getString(R.string.restore_factory_label),
                    getResources().getString(R.string.factory_confirm_msg),
                    getResources().getString(R.string.restore_label));
            confirmationDialog.setTargetFragment(this, 400);
            confirmationDialog.show(fm, "fragment_confirmation");
        } else {
            ConfirmDialog confirmationDialog = ConfirmDialog.newInstance(getResources().getString(R.string.delete_number_list_label),
                    getResources().getString(R.string.all_user_list_delete_msg),
                    getResources().getString(R.string.delete_label));
            confirmationDialog.setTargetFragment(this, 500);
            confirmationDialog.show(fm, "fragment_confirmation");
        }
    }

    @Override
    public void showSmsMessage(int message) {
        // 1 - OK;
        // 2 - Polecenie niedostępne
        // 3 - Skutecznie dodano
        // 4 - Skutecznie zmodyfikowano
        // 5 - Skutecznie usunięto
        // 6 - Wszystkie usunięto
        // 7 - Autododanie włączone
        // 8 - Autododanie wyłączone
        // 9 - dane wyczyszczone
        // 10 - nie ma takiego użytkownika
        // 11 - nie ma takiego polecenia
        // 12 - pamięć pełna
        // 13 - już istnieje
        // 14 - nie ma już VIP'ów do dyspozycji
        // 15 - ustaw się sam
        // 16 - obecnie

        String infoText = "";

        // Codes 1 to 16 map to fixed text; any other code leaves infoText empty and shows an empty
        // toast.
        switch(message) {
            case 1:
                infoText = "OK";
                break;

            case 2:
                infoText = getResources().getString(R.string.command_not_available_msg);
                break;

            case 3:
                infoText = getResources().getString(R.string.successfully_added);
                break;

            case 4:
                infoText = getResources().getString(R.string.successfully_modified);
                break;

            case 5:
                infoText = getResources().getString(R.string.subscriber_deleted);
                break;

            case 6:
                infoText = getResources().getString(R.string.all_subscriber_deleted);
                break;

            case 7:
                infoText = getResources().getString(R.string.autoadd_on);
                break;

            case 8:
                infoText = getResources().getString(R.string.autoadd_off);
                break;

            case 9:
                infoText = getResources().getString(R.string.data_cleaned);
                break;

            case 10:
                infoText = getResources().getString(R.string.user_dosent_exist_message);
                break;

            case 11:
                infoText = getResources().getString(R.string.wrong_command_msg);
                break;

            case 12:
                infoText = getResources().getString(R.string.memory_full_msg);
                break;

            case 13:
                infoText = getResources().getString(R.string.already_exist_msg);
                break;

            case 14:
                infoText = getResources().getString(R.string.no_more_vip_available_msg);
                break;

            case 15:
                infoText = getResources().getString(R.string.set_yourself_msg);
                break;

            case 16:
                infoText = getResources().getString(R.string.currently_msg);
                break;
        }

        Toast.makeText(CgsmApp.appContext, infoText, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSendNotification() {
        // Uses the application context so the toast does not depend on the fragment still being
        // attached to an activity.
        String text = getResources().getString(R.string.sms_send_notification);
        Toast.makeText(CgsmApp.appContext, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showReceiveNotification() {
        String text =  getResources().getString(R.string.sms_received_notification);
        Toast.makeText(CgsmApp.appContext, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSendingErrorNotification() {
    }

    @Override
    public void showReceiveErrorNotification() {
    }

    @Override
    public void updateSettingsView(DeviceSettingsData dataToUpload) {

        smsOn1.setText(dataToUpload.in1ActiveMsg);
        smsOn2.setText(dataToUpload.in2ActiveMsg);
        smsOn3.setText(dataToUpload.in3ActiveMsg);
        smsOff1.setText(dataToUpload.in1InactiveMsg);
        smsOff2.setText(dataToUpload.in2InactiveMsg);
        smsOff3.setText(dataToUpload.in3InactiveMsg);
        out1Act.setChecked(dataToUpload.out1isActive);
        out2Act.setChecked(dataToUpload.out2isActive);
        // With externals above 0 the output 3 and 4 switches are enabled and take the device
        // values. Otherwise they are disabled and turned off, and the gray thumb is set after
        // setChecked(false), because the switch listener sets a red thumb when the state changes
        // and would otherwise win.
        if(dataToUpload.externals >0) {
            out3Act.setEnabled(true);
            out4Act.setEnabled(true);
            out3Act.setChecked(dataToUpload.out3isActive);
            out4Act.setChecked(dataToUpload.out4isActive);
        } else {
            out3Act.setEnabled(false);
            out4Act.setEnabled(false);
            out3Act.setChecked(false);
            out4Act.setChecked(false);
            out3Act.setThumbResource(R.drawable.gray_thumb);
            out4Act.setThumbResource(R.drawable.gray_thumb);
        }
        out1Clip.setChecked(dataToUpload.out1isControledFromClip);
        out2Clip.setChecked(dataToUpload.out2isControledFromClip);
        out3Clip.setChecked(dataToUpload.out3isControledFromClip);
        out4Clip.setChecked(dataToUpload.out4isControledFromClip);
        out1Sms.setChecked(dataToUpload.out1isControledFromSms);
        out2Sms.setChecked(dataToUpload.out2isControledFromSms);
        out3Sms.setChecked(dataToUpload.out3isControledFromSms);
        out4Sms.setChecked(dataToUpload.out4isControledFromSms);

        out1Time.setText("" + dataToUpload.out1timeOfActivity);
        out2Time.setText("" + dataToUpload.out2timeOfActivity);

        smsConfirm.setChecked(dataToUpload.confirmControlSms);
        outputConfirm.setChecked(dataToUpload.outputStateResponse);

        // An empty password string selects "without password"; any other value selects "with
        // password". The radio is set before the text so the branch below reads the resulting
        // selection.
        if(dataToUpload.clipPassword.equals(""))
            clipWithNoPass.setChecked(true);
        else
            clipWithPass.setChecked(true);
        if(dataToUpload.smsPassword.equals(""))
            smsWithNoPass.setChecked(true);
        else
            smsWithPass.setChecked(true);


        // The field is cleared when no password applies, so stale text is not sent after the user
        // switches back to "with password".
        if(clipWithPass.isChecked()) {
            clipPassword.setText(dataToUpload.clipPassword);
        } else {
            clipPassword.setText("");
        }

        if(smsWithPass.isChecked()) {
            smsPassword.setText(dataToUpload.smsPassword);
        } else {
            smsPassword.setText("");
        }

        // Any type other than NO, including NC, selects the NC button.
        if(dataToUpload.in1Type == InputType.NO) {
            in1No.setChecked(true);
        } else {
            in1Nc.setChecked(true);
        }

        if(dataToUpload.in2Type == InputType.NO) {
            in2No.setChecked(true);
        } else {
            in2Nc.setChecked(true);
        }

        if(dataToUpload.in3Type == InputType.NO) {
            in3No.setChecked(true);
        } else {
            in3Nc.setChecked(true);
        }

        in1Name.setText(dataToUpload.in1Name);
        in2Name.setText(dataToUpload.in2Name);
        in3Name.setText(dataToUpload.in3Name);

        out1Name.setText(dataToUpload.out1Name);
        out2Name.setText(dataToUpload.out2Name);
        out3Name.setText(dataToUpload.out3Name);
        out4Name.setText(dataToUpload.out4Name);

        firmwareInfo.setText(getResources().getString(R.string.firmware_version) + " " + dataToUpload.firmwareVersion);
        // Counts are shown only when both are zero or more; for example 5 subscribers with -1 VIPs
        // shows dashes for both.
        if(dataToUpload.subscribers >= 0 && dataToUpload.vips >= 0) {
            usersInfo.setText(getResources().getString(R.string.users_label) + " " + dataToUpload.subscribers
               + " " + getResources().getString(R.string.admins_label) + " " + dataToUpload.vips);
        } else {
            usersInfo.setText(getResources().getString(R.string.users_label) + " - "
                    + getResources().getString(R.string.admins_label) + " - ");
        }

        notifyUser.setChecked(dataToUpload.userNotify);

        // Matched without regard to case, so "PL" and "pl" both select Polish; an unknown code
        // leaves the language radios as they were.
        if(dataToUpload.language.toLowerCase().equals("pl"))
            langPl.setChecked(true);
        if(dataToUpload.language.toLowerCase().equals("en"))
            langEn.setChecked(true);
        if(dataToUpload.language.toLowerCase().equals("de"))
            langDe.setChecked(true);

        silentMode.setChecked(dataToUpload.silentMode);

        actionBarIsShowed = false;
        bottomNav.removeAllViews();
        bottomNav.addView(navBar);

        // A version that does not parse as a whole number, such as "1.00" or null, leaves
        // firmwarVer at 0 and is treated as below version 8.
        int firmwarVer = 0;
        try {
            firmwarVer = Integer.parseInt(dataToUpload.firmwareVersion);
        } catch (Exception ignored) {}
        // Version 8 and above enables the silent-mode box and uses the v8 notify label; older
        // versions disable the box and append the "available above v8" note to its caption.
        if(firmwarVer >=8) {
            notifyUser.setText(R.string.inform_user_label_v8);
            silentMode.setEnabled(true);
            silentMode.setText(getString(R.string.silent_mode_label));
        } else {
            notifyUser.setText(R.string.inform_user_label);
            silentMode.setEnabled(false);
            String newSilentCaption = getString(R.string.silent_mode_label) + " "
                    + getString(R.string.available_above_v8);
            silentMode.setText(newSilentCaption);

        }
    }

    @Override
    public DeviceSettingsData getSettingsDataFromView() {
        DeviceSettingsData dataForSend = new DeviceSharedDataImpl().getGlobalData();

        dataForSend.confirmControlSms = smsConfirm.isChecked();
        dataForSend.outputStateResponse = outputConfirm.isChecked();

        // The password is taken from the field only when "with password" is selected; otherwise an
        // empty string is sent, the same rule updateSettingsView reads back as "no password".
        if(clipWithPass.isChecked()) {
            dataForSend.clipPassword = clipPassword.getText().toString();
        } else {
            dataForSend.clipPassword = "";
        }

        if(smsWithPass.isChecked()) {
            dataForSend.smsPassword = smsPassword.getText().toString();
        } else {
            dataForSend.smsPassword = "";
        }

        dataForSend.in1ActiveMsg = smsOn1.getText().toString();
        dataForSend.in2ActiveMsg = smsOn2.getText().toString();
        dataForSend.in3ActiveMsg = smsOn3.getText().toString();
        dataForSend.in1InactiveMsg = smsOff1.getText().toString();
        dataForSend.in2InactiveMsg = smsOff2.getText().toString();
        dataForSend.in3InactiveMsg = smsOff3.getText().toString();

        // The type is NO when the NO button is checked and NC in every other case.
        if(in1No.isChecked()) {
            dataForSend.in1Type = InputType.NO;
        } else {
            dataForSend.in1Type = InputType.NC;
        }

        if(in2No.isChecked()) {
            dataForSend.in2Type = InputType.NO;
        } else {
            dataForSend.in2Type = InputType.NC;
        }

        if(in3No.isChecked()) {
            dataForSend.in3Type = InputType.NO;
        } else {
            dataForSend.in3Type = InputType.NC;
        }

        dataForSend.out1isActive = out1Act.isChecked();
        dataForSend.out2isActive = out2Act.isChecked();
        dataForSend.out3isActive = out3Act.isChecked();
        dataForSend.out4isActive = out4Act.isChecked();

        dataForSend.out1isControledFromClip = out1Clip.isChecked();
        dataForSend.out2isControledFromClip = out2Clip.isChecked();
        dataForSend.out3isControledFromClip = out3Clip.isChecked();
        dataForSend.out4isControledFromClip = out4Clip.isChecked();

        dataForSend.out1isControledFromSms = out1Sms.isChecked();
        dataForSend.out2isControledFromSms = out2Sms.isChecked();
        dataForSend.out3isControledFromSms = out3Sms.isChecked();
        dataForSend.out4isControledFromSms = out4Sms.isChecked();

        // Each time has its own try. A time that fails to parse, or an empty field, keeps the
        // value loaded from stored data.
        try {
            dataForSend.out1timeOfActivity = Integer.parseInt(out1Time.getText().toString());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            dataForSend.out2timeOfActivity = Integer.parseInt(out2Time.getText().toString());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        dataForSend.in1Name = in1Name.getText().toString();
        dataForSend.in2Name = in2Name.getText().toString();
        dataForSend.in3Name = in3Name.getText().toString();
        dataForSend.out1Name = out1Name.getText().toString();
        dataForSend.out2Name = out2Name.getText().toString();
        dataForSend.out3Name = out3Name.getText().toString();
        dataForSend.out4Name = out4Name.getText().toString();

        dataForSend.userNotify = notifyUser.isChecked();

        // Checked in the order pl, en, de, so the last checked one wins; if none is checked the
        // language from the base object is kept.
        if(langPl.isChecked())
            dataForSend.language = "pl";
        if(langEn.isChecked())
            dataForSend.language = "en";
        if(langDe.isChecked())
            dataForSend.language = "de";

        dataForSend.silentMode = silentMode.isChecked();

        return dataForSend;
    }

    @Override
    public void updateNamesView(LocalNamesData nameData) {
        in1Name.setText(nameData.input.name1);
        in2Name.setText(nameData.input.name2);
        in3Name.setText(nameData.input.name3);
        out1Name.setText(nameData.output.name1);
        out2Name.setText(nameData.output.name2);
        out3Name.setText(nameData.output.name3);
        out4Name.setText(nameData.output.name4);
    }

    @Override
    public LocalNamesData getLocalNamesFromView() {
        LocalNamesData nameData = new LocalNamesData();
        nameData.input.name1 = in1Name.getText().toString();
        nameData.input.name2 = in2Name.getText().toString();
        nameData.input.name3 = in3Name.getText().toString();
        nameData.output.name1 = out1Name.getText().toString();
        nameData.output.name2 = out2Name.getText().toString();
        nameData.output.name3 = out3Name.getText().toString();
        nameData.output.name4 = out4Name.getText().toString();
        return nameData;
    }

    @Override
    public void showDatabaseError() {
        String infoText = getResources().getString(R.string.database_error);
        Toast.makeText(CgsmApp.appContext, infoText, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDatabaseSuccess() {
        String infotext = getResources().getString(R.string.database_success);
        Toast.makeText(CgsmApp.appContext, infotext, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWaitNotification(int result) {
        if(result == 0) {
            progressDialog.setMessage(getResources().getString(R.string.loading_dialog_message));
        } else {
            progressDialog.setMessage(getResources().getString(R.string.loading_dialog_message2));
        }
        if(!progressDialog.isShowing()) {
            progressDialog.show();
            waitTask = new MyWaitTask();
            waitTask.execute();
        }
    }

    @Override
    public void hideWaitNotification() {
        if(progressDialog.isShowing()) {
            progressDialog.dismiss();
            waitTask.cancel(true);
        }
    }

    @Override
    public void onFinishConfirmRequest(boolean actionConfirmed) {
        if(actionConfirmed) {
            if(delAction == 0) {
                settingsPresenter.formatDevice(devGsmNumber, adminPassword);
            }
            if(delAction == 1) {
                settingsPresenter.clearUserList(devGsmNumber, adminPassword);
            }
        }
        delAction = -1;
    }

    @Override
    public void updateUserPassword(String newPassword) {
        adminPassword = newPassword;
        SharedPreferences sharedPrefs = getActivity().getSharedPreferences("DeviceData", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPrefs.edit();
        ed.putString("adminPassword", adminPassword);
        ed.apply();
    }

    @Override
    public void showMessage(int message) {
        String infoText = "";
        if (message == 1 ) {
            infoText = getResources().getString(R.string.sms_send_notification);
            Toast.makeText(CgsmApp.appContext, infoText, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showSilentInfo(boolean isSilent) {
        silentModeInfoListener.setSilentModeInfo(isSilent);
    }

    /**
     * Implemented by the host activity to receive silent-mode state from this fragment.
     */
    public interface SilentModeInfoListener {

        void setSilentModeInfo(boolean isSilent);
    }

    @Override
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Shared by all EditTexts. Only onTextChanged acts, and it also fires for setText calls made
     * in code, which is why it checks onCreateViewInProgress before swapping in the save/discard
     * bar.
     */
    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // nothing here
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(!actionBarIsShowed && !onCreateViewInProgress) {
                actionBarIsShowed = true;
                bottomNav.removeAllViews();
                bottomNav.addView(actionBar);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // nothing here
        }
    }

    /**
     * Timeout for the wait dialog. doInBackground sleeps 90000 ms (90 seconds) on a worker thread,
     * then publishProgress runs onProgressUpdate on the main thread. If the dialog is still
     * showing then, no reply came in time: the dialog is dismissed, the presenter's states are
     * reset and a "no data" toast is shown.
     */
    private class MyWaitTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onProgressUpdate(Void... values) {
            // The isShowing test keeps a late timer from acting when a reply already closed the
            // dialog.
            if(progressDialog.isShowing()) {
                progressDialog.dismiss();
                settingsPresenter.resetStates();
                String infoText = getResources().getString(R.string.no_data_msg);
                Toast.makeText(CgsmApp.appContext, infoText, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected Void doInBackground(Void... noparam) {
            try {
                // An interrupt from hideWaitNotification's cancel ends the sleep early; the
                // exception is printed and execution continues to publishProgress.
                Thread.sleep(90000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            publishProgress();
            return null;
        }
    }
}
