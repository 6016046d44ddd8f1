/*
 * Builds the argument-free NavDirections for the two actions out of OutputsSettingsFragment, one
 * to the device main details screen and one to the permission rationale screen. Each call returns
 * a new ActionOnlyNavDirections holding only the action id.
 */
package pl.calrolor.controlgsm.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.calrolor.controlgsm.R

class OutputsSettingsFragmentDirections private constructor() {
    companion object {
        fun actionOutputsSettingsFragmentToDeviceMainDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_outputsSettingsFragment_to_deviceMainDetailsFragment)

        fun actionOutputsSettingsFragmentToPermissionRationaleFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_outputsSettingsFragment_to_permissionRationaleFragment)
    }
}
