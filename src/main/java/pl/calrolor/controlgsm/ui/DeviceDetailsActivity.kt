/*
 * Shows the details of one controller. onCreate copies the intent extras and the "Settings"
 * preferences into the shared DetailsViewModel, then observes its LiveData to drive the wait
 * panel, the step text, the confirmation dialogs and the bottom permission bar. A reading starts
 * on first creation and on each refresh tap; when SMS permissions are granted it also starts
 * SmsCommunicationService in the foreground, with the device number and a ResultReceiver. The
 * service is stopped only when the activity finishes.
 */
package pl.calrolor.controlgsm.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import dagger.hilt.android.AndroidEntryPoint
import pl.calrolor.controlgsm.R
import pl.calrolor.controlgsm.databinding.ActivityDeviceDetailsBinding

/**
 * Hosts nav_details_graph for one device. Its fragments share this activity's DetailsViewModel
 * (activityViewModels()); the extras set by DeviceListFragment go into it here.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class DeviceDetailsActivity : Hilt_DeviceDetailsActivity() {
    private lateinit var binding: ActivityDeviceDetailsBinding
    private val viewModel: DetailsViewModel by viewModels()
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The NavController comes from the fragment in the container, so setContentView must run
        // first; the !! fails at once if the layout lacks that container.
        navController = supportFragmentManager.findFragmentById(R.id.details_fragment_container_FCV)!!.findNavController()

        val deviceNumber = intent.getStringExtra("DEVICE_NUMBER") ?: ""
        viewModel.deviceNumber.value = deviceNumber
        viewModel.userPassword.value = intent.getStringExtra("ADMIN_PASS") ?: ""
        viewModel.userPhoneNumber.value = intent.getStringExtra("USER_NUMBER") ?: ""
        // Falls back to the device number when no name was passed.
        binding.detailsDevNameTV.text = intent.getStringExtra("DEVICE_NAME") ?: deviceNumber
        // Without the SMS permissions every command goes through the phone's SMS app.
        viewModel.manualMode.value = !smsPermissionsGranted()
        val prefs = getSharedPreferences("Settings", MODE_PRIVATE)
        // -1 when no slot was ever stored.
        viewModel.setMessageId(prefs.getInt("messageSlotId", -1))
        viewModel.showSendDialog.value = prefs.getBoolean("showSendDialog", true)

        viewModel.waitingForData.observe(this) {
            // Only the value 1 shows the panel; any other value hides it.
            binding.detailsWaitPanelCL.visibility = if (it == 1) View.VISIBLE else View.GONE
        }
        // Steps 1 to 4 name the four commands of a full reading and 10 to 12 other waits; 13 and
        // 14 open a dialog instead. Any other value leaves the text as it was.
        viewModel.settingsStep.observe(this) { step ->
            when (step) {
                1 -> binding.detailsWaitMessTV.text = getString(R.string.send_get)
                2 -> binding.detailsWaitMessTV.text = getString(R.string.send_getnames)
                3 -> binding.detailsWaitMessTV.text = getString(R.string.send_getauto)
                4 -> binding.detailsWaitMessTV.text = getString(R.string.send_status)
                10 -> binding.detailsWaitMessTV.text = getString(R.string.waiting_for_result)
                11 -> binding.detailsWaitMessTV.text = getString(R.string.loading_subscriber_settings)
                12 -> binding.detailsWaitMessTV.text = getString(R.string.updating_status)
                13 -> showMessage(getString(R.string.unable_to_send_sms))
                14 -> showMessage(getString(R.string.statu_check_option_not_active))
            }
        }
        viewModel.confirmStatus.observe(this) { status ->
            val confirm = status["Confirm"]
            when {
                // A missing, empty or "WAITING" entry shows nothing. Any other text that starts
                // with "No " shows the no-answer message. The rest, e.g. "AUTOADD ON", is shown
                // trimmed as received.
                confirm.isNullOrEmpty() || confirm == "WAITING" -> {}
                confirm == "NO_CONFIRMATION" -> showMessage(getString(R.string.settings_sended))
                confirm.startsWith("No ") -> showMessage(getString(R.string.no_answer))
                else -> showMessage(confirm.trim())
            }
        }
        // Both observers recompute the bar, which shows only in manual mode until the explanation
        // has been opened.
        viewModel.manualMode.observe(this) { updateBottomBar() }
        viewModel.hideBottomRationaleLink.observe(this) { updateBottomBar() }
        binding.detailsBottomExplanationBarCL.setOnClickListener {
            viewModel.hideBottomRationaleLink.value = true
            navController.navigate(R.id.permissionRationaleFragment)
        }

        binding.detailsRefreshIB.setOnClickListener { readDevice() }
        // savedInstanceState is null only on first creation, so a rotation does not send a second
        // reading.
        if (savedInstanceState == null) readDevice()
    }

    /** A full reading; the service stops itself two minutes after its start, so each reading starts it. */
    private fun readDevice() {
        // Only an explicit false starts the service; a null manualMode skips it just as true does.
        if (viewModel.manualMode.value == false) startSmsService()
        viewModel.requestForSettingsFromDevice()
    }

    override fun onDestroy() {
        // isFinishing is false on a configuration change, so a rotation leaves the service
        // running.
        if (isFinishing) stopService(Intent(this, SmsCommunicationService::class.java))
        super.onDestroy()
    }

    private fun smsPermissionsGranted() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED

    /** The service hands the device's replies to the repository; its result ends a wait that got no reply. */
    private fun startSmsService() {
        val receiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                // The result code is ignored. The reset happens only while a wait is still under
                // way, so a result that arrives after a reply has already ended the wait changes
                // nothing.
                if (viewModel.waitingForData.value == 1) viewModel.resetSynchronization()
            }
        }
        val service = Intent(this, SmsCommunicationService::class.java)
        service.putExtra("RECEIVER", receiver)
        service.putExtra("SERVICE_PROVIDER_NUMBER", viewModel.deviceNumber.value)
        // Starting a running service again delivers the new intent to the same instance, which is
        // how each reading restarts the service's countdown.
        ContextCompat.startForegroundService(this, service)
    }

    private fun updateBottomBar() {
        binding.detailsBottomExplanationBarCL.visibility =
            if (viewModel.manualMode.value == true && viewModel.hideBottomRationaleLink.value != true) View.VISIBLE
            else View.GONE
    }

    private fun showMessage(message: String) {
        // noAutoDismiss keeps the dialog open on button taps, so the OK label's own listener
        // closes it with cancel(). The cancel label is hidden, leaving OK as the one button.
        MaterialDialog(this).noAutoDismiss().customView(R.layout.dialog_confirmation).run {
            findViewById<TextView>(R.id.dialog_header_TV).text = getString(R.string.confirm_label)
            findViewById<TextView>(R.id.dialog_message_TV).text = message
            findViewById<TextView>(R.id.dialog_cancel_TV).visibility = View.GONE
            findViewById<TextView>(R.id.dialog_accept_TV).text = getString(R.string.ok)
            findViewById<TextView>(R.id.dialog_accept_TV).setOnClickListener { cancel() }
            show()
        }
    }
}
