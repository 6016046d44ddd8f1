/*
 * Gives typed access to the views of one device row built from R.layout.item_cgsm_device. The
 * inflate methods create the row and pass it to bind, and bind can also be used on its own with an
 * existing row view. bind looks up thirteen child views by id in a fixed order and stops at the
 * first missing one, throwing with that id's resource name, so a returned binding has every field
 * set. The root must be a ConstraintLayout, and it fills both getRoot and cgsmItemViewRootCL.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.calrolor.controlgsm.R;

/**
 * Each instance refers to the views of a single row; because the fields are final, a binding stays
 * tied to the row it was built from.
 */
public final class ItemCgsmDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cgsmItemCallIB;

  @NonNull
  public final TextView cgsmItemCreationTV;

  @NonNull
  public final ImageButton cgsmItemDeleteIB;

  @NonNull
  public final TextView cgsmItemDescriptionTV;

  /**
   * Typed as plain View, so the lookup accepts a view of any class under this id.
   */
  @NonNull
  public final View cgsmItemDividerDV;

  @NonNull
  public final ImageButton cgsmItemEditIB;

  @NonNull
  public final ImageButton cgsmItemLaunchIB;

  @NonNull
  public final TextView cgsmItemLocationDescriptionTV;

  @NonNull
  public final TextView cgsmItemLocationTV;

  @NonNull
  public final ConstraintLayout cgsmItemMoreCL;

  @NonNull
  public final ImageButton cgsmItemMoreIB;

  @NonNull
  public final TextView cgsmItemNameTV;

  @NonNull
  public final TextView cgsmItemPhoneTV;

  /**
   * Set by bind from the root itself rather than by a lookup, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout cgsmItemViewRootCL;

  /**
   * Private so that only bind, after all lookups succeeded, can build an instance; the arguments
   * follow the field order.
   */
  private ItemCgsmDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cgsmItemCallIB, @NonNull TextView cgsmItemCreationTV,
      @NonNull ImageButton cgsmItemDeleteIB, @NonNull TextView cgsmItemDescriptionTV,
      @NonNull View cgsmItemDividerDV, @NonNull ImageButton cgsmItemEditIB,
      @NonNull ImageButton cgsmItemLaunchIB, @NonNull TextView cgsmItemLocationDescriptionTV,
      @NonNull TextView cgsmItemLocationTV, @NonNull ConstraintLayout cgsmItemMoreCL,
      @NonNull ImageButton cgsmItemMoreIB, @NonNull TextView cgsmItemNameTV,
      @NonNull TextView cgsmItemPhoneTV, @NonNull ConstraintLayout cgsmItemViewRootCL) {
    this.rootView = rootView;
    this.cgsmItemCallIB = cgsmItemCallIB;
    this.cgsmItemCreationTV = cgsmItemCreationTV;
    this.cgsmItemDeleteIB = cgsmItemDeleteIB;
    this.cgsmItemDescriptionTV = cgsmItemDescriptionTV;
    this.cgsmItemDividerDV = cgsmItemDividerDV;
    this.cgsmItemEditIB = cgsmItemEditIB;
    this.cgsmItemLaunchIB = cgsmItemLaunchIB;
    this.cgsmItemLocationDescriptionTV = cgsmItemLocationDescriptionTV;
    this.cgsmItemLocationTV = cgsmItemLocationTV;
    this.cgsmItemMoreCL = cgsmItemMoreCL;
    this.cgsmItemMoreIB = cgsmItemMoreIB;
    this.cgsmItemNameTV = cgsmItemNameTV;
    this.cgsmItemPhoneTV = cgsmItemPhoneTV;
    this.cgsmItemViewRootCL = cgsmItemViewRootCL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCgsmDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it; with
   * a parent and false, the parent only supplies the root's layout parameters.
   */
  @NonNull
  public static ItemCgsmDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the row's own root instead of the parent, which bind
    // then casts; attachment is done by hand below.
    View root = inflater.inflate(R.layout.item_cgsm_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCgsmDeviceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return, and id is left
    // holding the id that was not found.
    missingId: {
      id = R.id.cgsm_item_call_IB;
      ImageButton cgsmItemCallIB = ViewBindings.findChildViewById(rootView, id);
      // Checks stop at the first miss. If both the call button and the phone text were missing,
      // only cgsm_item_call_IB would be reported, because it is looked up first.
      if (cgsmItemCallIB == null) {
        break missingId;
      }

      id = R.id.cgsm_item_creation_TV;
      TextView cgsmItemCreationTV = ViewBindings.findChildViewById(rootView, id);
      if (cgsmItemCreationTV == null) {
        break missingId;
      }

      id = R.id.cgsm_item_delete_IB;
      ImageButton cgsmItemDeleteIB = ViewBindings.findChildViewById(rootView, id);
      if (cgsmItemDeleteIB == null) {
        break missingId;
      }

      id = R.id.cgsm_item_description_TV;
      TextView cgsmItemDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (cgsmItemDescriptionTV == null) {
        break missingId;
      }

      id = R.id.cgsm_item_divider_DV;
      View cgsmItemDividerDV = ViewBindings.findChildViewById(rootView, id);
      if (cgsmItemDividerDV == null) {
        break missingId;
      }

      id = R.id.cgsm_item_edit_IB;
      ImageButton cgsmItemEditIB = ViewBindings.findChildViewById(rootView, id);
      if (cgsmItemEditIB == null) {
        break missingId;
      }

      id = R.id.cgsm_item_launch_IB;
      ImageButton cgsmItemLaunchIB = ViewBindings.findChildViewById(rootView, id);
      if (cgsmItemLaunchIB == null) {
        break missingId;
      }

      id = R.id.cgsm_item_location_description_TV;
      TextView cgsmItemLocationDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (cgsmItemLocationDescriptionTV == null) {
        break missingId;
      }

      id = R.id.cgsm_item_location_TV;
      TextView cgsmItemLocationTV = ViewBindings.findChildViewById(rootView, id);
      if (cgsmItemLocationTV == null) {
        break missingId;
      }

      id = R.id.cgsm_item_more_CL;
      ConstraintLayout cgsmItemMoreCL = ViewBindings.findChildViewById(rootView, id);
      if (cgsmItemMoreCL == null) {
        break missingId;
      }

      id = R.id.cgsm_item_more_IB;
      ImageButton cgsmItemMoreIB = ViewBindings.findChildViewById(rootView, id);
      if (cgsmItemMoreIB == null) {
        break missingId;
      }

      id = R.id.cgsm_item_name_TV;
      TextView cgsmItemNameTV = ViewBindings.findChildViewById(rootView, id);
      if (cgsmItemNameTV == null) {
        break missingId;
      }

      id = R.id.cgsm_item_phone_TV;
      TextView cgsmItemPhoneTV = ViewBindings.findChildViewById(rootView, id);
      if (cgsmItemPhoneTV == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a
      // ConstraintLayout shows up as ClassCastException rather than as a missing-view message.
      ConstraintLayout cgsmItemViewRootCL = (ConstraintLayout) rootView;

      return new ItemCgsmDeviceBinding((ConstraintLayout) rootView, cgsmItemCallIB,
          cgsmItemCreationTV, cgsmItemDeleteIB, cgsmItemDescriptionTV, cgsmItemDividerDV,
          cgsmItemEditIB, cgsmItemLaunchIB, cgsmItemLocationDescriptionTV, cgsmItemLocationTV,
          cgsmItemMoreCL, cgsmItemMoreIB, cgsmItemNameTV, cgsmItemPhoneTV, cgsmItemViewRootCL);
    }
    // For example, a missing phone label reports "pl.calrolor.controlgsm:id/cgsm_item_phone_TV".
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message is the fixed prefix
    // plus the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
