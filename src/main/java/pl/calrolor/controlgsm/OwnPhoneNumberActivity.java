/*
 * Lets the user enter their own phone number as a calling-code field plus a local-number field,
 * and stores the joined "+code+number" in the "Settings" preferences under "phoneNumber". The
 * default calling code comes from the device locale's country through CountryToPhonePrefix, and an
 * incoming "phoneNumber" extra is split between the two fields. The "mode" extra decides the exit
 * path: in mode 0 saving returns RESULT_OK and finishes while cancelling is refused, and in any
 * other mode saving starts MainActivity and cancelling finishes. A navigation drawer opened from
 * the toolbar leads to the device list or the about screen.
 */
package pl.calrolor.controlgsm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.navigation.NavigationView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import pl.calrolor.controlgsm.presentation.CountryToPhonePrefix;
import pl.calrolor.controlgsm.ui.AboutActivity;

public class OwnPhoneNumberActivity extends AppCompatActivity {

    EditText ownPhonePrefix;
    EditText phoneNumber;
    /**
     * Expected to start with "+", because the code strips one leading character for display and
     * uses its full length to cut it from a number.
     */
    String countryPrefix;
    Intent backToMain;
    /**
     * Read from the "mode" extra, with -1 when absent; only the value 0 is treated differently.
     */
    int launchMode = -1;

    CountryToPhonePrefix ctp;
    private DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.own_number_screen);
        String country = getResources().getConfiguration().locale.getCountry();
        ctp = new CountryToPhonePrefix();
        countryPrefix = ctp.prefixFor(country);
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                                                             @Override
                                                             public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                                                                 menuItem.setChecked(true);
                                                                 Intent intent;

                                                                 switch (menuItem.getItemId()) {
                                                                     case R.id.nav_dev_list:
                                                                         intent = new Intent(OwnPhoneNumberActivity.this, MainActivity.class);
                                                                         // NEW_TASK with CLEAR_TASK empties the back stack,
                                                                         // so the device list becomes the only screen left.
                                                                         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                         startActivity(intent);
                                                                         break;
                                                                     case R.id.nav_about:
                                                                         intent = new Intent(OwnPhoneNumberActivity.this, AboutActivity.class);
                                                                         startActivity(intent);
                                                                         break;
                                                                     default:
                                                                         break;
                                                                 }
                                                                 drawerLayout.closeDrawers();
                                                                 return true;
                                                             }
                                                         }

        );
        Toolbar toolbar = findViewById(R.id.toolbarMain);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The up button shows a menu icon and opens the drawer in onOptionsItemSelected instead of
        // navigating back.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
        actionBar.setDisplayShowTitleEnabled(false);
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        title.setText(getResources().getString(R.string.own_number_title));

        Intent externalIntent = getIntent();
        String number = externalIntent.getStringExtra("phoneNumber");
        launchMode = externalIntent.getIntExtra("mode",-1);
        phoneNumber = findViewById(R.id.ownNumBox);
        ownPhonePrefix = findViewById(R.id.ownPhonePrefixBox);
        // "unknown" means no number is stored yet, so both fields stay empty for the user to fill
        // in.
        if (!number.equals("unknown")) {
            // With countryPrefix "+48" and number "+48123456789", the prefix field gets "48" and
            // the number field "123456789".
            if (number.contains(countryPrefix)) {
                ownPhonePrefix.setText(countryPrefix.substring(1));
                phoneNumber.setText(number.substring(countryPrefix.length()));
            } else {
                // A number without "+" gets the local prefix; a "+" number with another calling
                // code is split into that code and the rest, so saving it unchanged keeps it.
                String code = number.startsWith("+") ? ctp.codeOf(number) : countryPrefix;
                ownPhonePrefix.setText(code.substring(1));
                phoneNumber.setText(number.substring(number.startsWith("+") ? code.length() : 0));
            }
        }

    }

    public void saveNumberOnClick(View view) {
        // Both fields must be non-empty; otherwise nothing is saved and a warning toast is shown.
        if (!ownPhonePrefix.getText().toString().equals("") && !phoneNumber.getText().toString().equals(""))
        {
            SharedPreferences settings = getSharedPreferences("Settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // The "+" is added back here, so the fields "48" and "123456789" are stored as
            // "+48123456789".
            editor.putString("phoneNumber", "+" + ownPhonePrefix.getText().toString() + phoneNumber.getText().toString());
            editor.apply();
                // Mode 0 returns RESULT_OK to the caller and closes; other modes open MainActivity
                // on top of this screen without finishing it.
                if (launchMode == 0) {
                    backToMain = new Intent(OwnPhoneNumberActivity.this, MainActivity.class);
                    setResult(RESULT_OK, backToMain);
                    finish();
                } else {
                    backToMain = new Intent(OwnPhoneNumberActivity.this, MainActivity.class);
                    startActivity(backToMain);
                }
        } else
        {
            Toast.makeText(OwnPhoneNumberActivity.this, getResources().getString(R.string.empty_number_warning), Toast.LENGTH_SHORT).show();
        }
    }

    public void cancelEditNumber(View view) {

        // Outside mode 0 cancelling just finishes with RESULT_OK; in mode 0 the user cannot leave
        // without saving and only gets an info toast.
        if(launchMode!=0) {
            backToMain = new Intent(OwnPhoneNumberActivity.this, MainActivity.class);
            setResult(RESULT_OK, backToMain);
            finish();
        }else {
            Toast.makeText(OwnPhoneNumberActivity.this, getResources().getString(R.string.own_info), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                drawerLayout.openDrawer(GravityCompat.START);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
