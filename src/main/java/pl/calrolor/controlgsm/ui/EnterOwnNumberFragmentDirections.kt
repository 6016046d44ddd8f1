/*
 * Builds the argument-free NavDirections for action_enterOwnNumberFragment_to_deviceListFragment,
 * for use with NavController.navigate.
 */
package pl.calrolor.controlgsm.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.calrolor.controlgsm.R

class EnterOwnNumberFragmentDirections private constructor() {
    companion object {
        fun actionEnterOwnNumberFragmentToDeviceListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_enterOwnNumberFragment_to_deviceListFragment)
    }
}
