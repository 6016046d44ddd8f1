/*
 * Edits the per-subscriber settings of a device and shares its state with other screens through
 * the activity-scoped DetailsViewModel. viewModel.subscriberMode picks the layout. ADD collects a
 * list of new numbers. MODALL edits settings for every subscriber and lets checkboxes stay
 * undetermined. MOD loads and edits the settings of one number. onCreateView sets up the views and
 * click handlers. onViewCreated observes device replies (subscriberSettings), the callbackId
 * switch to ADD, and outgoing SMS text (dataToSend). Numbers live in
 * viewModel.subscribersNumbersList, and subscriberList mirrors that list for the RecyclerView
 * adapter. Every add or remove builds a new list and posts it, and the observer then refills
 * subscriberList. Save turns the checkbox states into a ControlSubscriberUi, hands it to
 * updateSubscriberSettings and navigates back to the device details screen.
 */
package pl.calrolor.controlgsm.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import androidx.navigation.NavController

import pl.calrolor.controlgsm.R
import pl.calrolor.controlgsm.databinding.FragmentSubscriberSettingsBinding
import pl.calrolor.controlgsm.ui.adapters.ContactAdapter
import pl.calrolor.controlgsm.ui.adapters.SubscriberAdapter
import pl.calrolor.controlgsm.ui.helpers.SubscrOperationMode
import pl.calrolor.controlgsm.ui.helpers.UnicodeFilter
import pl.calrolor.controlgsm.ui.model.ControlSubscriberUi

/**
 * Acts as the contact picker's result receiver (finish) and as the removal listener for the
 * subscriber rows (onRemove).
 */
