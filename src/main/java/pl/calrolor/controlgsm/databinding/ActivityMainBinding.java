/*
 * Gives typed access to the views of the activity_main layout, so callers do not repeat id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each required child by id, in a fixed order. If any child is missing it throws a
 * NullPointerException that names the first missing id; otherwise it hands all the views to the
 * private constructor. A binding that exists is therefore complete, and its fields never change.
 */
package pl.calrolor.controlgsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.calrolor.controlgsm.R;

/**
 * A view binding class for the layout {@code res/layout/activity_main.xml}.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Holds the same view object as mainViewRootCL; getRoot returns it to meet the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  public final FragmentContainerView mainFragmentContainerFCV;

  public final ImageButton mainLogoIV;

  public final TextView mainMyNumberLabelTV;

  public final TextView mainMyNumberValueTV;

  public final TextView mainNoSimInfoTV;

  public final TextView mainSimSettingsTV;

  public final ConstraintLayout mainTopbarCL;

  public final ConstraintLayout mainViewRootCL;

  /**
   * Private, so bind is the only way to create a binding, and every argument has passed bind's
   * null check before it is stored.
   */
  private ActivityMainBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView mainFragmentContainerFCV,
      @NonNull ImageButton mainLogoIV,
      @NonNull TextView mainMyNumberLabelTV,
      @NonNull TextView mainMyNumberValueTV,
      @NonNull TextView mainNoSimInfoTV,
      @NonNull TextView mainSimSettingsTV,
      @NonNull ConstraintLayout mainTopbarCL,
      @NonNull ConstraintLayout mainViewRootCL) {
    this.rootView = rootView;
    this.mainFragmentContainerFCV = mainFragmentContainerFCV;
    this.mainLogoIV = mainLogoIV;
    this.mainMyNumberLabelTV = mainMyNumberLabelTV;
    this.mainMyNumberValueTV = mainMyNumberValueTV;
    this.mainNoSimInfoTV = mainNoSimInfoTV;
    this.mainSimSettingsTV = mainSimSettingsTV;
    this.mainTopbarCL = mainTopbarCL;
    this.mainViewRootCL = mainViewRootCL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is null here, so the inflater has no container to build layout parameters from, and
   * the layout_ attributes on the root element are not applied.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root's layout parameters. Attaching is done separately
    // so the inflater returns the inflated root itself and bind always receives that root.
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the missing view's id for
    // the message below. If two views are missing, the one looked up first is reported.
    missingId: {
      id = R.id.main_fragment_container_FCV;
      FragmentContainerView mainFragmentContainerFCV = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentContainerFCV == null) {
        break missingId;
      }

      id = R.id.main_logo_IV;
      ImageButton mainLogoIV = ViewBindings.findChildViewById(rootView, id);
      if (mainLogoIV == null) {
        break missingId;
      }

      id = R.id.main_my_number_label_TV;
      TextView mainMyNumberLabelTV = ViewBindings.findChildViewById(rootView, id);
      if (mainMyNumberLabelTV == null) {
        break missingId;
      }

      id = R.id.main_my_number_value_TV;
      TextView mainMyNumberValueTV = ViewBindings.findChildViewById(rootView, id);
      if (mainMyNumberValueTV == null) {
        break missingId;
      }

      id = R.id.main_no_sim_info_TV;
      TextView mainNoSimInfoTV = ViewBindings.findChildViewById(rootView, id);
      if (mainNoSimInfoTV == null) {
        break missingId;
      }

      id = R.id.main_sim_settings_TV;
      TextView mainSimSettingsTV = ViewBindings.findChildViewById(rootView, id);
      if (mainSimSettingsTV == null) {
        break missingId;
      }

      id = R.id.main_topbar_CL;
      ConstraintLayout mainTopbarCL = ViewBindings.findChildViewById(rootView, id);
      if (mainTopbarCL == null) {
        break missingId;
      }

      // The root doubles as mainViewRootCL, and the cast throws ClassCastException unless bind
      // received a ConstraintLayout.
      ConstraintLayout mainViewRootCL = (ConstraintLayout) rootView;

      return new ActivityMainBinding((ConstraintLayout) rootView, mainFragmentContainerFCV,
          mainLogoIV, mainMyNumberLabelTV, mainMyNumberValueTV, mainNoSimInfoTV, mainSimSettingsTV,
          mainTopbarCL, mainViewRootCL);
    }
    // getResourceName returns the full resource name, so a missing logo button gives "Missing
    // required view with ID: pl.calrolor.controlgsm:id/main_logo_IV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
