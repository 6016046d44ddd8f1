/*
 * Runs the device list screen. It loads the stored GSM devices through DevicesPresenter on a
 * worker thread and shows them. Otherwise it shows an empty, loading, new-device or
 * permission-explanation view, swapping one pre-inflated view at a time into listContainer.
 * Adding, editing, opening and bulk-editing devices are handed to other activities, and their
 * results come back through onActivityResult and go to the presenter by device name. On Android M
 * and later it walks a chain of runtime permission requests (SMS, then phone state, then
 * contacts), where each step's result handler starts the next. It also compares the installed
 * version with one fetched by UpdateWatcher, may offer an update dialog, and writes fresh default
 * device data to shared storage on every onCreate.
 */
package pl.calrolor.controlgsm;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.calrolor.controlgsm.data.DeviceSharedDataImpl;
import pl.calrolor.controlgsm.domain.data.ContactGsmDevice;
import pl.calrolor.controlgsm.domain.data.DeviceAutoaddData;
import pl.calrolor.controlgsm.domain.data.DeviceInputData;
import pl.calrolor.controlgsm.domain.data.DeviceOutputData;
import pl.calrolor.controlgsm.domain.data.DeviceSettingsData;
import pl.calrolor.controlgsm.domain.data.DeviceUserData;
import pl.calrolor.controlgsm.presentation.ContactGsmViewMapper;
import pl.calrolor.controlgsm.presentation.ContactGsmViewModel;
import pl.calrolor.controlgsm.presentation.DeviceAdapter;
import pl.calrolor.controlgsm.presentation.DeviceSharedData;
import pl.calrolor.controlgsm.presentation.DeviceViewInterface;
import pl.calrolor.controlgsm.presentation.DevicesPresenter;
import pl.calrolor.controlgsm.ui.AboutActivity;
import pl.calrolor.controlgsm.ui.helpers.UpdateWatcher;

/**
 * Serves as the view handed to DevicesPresenter in onCreate and as the ConfirmDialogA listener;
 * onFinishConfirmRequest handles the answer to both the delete and the update dialog, told apart
 * by confirmDelete.
 */
public class MainActivity extends AppCompatActivity implements DeviceViewInterface, ConfirmDialogA.ConfirmationResultListener {
    /**
     * These values have two roles: NEW_DEV_TAG, LIST_EDITOR_TAG and OWN_NUMBER_TAG are request
     * codes for startActivityForResult, while NEW_DEV_TAG and CANCEL_TAG are also compared with
     * the BACK_OPERATION_TYPE extra returned by AddNewDeviceActivity, so changing one value
     * changes both meanings.
     */
    static int NEW_DEV_TAG = 1;
    static int LIST_EDITOR_TAG = 2;
    static int OWN_NUMBER_TAG = 3;
    static int CANCEL_TAG = 4;

    /**
     * Found inside normalListView, so the recycler is on screen only while normalListView is the
     * child of listContainer.
     */
    private RecyclerView rvDevices;
    /**
     * Each state view is inflated once in inflateCustomViews and reused; a view can have only one
     * parent, which is why every swap calls listContainer.removeAllViews() before addView.
     */
    private View emptyListView;
    private View loadingView;
    private View normalListView;
    private View newDeviceView;
    private View permissionView;
    LinearLayout listContainer;
    private FloatingActionButton fab;
    private DrawerLayout drawerLayout;
    DevicesPresenter devicesPresenter;
    /**
     * Last list passed to showDevices, or refetched in onFinishConfirmRequest; adapter positions
     * and the indexes returned by the list editor are resolved against it.
     */
    List<ContactGsmDevice> gDevices;
    ContactGsmViewMapper gsmMaper;
    private DeviceAdapter adapter;
    /**
     * Set by the first back press and cleared two seconds later by a posted Runnable; a second
     * press while it is set exits.
     */
    private boolean doubleBackToExitPressedOnce;
    /**
     * True when SEND_SMS is granted, or on pre-M devices; onStart uses it to choose between
     * loading the list and showing the permission explanation.
     */
    private boolean permissionStatus;
    /**
     * Set to true by showConfirmDialog and to false by showUpdateDialog just before each dialog is
     * shown, so onFinishConfirmRequest knows which one answered.
     */
    private boolean confirmDelete = false;
    private boolean contactsPermissionStatus = false;
    private boolean phonePermissionStatus = false;
    /**
     * Read from the "Settings" preferences in onCreate, where "unknown" means no number is stored
     * yet.
     */
    private String ownPhoneNumber;
    private DeviceSharedData sharedData;


