/*
 * Wraps one Kotlin one-argument function so that LiveData can call it: onChanged passes each new
 * value straight to the function and drops whatever it returns.
 */
package pl.calrolor.controlgsm.ui;

import androidx.lifecycle.Observer;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to a LiveData Observer.
final class DeviceListObserverAdapter implements Observer, FunctionAdapter {
    private final Function1 function;

    DeviceListObserverAdapter(Function1 function) {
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
        // Two adapters are equal when they wrap equal functions. Observers built separately around
        // the same function therefore match, for example in removeObserver, and hashCode follows
        // the same delegate.
        return (other instanceof Observer) && (other instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
