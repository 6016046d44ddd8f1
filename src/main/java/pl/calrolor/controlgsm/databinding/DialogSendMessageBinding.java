/*
 * Gives typed access to the views of the dialog_send_message layout, so callers can reach its
 * three buttons, the checkbox, the texts, the logo and the scroll containers without doing their
 * own lookups. Both inflate overloads end in bind, and bind can also be called on its own with a
 * view inflated elsewhere. bind finds each child by its R.id, treats the root as a LinearLayout
 * and passes everything to the private constructor, so an instance exists only when every view was
 * found. All fields are final and set once, and getRoot returns the root view for the caller to
 * place.
 */
package pl.calrolor.controlgsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class DialogSendMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dsmCancelBT;

  @NonNull
  public final CheckBox dsmDontShowCHB;

  @NonNull
  public final TextView dsmHeaderTV;

  @NonNull
  public final TextView dsmInfo1TV;

  @NonNull
  public final TextView dsmInfo2TV;

  @NonNull
  public final ImageView dsmLogoIV;

  /**
   * Not looked up by id: bind fills it by casting rootView, so it always refers to the same
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout dsmRootCL;

  @NonNull
  public final ConstraintLayout dsmScrollConstrainCV;

  @NonNull
  public final LinearLayout dsmScrollLinearLL;

  @NonNull
  public final ScrollView dsmScrollSV;

  @NonNull
  public final Button dsmSendBT;

  @NonNull
  public final Button dsmVisitSiteBT;

  /**
   * Private so that bind is the only way to build one, and bind calls it only after every lookup
   * returned a view.
   */
  private DialogSendMessageBinding(@NonNull LinearLayout rootView, @NonNull Button dsmCancelBT,
      @NonNull CheckBox dsmDontShowCHB, @NonNull TextView dsmHeaderTV,
      @NonNull TextView dsmInfo1TV, @NonNull TextView dsmInfo2TV, @NonNull ImageView dsmLogoIV,
      @NonNull LinearLayout dsmRootCL, @NonNull ConstraintLayout dsmScrollConstrainCV,
      @NonNull LinearLayout dsmScrollLinearLL, @NonNull ScrollView dsmScrollSV,
      @NonNull Button dsmSendBT, @NonNull Button dsmVisitSiteBT) {
    this.rootView = rootView;
    this.dsmCancelBT = dsmCancelBT;
    this.dsmDontShowCHB = dsmDontShowCHB;
    this.dsmHeaderTV = dsmHeaderTV;
    this.dsmInfo1TV = dsmInfo1TV;
    this.dsmInfo2TV = dsmInfo2TV;
    this.dsmLogoIV = dsmLogoIV;
    this.dsmRootCL = dsmRootCL;
    this.dsmScrollConstrainCV = dsmScrollConstrainCV;
    this.dsmScrollLinearLL = dsmScrollLinearLL;
    this.dsmScrollSV = dsmScrollSV;
    this.dsmSendBT = dsmSendBT;
    this.dsmVisitSiteBT = dsmVisitSiteBT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and the caller must add it,
    // for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself below. A given parent still lets
    // the inflater build layout params for the root. If attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.dsm_cancel_BT;
      Button dsmCancelBT = ViewBindings.findChildViewById(rootView, id);
      if (dsmCancelBT == null) {
        break missingId;
      }

      id = R.id.dsm_dont_show_CHB;
      CheckBox dsmDontShowCHB = ViewBindings.findChildViewById(rootView, id);
      if (dsmDontShowCHB == null) {
        break missingId;
      }

      id = R.id.dsm_header_TV;
      TextView dsmHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (dsmHeaderTV == null) {
        break missingId;
      }

      id = R.id.dsm_info_1_TV;
      TextView dsmInfo1TV = ViewBindings.findChildViewById(rootView, id);
      if (dsmInfo1TV == null) {
        break missingId;
      }

      id = R.id.dsm_info_2_TV;
      TextView dsmInfo2TV = ViewBindings.findChildViewById(rootView, id);
      if (dsmInfo2TV == null) {
        break missingId;
      }

      id = R.id.dsm_logo_IV;
      ImageView dsmLogoIV = ViewBindings.findChildViewById(rootView, id);
      if (dsmLogoIV == null) {
        break missingId;
      }

      // The root is taken by a cast instead of a child lookup, because findChildViewById searches
      // only views below rootView. A root that is not a LinearLayout throws ClassCastException
      // here, after the first six lookups.
      LinearLayout dsmRootCL = (LinearLayout) rootView;

      id = R.id.dsm_scroll_constrain_CV;
      ConstraintLayout dsmScrollConstrainCV = ViewBindings.findChildViewById(rootView, id);
      if (dsmScrollConstrainCV == null) {
        break missingId;
      }

      id = R.id.dsm_scroll_linear_LL;
      LinearLayout dsmScrollLinearLL = ViewBindings.findChildViewById(rootView, id);
      if (dsmScrollLinearLL == null) {
        break missingId;
      }

      id = R.id.dsm_scroll_SV;
      ScrollView dsmScrollSV = ViewBindings.findChildViewById(rootView, id);
      if (dsmScrollSV == null) {
        break missingId;
      }

      id = R.id.dsm_send_BT;
      Button dsmSendBT = ViewBindings.findChildViewById(rootView, id);
      if (dsmSendBT == null) {
        break missingId;
      }

      id = R.id.dsm_visit_site_BT;
      Button dsmVisitSiteBT = ViewBindings.findChildViewById(rootView, id);
      if (dsmVisitSiteBT == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. rootView goes in twice, as the
      // private root and as dsmRootCL.
      return new DialogSendMessageBinding((LinearLayout) rootView, dsmCancelBT, dsmDontShowCHB,
          dsmHeaderTV, dsmInfo1TV, dsmInfo2TV, dsmLogoIV, dsmRootCL, dsmScrollConstrainCV,
          dsmScrollLinearLL, dsmScrollSV, dsmSendBT, dsmVisitSiteBT);
    }
    // id still holds the lookup that failed. The name has the full resource form, e.g.
    // "pl.calrolor.controlgsm:id/dsm_send_BT".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view means the layout and this binding disagree, so binding fails at once instead
    // of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
