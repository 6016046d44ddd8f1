/*
 * Binds the four child views of the dialog_own_number_explanation layout (an image, a button and
 * two text views) to non-null fields. inflate builds the layout and delegates to bind, which finds
 * each view by id under the root and either returns the binding or throws with the name of the
 * first view it could not find.
 */
package pl.calrolor.controlgsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.calrolor.controlgsm.R;

/**
 * Only bind creates instances, so a binding always holds all four child views plus a
 * ConstraintLayout root.
 */
public final class DialogOwnNumberExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Button needNumberExplanationBT;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  private DialogOwnNumberExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull Button needNumberExplanationBT,
      @NonNull TextView textView6, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.needNumberExplanationBT = needNumberExplanationBT;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOwnNumberExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOwnNumberExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which bind then casts; a caller passing
    // attachToParent true must also pass a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_own_number_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOwnNumberExplanationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any null lookup leaves the block early with id still naming that view; for example, if only
    // textView6 is absent, id is R.id.textView6 and textView7 is never looked up.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.need_number_explanation_BT;
      Button needNumberExplanationBT = ViewBindings.findChildViewById(rootView, id);
      if (needNumberExplanationBT == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogOwnNumberExplanationBinding((ConstraintLayout) rootView, imageView2,
          needNumberExplanationBT, textView6, textView7);
    }
    // Turns the failing numeric id into its qualified resource name so the NullPointerException
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
