/*
 * Binds R.layout.item_contact to typed fields for its name text, phone text and divider. The
 * inflate methods create the view and call bind. bind looks up the three children by id in that
 * order and throws with the first missing id's resource name. Unlike the other bindings here, no
 * field aliases the root, which is reached only through getRoot.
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

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactItemNameTV;

  @NonNull
  public final TextView contactItemPhoneTV;

  /**
   * Typed as plain View, so any view class under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  private ItemContactBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contactItemNameTV,
      @NonNull TextView contactItemPhoneTV, @NonNull View divider) {
    this.rootView = rootView;
    this.contactItemNameTV = contactItemNameTV;
    this.contactItemPhoneTV = contactItemPhoneTV;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the item's own root rather than the parent; attachment, if
    // requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error code below with id still set to the id that was not
    // found.
    missingId: {
      id = R.id.contact_item_name_TV;
      TextView contactItemNameTV = ViewBindings.findChildViewById(rootView, id);
      if (contactItemNameTV == null) {
        break missingId;
      }

      id = R.id.contact_item_phone_TV;
      TextView contactItemPhoneTV = ViewBindings.findChildViewById(rootView, id);
      if (contactItemPhoneTV == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups; a root that is not a ConstraintLayout
      // raises ClassCastException instead of the missing-view message.
      return new ItemContactBinding((ConstraintLayout) rootView, contactItemNameTV,
          contactItemPhoneTV, divider);
    }
    // For example, a missing divider reports "pl.calrolor.controlgsm:id/divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
