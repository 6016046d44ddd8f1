/*
 * Runs the subscriber screen of a GSM device app, acting as the view for UsersPresenter: it adds,
 * reads, bulk-modifies and deletes phone numbers on the device and switches its auto-add mode on
 * or off. onCreate loads the device number, name, admin password and the phone's own number from
 * shared preferences. onCreateView inflates a manual tab and an auto tab, wires every button and
 * checkbox, and then builds the presenter. Manual menu handlers record an operation id and collect
 * numbers in choosenNumbers; Save turns the widgets into DeviceUserData or DeviceAutoaddData and
 * passes them to the presenter with deviceNumber and adminPassword. Two flags decide when the
 * Save/Cancel bar replaces the tab bar, and a wait dialog closes itself after 90 seconds.
 */
package pl.calrolor.controlgsm;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import pl.calrolor.controlgsm.domain.data.DeviceAutoaddData;
import pl.calrolor.controlgsm.domain.data.DeviceUserData;
import pl.calrolor.controlgsm.ui.helpers.CheckBoxTriStates;
import pl.calrolor.controlgsm.helpers.SubscriberRowAdapter;
import pl.calrolor.controlgsm.presentation.CountryToPhonePrefix;
import pl.calrolor.controlgsm.presentation.FormatTheNumber;
import pl.calrolor.controlgsm.presentation.UsersPresenter;
import pl.calrolor.controlgsm.presentation.UsersViewInterface;

/**
 * Takes four roles: the presenter's view, the target that receives ConfirmDialog results, the
 * device-name source passed to setDeviceNameGetter, and the delete callback that onCreate hands to
 * SubscriberRowAdapter.
 */