class SubscriberSettingsFragment : Fragment(), ContactAdapter.ChooseContactResult,
    SubscriberAdapter.RemoveListener {
    /**
     * Assigned in onCreateView; every handler and observer reads it, so none of them may run
     * before the view is inflated.
     */
    private lateinit var binding: FragmentSubscriberSettingsBinding
    /**
     * Looked up from the activity's container view, so it drives navigation inside that container
     * rather than a graph owned by this fragment.
     */
    private lateinit var navController: NavController
    /**
     * Activity-scoped, so the mode, the number list and the device replies outlive this fragment
     * and are shared with the other fragments of the same activity.
     */
    private val viewModel: DetailsViewModel by activityViewModels()


    /**
     * Built once in onCreate around subscriberList. subscriberList is only ever cleared and
     * refilled, never reassigned, and each refill ends with notifyDataSetChanged.
     */
    private lateinit var subsAdapter: SubscriberAdapter
    /**
     * Local copy of viewModel.subscribersNumbersList. getSubscriberSettings reads it for the phone
     * numbers in ADD and MODALL, and the save handler reads its size.
     */
    private val subscriberList: MutableList<String> = mutableListOf()

    /**
     * Filled from the "param1" and "param2" argument keys that newInstance writes.
     */
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // Created here rather than in onCreateView, so the same adapter is reattached each time
        // the view is rebuilt. Passing this routes row removals to onRemove.
        subsAdapter = SubscriberAdapter(subscriberList, this)
    }


    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSubscriberSettingsBinding.inflate(inflater, container, false)
        // Requires the activity layout to contain details_fragment_container_FCV; otherwise the
        // lookup throws while the view is being created.
        navController =
            Navigation.findNavController(requireActivity(), R.id.details_fragment_container_FCV)
        // hide options
        binding.subscriberDetailsInputsChangeStateCL.visibility = View.GONE
        // Both admin-only sections start hidden; only the admin switch listener below makes them
        // visible again.
        binding.subscriberDetailsAdminPasswordCL.visibility = View.GONE
        // numbers list
        binding.subscriberDetailsNumbersListRV.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        binding.subscriberDetailsNumbersListRV.adapter = subsAdapter

        // Opens a bottom sheet with a free-text box; Load hands the typed text to
        // loadSubscriberManualMessage and closes the sheet, Cancel just closes it.
        binding.subscriberDetailsLoadMessageFAB.setOnClickListener {
            val dialog = BottomSheetDialog(requireContext())
            dialog.setContentView(R.layout.bottom_sheet_get_message)
            // Forces the sheet fully open so the text box and both buttons are visible without
            // dragging.
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

            val messageBox: EditText? = dialog.findViewById(R.id.bs_message_box_ET)
            val sendMessageButton: TextView? = dialog.findViewById(R.id.bs_message_load_TV)
            val cancelButton: TextView? = dialog.findViewById(R.id.bs_message_cancel_TV)
            cancelButton?.setOnClickListener { dialog.dismiss() }
            sendMessageButton?.setOnClickListener {
                viewModel.loadSubscriberManualMessage(messageBox?.text.toString())
                dialog.dismiss()
            }
            dialog.show()
        }
        // The manual-message button appears only when manualMode is true and the mode is MOD; a
        // null manualMode counts as false.
        if(viewModel.manualMode.value ==true && viewModel.subscriberMode.value==SubscrOperationMode.MOD) {
            binding.subscriberDetailsLoadMessageFAB.visibility = View.VISIBLE
        }
        else {
            binding.subscriberDetailsLoadMessageFAB.visibility = View.GONE
        }

        // set text view and check boxes text based on device type
        val out1Bistable = (viewModel.deviceSettings.value?.containsKey("TimeC1") ==true) &&
                (viewModel.deviceSettings.value?.get("TimeC1") =="0")
        val out2Bistable = (viewModel.deviceSettings.value?.containsKey("TimeC2") ==true) &&
                (viewModel.deviceSettings.value?.get("TimeC2") =="0")

        // The warning appears when at least one of outputs 1 and 2 is flagged.
        if (!out1Bistable && !out2Bistable)
            binding.subscriberDetailsClipView.clipOutputsBistableWarningTV.visibility = View.GONE
        else
            binding.subscriberDetailsClipView.clipOutputsBistableWarningTV.visibility = View.VISIBLE

        // A flagged output 1 gets red text and a red checkbox tint. Otherwise both are reset to
        // the main font color, so a reused view never keeps a stale red.
        when{
            out1Bistable ->{
                binding.subscriberDetailsClipView.clipOutputsOut1CBTS.setTextColor(
                    resources.getColor(R.color.cgsm_item_button_red_color)
                )
                binding.subscriberDetailsClipView.clipOutputsOut1CBTS.buttonTintList = ColorStateList.valueOf(
                    resources.getColor(R.color.cgsm_item_button_red_color)
                )
            }
            else->{
                binding.subscriberDetailsClipView.clipOutputsOut1CBTS.setTextColor(
                    resources.getColor(R.color.text_main_font_color)
                )
                binding.subscriberDetailsClipView.clipOutputsOut1CBTS.buttonTintList = ColorStateList.valueOf(
                    resources.getColor(R.color.text_main_font_color)
                )
            }
        }
        when{
            // Same colouring for output 2; outputs 3 and 4 are never tinted.
            out2Bistable ->{
                binding.subscriberDetailsClipView.clipOutputsOut2CBTS.setTextColor(
                    resources.getColor(R.color.cgsm_item_button_red_color)
                )
                binding.subscriberDetailsClipView.clipOutputsOut2CBTS.buttonTintList = ColorStateList.valueOf(
                    resources.getColor(R.color.cgsm_item_button_red_color)
                )
            }
            else->{
                binding.subscriberDetailsClipView.clipOutputsOut2CBTS.setTextColor(
                    resources.getColor(R.color.text_main_font_color)
                )
                binding.subscriberDetailsClipView.clipOutputsOut2CBTS.buttonTintList = ColorStateList.valueOf(
                    resources.getColor(R.color.text_main_font_color)
                )
            }
        }

        // add hint visibility

        viewModel.subscriberSettings.value = emptyMap()
        // subscriberSettings was just reset to an empty map, which has no "Num", so
        // loadSubscriberSettings ignores it until a real reply arrives. ADD shows the add button
        // and turns tri-state off on all eleven state boxes.
        if (viewModel.subscriberMode.value == SubscrOperationMode.ADD) {
            binding.subscriberDetailsAddIB.visibility = View.VISIBLE
            binding.subscriberDetailsHeaderTV.text =
                getString(R.string.settings_for_subs_number)
            // tri-states for add a new subscriber
            binding.subscriberDetailsClipView.clipOutputsOut1CBTS.setTriStateProperty(false)
            binding.subscriberDetailsClipView.clipOutputsOut2CBTS.setTriStateProperty(false)
            binding.subscriberDetailsClipView.clipOutputsOut3CBTS.setTriStateProperty(false)
            binding.subscriberDetailsClipView.clipOutputsOut4CBTS.setTriStateProperty(false)

            binding.subscriberDetailsSmsView.smsOutputsOut1CBTS.setTriStateProperty(false)
            binding.subscriberDetailsSmsView.smsOutputsOut2CBTS.setTriStateProperty(false)
            binding.subscriberDetailsSmsView.smsOutputsOut3CBTS.setTriStateProperty(false)
            binding.subscriberDetailsSmsView.smsOutputsOut4CBTS.setTriStateProperty(false)

            binding.subscriberDetailsStatusView.inputsIn1CBTS.setTriStateProperty(false)
            binding.subscriberDetailsStatusView.inputsIn2CBTS.setTriStateProperty(false)
            binding.subscriberDetailsStatusView.inputsIn3CBTS.setTriStateProperty(false)
            // Rebuilds subscriberList on each emission. With 0 numbers the hint shows and the list
            // hides; with 1 the admin switch shows; with 2 or more it hides.
            viewModel.subscribersNumbersList.observe(viewLifecycleOwner, { list ->
                Log.i("test", "Aktualizacja listy subskrybent\u00f3w (" + list.size + ")")
                subscriberList.clear()
                Log.i("test", "Aktualizacja listy step 2 (" + list.size + ")")
                for (item in list)
                    subscriberList.add(item)
                if (subscriberList.size > 0) {
                    binding.subscriberDetailsNumbersListRV.visibility = View.VISIBLE
                    binding.subscriberDetailsAddHintTV.visibility = View.GONE
                    // admin option only for a single number
                    if (subscriberList.size > 1)
                        binding.subscriberDetailsAdminSwitchCL.visibility = View.GONE
                    else
                        binding.subscriberDetailsAdminSwitchCL.visibility = View.VISIBLE
                } else {
                    binding.subscriberDetailsNumbersListRV.visibility = View.GONE
                    binding.subscriberDetailsAddHintTV.visibility = View.VISIBLE
                }
                // A full rebind, since the whole list may have changed.
                subsAdapter.notifyDataSetChanged()
            })
        } else if(viewModel.subscriberMode.value == SubscrOperationMode.MODALL) {
            // INVISIBLE keeps the add button's space in the layout, unlike GONE. MODALL hides the
            // number hint and the admin switch, so no admin password or input triggers are
            // collected.
            binding.subscriberDetailsAddIB.visibility = View.INVISIBLE
            binding.subscriberDetailsHeaderTV.text =
                getString(R.string.all_subs_modify)
            binding.subscriberDetailsAddHintTV.visibility = View.GONE
            binding.subscriberDetailsAdminSwitchCL.visibility = View.GONE
            // tri-states on for modify all subscriber
            binding.subscriberDetailsClipView.clipOutputsOut1CBTS.setTriStateProperty(true)
            binding.subscriberDetailsClipView.clipOutputsOut2CBTS.setTriStateProperty(true)
            binding.subscriberDetailsClipView.clipOutputsOut3CBTS.setTriStateProperty(true)
            binding.subscriberDetailsClipView.clipOutputsOut4CBTS.setTriStateProperty(true)

            binding.subscriberDetailsSmsView.smsOutputsOut1CBTS.setTriStateProperty(true)
            binding.subscriberDetailsSmsView.smsOutputsOut2CBTS.setTriStateProperty(true)
            binding.subscriberDetailsSmsView.smsOutputsOut3CBTS.setTriStateProperty(true)
            binding.subscriberDetailsSmsView.smsOutputsOut4CBTS.setTriStateProperty(true)

            binding.subscriberDetailsStatusView.inputsIn1CBTS.setTriStateProperty(true)
            binding.subscriberDetailsStatusView.inputsIn2CBTS.setTriStateProperty(true)
            binding.subscriberDetailsStatusView.inputsIn3CBTS.setTriStateProperty(true)



        } else if (viewModel.subscriberMode.value == SubscrOperationMode.MOD) {
            // MOD edits one existing number, named in the header; a null subscriberNumber shows as
            // the text null.
            binding.subscriberDetailsAddIB.visibility = View.INVISIBLE
            binding.subscriberDetailsHeaderTV.text =
                getString(R.string.modify_subscriber) + " " + viewModel.subscriberNumber.value
            binding.subscriberDetailsAddHintTV.visibility = View.GONE
            binding.subscriberDetailsAdminSwitchCL.visibility = View.VISIBLE
            // tri-states off
            binding.subscriberDetailsClipView.clipOutputsOut1CBTS.setTriStateProperty(false)
            binding.subscriberDetailsClipView.clipOutputsOut2CBTS.setTriStateProperty(false)
            binding.subscriberDetailsClipView.clipOutputsOut3CBTS.setTriStateProperty(false)
            binding.subscriberDetailsClipView.clipOutputsOut4CBTS.setTriStateProperty(false)

            binding.subscriberDetailsSmsView.smsOutputsOut1CBTS.setTriStateProperty(false)
            binding.subscriberDetailsSmsView.smsOutputsOut2CBTS.setTriStateProperty(false)
            binding.subscriberDetailsSmsView.smsOutputsOut3CBTS.setTriStateProperty(false)
            binding.subscriberDetailsSmsView.smsOutputsOut4CBTS.setTriStateProperty(false)

            binding.subscriberDetailsStatusView.inputsIn1CBTS.setTriStateProperty(false)
            binding.subscriberDetailsStatusView.inputsIn2CBTS.setTriStateProperty(false)
            binding.subscriberDetailsStatusView.inputsIn3CBTS.setTriStateProperty(false)



            // Asks for the current settings of this number, or of "" if none is set.
            // loadSubscriberSettings only applies a map whose "Num" equals subscriberNumber.
            viewModel.requestForSubscriber(viewModel.subscriberNumber.value ?: "")

        }
        // switches
        // admin switch
        binding.subscriberDetailsAdminSwitchSWC.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // show admin views
                binding.subscriberDetailsAdminPasswordCL.visibility = View.VISIBLE
                // Both admin sections follow the switch together. getSubscriberSettings likewise
                // reads the password and the input trigger boxes only while the switch is checked.
                binding.subscriberDetailsInputsChangeStateCL.visibility = View.VISIBLE
            } else {
                binding.subscriberDetailsInputsChangeStateCL.visibility = View.GONE
                binding.subscriberDetailsAdminPasswordCL.visibility = View.GONE
            }
        }
        // buttons
        // add subscriber

        binding.subscriberDetailsAddIB.setOnClickListener {
            // At most 20 numbers; a null list counts as 0. With 19 numbers the sheet opens, with
            // 20 a toast refuses.
            if ((viewModel.subscribersNumbersList.value?.size ?: 0) < 20)
                showPhoneNumberBottomSheet()
            else
                Toast.makeText(
                    requireContext(),
                    getString(R.string.max_subs_message),
                    Toast.LENGTH_SHORT
                ).show()
        }
        // cancel
        binding.subscriberDetailsCancelTV.setOnClickListener {
            // Leaves without saving; edits already posted to subscribersNumbersList stay in the
            // ViewModel.
            val action =
                SubscriberSettingsFragmentDirections.actionSubscriberSettingsFragmentToDeviceMainDetailsFragment()
            navController.navigate(action)

        }

        // save
        binding.subscriberDetailsSaveTV.setOnClickListener {
            // hide keyboard
            val view = requireActivity().currentFocus
            // Hides the keyboard through the focused view's window token; with nothing focused
            // there is no token to use, so the step is skipped.
            if (view != null) {
                val imm =
                    getContext()?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
            // ADD needs at least one number. When the admin switch is checked, the password field
            // must not be empty; otherwise a toast shows and the handler returns without saving or
            // navigating.
            if (viewModel.subscriberMode.value == SubscrOperationMode.ADD) {
                if (subscriberList.size > 0) {
                    // do we need to check admin password?
                    if (binding.subscriberDetailsAdminSwitchSWC.isChecked) {
                        if (!binding.subscriberDetailsAdminSwitchSWC.isChecked) {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.set_password_for_admin),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        if (binding.subscriberDetailsAdminPasswordTIET.text.toString().length <= 0) {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.set_password_for_admin),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                    }
                    // we have password if needed and one subscriber
                    viewModel.updateSubscriberSettings(getSubscriberSettings(false))
                    // With exactly one new number it becomes the current subscriberNumber. With
                    // several, subscriberNumber keeps its previous value.
                    if (subscriberList.size == 1)
                        viewModel.subscriberNumber.value = subscriberList[0]
                    val action =
                        SubscriberSettingsFragmentDirections.actionSubscriberSettingsFragmentToDeviceMainDetailsFragment()
                    navController.navigate(action)
                } else
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.at_least_one_subsriber_is_required),
                        Toast.LENGTH_SHORT
                    ).show()

            } else if (viewModel.subscriberMode.value == SubscrOperationMode.MODALL) {
                // No observer fills subscriberList in this mode, so phoneNumbers carries only what
                // the list already holds.
                viewModel.updateSubscriberSettings(getSubscriberSettings(false))
                val action =
                    SubscriberSettingsFragmentDirections.actionSubscriberSettingsFragmentToDeviceMainDetailsFragment()
                navController.navigate(action)

            } else {
                // Reached for MOD and also for a null or unknown mode; true sends only
                // subscriberNumber as the phone number.
                viewModel.updateSubscriberSettings(getSubscriberSettings(true))
                val action =
                    SubscriberSettingsFragmentDirections.actionSubscriberSettingsFragmentToDeviceMainDetailsFragment()
                navController.navigate(action)
            }
        }
        // listeners
        // output 3 & 4 nor in same time

        binding.subscriberDetailsClipView.clipOutputsOut3CBTS.setOnClickListener {
            // Outputs 3 and 4 are kept from being selected together. Checking one that is not
            // undetermined sets the other's state to 0; unchecking changes nothing.
            if (!binding.subscriberDetailsClipView.clipOutputsOut3CBTS.indeterminedStatus) {
                if (binding.subscriberDetailsClipView.clipOutputsOut3CBTS.checkState) {
                    binding.subscriberDetailsClipView.clipOutputsOut4CBTS.state = 0
                }
            }
        }

        // Mirror of the rule above for output 4 against output 3.
        binding.subscriberDetailsClipView.clipOutputsOut4CBTS.setOnClickListener {
            if (!binding.subscriberDetailsClipView.clipOutputsOut4CBTS.indeterminedStatus) {
                if (binding.subscriberDetailsClipView.clipOutputsOut4CBTS.checkState) {
                    binding.subscriberDetailsClipView.clipOutputsOut3CBTS.state = 0
                }
            }
        }

        // The binding stays referenced after this, so the observers and handlers can keep reaching
        // the views.
        return binding.root
    }

    /**
     * The observers use viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again when it is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observers
        viewModel.subscriberSettings.observe(viewLifecycleOwner, {
            // Runs for every emission, including the empty map set in onCreateView, which
            // loadSubscriberSettings drops.
            loadSubscriberSettings(it)
        })
        // callbackId 2 turns the screen into ADD mode, seeded with the current subscriberNumber as
        // the only list entry. It also registers a list observer identical to the one onCreateView
        // uses for ADD.
        viewModel.callbackId.observe(viewLifecycleOwner, {
            if(it==2){
                // A null subscriberNumber becomes an empty-string entry.
                val list: MutableList<String> = mutableListOf()
                list.add(viewModel.subscriberNumber.value ?: "")
                viewModel.subscriberMode.value = SubscrOperationMode.ADD
                binding.subscriberDetailsAddIB.visibility = View.VISIBLE
                binding.subscriberDetailsHeaderTV.text =
                    getString(R.string.settings_for_subs_number)
                viewModel.subscribersNumbersList.observe(viewLifecycleOwner, { numbers ->
                    subscriberList.clear()
                    for (item in numbers)
                        subscriberList.add(item)
                    if (subscriberList.size > 0) {
                        binding.subscriberDetailsNumbersListRV.visibility = View.VISIBLE
                        binding.subscriberDetailsAddHintTV.visibility = View.GONE
                        if (subscriberList.size > 1)
                            binding.subscriberDetailsAdminSwitchCL.visibility = View.GONE
                        else
                            binding.subscriberDetailsAdminSwitchCL.visibility = View.VISIBLE
                    } else {
                        binding.subscriberDetailsNumbersListRV.visibility = View.GONE
                        binding.subscriberDetailsAddHintTV.visibility = View.VISIBLE
                    }
                    subsAdapter.notifyDataSetChanged()
                })
                // The list observer is attached first, so this posted one-element list reaches it
                // when the main thread delivers it.
                viewModel.subscribersNumbersList.postValue(list)
                // Cleared right away, before the post is delivered; a later device reply then
                // matches only a map whose "Num" is "".
                viewModel.subscriberNumber.value =""
            }
        })
        // A non-empty message is either shown behind a confirmation dialog or sent at once,
        // depending on showSendDialog. The value is then reset to "". That reset emits again, but
        // the length check skips it. Because of the reset, a re-observed LiveData cannot redeliver
        // the same message.
        viewModel.dataToSend.observe(viewLifecycleOwner, { mess->
            if (mess.length > 0) {
                if (viewModel.showSendDialog.value == true) {
                    val ctx = requireContext()
                    // noAutoDismiss means no button closes the dialog by itself, so every handler
                    // below calls cancel explicitly.
                    val dialogSend =
                        MaterialDialog(ctx).noAutoDismiss()
                            .customView(R.layout.dialog_send_message)
                    dialogSend.findViewById<Button>(R.id.dsm_visit_site_BT).text =
                        getString(R.string.grant_permissions)
                    // This button posts hideBottomRationaleLink=true and then opens the permission
                    // rationale screen.
                    dialogSend.findViewById<Button>(R.id.dsm_visit_site_BT).setOnClickListener {
                        viewModel.hideBottomRationaleLink.postValue(true)
                        navController.navigate(R.id.permissionRationaleFragment)
                        dialogSend.cancel()
                    }
                    dialogSend.findViewById<TextView>(R.id.dsm_info_1_TV).text =
                        getString(R.string.no_sms_permissions)
                    dialogSend.findViewById<TextView>(R.id.dsm_info_2_TV).text =
                        getString(R.string.no_sms_permissions_2)
                    dialogSend.findViewById<TextView>(R.id.dsm_cancel_BT).setOnClickListener {
                        dialogSend.cancel()
                    }
                    dialogSend.findViewById<TextView>(R.id.dsm_send_BT).setOnClickListener {
                        // A ticked don't-show box gives showAgain=false. That value goes to the
                        // "showSendDialog" key in the "Settings" preferences and into the
                        // ViewModel, so later messages skip this dialog.
                        val showAgain =
                            !dialogSend.findViewById<CheckBox>(R.id.dsm_dont_show_CHB).isChecked
                        val prefs = ctx.getSharedPreferences(
                            "Settings",
                            Context.MODE_PRIVATE
                        ).edit()
                        prefs.putBoolean("showSendDialog", showAgain)
                        // apply writes to disk asynchronously and reports no error, so the stored
                        // flag may lag behind the ViewModel value briefly.
                        prefs.apply()

                        viewModel.showSendDialog.value = showAgain
                        // Uses the context captured when the dialog was built.
                        goToMessageApp(mess, ctx)
                        dialogSend.cancel()
                    }
                    dialogSend.show()

                } else {
                    goToMessageApp(mess)
                }

                // Reset only after handling, so a message still in the ViewModel is seen by the
                // next observer.
                viewModel.dataToSend.value = ""
            }
        })

    }

    /**
     * Calls basicConfirmation on the ViewModel before launching the SMS app. The message goes in
     * the sms_body extra and the recipient is deviceNumber in an smsto: URI. The default ctx is
     * evaluated at call time, so it throws if the fragment is detached.
     */
    private fun goToMessageApp(mess: String, ctx: Context = requireContext()) {
        viewModel.basicConfirmation()

        val sendIntent = Intent(Intent.ACTION_VIEW)
        sendIntent.type = "vnd.android-dir/mms-sms"
        sendIntent.putExtra("sms_body", mess)
        sendIntent.data = Uri.parse("smsto:" + viewModel.deviceNumber.value)
        ctx.startActivity(sendIntent)
    }


    /**
     * Finishes a contacts-permission request that isContactsPermissionGranted started. The flag is
     * cleared first, so each request is checked once. A grant opens the contact list; anything
     * else shows the rationale toast.
     */
    override fun onResume() {
        super.onResume()
        // have we been requested?
        if (contactPermissionRequest) {
            contactPermissionRequest = false
            // permission granted?
            if (ActivityCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // show contact list
                val fm = requireActivity().supportFragmentManager
                contactDialog.show(fm, "contact_list")
            } else {

                Toast.makeText(context, getString(R.string.contacts_rationale), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    // BottomSheetDialog
    private lateinit var numberBox: EditText
    /**
     * numberBox and codeBox are reassigned each time the phone-number sheet opens; finish checks
     * isInitialized because a contact may arrive before any sheet was shown.
     */
    private lateinit var codeBox: EditText
    /**
     * Set only when a permission request was just issued; read and reset in onResume.
     */
    private var contactPermissionRequest: Boolean = false

    // choose contact dialog setup
    private val contactDialog: ChooseContactDialog = ChooseContactDialog(this)

    /**
     * The !! lookups throw if the sheet layout lacks any of these ids. Save needs a non-empty
     * number; an empty code is first filled with the code_hint string. The result is appended to a
     * copy of the list and posted, which refills subscriberList through the observer.
     */
    private fun showPhoneNumberBottomSheet() {
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(R.layout.bottom_sheet_phone_number)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        numberBox= dialog.findViewById(R.id.bs_phone_number_ET)!!
        codeBox= dialog.findViewById(R.id.bs_phone_number_code_ET)!!
        val pickButton: ImageButton = dialog.findViewById(R.id.bs_phone_number_contacts_IB)!!
        val cancelButton: TextView = dialog.findViewById(R.id.bs_phone_number_cancel_TV)!!
        val saveButton: TextView = dialog.findViewById(R.id.bs_phone_number_save_TV)!!
        pickButton.setOnClickListener {
            // have permission?

            if (isContactsPermissionGranted()) {
                // show contact list
                val fm = requireActivity().supportFragmentManager
                // Without permission nothing opens here; the list appears from onResume after a
                // grant.
                contactDialog.show(fm, "contact_list")
            }
        }
        cancelButton.setOnClickListener { dialog.dismiss() }
        saveButton.setOnClickListener {
            if(numberBox.text.toString().length >0) {
                if(codeBox.text.toString().length ==0)
                    codeBox.setText(getString(R.string.code_hint))
                val list: MutableList<String> = mutableListOf()
                // Copies into a new list so LiveData gets a new object; !! throws if the list was
                // never set.
                for (item in viewModel.subscribersNumbersList.value!!) {
                    list.add(item)
                }
                // A "+" is added only when the code lacks one. For example code "48" and number
                // "123 45-67" give "+48123 45-67".
                var temp = if (codeBox.text.toString().startsWith('+'))
                    "" + codeBox.text + numberBox.text
                else
                    "+" + codeBox.text + numberBox.text

                // "+00" collapses to "+", so a code typed as "0048" or "+0048" ends as "+48".
                if (temp.startsWith("+00"))
                    temp = "+" + temp.substring(3)
                // drop dashes and spaces
                temp = temp.replace('-',' ')
                val split = temp.split(' ')
                temp = ""
                for(part in split)
                    temp +=part

                list.add(temp)
                // postValue delivers on the main thread later; the sheet closes immediately.
                viewModel.subscribersNumbersList.postValue(list)
                dialog.dismiss()
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.code_and_number_needed),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }

        dialog.show()
    }

    /**
     * Returns true only when READ_CONTACTS is already granted. Otherwise it requests the
     * permission with code 101, marks the request for onResume and returns false.
     */
    @SuppressLint("InlinedApi")
    private fun isContactsPermissionGranted(): Boolean {
        // do we have permission?
        return if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // request permission
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.READ_CONTACTS),
                101
            )
            // onResume reads this flag after the permission prompt closes and the fragment
            // resumes.
            contactPermissionRequest = true
            return false
        } else
            true
    }

    /**
     * Turns the form into a ControlSubscriberUi. isMod=false takes every number in subscriberList;
     * true takes only subscriberNumber, or "". Undetermined boxes are skipped, and the others map
     * to 1 for checked and 0 for unchecked. The admin password and input triggers are included
     * only while the admin switch is checked.
     */
    private fun getSubscriberSettings(isMod: Boolean): ControlSubscriberUi {
        val res = ControlSubscriberUi()
        // phone numbers
        if (!isMod) {
            // add
            res.modMode = false
            for (num in subscriberList)
                res.phoneNumbers.add(num)
        } else {
            // modify
            res.modMode = true
            res.phoneNumbers.add(viewModel.subscriberNumber.value ?: "")
        }
        // admin and admin password
        var needCheckPL = false
        if (binding.subscriberDetailsAdminSwitchSWC.isChecked) {
            // admin
            needCheckPL = UnicodeFilter.detect(binding.subscriberDetailsAdminPasswordTIET.text.toString())
            res.adminPassword =
                UnicodeFilter.filter(binding.subscriberDetailsAdminPasswordTIET.text.toString())
            // The filtered password is written back, so the field shows exactly what will be
            // saved.
            binding.subscriberDetailsAdminPasswordTIET.setText(res.adminPassword)
            res.isAdmin = true
        } else {
            // not admin
            res.adminPassword = ""
            res.isAdmin = false
        }
        // outputs
        if (!binding.subscriberDetailsClipView.clipOutputsOut1CBTS.indeterminedStatus) {
            if (binding.subscriberDetailsClipView.clipOutputsOut1CBTS.checkState)
                res.clipOut1 = 1
            else
                res.clipOut1 = 0
        }
        if (!binding.subscriberDetailsClipView.clipOutputsOut2CBTS.indeterminedStatus) {
            if (binding.subscriberDetailsClipView.clipOutputsOut2CBTS.checkState)
                res.clipOut2 = 1
            else
                res.clipOut2 = 0
        }
        if (!binding.subscriberDetailsClipView.clipOutputsOut3CBTS.indeterminedStatus) {
            if (binding.subscriberDetailsClipView.clipOutputsOut3CBTS.checkState)
                res.clipOut3 = 1
            else
                res.clipOut3 = 0

        }
        if (!binding.subscriberDetailsClipView.clipOutputsOut4CBTS.indeterminedStatus) {
            if (binding.subscriberDetailsClipView.clipOutputsOut4CBTS.checkState)
                res.clipOut4 = 1
            else
                res.clipOut4 = 0
        }
        if (!binding.subscriberDetailsSmsView.smsOutputsOut1CBTS.indeterminedStatus) {
            if (binding.subscriberDetailsSmsView.smsOutputsOut1CBTS.checkState)
                res.smsOut1 = 1
            else
                res.smsOut1 = 0
        }
        if (!binding.subscriberDetailsSmsView.smsOutputsOut2CBTS.indeterminedStatus) {
            if (binding.subscriberDetailsSmsView.smsOutputsOut2CBTS.checkState)
                res.smsOut2 = 1
            else
                res.smsOut2 = 0
        }
        if (!binding.subscriberDetailsSmsView.smsOutputsOut3CBTS.indeterminedStatus) {
            if (binding.subscriberDetailsSmsView.smsOutputsOut3CBTS.checkState)
                res.smsOut3 = 1
            else
                res.smsOut3 = 0
        }
        if (!binding.subscriberDetailsSmsView.smsOutputsOut4CBTS.indeterminedStatus) {
            if (binding.subscriberDetailsSmsView.smsOutputsOut4CBTS.checkState)
                res.smsOut4 = 1
            else
                res.smsOut4 = 0
        }
        if (!binding.subscriberDetailsStatusView.inputsIn1CBTS.indeterminedStatus) {
            if (binding.subscriberDetailsStatusView.inputsIn1CBTS.checkState)
                res.statIn1 = 1
            else
                res.statIn1 = 0
        }
        if (!binding.subscriberDetailsStatusView.inputsIn2CBTS.indeterminedStatus) {
            if (binding.subscriberDetailsStatusView.inputsIn2CBTS.checkState)
                res.statIn2 = 1
            else
                res.statIn2 = 0
        }
        if (!binding.subscriberDetailsStatusView.inputsIn3CBTS.indeterminedStatus) {
            if (binding.subscriberDetailsStatusView.inputsIn3CBTS.checkState)
                res.statIn3 = 1
            else
                res.statIn3 = 0
        }

        // triggers
        if (binding.subscriberDetailsAdminSwitchSWC.isChecked) {
            // Each list gets the input numbers (1..3) whose box is checked. For example, ticking
            // active In1 and In3 gives inputInfoActiveState [1, 3].
            if (binding.subscriberDetailsInputChangeStateActiveIn1CHB.isChecked)
                res.inputInfoActiveState.add(1)
            if (binding.subscriberDetailsInputChangeStateActiveIn2CHB.isChecked)
                res.inputInfoActiveState.add(2)
            if (binding.subscriberDetailsInputChangeStateActiveIn3CHB.isChecked)
                res.inputInfoActiveState.add(3)
            if (binding.subscriberDetailsInputChangeStateInactiveIn1CHB.isChecked)
                res.inputInfoInactiveState.add(1)
            if (binding.subscriberDetailsInputChangeStateInactiveIn2CHB.isChecked)
                res.inputInfoInactiveState.add(2)
            if (binding.subscriberDetailsInputChangeStateInactiveIn3CHB.isChecked)
                res.inputInfoInactiveState.add(3)
        }
        // check PL characters
        if (needCheckPL) {
            Toast.makeText(
                requireContext(),
                getString(R.string.pl_chars_detected),
                Toast.LENGTH_SHORT
            ).show()
        }
        return res
    }

    // load data from device to UI
    @SuppressLint("SetTextI18n")
    private fun loadSubscriberSettings(it: Map<String, String>?) {
        // A null map is ignored. A map without "Num", or with a "Num" other than subscriberNumber,
        // is dropped too, which includes the empty map from onCreateView. Each remaining key is
        // optional: "1" checks the box and any other value unchecks it, while a missing key leaves
        // the box as it was.
        if (it != null) {
            // only if for the same number
            if (!it.containsKey("Num") || it["Num"] != viewModel.subscriberNumber.value) {
                return
            }
            if (it.containsKey("Clip1"))
                binding.subscriberDetailsClipView.clipOutputsOut1CBTS.checkState =
                    it["Clip1"] == "1"

            if (it.containsKey("Clip2"))
                binding.subscriberDetailsClipView.clipOutputsOut2CBTS.checkState =
                    it["Clip2"] == "1"

            if (it.containsKey("Clip3"))
                binding.subscriberDetailsClipView.clipOutputsOut3CBTS.checkState =
                    it["Clip3"] == "1"

            if (it.containsKey("Clip4"))
                binding.subscriberDetailsClipView.clipOutputsOut4CBTS.checkState =
                    it["Clip4"] == "1"

            if (it.containsKey("Sms1"))
                binding.subscriberDetailsSmsView.smsOutputsOut1CBTS.checkState =
                    it["Sms1"] == "1"

            if (it.containsKey("Sms2"))
                binding.subscriberDetailsSmsView.smsOutputsOut2CBTS.checkState =
                    it["Sms2"] == "1"

            if (it.containsKey("Sms3"))
                binding.subscriberDetailsSmsView.smsOutputsOut3CBTS.checkState =
                    it["Sms3"] == "1"

            if (it.containsKey("Sms4"))
                binding.subscriberDetailsSmsView.smsOutputsOut4CBTS.checkState =
                    it["Sms4"] == "1"

            if (it.containsKey("Status1"))
                binding.subscriberDetailsStatusView.inputsIn1CBTS.checkState =
                    it["Status1"] == "1"

            if (it.containsKey("Status2"))
                binding.subscriberDetailsStatusView.inputsIn2CBTS.checkState =
                    it["Status2"] == "1"

            if (it.containsKey("Status3"))
                binding.subscriberDetailsStatusView.inputsIn3CBTS.checkState =
                    it["Status3"] == "1"

            if (it.containsKey("In1Act"))
                binding.subscriberDetailsInputChangeStateActiveIn1CHB.isChecked =
                    it["In1Act"] == "1"
            if (it.containsKey("In2Act"))
                binding.subscriberDetailsInputChangeStateActiveIn2CHB.isChecked =
                    it["In2Act"] == "1"

            if (it.containsKey("In3Act"))
                binding.subscriberDetailsInputChangeStateActiveIn3CHB.isChecked =
                    it["In3Act"] == "1"

            if (it.containsKey("In1Deact"))
                binding.subscriberDetailsInputChangeStateInactiveIn1CHB.isChecked =
                    it["In1Deact"] == "1"

            if (it.containsKey("In2Deact"))
                binding.subscriberDetailsInputChangeStateInactiveIn2CHB.isChecked =
                    it["In2Deact"] == "1"

            if (it.containsKey("In3Deact"))
                binding.subscriberDetailsInputChangeStateInactiveIn3CHB.isChecked =
                    it["In3Deact"] == "1"

            if (it.containsKey("Vip"))
            {
                // "Yes" or "Super" turns admin on and any other value turns it off. Changing
                // isChecked fires the switch listener, which shows or hides the admin sections.
                binding.subscriberDetailsAdminSwitchSWC.isChecked =
                    (it["Vip"] == "Yes" || it["Vip"] == "Super")
                // The device reply fills no password, so the field is cleared and must be typed
                // again before saving.
                binding.subscriberDetailsAdminPasswordTIET.setText("")
            }
        }
    }

    // ChooseContactDialog callbacks
    override fun finish(phoneNumber: String) {
        // Fills the phone sheet only if one has been opened. Leading "+" and "00" are stripped and
        // dashes and spaces removed. More than 9 digits split into a two-digit code plus the rest;
        // for example "+48 123-456-789" becomes "+48" and "123456789". Shorter numbers get the
        // code_hint code.
        if(::numberBox.isInitialized && ::codeBox.isInitialized) {
            if (phoneNumber.length > 0) {
                var number = phoneNumber
                if (number.startsWith('+'))
                    number = number.substring(1)
                if (number.startsWith("00"))
                    number = number.substring(2)
                // drop dashes and spaces
                number = number.replace('-',' ')
                val split = number.split(' ')
                number = ""
                for(part in split)
                    number +=part
                // Exactly 9 digits stays whole, so "123 456 789" goes entirely into numberBox.
                if (number.length > 9) {
                    codeBox.setText("+"+number.substring(0, 2))
                    numberBox.setText(number.substring(2))
                } else {
                    codeBox.setText(getString(R.string.code_hint))
                    numberBox.setText(number)

                }
            }
        }
        // The search text is cleared and the dialog dismissed even when the number is empty or no
        // sheet exists.
        contactDialog.clearSearchText()
        contactDialog.dismiss()
    }

    /**
     * The factory stores both strings under the same keys that onCreate reads back.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SubscriberSettingsFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SubscriberSettingsFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }

    }

    /**
     * Works on a copy and posts it, so the list observer refills subscriberList and the adapter.
     * The !! throws if the list was never set.
     */
    override fun onRemove(number: String) {
        val list: MutableList<String> = mutableListOf()
        for (item in viewModel.subscribersNumbersList.value!!) {
            list.add(item)
        }
        // Removes only the first matching entry; a duplicate of the same number stays in the list.
        list.remove(number)
        viewModel.subscribersNumbersList.postValue(list)
    }
}
