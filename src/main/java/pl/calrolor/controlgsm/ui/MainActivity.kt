/*
 * Sets up the app's main screen. It hosts the navigation fragments, loads the user's stored phone
 * number from the "Settings" preferences into a ViewModel shared with those fragments, and shows
 * that number or opens the number-entry fragment when none is stored. onCreate also imports the
 * old device database once and starts a background version check that may show an update dialog.
 * It then asks for the phone-state and notification permissions; requests started there are
 * resolved in onResume through the two request flags and fragmentStarted. On a device with two
 * active SIMs and no matching stored subscription, a dialog saves the chosen SIM's number and
 * carrier and updates the ViewModel, which refreshes the header through its observer.
 */
package pl.calrolor.controlgsm.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.SubscriptionManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.calrolor.controlgsm.R
import pl.calrolor.controlgsm.databinding.ActivityMainBinding
import pl.calrolor.controlgsm.ui.helpers.UpdateWatcher

/**
 * Hilt entry point with its base class given explicitly, so the class extends Hilt_MainActivity,
 * which itself extends AppCompatActivity.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    // Zmiennie klasowe:
    private lateinit var binding: ActivityMainBinding
    /**
     * Created lazily on first access, so it is only touched after super.onCreate has run.
     */
    private val viewModel: MainViewModel by viewModels() //koniecznie powinien być tylko jeden obiekt tego ViewModel aby ta sama instancja była używana przez wszystkie fragmenty
    /**
     * Assigned in onCreate before any click listener or the userPhoneNumber observer can use it to
     * navigate.
     */
    private lateinit var navController: NavController // zmienna potrzebna do obsługi Navigation Component
    /**
     * True only between launching the READ_PHONE_STATE request dialog and the next onResume that
     * handles its answer.
     */
    private var rpsPermissionRequest = false
    /**
     * Same role as rpsPermissionRequest for POST_NOTIFICATIONS; it is only set true on API 33 and
     * later.
     */
    private var notificationPermissionRequest = false
    /**
     * Stays true until the end of the first onResume, so the resume that directly follows onCreate
     * does not read a request started in onCreate as already answered.
     */
    private var fragmentStarted = true
    /**
     * Subscription id of the SIM chosen for messages, loaded from messageSlotId; -1 is also what
     * is written when only one SIM is active.
     */
    private var simId = -1
    /**
     * Display name stored with simId; both must match one active subscription to skip the SIM
     * chooser.
     */
    private var simName = ""
    /**
     * Refreshed from preferences by the phone-number observer and set directly when a SIM is
     * chosen in the dialog.
     */
    private var carrierName = ""


    // Funkcje:
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this))
        // UWAGA! zamiast pisać setContentView(R.layout.activity_main) należy w taki oto sposób:
        setContentView(binding.root) /*co powoduje automatyczne utworzenie w kodzie wszystkich potrzebnych zmiennych, które odwołują się do
             pól formularza z elementami TextView oraz buttonami */

        // Przełączenie jasnego paska stanu (ciemne ikony nad aplikacją)
        if (window.decorView.systemUiVisibility != View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
            // The test compares the whole flag value, so any other combination is replaced by the
            // light flag alone; only an exact match is reset to SYSTEM_UI_FLAG_VISIBLE, which is
            // zero.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }

        // ustawienie obsługi Navigation Component nanawigator będzie oparty na obiekcie NavHostFragment a zatem trzeba pobrać rerencję do tego obiektu z fragment_container
        // Ważne! uwaga! nie można wstawić linijki kodu val navHostFragment poza metodą onCreate
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_fragment_container_FCV)!!
        // The host lookup above uses !!, so a layout without main_fragment_container_FCV throws
        // here; the controller must exist before the listeners and the observer below, which
        // navigate with it.
        navController = navHostFragment.findNavController()

        // Dodanie listenera do pola z moim numerem telefonu
        binding.mainMyNumberValueTV.setOnClickListener (
            View.OnClickListener { navController.navigate(R.id.enterOwnNumberFragment) }
        )

        // Add listener to ControlGSM icon to run activity "About" with info about the application
        binding.mainLogoIV.setOnClickListener { startActivity(Intent(this, AboutActivity::class.java)) }

        //Add listener to change number link
        binding.mainSimSettingsTV.paintFlags = binding.mainSimSettingsTV.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The underlined link and the number itself both lead to the same number-entry fragment.
        binding.mainSimSettingsTV.setOnClickListener { navController.navigate(R.id.enterOwnNumberFragment) }

        //Adds listener to "READ_PHONE_STATE permission required" TextView which opens the fragment explaining what would happen if permission isn't granted
        binding.mainNoSimInfoTV.visibility = View.GONE
        binding.mainNoSimInfoTV.paintFlags = binding.mainNoSimInfoTV.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The link stays hidden until isReadPhoneStatePermissionGranted finds that a rationale
        // should be shown.
        binding.mainNoSimInfoTV.setOnClickListener { navController.navigate(R.id.rpsPermissionRationaleFragment) }

        //Pobranie informacji o numerze telefonu użytkownika
        val sp = getSharedPreferences("Settings", MODE_PRIVATE)
        // Null results are turned into "", so the emptiness checks below only need to compare with
        // "".
        val codeNumber = sp.getString("codeNumber", "") ?: ""
        // Kept as var because a leading '+' is stripped next. The country code then adds it back
        // by length: any code that is not exactly four characters long, including "", gets a '+',
        // so "48" and "600100200" give "+48600100200", while a four-character code is joined
        // unchanged.
        var phoneNumber = sp.getString("phoneNumber", "") ?: ""
        carrierName = sp.getString("carrierName", "") ?: ""
        // The default of -1 matches the value stored when only one SIM is active.
        simId = sp.getInt("messageSlotId", -1)
        simName = sp.getString("messageSlotName", "")?: ""
        // The default "0.0" parses to 0.0, which is never equal to a positive available version,
        // so the update dialog is not suppressed.
        val silentVersion = sp.getString("silentVersion", "0.0")

        // Usuwanie znaku '+' z numeru telefonu
        if(phoneNumber.startsWith("+")) phoneNumber = phoneNumber.substring(1)

        // Dołączenie do numeru telefonu prefiksu numeru kraju
        viewModel.userPhoneNumber.value =
            if(codeNumber.length != 4 ) "+$codeNumber$phoneNumber"
            else codeNumber + phoneNumber
        // Without a stored number the value stays empty, so the observer below asks for it
        if (phoneNumber == "") viewModel.userPhoneNumber.value = ""

        // ustawienie wersji, dla której nie ma pokazywać komunikatu o nowszych wersjach
        try {
            // A stored value that is not a number throws NumberFormatException, which is only
            // printed; the ViewModel value then keeps whatever it held before.
            viewModel.doNotShowInfoForVersion.setValue(silentVersion?.toDouble())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //Import bazy danych opracowanej w poprzednich wersjach
        val baseConverted = sp.getBoolean("oldBaseImported", false)
        if (!baseConverted) {
            // Runs synchronously on the main thread. The flag is written only when the import
            // reports success, so a false result makes every later onCreate try again.
            if (viewModel.importOldDatabaseDevices()) {
                val spEditor = sp.edit()
                spEditor.putBoolean("oldBaseImported", true)
                spEditor.apply()
                Toast.makeText(this, getString(R.string.old_database_have_been_imported), Toast.LENGTH_SHORT).show()
            }
        }

        //Prześledzenie, zaobserwowanie i zmiana określonych danych typu LiveData
        //Zaobserwowanie numeru telefonu użytkownika
        viewModel.userPhoneNumber.observe(this) { phoneNumber ->
            if (phoneNumber != "") {
                // Read again from preferences on each change because the SIM dialog applies a new
                // carrier just before it changes userPhoneNumber; apply updates the in-memory
                // preferences at once, so the new name is seen here.
                carrierName = sp.getString("carrierName", "") ?: ""
                if (carrierName != "") {
                    binding.mainMyNumberLabelTV.text = "$carrierName:"
                } else {
                    binding.mainMyNumberLabelTV.text = getString(R.string.my_number) + ":"
                }
                binding.mainMyNumberValueTV.text = phoneNumber
            } else { //Jeśli nie jest podany numer telefonu – uzupełnij pola i uruchom Fragment, który o to poprosi
                binding.mainMyNumberLabelTV.text = ""
                binding.mainMyNumberValueTV.text = getString(R.string.enter_your_number)
                // LiveData delivers the current value when the activity starts, so an empty stored
                // number opens the entry fragment on launch and again each time the value becomes
                // "".
                navController.navigate(R.id.enterOwnNumberFragment)
            }
        }


        //sprawdzenie wersji apki
        if (viewModel.versionChecked.value == false) {
            // Runs only while versionChecked holds false. If the activity is destroyed before the
            // result arrives, lifecycleScope cancels the job, the flag stays false and the next
            // onCreate checks again.
            lifecycleScope.executeAsyncTask(
                { },  //nothing to prepare
                {
                    // Runs on Dispatchers.IO through executeAsyncTask; the returned value is
                    // handed to the main-thread step below.
                    val link = UpdateWatcher.getAvailableVersion()
                    Log.i("MainActivity - debug info", "Dostępna wersja apki: $link")
                    link
                },
                {
                    var availableVer: String? = it
                    // Set before parsing, so an unreadable or null result still counts as checked
                    // for this ViewModel.
                    viewModel.versionChecked.value = true
                    val actualVer = appVersion
                    var availableVerNmb = 0.0
                    var actualVerNmb = 0.0
                    // If the installed version fails to parse, the exception skips the available
                    // version too, both stay 0.0 and no dialog appears; likewise when the
                    // available version is null or fails to parse.
                    try {
                        actualVerNmb = actualVer.toDouble()
                        if (availableVer != null) {
                            availableVerNmb = availableVer.toDouble()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // For example, available "3.2" and installed "3.1" give 3.2 > 3.1, so the
                    // dialog opens unless 3.2 was marked as silent.
                    if (availableVerNmb > 0 && availableVerNmb > actualVerNmb) {
                        if (viewModel.doNotShowInfoForVersion.value != availableVerNmb) {
                            if (availableVer == null) availableVer = "0.0"
                            showUpdateDialog(availableVer)
                        }
                    }
                })
        }

        // sprawdzenie czy uzyskano zezwolenie na dostęp do numeru telefonu i wielu SIM jeśli tak to ustawienie informacji o numerze
        if (isReadPhoneStatePermissionGranted()) {
            (checkIfNeedToChooseSimCard(applicationContext, simId, simName))
            //sprawdzenie czy uzyskano zezwolenie na powiadomienia push
            isNotificationPermissionGranted()
        }
    }

    override fun onResume() {
        super.onResume()

        //Sprawdzenie uzyskania pozwolenia na powiadomienia push (checked first: the phone-number
        // check below starts the notification request, which is answered only after this resume)
        if (notificationPermissionRequest && !fragmentStarted) { //powrót do tego Fragmentu
            // Cleared before checking, so only the first resume after the request shows the toast.
            notificationPermissionRequest = false
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getString(R.string.rps_should_be_set), Toast.LENGTH_SHORT).show()
            }
        }

        //Sprawdzenie uzyskania pozwolenia na dostęp do numeru telefonu
        if (rpsPermissionRequest && !fragmentStarted) { //powrót do tego Fragmentu
            // A grant hides the info link and runs the SIM check, which needs READ_PHONE_STATE; a
            // denial only shows a toast. Either way the notification request follows.
            rpsPermissionRequest = false
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                binding.mainNoSimInfoTV.visibility = View.GONE
                //i uruchomienie oraz pobranie numeru telefonu
                checkIfNeedToChooseSimCard(applicationContext, simId, simName)
            } else {
                Toast.makeText(this, getString(R.string.rps_should_be_set), Toast.LENGTH_SHORT).show()
            }
            //sprawdzenie czy uzyskano zezwolenie na powiadomienia push
            isNotificationPermissionGranted()
        }
        // From here on, any resume with a pending request flag is treated as a return from the
        // permission dialog.
        fragmentStarted = false
    }

    /**
     * Returns true only when it shows the SIM chooser. Exactly one active SIM resets the slot keys
     * to -1 and ""; a null list, a stored id and name matching an active subscription, or a count
     * other than two leaves preferences untouched and returns false. Both callers run it only
     * after READ_PHONE_STATE is granted, which activeSubscriptionInfoList needs.
     */
    fun checkIfNeedToChooseSimCard(context: Context, id: Int, name: String): Boolean {

        val subscriptionManager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        val activeSubInfo = subscriptionManager.activeSubscriptionInfoList
        val sp = getSharedPreferences("Settings", MODE_PRIVATE)
        if (activeSubInfo != null && activeSubInfo.size == 1) {
            //dodanie do settings że używamy prostego sterowania kartą
            val spEditor = sp.edit()
            spEditor.putInt("messageSlotId", -1)
            spEditor.putInt("messageSlotIndex", -1)
            spEditor.putString("messageSlotName", "")
            spEditor.apply()
        } else if (activeSubInfo != null) {
            // Becomes true when the stored id and name both match the same active subscription.
            var foundInfo = false
            for (info in activeSubInfo) {
                val displayName = info.displayName
                val sId = info.subscriptionId
                val simSlotIndex = info.simSlotIndex
                if (id == sId && name == displayName) {
                    foundInfo = true
                }
            }
            if (!foundInfo && activeSubInfo.size == 2) {
                // noAutoDismiss keeps the dialog open after the button is clicked, so it closes
                // only through cancel() once the input passes the checks.
                val dialog = MaterialDialog(this).noAutoDismiss().customView(R.layout.dialog_choose_simcard)
                val code1 = dialog.findViewById<EditText>(R.id.slot1_code_ET)
                val number1 = dialog.findViewById<EditText>(R.id.slot1_number_ET)
                val code2 = dialog.findViewById<EditText>(R.id.slot2_code_ET)
                val number2 = dialog.findViewById<EditText>(R.id.slot2_number_ET)
                // Entries 0 and 1 follow the order of the subscription list; the physical slot of
                // the chosen one is saved separately as messageSlotIndex.
                val name1 = activeSubInfo[0].displayName
                val radio1 = dialog.findViewById<RadioButton>(R.id.slot1_radio)
                radio1.text = "SIM 1: $name1"
                val name2 = activeSubInfo[1].displayName
                val radio2 = dialog.findViewById<RadioButton>(R.id.slot2_radio)
                radio2.text = "SIM 2: $name2"
                val button = dialog.findViewById<Button>(R.id.choose_sim_save_button)
                button.setOnClickListener {
                    val slot1 = dialog.findViewById<RadioButton>(R.id.slot1_radio)
                    val slot2 = dialog.findViewById<RadioButton>(R.id.slot2_radio)
                    // -1 means nothing selected, 0 the first entry and 1 the second; if both
                    // buttons report checked, the second wins.
                    var chosenSimSlot = if (slot1.isChecked) 0 else -1
                    if (slot2.isChecked) chosenSimSlot = 1
                    if (chosenSimSlot >= 0) {
                        var codeNumberFilled = true
                        if (chosenSimSlot == 0) {
                            // Only the chosen SIM's code and number must be filled; the other
                            // SIM's fields may stay empty and are still saved under the "2" keys.
                            if (code1.text.toString() == "" || number1.text.toString() == "") codeNumberFilled = false
                        } else if (chosenSimSlot == 1) {
                            if (code2.text.toString() == "" || number2.text.toString() == "") codeNumberFilled = false
                        }
                        if (codeNumberFilled) {
                            //wprowadzenie do SharedPreferences wyniku wyboru karty i powrót z akceptacją
                            val spEditor = sp.edit()
                            val codeNb: String
                            val phoneNb: String
                            // The chosen SIM always goes under the plain keys and the other one
                            // under the keys ending in 2, whichever slot was picked.
                            if (chosenSimSlot == 0) {
                                codeNb = code1.text.toString()
                                phoneNb = number1.text.toString()
                                spEditor.putString("codeNumber", code1.text.toString())
                                spEditor.putString("phoneNumber", number1.text.toString())
                                spEditor.putString("carrierName", activeSubInfo[0].displayName.toString())
                                spEditor.putString("codeNumber2", code2.text.toString())
                                spEditor.putString("phoneNumber2", number2.text.toString())
                                spEditor.putString("carrierName2", activeSubInfo[1].displayName.toString())
                            } else {
                                codeNb = code2.text.toString()
                                phoneNb = number2.text.toString()
                                spEditor.putString("codeNumber", code2.text.toString())
                                spEditor.putString("phoneNumber", number2.text.toString())
                                spEditor.putString("carrierName", activeSubInfo[1].displayName.toString())
                                spEditor.putString("codeNumber2", code1.text.toString())
                                spEditor.putString("phoneNumber2", number1.text.toString())
                                spEditor.putString("carrierName2", activeSubInfo[0].displayName.toString())
                            }
                            carrierName = activeSubInfo[chosenSimSlot].displayName.toString()
                            spEditor.putInt("messageSlotId", activeSubInfo[chosenSimSlot].subscriptionId)
                            spEditor.putInt("messageSlotIndex", activeSubInfo[chosenSimSlot].simSlotIndex)
                            spEditor.putString("messageSlotName", activeSubInfo[chosenSimSlot].displayName.toString())
                            // Applied before userPhoneNumber changes, so the observer already
                            // reads the new carrierName when it refreshes the header.
                            spEditor.apply()
                            // Same prefix rule as in onCreate: for example code "48" gives "+48…",
                            // while a four-character code is used as typed.
                            if (codeNb.length != 4) {
                                viewModel.userPhoneNumber.value = "+$codeNb$phoneNb"
                            } else {
                                viewModel.userPhoneNumber.value = codeNb + phoneNb
                            }
                            // Closing the dialog leaves the saved preferences and the new number
                            // in place; the result only reaches the caller through the ViewModel.
                            dialog.cancel()
                        } else {
                            Toast.makeText(this, getString(R.string.empty_number_warning), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.choose_sim_card_error), Toast.LENGTH_SHORT).show()
                    }
                }
                dialog.show()
                return true
            }
        }
        return false
    }

    /**
     * versionName from the package manager, or "" when it is null; the version check parses it as
     * a Double.
     */
    val appVersion: String
        get() {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            return pInfo.versionName ?: ""
        }

    /**
     * Both buttons store aVer as silentVersion and in doNotShowInfoForVersion when the checkbox is
     * ticked, so later checks skip that same version. The button with id dnav_back_BT then only
     * closes the dialog, while the other also opens the vendor site.
     */
    fun showUpdateDialog(aVer: String?) {
        val dialog: MaterialDialog = MaterialDialog(this).noAutoDismiss().customView(R.layout.dialog_new_app_version)
        val newVerInfo = dialog.findViewById<TextView>(R.id.dnav_message_TV)
        // The version text is placed between two resource strings.
        newVerInfo.text = this.getString(R.string.new_app_version_is_available) + aVer + this.getString(R.string.new_app_version_is_available_2)
        val downloadButton = dialog.findViewById<TextView>(R.id.dnav_back_BT)
        downloadButton.setOnClickListener {
            val checkBox = dialog.findViewById<CheckBox>(R.id.dnav_do_not_show_CHB)
            if (checkBox.isChecked) {
                val sp = getSharedPreferences("Settings", MODE_PRIVATE)
                val spEditor = sp.edit()
                // Stored as text and parsed back to a Double by onCreate on the next launch.
                spEditor.putString("silentVersion", aVer)
                spEditor.apply()
                try {
                    viewModel.doNotShowInfoForVersion.value = aVer?.toDouble()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            dialog.cancel()
        }
        val visitSiteButton = dialog.findViewById<TextView>(R.id.dnav_visit_site_BT)
        visitSiteButton.setOnClickListener {
            val checkBox = dialog.findViewById<CheckBox>(R.id.dnav_do_not_show_CHB)
            if (checkBox.isChecked) {
                val sp = getSharedPreferences("Settings", MODE_PRIVATE)
                val spEditor = sp.edit()
                spEditor.putString("silentVersion", aVer)
                spEditor.apply()
                try {
                    viewModel.doNotShowInfoForVersion.value = aVer?.toDouble()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The vendor site opens through an ACTION_VIEW intent before the dialog is closed.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("http://app-vendor.example")
            startActivity(intent)
            dialog.cancel()
        }
        dialog.show()
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it either shows the info
     * link and goes straight on to the notification check, or launches the request and sets
     * rpsPermissionRequest. The answer is handled in onResume, not in a permission callback.
     */
    private fun isReadPhoneStatePermissionGranted(): Boolean {
        // Get the user's current status for the permissions
        val readPhoneStatePermissionApproved = (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED)
        // If the permission is denied, either show the info link or request the permission
        return if (!readPhoneStatePermissionApproved) {
            // This will be true if the user previously denied the permission
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                binding.mainNoSimInfoTV.visibility = View.VISIBLE
                rpsPermissionRequest = false
                isNotificationPermissionGranted()
            } else {
                rpsPermissionRequest = true
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.READ_PHONE_STATE),
                    103
                )
            }
            false
        } else {
            rpsPermissionRequest = false
            true
        }
    }

    /**
     * Below API 33 the permission does not exist and true is returned without asking. Otherwise it
     * shows a toast when a rationale is due, or launches the request and sets the flag that
     * onResume reads.
     */
    private fun isNotificationPermissionGranted(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationPermissionApproved = (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED)
            return if (!notificationPermissionApproved) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    Toast.makeText(this, getString(R.string.no_notification), Toast.LENGTH_SHORT).show()
                    notificationPermissionRequest = false
                } else {
                    notificationPermissionRequest = true
                    ActivityCompat.requestPermissions(
                        this, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        104
                    )
                }
                false
            } else {
                notificationPermissionRequest = false
                true
            }
        } else return true
    }

    /**
     * Runs onPreExecute and onPostExecute on the scope's dispatcher, which is the main thread for
     * lifecycleScope, and only doInBackground on IO. Cancelling the scope skips onPostExecute.
     */
    fun <R> CoroutineScope.executeAsyncTask(
        onPreExecute: () -> Unit,
        doInBackground: () -> R,
        onPostExecute: (R) -> Unit): Job {

        return launch {
            onPreExecute()
            val result: R = withContext(Dispatchers.IO) {
                doInBackground()
            }
            onPostExecute(result)
        }
    }
}
