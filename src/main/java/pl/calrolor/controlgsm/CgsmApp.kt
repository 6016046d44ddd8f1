/*
 * Hilt-enabled application class whose onCreate stores the application context in a companion
 * lateinit field, which can be read only after onCreate runs.
 */
package pl.calrolor.controlgsm

import android.app.Application
import android.content.Context

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class CgsmApp: Hilt_CgsmApp() {

    override fun onCreate() {
        super.onCreate()

        appContext = applicationContext
    }

    companion object {
        lateinit var appContext: Context
    }
}
