/*
 * A dialog that loads the device's contacts and their phone numbers in the background, lists them,
 * filters them as the user types, and hands the chosen number to a ChooseContactResult callback
 * before closing. onViewCreated builds the views and starts a MyWaitTask; its doInBackground fills
 * contactList through getContactList, and its onProgressUpdate, on the main thread, hides the
 * progress bar, shows the search box and attaches an adapter over the full list. Every change to
 * the search text rebuilds filteredContactList and swaps in a new adapter. onDestroyView cancels
 * the loading task.
 */
package pl.calrolor.controlgsm;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import pl.calrolor.controlgsm.domain.data.ContactData;
import pl.calrolor.controlgsm.presentation.ContactsAdapter;

public class ChooseContactDialog extends androidx.fragment.app.DialogFragment {

    private ProgressBar contactProgress;
    private RecyclerView rvContacts;
    /**
     * Holds one entry per phone number, so a contact with two numbers appears twice; numbers
     * starting with '*' are left out.
     */
    private List<ContactData> contactList;
    /**
     * Reused for search hits and cleared on every change of the search text.
     */
    private List<ContactData> filteredContactList;
    private ContactsAdapter cAdapter;
    EditText searchContact;

    private Button cancelButton;

    /**
     * Must be set through setChooseContactResult before a contact is clicked, because the click
     * handlers call it directly.
     */
    private ChooseContactResult myContactResult;

    private MyWaitTask getContactTask;

    public interface ChooseContactResult {
        public void finish(String phoneNumber);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_contact_list, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        filteredContactList = new ArrayList<ContactData>();
        contactProgress = view.findViewById(R.id.contact_progressbar);
        rvContacts = view.findViewById(R.id.contact_recycler);
        cancelButton = view.findViewById(R.id.choose_contact_cancel_button);

        searchContact = view.findViewById(R.id.search_contact_text);
        searchContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable searchQuery) {
                // Names match ignoring case, numbers by a plain substring test, e.g. query "an"
                // matches "Anna" and "600" matches "+48600100200"; an empty query matches every
                // contact.
                filteredContactList.clear();
                for (ContactData contact : contactList) {
                    if (contact.name.toLowerCase().contains(searchQuery.toString().toLowerCase()) ||
                            contact.phoneNumber.contains(searchQuery.toString())) {
                        filteredContactList.add(contact);
                    }

                }
                // A new adapter is built on each change instead of updating the old one; the
                // layout manager set in onProgressUpdate stays in place.
                cAdapter = new ContactsAdapter(filteredContactList);
                cAdapter.setOnItemClickListener(new ContactsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        if (filteredContactList.size() > 0) {
                            myContactResult.finish(filteredContactList.get(position).phoneNumber);
                        }else{
                            myContactResult.finish(contactList.get(position).phoneNumber);
                        }
                        dismiss();
                    }
                });
                rvContacts.setAdapter(cAdapter);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Created just before the task starts, because doInBackground appends to it.
        contactList = new ArrayList<ContactData>();
        getContactTask = new MyWaitTask();
        getContactTask.execute();
    } //end of view created

    @Override
    public void onDestroyView() {
        // A cancelled AsyncTask does not deliver onProgressUpdate, so the list is not attached to
        // views that are being torn down; true also asks for the worker thread to be interrupted.
        getContactTask.cancel(true);
        super.onDestroyView();
    }


    /**
     * Queries all contacts sorted by display name, and for each one flagged HAS_PHONE_NUMBER runs
     * a second query for its phone rows. Runs on the background thread and only appends to
     * contactList; the adapter is built later on the main thread.
     */
    private void getContactList() {
        ContentResolver cr = getActivity().getContentResolver();
        Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        int countCur = 0;
        if (cursor != null)
            countCur = cursor.getCount();
        // With a null cursor or no rows the loop is skipped and contactList stays empty.
        if (countCur > 0) {
            while (cursor != null && cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                    Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                    while (pCur.moveToNext()) {
                        String phoneNo = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        if (!phoneNo.startsWith("*")) {
                            contactList.add(new ContactData(name, phoneNo));
                        }

                    }
                    // Each per-contact phone cursor is closed before moving on to the next
                    // contact.
                    pCur.close();
                }

            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }


    public void setChooseContactResult(ChooseContactResult action) {
        this.myContactResult = action;
    }

    /**
     * publishProgress is called once, at the end of doInBackground, and serves as the signal that
     * loading has finished and the list can be shown.
     */
    private class MyWaitTask extends AsyncTask<Void, Void, Void> {

        //    for updating gui
        @Override
        protected void onProgressUpdate(Void... values) {

            contactProgress.setVisibility(View.INVISIBLE);
            searchContact.setVisibility(View.VISIBLE);

            //rv init
            cAdapter = new ContactsAdapter(contactList);
            cAdapter.setOnItemClickListener(new ContactsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    myContactResult.finish(contactList.get(position).phoneNumber);
                    dismiss();
                }
            });
            rvContacts.setAdapter(cAdapter);
            // The layout manager is set once here; the adapters created by the search handler
            // reuse it.
            rvContacts.setLayoutManager(new LinearLayoutManager(getActivity()));
        }


        //for long time work
        @Override
        protected Void doInBackground(Void... params) {
            getContactList();

            publishProgress();
            return null;
        }
    }
}
