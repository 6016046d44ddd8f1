/*
 * Builds the argument-free NavDirections for the two actions out of GlobalSettingsFragment, one to
 * the device main details screen and one to the permission rationale screen. Each call returns a
 * new ActionOnlyNavDirections holding only the action id.
 */
package pl.calrolor.controlgsm.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.calrolor.controlgsm.R

class GlobalSettingsFragmentDirections private constructor() {
    companion object {
        fun actionGlobalSettingsFragmentToDeviceMainDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_globalSettingsFragment_to_deviceMainDetailsFragment)

        fun actionGlobalSettingsFragmentToPermissionRationaleFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_globalSettingsFragment_to_permissionRationaleFragment)
    }
}
