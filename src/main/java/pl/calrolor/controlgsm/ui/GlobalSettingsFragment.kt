/*
 * Shows and edits a device's global settings: which outputs guests may control by call and by SMS,
 * guest passwords, reply and notification options, message language and firmware-dependent
 * options, plus dialogs for restart, factory reset and clearing subscribers. Values arrive as a
 * string map from the shared DetailsViewModel's deviceSettings, and loadSettings copies that map
 * into the widgets. A user edit reveals a Save button through showSaveOption; Save packs the
 * widgets into a ControlGlobalUi for updateGlobalSettings, and Cancel reloads the map. Listeners
 * tell user edits from programmatic loads by isPressed or by the clipPassSet/smsPassSet flags.
 * Messages that the view model posts to dataToSend go to the SMS app, optionally after a
 * permissions dialog.
 */
package pl.calrolor.controlgsm.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.textfield.TextInputLayout
import pl.calrolor.controlgsm.R
import pl.calrolor.controlgsm.databinding.FragmentGlobalSettingsBinding
import pl.calrolor.controlgsm.ui.helpers.UnicodeFilter
import pl.calrolor.controlgsm.ui.model.ControlGlobalUi

/**
 * Argument keys that onCreate reads and newInstance writes to pass param1 and param2 through the
 * fragment's arguments Bundle.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class GlobalSettingsFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Scoped to the hosting activity by activityViewModels, so other fragments in that activity
     * share the same deviceSettings, dataToSend and showSendDialog.
     */
    private val viewModel : DetailsViewModel by activityViewModels()
    /**
     * Assigned in onCreateView. Any listener or observer that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentGlobalSettingsBinding
    /**
     * Looked up from the activity's details_fragment_container_FCV host, not from this fragment's
     * own view, so it works in onCreateView before the view is attached.
     */
    private lateinit var navController: NavController
    /**
     * True while Save is visible and the left button reads cancel instead of back. showSaveOption
     * sets it, while Save and Cancel clear it.
     */
    var saveIsShowed = false
    /**
     * Both stay false until loadSettings has handled ClipPass and SmsPass. loadSettings also drops
     * each one to false while it calls setText on that password field, so the watcher does not
     * treat the load as a user edit.
     */
    var clipPassSet = false
    var smsPassSet = false
    /**
     * Last subscriber and admin counts read from the Subscr. and Vips keys, kept alongside the
     * statistics labels that show them.
     */
    var subsc : String? = ""
    var vips : String? = ""

    /**
     * Shared by both guest password fields. Any text change reveals Save, but only once both
     * password flags are true. Example: on the first load, setText on the clip field fires this
     * watcher while smsPassSet is still false, so Save stays hidden.
     */
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            if (clipPassSet && smsPassSet) {
                showSaveOption()
            }
        }

    }

    /**
     * Reads param1 and param2 only when arguments exist; without arguments both stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false; the fragment machinery adds binding.root to the
        // container itself.
        binding = FragmentGlobalSettingsBinding.inflate(inflater, container, false)
        navController = Navigation.findNavController(requireActivity(), R.id.details_fragment_container_FCV)

        // Starts in the unedited state: Save hidden, back label shown and both firmware warnings
        // hidden until loadSettings sees a Frm value.
        binding.globalSettingsSaveTV.visibility = View.GONE
        binding.globalSettingsCancelTV.text = getString(R.string.back)
        binding.globalSettingsNotificationVersionWarningTV.visibility = View.GONE
        binding.globalSettingsSilentVersionWarningTV.visibility = View.GONE

        // Here a TimeC value of "0" marks that output as bistable. A null map or a missing key
        // counts as not bistable. The containsKey test can only be true for a non-null map, which
        // the !! relies on.
        val c1bistable = if (viewModel.deviceSettings.value?.containsKey("TimeC1") == true) {
            viewModel.deviceSettings.value!!["TimeC1"] == "0"
        } else {
            false
        }

        val c2bistable = if (viewModel.deviceSettings.value?.containsKey("TimeC2") == true) {
            viewModel.deviceSettings.value!!["TimeC2"] == "0"
        } else {
            false
        }

        // The one shared warning shows if either output is bistable. loadSettings repeats this
        // check whenever deviceSettings changes.
        if (c1bistable || c2bistable) {
            binding.globalSettingsGuestClipBistableWarningTV.visibility = View.VISIBLE
        } else {
            binding.globalSettingsGuestClipBistableWarningTV.visibility = View.GONE
        }

        // Bistable outputs get red text and a red checkbox tint; the others get the main text
        // color. Setting both cases explicitly means a later repaint undoes an earlier red.
        if (c1bistable) {
            binding.globalSettingsGuestClipOut1CHB.setTextColor(resources.getColor(R.color.cgsm_item_button_red_color))
            binding.globalSettingsGuestClipOut1CHB.buttonTintList = ColorStateList.valueOf(resources.getColor(R.color.cgsm_item_button_red_color))
        } else {
            binding.globalSettingsGuestClipOut1CHB.setTextColor(resources.getColor(R.color.text_main_font_color))
            binding.globalSettingsGuestClipOut1CHB.buttonTintList = ColorStateList.valueOf(resources.getColor(R.color.text_main_font_color))
        }

        if (c2bistable) {
            binding.globalSettingsGuestClipOut2CHB.setTextColor(resources.getColor(R.color.cgsm_item_button_red_color))
            binding.globalSettingsGuestClipOut2CHB.buttonTintList = ColorStateList.valueOf(resources.getColor(R.color.cgsm_item_button_red_color))
        } else {
            binding.globalSettingsGuestClipOut2CHB.setTextColor(resources.getColor(R.color.text_main_font_color))
            binding.globalSettingsGuestClipOut2CHB.buttonTintList = ColorStateList.valueOf(resources.getColor(R.color.text_main_font_color))
        }

        // Listeners are attached here, before onViewCreated starts observing, so the first
        // loadSettings already runs with the isPressed guards and the watcher in place.
        setListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData hands the current map to this observer once the view lifecycle starts, and
        // again on every change, so loadSettings both fills and refreshes the form. A new map
        // overwrites any unsaved edits in the widgets it covers.
        viewModel.deviceSettings.observe(viewLifecycleOwner) {
            loadSettings(it)
        }

        // An empty string means nothing to send. The handler resets the value to "" after acting,
        // so a replay to a new observer, such as on returning to this screen, does not send the
        // same message twice.
        viewModel.dataToSend.observe(viewLifecycleOwner) { message ->
            if (message.isNotEmpty()) {
                // A true showSendDialog shows the dialog first. False or null goes straight to the
                // messaging app.
                if (viewModel.showSendDialog.value == true) {
                    // noAutoDismiss keeps the dialog open until a handler calls cancel(), and each
                    // button below does so itself.
                    MaterialDialog(requireContext()).noAutoDismiss().customView(R.layout.dialog_send_message).run {
                        // The layout's visit-site button is relabelled to grant permissions. It
                        // posts hideBottomRationaleLink as true before navigating to the
                        // permission rationale screen.
                        findViewById<Button>(R.id.dsm_visit_site_BT).text = getString(R.string.grant_permissions)
                        findViewById<Button>(R.id.dsm_visit_site_BT).setOnClickListener {
                            viewModel.hideBottomRationaleLink.postValue(true)
                            val action =
                                GlobalSettingsFragmentDirections.actionGlobalSettingsFragmentToPermissionRationaleFragment()
                            navController.navigate(action)
                            cancel()
                        }

                        findViewById<TextView>(R.id.dsm_info_1_TV).text = getString(R.string.no_sms_permissions)

                        findViewById<TextView>(R.id.dsm_info_2_TV).text = getString(R.string.no_sms_permissions_2)

                        findViewById<TextView>(R.id.dsm_cancel_BT).setOnClickListener { cancel() }
                        findViewById<TextView>(R.id.dsm_send_BT).setOnClickListener {
                            // The checkbox means do not show again, so its inverse is stored. The
                            // value goes to the Settings preferences under showSendDialog and is
                            // copied into the view model, so later messages this session follow
                            // the choice without rereading preferences.
                            val showAgain = !findViewById<CheckBox>(R.id.dsm_dont_show_CHB).isChecked
                            val sets = requireActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE)
                            val edit: SharedPreferences.Editor = sets.edit()
                            edit.putBoolean("showSendDialog", showAgain)
                            edit.apply()
                            viewModel.showSendDialog.value = showAgain
                            goToMessageApp(message)
                            cancel()
                        }
                        show()
                    }
                } else {
                    goToMessageApp(message)
                }
                // Cleared as soon as the dialog is shown, not when the user answers. The send
                // button uses the message captured in its closure instead.
                viewModel.dataToSend.value = ""
            }
        }
    }

    /**
     * Starts an ACTION_VIEW intent for a fixed web address from the given fragment, then cancels
     * the dialog.
     */
    private fun openSite(fragment: GlobalSettingsFragment, dialog: MaterialDialog, view: View) {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse("http://controlgsm.example")
        fragment.startActivity(browserIntent)
        dialog.cancel()
    }

    /**
     * Calls the view model's basicConfirmation, then starts an ACTION_VIEW intent carrying the
     * message in the sms_body extra and an smsto: URI built from the view model's current
     * deviceNumber. startActivity throws ActivityNotFoundException if no installed app handles the
     * intent.
     */
    private fun goToMessageApp(mess: String) {
        viewModel.basicConfirmation()
        val sendIntent = Intent(Intent.ACTION_VIEW)
        sendIntent.type = ("vnd.android-dir/mms-sms");
        sendIntent.putExtra("sms_body", mess)
        sendIntent.data = Uri.parse("smsto:" + viewModel.deviceNumber.value)
        startActivity(sendIntent)
    }

    /**
     * Copies each known key present in the map into its widget. Widgets whose keys are absent, or
     * every widget when the map is null, keep their current state, so a partial map refreshes only
     * what it contains. Flag keys compare against "1", so any other value such as "0" or ""
     * unchecks. Checkbox and radio changes made here are programmatic, so their listeners see
     * isPressed false and do not reveal Save.
     */
    private fun loadSettings(it: Map<String, String>?) {
        // The empty branch skips the key. A null map also lands here, because it?.containsKey
        // yields null, which is not true.
        if (it?.containsKey("ClipC1") != true) {
        } else {
            binding.globalSettingsGuestClipOut1CHB.isChecked = it["ClipC1"] == "1"
        }

        if (it?.containsKey("ClipC2") != true) {
        } else {
            binding.globalSettingsGuestClipOut2CHB.isChecked = it["ClipC2"] == "1"
        }

        if (it?.containsKey("ClipC3") != true) {
        } else {
            binding.globalSettingsGuestClipOut3CHB.isChecked = it["ClipC3"] == "1"
        }

        if (it?.containsKey("ClipC4") != true) {
        } else {
            binding.globalSettingsGuestClipOut4CHB.isChecked = it["ClipC4"] == "1"
        }

        if (it?.containsKey("SmsC1") != true) {
        } else {
            binding.globalSettingsGuestSmsOut1CHB.isChecked = it["SmsC1"] == "1"
        }

        if (it?.containsKey("SmsC2") != true) {
        } else {
            binding.globalSettingsGuestSmsOut2CHB.isChecked = it["SmsC2"] == "1"
        }

        if (it?.containsKey("SmsC3") != true) {
        } else {
            binding.globalSettingsGuestSmsOut3CHB.isChecked = it["SmsC3"] == "1"
        }

        if (it?.containsKey("SmsC4") != true) {
        } else {
            binding.globalSettingsGuestSmsOut4CHB.isChecked = it["SmsC4"] == "1"
        }

        // An empty ClipPass selects the passwordless option, clears the field and hides the
        // password box; any other value fills the field and shows the box. clipPassSet is false
        // during setText so the watcher ignores this change, then true so later typing counts as
        // an edit.
        if (it?.containsKey("ClipPass") != true) {
        } else {
            clipPassSet = false
            if (it["ClipPass"] == "") {
                binding.globalSettingsGuestClipPasslessRB.isChecked = true
                binding.globalSettingsGuestClipPassRB.isChecked = false
                binding.globalSettingsGuestClipPasswordTIET.setText("")
                binding.globalSettingsGuestClipPassboxCL.visibility = View.GONE
            } else {
                binding.globalSettingsGuestClipPasslessRB.isChecked = false
                binding.globalSettingsGuestClipPassRB.isChecked = true
                binding.globalSettingsGuestClipPasswordTIET.setText(it["ClipPass"])
                binding.globalSettingsGuestClipPassboxCL.visibility = View.VISIBLE
            }
            clipPassSet = true
        }

        // Same handling as ClipPass, applied to the SMS guest password and guarded by smsPassSet.
        if (it?.containsKey("SmsPass") != true) {
        } else {
            smsPassSet = false
            if (it["SmsPass"] == "") {
                binding.globalSettingsGuestSmsPasslessRB.isChecked = true
                binding.globalSettingsGuestSmsPassRB.isChecked = false
                binding.globalSettingsGuestSmsPasswordTIET.setText("")
                binding.globalSettingsGuestSmsPassboxCL.visibility = View.GONE
            } else {
                binding.globalSettingsGuestSmsPasslessRB.isChecked = false
                binding.globalSettingsGuestSmsPassRB.isChecked = true
                binding.globalSettingsGuestSmsPasswordTIET.setText(it["SmsPass"])
                binding.globalSettingsGuestSmsPassboxCL.visibility = View.VISIBLE
            }
            smsPassSet = true
        }

        if (it?.containsKey("AutoStatus") != true) {
        } else {
            binding.globalSettingsControlSmsReplyStatesCHB.isChecked = it["AutoStatus"] == "1"
        }

        if (it?.containsKey("AutoAck") != true) {
        } else {
            binding.globalSettingsControlSmsConfirmDeliveryCHB.isChecked = it["AutoAck"] == "1"
        }

        if (it?.containsKey("UserNotify") != true) {
        } else {
            binding.globalSettingsNotificationSetCHB.isChecked = it["UserNotify"] == "1"
        }

        if (it?.containsKey("Silent") != true) {
        } else {
            binding.globalSettingsSilentModeCHB.isChecked = it["Silent"] == "1"
        }

        // The value is stored in subsc, or in vips for the Vips block, and shown after the label
        // text.
        if (it?.containsKey("Subscr.") != true) {
        } else {
            subsc = it["Subscr."]
            binding.globalSettingsStatisticsSubscribersQtyTV.text = "${getString(R.string.users_label)} $subsc"
        }

        if (it?.containsKey("Vips") != true) {
        } else {
            vips = it["Vips"]
            binding.globalSettingsStatisticsAdminsQtyTV.text = "${getString(R.string.admins_label)} $vips"
        }

        // Frm is the firmware string, which parseFirmwareVersion and parseDeviceType split at its
        // first 'r'. Example: "18r3" gives version 18 and type 3, so the label reads LTE, the
        // notification and silent options stay enabled, the APN options show, and the APN warning
        // shows because 18 < 19. "7" gives version 7 and type 1, so the label reads GSM and both
        // options are disabled with their warnings shown.
        if (it?.containsKey("Frm") != true) {
        } else {
            binding.globalSettingsStatisticsFirmwareTV.text = "${getString(R.string.firmware_version)} ${it["Frm"]}"
            val version = parseFirmwareVersion(it["Frm"]!!)
            val dev = parseDeviceType(it["Frm"]!!)
            // Types 3 and above get the LTE label. All others get the GSM label, including the
            // fallback type 1.
            if (dev >= 3) {
                binding.globalSettingsModuleUpdateLB.text = getString(R.string.lte)
            } else {
                binding.globalSettingsModuleUpdateLB.text = getString(R.string.gsm)
            }
            // The notification and silent options stay usable if the type is 3 or more, or if the
            // version is 8 or more. An unparsable version gives -1, which disables them on types
            // below 3.
            if (version < 8 && dev < 3) {
                binding.globalSettingsNotificationVersionWarningTV.visibility = View.VISIBLE
                binding.globalSettingsNotificationSetCHB.isEnabled = false
                binding.globalSettingsNotificationSetCHB.setTextColor(resources.getColor(R.color.text_disabled_color))
                binding.globalSettingsNotificationSetCHB.buttonTintList = ColorStateList.valueOf(context!!.getColor(R.color.text_disabled_color))
                binding.globalSettingsSilentVersionWarningTV.visibility = View.VISIBLE
                binding.globalSettingsSilentModeCHB.isEnabled = false
                binding.globalSettingsSilentModeCHB.setTextColor(resources.getColor(R.color.text_disabled_color))
                binding.globalSettingsSilentModeCHB.buttonTintList = ColorStateList.valueOf(context!!.getColor(R.color.text_disabled_color))
            } else {
                binding.globalSettingsNotificationVersionWarningTV.visibility = View.GONE
                binding.globalSettingsNotificationSetCHB.isEnabled = true
                binding.globalSettingsNotificationSetCHB.setTextColor(resources.getColor(R.color.text_main_font_color))
                binding.globalSettingsNotificationSetCHB.buttonTintList = ColorStateList.valueOf(context!!.getColor(R.color.text_main_font_color))
                binding.globalSettingsSilentVersionWarningTV.visibility = View.GONE
                binding.globalSettingsSilentModeCHB.isEnabled = true
                binding.globalSettingsSilentModeCHB.setTextColor(resources.getColor(R.color.text_main_font_color))
                binding.globalSettingsSilentModeCHB.buttonTintList = ColorStateList.valueOf(context!!.getColor(R.color.text_main_font_color))
            }

            // The APN options show only for type exactly 3, with the warning for versions below
            // 19. INVISIBLE keeps the warning's space in the layout, unlike GONE.
            if (dev == 3) {
                binding.globalSettingsApnOptionsCL.visibility = View.VISIBLE
                if (version < 19) {
                    binding.globalSettingsApnWarningTV.visibility = View.VISIBLE
                } else {
                    binding.globalSettingsApnWarningTV.visibility = View.INVISIBLE
                }
            } else {
                binding.globalSettingsApnOptionsCL.visibility = View.GONE
            }
        }

        // Only PL, EN and DE select a radio button; any other value leaves the current selection
        // as it is.
        if (it?.containsKey("Lang") != true) {
        } else {
            if (it["Lang"] == "PL") {
                binding.globalSettingsNotificationPlRB.isChecked = true
                binding.globalSettingsNotificationEnRB.isChecked = false
                binding.globalSettingsNotificationDeRB.isChecked = false
            }

            if (it["Lang"] == "EN") {
                binding.globalSettingsNotificationPlRB.isChecked = false
                binding.globalSettingsNotificationEnRB.isChecked = true
                binding.globalSettingsNotificationDeRB.isChecked = false
            }

            if (it["Lang"] == "DE") {
                binding.globalSettingsNotificationPlRB.isChecked = false
                binding.globalSettingsNotificationEnRB.isChecked = false
                binding.globalSettingsNotificationDeRB.isChecked = true
            }
        }


        // Repeats the bistable colouring from onCreateView on every update. A TimeC1 other than
        // "0" hides the shared warning only if TimeC2 is present and also not "0". If TimeC2 is
        // absent, the warning keeps its earlier visibility. Example: TimeC1 "5" with TimeC2 "0"
        // leaves the warning visible, and the TimeC2 block then sets it visible again.
        if (it?.containsKey("TimeC1") != true) {
        } else {
            if (it["TimeC1"] == "0") {
                binding.globalSettingsGuestClipBistableWarningTV.visibility = View.VISIBLE
                binding.globalSettingsGuestClipOut1CHB.setTextColor(resources.getColor(R.color.cgsm_item_button_red_color))
                binding.globalSettingsGuestClipOut1CHB.buttonTintList = ColorStateList.valueOf(resources.getColor(R.color.cgsm_item_button_red_color))
            } else {
                binding.globalSettingsGuestClipOut1CHB.setTextColor(resources.getColor(R.color.text_main_font_color))
                binding.globalSettingsGuestClipOut1CHB.buttonTintList = ColorStateList.valueOf(resources.getColor(R.color.text_main_font_color))
                if (it?.containsKey("TimeC2") == true) {
                    if (it["TimeC2"] != "0") {
                        binding.globalSettingsGuestClipBistableWarningTV.visibility = View.GONE
                    }
                }
            }
        }


        // Mirror of the TimeC1 block. Because it runs second, its "0" case has the last word on
        // showing the warning.
        if (it?.containsKey("TimeC2") != true) {
        } else {
            if (it["TimeC2"] == "0") {
                binding.globalSettingsGuestClipBistableWarningTV.visibility = View.VISIBLE
                binding.globalSettingsGuestClipOut2CHB.setTextColor(resources.getColor(R.color.cgsm_item_button_red_color))
                binding.globalSettingsGuestClipOut2CHB.buttonTintList = ColorStateList.valueOf(resources.getColor(R.color.cgsm_item_button_red_color))
            } else {
                binding.globalSettingsGuestClipOut2CHB.setTextColor(resources.getColor(R.color.text_main_font_color))
                binding.globalSettingsGuestClipOut2CHB.buttonTintList = ColorStateList.valueOf(resources.getColor(R.color.text_main_font_color))
                if (it?.containsKey("TimeC1") == true) {
                    if (it["TimeC1"] != "0") {
                        binding.globalSettingsGuestClipBistableWarningTV.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Wires every editable control to showSaveOption and each action button to its dialog.
     * Checkbox and radio listeners act only when isPressed is true, so programmatic isChecked
     * changes never mark the form as edited. Those changes come from loadSettings and from the
     * pairing logic below.
     */
    private fun setListeners() {
        binding.globalSettingsStatisticsSubRefreshIB.setOnClickListener{
            // Calls the view model's requestGetCommand; the refresh button does not reveal Save.
            viewModel.requestGetCommand()
        }

        binding.globalSettingsGuestClipOut1CHB.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                showSaveOption()
            }
        }

        binding.globalSettingsGuestClipOut2CHB.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                showSaveOption()
            }
        }

        // Outputs 3 and 4 are exclusive for call control: checking one unchecks the other. That
        // programmatic uncheck fires the other box's listener with isPressed false, so the
        // listener does nothing more.
        binding.globalSettingsGuestClipOut3CHB.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                showSaveOption()
                if (isChecked) {
                    if (binding.globalSettingsGuestClipOut4CHB.isChecked) {
                        binding.globalSettingsGuestClipOut4CHB.isChecked = false
                    }
                }
            }
        }

        binding.globalSettingsGuestClipOut4CHB.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                showSaveOption()
                if (isChecked) {
                    if (binding.globalSettingsGuestClipOut3CHB.isChecked) {
                        binding.globalSettingsGuestClipOut3CHB.isChecked = false
                    }
                }
            }
        }

        binding.globalSettingsGuestSmsOut1CHB.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                showSaveOption()
            }
        }

        binding.globalSettingsGuestSmsOut2CHB.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                showSaveOption()
            }
        }

        binding.globalSettingsGuestSmsOut3CHB.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                showSaveOption()
            }
        }

        binding.globalSettingsGuestSmsOut4CHB.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                showSaveOption()
            }
        }

        // The password and passwordless buttons are kept opposite by hand, and the password box
        // shows only while the password option is checked. Example: tapping password sets
        // passwordless to false and makes the box visible.
        binding.globalSettingsGuestClipPassRB.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                showSaveOption()
                binding.globalSettingsGuestClipPasslessRB.isChecked = !isChecked
                if (isChecked) {
                    binding.globalSettingsGuestClipPassboxCL.visibility = View.VISIBLE
                } else {
                    binding.globalSettingsGuestClipPassboxCL.visibility = View.GONE
                }
            }
        }

        binding.globalSettingsGuestClipPasslessRB.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                showSaveOption()
                binding.globalSettingsGuestClipPassRB.isChecked = !isChecked
                if (isChecked) {
                    binding.globalSettingsGuestClipPassboxCL.visibility = View.GONE
                } else {
                    binding.globalSettingsGuestClipPassboxCL.visibility = View.VISIBLE
                }
            }
        }

        binding.globalSettingsGuestSmsPassRB.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                showSaveOption()
                binding.globalSettingsGuestSmsPasslessRB.isChecked = !isChecked
                if (isChecked) {
                    binding.globalSettingsGuestSmsPassboxCL.visibility = View.VISIBLE
                } else {
                    binding.globalSettingsGuestSmsPassboxCL.visibility = View.GONE
                }
            }
        }

        binding.globalSettingsGuestSmsPasslessRB.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                showSaveOption()
                binding.globalSettingsGuestSmsPassRB.isChecked = !isChecked
                if (isChecked) {
                    binding.globalSettingsGuestSmsPassboxCL.visibility = View.GONE
                } else {
                    binding.globalSettingsGuestSmsPassboxCL.visibility = View.VISIBLE
                }
            }
        }

        // Typing in either password field reveals Save through the watcher, but only once
        // loadSettings has set both password flags.
        binding.globalSettingsGuestClipPasswordTIET.addTextChangedListener(watcher)
        binding.globalSettingsGuestSmsPasswordTIET.addTextChangedListener(watcher)

        binding.globalSettingsControlSmsReplyStatesCHB.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                showSaveOption()
            }
        }

        binding.globalSettingsControlSmsConfirmDeliveryCHB.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                showSaveOption()
            }
        }

        binding.globalSettingsNotificationSetCHB.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                showSaveOption()
            }
        }

        // The three language buttons are made exclusive by hand: checking one unchecks the other
        // two, while an uncheck leaves the others as they are.
        binding.globalSettingsNotificationPlRB.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                showSaveOption()
                if (isChecked) {
                    binding.globalSettingsNotificationEnRB.isChecked = false
                    binding.globalSettingsNotificationDeRB.isChecked = false
                }
            }
        }

        binding.globalSettingsNotificationEnRB.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                showSaveOption()
                if (isChecked) {
                    binding.globalSettingsNotificationPlRB.isChecked = false
                    binding.globalSettingsNotificationDeRB.isChecked = false
                }
            }
        }

        binding.globalSettingsNotificationDeRB.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                showSaveOption()
                if (isChecked) {
                    binding.globalSettingsNotificationEnRB.isChecked = false
                    binding.globalSettingsNotificationPlRB.isChecked = false
                }
            }
        }

        binding.globalSettingsSilentModeCHB.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                showSaveOption()
            }
        }

        // The dialog keeps the three fields' Editable objects, which change as the user types, so
        // toString at accept time passes the current text to setApn.
        binding.globalSettingsSetapnBT.setOnClickListener {
            MaterialDialog(requireContext())
                .noAutoDismiss()
                .customView(R.layout.dialog_set_apn)
                .run {
                    val apn = findViewById<TextInputLayout>(R.id.dialog_apn_TIL).editText?.text
                    val user = findViewById<TextInputLayout>(R.id.dialog_user_TIL).editText?.text
                    val password = findViewById<TextInputLayout>(R.id.dialog_password_TIL).editText?.text
                    findViewById<TextView>(R.id.dialog_cancel2_TV).setOnClickListener {
                        cancel()
                    }
                    findViewById<TextView>(R.id.dialog_accept2_TV).setOnClickListener {
                        viewModel.setApn(apn.toString(), user.toString(), password.toString())
                        cancel()
                    }
                    show()}
        }

        // Restart, factory reset and clearing subscribers share the dialog_confirmation layout
        // with different texts. Only accept calls the view model, and both buttons close the
        // dialog themselves.
        binding.globalSettingsRestartBT.setOnClickListener {
            MaterialDialog(requireContext()).noAutoDismiss().customView(R.layout.dialog_confirmation).run {
                findViewById<TextView>(R.id.dialog_header_TV).text = getString(R.string.restart_receiver_label)
                findViewById<TextView>(R.id.dialog_message_TV).text = getString(R.string.restart_message)
                findViewById<TextView>(R.id.dialog_cancel_TV).text = getString(R.string.cancel)
                findViewById<TextView>(R.id.dialog_accept_TV).text = getString(R.string.restart_label)

                findViewById<TextView>(R.id.dialog_cancel_TV).setOnClickListener { cancel() }
                findViewById<TextView>(R.id.dialog_accept_TV).setOnClickListener {
                    viewModel.restartReceiver()
                    cancel()
                }
                show()}
        }

        binding.globalSettingsFormatBT.setOnClickListener {
            MaterialDialog(requireContext()).noAutoDismiss().customView(R.layout.dialog_confirmation).run {
                findViewById<TextView>(R.id.dialog_header_TV).text = getString(R.string.restore_factory_label)
                findViewById<TextView>(R.id.dialog_message_TV).text = getString(R.string.restore_settings)
                findViewById<TextView>(R.id.dialog_cancel_TV).text = getString(R.string.cancel)
                findViewById<TextView>(R.id.dialog_accept_TV).text = getString(R.string.restore)

                findViewById<TextView>(R.id.dialog_cancel_TV).setOnClickListener { cancel() }
                findViewById<TextView>(R.id.dialog_accept_TV).setOnClickListener {
                    viewModel.restoreFactorySettings()
                    cancel()
                }
                show()}
        }

        binding.globalSettingsClearSubsBT.setOnClickListener {
            MaterialDialog(requireContext()).noAutoDismiss().customView(R.layout.dialog_confirmation).run {
                findViewById<TextView>(R.id.dialog_header_TV).text = getString(R.string.delete_number_list_label)
                findViewById<TextView>(R.id.dialog_message_TV).text = getString(R.string.remove_all_subscribers)
                findViewById<TextView>(R.id.dialog_cancel_TV).text = getString(R.string.cancel)
                findViewById<TextView>(R.id.dialog_accept_TV).text = getString(R.string.delete)

                findViewById<TextView>(R.id.dialog_cancel_TV).setOnClickListener { cancel() }
                findViewById<TextView>(R.id.dialog_accept_TV).setOnClickListener {
                    viewModel.removeSubscribers()
                    cancel()
                }
                show()}
        }

        // With unsaved edits, Cancel hides the keyboard, reloads the widgets from the latest
        // deviceSettings to undo the edits, and returns to the unedited state. Edits to widgets
        // whose keys are missing from that map stay. Without edits, Cancel navigates to the device
        // main details screen.
        binding.globalSettingsCancelTV.setOnClickListener {
            if (saveIsShowed) {
                val view = requireActivity().currentFocus
                if (view != null) {
                    val imm: InputMethodManager? =
                        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(view.windowToken, 0)
                }

                loadSettings(viewModel.deviceSettings.value)
                binding.globalSettingsSaveTV.visibility = View.GONE
                binding.globalSettingsCancelTV.text = getString(R.string.back)
                saveIsShowed = false
            } else {
                val action = GlobalSettingsFragmentDirections.actionGlobalSettingsFragmentToDeviceMainDetailsFragment()
                navController.navigate(action)
            }
        }

        // Hides the keyboard of whichever view holds focus before saving; with no focused view
        // there is nothing to hide.
        binding.globalSettingsSaveTV.setOnClickListener {
            val view = requireActivity().currentFocus
            if (view != null) {
                val imm: InputMethodManager? =
                    context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }

            // getGlobalSettings may rewrite the SMS password field, which fires the watcher and
            // can call showSaveOption. Hiding Save after that call leaves the form in the unedited
            // state.
            viewModel.updateGlobalSettings(getGlobalSettings())
            binding.globalSettingsSaveTV.visibility = View.GONE
            binding.globalSettingsCancelTV.text = getString(R.string.back)
            saveIsShowed = false
        }
    }

    /**
     * Only the first call after a load or save changes the views; later calls return at once
     * because saveIsShowed is already true.
     */
    private fun showSaveOption() {
        if (!saveIsShowed) {
            binding.globalSettingsSaveTV.visibility = View.VISIBLE
            binding.globalSettingsCancelTV.text = getString(R.string.cancel)
            saveIsShowed = true
        }
    }

    /**
     * Reads the form into a new ControlGlobalUi. Each checked output box adds its number, in the
     * order 1, 2, 3, 4, so checked boxes 2 and 4 add 2 then 4. An unselected password option sends
     * an empty password, which loadSettings in turn reads as passwordless.
     */
    private fun getGlobalSettings(): ControlGlobalUi {
        var smsPassFiltered = false
        val settings = ControlGlobalUi()

        if (binding.globalSettingsGuestClipOut1CHB.isChecked)
            settings.clipControledOutputs.add(1)
        if (binding.globalSettingsGuestClipOut2CHB.isChecked)
            settings.clipControledOutputs.add(2)
        if (binding.globalSettingsGuestClipOut3CHB.isChecked)
            settings.clipControledOutputs.add(3)
        if (binding.globalSettingsGuestClipOut4CHB.isChecked)
            settings.clipControledOutputs.add(4)

        if (binding.globalSettingsGuestSmsOut1CHB.isChecked)
            settings.smsControledOutputs.add(1)
        if (binding.globalSettingsGuestSmsOut2CHB.isChecked)
            settings.smsControledOutputs.add(2)
        if (binding.globalSettingsGuestSmsOut3CHB.isChecked)
            settings.smsControledOutputs.add(3)
        if (binding.globalSettingsGuestSmsOut4CHB.isChecked)
            settings.smsControledOutputs.add(4)

        if (binding.globalSettingsGuestClipPassRB.isChecked) {
            settings.clipPassword = binding.globalSettingsGuestClipPasswordTIET.text.toString()
        } else {
            settings.clipPassword = ""
        }

        if (binding.globalSettingsGuestSmsPassRB.isChecked) {
            // Only the SMS password goes through UnicodeFilter, and the filtered text is written
            // back to the field so it shows what was sent. A detect hit shows the toast at the
            // end. The clip password is sent as typed.
            smsPassFiltered = UnicodeFilter.detect(binding.globalSettingsGuestSmsPasswordTIET.text.toString())
            settings.smsPassword = UnicodeFilter.filter(binding.globalSettingsGuestSmsPasswordTIET.text.toString())
            binding.globalSettingsGuestSmsPasswordTIET.setText(settings.smsPassword)
        } else {
            settings.smsPassword = ""
        }
        settings.stateResponse = binding.globalSettingsControlSmsReplyStatesCHB.isChecked
        settings.confirmControlSms = binding.globalSettingsControlSmsConfirmDeliveryCHB.isChecked
        settings.notifyUsers = binding.globalSettingsNotificationSetCHB.isChecked
        settings.silentModeEnabled = binding.globalSettingsSilentModeCHB.isChecked

        // If more than one language button is checked, the later test wins, so DE beats EN and EN
        // beats PL. If none is checked, messLanguage keeps the value ControlGlobalUi starts with.
        if (binding.globalSettingsNotificationPlRB.isChecked) {
            settings.messLanguage = "PL"
        }
        if (binding.globalSettingsNotificationEnRB.isChecked) {
            settings.messLanguage = "EN"
        }
        if (binding.globalSettingsNotificationDeRB.isChecked) {
            settings.messLanguage = "DE"
        }
        if (smsPassFiltered) Toast.makeText(requireContext(), getString(R.string.pl_chars_detected), Toast.LENGTH_LONG).show()

        return settings
    }

    /**
     * Takes the text before the first 'r', after lowercasing, as the version number. Example:
     * "12R4" becomes "12r4" and then "12", giving 12. "r5" leaves an empty string and "abc" is not
     * a number; both fail toInt, print the stack trace and give -1.
     */
    private fun parseFirmwareVersion(version: String) : Int {
        var ver = version.lowercase()
        if (ver.contains('r')) {
            ver = ver.substring(0, ver.indexOf('r'))
        }

        return try {
            ver.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * Takes the text after the first 'r' as the device type. No 'r', or a non-number after it,
     * gives 1. Example: "12r4" gives 4, while "12" and "12rx" both give 1.
     */
    private fun parseDeviceType(version: String) : Int {
        val ver = version.lowercase()
        if (ver.contains('r')) {
            val dev = ver.substring(ver.indexOf('r') + 1)

            return try {
                dev.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
                1
            }
        }

        return 1
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment GlobalSettingsFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            GlobalSettingsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
