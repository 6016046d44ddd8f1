/*
 * Apart from two empty methods, every method here is a one-line static call that either constructs
 * a platform object or passes its remaining arguments unchanged to one instance method of the view
 * given as its first argument. The methods share no state and need no call order, and each returns
 * exactly what the wrapped call returns.
 */
package androidx.tracing;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.loader.ResourcesLoader;
import android.util.AttributeSet;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.textfield.TextInputLayout;

import java.nio.file.FileSystemException;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Each call builds a new ResourcesLoader that holds no resource providers until the caller
     * adds them.
     */
    public static ResourcesLoader newResourcesLoader() {
        return new ResourcesLoader();
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public static void m_2() {
    }

    public static void m$1() {
    }

    /**
     * The compiler picks between this and the ViewPager2 version by the first argument's static
     * type; both forward all six remaining arguments in their original order.
     */
    public static void saveAttributeDataForStyleable(RecyclerView recyclerView, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        recyclerView.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }

    public static void saveAttributeDataForStyleable(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }

    /**
     * Passing true makes the app bar a keyboard navigation cluster root, and false clears that
     * flag.
     */
    public static void setKeyboardNavigationCluster(AppBarLayout appBarLayout, boolean isClusterRoot) {
        appBarLayout.setKeyboardNavigationCluster(isClusterRoot);
    }

    /**
     * Outline shadow colors exist only from API 28. setOutlineSpotShadowColor sets the spot color.
     */
    public static void setOutlineAmbientShadowColor(BottomAppBar bottomAppBar, int color) {
        bottomAppBar.setOutlineAmbientShadowColor(color);
    }

    public static void setDefaultFocusHighlightEnabled(NavigationBarItemView navigationBarItemView, boolean enabled) {
        navigationBarItemView.setDefaultFocusHighlightEnabled(enabled);
    }

    /**
     * Nothing is cached here, so each call asks the view again.
     */
    public static AutofillId getAutofillId(TextInputLayout textInputLayout) {
        return textInputLayout.getAutofillId();
    }

    /**
     * Uses the one-argument constructor, so the other file and the reason stay null.
     */
    public static FileSystemException newFileSystemException(String file) {
        return new FileSystemException(file);
    }

    /**
     * To get one shadow tint, callers pass the same color here and to
     * setOutlineAmbientShadowColor.
     */
    public static void setOutlineSpotShadowColor(BottomAppBar bottomAppBar, int color) {
        bottomAppBar.setOutlineSpotShadowColor(color);
    }

    /**
     * The flags value is passed through as given, with no checks or changes.
     */
    public static void onProvideAutofillStructure(TextInputLayout textInputLayout, ViewStructure viewStructure, int flags) {
        textInputLayout.onProvideAutofillStructure(viewStructure, flags);
    }

    public static void onProvideAutofillVirtualStructure(TextInputLayout textInputLayout, ViewStructure viewStructure, int flags) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, flags);
    }
}
