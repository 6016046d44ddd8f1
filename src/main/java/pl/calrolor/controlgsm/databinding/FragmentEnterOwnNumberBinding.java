/*
 * Wraps the view tree of the fragment_enter_own_number layout in the same way. It binds two number
 * entries, each a code EditText, a TextView and a value EditText, plus two slot RadioButtons in a
 * RadioGroup, a divider View and save and cancel Buttons. inflate builds the tree and passes it to
 * bind, which resolves each id once before the private constructor stores the references. The
 * first absent id ends binding with a NullPointerException that names it.
 */
package pl.calrolor.controlgsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.calrolor.controlgsm.R;

/**
 * Immutable after construction: each view reference is final and comes from one call to bind.
 */
public final class FragmentEnterOwnNumberBinding implements ViewBinding {
  /**
   * The same object as ownNumberViewRootCL, since bind passes the cast root for both. It is
   * returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText ownNumber2CodeET;

  @NonNull
  public final TextView ownNumber2PlusTV;

  @NonNull
  public final EditText ownNumber2ValueET;

  @NonNull
  public final Button ownNumberCancelTV;

  @NonNull
  public final EditText ownNumberCodeET;

  @NonNull
  public final TextView ownNumberExplanationTV;

  @NonNull
  public final TextView ownNumberHeaderTV;

  @NonNull
  public final TextView ownNumberInfoTV;

  @NonNull
  public final TextView ownNumberPlusTV;

  @NonNull
  public final Button ownNumberSaveTV;

  @NonNull
  public final ConstraintLayout ownNumberSlot1NumberCL;

  @NonNull
  public final RadioButton ownNumberSlot1Radio;

  @NonNull
  public final ConstraintLayout ownNumberSlot2NumberCL;

  @NonNull
  public final RadioButton ownNumberSlot2Radio;

  /**
   * Typed as plain View, so the lookup succeeds whatever view class carries the divider id.
   */
  @NonNull
  public final View ownNumberSlotDividerV;

  /**
   * The two slot RadioButtons are bound as separate fields as well as being found through this
   * group. Each needs its own id for bind to succeed.
   */
  @NonNull
  public final RadioGroup ownNumberSlotRBG;

  @NonNull
  public final EditText ownNumberValueET;

  @NonNull
  public final ConstraintLayout ownNumberViewRootCL;

