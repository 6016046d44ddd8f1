package pl.calrolor.controlgsm;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Telephony;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import pl.calrolor.controlgsm.data.utils.SmsBroadcastReceiver;
import pl.calrolor.controlgsm.presentation.DevFragmentPagerAdapter;
import pl.calrolor.controlgsm.presentation.DeviceServiceViewInterface;
import pl.calrolor.controlgsm.presentation.DeviceSettingsPresenter;

/**
 * Device screen of the older version, started from MainActivity's list with DEV_NAME, DEV_NUMBER,
 * DEV_PASSWORD and CONTACTS_PERMISSION. It writes them into the "DeviceData" preferences that every
 * tab reads, shows the Inputs, Outputs, Users and Settings tabs (DevFragmentPagerAdapter) and reads
 * the whole device on entry through DeviceSettingsPresenter (get, getnames, getauto, status). Each
 * SMS from the device's number goes to that read while it runs, afterwards to the shown tab.
 */
public class DeviceMainActivity extends AppCompatActivity implements DeviceServiceViewInterface,
        SettingsPageFragment.SilentModeInfoListener, SmsBroadcastReceiver.SmsListener {

    /**
     * The tabs' own wait dialogs give up after 90 s as well.
     */
    private static final long WAIT_TIMEOUT_MS = 90000L;

    String deviceName, deviceNumber, devicePassword;
    ViewPager viewPager;
    DevFragmentPagerAdapter pagerAdapter;
    TextView silentModeInfo;
    WaitDialog progressDialog;
    DeviceSettingsPresenter deviceSettingsPresenter;
    SmsBroadcastReceiver smsBroadcastReceiver;
    final Handler waitTimeout = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        // Written before super.onCreate: the tabs read "DeviceData" in their onCreate, and tabs
        // restored after a rotation are created inside super.onCreate.
        Intent intent = getIntent();
        deviceName = intent.getStringExtra("DEV_NAME");
        deviceNumber = intent.getStringExtra("DEV_NUMBER");
        devicePassword = intent.getStringExtra("DEV_PASSWORD");
        SharedPreferences.Editor editor = getSharedPreferences("DeviceData", MODE_PRIVATE).edit();
        editor.putString("deviceNum", deviceNumber);
        editor.putString("deviceName", deviceName);
        editor.putString("adminPassword", devicePassword);
        editor.putBoolean("contactsPermission", intent.getBooleanExtra("CONTACTS_PERMISSION", false));
        editor.apply();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_main);

        Toolbar toolbar = findViewById(R.id.deviceToolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.deviceTitle)).setText(deviceName);
        silentModeInfo = findViewById(R.id.silentModeInfo);

        viewPager = findViewById(R.id.devicePager);
        pagerAdapter = new DevFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        ((TabLayout) findViewById(R.id.deviceTabs)).setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Another tab may have changed the stored admin password meanwhile.
                Fragment page = pagerAdapter.getRegisteredFragment(position);
                if (page instanceof UsersPageFragment) ((UsersPageFragment) page).reloadAdminPassword();
                if (page instanceof SettingsPageFragment) ((SettingsPageFragment) page).reloadAdminPassword();
            }
        });

        progressDialog = new WaitDialog(this);
        progressDialog.setTitle(getResources().getString(R.string.loading_dialog_title));
        progressDialog.setMessage(getResources().getString(R.string.loading_dialog_message));
        progressDialog.setCancelable(false);

        smsBroadcastReceiver = new SmsBroadcastReceiver(deviceNumber, this);
        ContextCompat.registerReceiver(this, smsBroadcastReceiver,
                new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION), ContextCompat.RECEIVER_EXPORTED);

        deviceSettingsPresenter = new DeviceSettingsPresenter(this);
        deviceSettingsPresenter.getDeviceSettings(deviceNumber, devicePassword, "");
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(smsBroadcastReceiver);
        waitTimeout.removeCallbacksAndMessages(null);
        if (progressDialog.isShowing()) progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * While the entry read runs every reply belongs to it; afterwards to the tab on screen.
     */
    @Override
    public void onSmsReceived(String text) {
        if (!deviceSettingsPresenter.dataIsAvailable) {
            deviceSettingsPresenter.parseIncommingData(text);
            if (deviceSettingsPresenter.dataIsAvailable) notifyFragmentDataIsAvailable();
            return;
        }
        Fragment page = pagerAdapter.getRegisteredFragment(viewPager.getCurrentItem());
        if (page instanceof InputsPageFragment) ((InputsPageFragment) page).getDeviceDataFromActivityAndUpdateView(text);
        if (page instanceof OutputsPageFragment) ((OutputsPageFragment) page).getDeviceDataFromActivityAndUpdateView(text);
        if (page instanceof UsersPageFragment) ((UsersPageFragment) page).getDeviceDataFromActivityAndUpdateView(text);
        if (page instanceof SettingsPageFragment) ((SettingsPageFragment) page).getSettingsDataFromActivityAndUpdateView(text);
    }

    /**
     * The refresh button: the shown tab reads its part from the device.
     */
    public void refreshOnClick(View view) {
        Fragment page = pagerAdapter.getRegisteredFragment(viewPager.getCurrentItem());
        if (page instanceof InputsPageFragment) ((InputsPageFragment) page).getInputsDataFromDeviceAndUpdateView();
        if (page instanceof OutputsPageFragment) ((OutputsPageFragment) page).getOutputsDataFromDeviceAndUpdateView();
        if (page instanceof UsersPageFragment) {
            UsersPageFragment users = (UsersPageFragment) page;
            // The manual tab reads the last chosen user, which needs a number chosen first.
            if (users.currentTab == 1 || users.prefixString != null) users.getAutoaddDataFromDeviceAndUpdateView();
            else users.showWarning(4);
        }
        if (page instanceof SettingsPageFragment) ((SettingsPageFragment) page).getSettingsDataFromDeviceAndUpdateView();
    }

    /**
     * The entry read has stored everything: the live tabs show it.
     */
    @Override
    public void notifyFragmentDataIsAvailable() {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Fragment page = pagerAdapter.getRegisteredFragment(i);
            if (page instanceof InputsPageFragment) ((InputsPageFragment) page).getInputsDataFromSharedAndUpdateView();
            if (page instanceof OutputsPageFragment) ((OutputsPageFragment) page).getOutputsDataFromSharedAndUpdateView();
            if (page instanceof UsersPageFragment) ((UsersPageFragment) page).getSettingsFromShared();
            if (page instanceof SettingsPageFragment) ((SettingsPageFragment) page).getSettingsDataFromSharedAndUpdateView();
        }
        // No status was read (no admins on the device, or it does not notify users).
        if (deviceSettingsPresenter.getCancelStatusInfo()) {
            deviceSettingsPresenter.resetCancelStatus();
            Toast.makeText(CgsmApp.appContext, getResources().getString(R.string.user_notify_warning), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showWaitNotification() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
            waitTimeout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        deviceSettingsPresenter.resetConfigState();
                        Toast.makeText(CgsmApp.appContext, getResources().getString(R.string.no_data_msg), Toast.LENGTH_SHORT).show();
                    }
                }
            }, WAIT_TIMEOUT_MS);
        }
    }

    @Override
    public void hideWaitNotification() {
        waitTimeout.removeCallbacksAndMessages(null);
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    public void showSilentModeInfo(boolean isOn) {
        silentModeInfo.setVisibility(isOn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSilentModeInfo(boolean isSilent) {
        showSilentModeInfo(isSilent);
    }

    /**
     * Message 0: a request could not be sent.
     */
    @Override
    public void showMessage(int message, String details) {
        if (message == 0)
            Toast.makeText(CgsmApp.appContext, getResources().getString(R.string.sms_send_error_notification), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUnableToGetDataFromDeviceMessage() {
        Toast.makeText(CgsmApp.appContext, getResources().getString(R.string.tab_unable_to_get_data), Toast.LENGTH_LONG).show();
    }
}
