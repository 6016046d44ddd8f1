/*
 * Supplies the navigation actions that leave the device form. One goes back to the device list
 * with no arguments. The other goes to the own-number screen with a Bundle holding the slot name
 * and a slot id that defaults to -1. NavController.navigate takes the action id and arguments from
 * the returned object.
 */
package pl.calrolor.controlgsm.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.calrolor.controlgsm.R

class EditDeviceFragmentDirections private constructor() {
  private data class ActionEditDeviceFragmentToEnterOwnNumberFragment(
    public val currentSlotName: String,
    public val currentSlotId: Int = -1
  ) : NavDirections {
    public override val actionId: Int = R.id.action_editDeviceFragment_to_enterOwnNumberFragment

    /**
     * A new Bundle is built from the two properties each time it is read.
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
    public fun actionEditDeviceFragmentToEnterOwnNumberFragment(currentSlotName: String,
        currentSlotId: Int = -1): NavDirections =
        ActionEditDeviceFragmentToEnterOwnNumberFragment(currentSlotName, currentSlotId)

    public fun actionEditDeviceFragmentToDeviceListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editDeviceFragment_to_deviceListFragment)
  }
}
