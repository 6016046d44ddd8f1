/*
 * Runs a foreground service that listens for incoming SMS while a caller waits for a device reply.
 * onCreate starts a two-minute timer on the main looper and puts the service in the foreground.
 * When the timer fires, it sends RESULT_OK with "result" set to true to the caller's
 * ResultReceiver and stops the service. Each onStartCommand reads the ResultReceiver and provider
 * number from the intent and replaces any earlier SmsBroadcastReceiver with a new one that
 * forwards to repo.smsListener. onDestroy unregisters that receiver and drops the timer, and the
 * timer needs onStartCommand to have set resultReceiver first.
 */
package pl.calrolor.controlgsm.ui

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import androidx.annotation.RequiresApi
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.calrolor.controlgsm.R
import pl.calrolor.controlgsm.data.repository.ControlRepository
import pl.calrolor.controlgsm.data.utils.SmsBroadcastReceiver

@AndroidEntryPoint(Service::class)
class SmsCommunicationService : Hilt_SmsCommunicationService() {
    /**
     * The channel and the builder both use this id, so they must match.
     */
    val NOTIFICATION_CHANNEL_ID = "CGSM/4G"
    private lateinit var notification: Notification
    private lateinit var notificationBuilder: Notification.Builder
    private lateinit var smsBroadcastReceiver: SmsBroadcastReceiver
    private lateinit var nManager: NotificationManager
    private lateinit var resultReceiver: ResultReceiver

    @Inject
    lateinit var repo: ControlRepository
    /**
     * Tracks registration because unregisterReceiver throws IllegalArgumentException for a
     * receiver that is not registered.
     */
    private var serviceRegistered = false
    /**
     * Bound to the main looper, so the timeout runs on the main thread.
     */
    private var guard = Handler(Looper.getMainLooper())

    override fun onCreate() {
        super.onCreate()
        // After two minutes, report back and stop waiting
        guard.postDelayed({
            val bundle = Bundle()
            bundle.putBoolean("result", true)
            resultReceiver.send(Activity.RESULT_OK, bundle)
            stopSelf()
        }, 120000)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startMyOwnForeground()
        } else {
            // Before API 26 no channel exists, so an empty Notification is shown under id 1.
            startForeground(1, Notification())
        }
    }

    override fun onBind(intent: Intent?) = null

    @RequiresApi(Build.VERSION_CODES.O)
    private fun startMyOwnForeground() {
        nManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nManager.createNotificationChannel(
            NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                "Postęp",
                NotificationManager.IMPORTANCE_MIN
            ).apply {
                enableLights(false)
                lockscreenVisibility = Notification.VISIBILITY_SECRET
            })
        notificationBuilder = Notification.Builder(this, NOTIFICATION_CHANNEL_ID)
        notification = notificationBuilder
            .setContentTitle("Oczekiwanie na SMS")
            .setContentText("Komunikacja z urządzeniem za pośrednictwem SMS-ów")
            .setSmallIcon(R.drawable.ic_baseline_sms_24)
            .setTicker("Ticker")
            .build()
        // Both calls use id 1, so the later notify in onStartCommand updates this same
        // notification.
        nManager.notify(1, notification)
        startForeground(1, notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A restart after the process was killed brings no intent and no screen to report to
        if (intent == null) { stopSelf(); return START_NOT_STICKY }
        // A new start replaces the receiver of the previous one, so each reply is handled once.
        if (serviceRegistered) unregisterReceiver(smsBroadcastReceiver)
        // The "RECEIVER" extra is required, and the !! throws if it is missing.
        resultReceiver = intent.getParcelableExtra("RECEIVER")!!
        // A missing provider number is passed on as an empty string.
        smsBroadcastReceiver = SmsBroadcastReceiver(
            intent.getStringExtra("SERVICE_PROVIDER_NUMBER") ?: "",
            repo.smsListener
        )
        // From Android 14 a runtime-registered receiver must state RECEIVER_EXPORTED or
        // RECEIVER_NOT_EXPORTED. Older versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(
                smsBroadcastReceiver,
                IntentFilter("android.provider.Telephony.SMS_RECEIVED"),
                RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                smsBroadcastReceiver,
                IntentFilter("android.provider.Telephony.SMS_RECEIVED")
            )
        }
        serviceRegistered = true
        // Before Android 8.0 the service runs with the plain notification of onCreate
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The bar is indeterminate, so the max of 100 and the progress of 0 are not shown.
            notificationBuilder.setProgress(100, 0, true)
            nManager.notify(1, notificationBuilder.build())
        }
        // The default return value lets the system restart the service with a null intent, which
        // is handled at the top of this method.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        if (serviceRegistered) {
            // The flag is cleared before unregistering, so the receiver is not unregistered twice.
            serviceRegistered = false
            unregisterReceiver(smsBroadcastReceiver)
        }
        guard.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
