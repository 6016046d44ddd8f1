/*
 * Shows one device's state from the shared DetailsViewModel and turns taps into view model calls
 * or navigation. onCreateView wires every control: the switches and refresh call the view model,
 * the link rows open settings or subscriber screens, and bottom sheets collect a subscriber
 * number, an auto-add setup or a pasted SMS. onViewCreated observes deviceSettings to redraw the
 * screen, and treats callbackId and dataToSend as one-shot events that it resets after handling
 * them. Outgoing messages go to the SMS app addressed to the device number, sometimes behind a
 * permission dialog whose "don't show" choice is kept in the Settings preferences.
 */
package pl.calrolor.controlgsm.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import pl.calrolor.controlgsm.R
import pl.calrolor.controlgsm.databinding.BottomSheetAutoAddSettingsBinding
import pl.calrolor.controlgsm.databinding.FragmentDeviceMainDetailsBinding
import pl.calrolor.controlgsm.ui.helpers.SubscrOperationMode
import pl.calrolor.controlgsm.ui.model.ControlAutoaddUi

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Start screen of nav_details_graph: the device's names, input and output states and firmware from
 * deviceSettings, the output switches, auto-add and the links to the settings and subscriber screens.
 */
class DeviceMainDetailsFragment : Fragment() {
    /**
     * Scoped to the hosting activity, so any other fragment in that activity that asks for it the
     * same way gets this same instance and its LiveData.
     */
    private val viewModel: DetailsViewModel by activityViewModels()
    private lateinit var binding: FragmentDeviceMainDetailsBinding
    private lateinit var navController: NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDeviceMainDetailsBinding.inflate(inflater, container, false)
        // The controller is looked up through the activity's container view, because this
        // fragment's own view is still being built at this point.
        navController = Navigation.findNavController(requireActivity(), R.id.details_fragment_container_FCV)

        val outputs = listOf(binding.mainDetailsOut1SW, binding.mainDetailsOut2SW, binding.mainDetailsOut3SW, binding.mainDetailsOut4SW)
        // Channels are numbered from 1, so the third switch sends triggerChannel(3, its state).
        // isChecked is read inside the click handler, which means it is the state after the tap
        // has already toggled the switch.
        outputs.forEachIndexed { i, sw -> sw.setOnClickListener { viewModel.triggerChannel(i + 1, sw.isChecked) } }
        binding.mainDetailsStateRefreshIB.setOnClickListener { viewModel.requestForStatus() }

        // The switch passes its state after the tap. showAutoAddSheet then resets the switch from
        // the last reading, so the tap alone does not change what the switch shows.
        binding.mainDetailsAutoAddSWC.setOnClickListener { showAutoAddSheet(binding.mainDetailsAutoAddSWC.isChecked) }
        // The settings text always opens the sheet as if auto-add were being turned on, so the
        // time is filled from the last reading rather than set to 0.
        binding.mainDetailsAutoAddSettingsTV.setOnClickListener { showAutoAddSheet(true) }

