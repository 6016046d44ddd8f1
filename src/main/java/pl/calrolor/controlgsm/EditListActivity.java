/*
 * Lets the user check devices in a list passed in through the launching intent, then returns one
 * of three outcomes to the caller as a result: delete the checked positions, edit the single
 * checked position, or cancel. The adapter reports how many rows are checked through updateView,
 * which stores the count and shows or hides the edit and delete buttons. The click handlers then
 * rely on that stored count. Deletion first goes through a confirmation dialog, whose answer
 * arrives in onFinishConfirmRequest. A navigation drawer, opened from the toolbar's home button,
 * links to other screens.
 */
package pl.calrolor.controlgsm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import com.google.android.material.navigation.NavigationView;
import androidx.fragment.app.FragmentManager;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Serializable;
import java.util.ArrayList;

import pl.calrolor.controlgsm.presentation.ContactGsmViewModel;
import pl.calrolor.controlgsm.presentation.DeviceListAdapter;
import pl.calrolor.controlgsm.presentation.DeviceListInterface;
import pl.calrolor.controlgsm.ui.AboutActivity;

public class EditListActivity extends AppCompatActivity implements DeviceListInterface,
        ConfirmDialogA.ConfirmationResultListener {

    ListView listOfDevice;
    DeviceListAdapter devsAdapter;
    Button editBt,cancelBt,delBt;
    Intent backToMain;
    ColorStateList colorState;
    /**
     * Number of checked rows as last reported by the adapter. It is set to 1 in onCreate, so
     * before the first report both click handlers pass their count checks.
     */
    int numOfCheck;


    /**
     * Positions in this list are the indexes sent back to the caller, and each item's isChecked
     * flag is read only when edit or delete is confirmed.
     */
    ArrayList<ContactGsmViewModel> editedDevs;
    String ownPhoneNumber;

    private DrawerLayout drawerLayout;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        /* Przypnij styl globalny */
        setTheme(R.style.AppTheme);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_list_edition);

        delBt = findViewById(R.id.deleteButton);
        editBt = findViewById(R.id.editButton);
        cancelBt = findViewById(R.id.cancelButton);

        Intent receivedIntent = getIntent();

        // Unchecked cast, so the caller must put an ArrayList of ContactGsmViewModel under "LIST".
        editedDevs = (ArrayList<ContactGsmViewModel>) receivedIntent.getSerializableExtra("LIST");

        // The "INDEX" extra must be present as an Integer; a missing value unboxes from null and
        // throws.
        int indexOfselected = (int) receivedIntent.getExtras().get("INDEX");


        // Passing updateView as the callback lets every change in the adapter's check count drive
        // the button state.
        devsAdapter = new DeviceListAdapter(this,editedDevs,this::updateView);
        listOfDevice = findViewById(R.id.deviceList);
        listOfDevice.setAdapter(devsAdapter);

        numOfCheck = 1;

        // One intent is reused as the result for all outcomes, and each outcome sets
        // BACK_OPERATION_TYPE before finishing.
        backToMain = new Intent(this,MainActivity.class);

        /*setup menu elements */
        drawerLayout = findViewById(R.id.drawer_layout);
        SharedPreferences sharedPrefSettings =
                getSharedPreferences("Settings", MODE_PRIVATE);
        // Falls back to "unknown" when no number was saved; the value is forwarded to
        // OwnPhoneNumberActivity from the drawer.
        ownPhoneNumber = sharedPrefSettings.getString("phoneNumber","unknown");


        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        menuItem.setChecked(true);
                        Intent intentToOpen;

                        switch(menuItem.getItemId()){
                            case R.id.nav_about:
                                intentToOpen = new Intent(EditListActivity.this, AboutActivity.class);
                                startActivity(intentToOpen);

                                break;
                            case R.id.nav_dev_list:
                                intentToOpen = new Intent(EditListActivity.this, MainActivity.class);
                                // Clearing the task starts MainActivity fresh instead of returning
                                // a result to it.
                                intentToOpen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intentToOpen);

                                break;
                            case R.id.nav_own_num:
                                intentToOpen = new Intent(EditListActivity.this, OwnPhoneNumberActivity.class);
                                intentToOpen.putExtra("phoneNumber",ownPhoneNumber);
                                intentToOpen.putExtra("mode",-1);
                                startActivity(intentToOpen);

                                break;

                        }

                        // The drawer closes after every selection, including ids the switch does
                        // not handle.
                        drawerLayout.closeDrawers();
                        return true;
                    }
                });
                final Toolbar toolbar = findViewById(R.id.toolbarMain);
                setSupportActionBar(toolbar);

       ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeAsUpIndicator(R.drawable.ic_menu);
        actionbar.setDisplayShowTitleEnabled(false);

        TextView tvTitle = toolbar.findViewById(R.id.toolbar_title);
        String title = getResources().getString(R.string.device_list_label);
        tvTitle.setText(title);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()){

            case android.R.id.home:
                // The home button opens the drawer instead of navigating up, matching the ic_menu
                // icon set on the action bar.
                drawerLayout.openDrawer(Gravity.START);
                return true;

        }

        // Every item is reported as handled, so none falls through to the superclass.
        return true;
    }

    @Override
    public void updateView(int numOfCheck){

        this.numOfCheck =  numOfCheck;

        if(numOfCheck ==0){

            editBt.setEnabled(false);
            editBt.setVisibility(View.INVISIBLE);

            delBt.setEnabled(false);
            delBt.setVisibility(View.INVISIBLE);

        }
        else if(numOfCheck == 1){

            editBt.setEnabled(true);
            editBt.setVisibility(View.VISIBLE);

            delBt.setEnabled(true);
            delBt.setVisibility(View.VISIBLE);


        }
        else{

            editBt.setEnabled(false);
            editBt.setVisibility(View.INVISIBLE);

            delBt.setEnabled(true);
            delBt.setVisibility(View.VISIBLE);

        }

    }


    public void deleteOnClick(View view)
    {


        // Shows a toast instead of the dialog when nothing is checked.
        if(numOfCheck > 0){

            showConfirmDialog();

        }
        else{
            Toast.makeText(this, getResources().getString(R.string.no_checks_message), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Acts only when exactly one row is checked. It sends back the position of the first checked
     * device, for example flags [false, true, false] give index 1. If the count says 1 but no flag
     * is set, -1 is sent.
     */
    public void editOnClick(View view){

        int index = 0;

        if (numOfCheck > 0){

            if (numOfCheck == 1){

                boolean found = false;

                for (ContactGsmViewModel dev : editedDevs) {
                    if (dev.isChecked){
                        found = true;
                        break;
                    }
                    else{
                        index++;
                    }
                }

                /* no checked device */
                if (!found){
                    index = -1;
                }

                backToMain.putExtra("BACK_OPERATION_TYPE",2);
                backToMain.putExtra("BACK_INDEX",index);
                setResult(RESULT_OK,backToMain);
                finish();


            }

        }
        else{

            Toast.makeText(this, getResources().getString(R.string.no_checks_message), Toast.LENGTH_SHORT).show();
        }


    }

    public void cancelOnClick(View view){

        // Cancel sends type 4 with no other extras, still under RESULT_OK.
        backToMain.putExtra("BACK_OPERATION_TYPE",4);

        setResult(RESULT_OK,backToMain);
        finish();

    }

    /**
     * The dialog's answer comes back through onFinishConfirmRequest, which this activity
     * implements as its listener.
     */
    private void showConfirmDialog() {
        // Create an instance of the dialog fragment and show it
        FragmentManager fm = getSupportFragmentManager();

        String titleDialog = getResources().getString(R.string.delete_device_header);
        String msgDialog = getResources().getString(R.string.delete_device_msg);
        String buttonText = getResources().getString(R.string.delete_label);


        ConfirmDialogA confirmDialog = ConfirmDialogA.newInstance(titleDialog,msgDialog,
                                                                buttonText);

        confirmDialog.show(fm, "fragment_confirmation");
    }

    /**
     * A declined dialog leaves the activity open and unchanged. On confirm, every checked position
     * is collected in list order, for example flags [true, false, true] give [0, 2], and sent back
     * as type 1 under "BACK_LIST".
     */
    @Override
    public void onFinishConfirmRequest(boolean confirmed) {

        if(confirmed){

            int index = 0;

            ArrayList<Integer> selectedItemsTab = new ArrayList<>();

            for (ContactGsmViewModel dev : editedDevs) {

                if (dev.isChecked){
                    selectedItemsTab.add(index);

                }

                index++;

            }

            backToMain.putExtra("BACK_OPERATION_TYPE",1);
            backToMain.putExtra("BACK_LIST", (Serializable) selectedItemsTab);

            setResult(RESULT_OK,backToMain);
            finish();

        }

    }
}
