/*
 * Fills a device form from MainViewModel, lets the user pick the number from contacts and the
 * coordinates from GPS, and hands a CgsmDeviceUi back to the view model. onCreateView chooses
 * between the new and edit cases and wires the buttons. Two permission launchers, registered when
 * the fragment is constructed, gate the contact dialog and the location lookup. creationDate and
 * location are kept in fields because neither has an editable box: they are set when the form
 * opens or when a location fix arrives, and saveDevice reads them.
 */
package pl.calrolor.controlgsm.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.os.CancellationSignal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import pl.calrolor.controlgsm.R
import pl.calrolor.controlgsm.databinding.FragmentEditDeviceBinding
import pl.calrolor.controlgsm.ui.adapters.ContactAdapter
import pl.calrolor.controlgsm.ui.model.CgsmDeviceUi

// Constants
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Form for a new device (viewModel.newDeviceMode) or for the device in viewModel.selectedControl.
 * Save stores it through addControlToList and goes back to the list; Cancel goes back unchanged.
 */
class EditDeviceFragment : Fragment(), ContactAdapter.ChooseContactResult {
    private lateinit var binding: FragmentEditDeviceBinding
    private lateinit var navController: NavController
    private val viewModel: MainViewModel by activityViewModels()
    /**
     * Built with this fragment as its callback target, so the chosen number comes back through
     * finish.
     */
    private val contactDialog: ChooseContactDialog = ChooseContactDialog(this)
    private var creationDate = ""
    // geographic coordinates, "latitude, longitude"
    private var location = ""

