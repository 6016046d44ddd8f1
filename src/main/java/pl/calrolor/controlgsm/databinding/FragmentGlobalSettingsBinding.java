/*
 * Holds typed references to the views of the global settings screen, so callers reach each widget
 * through a field instead of looking it up by ID. An instance comes from one of the two inflate
 * overloads, which inflate R.layout.fragment_global_settings and pass the root to bind, or from
 * calling bind directly on a root that is already inflated. bind searches the root for 59 child
 * IDs in a fixed order and throws a NullPointerException naming the first one it cannot find, so a
 * returned instance never holds a null field. The root is stored twice, privately for getRoot and
 * publicly as globalSettingsRootCL, and both refer to the same ConstraintLayout. Every field is
 * final, so nothing in an instance changes after construction.
 */
package pl.calrolor.controlgsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.calrolor.controlgsm.R;

/**
 * Implements ViewBinding so code that only knows the interface can still get the root through
 * getRoot. Each widget field is public final and is set once by the private constructor.
 */
public final class FragmentGlobalSettingsBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts the same View into
     * globalSettingsRootCL, so the two always refer to one object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field refers to the view whose ID is spelled the same way in snake case, e.g.
     * globalSettingsApnOptionsCL comes from R.id.global_settings_apn_options_CL. The only
     * exception is globalSettingsRootCL, which is the root itself rather than a child that bind
     * looks up.
     */
    @NonNull
    public final ConstraintLayout globalSettingsApnOptionsCL;

    @NonNull
    public final TextView globalSettingsApnWarningTV;

    @NonNull
    public final ConstraintLayout globalSettingsBottomBarCL;

    /**
     * Typed as Button even though the name ends in TV. Code that treats it as a TextView still
     * works, because Button extends TextView.
     */
    @NonNull
    public final Button globalSettingsCancelTV;

    @NonNull
    public final Button globalSettingsClearSubsBT;

    /**
     * Found by its own lookup in bind, like every other child field, so it is guaranteed non-null
     * once an instance exists. bind does not check where it sits relative to
     * globalSettingsControlSmsOptionsCL.
     */
    @NonNull
    public final CheckBox globalSettingsControlSmsConfirmDeliveryCHB;

    @NonNull
    public final ConstraintLayout globalSettingsControlSmsOptionsCL;

    @NonNull
    public final CheckBox globalSettingsControlSmsReplyStatesCHB;

    @NonNull
    public final Button globalSettingsFormatBT;

    @NonNull
    public final ConstraintLayout globalSettingsFormatOptionsCL;

    @NonNull
    public final TextView globalSettingsGuestClipBistableWarningTV;

    @NonNull
    public final ConstraintLayout globalSettingsGuestClipCL;

    @NonNull
    public final TextView globalSettingsGuestClipHeader2TV;

    /**
     * Keeps the spelling Heder from its ID global_settings_guest_clip_heder_1_TV, while its
     * neighbour uses Header. bind looks the ID up exactly as spelled, so both spellings have to
     * stay in step with the layout.
     */
    @NonNull
    public final TextView globalSettingsGuestClipHeder1TV;

    /**
     * First of four CheckBox fields, Out1 to Out4, in the guest clip group. The guest SMS group
     * further down has the same four, bound from IDs that differ only by sms in place of clip.
     */
    @NonNull
    public final CheckBox globalSettingsGuestClipOut1CHB;

    @NonNull
    public final CheckBox globalSettingsGuestClipOut2CHB;

    @NonNull
    public final CheckBox globalSettingsGuestClipOut3CHB;

    @NonNull
    public final CheckBox globalSettingsGuestClipOut4CHB;

    @NonNull
    public final TextView globalSettingsGuestClipPassLabelTV;

    /**
     * The pass and passless RadioButton fields come as one pair per guest group. This class only
     * stores the two references; it adds no listener and sets no checked state between them.
     */
    @NonNull
    public final RadioButton globalSettingsGuestClipPassRB;

    @NonNull
    public final ConstraintLayout globalSettingsGuestClipPassboxCL;

    @NonNull
    public final RadioButton globalSettingsGuestClipPasslessRB;

    /**
     * Text is read from and written to the password through this field. The TIL field below is the
     * surrounding Material layout, bound from its own ID.
     */
    @NonNull
    public final TextInputEditText globalSettingsGuestClipPasswordTIET;

    /**
     * Looked up separately from the TIET above. bind does not check that the TIET actually sits
     * inside this layout.
     */
    @NonNull
    public final TextInputLayout globalSettingsGuestClipPasswordTIL;

    /**
     * Start of the guest SMS group, which mirrors the guest clip group field by field. A change to
     * one group's IDs in the layout leaves the other group's lookups unaffected.
     */
    @NonNull
    public final ConstraintLayout globalSettingsGuestSmsCL;

    @NonNull
    public final TextView globalSettingsGuestSmsHeader2TV;

    @NonNull
    public final TextView globalSettingsGuestSmsHeder1TV;

    @NonNull
    public final CheckBox globalSettingsGuestSmsOut1CHB;

    @NonNull
    public final CheckBox globalSettingsGuestSmsOut2CHB;

    @NonNull
    public final CheckBox globalSettingsGuestSmsOut3CHB;

    @NonNull
    public final CheckBox globalSettingsGuestSmsOut4CHB;

    @NonNull
    public final TextView globalSettingsGuestSmsPassLabelTV;

    @NonNull
    public final RadioButton globalSettingsGuestSmsPassRB;

    @NonNull
    public final ConstraintLayout globalSettingsGuestSmsPassboxCL;

    @NonNull
    public final RadioButton globalSettingsGuestSmsPasslessRB;

    @NonNull
    public final TextInputEditText globalSettingsGuestSmsPasswordTIET;

    @NonNull
    public final TextInputLayout globalSettingsGuestSmsPasswordTIL;

    /**
     * This field and globalSettingsModuleUpdateLB are plain TextView fields despite the LB suffix.
     * Any label text has to be set through TextView methods.
     */
    @NonNull
    public final TextView globalSettingsModuleLB;

    @NonNull
    public final TextView globalSettingsModuleUpdateLB;

    /**
     * The De, En and Pl RadioButtons are three separate fields. This binding does not enforce a
     * one-of-three selection among them.
     */
    @NonNull
    public final RadioButton globalSettingsNotificationDeRB;

    @NonNull
    public final RadioButton globalSettingsNotificationEnRB;

    @NonNull
    public final TextView globalSettingsNotificationLanguageTV;

    @NonNull
    public final ConstraintLayout globalSettingsNotificationOptionsCL;

    @NonNull
    public final RadioButton globalSettingsNotificationPlRB;

    /**
     * A CheckBox, so its state is read with isChecked. The binding itself sets no initial checked
     * value.
     */
    @NonNull
    public final CheckBox globalSettingsNotificationSetCHB;

    @NonNull
    public final TextView globalSettingsNotificationVersionWarningTV;

    /**
     * Typed as Button. Click handling has to be attached by code that holds this binding.
     */
    @NonNull
    public final Button globalSettingsRestartBT;

    /**
     * The only field with no lookup and no null check. bind assigns it by casting the root, so it
     * is identical to rootView and to the value getRoot returns.
     */
    @NonNull
    public final ConstraintLayout globalSettingsRootCL;

    /**
     * Like globalSettingsCancelTV, typed as Button despite the TV suffix.
     */
    @NonNull
    public final Button globalSettingsSaveTV;

    /**
     * The LinearLayout and the ScrollView below come from two independent lookups. bind does not
     * verify that one contains the other.
     */
    @NonNull
    public final LinearLayout globalSettingsScrollLL;

    @NonNull
    public final ScrollView globalSettingsScrollSV;

    @NonNull
    public final Button globalSettingsSetapnBT;

    @NonNull
    public final CheckBox globalSettingsSilentModeCHB;

    @NonNull
    public final ConstraintLayout globalSettingsSilentModeCL;

    @NonNull
    public final TextView globalSettingsSilentVersionWarningTV;

    @NonNull
    public final TextView globalSettingsStatisticsAdminsQtyTV;

    @NonNull
    public final ConstraintLayout globalSettingsStatisticsCL;

    @NonNull
    public final TextView globalSettingsStatisticsFirmwareTV;

    /**
     * The only ImageButton field. If the view carrying this ID is of another class, the assignment
     * in bind throws ClassCastException instead of reporting a missing ID.
     */
    @NonNull
    public final ImageButton globalSettingsStatisticsSubRefreshIB;

    @NonNull
    public final TextView globalSettingsStatisticsSubscribersQtyTV;

    private FragmentGlobalSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout globalSettingsApnOptionsCL,
            @NonNull TextView globalSettingsApnWarningTV,
            @NonNull ConstraintLayout globalSettingsBottomBarCL,
            @NonNull Button globalSettingsCancelTV, @NonNull Button globalSettingsClearSubsBT,
            @NonNull CheckBox globalSettingsControlSmsConfirmDeliveryCHB,
            @NonNull ConstraintLayout globalSettingsControlSmsOptionsCL,
            @NonNull CheckBox globalSettingsControlSmsReplyStatesCHB,
            @NonNull Button globalSettingsFormatBT,
            @NonNull ConstraintLayout globalSettingsFormatOptionsCL,
            @NonNull TextView globalSettingsGuestClipBistableWarningTV,
            @NonNull ConstraintLayout globalSettingsGuestClipCL,
            @NonNull TextView globalSettingsGuestClipHeader2TV,
            @NonNull TextView globalSettingsGuestClipHeder1TV,
            @NonNull CheckBox globalSettingsGuestClipOut1CHB,
            @NonNull CheckBox globalSettingsGuestClipOut2CHB,
            @NonNull CheckBox globalSettingsGuestClipOut3CHB,
            @NonNull CheckBox globalSettingsGuestClipOut4CHB,
            @NonNull TextView globalSettingsGuestClipPassLabelTV,
            @NonNull RadioButton globalSettingsGuestClipPassRB,
            @NonNull ConstraintLayout globalSettingsGuestClipPassboxCL,
            @NonNull RadioButton globalSettingsGuestClipPasslessRB,
            @NonNull TextInputEditText globalSettingsGuestClipPasswordTIET,
            @NonNull TextInputLayout globalSettingsGuestClipPasswordTIL,
            @NonNull ConstraintLayout globalSettingsGuestSmsCL,
            @NonNull TextView globalSettingsGuestSmsHeader2TV,
            @NonNull TextView globalSettingsGuestSmsHeder1TV,
            @NonNull CheckBox globalSettingsGuestSmsOut1CHB,
            @NonNull CheckBox globalSettingsGuestSmsOut2CHB,
            @NonNull CheckBox globalSettingsGuestSmsOut3CHB,
            @NonNull CheckBox globalSettingsGuestSmsOut4CHB,
            @NonNull TextView globalSettingsGuestSmsPassLabelTV,
            @NonNull RadioButton globalSettingsGuestSmsPassRB,
            @NonNull ConstraintLayout globalSettingsGuestSmsPassboxCL,
            @NonNull RadioButton globalSettingsGuestSmsPasslessRB,
            @NonNull TextInputEditText globalSettingsGuestSmsPasswordTIET,
            @NonNull TextInputLayout globalSettingsGuestSmsPasswordTIL,
            @NonNull TextView globalSettingsModuleLB,
            @NonNull TextView globalSettingsModuleUpdateLB,
            @NonNull RadioButton globalSettingsNotificationDeRB,
            @NonNull RadioButton globalSettingsNotificationEnRB,
            @NonNull TextView globalSettingsNotificationLanguageTV,
            @NonNull ConstraintLayout globalSettingsNotificationOptionsCL,
            @NonNull RadioButton globalSettingsNotificationPlRB,
            @NonNull CheckBox globalSettingsNotificationSetCHB,
            @NonNull TextView globalSettingsNotificationVersionWarningTV,
            @NonNull Button globalSettingsRestartBT,
            @NonNull ConstraintLayout globalSettingsRootCL, @NonNull Button globalSettingsSaveTV,
            @NonNull LinearLayout globalSettingsScrollLL,
            @NonNull ScrollView globalSettingsScrollSV, @NonNull Button globalSettingsSetapnBT,
            @NonNull CheckBox globalSettingsSilentModeCHB,
            @NonNull ConstraintLayout globalSettingsSilentModeCL,
            @NonNull TextView globalSettingsSilentVersionWarningTV,
            @NonNull TextView globalSettingsStatisticsAdminsQtyTV,
            @NonNull ConstraintLayout globalSettingsStatisticsCL,
            @NonNull TextView globalSettingsStatisticsFirmwareTV,
            @NonNull ImageButton globalSettingsStatisticsSubRefreshIB,
            @NonNull TextView globalSettingsStatisticsSubscribersQtyTV) {
        // Plain reference assignments. The views are stored, not copied, so any change made
        // through a field acts on the live view in the hierarchy under rootView.
        this.rootView = rootView;
        this.globalSettingsApnOptionsCL = globalSettingsApnOptionsCL;
        this.globalSettingsApnWarningTV = globalSettingsApnWarningTV;
        this.globalSettingsBottomBarCL = globalSettingsBottomBarCL;
        this.globalSettingsCancelTV = globalSettingsCancelTV;
        this.globalSettingsClearSubsBT = globalSettingsClearSubsBT;
        this.globalSettingsControlSmsConfirmDeliveryCHB = globalSettingsControlSmsConfirmDeliveryCHB;
        this.globalSettingsControlSmsOptionsCL = globalSettingsControlSmsOptionsCL;
        this.globalSettingsControlSmsReplyStatesCHB = globalSettingsControlSmsReplyStatesCHB;
        this.globalSettingsFormatBT = globalSettingsFormatBT;
        this.globalSettingsFormatOptionsCL = globalSettingsFormatOptionsCL;
        this.globalSettingsGuestClipBistableWarningTV = globalSettingsGuestClipBistableWarningTV;
        this.globalSettingsGuestClipCL = globalSettingsGuestClipCL;
        this.globalSettingsGuestClipHeader2TV = globalSettingsGuestClipHeader2TV;
        this.globalSettingsGuestClipHeder1TV = globalSettingsGuestClipHeder1TV;
        this.globalSettingsGuestClipOut1CHB = globalSettingsGuestClipOut1CHB;
        this.globalSettingsGuestClipOut2CHB = globalSettingsGuestClipOut2CHB;
        this.globalSettingsGuestClipOut3CHB = globalSettingsGuestClipOut3CHB;
        this.globalSettingsGuestClipOut4CHB = globalSettingsGuestClipOut4CHB;
        this.globalSettingsGuestClipPassLabelTV = globalSettingsGuestClipPassLabelTV;
        this.globalSettingsGuestClipPassRB = globalSettingsGuestClipPassRB;
        this.globalSettingsGuestClipPassboxCL = globalSettingsGuestClipPassboxCL;
        this.globalSettingsGuestClipPasslessRB = globalSettingsGuestClipPasslessRB;
        this.globalSettingsGuestClipPasswordTIET = globalSettingsGuestClipPasswordTIET;
        this.globalSettingsGuestClipPasswordTIL = globalSettingsGuestClipPasswordTIL;
        this.globalSettingsGuestSmsCL = globalSettingsGuestSmsCL;
        this.globalSettingsGuestSmsHeader2TV = globalSettingsGuestSmsHeader2TV;
        this.globalSettingsGuestSmsHeder1TV = globalSettingsGuestSmsHeder1TV;
        this.globalSettingsGuestSmsOut1CHB = globalSettingsGuestSmsOut1CHB;
        this.globalSettingsGuestSmsOut2CHB = globalSettingsGuestSmsOut2CHB;
        this.globalSettingsGuestSmsOut3CHB = globalSettingsGuestSmsOut3CHB;
        this.globalSettingsGuestSmsOut4CHB = globalSettingsGuestSmsOut4CHB;
        this.globalSettingsGuestSmsPassLabelTV = globalSettingsGuestSmsPassLabelTV;
        this.globalSettingsGuestSmsPassRB = globalSettingsGuestSmsPassRB;
        this.globalSettingsGuestSmsPassboxCL = globalSettingsGuestSmsPassboxCL;
        this.globalSettingsGuestSmsPasslessRB = globalSettingsGuestSmsPasslessRB;
        this.globalSettingsGuestSmsPasswordTIET = globalSettingsGuestSmsPasswordTIET;
        this.globalSettingsGuestSmsPasswordTIL = globalSettingsGuestSmsPasswordTIL;
        this.globalSettingsModuleLB = globalSettingsModuleLB;
        this.globalSettingsModuleUpdateLB = globalSettingsModuleUpdateLB;
        this.globalSettingsNotificationDeRB = globalSettingsNotificationDeRB;
        this.globalSettingsNotificationEnRB = globalSettingsNotificationEnRB;
        this.globalSettingsNotificationLanguageTV = globalSettingsNotificationLanguageTV;
        this.globalSettingsNotificationOptionsCL = globalSettingsNotificationOptionsCL;
        this.globalSettingsNotificationPlRB = globalSettingsNotificationPlRB;
        this.globalSettingsNotificationSetCHB = globalSettingsNotificationSetCHB;
        this.globalSettingsNotificationVersionWarningTV = globalSettingsNotificationVersionWarningTV;
        this.globalSettingsRestartBT = globalSettingsRestartBT;
        // Receives the same object as rootView, because bind passes the cast root for both
        // arguments.
        this.globalSettingsRootCL = globalSettingsRootCL;
        this.globalSettingsSaveTV = globalSettingsSaveTV;
        this.globalSettingsScrollLL = globalSettingsScrollLL;
        this.globalSettingsScrollSV = globalSettingsScrollSV;
        this.globalSettingsSetapnBT = globalSettingsSetapnBT;
        this.globalSettingsSilentModeCHB = globalSettingsSilentModeCHB;
        this.globalSettingsSilentModeCL = globalSettingsSilentModeCL;
        this.globalSettingsSilentVersionWarningTV = globalSettingsSilentVersionWarningTV;
        this.globalSettingsStatisticsAdminsQtyTV = globalSettingsStatisticsAdminsQtyTV;
        this.globalSettingsStatisticsCL = globalSettingsStatisticsCL;
        this.globalSettingsStatisticsFirmwareTV = globalSettingsStatisticsFirmwareTV;
        this.globalSettingsStatisticsSubRefreshIB = globalSettingsStatisticsSubRefreshIB;
        this.globalSettingsStatisticsSubscribersQtyTV = globalSettingsStatisticsSubscribersQtyTV;
    }

    /**
     * Narrows the interface's View return type to ConstraintLayout. Java allows this through
     * covariant return types, so callers get the concrete type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the reference fixed at construction. Every call on the same instance yields the
        // same object.
        return rootView;
    }

    /**
     * Inflates without a parent, so nothing is attached. The caller has to place getRoot() into a
     * hierarchy itself.
     */
    @NonNull
    public static FragmentGlobalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, which skips the addView branch of
        // the overload below.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly. When attachToParent is false, parent may be null and is only handed to the
     * inflater.
     */
    @NonNull
    public static FragmentGlobalSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater returns the layout's own root. With true,
        // LayoutInflater would return the parent instead, which bind could not use as this
        // layout's root. A non-null parent still lets the inflater build layout params for the
        // root suited to that parent.
        View root = inflater.inflate(R.layout.fragment_global_settings, parent, false);
        // Attaching here, after inflation, gives the same end result as letting the inflater
        // attach, while root keeps pointing at the inflated layout.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView. If a child ID is absent, the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * Use this when the layout was inflated elsewhere. rootView must be a ConstraintLayout;
     * otherwise the cast for globalSettingsRootCL throws ClassCastException, but only after the
     * lookups before it have all succeeded.
     */
    @NonNull
    public static FragmentGlobalSettingsBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing breaks out and its ID is reported.
        int id;
        // A break missingId skips the return and lands on the throw after the block, with id still
        // holding the ID whose lookup failed. The end of the block always returns, so the throw
        // runs only after a break.
        missingId: {
            // id is set before each lookup so that it is correct at the moment of a break. When
            // several IDs are absent, only the earliest in this order is reported; fixing it and
            // binding again reveals the next.
            id = R.id.global_settings_apn_options_CL;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself. If rootView is not a ViewGroup, nothing is found and this first
            // lookup already breaks out. The result is cast to the declared local type, so a view
            // with the right ID but the wrong class throws ClassCastException here.
            ConstraintLayout globalSettingsApnOptionsCL = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsApnOptionsCL == null) {
                break missingId;
            }

            id = R.id.global_settings_apn_warning_TV;
            TextView globalSettingsApnWarningTV = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsApnWarningTV == null) {
                break missingId;
            }

            id = R.id.global_settings_bottom_bar_CL;
            ConstraintLayout globalSettingsBottomBarCL = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsBottomBarCL == null) {
                break missingId;
            }

            id = R.id.global_settings_cancel_TV;
            Button globalSettingsCancelTV = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsCancelTV == null) {
                break missingId;
            }

            id = R.id.global_settings_clear_subs_BT;
            Button globalSettingsClearSubsBT = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsClearSubsBT == null) {
                break missingId;
            }

            id = R.id.global_settings_control_sms_confirm_delivery_CHB;
            CheckBox globalSettingsControlSmsConfirmDeliveryCHB = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsControlSmsConfirmDeliveryCHB == null) {
                break missingId;
            }

            id = R.id.global_settings_control_sms_options_CL;
            ConstraintLayout globalSettingsControlSmsOptionsCL = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsControlSmsOptionsCL == null) {
                break missingId;
            }

            id = R.id.global_settings_control_sms_reply_states_CHB;
            CheckBox globalSettingsControlSmsReplyStatesCHB = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsControlSmsReplyStatesCHB == null) {
                break missingId;
            }

            // Example: if global_settings_format_BT is absent from the layout, the eight lookups
            // above succeed, id becomes R.id.global_settings_format_BT, this lookup returns null,
            // and the exception message names that ID.
            id = R.id.global_settings_format_BT;
            Button globalSettingsFormatBT = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsFormatBT == null) {
                break missingId;
            }

            id = R.id.global_settings_format_options_CL;
            ConstraintLayout globalSettingsFormatOptionsCL = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsFormatOptionsCL == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_clip_bistable_warning_TV;
            TextView globalSettingsGuestClipBistableWarningTV = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestClipBistableWarningTV == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_clip_CL;
            ConstraintLayout globalSettingsGuestClipCL = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestClipCL == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_clip_header_2_TV;
            TextView globalSettingsGuestClipHeader2TV = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestClipHeader2TV == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_clip_heder_1_TV;
            TextView globalSettingsGuestClipHeder1TV = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestClipHeder1TV == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_clip_out1_CHB;
            CheckBox globalSettingsGuestClipOut1CHB = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestClipOut1CHB == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_clip_out2_CHB;
            CheckBox globalSettingsGuestClipOut2CHB = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestClipOut2CHB == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_clip_out3_CHB;
            CheckBox globalSettingsGuestClipOut3CHB = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestClipOut3CHB == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_clip_out4_CHB;
            CheckBox globalSettingsGuestClipOut4CHB = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestClipOut4CHB == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_clip_pass_label_TV;
            TextView globalSettingsGuestClipPassLabelTV = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestClipPassLabelTV == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_clip_pass_RB;
            RadioButton globalSettingsGuestClipPassRB = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestClipPassRB == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_clip_passbox_CL;
            ConstraintLayout globalSettingsGuestClipPassboxCL = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestClipPassboxCL == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_clip_passless_RB;
            RadioButton globalSettingsGuestClipPasslessRB = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestClipPasslessRB == null) {
                break missingId;
            }

            // The TIET and its TIL are found by separate IDs. Either one being absent breaks out
            // on its own lookup, and the TIET is checked first.
            id = R.id.global_settings_guest_clip_password_TIET;
            TextInputEditText globalSettingsGuestClipPasswordTIET = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestClipPasswordTIET == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_clip_password_TIL;
            TextInputLayout globalSettingsGuestClipPasswordTIL = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestClipPasswordTIL == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_sms_CL;
            ConstraintLayout globalSettingsGuestSmsCL = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestSmsCL == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_sms_header_2_TV;
            TextView globalSettingsGuestSmsHeader2TV = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestSmsHeader2TV == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_sms_heder_1_TV;
            TextView globalSettingsGuestSmsHeder1TV = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestSmsHeder1TV == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_sms_out1_CHB;
            CheckBox globalSettingsGuestSmsOut1CHB = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestSmsOut1CHB == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_sms_out2_CHB;
            CheckBox globalSettingsGuestSmsOut2CHB = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestSmsOut2CHB == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_sms_out3_CHB;
            CheckBox globalSettingsGuestSmsOut3CHB = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestSmsOut3CHB == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_sms_out4_CHB;
            CheckBox globalSettingsGuestSmsOut4CHB = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestSmsOut4CHB == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_sms_pass_label_TV;
            TextView globalSettingsGuestSmsPassLabelTV = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestSmsPassLabelTV == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_sms_pass_RB;
            RadioButton globalSettingsGuestSmsPassRB = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestSmsPassRB == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_sms_passbox_CL;
            ConstraintLayout globalSettingsGuestSmsPassboxCL = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestSmsPassboxCL == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_sms_passless_RB;
            RadioButton globalSettingsGuestSmsPasslessRB = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestSmsPasslessRB == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_sms_password_TIET;
            TextInputEditText globalSettingsGuestSmsPasswordTIET = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestSmsPasswordTIET == null) {
                break missingId;
            }

            id = R.id.global_settings_guest_sms_password_TIL;
            TextInputLayout globalSettingsGuestSmsPasswordTIL = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsGuestSmsPasswordTIL == null) {
                break missingId;
            }

            id = R.id.global_settings_module_LB;
            TextView globalSettingsModuleLB = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsModuleLB == null) {
                break missingId;
            }

            id = R.id.global_settings_module_update_LB;
            TextView globalSettingsModuleUpdateLB = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsModuleUpdateLB == null) {
                break missingId;
            }

            id = R.id.global_settings_notification_de_RB;
            RadioButton globalSettingsNotificationDeRB = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsNotificationDeRB == null) {
                break missingId;
            }

            id = R.id.global_settings_notification_en_RB;
            RadioButton globalSettingsNotificationEnRB = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsNotificationEnRB == null) {
                break missingId;
            }

            id = R.id.global_settings_notification_language_TV;
            TextView globalSettingsNotificationLanguageTV = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsNotificationLanguageTV == null) {
                break missingId;
            }

            id = R.id.global_settings_notification_options_CL;
            ConstraintLayout globalSettingsNotificationOptionsCL = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsNotificationOptionsCL == null) {
                break missingId;
            }

            id = R.id.global_settings_notification_pl_RB;
            RadioButton globalSettingsNotificationPlRB = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsNotificationPlRB == null) {
                break missingId;
            }

            id = R.id.global_settings_notification_set_CHB;
            CheckBox globalSettingsNotificationSetCHB = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsNotificationSetCHB == null) {
                break missingId;
            }

            id = R.id.global_settings_notification_version_warning_TV;
            TextView globalSettingsNotificationVersionWarningTV = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsNotificationVersionWarningTV == null) {
                break missingId;
            }

            id = R.id.global_settings_restart_BT;
            Button globalSettingsRestartBT = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsRestartBT == null) {
                break missingId;
            }

            // Takes the root by cast instead of a lookup, because findChildViewById never matches
            // rootView itself. id is left unchanged here, so a failure later on still reports the
            // correct child ID.
            ConstraintLayout globalSettingsRootCL = (ConstraintLayout) rootView;

            // Lookups resume after the root cast. Their order decides which ID is reported first,
            // but it has no effect on the constructor's parameter order.
            id = R.id.global_settings_save_TV;
            Button globalSettingsSaveTV = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsSaveTV == null) {
                break missingId;
            }

            id = R.id.global_settings_scroll_LL;
            LinearLayout globalSettingsScrollLL = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsScrollLL == null) {
                break missingId;
            }

            id = R.id.global_settings_scroll_SV;
            ScrollView globalSettingsScrollSV = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsScrollSV == null) {
                break missingId;
            }

            id = R.id.global_settings_setapn_BT;
            Button globalSettingsSetapnBT = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsSetapnBT == null) {
                break missingId;
            }

            id = R.id.global_settings_silent_mode_CHB;
            CheckBox globalSettingsSilentModeCHB = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsSilentModeCHB == null) {
                break missingId;
            }

            id = R.id.global_settings_silent_mode_CL;
            ConstraintLayout globalSettingsSilentModeCL = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsSilentModeCL == null) {
                break missingId;
            }

            id = R.id.global_settings_silent_version_warning_TV;
            TextView globalSettingsSilentVersionWarningTV = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsSilentVersionWarningTV == null) {
                break missingId;
            }

            id = R.id.global_settings_statistics_admins_qty_TV;
            TextView globalSettingsStatisticsAdminsQtyTV = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsStatisticsAdminsQtyTV == null) {
                break missingId;
            }

            id = R.id.global_settings_statistics_CL;
            ConstraintLayout globalSettingsStatisticsCL = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsStatisticsCL == null) {
                break missingId;
            }

            id = R.id.global_settings_statistics_firmware_TV;
            TextView globalSettingsStatisticsFirmwareTV = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsStatisticsFirmwareTV == null) {
                break missingId;
            }

            id = R.id.global_settings_statistics_sub_refresh_IB;
            ImageButton globalSettingsStatisticsSubRefreshIB = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsStatisticsSubRefreshIB == null) {
                break missingId;
            }

            // Last lookup. Getting past this check means all 59 child views were found.
            id = R.id.global_settings_statistics_subscribers_qty_TV;
            TextView globalSettingsStatisticsSubscribersQtyTV = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingsStatisticsSubscribersQtyTV == null) {
                break missingId;
            }

            // Builds the instance from the root and the 59 found views. The root is cast again for
            // the first argument, which is the same object as globalSettingsRootCL.
            return new FragmentGlobalSettingsBinding((ConstraintLayout) rootView,
                    globalSettingsApnOptionsCL, globalSettingsApnWarningTV,
                    globalSettingsBottomBarCL, globalSettingsCancelTV,
                    globalSettingsClearSubsBT, globalSettingsControlSmsConfirmDeliveryCHB,
                    globalSettingsControlSmsOptionsCL, globalSettingsControlSmsReplyStatesCHB,
                    globalSettingsFormatBT, globalSettingsFormatOptionsCL,
                    globalSettingsGuestClipBistableWarningTV, globalSettingsGuestClipCL,
                    globalSettingsGuestClipHeader2TV, globalSettingsGuestClipHeder1TV,
                    globalSettingsGuestClipOut1CHB, globalSettingsGuestClipOut2CHB,
                    globalSettingsGuestClipOut3CHB, globalSettingsGuestClipOut4CHB,
                    globalSettingsGuestClipPassLabelTV, globalSettingsGuestClipPassRB,
                    globalSettingsGuestClipPassboxCL, globalSettingsGuestClipPasslessRB,
                    globalSettingsGuestClipPasswordTIET, globalSettingsGuestClipPasswordTIL,
                    globalSettingsGuestSmsCL, globalSettingsGuestSmsHeader2TV,
                    globalSettingsGuestSmsHeder1TV, globalSettingsGuestSmsOut1CHB,
                    globalSettingsGuestSmsOut2CHB, globalSettingsGuestSmsOut3CHB,
                    globalSettingsGuestSmsOut4CHB, globalSettingsGuestSmsPassLabelTV,
                    globalSettingsGuestSmsPassRB, globalSettingsGuestSmsPassboxCL,
                    globalSettingsGuestSmsPasslessRB, globalSettingsGuestSmsPasswordTIET,
                    globalSettingsGuestSmsPasswordTIL, globalSettingsModuleLB,
                    globalSettingsModuleUpdateLB, globalSettingsNotificationDeRB,
                    globalSettingsNotificationEnRB, globalSettingsNotificationLanguageTV,
                    globalSettingsNotificationOptionsCL, globalSettingsNotificationPlRB,
                    globalSettingsNotificationSetCHB, globalSettingsNotificationVersionWarningTV,
                    globalSettingsRestartBT, globalSettingsRootCL, globalSettingsSaveTV,
                    globalSettingsScrollLL, globalSettingsScrollSV, globalSettingsSetapnBT,
                    globalSettingsSilentModeCHB, globalSettingsSilentModeCL,
                    globalSettingsSilentVersionWarningTV, globalSettingsStatisticsAdminsQtyTV,
                    globalSettingsStatisticsCL, globalSettingsStatisticsFirmwareTV,
                    globalSettingsStatisticsSubRefreshIB, globalSettingsStatisticsSubscribersQtyTV);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name, of the form package:id/entry, so the message names the layout ID instead
        // of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers of bind or inflate get either a complete
        // binding or an exception, never a partly filled one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
