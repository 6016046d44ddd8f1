/*
 * Shows a form for a device's name, phone prefix, local number and password, used both to add a
 * device and, when the OPERATION_TYPE extra is 2, to edit one whose current values arrive as
 * intent extras. onCreate finds the views, sets up the optional contact picker, the navigation
 * drawer and the toolbar, and in edit mode fills the form by splitting the stored number into
 * prefix and local part. The two button handlers report back through the one backToMain intent as
 * the activity result, so both depend on onCreate having created it. addDeviceAction sends the
 * joined number and the operation type, and cancel2OnClick sends CANCEL_TAG.
 */
package pl.calrolor.controlgsm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import androidx.fragment.app.FragmentManager;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

import pl.calrolor.controlgsm.presentation.CountryToPhonePrefix;
import pl.calrolor.controlgsm.presentation.FormatTheNumber;
import pl.calrolor.controlgsm.ui.AboutActivity;

public class AddNewDeviceActivity extends AppCompatActivity {

    EditText cNameBox, cNumberBox, cPrefixBox;
    TextInputEditText cPasswordBox;
    Button mainButton, cancelButton;
    /**
     * Read from the OPERATION_TYPE extra with 0 as the default; 2 selects edit mode, and the value
     * is echoed back as BACK_OPERATION_TYPE on save.
     */
    int operationType;
    /**
     * Result intent created in onCreate; in edit mode it already carries OLD_NAME, the device name
     * as it was before editing, when the user saves.
     */
    Intent backToMain;
    String ownPhoneNumber;

    private DrawerLayout drawerLayout;

    /**
     * Derived from the locale's country code; the code drops its first character when filling the
     * prefix box and cuts its full length off the number, so it is treated as '+' followed by the
     * calling code.
     */
    String countryPrefix;
    LinearLayout contactButtonContener;
    /**
     * Comes only from the CONTACTS_PERMISSION extra; this activity does not check the permission
     * itself.
     */
    boolean contactPermissionGranted;
    View contactButtonView;
    ImageButton showContactsButton;
    ChooseContactDialog contactDialog;
    CountryToPhonePrefix ctp;

