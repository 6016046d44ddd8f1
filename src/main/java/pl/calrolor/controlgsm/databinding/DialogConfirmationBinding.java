/*
 * Binds the five views of the dialog_confirmation layout (header, message, logo and the accept and
 * cancel text views) to non-null fields of one object. inflate creates the layout's view tree and
 * delegates to bind, which finds each view by id under the root and either builds the binding or
 * throws, naming the view it could not find.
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
 * Instances exist only through bind, so every field refers to a view found in the bound hierarchy.
 */
public final class DialogConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogAcceptTV;

  @NonNull
  public final TextView dialogCancelTV;

  @NonNull
  public final TextView dialogHeaderTV;

  @NonNull
  public final ImageView dialogLogoIV;

  @NonNull
  public final TextView dialogMessageTV;

  private DialogConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogAcceptTV, @NonNull TextView dialogCancelTV,
      @NonNull TextView dialogHeaderTV, @NonNull ImageView dialogLogoIV,
      @NonNull TextView dialogMessageTV) {
    this.rootView = rootView;
    this.dialogAcceptTV = dialogAcceptTV;
    this.dialogCancelTV = dialogCancelTV;
    this.dialogHeaderTV = dialogHeaderTV;
    this.dialogLogoIV = dialogLogoIV;
    this.dialogMessageTV = dialogMessageTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root and not the parent;
    // attaching happens manually afterwards, and a true flag with a null parent fails on
    // parent.addView.
    View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A null result from any lookup jumps past the constructor call to the throw, leaving id set
    // to that lookup, so the first missing view in this order is the one reported.
    missingId: {
      id = R.id.dialog_accept_TV;
      TextView dialogAcceptTV = ViewBindings.findChildViewById(rootView, id);
      if (dialogAcceptTV == null) {
        break missingId;
      }

      id = R.id.dialog_cancel_TV;
      TextView dialogCancelTV = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelTV == null) {
        break missingId;
      }

      id = R.id.dialog_header_TV;
      TextView dialogHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeaderTV == null) {
        break missingId;
      }

      id = R.id.dialog_logo_IV;
      ImageView dialogLogoIV = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogoIV == null) {
        break missingId;
      }

      id = R.id.dialog_message_TV;
      TextView dialogMessageTV = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageTV == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException here even after every child was found.
      return new DialogConfirmationBinding((ConstraintLayout) rootView, dialogAcceptTV,
          dialogCancelTV, dialogHeaderTV, dialogLogoIV, dialogMessageTV);
    }
    // Resolves the id to its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
