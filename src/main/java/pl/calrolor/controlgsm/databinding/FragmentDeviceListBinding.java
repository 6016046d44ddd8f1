/*
 * Gives typed access to the views of the fragment_device_list layout: the floating add button; the
 * export, import and search image buttons; the search field and panel; the header and no-device
 * texts; and the RecyclerView. Both inflate overloads end in bind, which can also be given a view
 * inflated elsewhere. bind finds the nine children by R.id, takes the root itself as
 * deviceListViewRootCL and passes everything to the private constructor, so an instance exists
 * only when the layout matches. getRoot returns the root ConstraintLayout for the owner to
 * display.
 */
package pl.calrolor.controlgsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.calrolor.controlgsm.R;

public final class FragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton deviceListAddFAB;

  @NonNull
  public final ImageButton deviceListExportIB;

  @NonNull
  public final TextView deviceListHeaderTV;

  @NonNull
  public final ImageButton deviceListImportIB;

  @NonNull
  public final TextView deviceListNoDeviceTV;

  @NonNull
  public final RecyclerView deviceListRecyclerRV;

  @NonNull
  public final EditText deviceListSearchET;

  @NonNull
  public final ImageButton deviceListSearchIB;

  /**
   * This is a ConstraintLayout nested under the root and found by its own id, so it is a different
   * view from deviceListViewRootCL.
   */
  @NonNull
  public final ConstraintLayout deviceListSearchPanelCL;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup, so it can
   * never be the missing view.
   */
  @NonNull
  public final ConstraintLayout deviceListViewRootCL;

  /**
   * Private, so instances come only from bind, after all nine lookups returned views.
   */
  private FragmentDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton deviceListAddFAB, @NonNull ImageButton deviceListExportIB,
      @NonNull TextView deviceListHeaderTV, @NonNull ImageButton deviceListImportIB,
      @NonNull TextView deviceListNoDeviceTV, @NonNull RecyclerView deviceListRecyclerRV,
      @NonNull EditText deviceListSearchET, @NonNull ImageButton deviceListSearchIB,
      @NonNull ConstraintLayout deviceListSearchPanelCL,
      @NonNull ConstraintLayout deviceListViewRootCL) {
    this.rootView = rootView;
    this.deviceListAddFAB = deviceListAddFAB;
    this.deviceListExportIB = deviceListExportIB;
    this.deviceListHeaderTV = deviceListHeaderTV;
    this.deviceListImportIB = deviceListImportIB;
    this.deviceListNoDeviceTV = deviceListNoDeviceTV;
    this.deviceListRecyclerRV = deviceListRecyclerRV;
    this.deviceListSearchET = deviceListSearchET;
    this.deviceListSearchIB = deviceListSearchIB;
    this.deviceListSearchPanelCL = deviceListSearchPanelCL;
    this.deviceListViewRootCL = deviceListViewRootCL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: a null parent with attach false, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional parent only supplies layout params, and adding
    // happens explicitly. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.device_list_add_FAB;
      FloatingActionButton deviceListAddFAB = ViewBindings.findChildViewById(rootView, id);
      if (deviceListAddFAB == null) {
        break missingId;
      }

      id = R.id.device_list_export_IB;
      ImageButton deviceListExportIB = ViewBindings.findChildViewById(rootView, id);
      if (deviceListExportIB == null) {
        break missingId;
      }

      id = R.id.device_list_header_TV;
      TextView deviceListHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (deviceListHeaderTV == null) {
        break missingId;
      }

      id = R.id.device_list_import_IB;
      ImageButton deviceListImportIB = ViewBindings.findChildViewById(rootView, id);
      if (deviceListImportIB == null) {
        break missingId;
      }

      id = R.id.device_list_no_device_TV;
      TextView deviceListNoDeviceTV = ViewBindings.findChildViewById(rootView, id);
      if (deviceListNoDeviceTV == null) {
        break missingId;
      }

      id = R.id.device_list_recycler_RV;
      RecyclerView deviceListRecyclerRV = ViewBindings.findChildViewById(rootView, id);
      if (deviceListRecyclerRV == null) {
        break missingId;
      }

      id = R.id.device_list_search_ET;
      EditText deviceListSearchET = ViewBindings.findChildViewById(rootView, id);
      if (deviceListSearchET == null) {
        break missingId;
      }

      id = R.id.device_list_search_IB;
      ImageButton deviceListSearchIB = ViewBindings.findChildViewById(rootView, id);
      if (deviceListSearchIB == null) {
        break missingId;
      }

      id = R.id.device_list_search_panel_CL;
      ConstraintLayout deviceListSearchPanelCL = ViewBindings.findChildViewById(rootView, id);
      if (deviceListSearchPanelCL == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById looks only below rootView and would not match the
      // root itself. A root that is not a ConstraintLayout throws ClassCastException here, after
      // the nine lookups.
      ConstraintLayout deviceListViewRootCL = (ConstraintLayout) rootView;

      // rootView is passed twice, once as the private root and once as deviceListViewRootCL.
      return new FragmentDeviceListBinding((ConstraintLayout) rootView, deviceListAddFAB,
          deviceListExportIB, deviceListHeaderTV, deviceListImportIB, deviceListNoDeviceTV,
          deviceListRecyclerRV, deviceListSearchET, deviceListSearchIB, deviceListSearchPanelCL,
          deviceListViewRootCL);
    }
    // id still holds the lookup that failed. The name has the full resource form, e.g.
    // "pl.calrolor.controlgsm:id/device_list_search_ET".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the first view that was not found. Any later ids in the list are never
    // checked, so fixing one missing view can reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
