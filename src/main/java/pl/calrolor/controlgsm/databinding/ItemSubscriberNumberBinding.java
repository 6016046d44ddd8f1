/*
 * Gives typed access to one subscriber-number row from R.layout.item_subscriber_number, holding
 * its delete button, its number text and the root itself. The inflate methods create the row and
 * pass it to bind, which looks up the button and then the text by id. On the first miss it throws
 * with that id's resource name. The root must be a ConstraintLayout; it backs both getRoot and
 * subscriberRowRootCL.
 */
package pl.calrolor.controlgsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.calrolor.controlgsm.R;

public final class ItemSubscriberNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton subscriberRowDeleteIB;

  @NonNull
  public final TextView subscriberRowNumberTV;

  /**
   * Filled from the root view itself rather than by a lookup, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout subscriberRowRootCL;

  private ItemSubscriberNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton subscriberRowDeleteIB, @NonNull TextView subscriberRowNumberTV,
      @NonNull ConstraintLayout subscriberRowRootCL) {
    this.rootView = rootView;
    this.subscriberRowDeleteIB = subscriberRowDeleteIB;
    this.subscriberRowNumberTV = subscriberRowNumberTV;
    this.subscriberRowRootCL = subscriberRowRootCL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriberNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriberNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the row root rather than the parent; when attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_subscriber_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriberNumberBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the error path, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.subscriber_row_delete_IB;
      ImageButton subscriberRowDeleteIB = ViewBindings.findChildViewById(rootView, id);
      if (subscriberRowDeleteIB == null) {
        // Checks stop at the first miss, so if both children were absent only the delete button
        // would be reported.
        break missingId;
      }

      id = R.id.subscriber_row_number_TV;
      TextView subscriberRowNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (subscriberRowNumberTV == null) {
        break missingId;
      }

      // Cast after both lookups, so a root of the wrong type raises ClassCastException rather than
      // the missing-view message.
      ConstraintLayout subscriberRowRootCL = (ConstraintLayout) rootView;

      // Reached only when both children were found; the root is cast once more for the first
      // constructor argument.
      return new ItemSubscriberNumberBinding((ConstraintLayout) rootView, subscriberRowDeleteIB,
          subscriberRowNumberTV, subscriberRowRootCL);
    }
    // For example, a missing delete button reports
    // "pl.calrolor.controlgsm:id/subscriber_row_delete_IB".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