        link(binding.mainDetailsGlobalSettingsIV, binding.mainDetailsGlobalSettingsTV) {
            navController.navigate(DeviceMainDetailsFragmentDirections.actionDeviceMainDetailsFragmentToGlobalSettingsFragment())
        }
        link(binding.mainDetailsInputSettingsIV, binding.mainDetailsInputSettingsTV) {
            navController.navigate(DeviceMainDetailsFragmentDirections.actionDeviceMainDetailsFragmentToInputsSettingsFragment())
        }
        link(binding.mainDetailsOutputSettingsIV, binding.mainDetailsOutputSettingsTV) {
            navController.navigate(DeviceMainDetailsFragmentDirections.actionDeviceMainDetailsFragmentToOutputsSettingsFragment())
        }
        link(binding.mainDetailsAddSubscriberIV, binding.mainDetailsAddSubscriberTV) {
            // Adding starts with an empty number. Only modifying a single subscriber asks for the
            // number first.
            openSubscriberScreen(SubscrOperationMode.ADD, "")
        }
        link(binding.mainDetailsModifySubscriberIV, binding.mainDetailsModifySubscriberTV) {
            askForNumber(getString(R.string.get_and_modify_subscriber), getString(R.string.modify)) {
                openSubscriberScreen(SubscrOperationMode.MOD, it)
            }
        }
        link(binding.mainDetailsModifyAllIV, binding.mainDetailsModifyAllTV) {
            openSubscriberScreen(SubscrOperationMode.MODALL, "")
        }
        link(binding.mainDetailsDeleteSubscriberIV, binding.mainDetailsDeleteSubscriberTV) {
            // Deleting needs no further screen: the normalised number goes straight to
            // removeSubscriber.
            askForNumber(getString(R.string.remove_subscriber), getString(R.string.delete)) { viewModel.removeSubscriber(it) }
        }
        binding.mainSettingsFirmwareVersionTV.setOnClickListener {
            // The layout's own text views act as the buttons, and each one cancels the dialog
            // itself after its action. Accept asks the view model for the firmware update before
            // closing.
            MaterialDialog(requireContext()).noAutoDismiss().customView(R.layout.dialog_confirmation).run {
                findViewById<TextView>(R.id.dialog_header_TV).text = getString(R.string.firmware_update)
                findViewById<TextView>(R.id.dialog_message_TV).text = getString(R.string.do_you_want_update_firmware)
                findViewById<TextView>(R.id.dialog_cancel_TV).text = getString(R.string.cancel)
                findViewById<TextView>(R.id.dialog_accept_TV).text = getString(R.string.update)
                findViewById<TextView>(R.id.dialog_cancel_TV).setOnClickListener { cancel() }
                findViewById<TextView>(R.id.dialog_accept_TV).setOnClickListener {
                    viewModel.updateFirmware()
                    cancel()
                }
                show()
            }
        }

