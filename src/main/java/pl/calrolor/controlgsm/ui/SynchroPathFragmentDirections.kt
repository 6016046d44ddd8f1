/*
 * Provides the navigation actions from the synchronisation screen to the device details and
 * permission rationale screens, each an argument-free NavDirections wrapping a fixed action id.
 */
package pl.calrolor.controlgsm.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.calrolor.controlgsm.R

class SynchroPathFragmentDirections private constructor() {
  companion object {
    fun actionSynchroPathFragmentToDeviceMainDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_synchroPathFragment_to_deviceMainDetailsFragment)

    fun actionSynchroPathFragmentToPermissionRationaleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_synchroPathFragment_to_permissionRationaleFragment)
  }
}