    /**
     * Registered as a field initializer, before the fragment is created, as
     * registerForActivityResult requires. A grant opens the contact list and a refusal shows the
     * rationale toast.
     */
    private val contactsPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) contactDialog.show(requireActivity().supportFragmentManager, "contact_list")
        else Toast.makeText(requireContext(), getString(R.string.contacts_rationale), Toast.LENGTH_SHORT).show()
    }

    // Android 12+ asks for the precise location only together with the approximate one
    private val locationPermission = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        if (granted[Manifest.permission.ACCESS_FINE_LOCATION] == true) getLocation()
        else Toast.makeText(requireContext(), getString(R.string.location_rationale), Toast.LENGTH_LONG).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditDeviceBinding.inflate(inflater, container, false)
        navController = Navigation.findNavController(requireActivity(), R.id.main_fragment_container_FCV)

        if (viewModel.newDeviceMode) {
            binding.editDeviceHeaderTV.text = getString(R.string.add_new_device_label)
            // A new device gets the current time as day.month.year hours:minutes, formatted in the
            // device's default locale.
            creationDate = SimpleDateFormat("dd.MM.yyyy HH:mm").format(Calendar.getInstance().time)
        } else {
            binding.editDeviceHeaderTV.text = getString(R.string.edit_device_label)
            // With no selected control, the edit form stays empty apart from its header.
            viewModel.selectedControl.value?.let { control ->
                binding.editDeviceNameValueET.setText(control.name)
                // "+48600700800" is shown as code "+48" and number "600700800"
                if (control.phone.startsWith("+") && control.phone.length > 3) {
                    // The code part is always three characters: the + and the next two digits.
                    binding.editDeviceCodeValueET.setText(control.phone.substring(0, 3))
                    binding.editDevicePhoneValueET.setText(control.phone.substring(3))
                } else binding.editDevicePhoneValueET.setText(control.phone)
                binding.editDevicePasswordET.setText(control.password)
                binding.editDeviceDescriptionValueET.setText(control.description)
                binding.editDeviceLocationValueET.setText(control.locationDesc)
                location = control.location
                creationDate = control.creationDate
            }
        }
        // For a new device this is the time the form was opened, not the time it is saved.
        binding.editDeviceCreationDateTV.text = "${getString(R.string.added_at)} $creationDate"
        showCoordinates()

        binding.editDevicePhoneContactIV.setOnClickListener {
            contactsPermission.launch(Manifest.permission.READ_CONTACTS)
        }
        binding.editDeviceLocationGetIB.setOnClickListener {
            locationPermission.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        }
        binding.editDeviceCancelTV.setOnClickListener {
            navController.navigate(EditDeviceFragmentDirections.actionEditDeviceFragmentToDeviceListFragment())
        }
        binding.editDeviceSaveTV.setOnClickListener { saveDevice() }

        return binding.root
    }

    private fun saveDevice() {
        val name = binding.editDeviceNameValueET.text.toString()
        val code = binding.editDeviceCodeValueET.text.toString().replace(" ", "")
        val number = binding.editDevicePhoneValueET.text.toString().replace(" ", "").replace("-", "")
        val password = binding.editDevicePasswordET.text.toString()
        // Description and location are optional, but the other four fields must not be empty.
        if (name.isEmpty() || code.isEmpty() || number.isEmpty() || password.isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.empty_records_message), Toast.LENGTH_SHORT).show()
            return
        }
        // A code typed with + is used as it is, or else + is added, so "48" and "600700800" give
        // "+48600700800".
        val phone = if (code.startsWith("+")) code + number else "+$code$number"
        val device = CgsmDeviceUi(
            name, phone, password,
            binding.editDeviceDescriptionValueET.text.toString(),
            location,
            binding.editDeviceLocationValueET.text.toString(),
            creationDate,
            false
        )
        if (!viewModel.newDeviceMode) {
            // a changed phone (the primary key) replaces the old row
            viewModel.oldPhoneNumber = viewModel.selectedControl.value?.phone ?: ""
            // For a new device neither field is touched by this method.
            viewModel.changePhoneNumber = viewModel.oldPhoneNumber != phone
        }
        viewModel.addControlToList(device)
        navController.navigate(EditDeviceFragmentDirections.actionEditDeviceFragmentToDeviceListFragment())
    }

    private fun showCoordinates() {
        binding.editDeviceGeographicCoordsTV.text =
            if (location.isEmpty()) getString(R.string.no_coordinates)
            else getString(R.string.geographic_coordinates, location)
    }

    @SuppressLint("MissingPermission")
    private fun getLocation() {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Toast.makeText(requireContext(), getString(R.string.no_gps), Toast.LENGTH_LONG).show()
            return
        }
        binding.editDeviceGeographicCoordsTV.text = getString(R.string.obtaining_location)
        // The main executor delivers the callback on the main thread, so it may update views
        // directly.
        LocationManagerCompat.getCurrentLocation(locationManager, LocationManager.GPS_PROVIDER,
            null as CancellationSignal?, ContextCompat.getMainExecutor(requireContext())) { found ->
            if (view == null) return@getCurrentLocation // the form was left meanwhile
            // Locale.US keeps a dot as the decimal separator in any device language, with six
            // decimals, so 52.2297 and 21.0122 become "52.229700, 21.012200".
            if (found != null) location = String.format(Locale.US, "%.6f, %.6f", found.latitude, found.longitude)
            else Toast.makeText(requireContext(), getString(R.string.no_coordinates), Toast.LENGTH_SHORT).show()
            showCoordinates()
        }
    }

    // ChooseContactDialog callback: "+48 600-111-222" fills code "+48" and number "600111222"
    override fun finish(phoneNumber: String) {
        var number = phoneNumber.replace("-", "").replace(" ", "")
        if (number.startsWith('+')) number = number.substring(1)
        // An international 00 prefix is handled like +, so "0048600111222" becomes "48600111222".
        if (number.startsWith("00")) number = number.substring(2)
        // More than nine digits means a country code is present, and its first two digits become
        // the code. Nine digits or fewer fill only the number field and leave the code field as it
        // was.
        if (number.length > 9) {
            binding.editDeviceCodeValueET.setText("+" + number.substring(0, 2))
            binding.editDevicePhoneValueET.setText(number.substring(2))
        } else binding.editDevicePhoneValueET.setText(number)
        contactDialog.clearSearchText()
        contactDialog.dismiss()
    }
}
