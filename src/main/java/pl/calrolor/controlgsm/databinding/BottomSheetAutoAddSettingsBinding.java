/*
 * Gives typed access to the 22 views of the bottom_sheet_auto_add_settings layout, plus its root.
 * The layout holds three rows of checkboxes, two text inputs and several labels and actions. Both
 * inflate overloads build the view tree and pass its root to bind. bind checks 21 child ids one by
 * one, treats the root itself as bsAutoaddSettingsRootCL, and builds the binding only if every
 * lookup succeeds. Otherwise bind throws a NullPointerException naming the first missing id, so
 * callers never receive a partly filled binding. The class only holds references: it reads nothing
 * from the inputs and does not set or listen to any view.
 */
package pl.calrolor.controlgsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.calrolor.controlgsm.R;

/**
 * A view binding class for the layout {@code res/layout/bottom_sheet_auto_add_settings.xml}.
 */
public final class BottomSheetAutoAddSettingsBinding implements ViewBinding {
  /**
   * The same object as bsAutoaddSettingsRootCL; both are filled from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  public final TextView bsAutoaddBistableWarningTV;

  public final TextView bsAutoaddCancelTV;

  /**
   * First of four clip-out checkboxes numbered 1 to 4; the sms-out group below has the same
   * four-box shape.
   */
  public final CheckBox bsAutoaddClipOut1CHB;

  public final CheckBox bsAutoaddClipOut2CHB;

  public final CheckBox bsAutoaddClipOut3CHB;

  public final CheckBox bsAutoaddClipOut4CHB;

  public final TextView bsAutoaddClipSetTV;

  /**
   * One of the two EditText fields, with bsAutoaddTimeET; the binding stores them but never reads
   * or validates what is typed into them.
   */
  public final EditText bsAutoaddPinET;

  public final TextView bsAutoaddPinTV;

  public final TextView bsAutoaddSaveTV;

  public final ConstraintLayout bsAutoaddSettingsRootCL;

  public final CheckBox bsAutoaddSmsOut1CHB;

  public final CheckBox bsAutoaddSmsOut2CHB;

  public final CheckBox bsAutoaddSmsOut3CHB;

  public final CheckBox bsAutoaddSmsOut4CHB;

  public final TextView bsAutoaddSmsSetTV;

  /**
   * The status-in group has three checkboxes, numbered 1 to 3, one fewer than the clip-out and
   * sms-out groups.
   */
  public final CheckBox bsAutoaddStatusIn1CHB;

  public final CheckBox bsAutoaddStatusIn2CHB;

  public final CheckBox bsAutoaddStatusIn3CHB;

  public final TextView bsAutoaddStatusSetTV;

  public final EditText bsAutoaddTimeET;

  public final TextView bsAutoaddTimeTV;

