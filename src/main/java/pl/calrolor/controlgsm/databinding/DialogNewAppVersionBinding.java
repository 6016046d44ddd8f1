/*
 * Binds the views of the dialog_new_app_version layout: header and message text, logo, a checkbox
 * and two buttons, plus the root layout itself exposed as dnavRootCL. inflate builds the tree from
 * the layout resource and passes its root to bind, which looks up the six child views by id in
 * order and throws, naming the first it cannot find. The root is not looked up by id but cast from
 * the view given to bind, so dnavRootCL and getRoot return the same object.
 */
package pl.calrolor.controlgsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.calrolor.controlgsm.R;

/**
 * Only bind constructs this type, so all seven public fields are non-null references into one view
 * hierarchy.
 */
public final class DialogNewAppVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dnavBackBT;

  @NonNull
  public final CheckBox dnavDoNotShowCHB;

  @NonNull
  public final TextView dnavHeaderTV;

  @NonNull
  public final ImageView dnavLogoIV;

  @NonNull
  public final TextView dnavMessageTV;

  /**
   * Refers to the root itself, the same ConstraintLayout that getRoot returns, not to a separate
   * child.
   */
  @NonNull
  public final ConstraintLayout dnavRootCL;

  @NonNull
  public final Button dnavVisitSiteBT;

  private DialogNewAppVersionBinding(@NonNull ConstraintLayout rootView, @NonNull Button dnavBackBT,
      @NonNull CheckBox dnavDoNotShowCHB, @NonNull TextView dnavHeaderTV,
      @NonNull ImageView dnavLogoIV, @NonNull TextView dnavMessageTV,
      @NonNull ConstraintLayout dnavRootCL, @NonNull Button dnavVisitSiteBT) {
    this.rootView = rootView;
    this.dnavBackBT = dnavBackBT;
    this.dnavDoNotShowCHB = dnavDoNotShowCHB;
    this.dnavHeaderTV = dnavHeaderTV;
    this.dnavLogoIV = dnavLogoIV;
    this.dnavMessageTV = dnavMessageTV;
    this.dnavRootCL = dnavRootCL;
    this.dnavVisitSiteBT = dnavVisitSiteBT;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, so bind receives the dialog's own root;
    // with attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_new_app_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewAppVersionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A missing view breaks out here with id set to its own lookup, and the throw below reports
    // that one; later lookups are not tried.
    missingId: {
      id = R.id.dnav_back_BT;
      Button dnavBackBT = ViewBindings.findChildViewById(rootView, id);
      if (dnavBackBT == null) {
        break missingId;
      }

      id = R.id.dnav_do_not_show_CHB;
      CheckBox dnavDoNotShowCHB = ViewBindings.findChildViewById(rootView, id);
      if (dnavDoNotShowCHB == null) {
        break missingId;
      }

      id = R.id.dnav_header_TV;
      TextView dnavHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (dnavHeaderTV == null) {
        break missingId;
      }

      id = R.id.dnav_logo_IV;
      ImageView dnavLogoIV = ViewBindings.findChildViewById(rootView, id);
      if (dnavLogoIV == null) {
        break missingId;
      }

      id = R.id.dnav_message_TV;
      TextView dnavMessageTV = ViewBindings.findChildViewById(rootView, id);
      if (dnavMessageTV == null) {
        break missingId;
      }

      // Needs no lookup or null check, since rootView is non-null; the cast throws
      // ClassCastException if the root is not a ConstraintLayout, before the remaining button is
      // looked up.
      ConstraintLayout dnavRootCL = (ConstraintLayout) rootView;

      id = R.id.dnav_visit_site_BT;
      Button dnavVisitSiteBT = ViewBindings.findChildViewById(rootView, id);
      if (dnavVisitSiteBT == null) {
        break missingId;
      }

      // Passes the root twice, once as the value for getRoot and once as dnavRootCL.
      return new DialogNewAppVersionBinding((ConstraintLayout) rootView, dnavBackBT,
          dnavDoNotShowCHB, dnavHeaderTV, dnavLogoIV, dnavMessageTV, dnavRootCL, dnavVisitSiteBT);
    }
    // The qualified resource name of the failing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
