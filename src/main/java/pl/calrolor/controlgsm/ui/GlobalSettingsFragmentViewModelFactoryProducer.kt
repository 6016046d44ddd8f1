/*
 * Supplies the hosting activity's default ViewModelProvider.Factory. requireActivity throws
 * IllegalStateException if the fragment is not attached when this is invoked.
 */
package pl.calrolor.controlgsm.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class GlobalSettingsFragmentViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
