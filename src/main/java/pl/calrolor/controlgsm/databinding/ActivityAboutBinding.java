/*
 * Gives typed, final references to the views of the activity_about layout so callers can reach
 * them without repeated id lookups. inflate builds the view tree and passes its root to bind,
 * which finds each required child by id and hands them all to the private constructor. bind can
 * also be called directly on a tree that is already inflated. The root view must be a
 * ConstraintLayout, because bind casts it without a check.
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

import pl.calrolor.controlgsm.R;

/**
 * Instances come only from bind, so a binding exists only when every required child view was
 * found.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as aboutRootCL.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aboutBottomCL;

  @NonNull
  public final TextView aboutCopyrightTV;

  @NonNull
  public final TextView aboutDescTV;

  @NonNull
  public final View aboutDividerDV;

  @NonNull
  public final TextView aboutDtmLinkTV;

  @NonNull
  public final ImageView aboutDtmLogoIV;

  @NonNull
  public final ImageView aboutLogoIV;

  @NonNull
  public final TextView aboutNameTV;

  @NonNull
  public final TextView aboutPrivacyTV;

  @NonNull
  public final TextView aboutProductLinkTV;

  /**
   * Not looked up by id: bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout aboutRootCL;

  @NonNull
  public final TextView aboutVersionTV;

  /**
   * Only stores the references; every null check has already been made in bind.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutBottomCL, @NonNull TextView aboutCopyrightTV,
      @NonNull TextView aboutDescTV, @NonNull View aboutDividerDV, @NonNull TextView aboutDtmLinkTV,
      @NonNull ImageView aboutDtmLogoIV, @NonNull ImageView aboutLogoIV,
      @NonNull TextView aboutNameTV, @NonNull TextView aboutPrivacyTV,
      @NonNull TextView aboutProductLinkTV, @NonNull ConstraintLayout aboutRootCL,
      @NonNull TextView aboutVersionTV) {
    this.rootView = rootView;
    this.aboutBottomCL = aboutBottomCL;
    this.aboutCopyrightTV = aboutCopyrightTV;
    this.aboutDescTV = aboutDescTV;
    this.aboutDividerDV = aboutDividerDV;
    this.aboutDtmLinkTV = aboutDtmLinkTV;
    this.aboutDtmLogoIV = aboutDtmLogoIV;
    this.aboutLogoIV = aboutLogoIV;
    this.aboutNameTV = aboutNameTV;
    this.aboutPrivacyTV = aboutPrivacyTV;
    this.aboutProductLinkTV = aboutProductLinkTV;
    this.aboutRootCL = aboutRootCL;
    this.aboutVersionTV = aboutVersionTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout parameters from that container, while
    // false leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    missingId: {
      id = R.id.about_bottom_CL;
      ConstraintLayout aboutBottomCL = ViewBindings.findChildViewById(rootView, id);
      if (aboutBottomCL == null) {
        break missingId;
      }

      id = R.id.about_copyright_TV;
      TextView aboutCopyrightTV = ViewBindings.findChildViewById(rootView, id);
      if (aboutCopyrightTV == null) {
        break missingId;
      }

      id = R.id.about_desc_TV;
      TextView aboutDescTV = ViewBindings.findChildViewById(rootView, id);
      if (aboutDescTV == null) {
        break missingId;
      }

      id = R.id.about_divider_DV;
      View aboutDividerDV = ViewBindings.findChildViewById(rootView, id);
      if (aboutDividerDV == null) {
        break missingId;
      }

      id = R.id.about_dtm_link_TV;
      TextView aboutDtmLinkTV = ViewBindings.findChildViewById(rootView, id);
      if (aboutDtmLinkTV == null) {
        break missingId;
      }

      id = R.id.about_dtm_logo_IV;
      ImageView aboutDtmLogoIV = ViewBindings.findChildViewById(rootView, id);
      if (aboutDtmLogoIV == null) {
        break missingId;
      }

      id = R.id.about_logo_IV;
      ImageView aboutLogoIV = ViewBindings.findChildViewById(rootView, id);
      if (aboutLogoIV == null) {
        break missingId;
      }

      id = R.id.about_name_TV;
      TextView aboutNameTV = ViewBindings.findChildViewById(rootView, id);
      if (aboutNameTV == null) {
        break missingId;
      }

      id = R.id.about_privacy_TV;
      TextView aboutPrivacyTV = ViewBindings.findChildViewById(rootView, id);
      if (aboutPrivacyTV == null) {
        break missingId;
      }

      id = R.id.about_product_link_TV;
      TextView aboutProductLinkTV = ViewBindings.findChildViewById(rootView, id);
      if (aboutProductLinkTV == null) {
        break missingId;
      }

      // The root itself serves as the root layout, so there is no lookup or null check here; a
      // root of another type fails with ClassCastException.
      ConstraintLayout aboutRootCL = (ConstraintLayout) rootView;

      id = R.id.about_version_TV;
      TextView aboutVersionTV = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersionTV == null) {
        break missingId;
      }

      return new ActivityAboutBinding((ConstraintLayout) rootView, aboutBottomCL, aboutCopyrightTV,
          aboutDescTV, aboutDividerDV, aboutDtmLinkTV, aboutDtmLogoIV, aboutLogoIV, aboutNameTV,
          aboutPrivacyTV, aboutProductLinkTV, aboutRootCL, aboutVersionTV);
    }
    // Reached only after a break; getResourceName turns the numeric id into its resource name so
    // the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