    /**
     * Request codes for the permission chain; onRequestPermissionsResult dispatches on them and
     * passes any other code to the superclass.
     */
    private static final int SMS_PERMISSIONS_REQUEST = 1;
    private static final int CONTACTS_PERMISSIONS_REQUEST = 2;
    private static final int PHONE_STATE_PERMISSIONS_REQUEST = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and setContentView so the layout inflated below uses
        // AppTheme.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.main_screen);
        listContainer = findViewById(R.id.mainScenForView);
        fab = findViewById(R.id.floatingActionButton);
        drawerLayout = findViewById(R.id.drawer_layout);
        devicesPresenter = new DevicesPresenter(this);
        gsmMaper = new ContactGsmViewMapper();
        // The state views are built here, before onStart can ask for any of them to be shown.
        inflateCustomViews();
        doubleBackToExitPressedOnce = false;

        // Before Android M, permissions are granted at install time, so all three flags are set
        // directly; from M on, getPermissionToSms starts the request chain, which leaves
        // permissionStatus false until SEND_SMS is granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            permissionStatus = true;
            contactsPermissionStatus = true;
            phonePermissionStatus = true;
        } else {
            getPermissionToSms();
        }
        // The update check runs here only when SMS permission is already in place; when SEND_SMS
        // is not yet granted, it is skipped for this creation.
        if (permissionStatus) {
            getAvailableAppVersion();
        }

        //listener elementów z menu bocznego
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The own-number item opens OwnPhoneNumberActivity with the current number and mode -1 as
        // a plain activity, unlike the mode 0 launch below; every selection marks the item checked
        // and closes the drawer.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                menuItem.setChecked(true);
                switch (menuItem.getItemId()) {
                    case R.id.nav_own_num: {
                        Intent intent = new Intent(MainActivity.this, OwnPhoneNumberActivity.class);
                        intent.putExtra("phoneNumber", ownPhoneNumber);
                        intent.putExtra("mode", -1);
                        startActivity(intent);
                        break;
                    }
                    case R.id.nav_about: {
                        Intent intent = new Intent(MainActivity.this, AboutActivity.class);
                        startActivity(intent);
                        break;
                    }
                    default:
                        break;
                }
                drawerLayout.closeDrawers();
                return true;
            }
        });

        //konfigurowanie tollbara
        Toolbar toolbar = findViewById(R.id.toolbarMain);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The up button shows a menu icon, and its android.R.id.home click is caught in
        // onOptionsItemSelected to open the drawer.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
        actionBar.setDisplayShowTitleEnabled(false);
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        title.setText(getResources().getString(R.string.device_list_label));

        //czytanie z ustawień własnego numeru
        SharedPreferences settings = getSharedPreferences("Settings", MODE_PRIVATE);
        ownPhoneNumber = settings.getString("phoneNumber", "unknown");
        // With no stored number, OwnPhoneNumberActivity is started in mode 0 under OWN_NUMBER_TAG
        // with "unknown" as the number.
        if (ownPhoneNumber.equals("unknown")) {
            Intent intent = new Intent(MainActivity.this, OwnPhoneNumberActivity.class);
            intent.putExtra("phoneNumber", "unknown");
            intent.putExtra("mode", 0);
            startActivityForResult(intent, OWN_NUMBER_TAG);
        }
        // Runs at the end of every onCreate, so the device data in DeviceSharedData is rewritten
        // with fresh default objects each time the activity is created.
        clearAllDeviceDataInShared();
    }

    /*
    pobieranie aktualnej wersji/najświeższej wersji app'ki
     */
    public void getAvailableAppVersion() {
        // The fetch runs in doInBackground off the main thread; publishProgress then moves the
        // comparison to onProgressUpdate on the UI thread, where the dialog can be shown.
        new AsyncTask<Void, Void, Void>() {

            String availableVersion = null;
            String currentVersion = null;
            float currentFloat = 0;
            float availableFloat = 0;

            @Override
            protected Void doInBackground(Void... params) {
                availableVersion = UpdateWatcher.Companion.getAvailableVersion();

                publishProgress();
                return null;
            }

            @Override
            protected void onProgressUpdate(Void... values) {
                super.onProgressUpdate(values);
                currentVersion = getCurrentAppVersion();
                // Example: installed "1.2" and available "1.3" give 1.2 < 1.3, so the dialog
                // opens. If the current version fails to parse, both floats stay 0 and no dialog
                // appears. If only the available one fails (a null makes Float.valueOf throw),
                // availableFloat stays 0 and no dialog appears for a non-negative current version.
                try {
                    currentFloat = Float.valueOf(currentVersion);
                    availableFloat = Float.valueOf(availableVersion);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (currentFloat < availableFloat) {
                    showUpdateDialog();
                }
                Log.i("test", "Biezaca: " + currentVersion + " Dostepna: " + availableVersion);
            }
        }.execute();

    }

    /*
    pobieranie bieżącej wersji aplikacji
     */
    String getCurrentAppVersion() {
        // Returns this package's versionName, or null when the lookup throws
        // NameNotFoundException; a null makes the parse in getAvailableAppVersion fail, so no
        // dialog is shown.
        PackageManager packageManager = this.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(
                    getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return packageInfo.versionName;
    }


    /*
    inicjalizacja różnych widoków w ciele Activity.
     */
    private void inflateCustomViews() {
        // MATCH_PARENT in both directions, so whichever state view is swapped in fills listContainer.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.app.ActionBar.LayoutParams.MATCH_PARENT, android.app.ActionBar.LayoutParams.MATCH_PARENT);

        // Inflated with a null parent, so no layout params come from a container; the params set
        // on each view supply them.
        loadingView = getLayoutInflater().inflate(R.layout.device_list_loading, null);
        loadingView.setLayoutParams(params);

        emptyListView = getLayoutInflater().inflate(R.layout.empty_device_list, null);
        emptyListView.setLayoutParams(params);

        normalListView = getLayoutInflater().inflate(R.layout.not_checked_device_list, null);
        normalListView.setLayoutParams(params);
        // The recycler is looked up once here and then reused by every showDevices call.
        rvDevices = normalListView.findViewById(R.id.mainRecyko);

        newDeviceView = getLayoutInflater().inflate(R.layout.new_device_screen, null);
        newDeviceView.setLayoutParams(params);

        permissionView = getLayoutInflater().inflate(R.layout.permissions_explanation_screen, null);
        permissionView.setLayoutParams(params);
    }

    /*
    listener elementów nawigacji w tollbarze
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (drawer) button is handled; other items fall through to the default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                drawerLayout.openDrawer(Gravity.START);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /*
    nadpisywana metoda -onStart
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, so the list is reloaded after returning
        // from the add, edit or device screens.
        if (permissionStatus) {
            devicesPresenter.showLoading();
            fab.setVisibility(View.VISIBLE);
            // requestForDevices runs on a plain thread, and updateView is posted back with
            // runOnUiThread because views may only be touched on the UI thread.
            new Thread(() -> {
                devicesPresenter.requestForDevices();
                runOnUiThread(() -> {
                    devicesPresenter.updateView();
                });
            }).start();
        } else {
            fab.setVisibility(View.INVISIBLE);
            showPermissionExplanation();
        }
    }

    /*
    akcja działania pod przyciskiem fab
     */
    public void addOnClick(View view) {
        // Opens the add screen with OPERATION_TYPE 1 (the new-device value) and the contacts flag;
        // the answer is handled under NEW_DEV_TAG in onActivityResult.
        Intent intent = new Intent(MainActivity.this, AddNewDeviceActivity.class);
        intent.putExtra("OPERATION_TYPE", 1);
        intent.putExtra("CONTACTS_PERMISSION", contactsPermissionStatus);
        startActivityForResult(intent, NEW_DEV_TAG);
    }

    public void manualRequestForPermissions(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Repeats only the SMS request; its result goes through onRequestPermissionsResult,
            // which then moves on to phone state and contacts.
            requestPermissions(new String[]{Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS,
                            Manifest.permission.RECEIVE_SMS},
                    SMS_PERMISSIONS_REQUEST);
        }
    }

    /*
    przetwarzanie informacji zwrotnych z innych okien
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String name;
        String number;
        String password;
        String oldName;
        int operationType;
        // A null result Intent is ignored for both request codes.
        if (requestCode == NEW_DEV_TAG && data != null) {
            operationType = data.getIntExtra("BACK_OPERATION_TYPE", 0);
            name = data.getExtras().getString("NAME");
            number = data.getExtras().getString("NUMBER");
            password = data.getExtras().getString("PASSWORD");
            // BACK_OPERATION_TYPE defaults to 0 when absent. CANCEL_TAG (4) does nothing and
            // NEW_DEV_TAG (1) adds. Any other value, e.g. 2 from an edit or a missing 0, edits the
            // device named by OLD_NAME.
            if (operationType != CANCEL_TAG) {
                if (operationType == NEW_DEV_TAG) {
                    devicesPresenter.addNewDevice(name, number, password);
                } else {
                    oldName = data.getExtras().getString("OLD_NAME");
                    devicesPresenter.editExistingDevice(oldName, name, number, password);
                }
            }
        }
        if (requestCode == LIST_EDITOR_TAG && data != null) {
            operationType = data.getIntExtra("BACK_OPERATION_TYPE", 0);
            if (operationType == 1) {
                // Type 1 deletes each device whose position is listed in BACK_LIST, turning each
                // position into a name through gDevices.
                List<Integer> devicesToDelete = data.getExtras().getIntegerArrayList("BACK_LIST");
                for (int index : devicesToDelete) {
                    devicesPresenter.deleteDevice(gDevices.get(index).deviceName);
                }
            }
            if (operationType == 2) {
                // Type 2 reopens AddNewDeviceActivity in edit mode for the device at BACK_INDEX;
                // the -1 default for a missing index skips it.
                int index = data.getIntExtra("BACK_INDEX", -1);
                if (index >= 0) {
                    Intent intent = new Intent(MainActivity.this, AddNewDeviceActivity.class);
                    intent.putExtra("OPERATION_TYPE", 2);
                    intent.putExtra("CONTACTS_PERMISSION", contactsPermissionStatus);
                    intent.putExtra("DEV_NAME", gDevices.get(index).deviceName);
                    intent.putExtra("DEV_NUMBER", gDevices.get(index).gsmNumber);
                    intent.putExtra("DEV_PASSWORD", gDevices.get(index).devicePassword);
                    startActivityForResult(intent, NEW_DEV_TAG);
                }
            }
        }
    }

    /*
    nadpisywana metoda onBackPressed, zamykająca aplikację tylko, gdy przyciśnięto dwa razy
     */
    @Override
    public void onBackPressed() {
        // A second press within two seconds of the first goes on to super.onBackPressed.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getResources().getString(R.string.exit_info), Toast.LENGTH_SHORT).show();
        // A Handler built without a looper argument binds to the current thread's looper, here the
        // main thread, so the flag is reset on the UI thread after 2000 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /*
    metoda w skali DeviceViewInterface - umozliwia pokazywanie listy ustrojen
     */
    @Override
    public void showDevices(List<ContactGsmDevice> gDevices) {
        // Stored so that the click callbacks below, which read MainActivity.this.gDevices, and
        // onActivityResult resolve positions against the list being shown.
        this.gDevices = gDevices;
        if (gDevices.size() == 0) {
            listContainer.removeAllViews();
            listContainer.addView(emptyListView);
        } else {
            // A new adapter with fresh callbacks is built on each call and replaces the previous
            // one on rvDevices.
            adapter = new DeviceAdapter(this.gDevices);

            adapter.setButtonInfo(new DeviceAdapter.ButtonInfo() {
                @Override
                public void embeddedButtonClick(int position, int action) {
                    // Embedded buttons by action code: 1 opens the device screen after swapping in
                    // the loading view, 2 opens AddNewDeviceActivity in edit mode, and 3 remembers
                    // the position and asks for delete confirmation.
                    if (action == 1) {
                        listContainer.removeAllViews();
                        listContainer.addView(loadingView);
                        Intent intent = new Intent(CgsmApp.appContext, DeviceMainActivity.class);
                        intent.putExtra("DEV_NAME", MainActivity.this.gDevices.get(position).deviceName);
                        intent.putExtra("DEV_NUMBER", MainActivity.this.gDevices.get(position).gsmNumber);
                        intent.putExtra("DEV_PASSWORD", MainActivity.this.gDevices.get(position).devicePassword);
                        intent.putExtra("CONTACTS_PERMISSION", contactsPermissionStatus);
                        startActivity(intent);
                    }
                    if (action == 2) {
                        Intent intent = new Intent(CgsmApp.appContext, AddNewDeviceActivity.class);
                        intent.putExtra("OPERATION_TYPE", 2);
                        intent.putExtra("CONTACTS_PERMISSION", contactsPermissionStatus);
                        intent.putExtra("DEV_NAME", MainActivity.this.gDevices.get(position).deviceName);
                        intent.putExtra("DEV_NUMBER", MainActivity.this.gDevices.get(position).gsmNumber);
                        intent.putExtra("DEV_PASSWORD", MainActivity.this.gDevices.get(position).devicePassword);
                        startActivityForResult(intent, NEW_DEV_TAG);
                    }
                    // positionToDelete must be set before the dialog opens, because
                    // onFinishConfirmRequest reads it when the user answers.
                    if (action == 3) {
                        positionToDelete = position;
                        showConfirmDialog();
                    }
                }
            });

            adapter.setOnItemClickListener(new DeviceAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Tapping a row opens the same device screen as action 1, but without the
                    // loading-view swap.
                    Intent intent = new Intent(CgsmApp.appContext, DeviceMainActivity.class);
                    intent.putExtra("DEV_NAME", MainActivity.this.gDevices.get(position).deviceName);
                    intent.putExtra("DEV_NUMBER", MainActivity.this.gDevices.get(position).gsmNumber);
                    intent.putExtra("DEV_PASSWORD", MainActivity.this.gDevices.get(position).devicePassword);
                    intent.putExtra("CONTACTS_PERMISSION", contactsPermissionStatus);
                    startActivity(intent);
                }
            });
            adapter.setOnLongClickListener(new DeviceAdapter.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view, int position) {
                    // The long-pressed row is pre-checked in the mapped models, and the whole list
                    // goes to EditListActivity. Its answer returns under LIST_EDITOR_TAG as either
                    // positions to delete or one position to edit.
                    List<ContactGsmViewModel> contactModels = gsmMaper.map(MainActivity.this.gDevices);
                    ContactGsmViewModel model = contactModels.get(position);
                    model.isChecked = true;
                    contactModels.set(position, model);
                    Intent intent = new Intent(CgsmApp.appContext, EditListActivity.class);
                    // The cast only satisfies the compiler; putExtra stores the list as
                    // Serializable, so the list object returned by gsmMaper.map must be
                    // serializable at runtime.
                    intent.putExtra("LIST", (Serializable) contactModels);
                    intent.putExtra("INDEX", position);
                    startActivityForResult(intent, LIST_EDITOR_TAG);
                    return true;
                }
            });

            // normalListView is put into the container only after the adapter and layout manager
            // are set.
            rvDevices.setAdapter(adapter);
            rvDevices.setLayoutManager(new LinearLayoutManager(this));
            listContainer.removeAllViews();
            listContainer.addView(normalListView);
        }
    }

    /*
    kolejne metody implementowane z interfejsu DeviceViewInterface
     */
    @Override
    public void showErrorMessage() {
        // Errors fall back to the empty-list view plus a long toast.
        String text = getResources().getString(R.string.error_message);
        listContainer.removeAllViews();
        listContainer.addView(emptyListView);
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoadingIndicator() {
        listContainer.removeAllViews();
        listContainer.addView(loadingView);
    }

    @Override
    public void showNewDevice() {
        listContainer.removeAllViews();
        listContainer.addView(newDeviceView);
    }

    @Override
    public void showNewDeviceError() {
        String text = getResources().getString(R.string.new_device_error_message);
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showDeleteDeviceError() {
        String text = getResources().getString(R.string.delete_device_error_message);
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(int type) {
        // Type 0 means added, 1 deleted and 2 saved; any other type leaves the message empty and
        // still shows a toast.
        String message = "";
        switch (type) {
            case 0:
                message = getResources().getString(R.string.device_added_message);
                break;
            case 1:
                message = getResources().getString(R.string.device_deleted_message);
                break;
            case 2:
                message = getResources().getString(R.string.device_saved_message);
                break;
            default:
                break;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPermissionExplanation() {
        listContainer.removeAllViews();
        listContainer.addView(permissionView);
    }

    @Override
    public void reloadDeviceList() {
        // Same load pattern as onStart: loading state first, fetch on a worker thread, view update
        // on the UI thread.
        devicesPresenter.showLoading();
        new Thread(() -> {
            devicesPresenter.requestForDevices();
            runOnUiThread(() -> {
                devicesPresenter.updateView();
            });
        }).start();
    }

    /*
    metody do przyznawania wymaganych uprawnien przez aplikacje klienta
     */
    public void getPermissionToSms() {
        // Each step in the chain either requests its permission and leaves the next step to
        // onRequestPermissionsResult, or, if already granted, sets its flag and calls the next
        // step directly; with all three granted, one call walks SMS, phone state and contacts at
        // once.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            permissionStatus = false;
            // This returns true after an earlier denial without "don't ask again", and then the
            // explanation view is shown before the system dialog.
            if (shouldShowRequestPermissionRationale(Manifest.permission.SEND_SMS)) {
                showPermissionExplanation();
            }
            // Only SEND_SMS is checked above, but all three SMS permissions are requested
            // together.
            requestPermissions(new String[]{Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS,
                            Manifest.permission.RECEIVE_SMS},
                    SMS_PERMISSIONS_REQUEST);
        } else {
            permissionStatus = true;
            getPermissionToPhoneState();
        }
    }

    public void getPermissionToPhoneState() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            phonePermissionStatus = false;
            // The result for this request continues the chain with contacts in
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                    PHONE_STATE_PERMISSIONS_REQUEST);
        } else {
            phonePermissionStatus = true;
            getPermissionToContacts();
        }
    }

    public void getPermissionToContacts() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            contactsPermissionStatus = false;
            // Contacts is the last link: its result ends the chain and only sets
            // contactsPermissionStatus, which is passed to the add, edit and device screens.
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},
                    CONTACTS_PERMISSIONS_REQUEST);
        } else {
            contactsPermissionStatus = true;
        }
    }

    /*
    metoda do przetwarzania wyniku zapytania o uprawnienia
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // For SMS, three results are expected but only send and
        // read must be granted. The list is loaded here because onStart has already run while
        // permissionStatus was false.
        if (requestCode == SMS_PERMISSIONS_REQUEST) {
            // grantResults follows the order of the array passed to requestPermissions, so index 0
            // is SEND_SMS and index 1 is READ_SMS; index 2 (RECEIVE_SMS) is not checked.
            if (grantResults.length == 3 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getResources().getString(R.string.permissions_granted), Toast.LENGTH_SHORT).show();
                devicesPresenter.showLoading();
                fab.setVisibility(View.VISIBLE);
                new Thread(() -> {
                    devicesPresenter.requestForDevices();
                    runOnUiThread(() -> {
                        devicesPresenter.updateView();
                    });
                }).start();

                // Set here so that later onStart calls load the list instead of showing the
                // explanation.
                permissionStatus = true;
            } else {
                // The rationale check is true after a plain denial and false after "don't ask
                // again", and it picks which denial toast is shown.
                if (shouldShowRequestPermissionRationale(Manifest.permission.SEND_SMS)) {
                    Toast.makeText(this, getResources().getString(R.string.permissions_denied_single), Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(this, getResources().getString(R.string.permissions_denied_never), Toast.LENGTH_LONG).show();
                }

            }
            // The chain moves on to phone state whether SMS was granted or not.
            getPermissionToPhoneState();
        } else if (requestCode == PHONE_STATE_PERMISSIONS_REQUEST) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getResources().getString(R.string.phone_permission_granted), Toast.LENGTH_SHORT).show();
                phonePermissionStatus = true;
            } else {
                // Both branches show the same toast; phonePermissionStatus stays false, as set in
                // getPermissionToPhoneState before the request.
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                    Toast.makeText(this, getResources().getString(R.string.phone_permission_denied), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.phone_permission_denied), Toast.LENGTH_LONG).show();
                }
            }
            // Contacts is requested next whatever the phone-state answer was.
            getPermissionToContacts();
        } else if (requestCode == CONTACTS_PERMISSIONS_REQUEST) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getResources().getString(R.string.contact_permission_granted), Toast.LENGTH_SHORT).show();
                contactsPermissionStatus = true;
            } else {
                // As with phone state, both branches show one toast, and contactsPermissionStatus
                // keeps the false set before the request.
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                    Toast.makeText(this, getResources().getString(R.string.contact_permission_denied), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.contact_permission_denied), Toast.LENGTH_LONG).show();
                }

            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void showConfirmDialog() {
        FragmentManager fm = getSupportFragmentManager();
        // Both dialogs use the same ConfirmDialogA type and fragment tag, so only confirmDelete
        // tells their answers apart.
        ConfirmDialogA confirmDialog = ConfirmDialogA.newInstance(getResources().getString(R.string.delete_device_header), getResources().getString(R.string.delete_device_msg), getResources().getString(R.string.delete_label));
        confirmDelete = true;
        confirmDialog.show(fm, "fragment_confirmation");
    }

    private void showUpdateDialog() {
        FragmentManager fm = getSupportFragmentManager();
        ConfirmDialogA confirmDialog = ConfirmDialogA.newInstance(getResources().getString(R.string.update_header), getResources().getString(R.string.update_info_label), getResources().getString(R.string.download_button));
        confirmDelete = false;
        confirmDialog.show(fm, "fragment_confirmation");
    }

    @Override
    public void onFinishConfirmRequest(boolean confirmed) {

        // Declining either dialog does nothing.
        if (confirmDelete) {
            if (confirmed) {
                // gDevices is refetched from the presenter before use, and a null result deletes
                // nothing; otherwise the device at positionToDelete is deleted by its name.
                gDevices = devicesPresenter.getDevices();
                if (gDevices != null) {
                    devicesPresenter.deleteDevice(gDevices.get(positionToDelete).deviceName);
                }

            }
        } else {
            if (confirmed) {
                // Confirming the update dialog opens the download page with ACTION_VIEW, so the
                // system picks an app to handle the URL.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.device-vendor.example/app"));
                startActivity(intent);
            }
        }

    }

    /**
     * Builds default settings, three inputs, four outputs, autoadd and user data objects, and
     * writes them through saveDeviceData and saveUserData of a new DeviceSharedDataImpl, which is
     * also kept in sharedData.
     */
    void clearAllDeviceDataInShared() {
        DeviceSettingsData settings;
        List<DeviceInputData> inputs;
        List<DeviceOutputData> outputs;
        DeviceAutoaddData autoadd;
        DeviceUserData userData;
        sharedData = new DeviceSharedDataImpl();

        inputs = new ArrayList<>();
        // One DeviceInputData instance fills all three slots, so the list holds three references
        // to the same object; likewise one DeviceOutputData fills the four output slots.
        DeviceInputData inputData = new DeviceInputData();
        inputs.add(inputData);
        inputs.add(inputData);
        inputs.add(inputData);

        outputs = new ArrayList<>();
        DeviceOutputData outputData = new DeviceOutputData();
        outputs.add(outputData);
        outputs.add(outputData);
        outputs.add(outputData);
        outputs.add(outputData);

        autoadd = new DeviceAutoaddData();
        userData = new DeviceUserData();
        settings = new DeviceSettingsData();

        sharedData.saveDeviceData(settings, 7, inputs, outputs, autoadd);
        sharedData.saveUserData(userData);
    }

    /**
     * Position of the row whose delete button was pressed, set in the action 3 callback and read
     * in onFinishConfirmRequest; it holds its default 0 until the first delete request.
     */
    int positionToDelete;
}
