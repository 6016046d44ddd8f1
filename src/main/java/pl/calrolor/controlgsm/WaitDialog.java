/*
 * A progress dialog that takes its look from the dialog_wait layout and routes its title and
 * message into that layout's two text views.
 */
package pl.calrolor.controlgsm;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

public class WaitDialog extends ProgressDialog {
    TextView mess;
    TextView header;

    public WaitDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_wait);
        mess = findViewById(R.id.waitDialogMessage);
        header = findViewById(R.id.waitDialogTitle);
    }

    @Override
    public void setTitle(CharSequence title) {
        header.setText(title);
    }

    @Override
    public void setMessage(CharSequence message) {
        mess.setText(message);
    }

    /**
     * Left empty with no super call, so the base class's onCreate never runs and only the layout
     * set in the constructor is used.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    }
}
