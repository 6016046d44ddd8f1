/*
 * Binds the views of the dialog_choose_simcard layout to typed, non-null fields so callers can
 * reach the save button, the radio group, two radio buttons, four edit texts, the image, the
 * divider and four text views without repeated lookups. Either inflate overload builds the view
 * tree from the layout resource and passes its root to bind. bind looks up each of the fourteen
 * child views by id in a fixed order and either constructs the binding or throws, naming the first
 * view it could not find. The resulting object only holds references to views that live in the
 * inflated hierarchy.
 */
package pl.calrolor.controlgsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.calrolor.controlgsm.R;

/**
 * The private constructor means instances come only from bind, directly or through inflate, so
 * every public field is set to a view that bind actually found.
 */
public final class DialogChooseSimcardBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout, and handed back unchanged
   * by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button chooseSimSaveButton;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final EditText slot1CodeET;

  @NonNull
  public final EditText slot1NumberET;

  @NonNull
  public final RadioButton slot1Radio;

  @NonNull
  public final EditText slot2CodeET;

  @NonNull
  public final EditText slot2NumberET;

  @NonNull
  public final RadioButton slot2Radio;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView9;

  /**
   * Only stores references; there is no null check here because bind has already broken out on any
   * missing view before calling this.
   */
  private DialogChooseSimcardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button chooseSimSaveButton, @NonNull View divider2, @NonNull ImageView imageView,
      @NonNull RadioGroup radioGroup, @NonNull EditText slot1CodeET,
      @NonNull EditText slot1NumberET, @NonNull RadioButton slot1Radio,
      @NonNull EditText slot2CodeET, @NonNull EditText slot2NumberET,
      @NonNull RadioButton slot2Radio, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.chooseSimSaveButton = chooseSimSaveButton;
    this.divider2 = divider2;
    this.imageView = imageView;
    this.radioGroup = radioGroup;
    this.slot1CodeET = slot1CodeET;
    this.slot1NumberET = slot1NumberET;
    this.slot1Radio = slot1Radio;
    this.slot2CodeET = slot2CodeET;
    this.slot2NumberET = slot2NumberET;
    this.slot2Radio = slot2Radio;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSimcardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSimcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // bind needs because it casts that root to ConstraintLayout; the parent is still used for
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_choose_simcard, parent, false);
    // attachToParent true with a null parent throws NullPointerException on this call, so callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSimcardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block and falls through to the throw below,
    // with id still holding that lookup's id; for example, if only divider2 is absent, id equals
    // R.id.divider2 and the message names it. Because the lookups run one after another, only the
    // first missing view is reported even when several are absent.
    missingId: {
      id = R.id.choose_sim_save_button;
      Button chooseSimSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseSimSaveButton == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.slot1_code_ET;
      EditText slot1CodeET = ViewBindings.findChildViewById(rootView, id);
      if (slot1CodeET == null) {
        break missingId;
      }

      id = R.id.slot1_number_ET;
      EditText slot1NumberET = ViewBindings.findChildViewById(rootView, id);
      if (slot1NumberET == null) {
        break missingId;
      }

      id = R.id.slot1_radio;
      RadioButton slot1Radio = ViewBindings.findChildViewById(rootView, id);
      if (slot1Radio == null) {
        break missingId;
      }

      id = R.id.slot2_code_ET;
      EditText slot2CodeET = ViewBindings.findChildViewById(rootView, id);
      if (slot2CodeET == null) {
        break missingId;
      }

      id = R.id.slot2_number_ET;
      EditText slot2NumberET = ViewBindings.findChildViewById(rootView, id);
      if (slot2NumberET == null) {
        break missingId;
      }

      id = R.id.slot2_radio;
      RadioButton slot2Radio = ViewBindings.findChildViewById(rootView, id);
      if (slot2Radio == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; the cast throws ClassCastException
      // if the bound root is not a ConstraintLayout.
      return new DialogChooseSimcardBinding((ConstraintLayout) rootView, chooseSimSaveButton,
          divider2, imageView, radioGroup, slot1CodeET, slot1NumberET, slot1Radio, slot2CodeET,
          slot2NumberET, slot2Radio, textView, textView2, textView3, textView9);
    }
    // getResourceName yields the full package:type/entry form, so the message shows the qualified
    // id rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
