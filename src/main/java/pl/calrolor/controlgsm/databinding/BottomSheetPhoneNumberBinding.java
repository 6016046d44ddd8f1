/*
 * Gives typed access to the views of the bottom_sheet_phone_number layout: two text inputs, a
 * contacts image button, a header and two actions, plus the root. Both inflate overloads inflate
 * that layout and pass the root to bind. bind checks the six children in the order written and
 * treats the root itself as bsPhoneNumberRootCL. It throws a NullPointerException that names the
 * first id it cannot find, so a returned binding always has every field set.
 */
package pl.calrolor.controlgsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.calrolor.controlgsm.R;

/**
 * A view binding class for the layout {@code res/layout/bottom_sheet_phone_number.xml}.
 */
public final class BottomSheetPhoneNumberBinding implements ViewBinding {
  /**
   * The same object as bsPhoneNumberRootCL; bind assigns both from the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  public final TextView bsPhoneNumberCancelTV;

  /**
   * First of two EditText fields, with bsPhoneNumberET; the binding exposes them and never reads
   * or checks their content.
   */
  public final EditText bsPhoneNumberCodeET;

  public final ImageButton bsPhoneNumberContactsIB;

  public final EditText bsPhoneNumberET;

  public final TextView bsPhoneNumberHeaderTV;

  public final ConstraintLayout bsPhoneNumberRootCL;

  public final TextView bsPhoneNumberSaveTV;

  /**
   * Private, so bind is the only caller, and every argument has been found by id or cast from the
   * root before the call.
   */
  private BottomSheetPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bsPhoneNumberCancelTV, @NonNull EditText bsPhoneNumberCodeET,
      @NonNull ImageButton bsPhoneNumberContactsIB, @NonNull EditText bsPhoneNumberET,
      @NonNull TextView bsPhoneNumberHeaderTV, @NonNull ConstraintLayout bsPhoneNumberRootCL,
      @NonNull TextView bsPhoneNumberSaveTV) {
    this.rootView = rootView;
    this.bsPhoneNumberCancelTV = bsPhoneNumberCancelTV;
    this.bsPhoneNumberCodeET = bsPhoneNumberCodeET;
    this.bsPhoneNumberContactsIB = bsPhoneNumberContactsIB;
    this.bsPhoneNumberET = bsPhoneNumberET;
    this.bsPhoneNumberHeaderTV = bsPhoneNumberHeaderTV;
    this.bsPhoneNumberRootCL = bsPhoneNumberRootCL;
    this.bsPhoneNumberSaveTV = bsPhoneNumberSaveTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout_ attributes are not turned into layout parameters
    // until a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the root's layout parameters. Attaching is done
    // afterwards so the inflater returns the root that bind needs, which means attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break leaves it on the absent view; of several missing
    // views, the earliest in this order is the one reported.
    missingId: {
      id = R.id.bs_phone_number_cancel_TV;
      TextView bsPhoneNumberCancelTV = ViewBindings.findChildViewById(rootView, id);
      if (bsPhoneNumberCancelTV == null) {
        break missingId;
      }

      id = R.id.bs_phone_number_code_ET;
      EditText bsPhoneNumberCodeET = ViewBindings.findChildViewById(rootView, id);
      if (bsPhoneNumberCodeET == null) {
        break missingId;
      }

      id = R.id.bs_phone_number_contacts_IB;
      ImageButton bsPhoneNumberContactsIB = ViewBindings.findChildViewById(rootView, id);
      if (bsPhoneNumberContactsIB == null) {
        break missingId;
      }

      id = R.id.bs_phone_number_ET;
      EditText bsPhoneNumberET = ViewBindings.findChildViewById(rootView, id);
      if (bsPhoneNumberET == null) {
        break missingId;
      }

      id = R.id.bs_phone_number_header_TV;
      TextView bsPhoneNumberHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (bsPhoneNumberHeaderTV == null) {
        break missingId;
      }

      // The cast sits between the fifth and sixth lookups. A root that is not a ConstraintLayout
      // fails here with ClassCastException, unless one of the first five views was already missing
      // and caused a break.
      ConstraintLayout bsPhoneNumberRootCL = (ConstraintLayout) rootView;

      id = R.id.bs_phone_number_save_TV;
      TextView bsPhoneNumberSaveTV = ViewBindings.findChildViewById(rootView, id);
      if (bsPhoneNumberSaveTV == null) {
        break missingId;
      }

      return new BottomSheetPhoneNumberBinding((ConstraintLayout) rootView,
          bsPhoneNumberCancelTV, bsPhoneNumberCodeET, bsPhoneNumberContactsIB, bsPhoneNumberET,
          bsPhoneNumberHeaderTV, bsPhoneNumberRootCL, bsPhoneNumberSaveTV);
    }
    // A missing save label, for example, yields "Missing required view with ID:
    // pl.calrolor.controlgsm:id/bs_phone_number_save_TV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
