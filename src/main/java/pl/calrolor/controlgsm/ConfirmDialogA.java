/*
 * The same yes/no dialog as ConfirmDialog, built from the same layout and argument keys, but it
 * reports the choice to the hosting activity instead of a target fragment, and its confirm label
 * defaults to "Download". The activity must implement ConfirmDialogA.ConfirmationResultListener,
 * which is a separate interface from the one in ConfirmDialog, so implementing one does not
 * satisfy the other. Either button passes true or false to that listener and then dismisses the
 * dialog.
 */
package pl.calrolor.controlgsm;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class ConfirmDialogA extends androidx.fragment.app.DialogFragment {

    Button cancelBt, confirmBt;
    TextView header, message;

    /**
     * The texts are stored as arguments so they survive the system recreating the fragment; null
     * values fall back to the defaults in onViewCreated.
     */
    public static ConfirmDialogA newInstance(String headerText, String messageText, String buttonText ) {
        ConfirmDialogA frag = new ConfirmDialogA();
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
     * Required so the system can recreate the fragment, with its texts coming from the arguments.
     */
    public ConfirmDialogA() {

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
        confirmBt.setText(getArguments().getString("btn", "Download"));
        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity is cast to this class's own listener interface, so the host activity
                // must implement ConfirmDialogA.ConfirmationResultListener or the cast throws
                // ClassCastException.
                ConfirmationResultListener listener = (ConfirmationResultListener) getActivity();
                listener.onFinishConfirmRequest(true);
                dismiss();
            }
        });

        cancelBt = view.findViewById(R.id.cancelButton);
        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmationResultListener listener = (ConfirmationResultListener) getActivity();
                listener.onFinishConfirmRequest(false);
                dismiss();
            }
        });

        message = view.findViewById(R.id.messageBox);
        // These defaults apply only when the key is missing or holds null, since newInstance
        // always stores all three keys.
        message.setText(getArguments().getString("msg", "Enter Name"));

        header = view.findViewById(R.id.dialogHeader);
        header.setText(getArguments().getString("title", "Enter Name"));
    }

}
