/*
 * A yes/no dialog whose title, message and confirm-button label are passed to newInstance as
 * fragment arguments and shown in onViewCreated. Either button reports the choice, true for
 * confirm and false for cancel, to the target fragment and then dismisses the dialog, so the
 * caller must set a target fragment that implements ConfirmationResultListener before showing it.
 */
package pl.calrolor.controlgsm;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class ConfirmDialog extends DialogFragment {

    Button cancelBt, confirmBt;
    TextView header, message;

    /**
     * The texts go into the arguments Bundle, not fields, so they are still there when the system
     * recreates the fragment.
     */
    public static ConfirmDialog newInstance(String headerText, String messageText, String buttonText ) {
        ConfirmDialog frag = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString("title", headerText);
        args.putString("msg", messageText);
        args.putString("btn", buttonText);
        frag.setArguments(args);
        return frag;
    }

    public interface ConfirmationResultListener {
        void onFinishConfirmRequest(boolean confirmed);
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; the texts
     * come back from the arguments.
     */
    public ConfirmDialog() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_confirm, container);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //initViews
        confirmBt = view.findViewById(R.id.confirmButton);
        // Bundle.getString returns the default both for a missing key and for a stored null, so a
        // null label passed to newInstance shows "Restore".
        confirmBt.setText(getArguments().getString("btn", "Restore"));
        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast throws ClassCastException if the target fragment does not implement
                // this listener.
                ConfirmationResultListener listener = (ConfirmationResultListener) getTargetFragment();
                listener.onFinishConfirmRequest(true);
                dismiss();
            }
        });

        cancelBt = view.findViewById(R.id.cancelButton);
        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmationResultListener listener = (ConfirmationResultListener) getTargetFragment();
                listener.onFinishConfirmRequest(false);
                dismiss();
            }
        });

        message = view.findViewById(R.id.messageBox);
        message.setText(getArguments().getString("msg", "Enter Name"));

        header = view.findViewById(R.id.dialogHeader);
        header.setText(getArguments().getString("title", "Enter Name"));

    }
}
