/*
 * Binds the views of the RPS permission-rationale layout to typed fields for the code that shows
 * that screen. The two inflate methods create the view tree and pass its root to bind, which can
 * also be called directly on a tree that already exists. bind looks up each required view in a
 * fixed order and builds an instance only when all are present; otherwise it throws an exception
 * naming the first missing one. The root ConstraintLayout serves both getRoot and the public
 * rpsPermRationaleRootCL field.
 */
package pl.calrolor.controlgsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.calrolor.controlgsm.R;

public final class FragmentRpsPermissionRationaleBinding implements ViewBinding {
  /**
   * Same object as rpsPermRationaleRootCL; getRoot returns it to whoever attaches the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button rpsPermRationaleBackBT;

  @NonNull
  public final ConstraintLayout rpsPermRationaleCL;

  @NonNull
  public final TextView rpsPermRationaleExp1TV;

  @NonNull
  public final TextView rpsPermRationaleExp2TV;

  @NonNull
  public final TextView rpsPermRationaleExp3TV;

  @NonNull
  public final ImageView rpsPermRationaleHeaderIV;

  @NonNull
  public final TextView rpsPermRationaleHeaderTV;

  @NonNull
  public final LinearLayout rpsPermRationaleLL;

  /**
   * Filled by casting the root view rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rpsPermRationaleRootCL;

  @NonNull
  public final ScrollView rpsPermRationaleSV;

  private FragmentRpsPermissionRationaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button rpsPermRationaleBackBT, @NonNull ConstraintLayout rpsPermRationaleCL,
      @NonNull TextView rpsPermRationaleExp1TV, @NonNull TextView rpsPermRationaleExp2TV,
      @NonNull TextView rpsPermRationaleExp3TV, @NonNull ImageView rpsPermRationaleHeaderIV,
      @NonNull TextView rpsPermRationaleHeaderTV, @NonNull LinearLayout rpsPermRationaleLL,
      @NonNull ConstraintLayout rpsPermRationaleRootCL,
      @NonNull ScrollView rpsPermRationaleSV) {
    // Reached only from bind, so each field assigned here is non-null by the time the constructor
    // runs.
    this.rootView = rootView;
    this.rpsPermRationaleBackBT = rpsPermRationaleBackBT;
    this.rpsPermRationaleCL = rpsPermRationaleCL;
    this.rpsPermRationaleExp1TV = rpsPermRationaleExp1TV;
    this.rpsPermRationaleExp2TV = rpsPermRationaleExp2TV;
    this.rpsPermRationaleExp3TV = rpsPermRationaleExp3TV;
    this.rpsPermRationaleHeaderIV = rpsPermRationaleHeaderIV;
    this.rpsPermRationaleHeaderTV = rpsPermRationaleHeaderTV;
    this.rpsPermRationaleLL = rpsPermRationaleLL;
    this.rpsPermRationaleRootCL = rpsPermRationaleRootCL;
    this.rpsPermRationaleSV = rpsPermRationaleSV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRpsPermissionRationaleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form gives no parent and no attaching, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRpsPermissionRationaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can create matching layout parameters.
    // Attaching is done separately below, which means a null parent with attachToParent set to
    // true fails at addView.
    View root = inflater.inflate(R.layout.fragment_rps_permission_rationale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRpsPermissionRationaleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the error path while id keeps the last id
    // tried. If rps_perm_rationale_exp3_TV is missing, the breaks before it were not taken, id
    // equals that id, and the exception reports exp3 without searching for the views after it.
    missingId: {
      id = R.id.rps_perm_rationale_back_BT;
      Button rpsPermRationaleBackBT = ViewBindings.findChildViewById(rootView, id);
      if (rpsPermRationaleBackBT == null) {
        break missingId;
      }

      id = R.id.rps_perm_rationale_CL;
      ConstraintLayout rpsPermRationaleCL = ViewBindings.findChildViewById(rootView, id);
      if (rpsPermRationaleCL == null) {
        break missingId;
      }

      id = R.id.rps_perm_rationale_exp1_TV;
      TextView rpsPermRationaleExp1TV = ViewBindings.findChildViewById(rootView, id);
      if (rpsPermRationaleExp1TV == null) {
        break missingId;
      }

      id = R.id.rps_perm_rationale_exp2_TV;
      TextView rpsPermRationaleExp2TV = ViewBindings.findChildViewById(rootView, id);
      if (rpsPermRationaleExp2TV == null) {
        break missingId;
      }

      id = R.id.rps_perm_rationale_exp3_TV;
      TextView rpsPermRationaleExp3TV = ViewBindings.findChildViewById(rootView, id);
      if (rpsPermRationaleExp3TV == null) {
        break missingId;
      }

      id = R.id.rps_perm_rationale_header_IV;
      ImageView rpsPermRationaleHeaderIV = ViewBindings.findChildViewById(rootView, id);
      if (rpsPermRationaleHeaderIV == null) {
        break missingId;
      }

      id = R.id.rps_perm_rationale_header_TV;
      TextView rpsPermRationaleHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (rpsPermRationaleHeaderTV == null) {
        break missingId;
      }

      id = R.id.rps_perm_rationale_LL;
      LinearLayout rpsPermRationaleLL = ViewBindings.findChildViewById(rootView, id);
      if (rpsPermRationaleLL == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout. This cast sits between the
      // LinearLayout and ScrollView lookups, so a wrong root type surfaces as ClassCastException
      // before a missing ScrollView is ever reported.
      ConstraintLayout rpsPermRationaleRootCL = (ConstraintLayout) rootView;

      id = R.id.rps_perm_rationale_SV;
      ScrollView rpsPermRationaleSV = ViewBindings.findChildViewById(rootView, id);
      if (rpsPermRationaleSV == null) {
        break missingId;
      }

      return new FragmentRpsPermissionRationaleBinding((ConstraintLayout) rootView,
          rpsPermRationaleBackBT, rpsPermRationaleCL, rpsPermRationaleExp1TV,
          rpsPermRationaleExp2TV, rpsPermRationaleExp3TV, rpsPermRationaleHeaderIV,
          rpsPermRationaleHeaderTV, rpsPermRationaleLL, rpsPermRationaleRootCL, rpsPermRationaleSV);
    }
    // The numeric id is converted to its resource name so the NullPointerException message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
