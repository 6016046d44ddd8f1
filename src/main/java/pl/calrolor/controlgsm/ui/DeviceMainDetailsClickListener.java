/*
 * Holds the auto-add bottom sheet's PIN and time fields, its eleven check boxes, the fragment and
 * the sheet dialog. On a click it forwards all of them, with the clicked view, to
 * DeviceMainDetailsFragment.onDialogButtonClick, which checks the input and saves it. The listener
 * keeps no other state, and showAutoAddSheet builds a new one for each sheet.
 */
package pl.calrolor.controlgsm.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DeviceMainDetailsClickListener implements View.OnClickListener {
    public final CheckBox clip1;
    public final CheckBox status2;
    public final CheckBox status3;
    public final CheckBox clip2;
    public final CheckBox clip3;
    public final CheckBox clip4;
    public final CheckBox sms1;
    public final CheckBox sms2;
    public final CheckBox sms3;
    public final CheckBox sms4;
    public final CheckBox status1;
    public final BottomSheetDialog dialog;
    public final EditText pinInput;
    public final DeviceMainDetailsFragment fragment;
    public final EditText timeInput;

    /**
     * Parameter order differs from field order: inputs, fragment, CLIP, SMS and status boxes, then dialog.
     * Every box has the same type, so a swapped argument still compiles.
     */
    public DeviceMainDetailsClickListener(EditText pinInput, EditText timeInput, DeviceMainDetailsFragment fragment, CheckBox clip1, CheckBox clip2, CheckBox clip3, CheckBox clip4, CheckBox sms1, CheckBox sms2, CheckBox sms3, CheckBox sms4, CheckBox status1, CheckBox status2, CheckBox status3, BottomSheetDialog dialog) {
        this.pinInput = pinInput;
        this.timeInput = timeInput;
        this.fragment = fragment;
        this.clip1 = clip1;
        this.clip2 = clip2;
        this.clip3 = clip3;
        this.clip4 = clip4;
        this.sms1 = sms1;
        this.sms2 = sms2;
        this.sms3 = sms3;
        this.sms4 = sms4;
        this.status1 = status1;
        this.status2 = status2;
        this.status3 = status3;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The argument order must match onDialogButtonClick's parameters: the two inputs, the
        // fragment, four CLIP boxes, four SMS boxes, three status boxes, the dialog, and then the
        // view. The receiver uses the view only for its context in the error toast.
        DeviceMainDetailsFragment.onDialogButtonClick(this.pinInput, this.timeInput, this.fragment, this.clip1, this.clip2, this.clip3, this.clip4, this.sms1, this.sms2, this.sms3, this.sms4, this.status1, this.status2, this.status3, this.dialog, view);
    }
}
