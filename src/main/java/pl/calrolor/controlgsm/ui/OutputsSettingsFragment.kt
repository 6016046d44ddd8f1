/*
 * Edits up to four outputs: whether each is available, its name, and an activation time for
 * outputs 1 and 2. loadOutputsSettings maps the shared DetailsViewModel's deviceSettings into the
 * widgets with extDataLoading raised, so the text watcher ignores the load. A StopC value of "0"
 * marks an output available and shows its details, and an Ext value of "0" hides outputs 3 and 4.
 * User edits reveal Save, and Save checks both times before sending a ControlOutputUi with
 * filtered names to updateOutputsSettings. Messages posted to dataToSend go to the SMS app,
 * optionally after a permissions dialog.
 */
package pl.calrolor.controlgsm.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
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
import pl.calrolor.controlgsm.R
import pl.calrolor.controlgsm.databinding.FragmentOutputsSettingsBinding
import pl.calrolor.controlgsm.ui.helpers.UnicodeFilter
import pl.calrolor.controlgsm.ui.model.ControlOutputUi

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * onCreate and newInstance use the literal "param1" and "param2" strings rather than these
 * constants, so the literals and these values must stay equal.
 */
private const val ARG_PARAM2 = "param2"

class OutputsSettingsFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Assigned in onCreateView; listeners and observers reach the widgets only through it.
     */
    private lateinit var binding: FragmentOutputsSettingsBinding
    private lateinit var navController: NavController
    private var showSendMessage = true
    private val viewModel by activityViewModels<DetailsViewModel>()
    /**
     * True while Save is visible and the left button reads cancel. showSaveOption sets it, while
     * Save and Cancel clear it.
     */
    private var saveIsShowed = false
    /**
     * True only while loadOutputsSettings runs, so the watcher can skip changes made by setText.
     */
    private var extDataLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOutputsSettingsBinding.inflate(inflater, container, false)

        // Looked up from the activity's details_fragment_container_FCV host rather than from this
        // fragment's view.
        navController = Navigation.findNavController(requireActivity(), R.id.details_fragment_container_FCV)

        binding.outputsSettingsSaveTV.visibility = View.GONE
        binding.outputsSettingsCancelTV.text = getString(R.string.back)

        // All four detail sections start hidden. loadOutputsSettings shows a section when its
        // StopC value is "0", and the availability checkboxes toggle it.
        binding.outputsSettingsOut1DetailsCL.visibility = View.GONE
        binding.outputsSettingsOut2DetailsCL.visibility = View.GONE
        binding.outputsSettingsOut3DetailsCL.visibility = View.GONE
        binding.outputsSettingsOut4DetailsCL.visibility = View.GONE

        setListeners()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Receives the current map once the view lifecycle starts, and again on each change. A new
        // map overwrites unsaved edits for the keys it holds.
        viewModel.deviceSettings.observe(viewLifecycleOwner, {
            loadOutputsSettings(it)
        })

        // An empty string means nothing to send. The value is reset to "" after handling, so a
        // replay to a new observer does not resend it.
        viewModel.dataToSend.observe(viewLifecycleOwner) { mess ->
            if (mess.isNotEmpty()) {
                // Potwierdz przesłanie danych
                if (viewModel.showSendDialog.value == true) {
                    // show { } builds and displays the dialog in one call, and the customView
                    // block wires the buttons of dialog_send_message. noAutoDismiss leaves closing
                    // to each handler's cancel().
                    MaterialDialog(requireContext()).noAutoDismiss().show {
                        customView(R.layout.dialog_send_message).apply {
                            // grant permissions
                            (findViewById(R.id.dsm_visit_site_BT) as Button).text = getString(R.string.grant_permissions)
                            (findViewById(R.id.dsm_visit_site_BT) as Button).setOnClickListener {
                                // The relabelled grant-permissions button posts
                                // hideBottomRationaleLink as true before navigating to the
                                // permission rationale screen.
                                viewModel.hideBottomRationaleLink.postValue(true)
                                val action =
                                    OutputsSettingsFragmentDirections.actionOutputsSettingsFragmentToPermissionRationaleFragment()
                                navController.navigate(action)
                                cancel()
                            }

                            (findViewById(R.id.dsm_info_1_TV) as TextView).text = getString(R.string.no_sms_permissions)
                            (findViewById(R.id.dsm_info_2_TV) as TextView).text = getString(R.string.no_sms_permissions_2)
                            (findViewById(R.id.dsm_cancel_BT) as TextView).setOnClickListener { cancel() }
                            (findViewById(R.id.dsm_send_BT) as TextView).setOnClickListener {
                                // The checkbox means do not show again, so its inverse goes to the
                                // Settings preferences and to the view model, and later messages
                                // follow the choice at once.
                                var dontShow = (findViewById(R.id.dsm_dont_show_CHB) as CheckBox).isChecked
                                val sp: SharedPreferences = requireActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE)
                                val editS = sp.edit()
                                editS.putBoolean("showSendDialog", !dontShow)
                                editS.apply()
                                viewModel.showSendDialog.value = !dontShow
                                goToMessageApp(mess)
                                cancel()
                            }
                        }
                    }
                } else {
                    goToMessageApp(mess)
                }
                // Cleared as soon as the dialog is shown. The send button uses the message
                // captured in its closure.
                viewModel.dataToSend.value = ""
            }
        }
    }

    /**
     * Starts an ACTION_VIEW intent for a fixed web address, then cancels the given dialog.
     */
    private fun openSiteFromDialog(dialog: MaterialDialog) {

        val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("http://controlgsm.example") }
        startActivity(intent)

        dialog.cancel()
    }

    /**
     * Calls the view model's basicConfirmation, then starts an ACTION_VIEW intent with the message
     * as sms_body and an smsto: URI built from the current deviceNumber.
     */
    private fun goToMessageApp(mess: String) {
        viewModel.basicConfirmation()
        val sendIntent: Intent = Intent(Intent.ACTION_VIEW).apply {
            type = "vnd.android-dir/mms-sms"
            putExtra("sms_body", mess)
            data = Uri.parse("smsto:" + viewModel.deviceNumber.value)
        }
        startActivity(sendIntent)
    }

    /**
     * A null map or a missing key leaves that widget as it is. Only a StopC of "0" counts as
     * available; any other value, such as "1" or "", unchecks the box and hides the details.
     * Example: StopC3 "0" together with Ext "0" checks output 3 while its whole section stays
     * hidden.
     */
    private fun loadOutputsSettings(it: Map<String, String>?) {
        extDataLoading = true

        // The availability checkbox is set programmatically here, so its listener sees isPressed
        // false and does not reveal Save.
        if (it != null && it.containsKey("StopC1")) {
            if (it["StopC1"] == "0") {
                binding.outputsSettingsOut1AvailableCHB.isChecked = true
                binding.outputsSettingsOut1DetailsCL.visibility = View.VISIBLE
            } else {
                binding.outputsSettingsOut1AvailableCHB.isChecked = false
                binding.outputsSettingsOut1DetailsCL.visibility = View.GONE
            }
        }

        if (it != null && it.containsKey("NameOut1")) {
            binding.outputsSettingsOut1NameET.setText(it["NameOut1"])
        }

        if (it != null && it.containsKey("TimeC1")) {
            binding.outputsSettingsOut1TimeTIET.setText(it["TimeC1"])
        }

        if (it != null && it.containsKey("StopC2")) {
            if (it["StopC2"] == "0") {
                binding.outputsSettingsOut2AvailableCHB.isChecked = true
                binding.outputsSettingsOut2DetailsCL.visibility = View.VISIBLE
            } else {
                binding.outputsSettingsOut2AvailableCHB.isChecked = false
                binding.outputsSettingsOut2DetailsCL.visibility = View.GONE
            }
        }

        if (it != null && it.containsKey("NameOut2")) {
            binding.outputsSettingsOut2NameET.setText(it["NameOut2"])
        }

        if (it != null && it.containsKey("TimeC2")) {
            binding.outputsSettingsOut2TimeTIET.setText(it["TimeC2"])
        }

        if (it != null && it.containsKey("StopC3")) {
            if (it["StopC3"] == "0") {
                binding.outputsSettingsOut3AvailableCHB.isChecked = true
                binding.outputsSettingsOut3DetailsCL.visibility = View.VISIBLE
            } else {
                binding.outputsSettingsOut3AvailableCHB.isChecked = false
                binding.outputsSettingsOut3DetailsCL.visibility = View.GONE
            }
        }

        if (it != null && it.containsKey("NameOut3")) {
            binding.outputsSettingsOut3NameET.setText(it["NameOut3"])
        }

        if (it != null && it.containsKey("StopC4")) {
            if (it["StopC4"] == "0") {
                binding.outputsSettingsOut4AvailableCHB.isChecked = true
                binding.outputsSettingsOut4DetailsCL.visibility = View.VISIBLE
            } else {
                binding.outputsSettingsOut4AvailableCHB.isChecked = false
                binding.outputsSettingsOut4DetailsCL.visibility = View.GONE
            }
        }

        if (it != null && it.containsKey("NameOut4")) {
            binding.outputsSettingsOut4NameET.setText(it["NameOut4"])
        }

        // Ext controls whether outputs 3 and 4 appear at all. Any value other than "0" shows both
        // sections, and an absent key leaves them as they are.
        if (it != null && it.containsKey("Ext")) {
            if (it["Ext"] == "0") {
                binding.outputsSettingsOut4CL.visibility = View.GONE
                binding.outputsSettingsOut3CL.visibility = View.GONE
            } else {
                binding.outputsSettingsOut3CL.visibility = View.VISIBLE
                binding.outputsSettingsOut4CL.visibility = View.VISIBLE
            }
        }

        extDataLoading = false
    }

    /**
     * Shared by the four name fields and the two time fields. It reveals Save on any change made
     * outside loadOutputsSettings.
     */
    val watcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
        override fun afterTextChanged(s: Editable?) {
            if (!extDataLoading) {
                showSaveOption()
            }
        }
    }

    /**
     * Each availability checkbox reveals Save and shows or hides its detail section, but only on a
     * real tap (isPressed), so changes made during a load do nothing here.
     */
    private fun setListeners() {
        binding.outputsSettingsOut1AvailableCHB.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                showSaveOption()

                if (isChecked) binding.outputsSettingsOut1DetailsCL.visibility = View.VISIBLE else binding.outputsSettingsOut1DetailsCL.visibility = View.GONE
            }
        }

        binding.outputsSettingsOut2AvailableCHB.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                showSaveOption()

                if (isChecked) binding.outputsSettingsOut2DetailsCL.visibility = View.VISIBLE else binding.outputsSettingsOut2DetailsCL.visibility = View.GONE
            }
        }

        binding.outputsSettingsOut3AvailableCHB.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                showSaveOption()

                if (isChecked) binding.outputsSettingsOut3DetailsCL.visibility = View.VISIBLE else binding.outputsSettingsOut3DetailsCL.visibility = View.GONE
            }
        }

        binding.outputsSettingsOut4AvailableCHB.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                showSaveOption()

                if (isChecked) binding.outputsSettingsOut4DetailsCL.visibility = View.VISIBLE else binding.outputsSettingsOut4DetailsCL.visibility = View.GONE
            }
        }

        // Only the four names and the times of outputs 1 and 2 are watched, because outputs 3 and
        // 4 have no time field here.
        binding.outputsSettingsOut1NameET.addTextChangedListener (watcher)
        binding.outputsSettingsOut2NameET.addTextChangedListener(watcher)
        binding.outputsSettingsOut3NameET.addTextChangedListener(watcher)
        binding.outputsSettingsOut4NameET.addTextChangedListener(watcher)
        binding.outputsSettingsOut1TimeTIET.addTextChangedListener(watcher)
        binding.outputsSettingsOut2TimeTIET.addTextChangedListener(watcher)

        // With unsaved edits, Cancel hides the keyboard, reloads the last map to undo the edits
        // and returns to the unedited state; deviceSettings must hold a map, or the !! throws.
        // Without edits, it navigates to the device main details screen.
        binding.outputsSettingsCancelTV.setOnClickListener {
            if (saveIsShowed) {
                val view: View? = requireActivity().currentFocus
                if (view != null) {
                    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                        view.windowToken,
                        0
                    )
                }
                // cofnij
                loadOutputsSettings(viewModel.deviceSettings.value!!)

                binding.outputsSettingsSaveTV.visibility = View.GONE
                binding.outputsSettingsCancelTV.text = getString(R.string.back)
                saveIsShowed = false
            } else {
                val action = OutputsSettingsFragmentDirections.actionOutputsSettingsFragmentToDeviceMainDetailsFragment()
                navController.navigate(action)
            }
        }

        // Hides the keyboard of the focused view, if any, before validating the times.
        binding.outputsSettingsSaveTV.setOnClickListener {
            val view: View? = requireActivity().currentFocus
            if (view != null) {
                (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                    view.windowToken,
                    0
                )
            }
            // An empty time field stays -1, which passes the limit check. A field that toInt
            // cannot parse, such as "12s" or a number beyond the Int range, shows the error toast,
            // and nothing is sent.
            var out1Time = -1
            var out2Time = -1
            var timesParsed: Boolean
            try {
                out1Time = if (binding.outputsSettingsOut1TimeTIET.text.toString().isNotEmpty()) binding.outputsSettingsOut1TimeTIET.text.toString()
                    .toInt() else -1
                if (binding.outputsSettingsOut2TimeTIET.text.toString().isNotEmpty()) {
                    out2Time = binding.outputsSettingsOut2TimeTIET.text.toString().toInt()
                }
                timesParsed = true
            } catch (e: Exception) {
                Toast.makeText(requireContext(),getString(R.string.error_in_time_fields),Toast.LENGTH_SHORT).show()
                timesParsed = false
            }

            if (timesParsed) {
                // Either time above 65535 stops the send with a toast. Example: out1 "70000"
                // parses to 70000, fails this check and is not sent.
                if (out1Time > 65535 || out2Time > 65535) {
                    Toast.makeText(requireContext(),getString(R.string.value_cannot_be_greater ) + " 65535", Toast.LENGTH_SHORT).show()
                } else {
                    viewModel.updateOutputsSettings(getOutputsSettings())
                }
            }

            binding.outputsSettingsSaveTV.visibility = View.GONE
            binding.outputsSettingsCancelTV.text= getString( R.string.back)
            saveIsShowed = false
        }
    }

    /**
     * Only the first call after a load or save changes the views; later calls return at once.
     */
    private fun showSaveOption() {
        if (!saveIsShowed) {
            binding.outputsSettingsSaveTV.visibility = View.VISIBLE
            binding.outputsSettingsCancelTV.text = getString(R.string.cancel)
            saveIsShowed = true
        }
    }

    /**
     * Each of the four names goes through UnicodeFilter, with detect deciding the toast and the
     * filtered text written back to its field. Availability comes straight from the checkboxes.
     */
    private fun getOutputsSettings(): ControlOutputUi {
        var output = ControlOutputUi()
        var plCharsShow = false

        if (UnicodeFilter.detect(binding.outputsSettingsOut1NameET.text.toString())) plCharsShow = true
        output.out1Name = UnicodeFilter.filter(binding.outputsSettingsOut1NameET.text.toString())
        binding.outputsSettingsOut1NameET.setText(output.out1Name)

        if (UnicodeFilter.detect(binding.outputsSettingsOut2NameET.text.toString())) plCharsShow = true
        output.out2Name =  UnicodeFilter.filter(binding.outputsSettingsOut2NameET.text.toString())
        binding.outputsSettingsOut2NameET.setText(output.out2Name)

        if (UnicodeFilter.detect(binding.outputsSettingsOut3NameET.text.toString())) plCharsShow = true
        output.out3Name =  UnicodeFilter.filter(binding.outputsSettingsOut3NameET.text.toString())
        binding.outputsSettingsOut3NameET.setText(output.out3Name)

        if (UnicodeFilter.detect(binding.outputsSettingsOut4NameET.text.toString())) plCharsShow = true
        output.out4Name =  UnicodeFilter.filter(binding.outputsSettingsOut4NameET.text.toString())
        binding.outputsSettingsOut4NameET.setText(output.out4Name)

        output.out1Enabled = binding.outputsSettingsOut1AvailableCHB.isChecked
        output.out2Enabled = binding.outputsSettingsOut2AvailableCHB.isChecked
        output.out3Enabled = binding.outputsSettingsOut3AvailableCHB.isChecked
        output.out4Enabled = binding.outputsSettingsOut4AvailableCHB.isChecked

        // Times are sent as the raw field text, not as the numbers the Save handler checked, so an
        // empty field is sent as an empty string.
        output.out1ActivationTime = binding.outputsSettingsOut1TimeTIET.text.toString()
        output.out2ActivationTime = binding.outputsSettingsOut2TimeTIET.text.toString()
        if (plCharsShow) Toast.makeText(requireContext(), getString(R.string.pl_chars_detected), Toast.LENGTH_SHORT).show()

        return output
    }

    /**
     * Builds the fragment with param1 and param2 in its arguments under the same literal keys that
     * onCreate reads.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OutputsSettingsFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
