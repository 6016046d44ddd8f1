/*
 * Gives typed, final references to the views of the activity_device_details layout, including two
 * image buttons, a fragment container and a progress bar. inflate creates the view tree and passes
 * its root to bind. bind looks up each required child by id, gives up at the first one that is
 * absent, and otherwise passes all of them to the private constructor. The root is cast to
 * ConstraintLayout without a check, so the layout's top view must be of that type.
 */
package pl.calrolor.controlgsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.calrolor.controlgsm.R;

/**
 * The constructor is private, so an instance exists only after bind has found every required view.
 */
public final class ActivityDeviceDetailsBinding implements ViewBinding {
  /**
   * Same object as detailsRootViewCL; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout detailsBottomExplanationBarCL;

  @NonNull
  public final TextView detailsBottomExplanationBarMessTV;

  @NonNull
  public final TextView detailsDevNameTV;

  /**
   * The view under this id must be a FragmentContainerView, because the typed assignment in bind
   * fails with ClassCastException for any other view type.
   */
  @NonNull
  public final FragmentContainerView detailsFragmentContainerFCV;

  @NonNull
  public final ConstraintLayout detailsHeadCL;

  /**
   * Held as ImageButton, so the layout must declare an ImageButton, or a subclass of it, under
   * this id.
   */
  @NonNull
  public final ImageButton detailsLogoIV;

  @NonNull
  public final ImageButton detailsRefreshIB;

  /**
   * Filled with the root view itself rather than found by id.
   */
  @NonNull
  public final ConstraintLayout detailsRootViewCL;

  @NonNull
  public final TextView detailsWaitMessTV;

  @NonNull
  public final ConstraintLayout detailsWaitPanelCL;

  @NonNull
  public final ProgressBar detailsWaitProgressPB;

  /**
   * Performs no checks; bind guarantees that every argument is non-null before calling it.
   */
  private ActivityDeviceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detailsBottomExplanationBarCL,
      @NonNull TextView detailsBottomExplanationBarMessTV, @NonNull TextView detailsDevNameTV,
      @NonNull FragmentContainerView detailsFragmentContainerFCV,
      @NonNull ConstraintLayout detailsHeadCL, @NonNull ImageButton detailsLogoIV,
      @NonNull ImageButton detailsRefreshIB, @NonNull ConstraintLayout detailsRootViewCL,
      @NonNull TextView detailsWaitMessTV, @NonNull ConstraintLayout detailsWaitPanelCL,
      @NonNull ProgressBar detailsWaitProgressPB) {
    this.rootView = rootView;
    this.detailsBottomExplanationBarCL = detailsBottomExplanationBarCL;
    this.detailsBottomExplanationBarMessTV = detailsBottomExplanationBarMessTV;
    this.detailsDevNameTV = detailsDevNameTV;
    this.detailsFragmentContainerFCV = detailsFragmentContainerFCV;
    this.detailsHeadCL = detailsHeadCL;
    this.detailsLogoIV = detailsLogoIV;
    this.detailsRefreshIB = detailsRefreshIB;
    this.detailsRootViewCL = detailsRootViewCL;
    this.detailsWaitMessTV = detailsWaitMessTV;
    this.detailsWaitPanelCL = detailsWaitPanelCL;
    this.detailsWaitProgressPB = detailsWaitProgressPB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; attaching, when requested, is done by
    // the addView call below.
    View root = inflater.inflate(R.layout.activity_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which id is reported when several are missing. For example,
   * if details_head_CL and details_wait_mess_TV are both absent, the block is left at
   * details_head_CL and that name appears in the exception.
   */
  @NonNull
  public static ActivityDeviceDetailsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // Falling through to the end of this block never happens: it either returns a binding or
    // breaks out to the error path.
    missingId: {
      id = R.id.details_bottom_explanation_bar_CL;
      ConstraintLayout detailsBottomExplanationBarCL = ViewBindings.findChildViewById(rootView, id);
      if (detailsBottomExplanationBarCL == null) {
        break missingId;
      }

      id = R.id.details_bottom_explanation_bar_mess_TV;
      TextView detailsBottomExplanationBarMessTV = ViewBindings.findChildViewById(rootView, id);
      if (detailsBottomExplanationBarMessTV == null) {
        break missingId;
      }

      id = R.id.details_dev_name_TV;
      TextView detailsDevNameTV = ViewBindings.findChildViewById(rootView, id);
      if (detailsDevNameTV == null) {
        break missingId;
      }

      id = R.id.details_fragment_container_FCV;
      FragmentContainerView detailsFragmentContainerFCV = ViewBindings.findChildViewById(rootView, id);
      if (detailsFragmentContainerFCV == null) {
        break missingId;
      }

      id = R.id.details_head_CL;
      ConstraintLayout detailsHeadCL = ViewBindings.findChildViewById(rootView, id);
      if (detailsHeadCL == null) {
        break missingId;
      }

      id = R.id.details_logo_IV;
      ImageButton detailsLogoIV = ViewBindings.findChildViewById(rootView, id);
      if (detailsLogoIV == null) {
        break missingId;
      }

      id = R.id.details_refresh_IB;
      ImageButton detailsRefreshIB = ViewBindings.findChildViewById(rootView, id);
      if (detailsRefreshIB == null) {
        break missingId;
      }

      // The cast is done before the remaining lookups; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view exception.
      ConstraintLayout detailsRootViewCL = (ConstraintLayout) rootView;

      id = R.id.details_wait_mess_TV;
      TextView detailsWaitMessTV = ViewBindings.findChildViewById(rootView, id);
      if (detailsWaitMessTV == null) {
        break missingId;
      }

      id = R.id.details_wait_panel_CL;
      ConstraintLayout detailsWaitPanelCL = ViewBindings.findChildViewById(rootView, id);
      if (detailsWaitPanelCL == null) {
        break missingId;
      }

      id = R.id.details_wait_progress_PB;
      ProgressBar detailsWaitProgressPB = ViewBindings.findChildViewById(rootView, id);
      if (detailsWaitProgressPB == null) {
        break missingId;
      }

      return new ActivityDeviceDetailsBinding((ConstraintLayout) rootView,
          detailsBottomExplanationBarCL, detailsBottomExplanationBarMessTV, detailsDevNameTV,
          detailsFragmentContainerFCV, detailsHeadCL, detailsLogoIV, detailsRefreshIB,
          detailsRootViewCL, detailsWaitMessTV, detailsWaitPanelCL, detailsWaitProgressPB);
    }
    // Only reached through a break, when id still holds the first missing view; its resource name
    // makes the message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