  /**
   * Private, so instances come only from bind, which has checked that each of these 22 views is
   * present before the call.
   */
  private BottomSheetAutoAddSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bsAutoaddBistableWarningTV, @NonNull TextView bsAutoaddCancelTV,
      @NonNull CheckBox bsAutoaddClipOut1CHB, @NonNull CheckBox bsAutoaddClipOut2CHB,
      @NonNull CheckBox bsAutoaddClipOut3CHB, @NonNull CheckBox bsAutoaddClipOut4CHB,
      @NonNull TextView bsAutoaddClipSetTV, @NonNull EditText bsAutoaddPinET,
      @NonNull TextView bsAutoaddPinTV, @NonNull TextView bsAutoaddSaveTV,
      @NonNull ConstraintLayout bsAutoaddSettingsRootCL, @NonNull CheckBox bsAutoaddSmsOut1CHB,
      @NonNull CheckBox bsAutoaddSmsOut2CHB, @NonNull CheckBox bsAutoaddSmsOut3CHB,
      @NonNull CheckBox bsAutoaddSmsOut4CHB, @NonNull TextView bsAutoaddSmsSetTV,
      @NonNull CheckBox bsAutoaddStatusIn1CHB, @NonNull CheckBox bsAutoaddStatusIn2CHB,
      @NonNull CheckBox bsAutoaddStatusIn3CHB, @NonNull TextView bsAutoaddStatusSetTV,
      @NonNull EditText bsAutoaddTimeET, @NonNull TextView bsAutoaddTimeTV) {
    this.rootView = rootView;
    this.bsAutoaddBistableWarningTV = bsAutoaddBistableWarningTV;
    this.bsAutoaddCancelTV = bsAutoaddCancelTV;
    this.bsAutoaddClipOut1CHB = bsAutoaddClipOut1CHB;
    this.bsAutoaddClipOut2CHB = bsAutoaddClipOut2CHB;
    this.bsAutoaddClipOut3CHB = bsAutoaddClipOut3CHB;
    this.bsAutoaddClipOut4CHB = bsAutoaddClipOut4CHB;
    this.bsAutoaddClipSetTV = bsAutoaddClipSetTV;
    this.bsAutoaddPinET = bsAutoaddPinET;
    this.bsAutoaddPinTV = bsAutoaddPinTV;
    this.bsAutoaddSaveTV = bsAutoaddSaveTV;
    this.bsAutoaddSettingsRootCL = bsAutoaddSettingsRootCL;
    this.bsAutoaddSmsOut1CHB = bsAutoaddSmsOut1CHB;
    this.bsAutoaddSmsOut2CHB = bsAutoaddSmsOut2CHB;
    this.bsAutoaddSmsOut3CHB = bsAutoaddSmsOut3CHB;
    this.bsAutoaddSmsOut4CHB = bsAutoaddSmsOut4CHB;
    this.bsAutoaddSmsSetTV = bsAutoaddSmsSetTV;
    this.bsAutoaddStatusIn1CHB = bsAutoaddStatusIn1CHB;
    this.bsAutoaddStatusIn2CHB = bsAutoaddStatusIn2CHB;
    this.bsAutoaddStatusIn3CHB = bsAutoaddStatusIn3CHB;
    this.bsAutoaddStatusSetTV = bsAutoaddStatusSetTV;
    this.bsAutoaddTimeET = bsAutoaddTimeET;
    this.bsAutoaddTimeTV = bsAutoaddTimeTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAutoAddSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout_ attributes have no container to be turned into
    // layout parameters and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAutoAddSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to shape the root's layout parameters.
    // attachToParent is passed as false so the inflater returns the root itself, which bind needs.
    // Adding the root to the parent afterwards therefore needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_auto_add_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAutoAddSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so breaking out of this block leaves id holding the view
    // that was not found. The lookups run in the order written, and only the first absence is
    // reported.
    missingId: {
      id = R.id.bs_autoadd_bistable_warning_TV;
      TextView bsAutoaddBistableWarningTV = ViewBindings.findChildViewById(rootView, id);
      if (bsAutoaddBistableWarningTV == null) {
        break missingId;
      }

      id = R.id.bs_autoadd_cancel_TV;
      TextView bsAutoaddCancelTV = ViewBindings.findChildViewById(rootView, id);
      if (bsAutoaddCancelTV == null) {
        break missingId;
      }

      id = R.id.bs_autoadd_clip_out1_CHB;
      CheckBox bsAutoaddClipOut1CHB = ViewBindings.findChildViewById(rootView, id);
      if (bsAutoaddClipOut1CHB == null) {
        break missingId;
      }

      id = R.id.bs_autoadd_clip_out2_CHB;
      CheckBox bsAutoaddClipOut2CHB = ViewBindings.findChildViewById(rootView, id);
      if (bsAutoaddClipOut2CHB == null) {
        break missingId;
      }

      id = R.id.bs_autoadd_clip_out3_CHB;
      CheckBox bsAutoaddClipOut3CHB = ViewBindings.findChildViewById(rootView, id);
      if (bsAutoaddClipOut3CHB == null) {
        break missingId;
      }

      id = R.id.bs_autoadd_clip_out4_CHB;
      CheckBox bsAutoaddClipOut4CHB = ViewBindings.findChildViewById(rootView, id);
      if (bsAutoaddClipOut4CHB == null) {
        break missingId;
      }

      id = R.id.bs_autoadd_clip_set_TV;
      TextView bsAutoaddClipSetTV = ViewBindings.findChildViewById(rootView, id);
      if (bsAutoaddClipSetTV == null) {
        break missingId;
      }

      id = R.id.bs_autoadd_pin_ET;
      EditText bsAutoaddPinET = ViewBindings.findChildViewById(rootView, id);
      if (bsAutoaddPinET == null) {
        break missingId;
      }

      id = R.id.bs_autoadd_pin_TV;
      TextView bsAutoaddPinTV = ViewBindings.findChildViewById(rootView, id);
      if (bsAutoaddPinTV == null) {
        break missingId;
      }

      id = R.id.bs_autoadd_save_TV;
      TextView bsAutoaddSaveTV = ViewBindings.findChildViewById(rootView, id);
      if (bsAutoaddSaveTV == null) {
        break missingId;
      }

      // This cast runs after the first ten lookups and before the last eleven. A layout missing
      // bs_autoadd_pin_ET reports that id even if its root is not a ConstraintLayout. A layout
      // missing only bs_autoadd_time_TV, but with a wrong root type, fails here with
      // ClassCastException instead.
      ConstraintLayout bsAutoaddSettingsRootCL = (ConstraintLayout) rootView;

      id = R.id.bs_autoadd_sms_out1_CHB;
      CheckBox bsAutoaddSmsOut1CHB = ViewBindings.findChildViewById(rootView, id);
      if (bsAutoaddSmsOut1CHB == null) {
        break missingId;
      }

      id = R.id.bs_autoadd_sms_out2_CHB;
      CheckBox bsAutoaddSmsOut2CHB = ViewBindings.findChildViewById(rootView, id);
      if (bsAutoaddSmsOut2CHB == null) {
        break missingId;
      }

      id = R.id.bs_autoadd_sms_out3_CHB;
      CheckBox bsAutoaddSmsOut3CHB = ViewBindings.findChildViewById(rootView, id);
      if (bsAutoaddSmsOut3CHB == null) {
        break missingId;
      }

      id = R.id.bs_autoadd_sms_out4_CHB;
      CheckBox bsAutoaddSmsOut4CHB = ViewBindings.findChildViewById(rootView, id);
      if (bsAutoaddSmsOut4CHB == null) {
        break missingId;
      }

      id = R.id.bs_autoadd_sms_set_TV;
      TextView bsAutoaddSmsSetTV = ViewBindings.findChildViewById(rootView, id);
      if (bsAutoaddSmsSetTV == null) {
        break missingId;
      }

      // Only three status-in lookups follow, matching the three fields declared for this group.
      id = R.id.bs_autoadd_status_in1_CHB;
      CheckBox bsAutoaddStatusIn1CHB = ViewBindings.findChildViewById(rootView, id);
      if (bsAutoaddStatusIn1CHB == null) {
        break missingId;
      }

      id = R.id.bs_autoadd_status_in2_CHB;
      CheckBox bsAutoaddStatusIn2CHB = ViewBindings.findChildViewById(rootView, id);
      if (bsAutoaddStatusIn2CHB == null) {
        break missingId;
      }

      id = R.id.bs_autoadd_status_in3_CHB;
      CheckBox bsAutoaddStatusIn3CHB = ViewBindings.findChildViewById(rootView, id);
      if (bsAutoaddStatusIn3CHB == null) {
        break missingId;
      }

      id = R.id.bs_autoadd_status_set_TV;
      TextView bsAutoaddStatusSetTV = ViewBindings.findChildViewById(rootView, id);
      if (bsAutoaddStatusSetTV == null) {
        break missingId;
      }

      id = R.id.bs_autoadd_time_ET;
      EditText bsAutoaddTimeET = ViewBindings.findChildViewById(rootView, id);
      if (bsAutoaddTimeET == null) {
        break missingId;
      }

      // This is the last of the 21 child lookups; reaching the return below means every one of
      // them found its view.
      id = R.id.bs_autoadd_time_TV;
      TextView bsAutoaddTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (bsAutoaddTimeTV == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and bsAutoaddSettingsRootCL end up as the same
      // object.
      return new BottomSheetAutoAddSettingsBinding((ConstraintLayout) rootView,
          bsAutoaddBistableWarningTV, bsAutoaddCancelTV, bsAutoaddClipOut1CHB,
          bsAutoaddClipOut2CHB, bsAutoaddClipOut3CHB, bsAutoaddClipOut4CHB, bsAutoaddClipSetTV,
          bsAutoaddPinET, bsAutoaddPinTV, bsAutoaddSaveTV, bsAutoaddSettingsRootCL,
          bsAutoaddSmsOut1CHB, bsAutoaddSmsOut2CHB, bsAutoaddSmsOut3CHB, bsAutoaddSmsOut4CHB,
          bsAutoaddSmsSetTV, bsAutoaddStatusIn1CHB, bsAutoaddStatusIn2CHB, bsAutoaddStatusIn3CHB,
          bsAutoaddStatusSetTV, bsAutoaddTimeET, bsAutoaddTimeTV);
    }
    // The message carries the full resource name. A missing save label, for example, yields
    // "Missing required view with ID: pl.calrolor.controlgsm:id/bs_autoadd_save_TV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
