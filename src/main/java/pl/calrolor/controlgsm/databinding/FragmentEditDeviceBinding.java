/*
 * Wraps the view tree of the fragment_edit_device layout and gives typed, final references to its
 * views. The two inflate methods build that tree from the layout resource and pass its root to
 * bind. bind resolves every required child id once, in a fixed order, then calls the private
 * constructor, and getRoot returns the top ConstraintLayout. If any lookup fails, no binding is
 * created and bind throws NullPointerException naming the first id it could not find. The
 * references belong to the one tree that was bound, so they point at views of a different
 * inflation only if bind is called again on that tree.
 */
package pl.calrolor.controlgsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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
 * Implements the ViewBinding contract through getRoot. Every field is final and set only by the
 * private constructor, so an instance never changes which views it refers to.
 */
public final class FragmentEditDeviceBinding implements ViewBinding {
  /**
   * This is the same object as editDeviceViewRootCL, because bind passes its root cast to
   * ConstraintLayout for both parameters. It stays private and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button editDeviceCancelTV;

  @NonNull
  public final EditText editDeviceCodeValueET;

  @NonNull
  public final TextView editDeviceCreationDateTV;

  @NonNull
  public final TextView editDeviceDescriptionLabelTV;

  @NonNull
  public final EditText editDeviceDescriptionValueET;

  @NonNull
  public final ConstraintLayout editDeviceDescriptionViewCL;

  @NonNull
  public final TextView editDeviceGeographicCoordsTV;

  @NonNull
  public final TextView editDeviceHeaderTV;

  @NonNull
  public final ImageButton editDeviceLocationGetIB;

  @NonNull
  public final TextView editDeviceLocationLabelTV;

  @NonNull
  public final EditText editDeviceLocationValueET;

  @NonNull
  public final ConstraintLayout editDeviceLocationViewCL;

  @NonNull
  public final TextView editDeviceNameLabelTV;

  @NonNull
  public final EditText editDeviceNameValueET;

  @NonNull
  public final ConstraintLayout editDeviceNameViewCL;

  @NonNull
  public final TextView editDevicePassswordLabelTV;

  /**
   * The password text field and its enclosing TextInputLayout are looked up by separate ids, so
   * the layout must give both views an id for bind to succeed.
   */
  @NonNull
  public final TextInputEditText editDevicePasswordET;

  @NonNull
  public final TextInputLayout editDevicePasswordTIL;

  @NonNull
  public final ConstraintLayout editDevicePasswordViewCL;

  @NonNull
  public final ImageButton editDevicePhoneContactIV;

  @NonNull
  public final TextView editDevicePhoneLabelTV;

  @NonNull
  public final EditText editDevicePhoneValueET;

  @NonNull
  public final ConstraintLayout editDevicePhoneViewCL;

  @NonNull
  public final Button editDeviceSaveTV;

  @NonNull
  public final LinearLayout editDeviceScrollLL;

  @NonNull
  public final ScrollView editDeviceScrollSV;

