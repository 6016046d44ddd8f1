/*
 * Binds the permission-rationale layout's views to typed fields, so callers reach them without
 * repeated id lookups. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or call bind on a view tree they already hold. bind checks that every
 * required view exists before the constructor runs, so an instance only ever exists with all
 * fields set. A missing view ends in an exception that names it. The root view is held twice:
 * privately for getRoot and publicly as permRationaleRootCL.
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

public final class FragmentPermissionRationaleBinding implements ViewBinding {
  /**
   * The same ConstraintLayout object as permRationaleRootCL, kept private and handed out only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button permRationaleBackBT;

  @NonNull
  public final TextView permRationaleExp1TV;

  @NonNull
  public final TextView permRationaleExp2TV;

  @NonNull
  public final TextView permRationaleExp3TV;

  @NonNull
  public final TextView permRationaleHeaderTV;

  @NonNull
  public final ImageView permRationaleIconIV;

  /**
   * Not found by id lookup; bind fills this field by casting the root view itself.
   */
  @NonNull
  public final ConstraintLayout permRationaleRootCL;

  @NonNull
  public final ConstraintLayout permRationaleScrollCL;

  @NonNull
  public final LinearLayout permRationaleScrollLL;

  @NonNull
  public final ScrollView permRationaleScrollSV;

  private FragmentPermissionRationaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button permRationaleBackBT, @NonNull TextView permRationaleExp1TV,
      @NonNull TextView permRationaleExp2TV, @NonNull TextView permRationaleExp3TV,
      @NonNull TextView permRationaleHeaderTV, @NonNull ImageView permRationaleIconIV,
      @NonNull ConstraintLayout permRationaleRootCL,
      @NonNull ConstraintLayout permRationaleScrollCL,
      @NonNull LinearLayout permRationaleScrollLL, @NonNull ScrollView permRationaleScrollSV) {
    // Only bind calls this private constructor, and only after every argument was found non-null.
    this.rootView = rootView;
    this.permRationaleBackBT = permRationaleBackBT;
    this.permRationaleExp1TV = permRationaleExp1TV;
    this.permRationaleExp2TV = permRationaleExp2TV;
    this.permRationaleExp3TV = permRationaleExp3TV;
    this.permRationaleHeaderTV = permRationaleHeaderTV;
    this.permRationaleIconIV = permRationaleIconIV;
    this.permRationaleRootCL = permRationaleRootCL;
    this.permRationaleScrollCL = permRationaleScrollCL;
    this.permRationaleScrollLL = permRationaleScrollLL;
    this.permRationaleScrollSV = permRationaleScrollSV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to it, while false defers
    // attaching. Attaching happens below through addView only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_permission_rationale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionRationaleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, and a miss breaks out of this block with id still
    // naming the view that failed. For example, if the exp_2 text view is absent, id holds
    // R.id.perm_rationale_exp_2_TV, the later lookups never run, and the exception below names
    // that view.
    missingId: {
      id = R.id.perm_rationale_back_BT;
      Button permRationaleBackBT = ViewBindings.findChildViewById(rootView, id);
      if (permRationaleBackBT == null) {
        break missingId;
      }

      id = R.id.perm_rationale_exp_1_TV;
      TextView permRationaleExp1TV = ViewBindings.findChildViewById(rootView, id);
      if (permRationaleExp1TV == null) {
        break missingId;
      }

      id = R.id.perm_rationale_exp_2_TV;
      TextView permRationaleExp2TV = ViewBindings.findChildViewById(rootView, id);
      if (permRationaleExp2TV == null) {
        break missingId;
      }

      id = R.id.perm_rationale_exp_3_TV;
      TextView permRationaleExp3TV = ViewBindings.findChildViewById(rootView, id);
      if (permRationaleExp3TV == null) {
        break missingId;
      }

      id = R.id.perm_rationale_header_TV;
      TextView permRationaleHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (permRationaleHeaderTV == null) {
        break missingId;
      }

      id = R.id.perm_rationale_icon_IV;
      ImageView permRationaleIconIV = ViewBindings.findChildViewById(rootView, id);
      if (permRationaleIconIV == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root fails
      // here with ClassCastException rather than the missing-view exception, and it is checked
      // after the icon lookup but before the scroll container lookups.
      ConstraintLayout permRationaleRootCL = (ConstraintLayout) rootView;

      id = R.id.perm_rationale_scroll_CL;
      ConstraintLayout permRationaleScrollCL = ViewBindings.findChildViewById(rootView, id);
      if (permRationaleScrollCL == null) {
        break missingId;
      }

      id = R.id.perm_rationale_scroll_LL;
      LinearLayout permRationaleScrollLL = ViewBindings.findChildViewById(rootView, id);
      if (permRationaleScrollLL == null) {
        break missingId;
      }

      id = R.id.perm_rationale_scroll_SV;
      ScrollView permRationaleScrollSV = ViewBindings.findChildViewById(rootView, id);
      if (permRationaleScrollSV == null) {
        break missingId;
      }

      return new FragmentPermissionRationaleBinding((ConstraintLayout) rootView,
          permRationaleBackBT, permRationaleExp1TV, permRationaleExp2TV, permRationaleExp3TV,
          permRationaleHeaderTV, permRationaleIconIV, permRationaleRootCL, permRationaleScrollCL,
          permRationaleScrollLL, permRationaleScrollSV);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // view name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
