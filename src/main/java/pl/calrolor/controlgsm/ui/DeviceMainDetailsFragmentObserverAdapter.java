/*
 * Lets LiveData call one Kotlin one-argument function as its observer: every value delivered to
 * onChanged is passed to that function, and any result is discarded.
 */
package pl.calrolor.controlgsm.ui;

import androidx.lifecycle.Observer;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to a LiveData Observer.
final class DeviceMainDetailsFragmentObserverAdapter implements Observer, FunctionAdapter {
    private final Function1 function;

    DeviceMainDetailsFragmentObserverAdapter(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    public final boolean equals(Object other) {
        // Equality and hashing follow the wrapped function, not the adapter object. Two adapters
        // around equal functions count as the same observer, for example when one is removed.
        return (other instanceof Observer) && (other instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