        binding.mainDetailsLoadSmsFAB.setOnClickListener {
            val dialog = BottomSheetDialog(requireContext())
            dialog.setContentView(R.layout.bottom_sheet_get_message)
            // The sheet opens fully expanded instead of at its peek height.
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            val messageBox = dialog.findViewById<EditText>(R.id.bs_message_box_ET)
            dialog.findViewById<TextView>(R.id.bs_message_cancel_TV)?.setOnClickListener { dialog.dismiss() }
            dialog.findViewById<TextView>(R.id.bs_message_load_TV)?.setOnClickListener {
                viewModel.loadManualMessage(messageBox?.text.toString())
                dialog.dismiss()
            }
            dialog.show()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every new reading redraws the whole screen. The observer is tied to the view lifecycle,
        // so it stops when the view is destroyed and is added again for a new view.
        viewModel.deviceSettings.observe(viewLifecycleOwner) { showSettings(it) }
        viewModel.manualMode.observe(viewLifecycleOwner) {
            // The SMS-paste button exists only while manualMode is true.
            binding.mainDetailsLoadSmsFAB.visibility = if (it) View.VISIBLE else View.GONE
        }
        // In manual mode a reading is done step by step on the synchro path.
        viewModel.callbackId.observe(viewLifecycleOwner) {
            // Only the value 1 acts here. The value is reset to -1 before navigating, so a value
            // that LiveData redelivers to a new view does not open the synchro path screen a
            // second time.
            if (it == 1) {
                viewModel.callbackId.value = -1
                navController.navigate(DeviceMainDetailsFragmentDirections.actionDeviceMainDetailsFragmentToSynchroPathFragment())
            }
        }
        viewModel.dataToSend.observe(viewLifecycleOwner) { message ->
            if (message.isNotEmpty()) {
                // The dialog appears only when showSendDialog is exactly true. A null or false
                // value sends straight away.
                if (viewModel.showSendDialog.value == true) {
                    MaterialDialog(requireContext()).noAutoDismiss().customView(R.layout.dialog_send_message).run {
                        findViewById<Button>(R.id.dsm_visit_site_BT).text = getString(R.string.grant_permissions)
                        // Choosing to grant permissions opens the rationale screen and sends
                        // nothing. The pending message is still cleared below.
                        findViewById<Button>(R.id.dsm_visit_site_BT).setOnClickListener {
                            viewModel.hideBottomRationaleLink.postValue(true)
                            navController.navigate(DeviceMainDetailsFragmentDirections.actionDeviceMainDetailsFragmentToPermissionRationaleFragment())
                            cancel()
                        }
                        findViewById<TextView>(R.id.dsm_info_1_TV).text = getString(R.string.no_sms_permissions)
                        findViewById<TextView>(R.id.dsm_info_2_TV).text = getString(R.string.no_sms_permissions_2)
                        findViewById<TextView>(R.id.dsm_cancel_BT).setOnClickListener { cancel() }
                        findViewById<TextView>(R.id.dsm_send_BT).setOnClickListener {
                            // The check box means "don't show", so its inverse is stored: ticking
                            // it saves false, and later messages skip this dialog.
                            val showAgain = !findViewById<CheckBox>(R.id.dsm_dont_show_CHB).isChecked
                            requireActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE).edit()
                                .putBoolean("showSendDialog", showAgain).apply()
                            // The view model's copy is updated too, so the choice takes effect at
                            // once without rereading the preferences.
                            viewModel.showSendDialog.value = showAgain
                            goToMessageApp(message)
                            cancel()
                        }
                        show()
                    }
                } else {
                    goToMessageApp(message)
                }
                // The value is cleared right after the message is handed on, since the dialog
                // keeps its own copy in message. The callback this triggers gets an empty string
                // and does nothing, and a recreated view receives nothing to send.
                viewModel.dataToSend.value = ""
            }
        }
    }

    private fun goToMessageApp(mess: String) {
        // basicConfirmation runs before the SMS app opens, whether or not the user then sends the
        // message there.
        viewModel.basicConfirmation()
        val sendIntent = Intent(Intent.ACTION_VIEW)
        sendIntent.type = "vnd.android-dir/mms-sms"
        // sms_body carries the text, and the smsto: URI below names the device number as the
        // recipient.
        sendIntent.putExtra("sms_body", mess)
        sendIntent.data = Uri.parse("smsto:" + viewModel.deviceNumber.value)
        startActivity(sendIntent)
    }

    /**
     * Gives an icon and its label the same click action, so a tap on either one runs it.
     */
    private fun link(icon: View, text: View, action: () -> Unit) {
        icon.setOnClickListener { action() }
        text.setOnClickListener { action() }
    }

    private fun openSubscriberScreen(mode: SubscrOperationMode, number: String) {
        // Resets the shared subscriber state before navigating. The mode and number are set, the
        // numbers list is emptied and callbackId is set to -1, so nothing from an earlier visit is
        // left in the shared view model and the callbackId observer here does not navigate.
        viewModel.subscriberMode.value = mode
        viewModel.subscriberNumber.value = number
        viewModel.subscribersNumbersList.value = arrayListOf()
        viewModel.callbackId.value = -1
        navController.navigate(DeviceMainDetailsFragmentDirections.actionDeviceMainDetailsFragmentToSubscriberSettingsFragment())
    }

    /** Asks for one subscriber's number (country code and number) and hands it on as +<code><number>. */
    private fun askForNumber(header: String, accept: String, onNumber: (String) -> Unit) {
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(R.layout.bottom_sheet_phone_number)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The code field, the number field and the save text view must exist in the layout, and a
        // missing one throws here. The optional views are skipped with ?. when absent.
        val codeBox = dialog.findViewById<EditText>(R.id.bs_phone_number_code_ET)!!
        val numberBox = dialog.findViewById<EditText>(R.id.bs_phone_number_ET)!!
        // The contacts button is hidden, and nothing in this sheet handles it.
        dialog.findViewById<View>(R.id.bs_phone_number_contacts_IB)?.visibility = View.GONE
        dialog.findViewById<TextView>(R.id.bs_phone_number_header_TV)?.text = header
        dialog.findViewById<TextView>(R.id.bs_phone_number_cancel_TV)?.text = getString(R.string.cancel)
        dialog.findViewById<TextView>(R.id.bs_phone_number_cancel_TV)?.setOnClickListener { dialog.dismiss() }
        val save = dialog.findViewById<TextView>(R.id.bs_phone_number_save_TV)!!
        save.text = accept
        save.setOnClickListener {
            // Spaces and dashes are dropped, so "600 700-800" becomes "600700800". Only an empty
            // number is refused; the code may be left empty.
            val number = numberBox.text.toString().replace(" ", "").replace("-", "")
            if (number.isEmpty()) {
                Toast.makeText(requireContext(), getString(R.string.code_and_number_needed), Toast.LENGTH_SHORT).show()
            } else {
                // an empty code is the one its hint shows, as on the subscriber screen
                val code = codeBox.text.toString().trim().ifEmpty { getString(R.string.code_hint) }.removePrefix("+")
                // A number typed with its own + is used as it is. Otherwise the code loses any
                // leading + and is put in front, so code "+48" and number "600700800" give
                // "+48600700800".
                onNumber(if (number.startsWith("+")) number else "+$code$number")
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /** Opens the auto-add sheet filled from the last reading; with [on] false the time is set to 0. */
    private fun showAutoAddSheet(on: Boolean) {
        // With no reading yet an empty map is used, so the PIN is blank, every box is unchecked,
        // the warning is hidden and the time is empty or 0.
        val settings = viewModel.deviceSettings.value ?: emptyMap()
        binding.mainDetailsAutoAddSWC.isChecked = autoAddOn(settings)
        val dialog = BottomSheetDialog(requireContext())
        val sheet = BottomSheetAutoAddSettingsBinding.inflate(layoutInflater)
        dialog.setContentView(sheet.root)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // A value under "autoadd" is used before "PIN", the same lower-case-first order that the
        // time follows.
        sheet.bsAutoaddPinET.setText(settings["autoadd"] ?: settings["PIN"] ?: "")
        // The time takes "time" as it is, or else the hours part of "TIME", so "05h:30min" shows
        // as 5.
        sheet.bsAutoaddTimeET.setText(if (on) settings["time"] ?: hours(settings["TIME"]) else "0")
        val clip = listOf(sheet.bsAutoaddClipOut1CHB, sheet.bsAutoaddClipOut2CHB, sheet.bsAutoaddClipOut3CHB, sheet.bsAutoaddClipOut4CHB)
        val sms = listOf(sheet.bsAutoaddSmsOut1CHB, sheet.bsAutoaddSmsOut2CHB, sheet.bsAutoaddSmsOut3CHB, sheet.bsAutoaddSmsOut4CHB)
        val status = listOf(sheet.bsAutoaddStatusIn1CHB, sheet.bsAutoaddStatusIn2CHB, sheet.bsAutoaddStatusIn3CHB)
        // A box is checked only when its key holds "1". The key without A is tried first, so if
        // Clip2 is absent and ClipA2 is "1", the second CLIP box is checked.
        clip.forEachIndexed { i, cb -> cb.isChecked = (settings["Clip${i + 1}"] ?: settings["ClipA${i + 1}"]) == "1" }
        sms.forEachIndexed { i, cb -> cb.isChecked = (settings["Sms${i + 1}"] ?: settings["SmsA${i + 1}"]) == "1" }
        status.forEachIndexed { i, cb -> cb.isChecked = (settings["Status${i + 1}"] ?: settings["StatusA${i + 1}"]) == "1" }
        sheet.bsAutoaddBistableWarningTV.visibility =
            if (settings["TimeC1"] == "0" || settings["TimeC2"] == "0") View.VISIBLE else View.GONE
        sheet.bsAutoaddCancelTV.setOnClickListener { dialog.dismiss() }
        // Saving goes through a separate listener object that holds every field of this sheet.
        // onDialogButtonClick does the checks and the save.
        sheet.bsAutoaddSaveTV.setOnClickListener(
            DeviceMainDetailsClickListener(
                sheet.bsAutoaddPinET, sheet.bsAutoaddTimeET, this,
                clip[0], clip[1], clip[2], clip[3], sms[0], sms[1], sms[2], sms[3], status[0], status[1], status[2], dialog
            )
        )
        dialog.show()
    }

    /**
     * Only keys present in the map change their views, so a partial reading leaves the other
     * names, states, switches and firmware text as they were. The silent-mode and notification
     * banners and the auto-add switch are recomputed on every call.
     */
    private fun showSettings(settings: Map<String, String>) {
        val inputs = listOf(
            Triple(binding.mainDetailsIn1DescriptionTV, binding.mainDetailsIn1TV, binding.mainDetailsIn1IV),
            Triple(binding.mainDetailsIn2DescriptionTV, binding.mainDetailsIn2TV, binding.mainDetailsIn2IV),
            Triple(binding.mainDetailsIn3DescriptionTV, binding.mainDetailsIn3TV, binding.mainDetailsIn3IV)
        )
        inputs.forEachIndexed { i, (name, state, light) ->
            settings["NameIn${i + 1}"]?.takeIf { it.isNotEmpty() }?.let { name.text = it }
            settings["IN${i + 1}"]?.let {
                state.text = it
                // Any state other than exactly "OFF" shows the green light, whether it is "ON" or
                // any other text.
                light.setImageResource(if (it == "OFF") R.mipmap.redlight else R.mipmap.greenlight)
            }
        }
        val outputs = listOf(
            Pair(binding.mainDetailsOut1DescriptionTV, binding.mainDetailsOut1SW),
            Pair(binding.mainDetailsOut2DescriptionTV, binding.mainDetailsOut2SW),
            Pair(binding.mainDetailsOut3DescriptionTV, binding.mainDetailsOut3SW),
            Pair(binding.mainDetailsOut4DescriptionTV, binding.mainDetailsOut4SW)
        )
        outputs.forEachIndexed { i, (name, switch) ->
            settings["NameOut${i + 1}"]?.takeIf { it.isNotEmpty() }?.let { name.text = it }
            // In the same way, any value other than "OFF" turns the switch on.
            settings["OUT${i + 1}"]?.let { switch.isChecked = it != "OFF" }
        }
        // The firmware text also opens the update dialog, and it changes only when Frm is present.
        settings["Frm"]?.let { binding.mainSettingsFirmwareVersionTV.text = getString(R.string.details_firmware_version_update, it) }
        binding.mainDetailsSilentModeActiveCL.visibility = if (settings["Silent"] == "1") View.VISIBLE else View.GONE
        binding.mainDetailsNotificationDisabledCL.visibility = if (settings["UserNotify"] == "0") View.VISIBLE else View.GONE
        binding.mainDetailsAutoAddSWC.isChecked = autoAddOn(settings)
    }

    /** A save confirmed since the last reading ("time") is newer than the reading itself ("TIME"). */
    private fun autoAddOn(settings: Map<String, String>): Boolean {
        // A lower-case time decides on its own: auto-add is on unless the time parses to 0. So "0"
        // is off, while "5" or a non-number is on.
        settings["time"]?.let { return it.toIntOrNull() != 0 }
        // Otherwise TIME is read: "00h:00min" is off, "01h:30min" is on, and no TIME at all counts
        // as off.
        return settings["TIME"]?.let { !it.startsWith("00h:00") } ?: false
    }

    /** "05h:30min" -> "5". */
    private fun hours(time: String?) = time?.substringBefore('h')?.toIntOrNull()?.toString() ?: ""

    companion object {
        /** The auto-add sheet's save (DeviceMainDetailsClickListener): pin, time, 4 CLIP, 4 SMS, 3 status boxes. */
        @JvmStatic
        fun onDialogButtonClick(
            pin: EditText, time: EditText, fragment: DeviceMainDetailsFragment,
            clip1: CheckBox, clip2: CheckBox, clip3: CheckBox, clip4: CheckBox,
            sms1: CheckBox, sms2: CheckBox, sms3: CheckBox, sms4: CheckBox,
            status1: CheckBox, status2: CheckBox, status3: CheckBox,
            dialog: BottomSheetDialog, view: View
        ) {
            // Both checks run before anything is built. A blank PIN, or a time that is not a whole
            // number such as "" or "1.5", shows the error toast and keeps the sheet open.
            if (pin.text.isBlank() || time.text.toString().toIntOrNull() == null) {
                Toast.makeText(view.context, view.context.getString(R.string.error_in_autoadd), Toast.LENGTH_SHORT).show()
                return
            }
            val autoadd = ControlAutoaddUi()
            autoadd.pin = pin.text.toString().trim()
            // Parsing and printing the time again normalises it, so "007" is sent as "7".
            autoadd.time = time.text.toString().toInt().toString()
            // Channels are stored by number in box order, 1 to 4 for outputs and 1 to 3 for
            // inputs, with each checked box adding its own number.
            listOf(clip1, clip2, clip3, clip4).forEachIndexed { i, cb -> if (cb.isChecked) autoadd.clipOutputs.add(i + 1) }
            listOf(sms1, sms2, sms3, sms4).forEachIndexed { i, cb -> if (cb.isChecked) autoadd.smsOutputs.add(i + 1) }
            listOf(status1, status2, status3).forEachIndexed { i, cb -> if (cb.isChecked) autoadd.statusInputs.add(i + 1) }
            // The fragment's private viewModel is reachable here because the companion belongs to
            // the fragment class. The sheet closes only after the save request has been handed on.
            fragment.viewModel.updateAutoAddSettings(autoadd)
            dialog.dismiss()
        }
    }
}
