/*
 * Lets the user enter their own phone number, as a country code plus a number, for one or two SIM
 * cards. It saves the entries in the "Settings" shared preferences, puts the combined number into
 * the activity-scoped view model, and then navigates to the device list. onCreateView inflates the
 * binding and sets the button listeners. onViewCreated then restores the saved values and calls
 * checkSimSlots, which switches between the one-slot and two-slot layouts and sets
 * needToChooseSim. The save listener branches on that flag, so the slot detection must run before
 * the user can save.
 */
package pl.calrolor.controlgsm.ui

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.telephony.SubscriptionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView

import pl.calrolor.controlgsm.R
import pl.calrolor.controlgsm.databinding.FragmentEnterOwnNumberBinding

class EnterOwnNumberFragment : Fragment() {

    /**
     * Scoped to the activity, so the userPhoneNumber set here is the same instance that other
     * fragments of this activity observe.
     */
    private val viewModel: MainViewModel by activityViewModels()
    private lateinit var binding: FragmentEnterOwnNumberBinding
    private lateinit var navController: NavController
    /**
     * The slot ids and names stay at -1 and "" unless checkSimSlots finds at least two active
     * subscriptions. The save listener writes them as messageSlotId and messageSlotName.
     */
    private var slot1Id = -1
    private var slot1Name = ""
    private var slot2Id = -1
    private var slot2Name = ""
    /**
     * Used only in single-SIM mode: the display name of the only subscription, or "" when none is
     * readable.
     */
    private var carrierName = ""
    /**
     * simSlotId, simSlotIdx and simSlotName are the previous choice, read from preferences in
     * onViewCreated. The index decides which pair of fields receives the stored primary number.
     */
    private var simSlotId = -1;
    private var simSlotIdx = -1;
    private var simSlotName: String? = ""
    /**
     * Set by checkSimSlots: true only when two or more subscriptions are active.
     */
    private var needToChooseSim = false;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // The binding must exist before onViewCreated and checkSimSlots run, because both write to
        // its views.
        binding = FragmentEnterOwnNumberBinding.inflate(inflater, container, false)
        navController = Navigation.findNavController(requireActivity(), R.id.main_fragment_container_FCV)

        // Save has three outcomes: two-SIM mode with slot 1 checked, two-SIM mode with slot 2
        // checked, or single-SIM mode. An empty field or a missing slot choice shows a toast and
        // saves nothing.
        binding.ownNumberSaveTV.setOnClickListener {
            val prefs = requireActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE)
            val editor = prefs.edit()

