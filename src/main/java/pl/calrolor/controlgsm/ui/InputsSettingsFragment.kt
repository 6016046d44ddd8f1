/*
 * Edits three inputs: for each, a name, the SMS texts for the active and inactive states, and a NO
 * or NC type. loadInputsSettings copies the shared DetailsViewModel's deviceSettings map into the
 * widgets with extDataLoading raised, so the shared text watcher ignores those changes. User edits
 * reveal Save through showSaveOption. Save filters every text through UnicodeFilter, writes the
 * result back and passes a ControlInputUi to updateInputsSettings, while Cancel reloads the map to
 * undo edits. Messages posted to dataToSend go to the SMS app, optionally after a permissions
 * dialog.
 */
package pl.calrolor.controlgsm.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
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
import pl.calrolor.controlgsm.databinding.FragmentInputsSettingsBinding
import pl.calrolor.controlgsm.ui.helpers.UnicodeFilter
import pl.calrolor.controlgsm.ui.model.ControlInputUi

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class InputsSettingsFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    private lateinit var binding: FragmentInputsSettingsBinding
    private lateinit var navController: NavController
    /**
     * True while Save is visible and the left button reads cancel. showSaveOption sets it, while
     * Save and Cancel clear it.
     */
    private var saveIsShowed = false
    /**
     * True only while loadInputsSettings runs. The watcher checks it to tell programmatic setText
     * calls apart from typing.
     */
    private var extDataLoading = false

    /**
     * Scoped to the hosting activity, so this screen shares deviceSettings, dataToSend and
     * showSendDialog with the activity's other fragments.
     */
    private val viewModel: DetailsViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentInputsSettingsBinding.inflate(inflater, container, false)

        // Looked up from the activity's details_fragment_container_FCV host rather than from this
        // fragment's view.
        navController =
            Navigation.findNavController(requireActivity(), R.id.details_fragment_container_FCV)
        binding.inputsSettingsSaveTV.visibility = View.GONE
        binding.inputsSettingsCancelTV.text = getString(R.string.back)
        // The text watcher is attached here, before the first load. That is why loadInputsSettings
        // has to raise extDataLoading around its setText calls.
        setListeners()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Receives the current map as soon as the view lifecycle starts, and again on each change.
        // A new map overwrites unsaved edits for the keys it holds.
        viewModel.deviceSettings.observe(viewLifecycleOwner, { settings ->
            loadInputsSettings(settings)
        })

        // An empty string means nothing to send. The value is reset to "" after handling, so a
        // replay to a new observer does not send the same message again.
        viewModel.dataToSend.observe(viewLifecycleOwner, { data ->
            if (data.isNotEmpty()) {
                // A true showSendDialog shows the dialog first; false or null goes straight to the
                // messaging app.
                if (viewModel.showSendDialog.value == true) {
                    val dialog =
                        MaterialDialog(requireContext()).noAutoDismiss()
                            .customView(R.layout.dialog_send_message)
                    dialog.findViewById<Button>(R.id.dsm_visit_site_BT).text =
                        getString(R.string.grant_permissions)

                    // Relabelled to grant permissions: it posts hideBottomRationaleLink as true,
                    // then navigates to the permission rationale screen.
                    dialog.findViewById<Button>(R.id.dsm_visit_site_BT).setOnClickListener {
                        viewModel.hideBottomRationaleLink.postValue(true)
                        val action =
                            InputsSettingsFragmentDirections.actionInputsSettingsFragmentToPermissionRationaleFragment()
                        navController.navigate(action)
                        dialog.cancel()
                    }

                    dialog.findViewById<TextView>(R.id.dsm_info_1_TV).text =
                        getString(R.string.no_sms_permissions)
                    dialog.findViewById<TextView>(R.id.dsm_info_2_TV).text =
                        getString(R.string.no_sms_permissions_2)

                    dialog.findViewById<TextView>(R.id.dsm_cancel_BT).setOnClickListener {
                        dialog.cancel()
                    }

                    // Stores the inverse of the do-not-show checkbox in the Settings preferences
                    // and in the view model, so later messages follow the choice at once.
                    dialog.findViewById<TextView>(R.id.dsm_send_BT).setOnClickListener {
                        val showNextTime =
                            !dialog.findViewById<CheckBox>(R.id.dsm_dont_show_CHB).isChecked
                        val editor =
                            requireActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE).edit()
                        editor.putBoolean("showSendDialog", showNextTime)
                        editor.apply()
                        viewModel.showSendDialog.value = showNextTime
                        goToMessageApp(data)
                        dialog.cancel()
                    }

                    dialog.show()

                } else {
                    goToMessageApp(data)
                }
                // Cleared right after the dialog is shown, not when the user answers. The send
                // button uses the data captured in its closure.
                viewModel.dataToSend.value = ""
            }
        })
    }

    /**
     * Calls the view model's basicConfirmation, then starts an ACTION_VIEW intent with the message
     * as sms_body and an smsto: URI built from the device number's string form.
     */
    private fun goToMessageApp(mess: String) {
        viewModel.basicConfirmation()

        val intent = Intent(Intent.ACTION_VIEW)

        intent.type = "vnd.android-dir/mms-sms"

        intent.putExtra("sms_body", mess)
        intent.data = Uri.parse("smsto:" + viewModel.deviceNumber.value.toString())
        startActivity(intent)

    }

    /**
     * Logs every key and value under the tag test, then fills only the widgets whose keys are
     * present; other widgets keep their current state.
     */
    private fun loadInputsSettings(settings: Map<String, String>) {
        Log.i("test", "Inputs data loading")
        settings.keys.forEach {
            Log.i("test", "$it: ${settings[it]}")
        }

        // Brackets every setText below. afterTextChanged runs inside setText, so the watcher sees
        // the flag and does not reveal Save.
        extDataLoading = true

        if (settings.containsKey("NameIn1")) {
            binding.inputsSettingsIn1NameET.setText(settings["NameIn1"])
        }
        if (settings.containsKey("NameIn2")) {
            binding.inputsSettingsIn2NameET.setText(settings["NameIn2"])
        }
        if (settings.containsKey("NameIn3")) {
            binding.inputsSettingsIn3NameET.setText(settings["NameIn3"])
        }

        if (settings.containsKey("SmsOn1")) {
            binding.inputsSettingsIn1SmsActiveET.setText(settings["SmsOn1"])
        }
        if (settings.containsKey("SmsOn2")) {
            binding.inputsSettingsIn2SmsActiveET.setText(settings["SmsOn2"])
        }
        if (settings.containsKey("SmsOn3")) {
            binding.inputsSettingsIn3SmsActiveET.setText(settings["SmsOn3"])
        }

        if (settings.containsKey("SmsOff1")) {
            binding.inputsSettingsIn1SmsInactiveET.setText(settings["SmsOff1"])
        }
        if (settings.containsKey("SmsOff2")) {
            binding.inputsSettingsIn2SmsInactiveET.setText(settings["SmsOff2"])
        }
        if (settings.containsKey("SmsOff3")) {
            binding.inputsSettingsIn3SmsInactiveET.setText(settings["SmsOff3"])
        }

        // Only the exact string "NO" selects NO; any other value, including "no" or an empty
        // string, selects NC. Example: Type1 "X" checks NC and unchecks NO for input 1.
        if (settings.containsKey("Type1")) {
            if (settings["Type1"].equals("NO")) {
                binding.inputsSettingsIn1TypeNoRB.isChecked = true
                binding.inputsSettingsIn1TypeNcRB.isChecked = false
            } else {
                binding.inputsSettingsIn1TypeNcRB.isChecked = true
                binding.inputsSettingsIn1TypeNoRB.isChecked = false
            }
        }
        if (settings.containsKey("Type2")) {
            if (settings["Type2"].equals("NO")) {
                binding.inputsSettingsIn2TypeNoRB.isChecked = true
                binding.inputsSettingsIn2TypeNcRB.isChecked = false
            } else {
                binding.inputsSettingsIn2TypeNcRB.isChecked = true
                binding.inputsSettingsIn2TypeNoRB.isChecked = false
            }
        }
        if (settings.containsKey("Type3")) {
            if (settings["Type3"].equals("NO")) {
                binding.inputsSettingsIn3TypeNoRB.isChecked = true
                binding.inputsSettingsIn3TypeNcRB.isChecked = false
            } else {
                binding.inputsSettingsIn3TypeNcRB.isChecked = true
                binding.inputsSettingsIn3TypeNoRB.isChecked = false
            }
        }

        extDataLoading = false
    }

    /**
     * Shared by all nine text fields. It reveals Save on any change made outside
     * loadInputsSettings.
     */
    val watcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (!extDataLoading) showSaveOption()
        }
    }

    /**
     * Attaches the watcher to all nine text fields and keeps each NO/NC pair opposite by hand.
     * Radio listeners act only when isPressed is true, so programmatic changes from
     * loadInputsSettings do not mark the form edited.
     */
    private fun setListeners() {
        binding.inputsSettingsIn1NameET.addTextChangedListener(watcher)
        binding.inputsSettingsIn2NameET.addTextChangedListener(watcher)
        binding.inputsSettingsIn3NameET.addTextChangedListener(watcher)

        binding.inputsSettingsIn1SmsActiveET.addTextChangedListener(watcher)
        binding.inputsSettingsIn2SmsActiveET.addTextChangedListener(watcher)
        binding.inputsSettingsIn3SmsActiveET.addTextChangedListener(watcher)

        binding.inputsSettingsIn1SmsInactiveET.addTextChangedListener(watcher)
        binding.inputsSettingsIn2SmsInactiveET.addTextChangedListener(watcher)
        binding.inputsSettingsIn3SmsInactiveET.addTextChangedListener(watcher)

        // Sets the partner button to the opposite state. The partner's own listener then sees
        // isPressed false and does nothing, so the two listeners do not call each other in a loop.
        binding.inputsSettingsIn1TypeNoRB.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                showSaveOption()
                binding.inputsSettingsIn1TypeNcRB.isChecked = !isChecked
            }
        }
        binding.inputsSettingsIn1TypeNcRB.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                showSaveOption()
                binding.inputsSettingsIn1TypeNoRB.isChecked = !isChecked
            }
        }

        binding.inputsSettingsIn2TypeNoRB.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                showSaveOption()
                binding.inputsSettingsIn2TypeNcRB.isChecked = !isChecked
            }
        }
        binding.inputsSettingsIn2TypeNcRB.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                showSaveOption()
                binding.inputsSettingsIn2TypeNoRB.isChecked = !isChecked
            }
        }

        binding.inputsSettingsIn3TypeNoRB.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                showSaveOption()
                binding.inputsSettingsIn3TypeNcRB.isChecked = !isChecked
            }
        }
        binding.inputsSettingsIn3TypeNcRB.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                showSaveOption()
                binding.inputsSettingsIn3TypeNoRB.isChecked = !isChecked
            }
        }


        // With unsaved edits, Cancel hides the keyboard, reloads the last map to undo the edits
        // and returns to the unedited state. Without edits, it navigates to the device main
        // details screen.
        binding.inputsSettingsCancelTV.setOnClickListener {
            if (saveIsShowed) {
                requireActivity().currentFocus?.let { view ->
                    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                        view.windowToken,
                        0
                    )
                }
                // deviceSettings must hold a map here, because the !! throws on null.
                loadInputsSettings(viewModel.deviceSettings.value!!)
                binding.inputsSettingsSaveTV.visibility = View.GONE
                binding.inputsSettingsCancelTV.text = getString(R.string.back)
                saveIsShowed = false
            } else {
                val action =
                    InputsSettingsFragmentDirections.actionInputsSettingsFragmentToDeviceMainDetailsFragment()
                navController.navigate(action)
            }
        }

        // Hides the keyboard of the focused view, if any, before building the settings.
        binding.inputsSettingsSaveTV.setOnClickListener {
            requireActivity().currentFocus?.let { view ->
                (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                    view.windowToken,
                    0
                )
            }
            // getInputsSettings rewrites every text field, which fires the watcher while Save is
            // still visible. Hiding Save after that call leaves the form unedited.
            viewModel.updateInputsSettings(getInputsSettings())
            binding.inputsSettingsSaveTV.visibility = View.GONE
            binding.inputsSettingsCancelTV.text = getString(R.string.back)
            saveIsShowed = false
        }
    }

    /**
     * Only the first call after a load or save changes the views; later calls return at once.
     */
    private fun showSaveOption() {
        if (!saveIsShowed) {
            binding.inputsSettingsSaveTV.visibility = View.VISIBLE
            binding.inputsSettingsCancelTV.text = getString(R.string.cancel)
            saveIsShowed = true
        }
    }

    /**
     * For each of the nine texts, detect decides whether the toast shows and filter gives the
     * value that is sent. The field is then rewritten with the filtered value. Those rewrites fire
     * the watcher, but it only repeats showSaveOption while Save is still visible.
     */
    private fun getInputsSettings(): ControlInputUi {
        var plCharsShow = false
        val inputs = ControlInputUi()

        if (UnicodeFilter.detect(binding.inputsSettingsIn1NameET.text.toString())) {
            plCharsShow = true
        }
        inputs.in1Name =
            UnicodeFilter.filter(binding.inputsSettingsIn1NameET.text.toString())
        binding.inputsSettingsIn1NameET.setText(inputs.in1Name)

        if (UnicodeFilter.detect(binding.inputsSettingsIn2NameET.text.toString())) {
            plCharsShow = true
        }
        inputs.in2Name =
            UnicodeFilter.filter(binding.inputsSettingsIn2NameET.text.toString())
        binding.inputsSettingsIn2NameET.setText(inputs.in2Name)

        if (UnicodeFilter.detect(binding.inputsSettingsIn3NameET.text.toString())) {
            plCharsShow = true
        }
        inputs.in3Name =
            UnicodeFilter.filter(binding.inputsSettingsIn3NameET.text.toString())
        binding.inputsSettingsIn3NameET.setText(inputs.in3Name)


        if (UnicodeFilter.detect(binding.inputsSettingsIn1SmsActiveET.text.toString())) {
            plCharsShow = true
        }
        inputs.in1ActiveMessage =
            UnicodeFilter.filter(binding.inputsSettingsIn1SmsActiveET.text.toString())
        binding.inputsSettingsIn1SmsActiveET.setText(inputs.in1ActiveMessage)

        if (UnicodeFilter.detect(binding.inputsSettingsIn2SmsActiveET.text.toString())) {
            plCharsShow = true
        }
        inputs.in2ActiveMessage =
            UnicodeFilter.filter(binding.inputsSettingsIn2SmsActiveET.text.toString())
        binding.inputsSettingsIn2SmsActiveET.setText(inputs.in2ActiveMessage)

        if (UnicodeFilter.detect(binding.inputsSettingsIn3SmsActiveET.text.toString())) {
            plCharsShow = true
        }
        inputs.in3ActiveMessage =
            UnicodeFilter.filter(binding.inputsSettingsIn3SmsActiveET.text.toString())
        binding.inputsSettingsIn3SmsActiveET.setText(inputs.in3ActiveMessage)


        if (UnicodeFilter.detect(binding.inputsSettingsIn1SmsInactiveET.text.toString())) {
            plCharsShow = true
        }
        inputs.in1InactiveMessage =
            UnicodeFilter.filter(binding.inputsSettingsIn1SmsInactiveET.text.toString())
        binding.inputsSettingsIn1SmsInactiveET.setText(inputs.in1InactiveMessage)

        if (UnicodeFilter.detect(binding.inputsSettingsIn2SmsInactiveET.text.toString())) {
            plCharsShow = true
        }
        inputs.in2InactiveMessage =
            UnicodeFilter.filter(binding.inputsSettingsIn2SmsInactiveET.text.toString())
        binding.inputsSettingsIn2SmsInactiveET.setText(inputs.in2InactiveMessage)

        if (UnicodeFilter.detect(binding.inputsSettingsIn3SmsInactiveET.text.toString())) {
            plCharsShow = true
        }
        inputs.in3InactiveMessage =
            UnicodeFilter.filter(binding.inputsSettingsIn3SmsInactiveET.text.toString())
        binding.inputsSettingsIn3SmsInactiveET.setText(inputs.in3InactiveMessage)


        // If neither button of a pair is checked, that type keeps ControlInputUi's starting value.
        // NC is tested second, so it wins if both are checked.
        if (binding.inputsSettingsIn1TypeNoRB.isChecked) {
            inputs.in1Type = "NO"
        }
        if (binding.inputsSettingsIn1TypeNcRB.isChecked) {
            inputs.in1Type = "NC"
        }
        if (binding.inputsSettingsIn2TypeNoRB.isChecked) {
            inputs.in2Type = "NO"
        }
        if (binding.inputsSettingsIn2TypeNcRB.isChecked) {
            inputs.in2Type = "NC"
        }
        if (binding.inputsSettingsIn3TypeNoRB.isChecked) {
            inputs.in3Type = "NO"
        }
        if (binding.inputsSettingsIn3TypeNcRB.isChecked) {
            inputs.in3Type = "NC"
        }

        // The toast shows once, however many of the nine texts were filtered.
        if (plCharsShow) {
            Toast.makeText(requireContext(), getString(R.string.pl_chars_detected), Toast.LENGTH_SHORT).show()
        }

        return inputs
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment InputsSettingsFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            InputsSettingsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
