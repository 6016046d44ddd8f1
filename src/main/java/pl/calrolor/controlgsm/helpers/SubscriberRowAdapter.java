/*
 * Shows a list of phone-number strings in a RecyclerView, one row per entry, each with a delete
 * button. The adapter holds the caller's list by reference, so addSubscriber and any removal the
 * caller makes work on that same list. Deletion is left to the listener, which receives only the
 * row position.
 */
package pl.calrolor.controlgsm.helpers;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

import pl.calrolor.controlgsm.R;

public class SubscriberRowAdapter extends RecyclerView.Adapter<SubscriberRowAdapter.ViewHolder> {

    private List<String> subscribers;
    private OnDeleteButtonListener listener;

    public interface OnDeleteButtonListener {
        void onDeleteButtonClick(int position);
    }

    public SubscriberRowAdapter(List<String> subscribers, OnDeleteButtonListener listener) {
        this.subscribers = subscribers;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new ViewHolder by inflating the layout for each item
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subscriber_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Bind the data (e.g., phone number) to the corresponding ViewHolder
        String subscriber = subscribers.get(position);
        holder.numberTextView.setText(subscriber);
    }

    @Override
    public int getItemCount() {
        // Return the total number of items in the adapter
        return subscribers.size();
    }

    /**
     * Returns the field itself, so changes made through it appear on the next refresh.
     */
    public List<String> getItems() {
        return subscribers;
    }

    /**
     * Appends, then redraws every row with notifyDataSetChanged instead of a single-item notice.
     */
    public void addSubscriber(String addedNumber) {
        subscribers.add(addedNumber);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView numberTextView;
        public ImageButton deleteButton;

        public ViewHolder(View itemView) {
            super(itemView);
            numberTextView = itemView.findViewById(R.id.subscriberRowNumberTextView);
            deleteButton = itemView.findViewById(R.id.subscriberRowDeleteButton);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout is
                    // pending, and that value is passed on as is. The listener given to the
                    // constructor must be non-null by the time a delete is tapped.
                    listener.onDeleteButtonClick(getAdapterPosition());
                }
            });
        }
    }
}
