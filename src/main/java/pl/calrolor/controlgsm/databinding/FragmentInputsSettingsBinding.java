/*
 * Holds typed references to the views of the inputs settings layout, so callers can reach each one
 * without calling findViewById themselves. A caller gets an instance from one of the inflate
 * overloads, which inflate R.layout.fragment_inputs_settings and hand the root to bind. A caller
 * can also call bind directly on a root that is already inflated. bind looks up every required
 * child by id in a fixed order and calls the private constructor only once all of them are found.
 * If any lookup fails, bind throws a NullPointerException naming the first id that was missing.
 */
package pl.calrolor.controlgsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import pl.calrolor.controlgsm.R;

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the same
 * view objects for its whole life; re-inflating the layout needs a new binding.
 */
public final class FragmentInputsSettingsBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; getRoot returns it, and
   * inputsSettingsRootCL holds the very same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout inputsSettingsBottomBarCL;

  /**
   * Typed and looked up as a Button, under the id inputs_settings_cancel_TV.
   */
  @NonNull
  public final Button inputsSettingsCancelTV;

  /**
   * Fields from here through inputsSettingsIn1TypeNoRB form group 1, and the same set repeats for
   * groups 2 and 3. Each group's active SMS header is the exception: it is stored further down, as
   * inputsSettingsSmsIn1ActiveHeaderTV and its siblings.
   */
  @NonNull
  public final ConstraintLayout inputsSettingsIn1CL;

  @NonNull
  public final TextView inputsSettingsIn1HeaderTV;

  /**
   * Group 1 has three EditText fields: this name field and the two SMS fields below, whose ids
   * mark them as active and inactive.
   */
  @NonNull
  public final EditText inputsSettingsIn1NameET;

  @NonNull
  public final TextView inputsSettingsIn1NameTV;

  @NonNull
  public final EditText inputsSettingsIn1SmsActiveET;

  @NonNull
  public final EditText inputsSettingsIn1SmsInactiveET;

  @NonNull
  public final TextView inputsSettingsIn1SmsInactiveHeaderTV;

  @NonNull
  public final TextView inputsSettingsIn1TypeHeaderTV;

  /**
   * The binding only stores the two type radio buttons; any exclusive checking between them comes
   * from the layout, not from this class.
   */
  @NonNull
  public final RadioButton inputsSettingsIn1TypeNcRB;

  @NonNull
  public final RadioButton inputsSettingsIn1TypeNoRB;

  @NonNull
  public final ConstraintLayout inputsSettingsIn2CL;

  @NonNull
  public final TextView inputsSettingsIn2HeaderTV;

  @NonNull
  public final EditText inputsSettingsIn2NameET;

  /**
   * Only group 2 has a TextInputLayout field. inputsSettingsIn2NameET is found through its own id,
   * not taken from this layout.
   */
  @NonNull
  public final TextInputLayout inputsSettingsIn2NameTIL;

  @NonNull
  public final TextView inputsSettingsIn2NameTV;

  @NonNull
  public final EditText inputsSettingsIn2SmsActiveET;

  @NonNull
  public final EditText inputsSettingsIn2SmsInactiveET;

  @NonNull
  public final TextView inputsSettingsIn2SmsInactiveHeaderTV;

  @NonNull
  public final TextView inputsSettingsIn2TypeHeaderTV;

  @NonNull
  public final RadioButton inputsSettingsIn2TypeNcRB;

  @NonNull
  public final RadioButton inputsSettingsIn2TypeNoRB;

  @NonNull
  public final ConstraintLayout inputsSettingsIn3CL;

  @NonNull
  public final TextView inputsSettingsIn3HeaderTV;

  @NonNull
  public final EditText inputsSettingsIn3NameET;

  @NonNull
  public final TextView inputsSettingsIn3NameTV;

  @NonNull
  public final EditText inputsSettingsIn3SmsActiveET;

  @NonNull
  public final EditText inputsSettingsIn3SmsInactiveET;

  @NonNull
  public final TextView inputsSettingsIn3SmsInactiveHeaderTV;

  @NonNull
  public final TextView inputsSettingsIn3TypeHeaderTV;

  @NonNull
  public final RadioButton inputsSettingsIn3TypeNcRB;

  @NonNull
  public final RadioButton inputsSettingsIn3TypeNoRB;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout inputsSettingsRootCL;

  /**
   * Typed as a Button even though its name ends in TV, like the cancel button.
   */
  @NonNull
  public final Button inputsSettingsSaveTV;

  @NonNull
  public final LinearLayout inputsSettingsScrollLL;

  /**
   * The ScrollView and the LinearLayout field above it are the scrolling containers, as their ids
   * indicate.
   */
  @NonNull
  public final ScrollView inputsSettingsScrollSV;

  /**
   * Fields are declared in alphabetical order of their names, which is why the three active SMS
   * headers sit here rather than inside their groups.
   */
  @NonNull
  public final TextView inputsSettingsSmsIn1ActiveHeaderTV;

  @NonNull
  public final TextView inputsSettingsSmsIn2ActiveHeaderTV;

  @NonNull
  public final TextView inputsSettingsSmsIn3ActiveHeaderTV;

  /**
   * Private, so instances come only from bind. Many parameters share a type, so swapping two
   * same-typed arguments would compile and silently bind the wrong view to a field.
   */
  private FragmentInputsSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout inputsSettingsBottomBarCL, @NonNull Button inputsSettingsCancelTV,
      @NonNull ConstraintLayout inputsSettingsIn1CL, @NonNull TextView inputsSettingsIn1HeaderTV,
      @NonNull EditText inputsSettingsIn1NameET, @NonNull TextView inputsSettingsIn1NameTV,
      @NonNull EditText inputsSettingsIn1SmsActiveET,
      @NonNull EditText inputsSettingsIn1SmsInactiveET,
      @NonNull TextView inputsSettingsIn1SmsInactiveHeaderTV,
      @NonNull TextView inputsSettingsIn1TypeHeaderTV, @NonNull RadioButton inputsSettingsIn1TypeNcRB,
      @NonNull RadioButton inputsSettingsIn1TypeNoRB, @NonNull ConstraintLayout inputsSettingsIn2CL,
      @NonNull TextView inputsSettingsIn2HeaderTV, @NonNull EditText inputsSettingsIn2NameET,
      @NonNull TextInputLayout inputsSettingsIn2NameTIL,
      @NonNull TextView inputsSettingsIn2NameTV,
      @NonNull EditText inputsSettingsIn2SmsActiveET,
      @NonNull EditText inputsSettingsIn2SmsInactiveET,
      @NonNull TextView inputsSettingsIn2SmsInactiveHeaderTV,
      @NonNull TextView inputsSettingsIn2TypeHeaderTV, @NonNull RadioButton inputsSettingsIn2TypeNcRB,
      @NonNull RadioButton inputsSettingsIn2TypeNoRB, @NonNull ConstraintLayout inputsSettingsIn3CL,
      @NonNull TextView inputsSettingsIn3HeaderTV, @NonNull EditText inputsSettingsIn3NameET,
      @NonNull TextView inputsSettingsIn3NameTV,
      @NonNull EditText inputsSettingsIn3SmsActiveET,
      @NonNull EditText inputsSettingsIn3SmsInactiveET,
      @NonNull TextView inputsSettingsIn3SmsInactiveHeaderTV,
      @NonNull TextView inputsSettingsIn3TypeHeaderTV, @NonNull RadioButton inputsSettingsIn3TypeNcRB,
      @NonNull RadioButton inputsSettingsIn3TypeNoRB, @NonNull ConstraintLayout inputsSettingsRootCL,
      @NonNull Button inputsSettingsSaveTV, @NonNull LinearLayout inputsSettingsScrollLL,
      @NonNull ScrollView inputsSettingsScrollSV,
      @NonNull TextView inputsSettingsSmsIn1ActiveHeaderTV,
      @NonNull TextView inputsSettingsSmsIn2ActiveHeaderTV,
      @NonNull TextView inputsSettingsSmsIn3ActiveHeaderTV) {
    this.rootView = rootView;
    this.inputsSettingsBottomBarCL = inputsSettingsBottomBarCL;
    this.inputsSettingsCancelTV = inputsSettingsCancelTV;
    this.inputsSettingsIn1CL = inputsSettingsIn1CL;
    this.inputsSettingsIn1HeaderTV = inputsSettingsIn1HeaderTV;
    this.inputsSettingsIn1NameET = inputsSettingsIn1NameET;
    this.inputsSettingsIn1NameTV = inputsSettingsIn1NameTV;
    this.inputsSettingsIn1SmsActiveET = inputsSettingsIn1SmsActiveET;
    this.inputsSettingsIn1SmsInactiveET = inputsSettingsIn1SmsInactiveET;
    this.inputsSettingsIn1SmsInactiveHeaderTV = inputsSettingsIn1SmsInactiveHeaderTV;
    this.inputsSettingsIn1TypeHeaderTV = inputsSettingsIn1TypeHeaderTV;
    this.inputsSettingsIn1TypeNcRB = inputsSettingsIn1TypeNcRB;
    this.inputsSettingsIn1TypeNoRB = inputsSettingsIn1TypeNoRB;
    this.inputsSettingsIn2CL = inputsSettingsIn2CL;
    this.inputsSettingsIn2HeaderTV = inputsSettingsIn2HeaderTV;
    this.inputsSettingsIn2NameET = inputsSettingsIn2NameET;
    this.inputsSettingsIn2NameTIL = inputsSettingsIn2NameTIL;
    this.inputsSettingsIn2NameTV = inputsSettingsIn2NameTV;
    this.inputsSettingsIn2SmsActiveET = inputsSettingsIn2SmsActiveET;
    this.inputsSettingsIn2SmsInactiveET = inputsSettingsIn2SmsInactiveET;
    this.inputsSettingsIn2SmsInactiveHeaderTV = inputsSettingsIn2SmsInactiveHeaderTV;
    this.inputsSettingsIn2TypeHeaderTV = inputsSettingsIn2TypeHeaderTV;
    this.inputsSettingsIn2TypeNcRB = inputsSettingsIn2TypeNcRB;
    this.inputsSettingsIn2TypeNoRB = inputsSettingsIn2TypeNoRB;
    this.inputsSettingsIn3CL = inputsSettingsIn3CL;
    this.inputsSettingsIn3HeaderTV = inputsSettingsIn3HeaderTV;
    this.inputsSettingsIn3NameET = inputsSettingsIn3NameET;
    this.inputsSettingsIn3NameTV = inputsSettingsIn3NameTV;
    this.inputsSettingsIn3SmsActiveET = inputsSettingsIn3SmsActiveET;
    this.inputsSettingsIn3SmsInactiveET = inputsSettingsIn3SmsInactiveET;
    this.inputsSettingsIn3SmsInactiveHeaderTV = inputsSettingsIn3SmsInactiveHeaderTV;
    this.inputsSettingsIn3TypeHeaderTV = inputsSettingsIn3TypeHeaderTV;
    this.inputsSettingsIn3TypeNcRB = inputsSettingsIn3TypeNcRB;
    this.inputsSettingsIn3TypeNoRB = inputsSettingsIn3TypeNoRB;
    this.inputsSettingsRootCL = inputsSettingsRootCL;
    this.inputsSettingsSaveTV = inputsSettingsSaveTV;
    this.inputsSettingsScrollLL = inputsSettingsScrollLL;
    this.inputsSettingsScrollSV = inputsSettingsScrollSV;
    this.inputsSettingsSmsIn1ActiveHeaderTV = inputsSettingsSmsIn1ActiveHeaderTV;
    this.inputsSettingsSmsIn2ActiveHeaderTV = inputsSettingsSmsIn2ActiveHeaderTV;
    this.inputsSettingsSmsIn3ActiveHeaderTV = inputsSettingsSmsIn3ActiveHeaderTV;
  }

  /**
   * Required by ViewBinding. It returns the view that bind received, which for the inflate
   * overloads is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, LayoutInflater cannot build
   * layout params for the root, so the root's own layout attributes are not applied until it is
   * added to a container.
   */
  @NonNull
  public static FragmentInputsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentInputsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the call returns the layout's own root and not
    // parent. Passing parent still lets the inflater build matching layout params for that root.
    View root = inflater.inflate(R.layout.fragment_inputs_settings, parent, false);
    if (attachToParent) {
      // Attaching manually after inflation keeps root pointing at the layout root, which is what
      // bind expects.
      parent.addView(root);
    }
    // If a required view is missing, the exception from bind propagates to the caller. When
    // attachToParent is true, root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any root whose descendants carry these ids, but rootView must itself be a
   * ConstraintLayout. Otherwise the cast further down throws ClassCastException, and that happens
   * only after every lookup through group 3 has succeeded.
   */
  @NonNull
  public static FragmentInputsSettingsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported after the block.
    int id;
    // Every successful path returns inside this block. Control reaches the code after it only
    // through a break, with id still holding the lookup that failed.
    missingId: {
      // Lookups run in the same alphabetical order as the fields, and only the first missing view
      // is reported. If both the cancel button and the group 3 header are absent, the message
      // names inputs_settings_cancel_TV.
      id = R.id.inputs_settings_bottom_bar_CL;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast at this assignment, so a view with this id but a different class throws
      // ClassCastException here instead of returning null.
      ConstraintLayout inputsSettingsBottomBarCL = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsBottomBarCL == null) {
        break missingId;
      }

      id = R.id.inputs_settings_cancel_TV;
      Button inputsSettingsCancelTV = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsCancelTV == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in1_CL;
      ConstraintLayout inputsSettingsIn1CL = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn1CL == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in1_header_TV;
      TextView inputsSettingsIn1HeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn1HeaderTV == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in1_name_ET;
      EditText inputsSettingsIn1NameET = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn1NameET == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in1_name_TV;
      TextView inputsSettingsIn1NameTV = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn1NameTV == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in1_sms_active_ET;
      EditText inputsSettingsIn1SmsActiveET = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn1SmsActiveET == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in1_sms_inactive_ET;
      EditText inputsSettingsIn1SmsInactiveET = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn1SmsInactiveET == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in1_sms_inactive_header_TV;
      TextView inputsSettingsIn1SmsInactiveHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn1SmsInactiveHeaderTV == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in1_type_header_TV;
      TextView inputsSettingsIn1TypeHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn1TypeHeaderTV == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in1_type_nc_RB;
      RadioButton inputsSettingsIn1TypeNcRB = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn1TypeNcRB == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in1_type_no_RB;
      RadioButton inputsSettingsIn1TypeNoRB = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn1TypeNoRB == null) {
        break missingId;
      }

      // Group 2 lookups mirror group 1, with one extra lookup for the name TextInputLayout.
      id = R.id.inputs_settings_in2_CL;
      ConstraintLayout inputsSettingsIn2CL = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn2CL == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in2_header_TV;
      TextView inputsSettingsIn2HeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn2HeaderTV == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in2_name_ET;
      EditText inputsSettingsIn2NameET = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn2NameET == null) {
        break missingId;
      }

      // Checked like every other view: if the layout drops this wrapper, bind fails even when the
      // group 2 name EditText is still present.
      id = R.id.inputs_settings_in2_name_TIL;
      TextInputLayout inputsSettingsIn2NameTIL = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn2NameTIL == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in2_name_TV;
      TextView inputsSettingsIn2NameTV = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn2NameTV == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in2_sms_active_ET;
      EditText inputsSettingsIn2SmsActiveET = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn2SmsActiveET == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in2_sms_inactive_ET;
      EditText inputsSettingsIn2SmsInactiveET = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn2SmsInactiveET == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in2_sms_inactive_header_TV;
      TextView inputsSettingsIn2SmsInactiveHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn2SmsInactiveHeaderTV == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in2_type_header_TV;
      TextView inputsSettingsIn2TypeHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn2TypeHeaderTV == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in2_type_nc_RB;
      RadioButton inputsSettingsIn2TypeNcRB = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn2TypeNcRB == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in2_type_no_RB;
      RadioButton inputsSettingsIn2TypeNoRB = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn2TypeNoRB == null) {
        break missingId;
      }

      // Group 3 lookups mirror group 1 exactly.
      id = R.id.inputs_settings_in3_CL;
      ConstraintLayout inputsSettingsIn3CL = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn3CL == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in3_header_TV;
      TextView inputsSettingsIn3HeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn3HeaderTV == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in3_name_ET;
      EditText inputsSettingsIn3NameET = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn3NameET == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in3_name_TV;
      TextView inputsSettingsIn3NameTV = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn3NameTV == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in3_sms_active_ET;
      EditText inputsSettingsIn3SmsActiveET = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn3SmsActiveET == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in3_sms_inactive_ET;
      EditText inputsSettingsIn3SmsInactiveET = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn3SmsInactiveET == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in3_sms_inactive_header_TV;
      TextView inputsSettingsIn3SmsInactiveHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn3SmsInactiveHeaderTV == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in3_type_header_TV;
      TextView inputsSettingsIn3TypeHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn3TypeHeaderTV == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in3_type_nc_RB;
      RadioButton inputsSettingsIn3TypeNcRB = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn3TypeNcRB == null) {
        break missingId;
      }

      id = R.id.inputs_settings_in3_type_no_RB;
      RadioButton inputsSettingsIn3TypeNoRB = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsIn3TypeNoRB == null) {
        break missingId;
      }

      // The root is taken as passed in, with no lookup, because findChildViewById would not match
      // rootView itself.
      ConstraintLayout inputsSettingsRootCL = (ConstraintLayout) rootView;

      // The remaining lookups continue in alphabetical order after the root entry, ending with the
      // three active SMS headers.
      id = R.id.inputs_settings_save_TV;
      Button inputsSettingsSaveTV = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsSaveTV == null) {
        break missingId;
      }

      id = R.id.inputs_settings_scroll_LL;
      LinearLayout inputsSettingsScrollLL = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsScrollLL == null) {
        break missingId;
      }

      id = R.id.inputs_settings_scroll_SV;
      ScrollView inputsSettingsScrollSV = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsScrollSV == null) {
        break missingId;
      }

      id = R.id.inputs_settings_sms_in1_active_header_TV;
      TextView inputsSettingsSmsIn1ActiveHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsSmsIn1ActiveHeaderTV == null) {
        break missingId;
      }

      id = R.id.inputs_settings_sms_in2_active_header_TV;
      TextView inputsSettingsSmsIn2ActiveHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsSmsIn2ActiveHeaderTV == null) {
        break missingId;
      }

      id = R.id.inputs_settings_sms_in3_active_header_TV;
      TextView inputsSettingsSmsIn3ActiveHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (inputsSettingsSmsIn3ActiveHeaderTV == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, so every field is set to a real view.
      // rootView is cast again here for the rootView field, yielding the same object as
      // inputsSettingsRootCL.
      return new FragmentInputsSettingsBinding((ConstraintLayout) rootView,
          inputsSettingsBottomBarCL, inputsSettingsCancelTV, inputsSettingsIn1CL,
          inputsSettingsIn1HeaderTV, inputsSettingsIn1NameET, inputsSettingsIn1NameTV,
          inputsSettingsIn1SmsActiveET, inputsSettingsIn1SmsInactiveET,
          inputsSettingsIn1SmsInactiveHeaderTV, inputsSettingsIn1TypeHeaderTV,
          inputsSettingsIn1TypeNcRB, inputsSettingsIn1TypeNoRB, inputsSettingsIn2CL,
          inputsSettingsIn2HeaderTV, inputsSettingsIn2NameET, inputsSettingsIn2NameTIL,
          inputsSettingsIn2NameTV, inputsSettingsIn2SmsActiveET, inputsSettingsIn2SmsInactiveET,
          inputsSettingsIn2SmsInactiveHeaderTV, inputsSettingsIn2TypeHeaderTV,
          inputsSettingsIn2TypeNcRB, inputsSettingsIn2TypeNoRB, inputsSettingsIn3CL,
          inputsSettingsIn3HeaderTV, inputsSettingsIn3NameET, inputsSettingsIn3NameTV,
          inputsSettingsIn3SmsActiveET, inputsSettingsIn3SmsInactiveET,
          inputsSettingsIn3SmsInactiveHeaderTV, inputsSettingsIn3TypeHeaderTV,
          inputsSettingsIn3TypeNcRB, inputsSettingsIn3TypeNoRB, inputsSettingsRootCL,
          inputsSettingsSaveTV, inputsSettingsScrollLL, inputsSettingsScrollSV,
          inputsSettingsSmsIn1ActiveHeaderTV, inputsSettingsSmsIn2ActiveHeaderTV,
          inputsSettingsSmsIn3ActiveHeaderTV);
    }
    // getResourceName turns the failing id into its full resource name, for example a string
    // ending in id/inputs_settings_save_TV when the save button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this NullPointerException; bind never returns a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
