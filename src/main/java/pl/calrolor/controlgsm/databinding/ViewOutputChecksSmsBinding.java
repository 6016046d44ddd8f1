/*
 * Binds the SMS-outputs layout to typed fields: inflate builds the view tree and passes its root
 * to bind, which finds a header text view and four CheckBoxTriStates controls by id and wraps them
 * together with the root cast to ConstraintLayout. The instance keeps only these final references
 * and getRoot returns the root. A missing id stops bind with a NullPointerException naming it, so
 * no binding is ever built with a null field.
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

public final class ViewOutputChecksSmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView smsOutputsHeaderTV;

  @NonNull
  public final CheckBoxTriStates smsOutputsOut1CBTS;

  @NonNull
  public final CheckBoxTriStates smsOutputsOut2CBTS;

  @NonNull
  public final CheckBoxTriStates smsOutputsOut3CBTS;

  @NonNull
  public final CheckBoxTriStates smsOutputsOut4CBTS;

  /**
   * Holds the very same view as rootView; both come from the single cast of the bound root.
   */
  @NonNull
  public final ConstraintLayout smsOutputsRootViewCL;

  private ViewOutputChecksSmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView smsOutputsHeaderTV, @NonNull CheckBoxTriStates smsOutputsOut1CBTS,
      @NonNull CheckBoxTriStates smsOutputsOut2CBTS, @NonNull CheckBoxTriStates smsOutputsOut3CBTS,
      @NonNull CheckBoxTriStates smsOutputsOut4CBTS,
      @NonNull ConstraintLayout smsOutputsRootViewCL) {
    this.rootView = rootView;
    this.smsOutputsHeaderTV = smsOutputsHeaderTV;
    this.smsOutputsOut1CBTS = smsOutputsOut1CBTS;
    this.smsOutputsOut2CBTS = smsOutputsOut2CBTS;
    this.smsOutputsOut3CBTS = smsOutputsOut3CBTS;
    this.smsOutputsOut4CBTS = smsOutputsOut4CBTS;
    this.smsOutputsRootViewCL = smsOutputsRootViewCL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOutputChecksSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the root unattached, so the caller is responsible for placing
    // it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOutputChecksSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout's own root, and a non-null parent is still
    // used to build its layout params.
    View root = inflater.inflate(R.layout.view_output_checks_sms, parent, false);
    // Adding happens only after inflation; requesting it without a parent fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOutputChecksSmsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, used in the error message.
    int id;
    // Ids are checked header first, then outputs one to four, so the error names the earliest one
    // missing.
    missingId: {
      id = R.id.sms_outputs_header_TV;
      TextView smsOutputsHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (smsOutputsHeaderTV == null) {
        break missingId;
      }

      id = R.id.sms_outputs_out1_CBTS;
      CheckBoxTriStates smsOutputsOut1CBTS = ViewBindings.findChildViewById(rootView, id);
      if (smsOutputsOut1CBTS == null) {
        break missingId;
      }

      id = R.id.sms_outputs_out2_CBTS;
      CheckBoxTriStates smsOutputsOut2CBTS = ViewBindings.findChildViewById(rootView, id);
      if (smsOutputsOut2CBTS == null) {
        break missingId;
      }

      id = R.id.sms_outputs_out3_CBTS;
      CheckBoxTriStates smsOutputsOut3CBTS = ViewBindings.findChildViewById(rootView, id);
      if (smsOutputsOut3CBTS == null) {
        break missingId;
      }

      id = R.id.sms_outputs_out4_CBTS;
      CheckBoxTriStates smsOutputsOut4CBTS = ViewBindings.findChildViewById(rootView, id);
      if (smsOutputsOut4CBTS == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException before any binding exists.
      ConstraintLayout smsOutputsRootViewCL = (ConstraintLayout) rootView;

      return new ViewOutputChecksSmsBinding((ConstraintLayout) rootView, smsOutputsHeaderTV,
          smsOutputsOut1CBTS, smsOutputsOut2CBTS, smsOutputsOut3CBTS, smsOutputsOut4CBTS,
          smsOutputsRootViewCL);
    }
    // Only a break gets here, so id is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
