/*
 * Shows a settings-synchronisation screen whose four step buttons each ask the activity-scoped
 * DetailsViewModel to request settings for that step from the device. A bottom sheet lets the user
 * hand a typed message to the same view model. The fragment watches the view model's dataToSend.
 * When a non-empty message arrives, it either shows an explanatory send dialog or opens the
 * messaging app directly, then clears the value. Whether that dialog appears is kept in the
 * "Settings" preferences and mirrored in the view model's showSendDialog.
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import pl.calrolor.controlgsm.R
import pl.calrolor.controlgsm.databinding.FragmentSynchroPathBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [SynchroPathFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SynchroPathFragment : Fragment() {

    private lateinit var binding: FragmentSynchroPathBinding
    private lateinit var navController: NavController
    /**
     * Filled from the fragment arguments in onCreate; both stay null when the fragment was created
     * without arguments.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * LiveData, including dataToSend observed below.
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
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSynchroPathBinding.inflate(inflater, container, false)
        // Looked up through the activity's container view, so the host activity's layout must
        // contain this id before the view is created.
        navController = Navigation.findNavController(requireActivity(), R.id.details_fragment_container_FCV)

        // Each step button passes its own step number, 1 to 4; the request itself is built in the
        // view model.
        binding.syncPathStep1BT.setOnClickListener {
            viewModel.manualRequestForSettingsFromDevice(1)
        }

        binding.syncPathStep2BT.setOnClickListener {
            viewModel.manualRequestForSettingsFromDevice(2)
        }

        binding.syncPathStep3BT.setOnClickListener {
            viewModel.manualRequestForSettingsFromDevice(3)
        }

        binding.syncPathStep4BT.setOnClickListener {
            viewModel.manualRequestForSettingsFromDevice(4)
        }

        binding.syncPathBackTV.setOnClickListener {
            val action = SynchroPathFragmentDirections.actionSynchroPathFragmentToDeviceMainDetailsFragment()
            navController.navigate(action)
        }

        binding.syncPathLoadMessageFAB.setOnClickListener {
            val dialog = BottomSheetDialog(requireContext())
            dialog.setContentView(R.layout.bottom_sheet_get_message)
            // Expanding at once keeps the whole message field and both actions visible, without a
            // further drag.
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // The dialog returns nullable views, so the listeners below are attached only when the
            // layout contains these ids.
            val editText = dialog.findViewById<EditText>(R.id.bs_message_box_ET)
            val loadMess = dialog.findViewById<TextView>(R.id.bs_message_load_TV)
            val cancel = dialog.findViewById<TextView>(R.id.bs_message_cancel_TV)
            cancel?.setOnClickListener {
                dialog.dismiss()
            }
            loadMess?.setOnClickListener {
                // The text is passed on even when empty, and the sheet closes right after handing
                // it over.
                viewModel.loadManualMessage(editText?.text.toString())
                dialog.dismiss()
            }
            dialog.show()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs for each new value while the view is alive; an empty string means nothing is
        // waiting to be sent.
        viewModel.dataToSend.observe(viewLifecycleOwner, { message ->
            if (message.isNotEmpty()) {
                // Only an explicit true shows the dialog; false or a not-yet-set value goes
                // straight to the messaging app.
                if (viewModel.showSendDialog.value == true) {
                    // noAutoDismiss keeps the dialog open on button clicks, so every handler below
                    // closes it with cancel itself.
                    val sendDialog = MaterialDialog(requireContext()).noAutoDismiss().customView(R.layout.dialog_send_message)
                    val openSite = sendDialog.findViewById<Button>(R.id.dsm_visit_site_BT)
                    openSite.text = getString(R.string.grant_permissions)
                    openSite.setOnClickListener {
                        // Posted before navigating, so the rationale screen can read the flag once
                        // it opens.
                        viewModel.hideBottomRationaleLink.postValue(true)
                        val action = SynchroPathFragmentDirections.actionSynchroPathFragmentToPermissionRationaleFragment()
                        navController.navigate(action)
                        sendDialog.cancel()
                    }
                    val info1 = sendDialog.findViewById<TextView>(R.id.dsm_info_1_TV)
                    info1.text = getString(R.string.no_sms_permissions)
                    val info2 = sendDialog.findViewById<TextView>(R.id.dsm_info_2_TV)
                    info2.text = getString(R.string.no_sms_permissions_2)
                    val cancel = sendDialog.findViewById<TextView>(R.id.dsm_cancel_BT)
                    cancel.setOnClickListener {
                        sendDialog.cancel()
                    }
                    val send = sendDialog.findViewById<TextView>(R.id.dsm_send_BT)
                    send.setOnClickListener {
                        // A checked "don't show" box is stored as false: checked gives showAgain =
                        // false, unchecked gives true.
                        val showAgain = !sendDialog.findViewById<CheckBox>(R.id.dsm_dont_show_CHB).isChecked
                        // Written to preferences so the choice lasts across restarts, and copied
                        // into the view model so it applies for the rest of this session.
                        val settings = requireActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE)
                        val editor = settings.edit()
                        editor.putBoolean("showSendDialog", showAgain)
                        editor.apply()
                        viewModel.showSendDialog.value = showAgain
                        goToMessageApp(message)
                        sendDialog.cancel()
                    }


                    sendDialog.show()
                } else goToMessageApp(message)
                // Clearing the value stops a re-delivered message, as after the view is recreated,
                // from opening the messaging app again; the observer then sees "" and does
                // nothing.
                viewModel.dataToSend.value = ""
            }
        })
    }

    private fun openSite(fragment: SynchroPathFragment, dialog: MaterialDialog) {
        val url = "http://vendor-site.example"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        fragment.startActivity(intent)
        dialog.cancel()
    }

    private fun goToMessageApp(mess: String) {
        // Called before the messaging app is launched, while this fragment is still in the
        // foreground.
        viewModel.basicConfirmation()
        val sendSMSIntent = Intent(Intent.ACTION_VIEW)
        sendSMSIntent.type = "vnd.android-dir/mms-sms"
        // The message goes in as the prefilled body, so the user still confirms and sends it in
        // the messaging app.
        sendSMSIntent.putExtra("sms_body", mess)
        // The recipient is read from deviceNumber's value at the moment of the call.
        sendSMSIntent.data = Uri.parse("smsto:" + viewModel.deviceNumber.value.toString())
        startActivity(sendSMSIntent)
    }

    companion object {
        /**
         * Exposed as a static method to Java callers; both values go into the arguments bundle
         * that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SynchroPathFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
