/*
 * Lists GSM devices in a RecyclerView, with a name and number per row, and routes three kinds of
 * row input to callbacks the host sets: a tap, a long press, and a choice from the per-row options
 * popup. The options button stores the row position in a shared field before the popup opens, and
 * the menu listener reads that field back. The reported position is therefore that of the most
 * recently opened popup. The menu choice becomes a numeric action code, which is passed with the
 * position to the ButtonInfo callback.
 */
package pl.calrolor.controlgsm.presentation;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.List;

import pl.calrolor.controlgsm.CgsmApp;
import pl.calrolor.controlgsm.R;
import pl.calrolor.controlgsm.domain.data.ContactGsmDevice;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder>{

    private OnItemClickListener listener;
    private OnLongClickListener longListener;
    private ButtonInfo buttonInfo;
    /**
     * Written by an options-button click and read by the menu listener. It is shared by all rows,
     * so only one pending position is kept.
     */
    private int buttonPosition;
    /**
     * Set just before each ButtonInfo call: 1 for service, 2 for edit, 3 for delete, and 0 for any
     * other item.
     */
    private int actionCode;

    /**
     * The caller's list is kept by reference, and this adapter never adds to it or removes from
     * it.
     */
    private List<ContactGsmDevice> mDevices;

    public DeviceAdapter(List<ContactGsmDevice> devices) {

        mDevices = devices;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // powiazanie naszego widoku
        View contactView = inflater.inflate(R.layout.device_list_row, parent, false);
        // Tworzymy nowy Holder
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }


    /**
     * A new click listener is attached on every bind, replacing the one left from a recycled row's
     * earlier item. It reads the position at click time instead of capturing i, so the row's later
     * moves are respected.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // Get the data model based on position
        ContactGsmDevice contactData = mDevices.get(i);
        // Set item views based on views and data model
        TextView textViewAdres = viewHolder.nameTextView;
        textViewAdres.setText(contactData.deviceName);
        TextView textViewGsm = viewHolder.numberTextView;
        textViewGsm.setText(contactData.gsmNumber);
        ImageButton optionButton = viewHolder.optionsButton;

        optionButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Can be RecyclerView.NO_POSITION (-1) if the row is detached or waiting for
                // layout, and that value is passed on unchanged.
                buttonPosition = viewHolder.getAdapterPosition();

                showPopup(v);
            }
        });

    }

    private void showPopup(View v) {
        PopupMenu popup = new PopupMenu(CgsmApp.appContext, v);
        popup.inflate(R.menu.dev_list_popup_menu);

        // Each choice forwards buttonPosition and the action code to buttonInfo, so setButtonInfo
        // must be called before any popup item is chosen.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_dev_service:
                        actionCode = 1;
                        buttonInfo.embeddedButtonClick(buttonPosition, actionCode);
                        return true;
                    case R.id.action_dev_edit:
                        actionCode = 2;
                        buttonInfo.embeddedButtonClick(buttonPosition, actionCode);
                        return true;
                    case R.id.action_dev_delete:
                        actionCode = 3;
                        buttonInfo.embeddedButtonClick(buttonPosition, actionCode);
                        return true;
                    default:
                        actionCode = 0;
                        buttonInfo.embeddedButtonClick(buttonPosition, actionCode);
                        // Returning false for an unknown item leaves it to the menu's default
                        // handling, after the callback has already received code 0.
                        return false;
                }
            }
        });

        popup.show();
    }



    @Override
    public int getItemCount() {
        return mDevices.size();
    }



    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }


    // button info interface

    public interface ButtonInfo {
        /**
         * position comes from the last options-button click, and actionCode is 0 to 3 as set in
         * showPopup.
         */
        void embeddedButtonClick(int position, int actionCode);
    }

    public interface OnLongClickListener {
        /**
         * The result is returned to the view system, where true marks the long press as consumed.
         */
        boolean onLongClick(View itemView, int position);
    }


    // Nadpisuje onItemClick przekazywany z fragmentu lub aktywności
    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    // Nadpisuje onItemLongClick przekazywany z fragmentu lub aktywności
    public void setOnLongClickListener(final OnLongClickListener listener) {
        this.longListener = listener;
    }

    public void setButtonInfo(ButtonInfo buttonInfo){
        this.buttonInfo = buttonInfo;
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameTextView;
        public TextView numberTextView;
        public ImageButton optionsButton; // opens the device popup menu

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);
            nameTextView = (TextView) itemView.findViewById(R.id.adresText);
            numberTextView = (TextView) itemView.findViewById(R.id.gsmText);
            optionsButton = (ImageButton) itemView.findViewById(R.id.devOptionsButton);

            // A tap is ignored when no listener is set or the row has no adapter position, for
            // example while it is being removed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemClick(itemView, position);
                        }
                    }
                }
            });

            // Returns false, leaving the long press unconsumed, when there is no listener or no
            // valid position.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (longListener != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            return longListener.onLongClick(itemView, position);
                        }
                        else{
                            return false;
                        }
                    }
                    return false;
                }
            });


        }

    }
}
