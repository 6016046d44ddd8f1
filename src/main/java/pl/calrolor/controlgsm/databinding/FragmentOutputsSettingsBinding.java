/*
 * Binds the views of the fragment_outputs_settings layout to typed final fields, so callers reach
 * them without their own findViewById calls. A caller either inflates the layout through one of
 * the inflate overloads, which pass the new root to bind, or calls bind directly on a root that is
 * already inflated. bind looks up the required children by their R.id values in a fixed order.
 * Only when all of them are found does it pass them to the private constructor, which stores them
 * as given; otherwise the first missing id ends the call with a NullPointerException naming that
 * id. The fields never change after construction, and getRoot returns the same view that bind
 * received.
 */
package pl.calrolor.controlgsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.calrolor.controlgsm.R;

/**
 * Holds one reference per view of the settings screen: four output sections with a header,
 * availability checkbox, name views and containers, time inputs only under outputs 1 and 2, plus a
 * scroll area, a bottom bar with two buttons, and the root itself.
 */
public final class FragmentOutputsSettingsBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot; bind also stores the
   * same object in outputsSettingsRootCL, so both refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The header views of the four output sections are looked up first in bind, so if one of them is
   * absent, its id is the one reported even when later views are also absent.
   */
  @NonNull
  public final TextView outputSettingsOut1HeaderTV;

  @NonNull
  public final TextView outputSettingsOut2HeaderTV;

  @NonNull
  public final TextView outputSettingsOut3HeaderTV;

  @NonNull
  public final TextView outputSettingsOut4HeaderTV;

  /**
   * Container found under the root by its own id; the cancel and save buttons are separate fields,
   * found by their own lookups rather than through this container.
   */
  @NonNull
  public final ConstraintLayout outputsSettingsBottomBarCL;

  @NonNull
  public final Button outputsSettingsCancelTV;

  @NonNull
  public final CheckBox outputsSettingsOut1AvailableCHB;

  @NonNull
  public final TextView outputsSettingsOut1AvailableTV;

  @NonNull
  public final ConstraintLayout outputsSettingsOut1CL;

  @NonNull
  public final ConstraintLayout outputsSettingsOut1DetailsCL;

  @NonNull
  public final EditText outputsSettingsOut1NameET;

  @NonNull
  public final TextView outputsSettingsOut1NameTV;

  /**
   * Outputs 1 and 2 each have a TextInputEditText, its TextInputLayout and a label for a time
   * value; outputs 3 and 4 have no such fields, so code that handles all four outputs alike must
   * skip the time views for the last two.
   */
  @NonNull
  public final TextInputEditText outputsSettingsOut1TimeTIET;

  @NonNull
  public final TextInputLayout outputsSettingsOut1TimeTIL;

  @NonNull
  public final TextView outputsSettingsOut1TimeTV;

  @NonNull
  public final CheckBox outputsSettingsOut2AvailableCHB;

  @NonNull
  public final TextView outputsSettingsOut2AvailableTV;

  @NonNull
  public final ConstraintLayout outputsSettingsOut2CL;

  @NonNull
  public final ConstraintLayout outputsSettingsOut2DetailsCL;

  @NonNull
  public final EditText outputsSettingsOut2NameET;

  @NonNull
  public final TextView outputsSettingsOut2NameTV;

  @NonNull
  public final TextInputEditText outputsSettingsOut2TimeTIET;

  @NonNull
  public final TextInputLayout outputsSettingsOut2TimeTIL;

  @NonNull
  public final TextView outputsSettingsOut2TimeTV;

  @NonNull
  public final CheckBox outputsSettingsOut3AvailableCHB;

  @NonNull
  public final TextView outputsSettingsOut3AvailableTV;

  @NonNull
  public final ConstraintLayout outputsSettingsOut3CL;

  @NonNull
  public final ConstraintLayout outputsSettingsOut3DetailsCL;

  @NonNull
  public final EditText outputsSettingsOut3NameET;

  @NonNull
  public final TextView outputsSettingsOut3NameTV;

  /**
   * Output 4 has the same six views as output 3: checkbox, availability label, container, details
   * container, name field and name label.
   */
  @NonNull
  public final CheckBox outputsSettingsOut4AvailableCHB;

  @NonNull
  public final TextView outputsSettingsOut4AvailableTV;

  @NonNull
  public final ConstraintLayout outputsSettingsOut4CL;

  @NonNull
  public final ConstraintLayout outputsSettingsOut4DetailsCL;

  @NonNull
  public final EditText outputsSettingsOut4NameET;

  @NonNull
  public final TextView outputsSettingsOut4NameTV;

  /**
   * Not a separate child: bind fills it with the root itself cast to ConstraintLayout, so it is
   * the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout outputsSettingsRootCL;

  @NonNull
  public final Button outputsSettingsSaveTV;

  /**
   * The scroll containers are looked up last, after the save button, and are required like every
   * other child.
   */
  @NonNull
  public final LinearLayout outputsSettingsScrollLL;

  @NonNull
  public final ScrollView outputsSettingsScrollSV;

  /**
   * Private, so instances come only from bind once every view is found; many parameters share the
   * type TextView or ConstraintLayout, so a swapped argument still compiles, and a new view must
   * be added at the matching position in the parameters, the assignments and the call in bind.
   */
  private FragmentOutputsSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView outputSettingsOut1HeaderTV, @NonNull TextView outputSettingsOut2HeaderTV,
      @NonNull TextView outputSettingsOut3HeaderTV, @NonNull TextView outputSettingsOut4HeaderTV,
      @NonNull ConstraintLayout outputsSettingsBottomBarCL, @NonNull Button outputsSettingsCancelTV,
      @NonNull CheckBox outputsSettingsOut1AvailableCHB,
      @NonNull TextView outputsSettingsOut1AvailableTV,
      @NonNull ConstraintLayout outputsSettingsOut1CL,
      @NonNull ConstraintLayout outputsSettingsOut1DetailsCL,
      @NonNull EditText outputsSettingsOut1NameET, @NonNull TextView outputsSettingsOut1NameTV,
      @NonNull TextInputEditText outputsSettingsOut1TimeTIET,
      @NonNull TextInputLayout outputsSettingsOut1TimeTIL,
      @NonNull TextView outputsSettingsOut1TimeTV,
      @NonNull CheckBox outputsSettingsOut2AvailableCHB,
      @NonNull TextView outputsSettingsOut2AvailableTV,
      @NonNull ConstraintLayout outputsSettingsOut2CL,
      @NonNull ConstraintLayout outputsSettingsOut2DetailsCL,
      @NonNull EditText outputsSettingsOut2NameET, @NonNull TextView outputsSettingsOut2NameTV,
      @NonNull TextInputEditText outputsSettingsOut2TimeTIET,
      @NonNull TextInputLayout outputsSettingsOut2TimeTIL,
      @NonNull TextView outputsSettingsOut2TimeTV,
      @NonNull CheckBox outputsSettingsOut3AvailableCHB,
      @NonNull TextView outputsSettingsOut3AvailableTV,
      @NonNull ConstraintLayout outputsSettingsOut3CL,
      @NonNull ConstraintLayout outputsSettingsOut3DetailsCL,
      @NonNull EditText outputsSettingsOut3NameET, @NonNull TextView outputsSettingsOut3NameTV,
      @NonNull CheckBox outputsSettingsOut4AvailableCHB,
      @NonNull TextView outputsSettingsOut4AvailableTV,
      @NonNull ConstraintLayout outputsSettingsOut4CL,
      @NonNull ConstraintLayout outputsSettingsOut4DetailsCL,
      @NonNull EditText outputsSettingsOut4NameET, @NonNull TextView outputsSettingsOut4NameTV,
      @NonNull ConstraintLayout outputsSettingsRootCL, @NonNull Button outputsSettingsSaveTV,
      @NonNull LinearLayout outputsSettingsScrollLL, @NonNull ScrollView outputsSettingsScrollSV) {
    // Every argument is stored as given with no check; the non-null guarantee comes from the null
    // tests in bind.
    this.rootView = rootView;
    this.outputSettingsOut1HeaderTV = outputSettingsOut1HeaderTV;
    this.outputSettingsOut2HeaderTV = outputSettingsOut2HeaderTV;
    this.outputSettingsOut3HeaderTV = outputSettingsOut3HeaderTV;
    this.outputSettingsOut4HeaderTV = outputSettingsOut4HeaderTV;
    this.outputsSettingsBottomBarCL = outputsSettingsBottomBarCL;
    this.outputsSettingsCancelTV = outputsSettingsCancelTV;
    this.outputsSettingsOut1AvailableCHB = outputsSettingsOut1AvailableCHB;
    this.outputsSettingsOut1AvailableTV = outputsSettingsOut1AvailableTV;
    this.outputsSettingsOut1CL = outputsSettingsOut1CL;
    this.outputsSettingsOut1DetailsCL = outputsSettingsOut1DetailsCL;
    this.outputsSettingsOut1NameET = outputsSettingsOut1NameET;
    this.outputsSettingsOut1NameTV = outputsSettingsOut1NameTV;
    this.outputsSettingsOut1TimeTIET = outputsSettingsOut1TimeTIET;
    this.outputsSettingsOut1TimeTIL = outputsSettingsOut1TimeTIL;
    this.outputsSettingsOut1TimeTV = outputsSettingsOut1TimeTV;
    this.outputsSettingsOut2AvailableCHB = outputsSettingsOut2AvailableCHB;
    this.outputsSettingsOut2AvailableTV = outputsSettingsOut2AvailableTV;
    this.outputsSettingsOut2CL = outputsSettingsOut2CL;
    this.outputsSettingsOut2DetailsCL = outputsSettingsOut2DetailsCL;
    this.outputsSettingsOut2NameET = outputsSettingsOut2NameET;
    this.outputsSettingsOut2NameTV = outputsSettingsOut2NameTV;
    this.outputsSettingsOut2TimeTIET = outputsSettingsOut2TimeTIET;
    this.outputsSettingsOut2TimeTIL = outputsSettingsOut2TimeTIL;
    this.outputsSettingsOut2TimeTV = outputsSettingsOut2TimeTV;
    this.outputsSettingsOut3AvailableCHB = outputsSettingsOut3AvailableCHB;
    this.outputsSettingsOut3AvailableTV = outputsSettingsOut3AvailableTV;
    this.outputsSettingsOut3CL = outputsSettingsOut3CL;
    this.outputsSettingsOut3DetailsCL = outputsSettingsOut3DetailsCL;
    this.outputsSettingsOut3NameET = outputsSettingsOut3NameET;
    this.outputsSettingsOut3NameTV = outputsSettingsOut3NameTV;
    this.outputsSettingsOut4AvailableCHB = outputsSettingsOut4AvailableCHB;
    this.outputsSettingsOut4AvailableTV = outputsSettingsOut4AvailableTV;
    this.outputsSettingsOut4CL = outputsSettingsOut4CL;
    this.outputsSettingsOut4DetailsCL = outputsSettingsOut4DetailsCL;
    this.outputsSettingsOut4NameET = outputsSettingsOut4NameET;
    this.outputsSettingsOut4NameTV = outputsSettingsOut4NameTV;
    this.outputsSettingsRootCL = outputsSettingsRootCL;
    this.outputsSettingsSaveTV = outputsSettingsSaveTV;
    this.outputsSettingsScrollLL = outputsSettingsScrollLL;
    this.outputsSettingsScrollSV = outputsSettingsScrollSV;
  }

  /**
   * Returns the exact object passed to bind with no lookup, so repeated calls give the same view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutputsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutputsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when a parent is given lets the inflater use parent only to build
    // layout params for the root and return the root itself; with true, inflate would return the
    // parent instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_outputs_settings, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when a required id is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any root that holds this layout's views; it throws NullPointerException on the first
   * missing id, and ClassCastException if a found view has a type other than its field's, or if
   * rootView is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentOutputsSettingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that the first missing view can be reported.
    int id;
    // Leaving this block by break skips the return and falls through to the error path below; only
    // a complete set of views reaches the constructor call.
    missingId: {
      id = R.id.output_settings_out1_header_TV;
      // findChildViewById searches the views under rootView and returns null when none has the id;
      // its generic result is cast to the declared type on assignment.
      TextView outputSettingsOut1HeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (outputSettingsOut1HeaderTV == null) {
        break missingId;
      }

      id = R.id.output_settings_out2_header_TV;
      TextView outputSettingsOut2HeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (outputSettingsOut2HeaderTV == null) {
        break missingId;
      }

      id = R.id.output_settings_out3_header_TV;
      TextView outputSettingsOut3HeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (outputSettingsOut3HeaderTV == null) {
        break missingId;
      }

      id = R.id.output_settings_out4_header_TV;
      TextView outputSettingsOut4HeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (outputSettingsOut4HeaderTV == null) {
        break missingId;
      }

      // A view that exists but has another type than ConstraintLayout fails here with
      // ClassCastException rather than the missing-view message.
      id = R.id.outputs_settings_bottom_bar_CL;
      ConstraintLayout outputsSettingsBottomBarCL = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsBottomBarCL == null) {
        break missingId;
      }

      id = R.id.outputs_settings_cancel_TV;
      Button outputsSettingsCancelTV = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsCancelTV == null) {
        break missingId;
      }

      // From here each output section is read in the same pattern, checkbox, availability label,
      // container, details container, then name field and label.
      id = R.id.outputs_settings_out1_available_CHB;
      CheckBox outputsSettingsOut1AvailableCHB = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut1AvailableCHB == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out1_available_TV;
      TextView outputsSettingsOut1AvailableTV = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut1AvailableTV == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out1_CL;
      ConstraintLayout outputsSettingsOut1CL = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut1CL == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out1_details_CL;
      ConstraintLayout outputsSettingsOut1DetailsCL = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut1DetailsCL == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out1_name_ET;
      EditText outputsSettingsOut1NameET = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut1NameET == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out1_name_TV;
      TextView outputsSettingsOut1NameTV = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut1NameTV == null) {
        break missingId;
      }

      // Only outputs 1 and 2 continue with the time field, its layout and its label.
      id = R.id.outputs_settings_out1_time_TIET;
      TextInputEditText outputsSettingsOut1TimeTIET = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut1TimeTIET == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out1_time_TIL;
      TextInputLayout outputsSettingsOut1TimeTIL = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut1TimeTIL == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out1_time_TV;
      TextView outputsSettingsOut1TimeTV = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut1TimeTV == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out2_available_CHB;
      CheckBox outputsSettingsOut2AvailableCHB = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut2AvailableCHB == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out2_available_TV;
      TextView outputsSettingsOut2AvailableTV = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut2AvailableTV == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out2_CL;
      ConstraintLayout outputsSettingsOut2CL = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut2CL == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out2_details_CL;
      ConstraintLayout outputsSettingsOut2DetailsCL = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut2DetailsCL == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out2_name_ET;
      EditText outputsSettingsOut2NameET = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut2NameET == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out2_name_TV;
      TextView outputsSettingsOut2NameTV = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut2NameTV == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out2_time_TIET;
      TextInputEditText outputsSettingsOut2TimeTIET = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut2TimeTIET == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out2_time_TIL;
      TextInputLayout outputsSettingsOut2TimeTIL = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut2TimeTIL == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out2_time_TV;
      TextView outputsSettingsOut2TimeTV = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut2TimeTV == null) {
        break missingId;
      }

      // From output 3 on, the lookups stop after the name views, matching the fields that have no
      // time inputs.
      id = R.id.outputs_settings_out3_available_CHB;
      CheckBox outputsSettingsOut3AvailableCHB = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut3AvailableCHB == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out3_available_TV;
      TextView outputsSettingsOut3AvailableTV = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut3AvailableTV == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out3_CL;
      ConstraintLayout outputsSettingsOut3CL = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut3CL == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out3_details_CL;
      ConstraintLayout outputsSettingsOut3DetailsCL = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut3DetailsCL == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out3_name_ET;
      EditText outputsSettingsOut3NameET = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut3NameET == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out3_name_TV;
      TextView outputsSettingsOut3NameTV = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut3NameTV == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out4_available_CHB;
      CheckBox outputsSettingsOut4AvailableCHB = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut4AvailableCHB == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out4_available_TV;
      TextView outputsSettingsOut4AvailableTV = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut4AvailableTV == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out4_CL;
      ConstraintLayout outputsSettingsOut4CL = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut4CL == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out4_details_CL;
      ConstraintLayout outputsSettingsOut4DetailsCL = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut4DetailsCL == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out4_name_ET;
      EditText outputsSettingsOut4NameET = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut4NameET == null) {
        break missingId;
      }

      id = R.id.outputs_settings_out4_name_TV;
      TextView outputsSettingsOut4NameTV = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsOut4NameTV == null) {
        break missingId;
      }

      // The root is cast, not searched for, and has no null check; a root of another type throws
      // ClassCastException here, but only if every earlier lookup succeeded.
      ConstraintLayout outputsSettingsRootCL = (ConstraintLayout) rootView;

      // Lookups resume after the cast; their order decides which id is reported when several are
      // missing, for example with both the cancel and save views gone, cancel is checked first and
      // its name appears in the message.
      id = R.id.outputs_settings_save_TV;
      Button outputsSettingsSaveTV = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsSaveTV == null) {
        break missingId;
      }

      id = R.id.outputs_settings_scroll_LL;
      LinearLayout outputsSettingsScrollLL = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsScrollLL == null) {
        break missingId;
      }

      // The scroll view is checked last, so it is reported only when every other required view is
      // present.
      id = R.id.outputs_settings_scroll_SV;
      ScrollView outputsSettingsScrollSV = ViewBindings.findChildViewById(rootView, id);
      if (outputsSettingsScrollSV == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the private rootView field and
      // outputsSettingsRootCL hold the same object.
      return new FragmentOutputsSettingsBinding((ConstraintLayout) rootView,
          outputSettingsOut1HeaderTV, outputSettingsOut2HeaderTV, outputSettingsOut3HeaderTV,
          outputSettingsOut4HeaderTV, outputsSettingsBottomBarCL, outputsSettingsCancelTV,
          outputsSettingsOut1AvailableCHB, outputsSettingsOut1AvailableTV, outputsSettingsOut1CL,
          outputsSettingsOut1DetailsCL, outputsSettingsOut1NameET, outputsSettingsOut1NameTV,
          outputsSettingsOut1TimeTIET, outputsSettingsOut1TimeTIL, outputsSettingsOut1TimeTV,
          outputsSettingsOut2AvailableCHB, outputsSettingsOut2AvailableTV, outputsSettingsOut2CL,
          outputsSettingsOut2DetailsCL, outputsSettingsOut2NameET, outputsSettingsOut2NameTV,
          outputsSettingsOut2TimeTIET, outputsSettingsOut2TimeTIL, outputsSettingsOut2TimeTV,
          outputsSettingsOut3AvailableCHB, outputsSettingsOut3AvailableTV, outputsSettingsOut3CL,
          outputsSettingsOut3DetailsCL, outputsSettingsOut3NameET, outputsSettingsOut3NameTV,
          outputsSettingsOut4AvailableCHB, outputsSettingsOut4AvailableTV, outputsSettingsOut4CL,
          outputsSettingsOut4DetailsCL, outputsSettingsOut4NameET, outputsSettingsOut4NameTV,
          outputsSettingsRootCL, outputsSettingsSaveTV, outputsSettingsScrollLL,
          outputsSettingsScrollSV);
    }
    // id always holds an R.id value from the lookups, so a resource name exists for it, for
    // example "pl.calrolor.controlgsm:id/outputs_settings_save_TV".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name; throwing instead of returning
    // null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
