/*
 * Wraps the synchro-path screen layout so its views are reached through typed final fields instead
 * of repeated id lookups. Callers get an instance from an inflate method, which inflates
 * R.layout.fragment_synchro_path and hands the result to bind, or they call bind directly on a
 * view tree that already exists. bind looks up each required child by id in a fixed order. On the
 * first miss it throws with that id's resource name, so an instance exists only when every field
 * is non-null. The root must be a ConstraintLayout, which backs both getRoot and syncPathRootCL.
 */
package pl.calrolor.controlgsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.calrolor.controlgsm.R;

/**
 * Every field is final and set once in the private constructor, so inflate and bind are the only
 * ways to obtain an instance.
 */
public final class FragmentSynchroPathBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind fills it from the same
   * root view it uses for syncPathRootCL, so both refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button syncPathBackTV;

  @NonNull
  public final TextView syncPathExplanation1TV;

  @NonNull
  public final TextView syncPathExplanation2TV;

  @NonNull
  public final TextView syncPathHeaderTV;

  @NonNull
  public final FloatingActionButton syncPathLoadMessageFAB;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout syncPathRootCL;

  @NonNull
  public final LinearLayout syncPathScrollLL;

  @NonNull
  public final ScrollView syncPathScrollSV;

  @NonNull
  public final ConstraintLayout syncPathSetp1CL;

  @NonNull
  public final TextView syncPathSetp1TV;

  @NonNull
  public final ConstraintLayout syncPathSetp4CL;

  @NonNull
  public final Button syncPathStep1BT;

  @NonNull
  public final Button syncPathStep2BT;

  @NonNull
  public final ConstraintLayout syncPathStep2CL;

  @NonNull
  public final TextView syncPathStep2TV;

  @NonNull
  public final Button syncPathStep3BT;

  @NonNull
  public final ConstraintLayout syncPathStep3CL;

  @NonNull
  public final TextView syncPathStep3TV;

  @NonNull
  public final Button syncPathStep4BT;

  @NonNull
  public final TextView syncPathStep4TV;

  /**
   * Private so that bind, after checking every view, is the only caller; the arguments arrive in
   * the same order as the fields are declared.
   */
  private FragmentSynchroPathBinding(@NonNull ConstraintLayout rootView, @NonNull Button syncPathBackTV,
      @NonNull TextView syncPathExplanation1TV, @NonNull TextView syncPathExplanation2TV,
      @NonNull TextView syncPathHeaderTV, @NonNull FloatingActionButton syncPathLoadMessageFAB,
      @NonNull ConstraintLayout syncPathRootCL, @NonNull LinearLayout syncPathScrollLL,
      @NonNull ScrollView syncPathScrollSV, @NonNull ConstraintLayout syncPathSetp1CL,
      @NonNull TextView syncPathSetp1TV, @NonNull ConstraintLayout syncPathSetp4CL,
      @NonNull Button syncPathStep1BT, @NonNull Button syncPathStep2BT,
      @NonNull ConstraintLayout syncPathStep2CL, @NonNull TextView syncPathStep2TV,
      @NonNull Button syncPathStep3BT, @NonNull ConstraintLayout syncPathStep3CL,
      @NonNull TextView syncPathStep3TV, @NonNull Button syncPathStep4BT,
      @NonNull TextView syncPathStep4TV) {
    this.rootView = rootView;
    this.syncPathBackTV = syncPathBackTV;
    this.syncPathExplanation1TV = syncPathExplanation1TV;
    this.syncPathExplanation2TV = syncPathExplanation2TV;
    this.syncPathHeaderTV = syncPathHeaderTV;
    this.syncPathLoadMessageFAB = syncPathLoadMessageFAB;
    this.syncPathRootCL = syncPathRootCL;
    this.syncPathScrollLL = syncPathScrollLL;
    this.syncPathScrollSV = syncPathScrollSV;
    this.syncPathSetp1CL = syncPathSetp1CL;
    this.syncPathSetp1TV = syncPathSetp1TV;
    this.syncPathSetp4CL = syncPathSetp4CL;
    this.syncPathStep1BT = syncPathStep1BT;
    this.syncPathStep2BT = syncPathStep2BT;
    this.syncPathStep2CL = syncPathStep2CL;
    this.syncPathStep2TV = syncPathStep2TV;
    this.syncPathStep3BT = syncPathStep3BT;
    this.syncPathStep3CL = syncPathStep3CL;
    this.syncPathStep3TV = syncPathStep3TV;
    this.syncPathStep4BT = syncPathStep4BT;
    this.syncPathStep4TV = syncPathStep4TV;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind, which is the top of the bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static FragmentSynchroPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is then called on
   * it; with a parent and false, the parent only supplies layout parameters for the root.
   */
  @NonNull
  public static FragmentSynchroPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards. That way inflate returns the
    // layout's own root rather than the parent, and bind needs that root to cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_synchro_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required child it cannot find; once the first
   * five lookups succeed it casts the root, which throws ClassCastException if rootView is not a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentSynchroPathBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the error code below, skipping the
    // return; id still holds the id that was just tried, which is how the message names the
    // failing view.
    missingId: {
      id = R.id.sync_path_back_TV;
      Button syncPathBackTV = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in this fixed order and stop at the first miss, so each call reports only one
      // missing view. For example, if both the header text and the step 4 text were absent, the
      // message would name sync_path_header_TV because it is checked first.
      if (syncPathBackTV == null) {
        break missingId;
      }

      id = R.id.sync_path_explanation_1_TV;
      TextView syncPathExplanation1TV = ViewBindings.findChildViewById(rootView, id);
      if (syncPathExplanation1TV == null) {
        break missingId;
      }

      id = R.id.sync_path_explanation_2_TV;
      TextView syncPathExplanation2TV = ViewBindings.findChildViewById(rootView, id);
      if (syncPathExplanation2TV == null) {
        break missingId;
      }

      id = R.id.sync_path_header_TV;
      TextView syncPathHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (syncPathHeaderTV == null) {
        break missingId;
      }

      id = R.id.sync_path_load_message_FAB;
      FloatingActionButton syncPathLoadMessageFAB = ViewBindings.findChildViewById(rootView, id);
      if (syncPathLoadMessageFAB == null) {
        break missingId;
      }

      // The root cast sits between lookups and does not assign id, so a root of the wrong type
      // surfaces as ClassCastException, not as the missing-view message.
      ConstraintLayout syncPathRootCL = (ConstraintLayout) rootView;

      id = R.id.sync_path_scroll_LL;
      LinearLayout syncPathScrollLL = ViewBindings.findChildViewById(rootView, id);
      if (syncPathScrollLL == null) {
        break missingId;
      }

      id = R.id.sync_path_scroll_SV;
      ScrollView syncPathScrollSV = ViewBindings.findChildViewById(rootView, id);
      if (syncPathScrollSV == null) {
        break missingId;
      }

      id = R.id.sync_path_setp_1_CL;
      ConstraintLayout syncPathSetp1CL = ViewBindings.findChildViewById(rootView, id);
      if (syncPathSetp1CL == null) {
        break missingId;
      }

      id = R.id.sync_path_setp_1_TV;
      TextView syncPathSetp1TV = ViewBindings.findChildViewById(rootView, id);
      if (syncPathSetp1TV == null) {
        break missingId;
      }

      id = R.id.sync_path_setp_4_CL;
      ConstraintLayout syncPathSetp4CL = ViewBindings.findChildViewById(rootView, id);
      if (syncPathSetp4CL == null) {
        break missingId;
      }

      id = R.id.sync_path_step_1_BT;
      Button syncPathStep1BT = ViewBindings.findChildViewById(rootView, id);
      if (syncPathStep1BT == null) {
        break missingId;
      }

      id = R.id.sync_path_step_2_BT;
      Button syncPathStep2BT = ViewBindings.findChildViewById(rootView, id);
      if (syncPathStep2BT == null) {
        break missingId;
      }

      id = R.id.sync_path_step_2_CL;
      ConstraintLayout syncPathStep2CL = ViewBindings.findChildViewById(rootView, id);
      if (syncPathStep2CL == null) {
        break missingId;
      }

      id = R.id.sync_path_step_2_TV;
      TextView syncPathStep2TV = ViewBindings.findChildViewById(rootView, id);
      if (syncPathStep2TV == null) {
        break missingId;
      }

      id = R.id.sync_path_step_3_BT;
      Button syncPathStep3BT = ViewBindings.findChildViewById(rootView, id);
      if (syncPathStep3BT == null) {
        break missingId;
      }

      id = R.id.sync_path_step_3_CL;
      ConstraintLayout syncPathStep3CL = ViewBindings.findChildViewById(rootView, id);
      if (syncPathStep3CL == null) {
        break missingId;
      }

      id = R.id.sync_path_step_3_TV;
      TextView syncPathStep3TV = ViewBindings.findChildViewById(rootView, id);
      if (syncPathStep3TV == null) {
        break missingId;
      }

      id = R.id.sync_path_step_4_BT;
      Button syncPathStep4BT = ViewBindings.findChildViewById(rootView, id);
      if (syncPathStep4BT == null) {
        break missingId;
      }

      id = R.id.sync_path_step_4_TV;
      TextView syncPathStep4TV = ViewBindings.findChildViewById(rootView, id);
      if (syncPathStep4TV == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the constructor's
      // first argument and is also passed as syncPathRootCL.
      return new FragmentSynchroPathBinding((ConstraintLayout) rootView, syncPathBackTV,
          syncPathExplanation1TV, syncPathExplanation2TV, syncPathHeaderTV,
          syncPathLoadMessageFAB, syncPathRootCL, syncPathScrollLL, syncPathScrollSV,
          syncPathSetp1CL, syncPathSetp1TV, syncPathSetp4CL, syncPathStep1BT, syncPathStep2BT,
          syncPathStep2CL, syncPathStep2TV, syncPathStep3BT, syncPathStep3CL, syncPathStep3TV,
          syncPathStep4BT, syncPathStep4TV);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing back button
    // reports "pl.calrolor.controlgsm:id/sync_path_back_TV".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
