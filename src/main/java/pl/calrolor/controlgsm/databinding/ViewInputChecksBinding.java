/*
 * Binds R.layout.view_input_checks to typed fields: a header text, three CheckBoxTriStates views
 * and the root. The inflate methods create the view and call bind. bind looks up the header and
 * then the three checks by id, and throws with the resource name of the first id it cannot find.
 * The root must be a ConstraintLayout and backs both getRoot and inputsRootViewCL.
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

public final class ViewInputChecksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inputsHeaderTV;

  /**
   * The view under this id must be a CheckBoxTriStates or a subclass; a view of another class
   * fails at the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final CheckBoxTriStates inputsIn1CBTS;

  @NonNull
  public final CheckBoxTriStates inputsIn2CBTS;

  @NonNull
  public final CheckBoxTriStates inputsIn3CBTS;

  /**
   * Set from the root itself in bind rather than by a lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout inputsRootViewCL;

  private ViewInputChecksBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inputsHeaderTV, @NonNull CheckBoxTriStates inputsIn1CBTS,
      @NonNull CheckBoxTriStates inputsIn2CBTS, @NonNull CheckBoxTriStates inputsIn3CBTS,
      @NonNull ConstraintLayout inputsRootViewCL) {
    this.rootView = rootView;
    this.inputsHeaderTV = inputsHeaderTV;
    this.inputsIn1CBTS = inputsIn1CBTS;
    this.inputsIn2CBTS = inputsIn2CBTS;
    this.inputsIn3CBTS = inputsIn3CBTS;
    this.inputsRootViewCL = inputsRootViewCL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputChecksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputChecksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view this layout's root rather than the parent; with attachToParent
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_input_checks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputChecksBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return, and leaves id set
    // to the id that was not found.
    missingId: {
      id = R.id.inputs_header_TV;
      TextView inputsHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (inputsHeaderTV == null) {
        break missingId;
      }

      id = R.id.inputs_in1_CBTS;
      CheckBoxTriStates inputsIn1CBTS = ViewBindings.findChildViewById(rootView, id);
      if (inputsIn1CBTS == null) {
        // Lookups stop at the first miss. If the first and third checks were both absent, only
        // inputs_in1_CBTS would be named, because it is checked earlier.
        break missingId;
      }

      id = R.id.inputs_in2_CBTS;
      CheckBoxTriStates inputsIn2CBTS = ViewBindings.findChildViewById(rootView, id);
      if (inputsIn2CBTS == null) {
        break missingId;
      }

      id = R.id.inputs_in3_CBTS;
      CheckBoxTriStates inputsIn3CBTS = ViewBindings.findChildViewById(rootView, id);
      if (inputsIn3CBTS == null) {
        break missingId;
      }

      // The root cast comes after all four lookups and does not change id, so a root of the wrong
      // type raises ClassCastException, not the missing-view message.
      ConstraintLayout inputsRootViewCL = (ConstraintLayout) rootView;

      // Reached only when every child was found; the same root object is passed both as rootView
      // and as inputsRootViewCL.
      return new ViewInputChecksBinding((ConstraintLayout) rootView, inputsHeaderTV,
          inputsIn1CBTS, inputsIn2CBTS, inputsIn3CBTS, inputsRootViewCL);
    }
    // For example, a missing first input reports "pl.calrolor.controlgsm:id/inputs_in1_CBTS".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