  /**
   * Called only from bind after all lookups have succeeded, so no field is null. Several
   * parameters share the types EditText, TextView and ConstraintLayout, so the argument order in
   * bind decides which view each field gets.
   */
  private FragmentEnterOwnNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText ownNumber2CodeET, @NonNull TextView ownNumber2PlusTV,
      @NonNull EditText ownNumber2ValueET, @NonNull Button ownNumberCancelTV,
      @NonNull EditText ownNumberCodeET, @NonNull TextView ownNumberExplanationTV,
      @NonNull TextView ownNumberHeaderTV, @NonNull TextView ownNumberInfoTV,
      @NonNull TextView ownNumberPlusTV, @NonNull Button ownNumberSaveTV,
      @NonNull ConstraintLayout ownNumberSlot1NumberCL, @NonNull RadioButton ownNumberSlot1Radio,
      @NonNull ConstraintLayout ownNumberSlot2NumberCL, @NonNull RadioButton ownNumberSlot2Radio,
      @NonNull View ownNumberSlotDividerV, @NonNull RadioGroup ownNumberSlotRBG,
      @NonNull EditText ownNumberValueET, @NonNull ConstraintLayout ownNumberViewRootCL) {
    this.rootView = rootView;
    this.ownNumber2CodeET = ownNumber2CodeET;
    this.ownNumber2PlusTV = ownNumber2PlusTV;
    this.ownNumber2ValueET = ownNumber2ValueET;
    this.ownNumberCancelTV = ownNumberCancelTV;
    this.ownNumberCodeET = ownNumberCodeET;
    this.ownNumberExplanationTV = ownNumberExplanationTV;
    this.ownNumberHeaderTV = ownNumberHeaderTV;
    this.ownNumberInfoTV = ownNumberInfoTV;
    this.ownNumberPlusTV = ownNumberPlusTV;
    this.ownNumberSaveTV = ownNumberSaveTV;
    this.ownNumberSlot1NumberCL = ownNumberSlot1NumberCL;
    this.ownNumberSlot1Radio = ownNumberSlot1Radio;
    this.ownNumberSlot2NumberCL = ownNumberSlot2NumberCL;
    this.ownNumberSlot2Radio = ownNumberSlot2Radio;
    this.ownNumberSlotDividerV = ownNumberSlotDividerV;
    this.ownNumberSlotRBG = ownNumberSlotRBG;
    this.ownNumberValueET = ownNumberValueET;
    this.ownNumberViewRootCL = ownNumberViewRootCL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the caller is responsible for adding the
   * returned root.
   */
  @NonNull
  public static FragmentEnterOwnNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent. The parent is still used during
   * inflation for the root's layout params.
   */
  @NonNull
  public static FragmentEnterOwnNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than the
    // parent. That root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_enter_own_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree containing the required ids. rootView must be a ConstraintLayout, or the
   * cast at the end of the block throws ClassCastException.
   */
  @NonNull
  public static FragmentEnterOwnNumberBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The ids are checked in this order, so the second number's code field is the first one that
      // can be reported as missing.
      id = R.id.own_number2_code_ET;
      EditText ownNumber2CodeET = ViewBindings.findChildViewById(rootView, id);
      if (ownNumber2CodeET == null) {
        break missingId;
      }

      id = R.id.own_number2_plus_TV;
      TextView ownNumber2PlusTV = ViewBindings.findChildViewById(rootView, id);
      if (ownNumber2PlusTV == null) {
        break missingId;
      }

      id = R.id.own_number2_value_ET;
      EditText ownNumber2ValueET = ViewBindings.findChildViewById(rootView, id);
      if (ownNumber2ValueET == null) {
        break missingId;
      }

      id = R.id.own_number_cancel_TV;
      Button ownNumberCancelTV = ViewBindings.findChildViewById(rootView, id);
      if (ownNumberCancelTV == null) {
        break missingId;
      }

      id = R.id.own_number_code_ET;
      EditText ownNumberCodeET = ViewBindings.findChildViewById(rootView, id);
      if (ownNumberCodeET == null) {
        break missingId;
      }

      id = R.id.own_number_explanation_TV;
      TextView ownNumberExplanationTV = ViewBindings.findChildViewById(rootView, id);
      if (ownNumberExplanationTV == null) {
        break missingId;
      }

      id = R.id.own_number_header_TV;
      TextView ownNumberHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (ownNumberHeaderTV == null) {
        break missingId;
      }

      id = R.id.own_number_info_TV;
      TextView ownNumberInfoTV = ViewBindings.findChildViewById(rootView, id);
      if (ownNumberInfoTV == null) {
        break missingId;
      }

      id = R.id.own_number_plus_TV;
      TextView ownNumberPlusTV = ViewBindings.findChildViewById(rootView, id);
      if (ownNumberPlusTV == null) {
        break missingId;
      }

      id = R.id.own_number_save_TV;
      Button ownNumberSaveTV = ViewBindings.findChildViewById(rootView, id);
      if (ownNumberSaveTV == null) {
        break missingId;
      }

      id = R.id.own_number_slot1_number_CL;
      ConstraintLayout ownNumberSlot1NumberCL = ViewBindings.findChildViewById(rootView, id);
      if (ownNumberSlot1NumberCL == null) {
        break missingId;
      }

      id = R.id.own_number_slot1_radio;
      RadioButton ownNumberSlot1Radio = ViewBindings.findChildViewById(rootView, id);
      if (ownNumberSlot1Radio == null) {
        break missingId;
      }

      id = R.id.own_number_slot2_number_CL;
      ConstraintLayout ownNumberSlot2NumberCL = ViewBindings.findChildViewById(rootView, id);
      if (ownNumberSlot2NumberCL == null) {
        break missingId;
      }

      id = R.id.own_number_slot2_radio;
      RadioButton ownNumberSlot2Radio = ViewBindings.findChildViewById(rootView, id);
      if (ownNumberSlot2Radio == null) {
        break missingId;
      }

      id = R.id.own_number_slot_divider_V;
      View ownNumberSlotDividerV = ViewBindings.findChildViewById(rootView, id);
      if (ownNumberSlotDividerV == null) {
        break missingId;
      }

      // Lookups under rootView search its descendants, so the group is found by id like any other
      // view, whatever its depth.
      id = R.id.own_number_slot_RBG;
      RadioGroup ownNumberSlotRBG = ViewBindings.findChildViewById(rootView, id);
      if (ownNumberSlotRBG == null) {
        break missingId;
      }

      id = R.id.own_number_value_ET;
      EditText ownNumberValueET = ViewBindings.findChildViewById(rootView, id);
      if (ownNumberValueET == null) {
        break missingId;
      }

      // The root is cast instead of being looked up, so it is both getRoot() and
      // ownNumberViewRootCL.
      ConstraintLayout ownNumberViewRootCL = (ConstraintLayout) rootView;

      return new FragmentEnterOwnNumberBinding((ConstraintLayout) rootView, ownNumber2CodeET,
          ownNumber2PlusTV, ownNumber2ValueET, ownNumberCancelTV, ownNumberCodeET,
          ownNumberExplanationTV, ownNumberHeaderTV, ownNumberInfoTV, ownNumberPlusTV,
          ownNumberSaveTV, ownNumberSlot1NumberCL, ownNumberSlot1Radio, ownNumberSlot2NumberCL,
          ownNumberSlot2Radio, ownNumberSlotDividerV, ownNumberSlotRBG, ownNumberValueET,
          ownNumberViewRootCL);
    }
    // id holds the first id not found, for example giving
    // pl.calrolor.controlgsm:id/own_number_slot1_radio.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause. Because the constructor is never reached on
    // this path, no partly filled binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
