/*
 * Shows device view models through an ArrayAdapter with a checkbox per row. It keeps a running
 * count of checked rows and reports it to a callback after each checkbox click. The click flips
 * the model's isChecked flag directly, so the caller's models carry the selection.
 */
package pl.calrolor.controlgsm.presentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;

import pl.calrolor.controlgsm.R;

public class DeviceListAdapter extends ArrayAdapter<ContactGsmViewModel> {
    /**
     * Starts at 1 whatever the models hold. With every model unchecked, one click reports 2 and a
     * second click on the same box reports 1.
     */
    private int numOfChecked = 1;
    public ListAdapterCallback myCall;



    public DeviceListAdapter(Context context, ArrayList<ContactGsmViewModel> model, ListAdapterCallback call) {
        super(context, 0, model);
        myCall=call;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        final ContactGsmViewModel cg = getItem(position);

        // Lookup view for data population
        ViewHolder viewHolder = null;

        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.device_list_row_with_check, parent, false);
            viewHolder.tvAdress = (TextView) convertView.findViewById(R.id.adresText2);
            viewHolder.tvNumber = (TextView) convertView.findViewById(R.id.gsmText2);
            viewHolder.cb = (CheckBox) convertView.findViewById(R.id.checkDeviceBox);
            // The holder is stored in the row's tag, so a recycled convertView skips the
            // findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }


        // Populate the data into the template view using the data object
        viewHolder.tvAdress.setText(cg.deviceName);
        viewHolder.tvNumber.setText(cg.gsmNumber);
        // Reapplies the model's flag, because a recycled row's checkbox may still show the
        // previous item's state.
        viewHolder.cb.setChecked(cg.isChecked);

        // The tag carries this bind's position, so the click handler reads the row's current item
        // and not the one from first inflation.
        viewHolder.cb.setTag(position);

        viewHolder.cb.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                int position = (int) v.getTag();
                ContactGsmViewModel element = getItem(position);

                if(element.isChecked == true)
                {
                    numOfChecked--;
                    element.isChecked = false;
                }
                else
                {
                    numOfChecked++;
                    element.isChecked = true;
                }

                // myCall must be non-null, and it receives the count after the change.
                myCall.myUpdateView(numOfChecked);
            }
        });

        return convertView;
    }


    public interface ListAdapterCallback{
        public void myUpdateView(int numOfChecked);
    }

    private static class ViewHolder { // ułatwia dostęp do elementów Listy
        CheckBox cb;
        TextView tvAdress;
        TextView tvNumber;
    }
}
