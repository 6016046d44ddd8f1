/*
 * Gives typed access to the views of the dialog_set_apn layout: three input wrappers, each with
 * its edit field, plus the header, logo, accept, cancel and textView4 texts. The inflate overloads
 * funnel into bind, which can also be called with a view inflated elsewhere. bind finds each child
 * by R.id and passes them, with the root cast to ConstraintLayout, to the private constructor.
 * Every public field is therefore non-null once an instance exists. getRoot returns that
 * ConstraintLayout for the caller to use as content.
 */
package pl.calrolor.controlgsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.calrolor.controlgsm.R;

public final class DialogSetApnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogAccept2TV;

  /**
   * Each input appears twice: the TextInputLayout wrapper (the TIL field) and the
   * TextInputEditText inside it (the TET field). bind finds both by separate ids, so a missing one
   * fails binding.
   */
  @NonNull
  public final TextInputEditText dialogApnTET;

  @NonNull
  public final TextInputLayout dialogApnTIL;

  @NonNull
  public final TextView dialogCancel2TV;

  @NonNull
  public final TextView dialogHeader2TV;

  @NonNull
  public final ImageView dialogLogo2IV;

  @NonNull
  public final TextInputEditText dialogPasswordTET;

  @NonNull
  public final TextInputLayout dialogPasswordTIL;

  @NonNull
  public final TextInputEditText dialogUserTET;

  @NonNull
  public final TextInputLayout dialogUserTIL;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so bind is the only caller, and it passes values only after all eleven lookups
   * succeed.
   */
  private DialogSetApnBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialogAccept2TV,
      @NonNull TextInputEditText dialogApnTET, @NonNull TextInputLayout dialogApnTIL,
      @NonNull TextView dialogCancel2TV, @NonNull TextView dialogHeader2TV,
      @NonNull ImageView dialogLogo2IV, @NonNull TextInputEditText dialogPasswordTET,
      @NonNull TextInputLayout dialogPasswordTIL, @NonNull TextInputEditText dialogUserTET,
      @NonNull TextInputLayout dialogUserTIL, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.dialogAccept2TV = dialogAccept2TV;
    this.dialogApnTET = dialogApnTET;
    this.dialogApnTIL = dialogApnTIL;
    this.dialogCancel2TV = dialogCancel2TV;
    this.dialogHeader2TV = dialogHeader2TV;
    this.dialogLogo2IV = dialogLogo2IV;
    this.dialogPasswordTET = dialogPasswordTET;
    this.dialogPasswordTIL = dialogPasswordTIL;
    this.dialogUserTET = dialogUserTET;
    this.dialogUserTIL = dialogUserTIL;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetApnBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: there is no parent, so no layout params come from one and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetApnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call, and adding happens explicitly below. A null
    // parent combined with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_set_apn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetApnBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.dialog_accept2_TV;
      TextView dialogAccept2TV = ViewBindings.findChildViewById(rootView, id);
      if (dialogAccept2TV == null) {
        break missingId;
      }

      id = R.id.dialog_apn_TET;
      TextInputEditText dialogApnTET = ViewBindings.findChildViewById(rootView, id);
      if (dialogApnTET == null) {
        break missingId;
      }

      id = R.id.dialog_apn_TIL;
      TextInputLayout dialogApnTIL = ViewBindings.findChildViewById(rootView, id);
      if (dialogApnTIL == null) {
        break missingId;
      }

      id = R.id.dialog_cancel2_TV;
      TextView dialogCancel2TV = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel2TV == null) {
        break missingId;
      }

      id = R.id.dialog_header2_TV;
      TextView dialogHeader2TV = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader2TV == null) {
        break missingId;
      }

      id = R.id.dialog_logo2_IV;
      ImageView dialogLogo2IV = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogo2IV == null) {
        break missingId;
      }

      id = R.id.dialog_password_TET;
      TextInputEditText dialogPasswordTET = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswordTET == null) {
        break missingId;
      }

      id = R.id.dialog_password_TIL;
      TextInputLayout dialogPasswordTIL = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswordTIL == null) {
        break missingId;
      }

      id = R.id.dialog_user_TET;
      TextInputEditText dialogUserTET = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserTET == null) {
        break missingId;
      }

      id = R.id.dialog_user_TIL;
      TextInputLayout dialogUserTIL = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserTIL == null) {
        break missingId;
      }

      // textView4 is required like every other view here, and as the last of the eleven lookups it
      // is checked only after the other ten succeed.
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a ConstraintLayout
      // throws ClassCastException rather than the NullPointerException used for missing views.
      return new DialogSetApnBinding((ConstraintLayout) rootView, dialogAccept2TV, dialogApnTET,
          dialogApnTIL, dialogCancel2TV, dialogHeader2TV, dialogLogo2IV, dialogPasswordTET,
          dialogPasswordTIL, dialogUserTET, dialogUserTIL, textView4);
    }
    // id still holds the lookup that failed. The name has the full resource form, e.g.
    // "pl.calrolor.controlgsm:id/dialog_user_TIL".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time keeps a layout without one of these ids from producing a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
