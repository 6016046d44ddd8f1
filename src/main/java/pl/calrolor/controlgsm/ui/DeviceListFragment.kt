/*
 * Shows the device list held by the activity-scoped MainViewModel in a RecyclerView and routes the
 * adapter's row callbacks to editing, deletion, dialing and a details activity. The fragment keeps
 * its own controlsList, which the adapter receives in onCreate; the LiveData observer in
 * onViewCreated refills that same list in place and notifies the adapter, so the list object must
 * not be replaced. Search state lives in the view model's filterMode and filterText, and both the
 * search button and onResume derive the icon and the text box from it. Export and import go
 * through system document pickers whose result launchers are registered as properties, writing and
 * reading AES-encrypted text with one device per line and seven semicolon-separated fields.
 */
package pl.calrolor.controlgsm.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import pl.calrolor.controlgsm.R
import pl.calrolor.controlgsm.databinding.FragmentDeviceListBinding
import pl.calrolor.controlgsm.ui.adapters.CgsmDeviceAdapter
import pl.calrolor.controlgsm.ui.model.CgsmDeviceUi

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back into
 * param1 and param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class DeviceListFragment : Fragment(),CgsmDeviceAdapter.ControlsListListener {
    private lateinit var binding: FragmentDeviceListBinding
    private lateinit var cgsmAdapter: CgsmDeviceAdapter
    private lateinit var navController: NavController
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Scoped to the host activity, so every fragment of that activity using activityViewModels
     * gets this same instance, including its newDeviceMode and selectedControl.
     */
    private val viewModel : MainViewModel by activityViewModels()
    /**
     * Backing list handed to the adapter; its elements are the same object references the view
     * model's list emits, since the observer adds them without copying.
     */
    private val controlsList: MutableList<CgsmDeviceUi> = mutableListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // Built in onCreate rather than onCreateView, so the adapter and its list reference
        // outlive view recreation; onViewCreated only reattaches it to the new RecyclerView.
        cgsmAdapter = CgsmDeviceAdapter(requireContext(),controlsList,this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentDeviceListBinding.inflate(inflater, container, false)
        // Looks the controller up through the activity's container view, so it works no matter
        // which view this fragment inflates.
        navController = Navigation.findNavController(requireActivity(),R.id.main_fragment_container_FCV)


        //Add new control to list
        binding.deviceListAddFAB.setOnClickListener {
            //clear for new item mode
            viewModel.newDeviceMode = true
            //Call navigation
            val action = DeviceListFragmentDirections.actionDeviceListFragmentToEditDeviceFragment()
            // newDeviceMode was set to true just before, so the edit screen is reached in add
            // mode; onEditClick sets it to false for the same destination.
            navController.navigate(action)
        }
        //Export to encrypted file
        binding.deviceListExportIB.setOnClickListener {
            val exportFileName = getString(R.string.default_file_name)
            // ACTION_CREATE_DOCUMENT lets the user pick where the file goes; EXTRA_TITLE only
            // suggests the name, and the chosen Uri comes back to startForExportDevicesFile.
            val fileExportIntent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            fileExportIntent.addCategory(Intent.CATEGORY_OPENABLE)
            fileExportIntent.type = "*/*"
            fileExportIntent.putExtra(Intent.EXTRA_TITLE,exportFileName)
            startForExportDevicesFile.launch(fileExportIntent)
        }
        //Import from encrypted file
        binding.deviceListImportIB.setOnClickListener {
            val fileImportIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            fileImportIntent.addCategory(Intent.CATEGORY_OPENABLE)
            fileImportIntent.type = "*/*"
            startForImportDevicesFile.launch(fileImportIntent)
        }
        //Search devices box
        binding.deviceListSearchIB.setOnClickListener {
            // If filterMode is false, this click starts filtering and shows the clear icon;
            // otherwise it ends filtering, restores the search icon and empties the text box. A
            // null filterMode fails the == false test and takes the clearing branch.
            if(viewModel.filterMode.value==false) {
                binding.deviceListSearchIB.setImageDrawable(requireContext().getDrawable(
                    R.drawable.ic_baseline_clear_24
                ))
            }
            else {
                binding.deviceListSearchIB.setImageDrawable(requireContext().getDrawable(
                    R.drawable.ic_search_24
                ))
                binding.deviceListSearchET.setText("")
            }
            // Hides the keyboard through the focused view's window token; with no focused view
            // nothing is hidden.
            val view = requireActivity().currentFocus
            if (view != null) {
                val imm: InputMethodManager? =
                    context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(view.getWindowToken(), 0)
            }
            binding.deviceListSearchET.clearFocus()
            // Runs after the text may have been emptied, so ending a filter passes an empty string
            // here.
            viewModel.filterControls(binding.deviceListSearchET.text.toString())
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Prepare RecyclerView
        binding.deviceListRecyclerRV.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        binding.deviceListRecyclerRV.adapter = cgsmAdapter

        //get device list, update list of devices, show proper layout based on list size when list changes (added, removed, filtered)
        viewModel.controlsList.observe(viewLifecycleOwner) { newList ->
            if (newList.size == 0){
                // An empty list while not filtering means there are no devices, so the search
                // panel is hidden and the "no device" text shown; while filtering, an empty result
                // keeps the panel visible so the filter can still be cleared.
                if(viewModel.filterMode.value==false) {
                    binding.deviceListSearchPanelCL.visibility = View.GONE
                    binding.deviceListNoDeviceTV.visibility = View.VISIBLE
                }
                else{
                    binding.deviceListSearchPanelCL.visibility = View.VISIBLE
                    binding.deviceListNoDeviceTV.visibility = View.GONE
                }
            }
            else{
                binding.deviceListSearchPanelCL.visibility = View.VISIBLE
                binding.deviceListNoDeviceTV.visibility = View.GONE
            }
            // Cleared and refilled rather than reassigned, because the adapter holds this exact
            // list object.
            controlsList.clear()
            newList.forEach {
                controlsList.add(it)
            }
            cgsmAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()

        //show last filter state
        if(viewModel.filterMode.value==true) {
            binding.deviceListSearchET.setText(viewModel.filterText.value)
            binding.deviceListSearchIB.setImageDrawable(requireContext().getDrawable(
                R.drawable.ic_baseline_clear_24
            ))
        }
        else{
            binding.deviceListSearchET.setText("")
            binding.deviceListSearchIB.setImageDrawable(requireContext().getDrawable(
                R.drawable.ic_search_24
            ))
        }
    }

    override fun onMoreClick(pos: Int) {
        //show more options when More button clicked, hide when clicked again
        controlsList[pos].moreOptionsVisible = !controlsList[pos].moreOptionsVisible
        cgsmAdapter.notifyDataSetChanged()
    }
    override fun onEditClick(pos: Int) {
        //Edit button clicked, call navigation
        viewModel.newDeviceMode = false
        // The edit destination gets the device through selectedControl in the shared view model,
        // not through navigation arguments.
        viewModel.selectedControl.value = controlsList[pos]
        val action = DeviceListFragmentDirections.actionDeviceListFragmentToEditDeviceFragment()
        navController.navigate(action)
    }

    override fun onDeleteClick(pos: Int) {
        //confirm deletion of device parameters
        val deleteDialog = MaterialDialog(requireContext())
            .noAutoDismiss()
            .customView(R.layout.dialog_confirmation)
        // With noAutoDismiss the dialog closes only through the cancel() calls in the two button
        // listeners.
        deleteDialog.findViewById<TextView>(R.id.dialog_header_TV).text = getString(R.string.delete_device)
        deleteDialog.findViewById<TextView>(R.id.dialog_message_TV).text = getString(R.string.delete_confirmation_message)
        deleteDialog.findViewById<TextView>(R.id.dialog_cancel_TV).text = getString(R.string.cancel)
        deleteDialog.findViewById<TextView>(R.id.dialog_accept_TV).text = getString(R.string.delete)
        deleteDialog.findViewById<TextView>(R.id.dialog_cancel_TV).setOnClickListener {
            deleteDialog.cancel()
        }
        deleteDialog.findViewById<TextView>(R.id.dialog_accept_TV).setOnClickListener {
            // pos is captured when the dialog opens, so it indexes controlsList as it was at that
            // moment.
            viewModel.deleteControlFromList(controlsList[pos])
            deleteDialog.cancel()
        }
        deleteDialog.show()
    }

    override fun onEnterSettingsClick(pos: Int) {
        //send device info to next activity and start it (Device Details)
        val intent =  Intent(requireActivity(),DeviceDetailsActivity::class.java)
        // Falls back to an empty string when the user's number has no value yet.
        intent.putExtra("USER_NUMBER",viewModel.userPhoneNumber.value?:"")
        intent.putExtra("DEVICE_NUMBER", controlsList[pos].phone)
        intent.putExtra("DEVICE_NAME",controlsList[pos].name)
        intent.putExtra("ADMIN_PASS",controlsList[pos].password)
        startActivity(intent)
    }
    override fun onCallClick(pos: Int){
        //Open dialer with the device number
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", controlsList[pos].phone, null))
        startActivity(intent)
    }
    /**
     * Export devices list into encrypted file
     */
    val startForExportDevicesFile = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        //Export file, use returned File Uri
        if(result.data!=null) {
            // A cancelled picker returns no Intent, so the outer check skips the export entirely.
            val contentResolver = requireContext().contentResolver
            var fileUri: Uri? = null
            result.data?.let { data ->
                fileUri = data.data
            }
            try {
                val dateFormat = SimpleDateFormat("dd.MM.yyyy")
                val timeFormat = SimpleDateFormat("HH:mm")
                // Each device becomes one line of seven key:value pairs, for example "Date:d;
                // Name:n; Phone:p; Password:w; Description:x; Location:y; LocDesc:z" plus CRLF,
                // which is exactly the layout the import parser looks for.
                val sb = StringBuilder()


                // While a filter is shown, the whole list is in controlsBackup
                (if (viewModel.filterMode.value == true) viewModel.controlsBackup else viewModel.controlsList).value?.forEach { control ->
                    sb.append("Date:" + control.creationDate + "; ")
                    sb.append("Name:" + control.name + "; ")
                    sb.append("Phone:" + control.phone + "; ")
                    sb.append("Password:" + control.password + "; ")
                    sb.append("Description:" + control.description + "; ")
                    sb.append("Location:" + control.location + "; ")
                    sb.append("LocDesc:" + control.locationDesc + "\r\n")

                }

                //encrypt file
                val encodeBytes = sb.toString().toByteArray(Charsets.UTF_8)
                val keyBytes = byteArrayOf(0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00)
                val secretKeySpec = SecretKeySpec(keyBytes, "AES_128")
                // AES in ECB mode with PKCS5 padding rounds output up to whole 16-byte blocks: 100
                // plaintext bytes become 112, and 112 become 128, because a full padding block is
                // added.
                val cipher = Cipher.getInstance("AES_128/ECB/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE,secretKeySpec)
                val encryptedByte = cipher.doFinal(encodeBytes)

                // "wt" opens for writing and truncates, so a longer file already at that Uri
                // leaves no trailing bytes. If the provider returns null, nothing is written but
                // the success toast below still shows.
                contentResolver.openFileDescriptor(fileUri!!, "wt")?.use {
                    FileOutputStream(it.fileDescriptor).use {
                        it.write(encryptedByte)
                    }
                }
                Toast.makeText(requireContext(),getString(R.string.dev_list_exported),Toast.LENGTH_SHORT).show()
            } catch (e: FileNotFoundException) {
                // Only file and I/O errors are caught here; they are printed to the log and the
                // user gets no message.
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Import device info from encrypted file
     */
    val startForImportDevicesFile = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        //Import file, use returned File Uri
        if(result.data!=null) {
            // A null result Intent means the picker was cancelled and nothing happens.
            val uri: Uri? = result.data!!.data
            if (uri != null) {
                try {
                    // Counts recognised keys on the current line; it is reset for every line
                    // before parsing.
                    var knownFields = 0
                    var isAnyDeviceImported = false

                    //get file name and content
                    val cursor = requireContext().contentResolver.query(uri, null, null, null, null)
                    // Reads the display name from the provider; if no cursor comes back, the !!
                    // below throws and the generic catch at the end logs it, so nothing is
                    // imported.
                    val nameIndex = cursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    cursor?.moveToFirst()
                    val fileName = cursor!!.getString(nameIndex!!)
                    cursor.close()
                    val iStream: InputStream? = activity?.contentResolver?.openInputStream(uri)
                    // The whole file is read into memory at once, because doFinal decrypts it in a
                    // single call.
                    val inputData: ByteArray? = iStream?.readBytes()
                    iStream?.close()

                    //devices list in file
                    if(inputData?.size!=null && inputData.size>0) {
                        //decode file
                        val keyBytes = byteArrayOf(0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00)
                        val secretKeySpec = SecretKeySpec(keyBytes,"AES_128")
                        val cipher = Cipher.getInstance("AES_128/ECB/PKCS5Padding")
                        cipher.init(Cipher.DECRYPT_MODE,secretKeySpec)
                        // A file not produced by the export usually fails here with a padding or
                        // block-size exception, which lands in the generic catch and is only
                        // logged.
                        val decryptedData: ByteArray = cipher.doFinal(inputData)
                        val decryptedString = String(decryptedData,Charsets.UTF_8)

                        //split decoded string
                        val lines = decryptedString.split("\r\n")

                        //read each line

                            for (line in lines) {
                                if (line.isNotEmpty()) {
                                    // A line such as "Name:Gate; Phone:123" splits into
                                    // "Name:Gate" and " Phone:123"; the leading space left by the
                                    // exporter's "; " is removed by trim below.
                                    val params = line.split(';')
                                    var name =""
                                    var phone = ""
                                    var password= ""
                                    var description = ""
                                    var location = ""
                                    var locDesc = ""
                                    var date = ""
                                    knownFields=0
                                    for (param in params) {
                                        val separatorIndex = param.indexOf(':')
                                        // Splitting at the first colon only, so "Description:a:b"
                                        // gives key Description and value "a:b"; a colon at index
                                        // 0 or no colon at all drops that piece.
                                        if (separatorIndex > 0) {
                                            val key = param.substring(0, separatorIndex).trim()
                                            val value = param.substring(separatorIndex + 1).trim()
                                            when (key) {
                                                "Name" -> {name = value ; knownFields++}
                                                "Phone" -> {phone = value; knownFields++}
                                                "Password" -> {password = value; knownFields++}
                                                "Description" ->  {description = value; knownFields++}
                                                "Location" -> {location = value; knownFields++}
                                                "LocDesc" -> {locDesc = value; knownFields++}
                                                "Date" -> {date = value; knownFields++}
                                            }
                                        }
                                    }
                                    // A line is accepted only when recognised keys were counted
                                    // exactly seven times; unknown keys are ignored, and a
                                    // repeated key counts again, so an exported line with one
                                    // duplicated field totals 8 and is skipped.
                                    if(knownFields == 7) {

                                        val controlItem = CgsmDeviceUi(
                                            name,
                                            phone,
                                            password,
                                            description,
                                            location,
                                            locDesc,
                                            date,
                                            false
                                        )
                                        // Devices whose phone already appears in the view model's
                                        // current list are skipped; when the list has no value,
                                        // the check counts as not present.
                                        val itemsOnList = viewModel.controlsList.value?.any {
                                            it.phone == controlItem.phone
                                        } ?: false
                                        if (!itemsOnList) {
                                            isAnyDeviceImported = true
                                            //clear for new item mode
                                            viewModel.newDeviceMode = true
                                            viewModel.addControlToList(controlItem)
                                        }
                                    }
                                }
                            }
                    }
                    // A single toast summarises the whole file: success if at least one line was
                    // added, otherwise "no device", even when every line was a duplicate.
                    if(isAnyDeviceImported) Toast.makeText(requireContext(),getString(R.string.dev_list_imported),Toast.LENGTH_SHORT).show()
                    else Toast.makeText(requireContext(),getString(R.string.no_device_import),Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    // Every failure in the import, from a missing cursor to bad decryption, ends
                    // here; it is only logged, and no toast is shown.
                    Log.i("test", "Control GSM - file reading error: " + e.message)
                }
            }
        }
    }

    infix fun Byte.xor(other: Byte): Byte = (this.toInt() xor other.toInt()).toByte()

    companion object {

        // Builds the fragment with both strings stored under ARG_PARAM1 and ARG_PARAM2, which
        // onCreate reads back once the fragment is created.
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DeviceListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
