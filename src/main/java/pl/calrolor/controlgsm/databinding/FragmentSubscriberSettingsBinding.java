/*
 * Connects the views of the fragment_subscriber_settings layout to typed fields, so a screen can
 * reach each widget without its own lookups. Calls run inflate(inflater), then inflate(inflater,
 * parent, attachToParent), then bind(root), then the private constructor. bind finds every
 * required child by resource id and wraps three included sub-layouts in their own binding classes.
 * The first missing view throws a NullPointerException that names its id. The root must be a
 * ConstraintLayout, and each field is assigned once and never reassigned.
 */
package pl.calrolor.controlgsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.calrolor.controlgsm.R;

/**
 * Immutable holder of view references: every field is final, non-null and set only through bind,
 * so a binding instance always describes one complete inflated view tree.
 */
public final class FragmentSubscriberSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Text and image button bound from subscriber_details_add_hint_TV and subscriber_details_add_IB;
   * they are the first two ids bind checks.
   */
  @NonNull
  public final TextView subscriberDetailsAddHintTV;

  @NonNull
  public final ImageButton subscriberDetailsAddIB;

  /**
   * Container, header, text layout and edit text for the admin password block; the
   * TextInputEditText and TextInputLayout are looked up separately by their own ids, not through
   * each other.
   */
  @NonNull
  public final ConstraintLayout subscriberDetailsAdminPasswordCL;

  @NonNull
  public final TextView subscriberDetailsAdminPasswordHeaderTV;

  @NonNull
  public final TextInputEditText subscriberDetailsAdminPasswordTIET;

  @NonNull
  public final TextInputLayout subscriberDetailsAdminPasswordTIL;

  /**
   * Container and Switch bound from the admin_switch ids; the Switch is the framework
   * android.widget.Switch, not a Material or AppCompat variant.
   */
  @NonNull
  public final ConstraintLayout subscriberDetailsAdminSwitchCL;

  @NonNull
  public final Switch subscriberDetailsAdminSwitchSWC;

  /**
   * Bottom bar container holding the cancel and save widgets; despite the TV suffix in their
   * names, both are typed and cast as Button.
   */
  @NonNull
  public final ConstraintLayout subscriberDetailsBottomBarCL;

  @NonNull
  public final Button subscriberDetailsCancelTV;

  @NonNull
  public final ConstraintLayout subscriberDetailsClipRootCL;

  /**
   * Not a plain view but a nested binding, created in bind by calling
   * ViewOutputChecksClipBinding.bind on the view found at subscriber_details_clip_view.
   */
  @NonNull
  public final ViewOutputChecksClipBinding subscriberDetailsClipView;

  @NonNull
  public final TextView subscriberDetailsHeaderTV;

  /**
   * Header and three checkboxes for the active-state row; the In1 to In3 suffixes come from ids
   * ending in in1_CHB to in3_CHB.
   */
  @NonNull
  public final TextView subscriberDetailsInputChangeStateActiveHeaderTV;

  @NonNull
  public final CheckBox subscriberDetailsInputChangeStateActiveIn1CHB;

  @NonNull
  public final CheckBox subscriberDetailsInputChangeStateActiveIn2CHB;

  @NonNull
  public final CheckBox subscriberDetailsInputChangeStateActiveIn3CHB;

  /**
   * Header and three checkboxes for the inactive-state row, parallel to the active row and looked
   * up in the same In1, In2, In3 order.
   */
  @NonNull
  public final TextView subscriberDetailsInputChangeStateInactiveHeaderTV;

  @NonNull
  public final CheckBox subscriberDetailsInputChangeStateInactiveIn1CHB;

  @NonNull
  public final CheckBox subscriberDetailsInputChangeStateInactiveIn2CHB;

  @NonNull
  public final CheckBox subscriberDetailsInputChangeStateInactiveIn3CHB;

  @NonNull
  public final ConstraintLayout subscriberDetailsInputsChangeStateCL;

  @NonNull
  public final TextView subscriberDetailsInputsChangeStateHeaderTV;

  /**
   * Floating action button bound from subscriber_details_load_message_FAB.
   */
  @NonNull
  public final FloatingActionButton subscriberDetailsLoadMessageFAB;

  @NonNull
  public final ConstraintLayout subscriberDetailsNumberInfoCL;

  /**
   * RecyclerView bound from subscriber_details_numbers_list_RV; the binding only finds it, so any
   * adapter or layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView subscriberDetailsNumbersListRV;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child with this id.
   */
  @NonNull
  public final ConstraintLayout subscriberDetailsRootViewCL;

  @NonNull
  public final Button subscriberDetailsSaveTV;

  @NonNull
  public final LinearLayout subscriberDetailsScrollLL;

  /**
   * ScrollView and the LinearLayout inside it, each looked up independently from the root, so bind
   * does not check that one contains the other.
   */
  @NonNull
  public final ScrollView subscriberDetailsScrollSV;

  @NonNull
  public final ConstraintLayout subscriberDetailsSmsRootCL;

  /**
   * Nested binding created from the included view at subscriber_details_sms_view, paired with the
   * container subscriberDetailsSmsRootCL.
   */
  @NonNull
  public final ViewOutputChecksSmsBinding subscriberDetailsSmsView;

  @NonNull
  public final ConstraintLayout subscriberDetailsStatusRootCL;

  /**
   * Nested binding of type ViewInputChecksBinding, created from the included view at
   * subscriber_details_status_view.
   */
  @NonNull
  public final ViewInputChecksBinding subscriberDetailsStatusView;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check;
   * parameters follow the same alphabetical id order that bind uses.
   */
  private FragmentSubscriberSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subscriberDetailsAddHintTV, @NonNull ImageButton subscriberDetailsAddIB,
      @NonNull ConstraintLayout subscriberDetailsAdminPasswordCL,
      @NonNull TextView subscriberDetailsAdminPasswordHeaderTV,
      @NonNull TextInputEditText subscriberDetailsAdminPasswordTIET,
      @NonNull TextInputLayout subscriberDetailsAdminPasswordTIL,
      @NonNull ConstraintLayout subscriberDetailsAdminSwitchCL,
      @NonNull Switch subscriberDetailsAdminSwitchSWC,
      @NonNull ConstraintLayout subscriberDetailsBottomBarCL, @NonNull Button subscriberDetailsCancelTV,
      @NonNull ConstraintLayout subscriberDetailsClipRootCL,
      @NonNull ViewOutputChecksClipBinding subscriberDetailsClipView,
      @NonNull TextView subscriberDetailsHeaderTV,
      @NonNull TextView subscriberDetailsInputChangeStateActiveHeaderTV,
      @NonNull CheckBox subscriberDetailsInputChangeStateActiveIn1CHB,
      @NonNull CheckBox subscriberDetailsInputChangeStateActiveIn2CHB,
      @NonNull CheckBox subscriberDetailsInputChangeStateActiveIn3CHB,
      @NonNull TextView subscriberDetailsInputChangeStateInactiveHeaderTV,
      @NonNull CheckBox subscriberDetailsInputChangeStateInactiveIn1CHB,
      @NonNull CheckBox subscriberDetailsInputChangeStateInactiveIn2CHB,
      @NonNull CheckBox subscriberDetailsInputChangeStateInactiveIn3CHB,
      @NonNull ConstraintLayout subscriberDetailsInputsChangeStateCL,
      @NonNull TextView subscriberDetailsInputsChangeStateHeaderTV,
      @NonNull FloatingActionButton subscriberDetailsLoadMessageFAB,
      @NonNull ConstraintLayout subscriberDetailsNumberInfoCL,
      @NonNull RecyclerView subscriberDetailsNumbersListRV,
      @NonNull ConstraintLayout subscriberDetailsRootViewCL, @NonNull Button subscriberDetailsSaveTV,
      @NonNull LinearLayout subscriberDetailsScrollLL, @NonNull ScrollView subscriberDetailsScrollSV,
      @NonNull ConstraintLayout subscriberDetailsSmsRootCL,
      @NonNull ViewOutputChecksSmsBinding subscriberDetailsSmsView,
      @NonNull ConstraintLayout subscriberDetailsStatusRootCL,
      @NonNull ViewInputChecksBinding subscriberDetailsStatusView) {
    this.rootView = rootView;
    this.subscriberDetailsAddHintTV = subscriberDetailsAddHintTV;
    this.subscriberDetailsAddIB = subscriberDetailsAddIB;
    this.subscriberDetailsAdminPasswordCL = subscriberDetailsAdminPasswordCL;
    this.subscriberDetailsAdminPasswordHeaderTV = subscriberDetailsAdminPasswordHeaderTV;
    this.subscriberDetailsAdminPasswordTIET = subscriberDetailsAdminPasswordTIET;
    this.subscriberDetailsAdminPasswordTIL = subscriberDetailsAdminPasswordTIL;
    this.subscriberDetailsAdminSwitchCL = subscriberDetailsAdminSwitchCL;
    this.subscriberDetailsAdminSwitchSWC = subscriberDetailsAdminSwitchSWC;
    this.subscriberDetailsBottomBarCL = subscriberDetailsBottomBarCL;
    this.subscriberDetailsCancelTV = subscriberDetailsCancelTV;
    this.subscriberDetailsClipRootCL = subscriberDetailsClipRootCL;
    this.subscriberDetailsClipView = subscriberDetailsClipView;
    this.subscriberDetailsHeaderTV = subscriberDetailsHeaderTV;
    this.subscriberDetailsInputChangeStateActiveHeaderTV = subscriberDetailsInputChangeStateActiveHeaderTV;
    this.subscriberDetailsInputChangeStateActiveIn1CHB = subscriberDetailsInputChangeStateActiveIn1CHB;
    this.subscriberDetailsInputChangeStateActiveIn2CHB = subscriberDetailsInputChangeStateActiveIn2CHB;
    this.subscriberDetailsInputChangeStateActiveIn3CHB = subscriberDetailsInputChangeStateActiveIn3CHB;
    this.subscriberDetailsInputChangeStateInactiveHeaderTV = subscriberDetailsInputChangeStateInactiveHeaderTV;
    this.subscriberDetailsInputChangeStateInactiveIn1CHB = subscriberDetailsInputChangeStateInactiveIn1CHB;
    this.subscriberDetailsInputChangeStateInactiveIn2CHB = subscriberDetailsInputChangeStateInactiveIn2CHB;
    this.subscriberDetailsInputChangeStateInactiveIn3CHB = subscriberDetailsInputChangeStateInactiveIn3CHB;
    this.subscriberDetailsInputsChangeStateCL = subscriberDetailsInputsChangeStateCL;
    this.subscriberDetailsInputsChangeStateHeaderTV = subscriberDetailsInputsChangeStateHeaderTV;
    this.subscriberDetailsLoadMessageFAB = subscriberDetailsLoadMessageFAB;
    this.subscriberDetailsNumberInfoCL = subscriberDetailsNumberInfoCL;
    this.subscriberDetailsNumbersListRV = subscriberDetailsNumbersListRV;
    this.subscriberDetailsRootViewCL = subscriberDetailsRootViewCL;
    this.subscriberDetailsSaveTV = subscriberDetailsSaveTV;
    this.subscriberDetailsScrollLL = subscriberDetailsScrollLL;
    this.subscriberDetailsScrollSV = subscriberDetailsScrollSV;
    this.subscriberDetailsSmsRootCL = subscriberDetailsSmsRootCL;
    this.subscriberDetailsSmsView = subscriberDetailsSmsView;
    this.subscriberDetailsStatusRootCL = subscriberDetailsStatusRootCL;
    this.subscriberDetailsStatusView = subscriberDetailsStatusView;
  }

  /**
   * Satisfies ViewBinding; the returned layout is what a fragment would hand back as its content
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are resolved without a container; the
   * result is never attached to anything.
   */
  @NonNull
  public static FragmentSubscriberSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, since parent.addView is called on
   * it directly; a null parent with false is allowed.
   */
  @NonNull
  public static FragmentSubscriberSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater returns the parent rather
    // than the new layout root, and bind needs that root; the parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_subscriber_settings, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same result as attaching during inflation
      // while keeping a reference to the inflated root.
      parent.addView(root);
    }
    // Any missing view makes bind throw, so a failed inflate never returns a partial binding.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, or the casts further down throw
   * ClassCastException; this method can also bind a view tree inflated elsewhere.
   */
  @NonNull
  public static FragmentSubscriberSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its resource name.
    int id;
    // Labelled block: each failed lookup breaks out of it to the throw at its end, and only a
    // fully successful pass returns from inside it.
    missingId: {
      // id is assigned before every lookup so that, after a break, it still holds the id of the
      // view that failed, for the error message.
      id = R.id.subscriber_details_add_hint_TV;
      // The lookup searches below rootView, and a view with the id but the wrong class would fail
      // at the generic cast rather than at the null check.
      TextView subscriberDetailsAddHintTV = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsAddHintTV == null) {
        break missingId;
      }

      id = R.id.subscriber_details_add_IB;
      ImageButton subscriberDetailsAddIB = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsAddIB == null) {
        break missingId;
      }

      // Checks run strictly in this order, so when several views are missing only the first one in
      // this sequence is reported.
      id = R.id.subscriber_details_admin_password_CL;
      ConstraintLayout subscriberDetailsAdminPasswordCL = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsAdminPasswordCL == null) {
        break missingId;
      }

      id = R.id.subscriber_details_admin_password_header_TV;
      TextView subscriberDetailsAdminPasswordHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsAdminPasswordHeaderTV == null) {
        break missingId;
      }

      id = R.id.subscriber_details_admin_password_TIET;
      TextInputEditText subscriberDetailsAdminPasswordTIET = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsAdminPasswordTIET == null) {
        break missingId;
      }

      id = R.id.subscriber_details_admin_password_TIL;
      TextInputLayout subscriberDetailsAdminPasswordTIL = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsAdminPasswordTIL == null) {
        break missingId;
      }

      id = R.id.subscriber_details_admin_switch_CL;
      ConstraintLayout subscriberDetailsAdminSwitchCL = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsAdminSwitchCL == null) {
        break missingId;
      }

      id = R.id.subscriber_details_admin_switch_SWC;
      Switch subscriberDetailsAdminSwitchSWC = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsAdminSwitchSWC == null) {
        break missingId;
      }

      id = R.id.subscriber_details_bottom_bar_CL;
      ConstraintLayout subscriberDetailsBottomBarCL = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsBottomBarCL == null) {
        break missingId;
      }

      id = R.id.subscriber_details_cancel_TV;
      Button subscriberDetailsCancelTV = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsCancelTV == null) {
        break missingId;
      }

      id = R.id.subscriber_details_clip_root_CL;
      ConstraintLayout subscriberDetailsClipRootCL = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsClipRootCL == null) {
        break missingId;
      }

      // An included layout is fetched as a plain View, because its concrete type is decided by the
      // included file and not by this layout.
      id = R.id.subscriber_details_clip_view;
      View subscriberDetailsClipView = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsClipView == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks and can throw for one of its own
      // children before any later id here is checked.
      ViewOutputChecksClipBinding binding_subscriberDetailsClipView = ViewOutputChecksClipBinding.bind(subscriberDetailsClipView);

      id = R.id.subscriber_details_header_TV;
      TextView subscriberDetailsHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsHeaderTV == null) {
        break missingId;
      }

      id = R.id.subscriber_details_input_change_state_active_header_TV;
      TextView subscriberDetailsInputChangeStateActiveHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsInputChangeStateActiveHeaderTV == null) {
        break missingId;
      }

      id = R.id.subscriber_details_input_change_state_active_in1_CHB;
      CheckBox subscriberDetailsInputChangeStateActiveIn1CHB = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsInputChangeStateActiveIn1CHB == null) {
        break missingId;
      }

      id = R.id.subscriber_details_input_change_state_active_in2_CHB;
      CheckBox subscriberDetailsInputChangeStateActiveIn2CHB = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsInputChangeStateActiveIn2CHB == null) {
        break missingId;
      }

      id = R.id.subscriber_details_input_change_state_active_in3_CHB;
      CheckBox subscriberDetailsInputChangeStateActiveIn3CHB = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsInputChangeStateActiveIn3CHB == null) {
        break missingId;
      }

      id = R.id.subscriber_details_input_change_state_inactive_header_TV;
      TextView subscriberDetailsInputChangeStateInactiveHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsInputChangeStateInactiveHeaderTV == null) {
        break missingId;
      }

      id = R.id.subscriber_details_input_change_state_inactive_in1_CHB;
      CheckBox subscriberDetailsInputChangeStateInactiveIn1CHB = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsInputChangeStateInactiveIn1CHB == null) {
        break missingId;
      }

      id = R.id.subscriber_details_input_change_state_inactive_in2_CHB;
      CheckBox subscriberDetailsInputChangeStateInactiveIn2CHB = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsInputChangeStateInactiveIn2CHB == null) {
        break missingId;
      }

      id = R.id.subscriber_details_input_change_state_inactive_in3_CHB;
      CheckBox subscriberDetailsInputChangeStateInactiveIn3CHB = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsInputChangeStateInactiveIn3CHB == null) {
        break missingId;
      }

      id = R.id.subscriber_details_inputs_change_state_CL;
      ConstraintLayout subscriberDetailsInputsChangeStateCL = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsInputsChangeStateCL == null) {
        break missingId;
      }

      id = R.id.subscriber_details_inputs_change_state_header_TV;
      TextView subscriberDetailsInputsChangeStateHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsInputsChangeStateHeaderTV == null) {
        break missingId;
      }

      id = R.id.subscriber_details_load_message_FAB;
      FloatingActionButton subscriberDetailsLoadMessageFAB = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsLoadMessageFAB == null) {
        break missingId;
      }

      id = R.id.subscriber_details_number_info_CL;
      ConstraintLayout subscriberDetailsNumberInfoCL = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsNumberInfoCL == null) {
        break missingId;
      }

      id = R.id.subscriber_details_numbers_list_RV;
      RecyclerView subscriberDetailsNumbersListRV = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsNumbersListRV == null) {
        break missingId;
      }

      // The root itself plays the role of subscriber_details_root_view_CL, so it is cast and not
      // looked up, and it needs no null check.
      ConstraintLayout subscriberDetailsRootViewCL = (ConstraintLayout) rootView;

      id = R.id.subscriber_details_save_TV;
      Button subscriberDetailsSaveTV = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsSaveTV == null) {
        break missingId;
      }

      id = R.id.subscriber_details_scroll_LL;
      LinearLayout subscriberDetailsScrollLL = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsScrollLL == null) {
        break missingId;
      }

      id = R.id.subscriber_details_scroll_SV;
      ScrollView subscriberDetailsScrollSV = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsScrollSV == null) {
        break missingId;
      }

      id = R.id.subscriber_details_sms_root_CL;
      ConstraintLayout subscriberDetailsSmsRootCL = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsSmsRootCL == null) {
        break missingId;
      }

      // Same pattern as the clip view: a null check on the include, then its own binding class
      // wraps it.
      id = R.id.subscriber_details_sms_view;
      View subscriberDetailsSmsView = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsSmsView == null) {
        break missingId;
      }
      // A failure inside this nested bind stops the checks for the status ids that follow.
      ViewOutputChecksSmsBinding binding_subscriberDetailsSmsView = ViewOutputChecksSmsBinding.bind(subscriberDetailsSmsView);

      id = R.id.subscriber_details_status_root_CL;
      ConstraintLayout subscriberDetailsStatusRootCL = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsStatusRootCL == null) {
        break missingId;
      }

      // Last required lookup; a success here means every view the constructor needs has been
      // found.
      id = R.id.subscriber_details_status_view;
      View subscriberDetailsStatusView = ViewBindings.findChildViewById(rootView, id);
      if (subscriberDetailsStatusView == null) {
        break missingId;
      }
      // Third and final nested binding; it is passed to the constructor where the status view
      // belongs.
      ViewInputChecksBinding binding_subscriberDetailsStatusView = ViewInputChecksBinding.bind(subscriberDetailsStatusView);

      // Arguments must follow the constructor's parameter order exactly, since many neighbours
      // share a type such as TextView, CheckBox or ConstraintLayout and a swap would still compile
      // but wire the wrong view into a field.
      return new FragmentSubscriberSettingsBinding((ConstraintLayout) rootView,
          subscriberDetailsAddHintTV, subscriberDetailsAddIB, subscriberDetailsAdminPasswordCL,
          subscriberDetailsAdminPasswordHeaderTV, subscriberDetailsAdminPasswordTIET,
          subscriberDetailsAdminPasswordTIL, subscriberDetailsAdminSwitchCL,
          subscriberDetailsAdminSwitchSWC, subscriberDetailsBottomBarCL, subscriberDetailsCancelTV,
          subscriberDetailsClipRootCL, binding_subscriberDetailsClipView, subscriberDetailsHeaderTV,
          subscriberDetailsInputChangeStateActiveHeaderTV,
          subscriberDetailsInputChangeStateActiveIn1CHB,
          subscriberDetailsInputChangeStateActiveIn2CHB,
          subscriberDetailsInputChangeStateActiveIn3CHB,
          subscriberDetailsInputChangeStateInactiveHeaderTV,
          subscriberDetailsInputChangeStateInactiveIn1CHB,
          subscriberDetailsInputChangeStateInactiveIn2CHB,
          subscriberDetailsInputChangeStateInactiveIn3CHB, subscriberDetailsInputsChangeStateCL,
          subscriberDetailsInputsChangeStateHeaderTV, subscriberDetailsLoadMessageFAB,
          subscriberDetailsNumberInfoCL, subscriberDetailsNumbersListRV, subscriberDetailsRootViewCL,
          subscriberDetailsSaveTV, subscriberDetailsScrollLL, subscriberDetailsScrollSV,
          subscriberDetailsSmsRootCL, binding_subscriberDetailsSmsView, subscriberDetailsStatusRootCL,
          binding_subscriberDetailsStatusView);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, so a
    // missing save button gives "Missing required view with ID:
    // pl.calrolor.controlgsm:id/subscriber_details_save_TV".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is used, so callers are not forced to catch it and a bad
    // layout fails as soon as binding happens.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