  /**
   * Not found by id lookup. bind casts the root view itself, so this field and getRoot() return
   * one instance.
   */
  @NonNull
  public final ConstraintLayout editDeviceViewRootCL;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so no
   * field is ever null. Many parameters share a type (for example five EditTexts and six
   * ConstraintLayouts), so swapping two arguments in bind would still compile but would bind the
   * wrong view to a field.
   */
  private FragmentEditDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull Button editDeviceCancelTV,
      @NonNull EditText editDeviceCodeValueET, @NonNull TextView editDeviceCreationDateTV,
      @NonNull TextView editDeviceDescriptionLabelTV, @NonNull EditText editDeviceDescriptionValueET,
      @NonNull ConstraintLayout editDeviceDescriptionViewCL, @NonNull TextView editDeviceGeographicCoordsTV,
      @NonNull TextView editDeviceHeaderTV, @NonNull ImageButton editDeviceLocationGetIB,
      @NonNull TextView editDeviceLocationLabelTV, @NonNull EditText editDeviceLocationValueET,
      @NonNull ConstraintLayout editDeviceLocationViewCL, @NonNull TextView editDeviceNameLabelTV,
      @NonNull EditText editDeviceNameValueET, @NonNull ConstraintLayout editDeviceNameViewCL,
      @NonNull TextView editDevicePassswordLabelTV, @NonNull TextInputEditText editDevicePasswordET,
      @NonNull TextInputLayout editDevicePasswordTIL, @NonNull ConstraintLayout editDevicePasswordViewCL,
      @NonNull ImageButton editDevicePhoneContactIV, @NonNull TextView editDevicePhoneLabelTV,
      @NonNull EditText editDevicePhoneValueET, @NonNull ConstraintLayout editDevicePhoneViewCL,
      @NonNull Button editDeviceSaveTV, @NonNull LinearLayout editDeviceScrollLL,
      @NonNull ScrollView editDeviceScrollSV, @NonNull ConstraintLayout editDeviceViewRootCL) {
    this.rootView = rootView;
    this.editDeviceCancelTV = editDeviceCancelTV;
    this.editDeviceCodeValueET = editDeviceCodeValueET;
    this.editDeviceCreationDateTV = editDeviceCreationDateTV;
    this.editDeviceDescriptionLabelTV = editDeviceDescriptionLabelTV;
    this.editDeviceDescriptionValueET = editDeviceDescriptionValueET;
    this.editDeviceDescriptionViewCL = editDeviceDescriptionViewCL;
    this.editDeviceGeographicCoordsTV = editDeviceGeographicCoordsTV;
    this.editDeviceHeaderTV = editDeviceHeaderTV;
    this.editDeviceLocationGetIB = editDeviceLocationGetIB;
    this.editDeviceLocationLabelTV = editDeviceLocationLabelTV;
    this.editDeviceLocationValueET = editDeviceLocationValueET;
    this.editDeviceLocationViewCL = editDeviceLocationViewCL;
    this.editDeviceNameLabelTV = editDeviceNameLabelTV;
    this.editDeviceNameValueET = editDeviceNameValueET;
    this.editDeviceNameViewCL = editDeviceNameViewCL;
    this.editDevicePassswordLabelTV = editDevicePassswordLabelTV;
    this.editDevicePasswordET = editDevicePasswordET;
    this.editDevicePasswordTIL = editDevicePasswordTIL;
    this.editDevicePasswordViewCL = editDevicePasswordViewCL;
    this.editDevicePhoneContactIV = editDevicePhoneContactIV;
    this.editDevicePhoneLabelTV = editDevicePhoneLabelTV;
    this.editDevicePhoneValueET = editDevicePhoneValueET;
    this.editDevicePhoneViewCL = editDevicePhoneViewCL;
    this.editDeviceSaveTV = editDeviceSaveTV;
    this.editDeviceScrollLL = editDeviceScrollLL;
    this.editDeviceScrollSV = editDeviceScrollSV;
    this.editDeviceViewRootCL = editDeviceViewRootCL;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout, which the cast in bind guarantees.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container, and the caller
   * has to attach it itself.
   */
  @NonNull
  public static FragmentEditDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the root. Passing true for attachToParent
   * requires a non-null parent, because the view is then added to it directly.
   */
  @NonNull
  public static FragmentEditDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. With true, LayoutInflater
    // would return the parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_edit_device, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so the same root is both added to the parent and
      // passed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the required ids, including a tree that other code
   * inflated. rootView must itself be a ConstraintLayout, or the cast near the end of the block
   * fails with ClassCastException after all the lookups succeed.
   */
  @NonNull
  public static FragmentEditDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The lookups run in this fixed order, and id is reassigned before each one. If both the
      // cancel and the save views are absent, only the cancel id is reported, because the block is
      // left at the first failure.
      id = R.id.edit_device_cancel_TV;
      Button editDeviceCancelTV = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceCancelTV == null) {
        break missingId;
      }

      id = R.id.edit_device_code_value_ET;
      EditText editDeviceCodeValueET = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceCodeValueET == null) {
        break missingId;
      }

      id = R.id.edit_device_creation_date_TV;
      TextView editDeviceCreationDateTV = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceCreationDateTV == null) {
        break missingId;
      }

      id = R.id.edit_device_description_label_TV;
      TextView editDeviceDescriptionLabelTV = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceDescriptionLabelTV == null) {
        break missingId;
      }

      id = R.id.edit_device_description_value_ET;
      EditText editDeviceDescriptionValueET = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceDescriptionValueET == null) {
        break missingId;
      }

      id = R.id.edit_device_description_view_CL;
      ConstraintLayout editDeviceDescriptionViewCL = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceDescriptionViewCL == null) {
        break missingId;
      }

      id = R.id.edit_device_geographic_coords_TV;
      TextView editDeviceGeographicCoordsTV = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceGeographicCoordsTV == null) {
        break missingId;
      }

      id = R.id.edit_device_header_TV;
      TextView editDeviceHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceHeaderTV == null) {
        break missingId;
      }

      id = R.id.edit_device_location_get_IB;
      ImageButton editDeviceLocationGetIB = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceLocationGetIB == null) {
        break missingId;
      }

      id = R.id.edit_device_location_label_TV;
      TextView editDeviceLocationLabelTV = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceLocationLabelTV == null) {
        break missingId;
      }

      id = R.id.edit_device_location_value_ET;
      EditText editDeviceLocationValueET = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceLocationValueET == null) {
        break missingId;
      }

      id = R.id.edit_device_location_view_CL;
      ConstraintLayout editDeviceLocationViewCL = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceLocationViewCL == null) {
        break missingId;
      }

      id = R.id.edit_device_name_label_TV;
      TextView editDeviceNameLabelTV = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceNameLabelTV == null) {
        break missingId;
      }

      id = R.id.edit_device_name_value_ET;
      EditText editDeviceNameValueET = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceNameValueET == null) {
        break missingId;
      }

      id = R.id.edit_device_name_view_CL;
      ConstraintLayout editDeviceNameViewCL = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceNameViewCL == null) {
        break missingId;
      }

      id = R.id.edit_device_passsword_label_TV;
      TextView editDevicePassswordLabelTV = ViewBindings.findChildViewById(rootView, id);
      if (editDevicePassswordLabelTV == null) {
        break missingId;
      }

      // The password field and the TextInputLayout are checked one after the other. Either one
      // missing stops binding, even when the other is present.
      id = R.id.edit_device_password_ET;
      TextInputEditText editDevicePasswordET = ViewBindings.findChildViewById(rootView, id);
      if (editDevicePasswordET == null) {
        break missingId;
      }

      id = R.id.edit_device_password_TIL;
      TextInputLayout editDevicePasswordTIL = ViewBindings.findChildViewById(rootView, id);
      if (editDevicePasswordTIL == null) {
        break missingId;
      }

      id = R.id.edit_device_password_view_CL;
      ConstraintLayout editDevicePasswordViewCL = ViewBindings.findChildViewById(rootView, id);
      if (editDevicePasswordViewCL == null) {
        break missingId;
      }

      id = R.id.edit_device_phone_contact_IV;
      ImageButton editDevicePhoneContactIV = ViewBindings.findChildViewById(rootView, id);
      if (editDevicePhoneContactIV == null) {
        break missingId;
      }

      id = R.id.edit_device_phone_label_TV;
      TextView editDevicePhoneLabelTV = ViewBindings.findChildViewById(rootView, id);
      if (editDevicePhoneLabelTV == null) {
        break missingId;
      }

      id = R.id.edit_device_phone_value_ET;
      EditText editDevicePhoneValueET = ViewBindings.findChildViewById(rootView, id);
      if (editDevicePhoneValueET == null) {
        break missingId;
      }

      id = R.id.edit_device_phone_view_CL;
      ConstraintLayout editDevicePhoneViewCL = ViewBindings.findChildViewById(rootView, id);
      if (editDevicePhoneViewCL == null) {
        break missingId;
      }

      id = R.id.edit_device_save_TV;
      Button editDeviceSaveTV = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceSaveTV == null) {
        break missingId;
      }

      id = R.id.edit_device_scroll_LL;
      LinearLayout editDeviceScrollLL = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceScrollLL == null) {
        break missingId;
      }

      // This is the last id lookup. The root ConstraintLayout is never searched by id, because it
      // is the rootView that was passed in.
      id = R.id.edit_device_scroll_SV;
      ScrollView editDeviceScrollSV = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceScrollSV == null) {
        break missingId;
      }

      // Casts without an id check. A root of any other class throws ClassCastException here and
      // does not take the missing-id path.
      ConstraintLayout editDeviceViewRootCL = (ConstraintLayout) rootView;

      // The arguments must follow the constructor's parameter order exactly. The root appears
      // twice: as rootView and as editDeviceViewRootCL.
      return new FragmentEditDeviceBinding((ConstraintLayout) rootView, editDeviceCancelTV,
          editDeviceCodeValueET, editDeviceCreationDateTV, editDeviceDescriptionLabelTV,
          editDeviceDescriptionValueET, editDeviceDescriptionViewCL, editDeviceGeographicCoordsTV,
          editDeviceHeaderTV, editDeviceLocationGetIB, editDeviceLocationLabelTV,
          editDeviceLocationValueET, editDeviceLocationViewCL, editDeviceNameLabelTV,
          editDeviceNameValueET, editDeviceNameViewCL, editDevicePassswordLabelTV,
          editDevicePasswordET, editDevicePasswordTIL, editDevicePasswordViewCL,
          editDevicePhoneContactIV, editDevicePhoneLabelTV, editDevicePhoneValueET,
          editDevicePhoneViewCL, editDeviceSaveTV, editDeviceScrollLL, editDeviceScrollSV,
          editDeviceViewRootCL);
    }
    // Reached only by a break, so id holds the first id that was not found. getResourceName gives
    // the package:type/entry form, for example pl.calrolor.controlgsm:id/edit_device_save_TV.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no throws clause. No partly filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
