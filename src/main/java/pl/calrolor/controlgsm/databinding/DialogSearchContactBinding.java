/*
 * Binds the views of the dialog_search_contact layout: a header, a cancel button, a progress bar,
 * a recycler view, a text input layout with its edit text, and the root layout exposed as
 * chooseContactRootCL. inflate builds the view tree and hands its root to bind, which looks up the
 * six child views by id in a fixed order and throws, naming the first one missing. The root field
 * is cast from the view given to bind rather than looked up, so it is the same object getRoot
 * returns. The binding holds references only and filters, loads or lists nothing itself.
 */
package pl.calrolor.controlgsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.calrolor.controlgsm.R;

/**
 * Built only through bind, so every field is a non-null view from a single inflated hierarchy.
 */
public final class DialogSearchContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button chooseContactCancelBT;

  @NonNull
  public final TextView chooseContactHeaderTV;

  @NonNull
  public final ProgressBar chooseContactProgressPB;

  @NonNull
  public final RecyclerView chooseContactRecyclerRV;

  /**
   * The root view itself, identical to the value of getRoot, kept under a second name.
   */
  @NonNull
  public final ConstraintLayout chooseContactRootCL;

  /**
   * Bound separately from chooseContactSearchTIL, although both come from the same search field,
   * so callers can read text from one and set errors or hints on the other.
   */
  @NonNull
  public final TextInputEditText chooseContactSearchTIET;

  @NonNull
  public final TextInputLayout chooseContactSearchTIL;

  private DialogSearchContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button chooseContactCancelBT, @NonNull TextView chooseContactHeaderTV,
      @NonNull ProgressBar chooseContactProgressPB, @NonNull RecyclerView chooseContactRecyclerRV,
      @NonNull ConstraintLayout chooseContactRootCL,
      @NonNull TextInputEditText chooseContactSearchTIET,
      @NonNull TextInputLayout chooseContactSearchTIL) {
    this.rootView = rootView;
    this.chooseContactCancelBT = chooseContactCancelBT;
    this.chooseContactHeaderTV = chooseContactHeaderTV;
    this.chooseContactProgressPB = chooseContactProgressPB;
    this.chooseContactRecyclerRV = chooseContactRecyclerRV;
    this.chooseContactRootCL = chooseContactRootCL;
    this.chooseContactSearchTIET = chooseContactSearchTIET;
    this.chooseContactSearchTIL = chooseContactSearchTIL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, which bind casts to
    // ConstraintLayout; the parent only supplies layout params, and attaching is done on the next
    // lines.
    View root = inflater.inflate(R.layout.dialog_search_contact, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A null from any lookup breaks straight to the throw with id holding that lookup's id, so the
    // first absent view in this order is reported and later ones are not checked.
    missingId: {
      id = R.id.choose_contact_cancel_BT;
      Button chooseContactCancelBT = ViewBindings.findChildViewById(rootView, id);
      if (chooseContactCancelBT == null) {
        break missingId;
      }

      id = R.id.choose_contact_header_TV;
      TextView chooseContactHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (chooseContactHeaderTV == null) {
        break missingId;
      }

      id = R.id.choose_contact_progress_PB;
      ProgressBar chooseContactProgressPB = ViewBindings.findChildViewById(rootView, id);
      if (chooseContactProgressPB == null) {
        break missingId;
      }

      id = R.id.choose_contact_recycler_RV;
      RecyclerView chooseContactRecyclerRV = ViewBindings.findChildViewById(rootView, id);
      if (chooseContactRecyclerRV == null) {
        break missingId;
      }

      // rootView is non-null, so this cast needs no null check, but it throws ClassCastException
      // if the root is not a ConstraintLayout, before the two search views are looked up.
      ConstraintLayout chooseContactRootCL = (ConstraintLayout) rootView;

      id = R.id.choose_contact_search_TIET;
      TextInputEditText chooseContactSearchTIET = ViewBindings.findChildViewById(rootView, id);
      if (chooseContactSearchTIET == null) {
        break missingId;
      }

      id = R.id.choose_contact_search_TIL;
      TextInputLayout chooseContactSearchTIL = ViewBindings.findChildViewById(rootView, id);
      if (chooseContactSearchTIL == null) {
        break missingId;
      }

      // Runs only after all six child lookups succeeded; the root is passed both as the getRoot
      // value and as chooseContactRootCL.
      return new DialogSearchContactBinding((ConstraintLayout) rootView, chooseContactCancelBT,
          chooseContactHeaderTV, chooseContactProgressPB, chooseContactRecyclerRV,
          chooseContactRootCL, chooseContactSearchTIET, chooseContactSearchTIL);
    }
    // getResourceName gives the qualified name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
