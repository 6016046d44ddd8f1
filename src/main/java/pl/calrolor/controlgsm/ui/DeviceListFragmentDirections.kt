/*
 * Builds the navigation directions that the device list screen hands to a NavController. Each
 * companion function returns a NavDirections holding one action id from R.id. The own-number
 * action also carries a Bundle with the slot name and the slot id. The constructor is private, so
 * these functions are the only way to get a direction.
 */
package pl.calrolor.controlgsm.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.calrolor.controlgsm.R

class DeviceListFragmentDirections private constructor() {
  private data class ActionDeviceListFragmentToEnterOwnNumberFragment(
    public val currentSlotName: String,
    public val currentSlotId: Int = -1
  ) : NavDirections {
    public override val actionId: Int = R.id.action_deviceListFragment_to_enterOwnNumberFragment

    /**
     * A new Bundle is built on every read, and a slot id that was left out travels as -1.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("currentSlotId", this.currentSlotId)
        result.putString("currentSlotName", this.currentSlotName)
        return result
      }
  }

  public companion object {
    public fun actionDeviceListFragmentToEnterOwnNumberFragment(currentSlotName: String,
        currentSlotId: Int = -1): NavDirections =
        ActionDeviceListFragmentToEnterOwnNumberFragment(currentSlotName, currentSlotId)

    public fun actionDeviceListFragmentToEditDeviceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceListFragment_to_editDeviceFragment)

    public fun actionDeviceListFragmentToRpsPermissionRationaleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceListFragment_to_rpsPermissionRationaleFragment)
  }
}
