package pl.calrolor.controlgsm.presentation;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import pl.calrolor.controlgsm.R;
import pl.calrolor.controlgsm.domain.data.ContactData;

/**
 * Shows each contact's name and phone number. Row clicks go to an optional listener.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder>{

    private OnItemClickListener listener;
    private List<ContactData> mContacts;

    public ContactsAdapter(List<ContactData> contacts) {

        // The list is kept by reference. Changes to it need a notify call on this adapter.
        mContacts = contacts;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // powiazanie naszego widoku
        View contactView = inflater.inflate(R.layout.contacts_list_row, parent, false);
        // Tworzymy nowy Holder
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Get the data model based on position
        ContactData contactData = mContacts.get(position);
        // Set item views based on views and data model
        holder.nameTextView.setText(contactData.name);
        holder.numberTextView.setText(contactData.phoneNumber);
    }


    @Override
    public int getItemCount() {
        return mContacts.size();
    }


    /**
     * Set through setOnItemClickListener. Until then, row clicks do nothing.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    // Nadpisuje onItemClick przekazywany z fragmentu lub aktywności
    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        public TextView nameTextView;
        public TextView numberTextView;
        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);
            nameTextView = (TextView) itemView.findViewById(R.id.name_text);
            numberTextView = (TextView) itemView.findViewById(R.id.gsm_text);
            // The holder is an inner class, so the click handler reads the adapter's current
            // listener. A listener set after rows exist still gets clicks.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        int position = getAdapterPosition();
                        // NO_POSITION means the row is being removed or re-laid out, so no valid
                        // index exists and the click is dropped.
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemClick(itemView, position);
                        }
                    }
                }
            });
        }

    }

}
