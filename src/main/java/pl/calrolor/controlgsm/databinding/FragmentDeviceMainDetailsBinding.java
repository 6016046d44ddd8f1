/*
 * Binds the views of the fragment_device_main_details layout to typed, final fields, so callers
 * reach each widget without their own findViewById calls. A caller gets an instance in one of two
 * ways: through an inflate method, which inflates the layout and hands its root to bind, or by
 * calling bind on a view tree already inflated from that layout. bind looks up every listed ID and
 * stops at the first one it cannot find, throwing a NullPointerException that names it. A returned
 * binding therefore always has every field filled. The root must be a ConstraintLayout, and it is
 * kept twice: as the private rootView returned by getRoot and as the public mainDetailsRootViewCL
 * field.
 */
package pl.calrolor.controlgsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.calrolor.controlgsm.R;

/**
 * Holds references only and keeps no other state. Apart from inflate, it creates no views itself.
 * Each field is final and set once in the private constructor, so the binding stays tied to the
 * one view tree it was built from. Views that are re-created need a new binding from inflate or
 * bind.
 */
public final class FragmentDeviceMainDetailsBinding implements ViewBinding {
    /**
     * Returned by getRoot to satisfy ViewBinding. It is the very object passed to bind, cast to
     * ConstraintLayout, and so the same instance as mainDetailsRootViewCL.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton mainDetailsAddSubscriberIV;

    @NonNull
    public final TextView mainDetailsAddSubscriberTV;

    @NonNull
    public final Switch mainDetailsAutoAddSWC;

    @NonNull
    public final TextView mainDetailsAutoAddSettingsTV;

    @NonNull
    public final ImageButton mainDetailsDeleteSubscriberIV;

    @NonNull
    public final TextView mainDetailsDeleteSubscriberTV;

    /**
     * Eight plain View fields, one per divider ID from div_1 to div_8. They are typed as View, so
     * callers get no subclass methods on them without a cast.
     */
    @NonNull
    public final View mainDetailsDiv1DV;

    @NonNull
    public final View mainDetailsDiv2DV;

    @NonNull
    public final View mainDetailsDiv3DV;

    @NonNull
    public final View mainDetailsDiv4DV;

    @NonNull
    public final View mainDetailsDiv5DV;

    @NonNull
    public final View mainDetailsDiv6DV;

    @NonNull
    public final View mainDetailsDiv7DV;

    @NonNull
    public final View mainDetailsDiv8DV;

    @NonNull
    public final ImageButton mainDetailsGlobalSettingsIV;

    @NonNull
    public final TextView mainDetailsGlobalSettingsTV;

    /**
     * Three input groups, numbered 1 to 3, each bound as a description TextView, an ImageView and
     * a TextView. bind requires all nine views.
     */
    @NonNull
    public final TextView mainDetailsIn1DescriptionTV;

    @NonNull
    public final ImageView mainDetailsIn1IV;

    @NonNull
    public final TextView mainDetailsIn1TV;

    @NonNull
    public final TextView mainDetailsIn2DescriptionTV;

    @NonNull
    public final ImageView mainDetailsIn2IV;

    @NonNull
    public final TextView mainDetailsIn2TV;

    @NonNull
    public final TextView mainDetailsIn3DescriptionTV;

    @NonNull
    public final ImageView mainDetailsIn3IV;

    @NonNull
    public final TextView mainDetailsIn3TV;

    @NonNull
    public final ImageButton mainDetailsInputSettingsIV;

    @NonNull
    public final TextView mainDetailsInputSettingsTV;

    @NonNull
    public final FloatingActionButton mainDetailsLoadSmsFAB;

    @NonNull
    public final ImageButton mainDetailsModifyAllIV;

    @NonNull
    public final TextView mainDetailsModifyAllTV;

    @NonNull
    public final ImageButton mainDetailsModifySubscriberIV;

    @NonNull
    public final TextView mainDetailsModifySubscriberTV;

    @NonNull
    public final ConstraintLayout mainDetailsNotificationDisabledCL;

