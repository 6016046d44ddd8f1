/*
 * Gives typed access to a small bottom-sheet layout with one text box, a header and two actions.
 * Both inflate overloads inflate bottom_sheet_get_message and pass the root to bind. bind looks up
 * the four children in order and throws a NullPointerException naming the first missing id; if
 * none is missing it creates the binding.
 */
package pl.calrolor.controlgsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.calrolor.controlgsm.R;

/**
 * A view binding class for the layout {@code res/layout/bottom_sheet_get_message.xml}.
 */
public final class BottomSheetGetMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable view in this binding; reading its text is left to the caller.
   */
  public final EditText bsMessageBoxET;

  public final TextView bsMessageCancelTV;

  public final TextView bsMessageHeaderTV;

  public final TextView bsMessageLoadTV;

  private BottomSheetGetMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText bsMessageBoxET, @NonNull TextView bsMessageCancelTV,
      @NonNull TextView bsMessageHeaderTV, @NonNull TextView bsMessageLoadTV) {
    this.rootView = rootView;
    this.bsMessageBoxET = bsMessageBoxET;
    this.bsMessageCancelTV = bsMessageCancelTV;
    this.bsMessageHeaderTV = bsMessageHeaderTV;
    this.bsMessageLoadTV = bsMessageLoadTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGetMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGetMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens after inflation, so bind
    // receives the inflated root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_get_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGetMessageBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves the missing view's id in place for the
    // message below.
    missingId: {
      id = R.id.bs_message_box_ET;
      EditText bsMessageBoxET = ViewBindings.findChildViewById(rootView, id);
      if (bsMessageBoxET == null) {
        break missingId;
      }

      id = R.id.bs_message_cancel_TV;
      TextView bsMessageCancelTV = ViewBindings.findChildViewById(rootView, id);
      if (bsMessageCancelTV == null) {
        break missingId;
      }

      id = R.id.bs_message_header_TV;
      TextView bsMessageHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (bsMessageHeaderTV == null) {
        break missingId;
      }

      id = R.id.bs_message_load_TV;
      TextView bsMessageLoadTV = ViewBindings.findChildViewById(rootView, id);
      if (bsMessageLoadTV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a
      // ConstraintLayout; it runs only after all four lookups succeed.
      return new BottomSheetGetMessageBinding((ConstraintLayout) rootView, bsMessageBoxET,
          bsMessageCancelTV, bsMessageHeaderTV, bsMessageLoadTV);
    }
    // For a missing header the message reads "Missing required view with ID:
    // pl.calrolor.controlgsm:id/bs_message_header_TV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