    /**
     * Sent as BACK_OPERATION_TYPE on cancel, a value that differs from both the 0 and the 2
     * operation types handled here.
     */
    static int CANCEL_TAG = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        setTheme(R.style.AppTheme);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_device_screen);

        // The contact button view is inflated with a null root, so it gets no layout params from
        // its XML; these MATCH_PARENT params are set on it by hand.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        String countryCode;
        Locale locale = getResources().getConfiguration().locale;
        countryCode = locale.getCountry();

        ctp = new CountryToPhonePrefix();
        countryPrefix = ctp.prefixFor(countryCode);

        cNameBox = findViewById(R.id.devNameBox);
        cNumberBox = findViewById(R.id.devGsmBox);
        cPasswordBox = findViewById(R.id.devPassBox);
        mainButton = findViewById(R.id.addNewButton);
        cancelButton = findViewById(R.id.cancelButton2);
        cPrefixBox = findViewById(R.id.cgsmDevicePrefixBox);

        contactButtonContener = findViewById(R.id.contact_button_contener);
        LayoutInflater inflater = getLayoutInflater();
        contactButtonView = inflater.inflate(R.layout.contact_button_view, null);
        contactButtonView.setLayoutParams(layoutParams);

        //--chooseNumberFromContacts-------------------------------------------------
        contactDialog = new ChooseContactDialog();
        // Registered before the dialog can be shown, because the dialog calls this callback
        // directly when a contact is clicked.
        contactDialog.setChooseContactResult(new ChooseContactDialog.ChooseContactResult() {
            @Override
            public void finish(String phoneNumber) {
                // Splits the picked number into the prefix box and the local part. For example, if
                // countryPrefix is "+48" and the formatted number is "+48123456789", the prefix
                // box gets "48" and the number box gets "123456789". A number with any other "+"
                // prefix is split into its own calling code and the rest. A number without "+"
                // leaves the prefix box as it was.
                String formattedNumber = FormatTheNumber.format(phoneNumber, countryPrefix);
                if (formattedNumber.contains(countryPrefix)) {
                    cPrefixBox.setText(countryPrefix.substring(1));
                    cNumberBox.setText(formattedNumber.substring(countryPrefix.length()));
                } else if (formattedNumber.startsWith("+")) {
                    String code = ctp.codeOf(formattedNumber);
                    cPrefixBox.setText(code.substring(1));
                    cNumberBox.setText(formattedNumber.substring(code.length()));
                } else cNumberBox.setText(formattedNumber);
            }
        });

        // The button lives inside the separately inflated contact view, so it is looked up there
        // rather than in the activity layout.
        showContactsButton = contactButtonView.findViewById(R.id.contact_button);
        showContactsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getSupportFragmentManager();
                contactDialog.show(fm, "contact_list");
            }
        });

        drawerLayout = findViewById(R.id.drawer_layout);

        // The user's own number comes from the private Settings preferences, with "unknown" when
        // none was stored, and is only passed on to OwnPhoneNumberActivity from the drawer.
        SharedPreferences sharedPref = getSharedPreferences("Settings", MODE_PRIVATE);
        ownPhoneNumber = sharedPref.getString("phoneNumber", "unknown");

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        menuItem.setChecked(true);
                        Intent myIntent;
                        switch (menuItem.getItemId()) {
                            case R.id.nav_about:
                                myIntent = new Intent(AddNewDeviceActivity.this, AboutActivity.class);
                                startActivity(myIntent);
                                break;
                            case R.id.nav_dev_list:
                                myIntent = new Intent(AddNewDeviceActivity.this, MainActivity.class);
                                // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task and
                                // discards this form, and no result has been set here on that
                                // path.
                                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(myIntent);
                                break;
                            case R.id.nav_own_num:
                                myIntent = new Intent(AddNewDeviceActivity.this, OwnPhoneNumberActivity.class);
                                myIntent.putExtra("phoneNumber", ownPhoneNumber);
                                myIntent.putExtra("mode", -1);
                                startActivity(myIntent);
                                break;
                        }

                        //close navigation drawer
                        drawerLayout.closeDrawers();
                        // Returning true marks the tapped item as handled for every menu id,
                        // including ids not matched by the switch.
                        return true;
                    }
                });

        Toolbar toolbar = findViewById(R.id.toolbarMain);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // The up button shows the menu icon instead of a back arrow; its press arrives in
        // onOptionsItemSelected as android.R.id.home and opens the drawer.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
        actionBar.setDisplayShowTitleEnabled(false);

        TextView cTextPole = toolbar.findViewById(R.id.toolbar_title);

        backToMain = new Intent(this, MainActivity.class);
        Intent intent = getIntent();
        operationType = intent.getIntExtra("OPERATION_TYPE", 0);
        contactPermissionGranted = intent.getBooleanExtra("CONTACTS_PERMISSION", false);
        // Both branches clear the container first, so the contact button is shown at most once and
        // is absent when the permission flag is false.
        if (contactPermissionGranted) {
            contactButtonContener.removeAllViews();
            contactButtonContener.addView(contactButtonView);
        }else {
            contactButtonContener.removeAllViews();
        }

        // 2: editing an existing device
        if (operationType == 2) {
            String name = intent.getStringExtra("DEV_NAME");
            String number = intent.getStringExtra("DEV_NUMBER");
            String password = intent.getStringExtra("DEV_PASSWORD");
            backToMain.putExtra("OLD_NAME", name);


            mainButton.setText(getResources().getText(R.string.save_changes_button));
            cNameBox.setText(name);
            cPasswordBox.setText(password);
            // Repeats the split used for a picked contact, but on the stored number as given,
            // without FormatTheNumber. A stored "600100200" with no '+' goes whole into the number
            // box, and the prefix box keeps whatever the layout gave it.
            if (number.contains(countryPrefix)) {
                cPrefixBox.setText(countryPrefix.substring(1));
                cNumberBox.setText(number.substring(countryPrefix.length()));
            } else if (number.substring(0, 1).equals("+")) {
                String code = ctp.codeOf(number);
                cPrefixBox.setText(code.substring(1));
                cNumberBox.setText(number.substring(code.length()));
            } else cNumberBox.setText(number);

            // The toolbar title and the main button text are the only visible differences between
            // edit and add mode.
            cTextPole.setText(R.string.edit_device_label);
        } else {
            mainButton.setText(getResources().getText(R.string.add_new_device_button));
            cTextPole.setText(R.string.add_new_device_label);
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // opening the navigation drawer
        if (id == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requires all four boxes to be non-empty, then joins '+', the prefix and the local number,
     * e.g. prefix "48" and number "123456789" give "+48123456789". On success it returns RESULT_OK
     * with the extras and finishes; on failure it only shows a toast and the form stays open.
     */
    public void addDeviceAction(View view) {
        String cName = cNameBox.getText().toString();
        String cPrefix = cPrefixBox.getText().toString();
        String cNumber = cNumberBox.getText().toString();
        String cPass = cPasswordBox.getText().toString();

        Resources myRes = this.getResources();
        String emptyFields = myRes.getString(R.string.empty_records_message);

        // Only emptiness is checked, so a field holding just spaces passes.
        if (cName.isEmpty() || cPrefix.isEmpty() || cNumber.isEmpty() || cPass.isEmpty()) {
            Toast.makeText(this, emptyFields, Toast.LENGTH_LONG).show();
        } else {
            cNumber = "+" + cPrefixBox.getText().toString() + cNumberBox.getText().toString();
            backToMain.putExtra("BACK_OPERATION_TYPE", operationType);
            backToMain.putExtra("NAME", cName);
            backToMain.putExtra("NUMBER", cNumber);
            backToMain.putExtra("PASSWORD", cPass);
            setResult(RESULT_OK, backToMain);
            finish();

        }
    }


    public void cancel2OnClick(View view) {
        backToMain.putExtra("BACK_OPERATION_TYPE", CANCEL_TAG);
        // Cancel also returns RESULT_OK, so the caller has to tell cancel from save by
        // BACK_OPERATION_TYPE rather than by the result code.
        setResult(RESULT_OK, backToMain);
        finish();
    }
}
