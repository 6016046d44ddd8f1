/*
 * Builds argument-free navigation actions from the subscriber settings screen.
 */
package pl.calrolor.controlgsm.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.calrolor.controlgsm.R

/**
 * The private constructor blocks instances, so callers use the companion functions.
 */
class SubscriberSettingsFragmentDirections private constructor() {
  companion object {
    /**
     * Returns to the device main details screen.
     */
    fun actionSubscriberSettingsFragmentToDeviceMainDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_subscriberSettingsFragment_to_deviceMainDetailsFragment)

    /**
     * Opens the permission rationale screen.
     */
    fun actionSubscriberSettingsFragmentToPermissionRationaleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_subscriberSettingsFragment_to_permissionRationaleFragment)
  }
}
