/*
 * Called with no arguments whenever a ViewModel lookup needs a store. Returning the activity's
 * store instead of the fragment's lets the view model outlive the fragment and be shared with
 * others in the same activity.
 */
package pl.calrolor.controlgsm.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies the hosting activity's ViewModelStore.
public final class DeviceMainDetailsViewModelStoreProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public DeviceMainDetailsViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        // The fragment must be attached, because requireActivity throws otherwise.
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