            if (needToChooseSim) {
                if (binding.ownNumberSlot1Radio.isChecked) {
                    // Only the chosen slot's code and number must be non-empty. The other slot's
                    // pair is stored as typed, even when empty.
                    if (binding.ownNumberCodeET.text.toString() != "" && binding.ownNumberValueET.text.toString() != "") {
                        val extractedCode = binding.ownNumberCodeET.text.toString()
                        val extractedNumber = binding.ownNumberValueET.text.toString()
                        editor.putString("codeNumber", extractedCode)
                        editor.putString("phoneNumber", extractedNumber)
                        editor.putString("carrierName", slot1Name)
                        editor.putString("codeNumber2", binding.ownNumber2CodeET.text.toString())
                        editor.putString("phoneNumber2", binding.ownNumber2ValueET.text.toString())
                        editor.putString("carrierName2", slot2Name)

                        // Index 0 for slot 1 and 1 for slot 2; onViewCreated reads it to put the
                        // primary number back into the matching fields.
                        editor.putInt("messageSlotId", slot1Id)
                        editor.putInt("messageSlotIndex", 0)
                        editor.putString("messageSlotName", slot1Name)

                        //Save data and check code number
                        editor.apply()
                        // A code of exactly four characters is prepended unchanged, and any other
                        // length gets a "+". For example, code "48" with number "123456789" gives
                        // "+48123456789".
                        if (extractedCode.length != 4) {
                            viewModel.userPhoneNumber.value = "+$extractedCode$extractedNumber"
                        } else {
                            viewModel.userPhoneNumber.value = "$extractedCode$extractedNumber"
                        }

                        val action = EnterOwnNumberFragmentDirections
                            .actionEnterOwnNumberFragmentToDeviceListFragment()
                        navController.navigate(action)
                    } else {
                        Toast.makeText(
                            context, getString(R.string.empty_number_warning), Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (binding.ownNumberSlot2Radio.isChecked) {
                    // This mirrors the slot 1 branch: the slot 2 fields go to the primary keys and
                    // the slot 1 fields to the "2" keys. The primary keys therefore always hold
                    // the chosen slot's number.
                    if (binding.ownNumber2CodeET.text.toString() != "" && binding.ownNumber2ValueET.text.toString() != "") {
                        val extractedCode = binding.ownNumber2CodeET.text.toString()
                        val extractedNumber = binding.ownNumber2ValueET.text.toString()
                        editor.putString("codeNumber", extractedCode)
                        editor.putString("phoneNumber", extractedNumber)
                        editor.putString("carrierName", slot2Name)
                        editor.putString("codeNumber2", binding.ownNumberCodeET.text.toString())
                        editor.putString("phoneNumber2", binding.ownNumberValueET.text.toString())
                        editor.putString("carrierName2", slot1Name)

                        editor.putInt("messageSlotId", slot2Id)
                        editor.putInt("messageSlotIndex", 1)
                        editor.putString("messageSlotName", slot2Name)

                        //Save data and check code number
                        editor.apply()
                        if (extractedCode.length != 4) {
                            viewModel.userPhoneNumber.value = "+$extractedCode$extractedNumber"
                        } else {
                            viewModel.userPhoneNumber.value = "$extractedCode$extractedNumber"
                        }

                        val action = EnterOwnNumberFragmentDirections
                            .actionEnterOwnNumberFragmentToDeviceListFragment()
                        navController.navigate(action)
                    } else {
                        Toast.makeText(
                            context, getString(R.string.empty_number_warning), Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Reached when two SIMs are shown but neither radio is checked.
                    Toast.makeText(
                        context, getString(R.string.choose_sim_card_error), Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // Single-SIM save clears every second-number key and stores slot id -1 with index
                // 0.
                if (binding.ownNumberCodeET.text.toString() != "" && binding.ownNumberValueET.text.toString() != "") {
                    val extractedCode = binding.ownNumberCodeET.text.toString()
                    val extractedNumber = binding.ownNumberValueET.text.toString()
                    editor.putString("codeNumber", extractedCode)
                    editor.putString("phoneNumber", extractedNumber)
                    editor.putString("carrierName", carrierName)
                    editor.putString("codeNumber2", "")
                    editor.putString("phoneNumber2", "")
                    editor.putString("carrierName2", "")
                    editor.putInt("messageSlotId", -1)
                    editor.putInt("messageSlotIndex", 0)
                    editor.putString("messageSlotName", "")
                    //Save data and check code number
                    editor.apply()

                    if (extractedCode.length != 4) {
                        viewModel.userPhoneNumber.value = "+$extractedCode$extractedNumber"
                    } else {
                        viewModel.userPhoneNumber.value = "$extractedCode$extractedNumber"
                    }

                    val action = EnterOwnNumberFragmentDirections
                        .actionEnterOwnNumberFragmentToDeviceListFragment()
                    navController.navigate(action)
                } else {
                    Toast.makeText(
                        context, getString(R.string.empty_number_warning), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // Cancel leaves preferences and the view model untouched.
        binding.ownNumberCancelTV.setOnClickListener {
            val action = EnterOwnNumberFragmentDirections
                .actionEnterOwnNumberFragmentToDeviceListFragment()
            navController.navigate(action)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Load saved phone number
        val prefs = requireActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE)
        // Missing keys read as "", so a first launch skips all the prefilling below.
        var extractedPhoneNumber = prefs.getString("phoneNumber", "") ?: ""
        var extractedCodeNumber = prefs.getString("codeNumber", "") ?: ""
        var extractedCodeNumber2 = prefs.getString("codeNumber2", "") ?: ""
        var extractedPhoneNumber2 = prefs.getString("phoneNumber2", "") ?: ""
        // Start from the single-SIM layout; checkSimSlots later reveals the slot 2 views if two
        // subscriptions exist.
        binding.ownNumberInfoTV.setText(getString(R.string.pleas_enter_your_phone_number))
        binding.ownNumberSlotDividerV.visibility = View.GONE
        binding.ownNumberSlot2Radio.visibility = View.GONE
        binding.ownNumberSlot2NumberCL.visibility = View.GONE
        binding.ownNumberSlot1Radio.setText(getString(R.string.sim_card))

        // Read before checkSimSlots, which compares these values with the live subscriptions to
        // pre-check a radio.
        simSlotId = prefs.getInt("messageSlotId", -1)
        simSlotIdx = prefs.getInt("messageSlotIndex", -1)
        simSlotName = prefs.getString("messageSlotName", "")

        // OR keeps the text view's existing paint flags and adds underlining.
        binding.ownNumberExplanationTV.setPaintFlags(binding.ownNumberExplanationTV.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        binding.ownNumberExplanationTV.setOnClickListener {
            // With noAutoDismiss the dialog closes only through its own button.
            MaterialDialog(requireContext()).noAutoDismiss()
                .customView(R.layout.dialog_own_number_explanation).apply {
                    findViewById<Button>(R.id.need_number_explanation_BT).setOnClickListener() {
                        dismiss()
                    }
                    show()
                }
        }

        needToChooseSim = checkSimSlots(context)
        if (extractedPhoneNumber != "") {
            // simSlotIdx is -1 when no slot was ever saved, which leads to the plain single-pair
            // prefill.
            if (simSlotIdx >= 0) {
                if (simSlotIdx == 0) {
                    // With a saved number but no saved code, the number is split: characters 1–2
                    // become the code and the rest the number. For example, "+48123456789" gives
                    // "48" and "123456789". This expects at least three characters.
                    if (extractedCodeNumber == "") {
                        binding.ownNumberCodeET.setText(extractedPhoneNumber.substring(1, 3))
                        binding.ownNumberValueET.setText(extractedPhoneNumber.substring(3))
                    } else {
                        binding.ownNumberCodeET.setText(extractedCodeNumber)
                        binding.ownNumberValueET.setText(extractedPhoneNumber)
                        binding.ownNumber2CodeET.setText(extractedCodeNumber2)
                        binding.ownNumber2ValueET.setText(extractedPhoneNumber2)
                    }
                } else {
                    // Index 1 means slot 2 was primary, so the saved pairs are swapped back into
                    // their original fields, undoing the swap made on save.
                    if (extractedCodeNumber == "") {
                        binding.ownNumber2CodeET.setText(extractedPhoneNumber.substring(1, 3))
                        binding.ownNumber2ValueET.setText(extractedPhoneNumber.substring(3))
                    } else {
                        binding.ownNumber2CodeET.setText(extractedCodeNumber)
                        binding.ownNumber2ValueET.setText(extractedPhoneNumber)
                        binding.ownNumberCodeET.setText(extractedCodeNumber2)
                        binding.ownNumberValueET.setText(extractedPhoneNumber2)
                    }
                }
            } else {
                // No slot index was saved, so only the first pair of fields is filled and any
                // second number is ignored.
                if (extractedCodeNumber == "") {
                    binding.ownNumberCodeET.setText(extractedPhoneNumber.substring(1, 3))
                    binding.ownNumberValueET.setText(extractedPhoneNumber.substring(3))
                } else {
                    binding.ownNumberCodeET.setText(extractedCodeNumber)
                    binding.ownNumberValueET.setText(extractedPhoneNumber)
                }
            }
        }
    }

    // Shows the second SIM slot when more than one subscription is active;
    // returns true when the user has to pick the SIM card.
    fun checkSimSlots(context: Context?): Boolean {
        var result = false
        val subscriptionManager =
            context?.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        // The list is only available with the READ_PHONE_STATE permission and may be null;
        // without the permission the call throws, and the list counts as null.
        val subscriptionInfoList = try { subscriptionManager.activeSubscriptionInfoList } catch (e: SecurityException) { null }
        // Two or more subscriptions switch to two-slot mode; only the first two list entries are
        // used.
        if (subscriptionInfoList != null && subscriptionInfoList.size > 1) {
            binding.ownNumberInfoTV.setText(getString(R.string.sim_card_explanation))
            binding.ownNumberSlotDividerV.visibility = View.VISIBLE
            binding.ownNumberSlot2Radio.visibility = View.VISIBLE
            binding.ownNumberSlot2NumberCL.visibility = View.VISIBLE

            slot1Id = subscriptionInfoList[0].subscriptionId
            slot1Name = subscriptionInfoList[0].displayName.toString()
            binding.ownNumberSlot1Radio.setText("SIM 1: ${subscriptionInfoList[0].displayName}")
            // A radio is pre-checked only when both the saved id and the saved name match. If
            // neither matches, no radio is checked and saving asks the user to choose.
            if (simSlotId == slot1Id && simSlotName!!.equals(slot1Name)) {
                binding.ownNumberSlot1Radio.isChecked = true
            }

            slot2Id = subscriptionInfoList[1].subscriptionId
            slot2Name = subscriptionInfoList[1].displayName.toString()
            binding.ownNumberSlot2Radio.setText("SIM 2: ${subscriptionInfoList[1].displayName}")
            if (simSlotId == slot2Id && simSlotName!!.equals(slot2Name)) {
                binding.ownNumberSlot2Radio.isChecked = true
            }

            result = true
        } else {
            binding.ownNumberInfoTV.setText(getString(R.string.pleas_enter_your_phone_number))
            binding.ownNumberSlotDividerV.visibility = View.GONE
            binding.ownNumberSlot2Radio.visibility = View.GONE
            binding.ownNumberSlot2NumberCL.visibility = View.GONE
            // With exactly one subscription, its display name becomes carrierName, which the
            // single-SIM save stores as carrierName.
            if (subscriptionInfoList != null && subscriptionInfoList.size > 0) {
                carrierName = subscriptionInfoList[0].displayName.toString()
                binding.ownNumberSlot1Radio.setText(carrierName)
            } else {
                carrierName = "";
                binding.ownNumberSlot1Radio.setText(getString(R.string.sim_card))
            }
            // In single-SIM mode slot 1 is always checked. The save listener ignores the radios
            // here because needToChooseSim is false.
            binding.ownNumberSlot1Radio.isChecked = true
            result = false
        }

        return result
    }

    /**
     * newInstance ignores both parameters and returns a plain instance.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) = EnterOwnNumberFragment()
    }
}
