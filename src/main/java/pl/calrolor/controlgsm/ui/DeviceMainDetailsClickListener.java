package pl.calrolor.controlgsm.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Holds the dialog's two inputs, eleven check boxes and the dialog itself, so a click can hand
 * them all to the fragment's handler.
 */
public final class DeviceMainDetailsClickListener implements View.OnClickListener {
    public final CheckBox checkBox1;
    public final CheckBox checkBox10;
    public final CheckBox checkBox11;
    public final CheckBox checkBox2;
    public final CheckBox checkBox3;
    public final CheckBox checkBox4;
    public final CheckBox checkBox5;
    public final CheckBox checkBox6;
    public final CheckBox checkBox7;
    public final CheckBox checkBox8;
    public final CheckBox checkBox9;
    public final BottomSheetDialog dialog;
    public final EditText firstInput;
    public final DeviceMainDetailsFragment fragment;
    public final EditText secondInput;

    /**
     * Parameter order differs from field order: inputs, fragment, boxes 1 to 11, then dialog.
     * Every box has the same type, so a swapped argument still compiles.
     */
    public DeviceMainDetailsClickListener(EditText firstInput, EditText secondInput, DeviceMainDetailsFragment fragment, CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, CheckBox checkBox6, CheckBox checkBox7, CheckBox checkBox8, CheckBox checkBox9, CheckBox checkBox10, CheckBox checkBox11, BottomSheetDialog dialog) {
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.fragment = fragment;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.checkBox6 = checkBox6;
        this.checkBox7 = checkBox7;
        this.checkBox8 = checkBox8;
        this.checkBox9 = checkBox9;
        this.checkBox10 = checkBox10;
        this.checkBox11 = checkBox11;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view goes last. The order must match the handler's parameter list exactly.
        DeviceMainDetailsFragment.onDialogButtonClick(this.firstInput, this.secondInput, this.fragment, this.checkBox1, this.checkBox2, this.checkBox3, this.checkBox4, this.checkBox5, this.checkBox6, this.checkBox7, this.checkBox8, this.checkBox9, this.checkBox10, this.checkBox11, this.dialog, view);
    }
}