public class UsersPageFragment extends Fragment implements UsersViewInterface,
    ConfirmDialog.ConfirmationResultListener,
    UsersPresenter.DeviceNameGetter,
    SubscriberRowAdapter.OnDeleteButtonListener {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_ITEM_TITLE = "someTitle";
    private static final String ARG_ITEM_NUMBER = "someInt";

    boolean userOptionsShowed = false; //if user options part is showed then in manual page we have to show user options when user come back to the manual page
    /**
     * True while actionBar is the child shown in userBottomNavBar. Every path that swaps the bar
     * updates this flag, so the listeners skip the remove-and-add when Save/Cancel is already up.
     */
    boolean bottomActionBarIsShowed = false;
    WaitDialog progressDialog;
    /**
     * Created here so that hideWaitNotification, which onDestroy calls, never sees a null task.
     * showWaitNotification replaces it with a fresh task each time the dialog opens, because an
     * AsyncTask can execute only once.
     */
    MyWaitTask waitTask = new MyWaitTask();
    /**
     * Lowered around programmatic changes to the auto-add widgets and during tab switches. The
     * auto-add listeners and MyListener bring up Save/Cancel only while it is true, so updates
     * made by code are not treated as user edits.
     */
    boolean allowShowBottomActionBar = true;
    /**
     * Holds the manual operation in progress: 1 add, 2 get, 3 modify all, 4 delete, set by the
     * submenu handlers. The contact callback, getUserDataFromView (modAll) and
     * onFinishConfirmRequest branch on it. Save and Cancel do not reset it.
     */
    int userOperationId;

    /**
     * Sent with every presenter command. It is loaded in onCreate with the default "admin",
     * replaced by updateUserPassword and re-read by reloadAdminPassword.
     */
    String adminPassword;
    String prefixString, numberString; //current number and prefix of adding or set correctly user
    /**
     * Chooses which password panel the admin switch reveals. True shows adminEditPasswordView,
     * where a new password is typed; false shows adminSetPasswordView with the change button.
     * updateUserView sets it from the received admin flag, the change button sets it back to true,
     * and getUserDataFromView copies it into changeAdminPass.
     */
    boolean setNewPassword;
    /**
     * The phone's own number from the Settings preferences, default "0". It is passed to the
     * presenter's constructor, and updateUserView compares the received number with it to decide
     * whether to prefill the stored admin password.
     */
    String myOwnNumber;
    String deviceNumber, deviceName;
    /**
     * Calling code for the locale's country, with a leading "+" as the substring(1) calls in the
     * contact callback assume. It is passed to FormatTheNumber.format wherever a number is
     * normalized.
     */
    String countryPrefix;
    /**
     * Kept after onCreate because the contact callback uses codeOf to find the calling code of a
     * number from another country.
     */
    CountryToPhonePrefix ctp;
    /**
     * When false, each number sheet hides its contacts button. It is read each time a sheet opens,
     * so a change made through setContactPermissions applies to the next sheet.
     */
    boolean contactsPermissionsStatus;

    MyListener myListener;
    /**
     * sendUserOrAutoaddDataToDevice and getAutoaddDataFromDeviceAndUpdateView use it to choose
     * between the manual user path and the auto-add path.
     */
    int currentTab;

    /**
     * The two tab contents take turns as the only child of mainUserLayout.
     */
    View manualUserAdditionView;
    View autoUserAdditionView;

    ImageView addSubscriberImage;
    TextView addSubscriber;
    ImageView getSubscriberImage;
    TextView getSubscriber;
    ImageView modifySubscriberImage;
    TextView modifySubscriber;
    ImageView deleteSubscriberImage;
    TextView deleteSubscriber;

    /**
     * Manual-tab panels whose visibility the handlers toggle: the submenu, the selected-number
     * header, the add panel with its number list, and the options. showManualSubmenu returns them
     * to the menu-only state.
     */
    View manualSubmenuView;
    View manualNumberHeaderView;
    View manualAddPanelView;
    View manualOptionsView;

    /**
     * setCheckBoxes puts these boxes into tri-state mode only for modify-all. getUserDataFromView
     * reads both getCheckState and getIndeterminedStatus from each of them.
     */
    CheckBoxTriStates clip1Box;
    CheckBoxTriStates clip2Box;
    CheckBoxTriStates clip3Box;
    CheckBoxTriStates clip4Box;

    CheckBoxTriStates sms1Box;
    CheckBoxTriStates sms2Box;
    CheckBoxTriStates sms3Box;
    CheckBoxTriStates sms4Box;

    CheckBoxTriStates in1Stat;
    CheckBoxTriStates in2Stat;
    CheckBoxTriStates in3Stat;

    /**
     * Its listener shows or hides the admin panels. Its state also decides whether
     * getUserDataFromView fills in the password and the input-notification fields.
     */
    SwitchCompat isAdminBox;
    CheckBox act1Box;
    CheckBox act2Box;
    CheckBox act3Box;
    CheckBox deact1Box;
    CheckBox deact2Box;
    CheckBox deact3Box;

    EditText adminPassBox;
    Button changePassButton;

    /**
     * Admin panels: the role switch row, the admin options, the password edit field and the
     * change-password button row. isAdminBox's listener and updateUserView decide which of the
     * last three are visible.
     */
    View adminRoleView;
    View adminEditPasswordView;
    View adminSetPasswordView;
    View adminSettingsView;

    //auto add
    View autoAdditionSettingsView;
    /**
     * Holds autoAdditionSettingsView only while autoOnOff is on.
     */
    LinearLayout autoAdditionSettingsLayout;
    EditText autoPin;
    EditText autoTime;
    CheckBox autoClip1Box;
    CheckBox autoClip2Box;
    CheckBox autoClip3Box;
    CheckBox autoClip4Box;
    CheckBox autoSms1Box;
    CheckBox autoSms2Box;
    CheckBox autoSms3Box;
    CheckBox autoSms4Box;
    CheckBox autoIn1Stat;
    CheckBox autoIn2Stat;
    CheckBox autoIn3Stat;
    SwitchCompat autoOnOff;

    RecyclerView modifiedNumbersList;
    SubscriberRowAdapter subscribersAdapter;
    /**
     * Numbers picked for the current operation, each stored with a leading "+". The same list
     * object is handed to SubscriberRowAdapter in onCreate and is only cleared or changed in
     * place. Each change made while the list is on screen is followed by notifyDataSetChanged.
     */
    List<String> choosenNumbers = new ArrayList<>();
    TextView addSubscriberNumber;
    TextView selectedNumber;
    TextView selectedNumberHeader;
    TextView numbersListHeader;
    /**
     * One instance serves all three number sheets. Its result callback branches on userOperationId
     * to decide what to do with the picked number.
     */
    ChooseContactDialog contactDialog;

    //navigation part for user manual and auto
    LinearLayout mainUserLayout;
    LinearLayout userBottomNavBar;
    Button manualTabButton;
    Button autoTabButton;
    Button saveButton;
    Button discardButton;

    View userBar; //barlayout for user options
    View actionBar; //layout for actions Save/Cancel

    UsersPresenter usersPresenter;

    public UsersPageFragment() {
    }

    /**
     * Puts both values into the argument bundle through setArguments, which the framework keeps
     * when it re-creates the fragment.
     */
    public static UsersPageFragment newInstance(int columnCount, String title) {
        UsersPageFragment fragment = new UsersPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ITEM_NUMBER, columnCount);
        args.putString(ARG_ITEM_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the calling code for the configuration locale's country through
        // CountryToPhonePrefix. Numbers without a "+" later receive this code.
        Configuration config = getResources().getConfiguration();
        String country = config.locale.getCountry();
        ctp = new CountryToPhonePrefix();
        countryPrefix = ctp.prefixFor(country);

        // updateUserPassword and reloadAdminPassword use the same
        // "DeviceData" file and key.
        SharedPreferences deviceDataPref = getActivity().getSharedPreferences("DeviceData", Context.MODE_PRIVATE);
        // These defaults apply when a key is missing: device number "0", name "unknown", password
        // "admin", and no contacts permission.
        deviceNumber = deviceDataPref.getString("deviceNum", "0");
        deviceName = deviceDataPref.getString("deviceName", "unknown");
        adminPassword = deviceDataPref.getString("adminPassword", "admin");
        contactsPermissionsStatus = deviceDataPref.getBoolean("contactsPermission", false);

        SharedPreferences settingsPref = getActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE);
        myOwnNumber = settingsPref.getString("phoneNumber", "0");

        // The wait dialog is built once and reused, with cancelling turned off.
        // hideWaitNotification or the MyWaitTask timeout closes it.
        progressDialog = new WaitDialog(getContext());
        progressDialog.setTitle(getResources().getString(R.string.loading_dialog_title));
        progressDialog.setMessage(getResources().getString(R.string.loading_dialog_message));
        progressDialog.setCancelable(false);
        currentTab = 0; //0 = manual adding, 1 = auto adding
        // Starts as true, so the first time the admin switch is turned on it shows the password
        // edit panel.
        setNewPassword = true;
        myListener = new MyListener();
        // The adapter receives this fragment as its delete listener, so row delete buttons reach
        // onDeleteButtonClick.
        subscribersAdapter = new SubscriberRowAdapter(choosenNumbers, this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The sub-layouts are inflated with a null parent, which drops the layout parameters of
        // their roots. Each one is therefore given MATCH_PARENT params before being added to a
        // container.
        View view = inflater.inflate(R.layout.fragment_screen_users, container, false);
        mainUserLayout = view.findViewById(R.id.userSettingsFrame);
        userBottomNavBar = view.findViewById(R.id.userBottomBar);

        //inflating the auto-add and navigation layouts
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );

        autoUserAdditionView = inflater.inflate(R.layout.view_user_auto, null);
        autoUserAdditionView.setLayoutParams(lParams);
        autoAdditionSettingsLayout = autoUserAdditionView.findViewById(R.id.autoOptionBox);
        // Emptied at start so the auto-add settings appear only after autoOnOff is switched on;
        // its listener adds autoAdditionSettingsView back.
        autoAdditionSettingsLayout.removeAllViews();

        autoAdditionSettingsView = inflater.inflate(R.layout.view_user_auto_settings, null);
        autoAdditionSettingsView.setLayoutParams(lParams);
        userBar = inflater.inflate(R.layout.view_users_bottom_navigator, null);
        userBar.setLayoutParams(lParams);
        actionBar = inflater.inflate(R.layout.view_action_bottom_navigator, null);
        actionBar.setLayoutParams(lParams);
        // The tab bar is shown first; actionBar replaces it once an edit starts.
        userBottomNavBar.addView(userBar);

        manualUserAdditionView = inflater.inflate(R.layout.view_user_manual, null);
        manualUserAdditionView.setLayoutParams(lParams);

        manualSubmenuView = manualUserAdditionView.findViewById(R.id.umSubmenuInclude);

        // Add mode starts with an empty list and tri-state off, and swaps the submenu for the add
        // panel and its number list. This listener reads fields such as manualAddPanelView and
        // adminRoleView that are assigned further down in this method. That works because it runs
        // only on a click, after they are set.
        View.OnClickListener addSubs = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userOperationId = 1;
                choosenNumbers.clear();
                subscribersAdapter.notifyDataSetChanged();
                numbersListHeader.setText(getString(R.string.added_numbers_list));
                setCheckBoxes(false);

                manualSubmenuView.setVisibility(View.GONE);
                manualAddPanelView.setVisibility(View.VISIBLE);
                manualNumberHeaderView.setVisibility(View.GONE);
                manualOptionsView.setVisibility(View.VISIBLE);
                adminRoleView.setVisibility(View.VISIBLE);
                adminSettingsView.setVisibility(View.GONE);
                adminEditPasswordView.setVisibility(View.GONE);
                adminSetPasswordView.setVisibility(View.GONE);

                userOptionsShowed = true;
                // Swaps in Save/Cancel only once. The same guard appears in every handler that can
                // start an edit.
                if (bottomActionBarIsShowed == false) {
                    bottomActionBarIsShowed = true;
                    userBottomNavBar.removeAllViews();
                    userBottomNavBar.addView(actionBar);
                }
                hideSoftKeyboard(view);
            }
        };

        addSubscriber = manualUserAdditionView.findViewById(R.id.userManualSubmenuAddTextView);
        addSubscriber.setOnClickListener(addSubs);
        addSubscriberImage = manualUserAdditionView.findViewById(R.id.userManulaSubmenuAddImageView);
        addSubscriberImage.setOnClickListener(addSubs);

        // Get mode opens a bottom sheet for a prefix and a number. Its confirm button asks the
        // device for that number's settings.
        View.OnClickListener getSubs = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userOperationId = 2;
                setCheckBoxes(false);

                final BottomSheetDialog numberDialog = new BottomSheetDialog(getContext());
                numberDialog.setContentView(R.layout.view_user_manual_put_number);
                final EditText prefix = numberDialog.findViewById(R.id.userPrefixBox);
                final EditText number = numberDialog.findViewById(R.id.userNumberBox);
                final ImageButton contactsButton = numberDialog.findViewById(R.id.putNumberContactsButton);
                // Closes this sheet and opens the shared contact picker. The picked number comes
                // back through the finish callback set further down, which handles the get case
                // itself.
                contactsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        numberDialog.cancel();

                        FragmentManager fm = getFragmentManager();
                        contactDialog.setTargetFragment(UsersPageFragment.this, 300);
                        contactDialog.show(fm, "contact_list");
                    }
                });

                if (contactsPermissionsStatus == false) {
                    contactsButton.setVisibility(View.GONE);
                }

                Button getButton = numberDialog.findViewById(R.id.setNumberGetButton);
                getButton.setText(getString(R.string.download_button));
                getButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        prefixString = prefix.getText().toString();
                        numberString = number.getText().toString();

                        // The list is reset to just the typed number before the check, so
                        // getUserDataFromView below returns it as gsmNumber; for example, prefix
                        // "48" and number "600" give "+48600". prefixString and numberString stay
                        // in fields for updateUserView and for re-sending the query.
                        choosenNumbers.clear();
                        choosenNumbers.add("+" + prefixString + numberString);

                        if (checkSubscriberNumberDataCorrectnes(prefixString, numberString))
                        {
                            selectedNumberHeader.setText(getString(R.string.settings_for_number));
                            String putNumber = "+" + prefixString + numberString;
                            selectedNumber.setText(putNumber);

                            if (userOptionsShowed == false) {
                                userOptionsShowed = true;
                                manualSubmenuView.setVisibility(View.GONE);
                                manualAddPanelView.setVisibility(View.GONE);
                                manualNumberHeaderView.setVisibility(View.VISIBLE);
                                manualOptionsView.setVisibility(View.VISIBLE);
                                adminRoleView.setVisibility(View.VISIBLE);
                                adminSettingsView.setVisibility(View.GONE);
                                adminEditPasswordView.setVisibility(View.GONE);
                                adminSetPasswordView.setVisibility(View.GONE);
                            }

                            if (bottomActionBarIsShowed == false) {
                                bottomActionBarIsShowed = true;
                                userBottomNavBar.removeAllViews();
                                userBottomNavBar.addView(actionBar);
                            }

                            DeviceUserData userData = getUserDataFromView();
                            // Sends the query with the formatted form of the typed number, as
                            // getUserDataFromView produces it.
                            usersPresenter.sendGetUserCommand(deviceNumber, adminPassword, userData.gsmNumber);
                        }
                        else { //is some jere nad not all necessary data
                            showWarning(4);
                        }
                        // The sheet closes in both branches, so a rejected entry has to be typed
                        // again.
                        numberDialog.cancel();
                    }
                });

                Button cancelButton = numberDialog.findViewById(R.id.setNumberCancelButton);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        numberDialog.cancel();
                    }
                });

                numberDialog.show();
            }
        };

        getSubscriber = manualUserAdditionView.findViewById(R.id.userManualSubmenuDownloadTextView);
        getSubscriber.setOnClickListener(getSubs);
        getSubscriberImage = manualUserAdditionView.findViewById(R.id.userManualSubmenuDownloadImageView);
        getSubscriberImage.setOnClickListener(getSubs);

        // Modify-all runs only when the presenter reports that the device supports it; otherwise
        // warning 7 appears. The list is emptied, the boxes switch to tri-state, and the admin
        // role row is hidden because modAll settings apply to every subscriber.
        View.OnClickListener modifySubs = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // check if compatibile with modall version
                if (usersPresenter.isDeviceCompatibleWithModall() == true) {
                    userOperationId = 3;
                    choosenNumbers.clear();
                    selectedNumberHeader.setText(getString(R.string.all_subscribers_settings));
                    selectedNumber.setText("");
                    setCheckBoxes(true);
                    adminRoleView.setVisibility(View.GONE);

                    if (userOptionsShowed == false) {
                        userOptionsShowed = true;
                        manualSubmenuView.setVisibility(View.GONE);
                        manualAddPanelView.setVisibility(View.GONE);
                        manualNumberHeaderView.setVisibility(View.VISIBLE);
                        manualOptionsView.setVisibility(View.VISIBLE);
                        adminSettingsView.setVisibility(View.GONE);
                        adminEditPasswordView.setVisibility(View.GONE);
                        adminSetPasswordView.setVisibility(View.GONE);
                    }

                    if (bottomActionBarIsShowed == false) {
                        bottomActionBarIsShowed = true;
                        userBottomNavBar.removeAllViews();
                        userBottomNavBar.addView(actionBar);
                    }
                }
                else {
                    showWarning(7);
                }
            }
        };

        modifySubscriber = manualUserAdditionView.findViewById(R.id.userManualSubmenuModifyTextView);
        modifySubscriber.setOnClickListener(modifySubs);
        modifySubscriberImage = manualUserAdditionView.findViewById(R.id.userManualSubmenuModifyImageView);
        modifySubscriberImage.setOnClickListener(modifySubs);

        // Delete mode asks for one number and goes through showConfirmDialog. The typed number is
        // kept only in prefixString and numberString, which onFinishConfirmRequest uses to build
        // the number it deletes.
        View.OnClickListener deleteSubs = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userOperationId = 4;
                choosenNumbers.clear();

                final BottomSheetDialog numberDialog = new BottomSheetDialog(getContext());
                numberDialog.setContentView(R.layout.view_user_manual_put_number);
                final EditText prefix = numberDialog.findViewById(R.id.userPrefixBox);
                final EditText number = numberDialog.findViewById(R.id.userNumberBox);
                final ImageButton contactsButton = numberDialog.findViewById(R.id.putNumberContactsButton);
                contactsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        numberDialog.cancel();

                        FragmentManager fm = getFragmentManager();
                        contactDialog.setTargetFragment(UsersPageFragment.this, 300);
                        contactDialog.show(fm, "contact_list");
                    }
                });

                if (contactsPermissionsStatus == false) {
                    contactsButton.setVisibility(View.GONE);
                }

                Button deleteButton = numberDialog.findViewById(R.id.setNumberGetButton);
                deleteButton.setText(getString(R.string.accept));
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored in fields because showConfirmDialog builds its message from them
                        // and onFinishConfirmRequest sends them once the user confirms.
                        prefixString = prefix.getText().toString();
                        numberString = number.getText().toString();

                        if (checkSubscriberNumberDataCorrectnes(prefixString, numberString))
                        {
                            showConfirmDialog();
                        }
                        else { //is some jere nad not all necessary data
                            showWarning(4);
                        }
                        numberDialog.cancel();
                    }
                });

                Button cancelButton = numberDialog.findViewById(R.id.setNumberCancelButton);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        numberDialog.cancel();
                    }
                });

                numberDialog.show();
            }
        };

        deleteSubscriber = manualUserAdditionView.findViewById(R.id.userManualSubmenuDeleteTextView);
        deleteSubscriber.setOnClickListener(deleteSubs);
        deleteSubscriberImage = manualUserAdditionView.findViewById(R.id.userManulaSubmenuDeleteImageView);
        deleteSubscriberImage.setOnClickListener(deleteSubs);

        manualAddPanelView = manualUserAdditionView.findViewById(R.id.umAddPanelInclude);
        addSubscriberNumber = manualUserAdditionView.findViewById(R.id.addNumberTextView);
        // Adds one more number to the add list. With 19 numbers the sheet still opens and the 20th
        // can be added; at 20 a toast refuses. A second or later number needs a device that
        // reports modify-all support, otherwise warning 8 appears.
        addSubscriberNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (choosenNumbers.size() < 20) {
                    if (choosenNumbers.size() == 0 || usersPresenter.isDeviceCompatibleWithModall() == true) {
                        final BottomSheetDialog numberDialog = new BottomSheetDialog(getContext());
                        numberDialog.setContentView(R.layout.view_user_manual_put_number);
                        final EditText prefix = numberDialog.findViewById(R.id.userPrefixBox);
                        final EditText number = numberDialog.findViewById(R.id.userNumberBox);
                        final ImageButton contactsButton = numberDialog.findViewById(R.id.putNumberContactsButton);
                        contactsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                numberDialog.cancel();

                                FragmentManager fm = getFragmentManager();
                                contactDialog.setTargetFragment(UsersPageFragment.this, 300);
                                contactDialog.show(fm, "contact_list");
                            }
                        });

                        if (contactsPermissionsStatus == false) {
                            contactsButton.setVisibility(View.GONE);
                        }

                        Button addButton = numberDialog.findViewById(R.id.setNumberGetButton);
                        addButton.setText(getString(R.string.add_new_abonent));
                        addButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String prefixValue = prefix.getText().toString();
                                String numberValue = number.getText().toString();
                                // A number already in the list gives warning 9 instead of a second
                                // entry; typing 48 and 600 twice keeps "+48600" only once.
                                if (checkSubscriberNumberDataCorrectnes(prefixValue, numberValue)) {
                                    String newNumber = "+" + prefixValue + numberValue;
                                    if (choosenNumbers.contains(newNumber) == false) {
                                        choosenNumbers.add("+" + prefixValue + numberValue);
                                        subscribersAdapter.notifyDataSetChanged();

                                        //if we have to add more than one subscriber we have to hide admin group
                                        if (userOperationId == 1) {
                                            if (choosenNumbers.size() > 1) {
                                                adminRoleView.setVisibility(View.GONE);
                                                adminEditPasswordView.setVisibility(View.GONE);
                                                adminSetPasswordView.setVisibility(View.GONE);
                                                adminSettingsView.setVisibility(View.GONE);
                                            }
                                        }

                                    }
                                    else { // when we have number which is actually in the list
                                        showWarning(9);
                                    }
                                } else { //is some jere nad not all necessary data
                                    showWarning(4);
                                }

                                numberDialog.cancel();
                            }
                        });

                        Button cancelButton = numberDialog.findViewById(R.id.setNumberCancelButton);
                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                numberDialog.cancel();
                            }
                        });

                        numberDialog.show();
                    } else {
                        showWarning(8);
                    }
                } else { //problem with add more than twenty users
                    Toast toast = Toast.makeText(getContext(), getString(R.string.max_twenty_subscribers), Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
        numbersListHeader = manualUserAdditionView.findViewById(R.id.addPanelHeaderTextView);
        modifiedNumbersList = manualUserAdditionView.findViewById(R.id.addPanelNumbersList);
        modifiedNumbersList.setAdapter(subscribersAdapter);
        modifiedNumbersList.setLayoutManager(new LinearLayoutManager(getContext()));

        manualNumberHeaderView = manualUserAdditionView.findViewById(R.id.umSettingsHeaderInclude);
        selectedNumberHeader = manualUserAdditionView.findViewById(R.id.settingsHeaderTextView);
        selectedNumber = manualUserAdditionView.findViewById(R.id.settingsNumberTextView);
        manualOptionsView = manualUserAdditionView.findViewById(R.id.umSubscriberOptionsInclude);
        adminRoleView = manualUserAdditionView.findViewById(R.id.userAdminRoleInclude);
        adminSettingsView = manualUserAdditionView.findViewById(R.id.userAdminOptionsInclude);
        adminEditPasswordView = manualUserAdditionView.findViewById(R.id.userAdminPassChangeInclude);
        adminSetPasswordView = manualUserAdditionView.findViewById(R.id.userAdminPassChangeButtonInclude);
        // Created once here. Every number sheet shows this same instance with request code 300.
        contactDialog = new ChooseContactDialog();
        contactDialog.setChooseContactResult(new ChooseContactDialog.ChooseContactResult() {
            @Override
            public void finish(String result) {
                // Splits a contact number into the prefix/number fields used by the dialogs. For
                // example, with countryPrefix "+48", "+48123456789" gives prefixString "48" and
                // numberString "123456789". The test is contains, not startsWith. A number with
                // another "+" prefix is split into its own calling code and the rest; a number
                // without "+" gets the local prefix.
                String number = FormatTheNumber.format(result, countryPrefix);

                if (number.contains(countryPrefix)) {
                    prefixString = countryPrefix.substring(1);
                    numberString = number.substring(countryPrefix.length());
                } else if (number.startsWith("+")) {
                    prefixString = ctp.codeOf(number).substring(1);
                    numberString = number.substring(prefixString.length() + 1);
                } else {
                    prefixString = countryPrefix.substring(1);
                    numberString = number;
                }

                // Get replaces the list, as its typed path does. The duplicate check applies to
                // every operation. The contact is appended even for get and delete. For get it
                // becomes the only entry, and getUserDataFromView sends that entry as gsmNumber.
                if (userOperationId == 2) {
                    choosenNumbers.clear();
                }
                if (choosenNumbers.contains(number) == false) {
                    choosenNumbers.add(number);
                    if (userOperationId == 1) { //when adding
                        subscribersAdapter.notifyDataSetChanged();

                        //if we have to add more than one subscriber we have to hide admin group
                        if (choosenNumbers.size() > 1) {
                            adminRoleView.setVisibility(View.GONE);
                            adminEditPasswordView.setVisibility(View.GONE);
                            adminSetPasswordView.setVisibility(View.GONE);
                            adminSettingsView.setVisibility(View.GONE);
                        }
                    } else if (userOperationId == 2) { //when get
                        // For get and delete the split fields are checked again. A contact number
                        // equal to countryPrefix, such as "+48", leaves numberString empty and
                        // gives warning 4.
                        if (checkSubscriberNumberDataCorrectnes(prefixString, numberString)) {
                            selectedNumberHeader.setText(getString(R.string.settings_for_number));
                            String putNumber = "+" + prefixString + numberString;
                            selectedNumber.setText(putNumber);

                            if (userOptionsShowed == false) {
                                userOptionsShowed = true;
                                manualSubmenuView.setVisibility(View.GONE);
                                manualAddPanelView.setVisibility(View.GONE);
                                manualNumberHeaderView.setVisibility(View.VISIBLE);
                                manualOptionsView.setVisibility(View.VISIBLE);
                                adminRoleView.setVisibility(View.VISIBLE);
                                adminSettingsView.setVisibility(View.GONE);
                                adminEditPasswordView.setVisibility(View.GONE);
                                adminSetPasswordView.setVisibility(View.GONE);
                            }

                            if (bottomActionBarIsShowed == false) {
                                bottomActionBarIsShowed = true;
                                userBottomNavBar.removeAllViews();
                                userBottomNavBar.addView(actionBar);
                            }

                            DeviceUserData userData = getUserDataFromView();
                            usersPresenter.sendGetUserCommand(deviceNumber, adminPassword, userData.gsmNumber);
                        } else { //is some jere nad not all necessary data
                            showWarning(4);
                        }
                    } else if (userOperationId == 4) { //when delete
                        if (checkSubscriberNumberDataCorrectnes(prefixString, numberString)) {
                            showConfirmDialog();
                        } else { //is some jere nad not all necessary data
                            showWarning(4);
                        }
                    }
                } else { // when we have number which is actually in the list
                    showWarning(9);
                }
            }
        });

        clip1Box = manualOptionsView.findViewById(R.id.uClipOut1Check);
        clip2Box = manualOptionsView.findViewById(R.id.uClipOut2Check);
        clip3Box = manualOptionsView.findViewById(R.id.uClipOut3Check);
        // Calls the box's ownCheckedChangeListener first, so its own handling still runs under
        // this listener. Channels 3 and 4 are then kept exclusive: checking 3 while 4 is set
        // clears 4 and shows the channel notice.
        clip3Box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                clip3Box.ownCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);

                if(clip3Box.getCheckState() && clip4Box.getCheckState()) {
                    clip4Box.setCheckState(false);
                    showChannel3and4Notification();
                }
            }
        });
        clip4Box = manualOptionsView.findViewById(R.id.uClipOut4Check);
        // Mirrors the clip3Box rule, so whichever of the two boxes is checked last stays checked.
        clip4Box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                clip4Box.ownCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);

                if(clip4Box.getCheckState() && clip3Box.getCheckState()) {
                    clip3Box.setCheckState(false);
                    showChannel3and4Notification();
                }
            }
        });
        sms1Box = manualOptionsView.findViewById(R.id.uSmsOut1Check);
        sms2Box = manualOptionsView.findViewById(R.id.uSmsOut2Check);
        sms3Box = manualOptionsView.findViewById(R.id.uSmsOut3Check);
        sms4Box = manualOptionsView.findViewById(R.id.uSmsOut4Check);
        in1Stat = manualOptionsView.findViewById(R.id.in1StatusPerm);
        in2Stat = manualOptionsView.findViewById(R.id.in2StatusPerm);
        in3Stat = manualOptionsView.findViewById(R.id.in3StatusPerm);

        //admin part
        isAdminBox = manualOptionsView.findViewById(R.id.uAdminRoleCheck);
        act1Box = manualOptionsView.findViewById(R.id.uSmsInput1ActiveCheck);
        act2Box = manualOptionsView.findViewById(R.id.uSmsInput2ActiveCheck);
        act3Box = manualOptionsView.findViewById(R.id.uSmsInput3ActiveCheck);
        deact1Box = manualOptionsView.findViewById(R.id.uSmsInput1InactiveCheck);
        deact2Box = manualOptionsView.findViewById(R.id.uSmsInput2InactiveCheck);
        deact3Box = manualOptionsView.findViewById(R.id.uSmsInput3InactiveCheck);
        adminPassBox = manualOptionsView.findViewById(R.id.uAdminPassTIET);
        changePassButton = manualOptionsView.findViewById(R.id.passChangeButt);
        // Reveals the password edit panel and sets setNewPassword, so getUserDataFromView sends
        // changeAdminPass as true.
        changePassButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adminEditPasswordView.setVisibility(View.VISIBLE);
                setNewPassword = true;
            }
        });

        //przestawianie uprawnienia admina
        isAdminBox.setChecked(false);
        isAdminBox.setThumbResource(R.drawable.red_thumb);
        // Turning it on shows the admin settings, and setNewPassword picks the panel: the edit
        // panel when true, the set-button panel when false. Turning it off hides all three admin
        // panels. The thumb follows the state. setChecked calls in updateUserView,
        // showManualSubmenu and the Save path also run this code when they change the state.
        isAdminBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    adminSettingsView.setVisibility(View.VISIBLE);
                    isAdminBox.setThumbResource(R.drawable.green_thumb);

                    if(setNewPassword == false) {
                        adminEditPasswordView.setVisibility(View.GONE);
                        adminSetPasswordView.setVisibility(View.VISIBLE);
                    }
                    else {
                        adminSetPasswordView.setVisibility(View.GONE);
                        adminEditPasswordView.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    adminSettingsView.setVisibility(View.GONE);
                    adminEditPasswordView.setVisibility(View.GONE);
                    adminSetPasswordView.setVisibility(View.GONE);
                    isAdminBox.setThumbResource(R.drawable.red_thumb);
                }
            }
        });

        autoPin = autoAdditionSettingsView.findViewById(R.id.autoaddPinEdit);
        // Any edit of the PIN brings up Save/Cancel, unless allowShowBottomActionBar is lowered
        // because code is setting the text.
        autoPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (bottomActionBarIsShowed == false && allowShowBottomActionBar == true) {
                    userBottomNavBar.removeAllViews();
                    userBottomNavBar.addView(actionBar);
                    bottomActionBarIsShowed = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        autoTime = autoAdditionSettingsView.findViewById(R.id.autoaddTimeEdit);
        // Follows the same rule as the PIN field.
        autoTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (bottomActionBarIsShowed == false && allowShowBottomActionBar == true) {
                    userBottomNavBar.removeAllViews();
                    userBottomNavBar.addView(actionBar);
                    bottomActionBarIsShowed = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        autoClip1Box = autoAdditionSettingsView.findViewById(R.id.aClipOut1Check);
        autoClip1Box.setOnCheckedChangeListener(myListener);
        autoClip2Box = autoAdditionSettingsView.findViewById(R.id.aClipOut2Check);
        autoClip2Box.setOnCheckedChangeListener(myListener);
        autoClip3Box = autoAdditionSettingsView.findViewById(R.id.aClipOut3Check);
        // Keeps channels 3 and 4 exclusive on this tab too. Unchecking autoClip4Box fires its own
        // listener with false, which only touches the bottom bar.
        autoClip3Box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (bottomActionBarIsShowed == false && allowShowBottomActionBar == true) {
                    userBottomNavBar.removeAllViews();
                    userBottomNavBar.addView(actionBar);
                    bottomActionBarIsShowed = true;
                }
                if (isChecked == true) {
                    if(autoClip4Box.isChecked() == true) {
                        autoClip4Box.setChecked(false);
                        showChannel3and4Notification();
                    }
                }
            }
        });
        autoClip4Box = autoAdditionSettingsView.findViewById(R.id.aClipOut4Check);
        autoClip4Box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (bottomActionBarIsShowed == false && allowShowBottomActionBar == true) {
                    userBottomNavBar.removeAllViews();
                    userBottomNavBar.addView(actionBar);
                    bottomActionBarIsShowed = true;
                }
                if (isChecked == true) {
                    if(autoClip3Box.isChecked() == true) {
                        autoClip3Box.setChecked(false);
                        showChannel3and4Notification();
                    }
                }
            }
        });
        autoSms1Box = autoAdditionSettingsView.findViewById(R.id.aSmsOut1Check);
        autoSms1Box.setOnCheckedChangeListener(myListener);
        autoSms2Box = autoAdditionSettingsView.findViewById(R.id.aSmsOut2Check);
        autoSms2Box.setOnCheckedChangeListener(myListener);
        autoSms3Box = autoAdditionSettingsView.findViewById(R.id.aSmsOut3Check);
        autoSms3Box.setOnCheckedChangeListener(myListener);
        autoSms4Box = autoAdditionSettingsView.findViewById(R.id.aSmsOut4Check);
        autoSms4Box.setOnCheckedChangeListener(myListener);
        autoIn1Stat = autoAdditionSettingsView.findViewById(R.id.ain1StatusPerm);
        autoIn1Stat.setOnCheckedChangeListener(myListener);
        autoIn2Stat = autoAdditionSettingsView.findViewById(R.id.ain2StatusPerm);
        autoIn2Stat.setOnCheckedChangeListener(myListener);
        autoIn3Stat = autoAdditionSettingsView.findViewById(R.id.ain3StatusPerm);
        autoIn3Stat.setOnCheckedChangeListener(myListener);

        // The listener fires only when the state actually changes, so adding and removing
        // autoAdditionSettingsView alternate and the view is never added while it still has a
        // parent. The container was emptied above for the same reason.
        autoOnOff = autoUserAdditionView.findViewById(R.id.uaOnOffSwitch);
        autoOnOff.setThumbResource(R.drawable.red_thumb);
        autoOnOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (bottomActionBarIsShowed == false && allowShowBottomActionBar == true) {
                    userBottomNavBar.removeAllViews();
                    userBottomNavBar.addView(actionBar);
                    bottomActionBarIsShowed = true;
                }
                if (isChecked == true) {
                    autoAdditionSettingsLayout.addView(autoAdditionSettingsView);
                    autoOnOff.setThumbResource(R.drawable.green_thumb);
                }
                else {
                    autoAdditionSettingsLayout.removeAllViews();
                    autoOnOff.setThumbResource(R.drawable.red_thumb);
                }
            }
        });

        // Each tab switch calls the presenter before and after swapping the content:
        // setAutoaddInShared then getSharedUserData here, and setSharedUserData then
        // getSharedAutoadd for the auto tab. Exceptions from these calls are caught and ignored,
        // so the swap and the button restyling still run.
        manualTabButton = userBar.findViewById(R.id.switchToManualButton);
        manualTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    usersPresenter.setAutoaddInShared();
                }catch (Exception e){}

                // Stays lowered for the whole switch so that widget updates made in the meantime
                // do not bring up Save/Cancel; it is raised again at the end.
                allowShowBottomActionBar = false;
                mainUserLayout.removeAllViews();
                mainUserLayout.addView(manualUserAdditionView);
                currentTab = 0;
                manualTabButton.setTextColor(getResources().getColor(R.color.white));
                manualTabButton.setBackground(getResources().getDrawable(R.drawable.other_button_8k));
                autoTabButton.setTextColor(getResources().getColor(R.color.other_button_border));
                autoTabButton.setBackground(getResources().getDrawable(R.drawable.no_border_button_8k));
                try {
                    usersPresenter.getSharedUserData();
                    // A manual form left in mid-edit gets its options panel back after the swap.
                    if (userOptionsShowed == true) {
                        manualOptionsView.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){}
                allowShowBottomActionBar = true;
            }
        });
        autoTabButton = userBar.findViewById(R.id.switchToAutoButton);
        autoTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    usersPresenter.setSharedUserData();
                }catch (Exception e){}

                allowShowBottomActionBar = false;
                mainUserLayout.removeAllViews();
                mainUserLayout.addView(autoUserAdditionView);
                currentTab = 1;
                autoTabButton.setTextColor(getResources().getColor(R.color.white));
                autoTabButton.setBackground(getResources().getDrawable(R.drawable.other_button_8k));
                manualTabButton.setTextColor(getResources().getColor(R.color.other_button_border));
                manualTabButton.setBackground(getResources().getDrawable(R.drawable.no_border_button_8k));
                try {
                    usersPresenter.getSharedAutoadd();
                } catch (Exception e) { }
                allowShowBottomActionBar = true;
            }
        });

        // Only a successful send returns the screen to the submenu and the tab bar. When
        // validation fails, the warning appears and the form stays open for correction.
        saveButton = actionBar.findViewById(R.id.actionSaveButton);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sendUserOrAutoaddDataToDevice() == true) {
                    userBottomNavBar.removeAllViews();
                    userBottomNavBar.addView(userBar);
                    bottomActionBarIsShowed = false;
                    userOptionsShowed = false;
                    showManualSubmenu();
                }
            }
        });
        // Drops the edit without sending it: the tab bar returns and the manual menu is reset.
        // choosenNumbers and the option boxes keep their values until the next operation clears or
        // overwrites them.
        discardButton = actionBar.findViewById(R.id.actionCancelButton);
        discardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userBottomNavBar.removeAllViews();
                userBottomNavBar.addView(userBar);
                bottomActionBarIsShowed = false;
                userOptionsShowed = false;
                showManualSubmenu();
            }
        });

        //presenter
        usersPresenter = new UsersPresenter(this, myOwnNumber);
        usersPresenter.setDeviceNameGetter(this);
        usersPresenter.getSharedAutoadd();
        usersPresenter.getSharedDevSettings();

        if (savedInstanceState != null) { // po przekręceniu ekranu
            // Keys match onSaveInstanceState. These setChecked calls fire the listeners attached
            // above, so a restore can switch the auto settings in and bring up Save/Cancel.
            // onStart then shows the manual tab and calls showManualSubmenu, which unchecks
            // isAdminBox, and onResume puts the tab bar back.
            prefixString = savedInstanceState.getString("USER_PREFIX", "");
            numberString = savedInstanceState.getString("USER_NUM", "");
            isAdminBox.setChecked(savedInstanceState.getBoolean("IS_ADMIN", false));
            setNewPassword = savedInstanceState.getBoolean("CHANGE_PASS", true);
            clip1Box.setChecked(savedInstanceState.getBoolean("CLIP_CTRL_OUT_1", false));
            clip2Box.setChecked(savedInstanceState.getBoolean("CLIP_CTRL_OUT_2", false));
            clip3Box.setChecked(savedInstanceState.getBoolean("CLIP_CTRL_OUT_3", false));
            clip4Box.setChecked(savedInstanceState.getBoolean("CLIP_CTRL_OUT_4", false));
            sms1Box.setChecked(savedInstanceState.getBoolean("SMS_CTRL_OUT_1", false));
            sms2Box.setChecked(savedInstanceState.getBoolean("SMS_CTRL_OUT_2", false));
            sms3Box.setChecked(savedInstanceState.getBoolean("SMS_CTRL_OUT_3", false));
            sms4Box.setChecked(savedInstanceState.getBoolean("SMS_CTRL_OUT_4", false));
            adminPassBox.setText(savedInstanceState.getString("PASSWORD", ""));
            act1Box.setChecked(savedInstanceState.getBoolean("IN1_ACT_MSG", false));
            act2Box.setChecked(savedInstanceState.getBoolean("IN2_ACT_MSG", false));
            act3Box.setChecked(savedInstanceState.getBoolean("IN3_ACT_MSG", false));
            deact1Box.setChecked(savedInstanceState.getBoolean("IN1_INACT_MSG", false));
            deact2Box.setChecked(savedInstanceState.getBoolean("IN2_INACT_MSG", false));
            deact3Box.setChecked(savedInstanceState.getBoolean("IN3_INACT_MSG", false));
            in1Stat.setChecked(savedInstanceState.getBoolean("IN1_PERM", false));
            in2Stat.setChecked(savedInstanceState.getBoolean("IN2_PERM", false));
            in3Stat.setChecked(savedInstanceState.getBoolean("IN3_PERM", false));

            autoOnOff.setChecked(savedInstanceState.getBoolean("AUTO_ON_OFF", false));
            autoPin.setText(savedInstanceState.getString("PIN", ""));
            autoTime.setText(savedInstanceState.getString("TIME", ""));
            autoClip1Box.setChecked(savedInstanceState.getBoolean("AUTO_CLIP_CTRL_OUT_1", false));
            autoClip2Box.setChecked(savedInstanceState.getBoolean("AUTO_CLIP_CTRL_OUT_2", false));
            autoClip3Box.setChecked(savedInstanceState.getBoolean("AUTO_CLIP_CTRL_OUT_3", false));
            autoClip4Box.setChecked(savedInstanceState.getBoolean("AUTO_CLIP_CTRL_OUT_4", false));
            autoSms1Box.setChecked(savedInstanceState.getBoolean("AUTO_SMS_CTRL_OUT_1", false));
            autoSms2Box.setChecked(savedInstanceState.getBoolean("AUTO_SMS_CTRL_OUT_2", false));
            autoSms3Box.setChecked(savedInstanceState.getBoolean("AUTO_SMS_CTRL_OUT_3", false));
            autoSms4Box.setChecked(savedInstanceState.getBoolean("AUTO_SMS_CTRL_OUT_4", false));
            autoIn1Stat.setChecked(savedInstanceState.getBoolean("AUTO_IN1_PERM", false));
            autoIn2Stat.setChecked(savedInstanceState.getBoolean("AUTO_IN2_PERM", false));
            autoIn3Stat.setChecked(savedInstanceState.getBoolean("AUTO_IN3_PERM", false));
        }

        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Dismisses the wait dialog and cancels its timer while the dialog is showing. A cancelled
        // AsyncTask does not deliver onProgressUpdate, so no timeout toast follows.
        hideWaitNotification();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // Every start shows the manual tab and its submenu, so a fragment stopped on the auto tab
        // comes back on the manual tab. onResume follows and resets the bottom bar.
        super.onStart();
        mainUserLayout.removeAllViews();
        mainUserLayout.addView(manualUserAdditionView);
        showManualSubmenu();
        currentTab = 0;
        manualTabButton.setTextColor(getResources().getColor(R.color.white));
        manualTabButton.setBackground(getResources().getDrawable(R.drawable.other_button_8k));
        autoTabButton.setTextColor(getResources().getColor(R.color.other_button_border));
        autoTabButton.setBackground(getResources().getDrawable(R.drawable.no_border_button_8k));
    }

    @Override
    public void onResume() {
        // Discards any edit in progress on return: the tab bar replaces Save/Cancel and both flags
        // are cleared, so the next edit brings Save/Cancel up again.
        super.onResume();

        userBottomNavBar.removeAllViews();
        userBottomNavBar.addView(userBar);
        bottomActionBarIsShowed = false;
        userOptionsShowed = false;
        manualAddPanelView.setVisibility(View.GONE);
        manualNumberHeaderView.setVisibility(View.GONE);
        manualOptionsView.setVisibility(View.GONE);

        showManualSubmenu();
    }

    /**
     * The message puts " +" before prefixString + numberString; prefix "48" and number "600100200"
     * read "+48600100200 ?". The answer arrives in onFinishConfirmRequest because this fragment is
     * set as the dialog's target.
     */
    private void showConfirmDialog() {
        FragmentManager fm = getFragmentManager();

        String number = prefixString + numberString;
        String message = getResources().getString(R.string.delete_user_confirm_msg) + " +" + number + " ?";
        String header = getResources().getString(R.string.delete_user_header);
        String buttonName = getResources().getString(R.string.delete_label);

        ConfirmDialog confirm = ConfirmDialog.newInstance(header, message, buttonName);
        confirm.setTargetFragment(this, 300);
        confirm.show(fm, "fragment_confirmation");
    }

    public void getDeviceDataFromActivityAndUpdateView(String data) {
        // Passes the received device text, together with deviceName, to the presenter's parser.
        usersPresenter.parseDataFromDevice(deviceName, data);
    }

    public void getUserDataFromSharedAndUpdateView(){
        usersPresenter.getSharedAutoadd();
    }

    public void getSettingsFromShared(){
        usersPresenter.getSharedDevSettings();
    }

    /**
     * On the manual tab this re-runs the get query, after checking the stored prefixString and
     * numberString, and sends the last list entry as the number. On the auto tab it asks the
     * device for its auto-add settings.
     */
    public void getAutoaddDataFromDeviceAndUpdateView() {
        if (currentTab == 0) {
            if (checkSubscriberNumberDataCorrectnes(prefixString, numberString)) {
                DeviceUserData userData = getUserDataFromView();
                usersPresenter.sendGetUserCommand(deviceNumber, adminPassword, userData.gsmNumber);
            } else { //jest gdzieś nad nieuzupełniona łient
                showWarning(4);
            }
        } else {
            usersPresenter.getAutoaddDataFromDevice(deviceNumber, adminPassword);
        }
    }

    /**
     * Returns true only when data went to the presenter, which tells the Save handler to close the
     * form. On the manual tab, an add with an empty list gives warning 6 and an admin without a
     * password gives warning 5; other operations can send with an empty list. On the auto tab, PIN
     * "123" gives warning 1, and PIN "1234" with time "0" gives warning 2.
     */
    public boolean sendUserOrAutoaddDataToDevice() {
        boolean result = false;

        if (currentTab == 0) {
            if (userOperationId == 1 && choosenNumbers.size() <= 0) {
                showWarning(6); //there is no nubers for adding
            }
            else {
                DeviceUserData userData;
                if(checkAddingCondition()) {
                    // The data is captured before the admin fields are cleared, so the password
                    // and admin flag already read still reach the presenter while the form is left
                    // without them.
                    userData = getUserDataFromView();
                    if(isAdminBox.isChecked()) {
                        allowShowBottomActionBar = false;
                        adminPassBox.setText("");
                        isAdminBox.setChecked(false);
                        allowShowBottomActionBar = true;
                    }
                    usersPresenter.addOrModifyUser(deviceNumber, adminPassword, userData);
                    result = true;
                }
                else {
                    showWarning(5);
                }
            }
        } else if (checkAutoaddDataCorrectness() == true) {
            // checkAutoaddDataCorrectness has already accepted the time text, so the parse inside
            // getAutoAddDataFromView succeeds. Passing false keeps the fields filled when the
            // switch is off.
            DeviceAutoaddData autoaddData = getAutoAddDataFromView(false);
            usersPresenter.startOrStopAutoAddProcess(deviceNumber, adminPassword, autoaddData);
            result = true;
        } else {
            showWarning(autoPin.getText().toString().length() != 4 ? 1 : 2);
        }

        return result;
    }

    @Override
    public void showSendNotification() {
        String message = getResources().getString(R.string.sms_send_notification);
        Context c = CgsmApp.appContext;

        Toast toast = Toast.makeText(c, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void showReceiveErrorNotification() {

    }

    @Override
    public void showReceiveNotification() {
        String message = getResources().getString(R.string.sms_received_notification);
        Context c = CgsmApp.appContext;

        Toast toast = Toast.makeText(c, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void showSendingErrorNotification() {
        String message = getResources().getString(R.string.sms_send_error_notification);
        Toast.makeText(CgsmApp.appContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSmsMessage(int code) {
        String message = "";

        switch (code) {
            case 1:
                message = "OK";
                break;
            case 2:
                message = getResources().getString(R.string.command_not_available_msg);
                break;
            case 3:
                message = getResources().getString(R.string.successfully_added);
                break;
            case 4:
                message = getResources().getString(R.string.successfully_modified);
                break;
            case 5:
                message = getResources().getString(R.string.subscriber_deleted);
                break;
            case 6:
                message = getResources().getString(R.string.all_subscriber_deleted);
                break;
            case 7:
                message = getResources().getString(R.string.autoadd_on);
                break;
            case 8:
                message = getResources().getString(R.string.autoadd_off);
                break;
            case 9:
                message = getResources().getString(R.string.data_cleaned);
                break;
            case 10:
                message = getResources().getString(R.string.user_dosent_exist_message);
                break;
            case 11:
                message = getResources().getString(R.string.wrong_command_msg);
                break;
            case 12:
                message = getResources().getString(R.string.memory_full_msg);
                break;
            case 13:
                message = getResources().getString(R.string.already_exist_msg);
                break;
            case 14:
                message = getResources().getString(R.string.no_more_vip_available_msg);
                break;
            case 15:
                message = getResources().getString(R.string.set_yourself_msg);
                break;
            case 16:
                message = getResources().getString(R.string.currently_msg);
                break;
            case 17:
                message = getResources().getString(R.string.you_have_to_msg);
                break;
            default:
                break;
        }

        Context c = CgsmApp.appContext;
        Toast toast = Toast.makeText(c, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void showWarning(int code) {
        String message = "";
        int lengthCode = Toast.LENGTH_SHORT;

        switch (code) {
            case 1:
                message = getResources().getString(R.string.pin_missing_msg);
                break;
            case 2:
                message = getResources().getString(R.string.time_missing_msg);
                break;
            case 3:
                message = getResources().getString(R.string.operation_not_allowed);
                lengthCode = Toast.LENGTH_LONG;
                break;
            case 4:
                message = getResources().getString(R.string.empty_number_warning);
                break;
            case 5:
                message = getResources().getString(R.string.password_required);
                break;
            case 6:
                message = getString(R.string.no_subscribers);
                break;
            case 7:
                message = getString(R.string.no_compatible_version);
                break;
            case 8:
                message = getString(R.string.no_group_adding_compatible);
                break;
            case 9:
                message = getString(R.string.number_already_exist);
                break;
            case 99:
                message = getResources().getString(R.string.silent_mode_warning);
                break;
        }

        Context c = CgsmApp.appContext;
        if (lengthCode == Toast.LENGTH_SHORT) {
            Toast toast = Toast.makeText(c, message, Toast.LENGTH_SHORT);
            toast.show();
        }
        else {
            Toast toast = Toast.makeText(c, message, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    @Override
    public void showUserDosentExistNotification() { //when get user and user not exist
        String message = getResources().getString(R.string.user_dosent_exist_message);
        Context c = CgsmApp.appContext;

        Toast toast = Toast.makeText(c, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        //zapamiętywanie polozenia suwaków po przekręceniu
        outState.putString("USER_PREFIX", prefixString);
        outState.putString("USER_NUM", numberString);
        outState.putBoolean("IS_ADMIN", isAdminBox.isChecked());
        outState.putBoolean("CHANGE_PASS", setNewPassword);
        outState.putBoolean("CLIP_CTRL_OUT_1", clip1Box.getCheckState());
        outState.putBoolean("CLIP_CTRL_OUT_2", clip2Box.getCheckState());
        outState.putBoolean("CLIP_CTRL_OUT_3", clip3Box.getCheckState());
        outState.putBoolean("CLIP_CTRL_OUT_4", clip4Box.getCheckState());
        outState.putBoolean("SMS_CTRL_OUT_1", sms1Box.getCheckState());
        outState.putBoolean("SMS_CTRL_OUT_2", sms2Box.getCheckState());
        outState.putBoolean("SMS_CTRL_OUT_3", sms3Box.getCheckState());
        outState.putBoolean("SMS_CTRL_OUT_4", sms4Box.getCheckState());
        outState.putString("PASSWORD", adminPassBox.getText().toString());
        outState.putBoolean("IN1_ACT_MSG", act1Box.isChecked());
        outState.putBoolean("IN2_ACT_MSG", act2Box.isChecked());
        outState.putBoolean("IN3_ACT_MSG", act3Box.isChecked());
        outState.putBoolean("IN1_INACT_MSG", deact1Box.isChecked());
        outState.putBoolean("IN2_INACT_MSG", deact2Box.isChecked());
        outState.putBoolean("IN3_INACT_MSG", deact3Box.isChecked());
        outState.putBoolean("IN1_PERM", in1Stat.getCheckState());
        outState.putBoolean("IN2_PERM", in2Stat.getCheckState());
        outState.putBoolean("IN3_PERM", in3Stat.getCheckState());

        outState.putBoolean("AUTO_ON_OFF", autoOnOff.isChecked());
        outState.putString("PIN", autoPin.getText().toString());
        outState.putString("TIME", autoTime.getText().toString());
        outState.putBoolean("AUTO_CLIP_CTRL_OUT_1", autoClip1Box.isChecked());
        outState.putBoolean("AUTO_CLIP_CTRL_OUT_2", autoClip2Box.isChecked());
        outState.putBoolean("AUTO_CLIP_CTRL_OUT_3", autoClip3Box.isChecked());
        outState.putBoolean("AUTO_CLIP_CTRL_OUT_4", autoClip4Box.isChecked());
        outState.putBoolean("AUTO_SMS_CTRL_OUT_1", autoSms1Box.isChecked());
        outState.putBoolean("AUTO_SMS_CTRL_OUT_2", autoSms2Box.isChecked());
        outState.putBoolean("AUTO_SMS_CTRL_OUT_3", autoSms3Box.isChecked());
        outState.putBoolean("AUTO_SMS_CTRL_OUT_4", autoSms4Box.isChecked());
        outState.putBoolean("AUTO_IN1_PERM", autoIn1Stat.isChecked());
        outState.putBoolean("AUTO_IN2_PERM", autoIn2Stat.isChecked());
        outState.putBoolean("AUTO_IN3_PERM", autoIn3Stat.isChecked());
        super.onSaveInstanceState(outState);
    }

    /**
     * Strips "+" plus prefixString from the received number, so prefixString "48" and gsmNumber
     * "+48600100200" leave numberString "600100200". A number with a different prefix is kept
     * whole.
     */
    @Override
    public void updateUserView(DeviceUserData data) {
        //strip the prefix from the received number
        String prefixWithPlus = "+" + prefixString;
        String number = data.gsmNumber;
        try
        {

            if(number.startsWith(prefixWithPlus))
                number = number.substring(prefixWithPlus.length());

        }
        catch (Exception e) {
            Log.i("test", e.getMessage());
        }

        numberString = number;

        // setChecked runs the admin listener with the old setNewPassword. The block below then
        // corrects the panel choice for an admin and sets the flag for the next toggle.
        isAdminBox.setChecked(data.isAdmin);
        clip1Box.setCheckState(data.isClipControlOutput1);
        clip2Box.setCheckState(data.isClipControlOutput2);
        clip3Box.setCheckState(data.isClipControlOutput3);
        clip4Box.setCheckState(data.isClipControlOutput4);
        sms1Box.setCheckState(data.isSmsControlOutput1);
        sms2Box.setCheckState(data.isSmsControlOutput2);
        sms3Box.setCheckState(data.isSmsControlOutput3);
        sms4Box.setCheckState(data.isSmsControlOutput4);
        in1Stat.setCheckState(data.in1StatPerm);
        in2Stat.setCheckState(data.in2StatPerm);
        in3Stat.setCheckState(data.in3StatPerm);

        // The stored admin password is shown only when the received number equals myOwnNumber. For
        // any other number the box is emptied, so an earlier password is not carried over.
        if(data.gsmNumber.equals(myOwnNumber)) {
            adminPassBox.setText(adminPassword);
                Log.i("test", "Own number: " + data.gsmNumber);

        }
        else {
            adminPassBox.setText(""); // clear old password from the view
                Log.i("test", "To nie jest own number: " + data.gsmNumber);
        }

        // An existing admin gets the set-button panel and setNewPassword false, so the password
        // field is sent as it is. The input-notification boxes are filled only in this case.
        if (isAdminBox.isChecked()) {
            setNewPassword = false;
            adminEditPasswordView.setVisibility(View.GONE);
            adminSetPasswordView.setVisibility(View.VISIBLE);

            act1Box.setChecked(data.infoWhenInput1Active);
            act2Box.setChecked(data.infoWhenInput2Active);
            act3Box.setChecked(data.infoWhenInput3Active);
            deact1Box.setChecked(data.infoWhenInput1Inactive);
            deact2Box.setChecked(data.infoWhenInput2Inactive);
            deact3Box.setChecked(data.infoWhenInput3Inactive);
        }
        else {
            setNewPassword = true;
        }
    }

    @Override
    public DeviceUserData getUserDataFromView() {
        DeviceUserData data = new DeviceUserData();

        data.gsmNumbersList.clear();
        String lastUser = "";
        String toAdd = "";
        for (String num : choosenNumbers) {
            toAdd = FormatTheNumber.format(num, countryPrefix);
            data.gsmNumbersList.add(toAdd);
            lastUser = toAdd;
        }
        data.gsmNumber = lastUser;

        data.isAdmin = isAdminBox.isChecked();
        data.changeAdminPass = setNewPassword;
        data.isClipControlOutput1 = clip1Box.getCheckState();
        data.isClipControlOutput2 = clip2Box.getCheckState();
        data.isClipControlOutput3 = clip3Box.getCheckState();
        data.isClipControlOutput4 = clip4Box.getCheckState();
        data.isSmsControlOutput1 = sms1Box.getCheckState();
        data.isSmsControlOutput2 = sms2Box.getCheckState();
        data.isSmsControlOutput3 = sms3Box.getCheckState();
        data.isSmsControlOutput4 = sms4Box.getCheckState();
        data.in1StatPerm = in1Stat.getCheckState();
        data.in2StatPerm = in2Stat.getCheckState();
        data.in3StatPerm = in3Stat.getCheckState();

        //indeterminend props
        data.isClip1Indetermined = clip1Box.getIndeterminedStatus();
        data.isClip2Indetermined = clip2Box.getIndeterminedStatus();
        data.isClip3Indetermined = clip3Box.getIndeterminedStatus();
        data.isClip4Indetermined = clip4Box.getIndeterminedStatus();
        data.isSms1Indetermined = sms1Box.getIndeterminedStatus();
        data.isSms2Indetermined = sms2Box.getIndeterminedStatus();
        data.isSms3Indetermined = sms3Box.getIndeterminedStatus();
        data.isSms4Indetermined = sms4Box.getIndeterminedStatus();
        data.isIn1StatIndetermined = in1Stat.getIndeterminedStatus();
        data.isIn2StatIndetermined = in2Stat.getIndeterminedStatus();
        data.isIn3StatIndetermined = in3Stat.getIndeterminedStatus();

        // modAll is true only for operation 3, the modify-all mode.
        data.modAll = userOperationId == 3;

        // The password and input-notification fields are filled only for an admin; otherwise they
        // keep the values new DeviceUserData() gave them.
        if (isAdminBox.isChecked()) {
            if (setNewPassword) { //set new password
                try {
                    if (adminPassBox.getText() != null){
                        data.adminPassword = adminPassBox.getText().toString();
                    }
                    else {
                        data.adminPassword = "";
                    }
                }catch (Throwable th){}
            } else {
                data.adminPassword = adminPassBox.getText().toString();
            }
            data.infoWhenInput1Active = act1Box.isChecked();
            data.infoWhenInput2Active = act2Box.isChecked();
            data.infoWhenInput3Active = act3Box.isChecked();
            data.infoWhenInput1Inactive = deact1Box.isChecked();
            data.infoWhenInput2Inactive = deact2Box.isChecked();
            data.infoWhenInput3Inactive = deact3Box.isChecked();
        }

        return data;
    }

    private boolean checkAddingCondition() { //if you want to define admin you have to put admin password
        if(isAdminBox.isChecked() && adminPassBox.getText().toString().equals("")) {
            return false;
        }
        return true;
    }

    /**
     * Tests only for emptiness, so prefix "48" with number "abc" passes while an empty field
     * fails.
     */
    private boolean checkSubscriberNumberDataCorrectnes(String prefix, String num) {
        if(prefix.isEmpty() || num.isEmpty()) {
            return false;
        }

        return true;
    }

    @Override
    public void updateAutoaddView(DeviceAutoaddData data){
        if (data.isActive == true) {
            autoOnOff.setChecked(true);
            autoPin.setText(data.pin);
            autoTime.setText("" + data.timeToWait);
        }
        else {
            autoOnOff.setChecked(false);
            autoPin.setText("");
            autoTime.setText("");
        }
        autoClip1Box.setChecked(data.isClipControlOutput1);
        autoClip2Box.setChecked(data.isClipControlOutput2);
        autoClip3Box.setChecked(data.isClipControlOutput3);
        autoClip4Box.setChecked(data.isClipControlOutput4);
        autoSms1Box.setChecked(data.isSmsControlOutput1);
        autoSms2Box.setChecked(data.isSmsControlOutput2);
        autoSms3Box.setChecked(data.isSmsControlOutput3);
        autoSms4Box.setChecked(data.isSmsControlOutput4);
        autoIn1Stat.setChecked(data.in1StatPerm);
        autoIn2Stat.setChecked(data.in2StatPerm);
        autoIn3Stat.setChecked(data.in3StatPerm);
    }

    @Override
    public void showWaitNotification(int duration) {
        if (duration==0) {
            progressDialog.setMessage(getResources().getString(R.string.loading_dialog_message));
        }
        else {
            progressDialog.setMessage(getResources().getString(R.string.loading_dialog_message2));
        }

        if (progressDialog.isShowing() == false) {
            progressDialog.show();

            waitTask = new MyWaitTask();
            waitTask.execute();
        }
    }

    @Override
    public void hideWaitNotification() {
        if (progressDialog.isShowing() == true) {
            progressDialog.dismiss();
            waitTask.cancel(true);
        }
    }

    @Override
    public void updateUserPassword(String pass){
        adminPassword = pass;
        SharedPreferences settings = getActivity().getSharedPreferences("DeviceData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("adminPassword", adminPassword);
        editor.apply();
    }

    @Override
    public DeviceAutoaddData getAutoAddDataFromView(boolean clearWhenOff) {
        DeviceAutoaddData data = new DeviceAutoaddData();

        if (autoOnOff.isChecked() == true) {
            data.timeToWait = Integer.parseInt(autoTime.getText().toString());
        }
        else {
            data.timeToWait = 0;
            if (clearWhenOff) {
                allowShowBottomActionBar = false;
                autoTime.setText("");
                autoPin.setText("");
                allowShowBottomActionBar = true;
            }
        }

        data.isActive = autoOnOff.isChecked();
        data.pin = autoPin.getText().toString();
        data.isClipControlOutput1 = autoClip1Box.isChecked();
        data.isClipControlOutput2 = autoClip2Box.isChecked();
        data.isClipControlOutput3 = autoClip3Box.isChecked();
        data.isClipControlOutput4 = autoClip4Box.isChecked();
        data.isSmsControlOutput1 = autoSms1Box.isChecked();
        data.isSmsControlOutput2 = autoSms2Box.isChecked();
        data.isSmsControlOutput3 = autoSms3Box.isChecked();
        data.isSmsControlOutput4 = autoSms4Box.isChecked();
        data.in1StatPerm = autoIn1Stat.isChecked();
        data.in2StatPerm = autoIn2Stat.isChecked();
        data.in3StatPerm = autoIn3Stat.isChecked();

        return data;
    }

    @Override
    public boolean checkAutoaddDataCorrectness() {
        boolean correct = true;

        if (autoOnOff.isChecked() == true) {
            try {
                if (Integer.parseInt(autoTime.getText().toString()) <= 0 || autoPin.getText().toString().length() != 4) {
                    correct = false;
                }
            }catch (Throwable th) {
                correct = false;
            }
        }

        return correct;
    }

    void showChannel3and4Notification() {
        String message = getResources().getString(R.string.channel_3_and_4_info);
        Context c = CgsmApp.appContext;

        Toast toast = Toast.makeText(c, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onFinishConfirmRequest(boolean result) { // called when user requests to delete selected user
        if(result) {
            DeviceUserData userData = getUserDataFromView();
            if (userOperationId == 4) { //when deleting
                userData.gsmNumber = FormatTheNumber.format("+" + prefixString + numberString, countryPrefix);
            }
            usersPresenter.deleteUser(deviceNumber, adminPassword, userData.gsmNumber);
        }
    }

    @Override //it is called from presenter
    public String getDeviceName() {
        return deviceName;
    }

    public void setContactPermissions(boolean state) {
        contactsPermissionsStatus = state;
    }

    /**
     * Re-reads the password stored by updateUserPassword, with the same "admin" default as
     * onCreate.
     */
    public void reloadAdminPassword() {
        SharedPreferences settings = getActivity().getSharedPreferences("DeviceData", Context.MODE_PRIVATE);
        adminPassword = settings.getString("adminPassword", "admin");
    }

    //private class definitions
    private class MyWaitTask extends AsyncTask<Void,Void,Void> {
        @Override
        protected void onProgressUpdate(Void... values) {
            if (progressDialog.isShowing() == true) {
                progressDialog.dismiss();
                usersPresenter.clearNeedToSaveFlag();
                Context c = CgsmApp.appContext;
                Toast toast = Toast.makeText(c, getResources().getString(R.string.no_data_msg), Toast.LENGTH_SHORT);
                toast.show();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Thread.sleep(1000 * 90);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Also reached after an interrupt from cancel(true); the framework drops progress
            // published by a cancelled task.
            publishProgress();
            return null;
        }
    }

    /**
     * Shared by the auto-add boxes that have no extra rules: any state change brings up
     * Save/Cancel, subject to allowShowBottomActionBar.
     */
    private class MyListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (bottomActionBarIsShowed == false && allowShowBottomActionBar == true) {
                bottomActionBarIsShowed = true;
                userBottomNavBar.removeAllViews();
                userBottomNavBar.addView(actionBar);
            }
        }
    }

    /**
     * Hides the keyboard for the window holding the given view; addSubs calls it when switching to
     * the add panel.
     */
    public void hideSoftKeyboard(View view){
        InputMethodManager inputMethod = (InputMethodManager)getActivity().getSystemService(CgsmApp.appContext.INPUT_METHOD_SERVICE);
        inputMethod.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Resets the manual tab to its menu. Unchecking isAdminBox runs its listener when the switch
     * was on, which hides the admin panels and restores the red thumb. userOptionsShowed and
     * bottomActionBarIsShowed are left to the caller.
     */
    private void showManualSubmenu() {
        manualSubmenuView.setVisibility(View.VISIBLE);
        manualAddPanelView.setVisibility(View.GONE);
        manualNumberHeaderView.setVisibility(View.GONE);
        manualOptionsView.setVisibility(View.GONE);
        adminRoleView.setVisibility(View.VISIBLE);
        adminEditPasswordView.setVisibility(View.GONE);
        adminSetPasswordView.setVisibility(View.GONE);
        adminSettingsView.setVisibility(View.GONE);
        isAdminBox.setChecked(false);
    }

    /**
     * Add and get pass false, and modify-all passes true. Delete does not call this, so it keeps
     * the previous mode.
     */
    private void setCheckBoxes(boolean isModAll) {
        clip1Box.setTriStateProperty(isModAll);
        clip2Box.setTriStateProperty(isModAll);
        clip3Box.setTriStateProperty(isModAll);
        clip4Box.setTriStateProperty(isModAll);
        sms1Box.setTriStateProperty(isModAll);
        sms2Box.setTriStateProperty(isModAll);
        sms3Box.setTriStateProperty(isModAll);
        sms4Box.setTriStateProperty(isModAll);
        in1Stat.setTriStateProperty(isModAll);
        in2Stat.setTriStateProperty(isModAll);
        in3Stat.setTriStateProperty(isModAll);
    }


    /**
     * Removes the row's entry by position. At one or zero entries the admin role row returns,
     * since the add handlers hide it only when more than one number is chosen; the other admin
     * panels stay as they were until the switch is toggled.
     */
    @Override
    public void onDeleteButtonClick(int position) { //called from subscriber row adapter when user wants to delete the number from list
        choosenNumbers.remove(position);
        subscribersAdapter.notifyDataSetChanged();
        if (choosenNumbers.size() <= 1) {
            adminRoleView.setVisibility(View.VISIBLE);
        }
    }
}
