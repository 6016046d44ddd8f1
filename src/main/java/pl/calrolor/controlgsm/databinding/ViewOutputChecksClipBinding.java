/*
 * Binds the clip-outputs layout to typed fields: inflate builds the view tree from the layout
 * resource and hands its root to bind, which finds six child views by id and stores them, with the
 * root cast to ConstraintLayout, in one immutable instance. Callers reach the two text views and
 * four CheckBoxTriStates controls through the public fields and the tree through getRoot. If any
 * looked-up id is absent, bind throws instead of returning a partly filled binding.
 */
package pl.calrolor.controlgsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.calrolor.controlgsm.R;
import pl.calrolor.controlgsm.ui.helpers.CheckBoxTriStates;

public final class ViewOutputChecksClipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clipOutputsBistableWarningTV;

  @NonNull
  public final TextView clipOutputsHeaderTV;

  @NonNull
  public final CheckBoxTriStates clipOutputsOut1CBTS;

  @NonNull
  public final CheckBoxTriStates clipOutputsOut2CBTS;

  @NonNull
  public final CheckBoxTriStates clipOutputsOut3CBTS;

  @NonNull
  public final CheckBoxTriStates clipOutputsOut4CBTS;

  /**
   * Same object as rootView, set from the same cast in bind, exposing the root under a
   * layout-specific name.
   */
  @NonNull
  public final ConstraintLayout clipOutputsRootViewCL;

  private ViewOutputChecksClipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clipOutputsBistableWarningTV, @NonNull TextView clipOutputsHeaderTV,
      @NonNull CheckBoxTriStates clipOutputsOut1CBTS, @NonNull CheckBoxTriStates clipOutputsOut2CBTS,
      @NonNull CheckBoxTriStates clipOutputsOut3CBTS, @NonNull CheckBoxTriStates clipOutputsOut4CBTS,
      @NonNull ConstraintLayout clipOutputsRootViewCL) {
    this.rootView = rootView;
    this.clipOutputsBistableWarningTV = clipOutputsBistableWarningTV;
    this.clipOutputsHeaderTV = clipOutputsHeaderTV;
    this.clipOutputsOut1CBTS = clipOutputsOut1CBTS;
    this.clipOutputsOut2CBTS = clipOutputsOut2CBTS;
    this.clipOutputsOut3CBTS = clipOutputsOut3CBTS;
    this.clipOutputsOut4CBTS = clipOutputsOut4CBTS;
    this.clipOutputsRootViewCL = clipOutputsRootViewCL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOutputChecksClipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached, without container layout params, and the caller
    // must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOutputChecksClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root itself rather than the parent, while
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_output_checks_clip, parent, false);
    // Attaching is done by hand after inflation; true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOutputChecksClipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, used in the error message.
    int id;
    // Lookups run in this fixed order, so with several ids absent, say the header and out3, only
    // the first, the header, is reported.
    missingId: {
      id = R.id.clip_outputs_bistable_warning_TV;
      TextView clipOutputsBistableWarningTV = ViewBindings.findChildViewById(rootView, id);
      if (clipOutputsBistableWarningTV == null) {
        break missingId;
      }

      id = R.id.clip_outputs_header_TV;
      TextView clipOutputsHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (clipOutputsHeaderTV == null) {
        break missingId;
      }

      id = R.id.clip_outputs_out1_CBTS;
      CheckBoxTriStates clipOutputsOut1CBTS = ViewBindings.findChildViewById(rootView, id);
      if (clipOutputsOut1CBTS == null) {
        break missingId;
      }

      id = R.id.clip_outputs_out2_CBTS;
      CheckBoxTriStates clipOutputsOut2CBTS = ViewBindings.findChildViewById(rootView, id);
      if (clipOutputsOut2CBTS == null) {
        break missingId;
      }

      id = R.id.clip_outputs_out3_CBTS;
      CheckBoxTriStates clipOutputsOut3CBTS = ViewBindings.findChildViewById(rootView, id);
      if (clipOutputsOut3CBTS == null) {
        break missingId;
      }

      id = R.id.clip_outputs_out4_CBTS;
      CheckBoxTriStates clipOutputsOut4CBTS = ViewBindings.findChildViewById(rootView, id);
      if (clipOutputsOut4CBTS == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, not the missing-view error.
      ConstraintLayout clipOutputsRootViewCL = (ConstraintLayout) rootView;

      return new ViewOutputChecksClipBinding((ConstraintLayout) rootView,
          clipOutputsBistableWarningTV, clipOutputsHeaderTV, clipOutputsOut1CBTS,
          clipOutputsOut2CBTS, clipOutputsOut3CBTS, clipOutputsOut4CBTS, clipOutputsRootViewCL);
    }
    // Reached only by a break, with id still holding the lookup that returned null, turned into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