    @NonNull
    public final TextView mainDetailsNotoficationDisabledTV;

    /**
     * Four output groups, numbered 1 to 4, each a description TextView plus a Switch. Unlike the
     * input groups, no image is bound for them.
     */
    @NonNull
    public final TextView mainDetailsOut1DescriptionTV;

    @NonNull
    public final Switch mainDetailsOut1SW;

    @NonNull
    public final TextView mainDetailsOut2DescriptionTV;

    @NonNull
    public final Switch mainDetailsOut2SW;

    @NonNull
    public final TextView mainDetailsOut3DescriptionTV;

    @NonNull
    public final Switch mainDetailsOut3SW;

    @NonNull
    public final TextView mainDetailsOut4DescriptionTV;

    @NonNull
    public final Switch mainDetailsOut4SW;

    @NonNull
    public final ImageButton mainDetailsOutputSettingsIV;

    @NonNull
    public final TextView mainDetailsOutputSettingsTV;

    /**
     * Not found by ID. bind fills it from the root view itself, so it always equals getRoot() by
     * reference.
     */
    @NonNull
    public final ConstraintLayout mainDetailsRootViewCL;

    @NonNull
    public final LinearLayout mainDetailsScrollLL;

    @NonNull
    public final ScrollView mainDetailsScrollSV;

    @NonNull
    public final ConstraintLayout mainDetailsSettingsCL;

    @NonNull
    public final ImageView mainDetailsSettingsHeaderIV;

    @NonNull
    public final TextView mainDetailsSettingsHeaderTV;

    @NonNull
    public final ConstraintLayout mainDetailsSilentModeActiveCL;

    @NonNull
    public final TextView mainDetailsSilentModeActiveTV;

    @NonNull
    public final ConstraintLayout mainDetailsStateCL;

    @NonNull
    public final ImageView mainDetailsStateHeaderIV;

    @NonNull
    public final TextView mainDetailsStateHeaderTV;

    @NonNull
    public final ImageButton mainDetailsStateRefreshIB;

    @NonNull
    public final ConstraintLayout mainDetailsSubscribersCL;

    @NonNull
    public final ImageView mainDetailsSubscribersHeaderIV;

    @NonNull
    public final TextView mainDetailsSubscribersHeaderTV;

    /**
     * The only field whose name starts with mainSettings rather than mainDetails. It is still
     * looked up inside this layout's tree, and because the lookups run in name order, it is
     * checked last.
     */
    @NonNull
    public final TextView mainSettingsFirmwareVersionTV;

