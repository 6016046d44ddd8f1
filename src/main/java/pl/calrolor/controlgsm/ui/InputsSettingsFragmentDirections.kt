/*
 * Builds the argument-free NavDirections for the two actions out of InputsSettingsFragment, one to
 * the device main details screen and one to the permission rationale screen. Each call returns a
 * new ActionOnlyNavDirections holding only the action id.
 */
package pl.calrolor.controlgsm.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.calrolor.controlgsm.R

class InputsSettingsFragmentDirections private constructor() {
    companion object {
        fun actionInputsSettingsFragmentToDeviceMainDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_inputsSettingsFragment_to_deviceMainDetailsFragment)

        fun actionInputsSettingsFragmentToPermissionRationaleFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_inputsSettingsFragment_to_permissionRationaleFragment)
    }
}
