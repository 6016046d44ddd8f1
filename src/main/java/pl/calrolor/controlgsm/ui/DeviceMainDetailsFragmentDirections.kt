/*
 * Supplies the navigation actions that the device details screen passes to NavController.navigate.
 * Each companion function wraps one R.id action in an ActionOnlyNavDirections, which carries no
 * arguments. Because of that, callers such as openSubscriberScreen put what the next screen needs
 * into the shared view model before navigating.
 */
package pl.calrolor.controlgsm.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.calrolor.controlgsm.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class DeviceMainDetailsFragmentDirections private constructor() {
  public companion object {
    public fun actionDeviceMainDetailsFragmentToSubscriberSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceMainDetailsFragment_to_subscriberSettingsFragment)

    public fun actionDeviceMainDetailsFragmentToInputsSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceMainDetailsFragment_to_inputsSettingsFragment)

    public fun actionDeviceMainDetailsFragmentToOutputsSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceMainDetailsFragment_to_outputsSettingsFragment)

    public fun actionDeviceMainDetailsFragmentToGlobalSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceMainDetailsFragment_to_globalSettingsFragment)

    public fun actionDeviceMainDetailsFragmentToSynchroPathFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceMainDetailsFragment_to_synchroPathFragment)

    public fun actionDeviceMainDetailsFragmentToPermissionRationaleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceMainDetailsFragment_to_permissionRationaleFragment)
  }
}