    /**
     * Private, so bind is the only way to build an instance, and it only stores references. Its
     * parameters run in the same order as the fields, and bind passes its locals in that order.
     * Many adjacent parameters share a type, such as the eight Views or the many TextViews, so
     * swapping two arguments would still compile and would silently bind the wrong widget.
     */
    private FragmentDeviceMainDetailsBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ImageButton mainDetailsAddSubscriberIV, @NonNull TextView mainDetailsAddSubscriberTV,
                                             @NonNull Switch mainDetailsAutoAddSWC, @NonNull TextView mainDetailsAutoAddSettingsTV,
                                             @NonNull ImageButton mainDetailsDeleteSubscriberIV, @NonNull TextView mainDetailsDeleteSubscriberTV,
                                             @NonNull View mainDetailsDiv1DV, @NonNull View mainDetailsDiv2DV,
                                             @NonNull View mainDetailsDiv3DV, @NonNull View mainDetailsDiv4DV,
                                             @NonNull View mainDetailsDiv5DV, @NonNull View mainDetailsDiv6DV,
                                             @NonNull View mainDetailsDiv7DV, @NonNull View mainDetailsDiv8DV,
                                             @NonNull ImageButton mainDetailsGlobalSettingsIV, @NonNull TextView mainDetailsGlobalSettingsTV,
                                             @NonNull TextView mainDetailsIn1DescriptionTV, @NonNull ImageView mainDetailsIn1IV,
                                             @NonNull TextView mainDetailsIn1TV, @NonNull TextView mainDetailsIn2DescriptionTV,
                                             @NonNull ImageView mainDetailsIn2IV, @NonNull TextView mainDetailsIn2TV,
                                             @NonNull TextView mainDetailsIn3DescriptionTV, @NonNull ImageView mainDetailsIn3IV,
                                             @NonNull TextView mainDetailsIn3TV, @NonNull ImageButton mainDetailsInputSettingsIV,
                                             @NonNull TextView mainDetailsInputSettingsTV, @NonNull FloatingActionButton mainDetailsLoadSmsFAB,
                                             @NonNull ImageButton mainDetailsModifyAllIV, @NonNull TextView mainDetailsModifyAllTV,
                                             @NonNull ImageButton mainDetailsModifySubscriberIV, @NonNull TextView mainDetailsModifySubscriberTV,
                                             @NonNull ConstraintLayout mainDetailsNotificationDisabledCL,
                                             @NonNull TextView mainDetailsNotoficationDisabledTV,
                                             @NonNull TextView mainDetailsOut1DescriptionTV, @NonNull Switch mainDetailsOut1SW,
                                             @NonNull TextView mainDetailsOut2DescriptionTV, @NonNull Switch mainDetailsOut2SW,
                                             @NonNull TextView mainDetailsOut3DescriptionTV, @NonNull Switch mainDetailsOut3SW,
                                             @NonNull TextView mainDetailsOut4DescriptionTV, @NonNull Switch mainDetailsOut4SW,
                                             @NonNull ImageButton mainDetailsOutputSettingsIV, @NonNull TextView mainDetailsOutputSettingsTV,
                                             @NonNull ConstraintLayout mainDetailsRootViewCL, @NonNull LinearLayout mainDetailsScrollLL,
                                             @NonNull ScrollView mainDetailsScrollSV, @NonNull ConstraintLayout mainDetailsSettingsCL,
                                             @NonNull ImageView mainDetailsSettingsHeaderIV, @NonNull TextView mainDetailsSettingsHeaderTV,
                                             @NonNull ConstraintLayout mainDetailsSilentModeActiveCL,
                                             @NonNull TextView mainDetailsSilentModeActiveTV, @NonNull ConstraintLayout mainDetailsStateCL,
                                             @NonNull ImageView mainDetailsStateHeaderIV, @NonNull TextView mainDetailsStateHeaderTV,
                                             @NonNull ImageButton mainDetailsStateRefreshIB, @NonNull ConstraintLayout mainDetailsSubscribersCL,
                                             @NonNull ImageView mainDetailsSubscribersHeaderIV,
                                             @NonNull TextView mainDetailsSubscribersHeaderTV,
                                             @NonNull TextView mainSettingsFirmwareVersionTV) {
        this.rootView = rootView;
        this.mainDetailsAddSubscriberIV = mainDetailsAddSubscriberIV;
        this.mainDetailsAddSubscriberTV = mainDetailsAddSubscriberTV;
        this.mainDetailsAutoAddSWC = mainDetailsAutoAddSWC;
        this.mainDetailsAutoAddSettingsTV = mainDetailsAutoAddSettingsTV;
        this.mainDetailsDeleteSubscriberIV = mainDetailsDeleteSubscriberIV;
        this.mainDetailsDeleteSubscriberTV = mainDetailsDeleteSubscriberTV;
        this.mainDetailsDiv1DV = mainDetailsDiv1DV;
        this.mainDetailsDiv2DV = mainDetailsDiv2DV;
        this.mainDetailsDiv3DV = mainDetailsDiv3DV;
        this.mainDetailsDiv4DV = mainDetailsDiv4DV;
        this.mainDetailsDiv5DV = mainDetailsDiv5DV;
        this.mainDetailsDiv6DV = mainDetailsDiv6DV;
        this.mainDetailsDiv7DV = mainDetailsDiv7DV;
        this.mainDetailsDiv8DV = mainDetailsDiv8DV;
        this.mainDetailsGlobalSettingsIV = mainDetailsGlobalSettingsIV;
        this.mainDetailsGlobalSettingsTV = mainDetailsGlobalSettingsTV;
        this.mainDetailsIn1DescriptionTV = mainDetailsIn1DescriptionTV;
        this.mainDetailsIn1IV = mainDetailsIn1IV;
        this.mainDetailsIn1TV = mainDetailsIn1TV;
        this.mainDetailsIn2DescriptionTV = mainDetailsIn2DescriptionTV;
        this.mainDetailsIn2IV = mainDetailsIn2IV;
        this.mainDetailsIn2TV = mainDetailsIn2TV;
        this.mainDetailsIn3DescriptionTV = mainDetailsIn3DescriptionTV;
        this.mainDetailsIn3IV = mainDetailsIn3IV;
        this.mainDetailsIn3TV = mainDetailsIn3TV;
        this.mainDetailsInputSettingsIV = mainDetailsInputSettingsIV;
        this.mainDetailsInputSettingsTV = mainDetailsInputSettingsTV;
        this.mainDetailsLoadSmsFAB = mainDetailsLoadSmsFAB;
        this.mainDetailsModifyAllIV = mainDetailsModifyAllIV;
        this.mainDetailsModifyAllTV = mainDetailsModifyAllTV;
        this.mainDetailsModifySubscriberIV = mainDetailsModifySubscriberIV;
        this.mainDetailsModifySubscriberTV = mainDetailsModifySubscriberTV;
        this.mainDetailsNotificationDisabledCL = mainDetailsNotificationDisabledCL;
        this.mainDetailsNotoficationDisabledTV = mainDetailsNotoficationDisabledTV;
        this.mainDetailsOut1DescriptionTV = mainDetailsOut1DescriptionTV;
        this.mainDetailsOut1SW = mainDetailsOut1SW;
        this.mainDetailsOut2DescriptionTV = mainDetailsOut2DescriptionTV;
        this.mainDetailsOut2SW = mainDetailsOut2SW;
        this.mainDetailsOut3DescriptionTV = mainDetailsOut3DescriptionTV;
        this.mainDetailsOut3SW = mainDetailsOut3SW;
        this.mainDetailsOut4DescriptionTV = mainDetailsOut4DescriptionTV;
        this.mainDetailsOut4SW = mainDetailsOut4SW;
        this.mainDetailsOutputSettingsIV = mainDetailsOutputSettingsIV;
        this.mainDetailsOutputSettingsTV = mainDetailsOutputSettingsTV;
        this.mainDetailsRootViewCL = mainDetailsRootViewCL;
        this.mainDetailsScrollLL = mainDetailsScrollLL;
        this.mainDetailsScrollSV = mainDetailsScrollSV;
        this.mainDetailsSettingsCL = mainDetailsSettingsCL;
        this.mainDetailsSettingsHeaderIV = mainDetailsSettingsHeaderIV;
        this.mainDetailsSettingsHeaderTV = mainDetailsSettingsHeaderTV;
        this.mainDetailsSilentModeActiveCL = mainDetailsSilentModeActiveCL;
        this.mainDetailsSilentModeActiveTV = mainDetailsSilentModeActiveTV;
        this.mainDetailsStateCL = mainDetailsStateCL;
        this.mainDetailsStateHeaderIV = mainDetailsStateHeaderIV;
        this.mainDetailsStateHeaderTV = mainDetailsStateHeaderTV;
        this.mainDetailsStateRefreshIB = mainDetailsStateRefreshIB;
        this.mainDetailsSubscribersCL = mainDetailsSubscribersCL;
        this.mainDetailsSubscribersHeaderIV = mainDetailsSubscribersHeaderIV;
        this.mainDetailsSubscribersHeaderTV = mainDetailsSubscribersHeaderTV;
        this.mainSettingsFirmwareVersionTV = mainSettingsFirmwareVersionTV;
    }

    /**
     * Implements ViewBinding.getRoot with the narrower ConstraintLayout return type, which Java
     * allows as a covariant override, so callers need no cast to use layout-specific methods.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload for inflating without a container. With a null parent the inflater has
     * no container to build layout parameters from, so the root's layout_ attributes are not
     * applied until something adds it to a parent.
     */
    @NonNull
    public static FragmentDeviceMainDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout parameters for the root even when attachToParent is false. When
     * attachToParent is true, the parent must be non-null, because parent.addView is then called
     * on it; with a null parent that call throws NullPointerException.
     */
    @NonNull
    public static FragmentDeviceMainDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // attachToRoot is always passed as false, because with true LayoutInflater would return
        // the parent instead of the inflated root, and bind needs the root itself. Attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.fragment_device_main_details, parent, false);
        if (attachToParent) {
            // Added after inflation but before bind runs. If bind then throws for a missing view,
            // the root is already part of the parent.
            parent.addView(root);
        }
        // Any exception from a missing view propagates unchanged out of both inflate overloads.
        return bind(root);
    }

    /**
     * Works on any view tree inflated from this layout, not only on one produced by inflate. Each
     * lookup searches below rootView; the root itself is not a lookup target and is used directly
     * instead. The method either returns a fully populated binding or throws, and never returns
     * null or a partial binding.
     */
    @NonNull
    public static FragmentDeviceMainDetailsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // lookup that failed, which the error message below reports.
        int id;
        // A labeled block replaces nested ifs. Each failed lookup leaves the block with break
        // missingId, skipping the return, while the success path returns from inside it. The label
        // has the same name as the String local declared after the block; labels and variables
        // live in separate namespaces, so the two do not clash.
        missingId: {
            // The lookups follow the sorted order of the field names, not the position of the
            // views in the layout. When several views are missing, the one reported is the first
            // in this order: if both out2_SW and settings_CL were absent, the message would name
            // out2_SW.
            id = R.id.main_details_add_subscriber_IV;
            // findChildViewById is generic in its return type, so the assignment to ImageButton
            // carries an implicit cast. A view that exists under this ID but has another class
            // throws ClassCastException here instead of being reported as missing. Null means no
            // view with the ID was found.
            ImageButton mainDetailsAddSubscriberIV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsAddSubscriberIV == null) {
                break missingId;
            }

            id = R.id.main_details_add_subscriber_TV;
            TextView mainDetailsAddSubscriberTV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsAddSubscriberTV == null) {
                break missingId;
            }

            id = R.id.main_details_auto_add_SWC;
            Switch mainDetailsAutoAddSWC = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsAutoAddSWC == null) {
                break missingId;
            }

            id = R.id.main_details_auto_add_settings_TV;
            TextView mainDetailsAutoAddSettingsTV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsAutoAddSettingsTV == null) {
                break missingId;
            }

            id = R.id.main_details_delete_subscriber_IV;
            ImageButton mainDetailsDeleteSubscriberIV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsDeleteSubscriberIV == null) {
                break missingId;
            }

            id = R.id.main_details_delete_subscriber_TV;
            TextView mainDetailsDeleteSubscriberTV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsDeleteSubscriberTV == null) {
                break missingId;
            }

            // The eight dividers are only checked for presence. They are stored as plain View, so
            // any widget class under these IDs is accepted.
            id = R.id.main_details_div_1_DV;
            View mainDetailsDiv1DV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsDiv1DV == null) {
                break missingId;
            }

            id = R.id.main_details_div_2_DV;
            View mainDetailsDiv2DV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsDiv2DV == null) {
                break missingId;
            }

            id = R.id.main_details_div_3_DV;
            View mainDetailsDiv3DV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsDiv3DV == null) {
                break missingId;
            }

            id = R.id.main_details_div_4_DV;
            View mainDetailsDiv4DV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsDiv4DV == null) {
                break missingId;
            }

            id = R.id.main_details_div_5_DV;
            View mainDetailsDiv5DV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsDiv5DV == null) {
                break missingId;
            }

            id = R.id.main_details_div_6_DV;
            View mainDetailsDiv6DV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsDiv6DV == null) {
                break missingId;
            }

            id = R.id.main_details_div_7_DV;
            View mainDetailsDiv7DV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsDiv7DV == null) {
                break missingId;
            }

            id = R.id.main_details_div_8_DV;
            View mainDetailsDiv8DV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsDiv8DV == null) {
                break missingId;
            }

            id = R.id.main_details_global_settings_IV;
            ImageButton mainDetailsGlobalSettingsIV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsGlobalSettingsIV == null) {
                break missingId;
            }

            id = R.id.main_details_global_settings_TV;
            TextView mainDetailsGlobalSettingsTV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsGlobalSettingsTV == null) {
                break missingId;
            }

            // The three input groups are checked in turn here, description, image and text for
            // each: nine lookups before the input settings ImageButton.
            id = R.id.main_details_in1_description_TV;
            TextView mainDetailsIn1DescriptionTV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsIn1DescriptionTV == null) {
                break missingId;
            }

            id = R.id.main_details_in1_IV;
            ImageView mainDetailsIn1IV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsIn1IV == null) {
                break missingId;
            }

            id = R.id.main_details_in1_TV;
            TextView mainDetailsIn1TV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsIn1TV == null) {
                break missingId;
            }

            id = R.id.main_details_in2_description_TV;
            TextView mainDetailsIn2DescriptionTV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsIn2DescriptionTV == null) {
                break missingId;
            }

            id = R.id.main_details_in2_IV;
            ImageView mainDetailsIn2IV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsIn2IV == null) {
                break missingId;
            }

            id = R.id.main_details_in2_TV;
            TextView mainDetailsIn2TV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsIn2TV == null) {
                break missingId;
            }

            id = R.id.main_details_in3_description_TV;
            TextView mainDetailsIn3DescriptionTV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsIn3DescriptionTV == null) {
                break missingId;
            }

            id = R.id.main_details_in3_IV;
            ImageView mainDetailsIn3IV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsIn3IV == null) {
                break missingId;
            }

            id = R.id.main_details_in3_TV;
            TextView mainDetailsIn3TV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsIn3TV == null) {
                break missingId;
            }

            id = R.id.main_details_input_settings_IV;
            ImageButton mainDetailsInputSettingsIV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsInputSettingsIV == null) {
                break missingId;
            }

            id = R.id.main_details_input_settings_TV;
            TextView mainDetailsInputSettingsTV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsInputSettingsTV == null) {
                break missingId;
            }

            // The layout must declare a FloatingActionButton, or a subclass of it, under this ID
            // for the implicit cast to succeed.
            id = R.id.main_details_load_sms_FAB;
            FloatingActionButton mainDetailsLoadSmsFAB = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsLoadSmsFAB == null) {
                break missingId;
            }

            id = R.id.main_details_modify_all_IV;
            ImageButton mainDetailsModifyAllIV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsModifyAllIV == null) {
                break missingId;
            }

            id = R.id.main_details_modify_all_TV;
            TextView mainDetailsModifyAllTV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsModifyAllTV == null) {
                break missingId;
            }

            id = R.id.main_details_modify_subscriber_IV;
            ImageButton mainDetailsModifySubscriberIV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsModifySubscriberIV == null) {
                break missingId;
            }

            id = R.id.main_details_modify_subscriber_TV;
            TextView mainDetailsModifySubscriberTV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsModifySubscriberTV == null) {
                break missingId;
            }

            id = R.id.main_details_notification_disabled_CL;
            ConstraintLayout mainDetailsNotificationDisabledCL = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsNotificationDisabledCL == null) {
                break missingId;
            }

            // This ID is spelled notofication, while the container's ID above is spelled
            // notification. Each lookup must match the layout's ID exactly, so a search for one
            // spelling will not find the other.
            id = R.id.main_details_notofication_disabled_TV;
            TextView mainDetailsNotoficationDisabledTV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsNotoficationDisabledTV == null) {
                break missingId;
            }

            // The four output groups follow, each a description TextView and then a Switch: eight
            // lookups in all.
            id = R.id.main_details_out1_description_TV;
            TextView mainDetailsOut1DescriptionTV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsOut1DescriptionTV == null) {
                break missingId;
            }

            id = R.id.main_details_out1_SW;
            Switch mainDetailsOut1SW = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsOut1SW == null) {
                break missingId;
            }

            id = R.id.main_details_out2_description_TV;
            TextView mainDetailsOut2DescriptionTV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsOut2DescriptionTV == null) {
                break missingId;
            }

            id = R.id.main_details_out2_SW;
            Switch mainDetailsOut2SW = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsOut2SW == null) {
                break missingId;
            }

            id = R.id.main_details_out3_description_TV;
            TextView mainDetailsOut3DescriptionTV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsOut3DescriptionTV == null) {
                break missingId;
            }

            id = R.id.main_details_out3_SW;
            Switch mainDetailsOut3SW = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsOut3SW == null) {
                break missingId;
            }

            id = R.id.main_details_out4_description_TV;
            TextView mainDetailsOut4DescriptionTV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsOut4DescriptionTV == null) {
                break missingId;
            }

            id = R.id.main_details_out4_SW;
            Switch mainDetailsOut4SW = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsOut4SW == null) {
                break missingId;
            }

            id = R.id.main_details_output_settings_IV;
            ImageButton mainDetailsOutputSettingsIV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsOutputSettingsIV == null) {
                break missingId;
            }

            id = R.id.main_details_output_settings_TV;
            TextView mainDetailsOutputSettingsTV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsOutputSettingsTV == null) {
                break missingId;
            }

            // The root is taken as it is, with no lookup or null check, because it cannot be
            // missing. The cast throws ClassCastException when the layout's top-level element is
            // not a ConstraintLayout, and that exception is not turned into the missing-view
            // message.
            ConstraintLayout mainDetailsRootViewCL = (ConstraintLayout) rootView;

            // LL is checked before SV only because of name order. The search finds a view at any
            // depth under the root, so nesting between the two does not matter here.
            id = R.id.main_details_scroll_LL;
            LinearLayout mainDetailsScrollLL = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsScrollLL == null) {
                break missingId;
            }

            id = R.id.main_details_scroll_SV;
            ScrollView mainDetailsScrollSV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsScrollSV == null) {
                break missingId;
            }

            id = R.id.main_details_settings_CL;
            ConstraintLayout mainDetailsSettingsCL = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsSettingsCL == null) {
                break missingId;
            }

            id = R.id.main_details_settings_header_IV;
            ImageView mainDetailsSettingsHeaderIV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsSettingsHeaderIV == null) {
                break missingId;
            }

            id = R.id.main_details_settings_header_TV;
            TextView mainDetailsSettingsHeaderTV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsSettingsHeaderTV == null) {
                break missingId;
            }

            id = R.id.main_details_silent_mode_active_CL;
            ConstraintLayout mainDetailsSilentModeActiveCL = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsSilentModeActiveCL == null) {
                break missingId;
            }

            id = R.id.main_details_silent_mode_active_TV;
            TextView mainDetailsSilentModeActiveTV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsSilentModeActiveTV == null) {
                break missingId;
            }

            // The state, settings and subscribers sections are each checked as a container plus a
            // header image and a header text: three lookups per section.
            id = R.id.main_details_state_CL;
            ConstraintLayout mainDetailsStateCL = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsStateCL == null) {
                break missingId;
            }

            id = R.id.main_details_state_header_IV;
            ImageView mainDetailsStateHeaderIV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsStateHeaderIV == null) {
                break missingId;
            }

            id = R.id.main_details_state_header_TV;
            TextView mainDetailsStateHeaderTV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsStateHeaderTV == null) {
                break missingId;
            }

            id = R.id.main_details_state_refresh_IB;
            ImageButton mainDetailsStateRefreshIB = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsStateRefreshIB == null) {
                break missingId;
            }

            id = R.id.main_details_subscribers_CL;
            ConstraintLayout mainDetailsSubscribersCL = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsSubscribersCL == null) {
                break missingId;
            }

            id = R.id.main_details_subscribers_header_IV;
            ImageView mainDetailsSubscribersHeaderIV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsSubscribersHeaderIV == null) {
                break missingId;
            }

            id = R.id.main_details_subscribers_header_TV;
            TextView mainDetailsSubscribersHeaderTV = ViewBindings.findChildViewById(rootView, id);
            if (mainDetailsSubscribersHeaderTV == null) {
                break missingId;
            }

            // The last lookup, reached only when every check above has passed.
            id = R.id.main_settings_firmware_version_TV;
            TextView mainSettingsFirmwareVersionTV = ViewBindings.findChildViewById(rootView, id);
            if (mainSettingsFirmwareVersionTV == null) {
                break missingId;
            }

            // rootView is cast again here for the private root field. It is the same object
            // already held as mainDetailsRootViewCL, so both fields refer to one view. The
            // arguments must keep the constructor's parameter order.
            return new FragmentDeviceMainDetailsBinding((ConstraintLayout) rootView,
                    mainDetailsAddSubscriberIV, mainDetailsAddSubscriberTV, mainDetailsAutoAddSWC,
                    mainDetailsAutoAddSettingsTV, mainDetailsDeleteSubscriberIV,
                    mainDetailsDeleteSubscriberTV, mainDetailsDiv1DV, mainDetailsDiv2DV,
                    mainDetailsDiv3DV, mainDetailsDiv4DV, mainDetailsDiv5DV, mainDetailsDiv6DV,
                    mainDetailsDiv7DV, mainDetailsDiv8DV, mainDetailsGlobalSettingsIV,
                    mainDetailsGlobalSettingsTV, mainDetailsIn1DescriptionTV, mainDetailsIn1IV,
                    mainDetailsIn1TV, mainDetailsIn2DescriptionTV, mainDetailsIn2IV,
                    mainDetailsIn2TV, mainDetailsIn3DescriptionTV, mainDetailsIn3IV,
                    mainDetailsIn3TV, mainDetailsInputSettingsIV, mainDetailsInputSettingsTV,
                    mainDetailsLoadSmsFAB, mainDetailsModifyAllIV, mainDetailsModifyAllTV,
                    mainDetailsModifySubscriberIV, mainDetailsModifySubscriberTV,
                    mainDetailsNotificationDisabledCL, mainDetailsNotoficationDisabledTV,
                    mainDetailsOut1DescriptionTV, mainDetailsOut1SW, mainDetailsOut2DescriptionTV,
                    mainDetailsOut2SW, mainDetailsOut3DescriptionTV, mainDetailsOut3SW,
                    mainDetailsOut4DescriptionTV, mainDetailsOut4SW, mainDetailsOutputSettingsIV,
                    mainDetailsOutputSettingsTV, mainDetailsRootViewCL, mainDetailsScrollLL,
                    mainDetailsScrollSV, mainDetailsSettingsCL, mainDetailsSettingsHeaderIV,
                    mainDetailsSettingsHeaderTV, mainDetailsSilentModeActiveCL,
                    mainDetailsSilentModeActiveTV, mainDetailsStateCL, mainDetailsStateHeaderIV,
                    mainDetailsStateHeaderTV, mainDetailsStateRefreshIB, mainDetailsSubscribersCL,
                    mainDetailsSubscribersHeaderIV, mainDetailsSubscribersHeaderTV,
                    mainSettingsFirmwareVersionTV);
        }
        // Reached only through a break above. getResourceName turns the numeric ID into its full
        // resource name, so the message identifies the view by its name in the layout, for example
        // pl.calrolor.controlgsm:id/main_details_out3_SW.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers need no try block. It names only the first
        // missing view, so a layout missing several views reveals them one per run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
