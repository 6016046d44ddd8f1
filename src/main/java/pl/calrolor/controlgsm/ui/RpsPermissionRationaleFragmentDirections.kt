/*
 * Supplies an argument-free navigation action from the permission rationale screen to the device
 * list screen.
 */
package pl.calrolor.controlgsm.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.calrolor.controlgsm.R

/**
 * The constructor is private, so callers use only the companion factory.
 */
class RpsPermissionRationaleFragmentDirections private constructor() {
  companion object {
    fun actionRpsPermissionRationaleFragmentToDeviceListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rpsPermissionRationaleFragment_to_deviceListFragment)
  }
}
