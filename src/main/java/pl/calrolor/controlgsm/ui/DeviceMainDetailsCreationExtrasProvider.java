/*
 * Acts as the no-argument lambda that supplies CreationExtras when a fragment looks up a ViewModel
 * held by its activity.
 */
package pl.calrolor.controlgsm.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies creation extras from the given producer, falling back to the activity's defaults.
public final class DeviceMainDetailsCreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Fragment fragment;

    public DeviceMainDetailsCreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras;
        Function0 producer = this.extrasProducer;
        // The producer's result is used first. If the producer is null, or it returns null, the
        // hosting activity's defaults are used instead, and requireActivity throws if the fragment
        // is not attached.
        return (producer == null || (defaultViewModelCreationExtras = (CreationExtras) producer.invoke()) == null) ? this.fragment.requireActivity().getDefaultViewModelCreationExtras() : defaultViewModelCreationExtras;
    }
}
