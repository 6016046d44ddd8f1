/*
 * Lists the phone's contacts behind a search box that narrows the list. onCreateView hands the
 * adapter filteredContactList, the only list it ever reads. onViewCreated loads all contacts into
 * contactList on the IO dispatcher, and filterContacts then refills filteredContactList from it
 * and refreshes the adapter. A progress bar replaces the search field until the load ends. binding
 * is set from onCreateView to onDestroyView; outside that span clearSearchText does nothing.
 */
package pl.calrolor.controlgsm.ui

import android.content.ContentResolver
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.calrolor.controlgsm.databinding.DialogSearchContactBinding
import pl.calrolor.controlgsm.ui.adapters.ContactAdapter
import pl.calrolor.controlgsm.ui.model.ContactData

/**
 * Lists the phone's contacts (READ_CONTACTS must be granted) with a search box that filters by
 * name or number. A tapped row's number goes to resultListener, which dismisses the dialog.
 */
class ChooseContactDialog(private val resultListener: ContactAdapter.ChooseContactResult) : DialogFragment() {
    private var binding: DialogSearchContactBinding? = null
    private val contactList: MutableList<ContactData> = mutableListOf()
    /**
     * This is the same list object the adapter holds, so it is cleared and refilled in place and
     * never replaced.
     */
    private val filteredContactList: MutableList<ContactData> = mutableListOf()
    private lateinit var contactAdapter: ContactAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogSearchContactBinding.inflate(inflater, container, false)
        this.binding = binding
        contactAdapter = ContactAdapter(requireContext(), filteredContactList, resultListener)
        binding.chooseContactRecyclerRV.layoutManager = LinearLayoutManager(requireContext())
        binding.chooseContactRecyclerRV.adapter = contactAdapter
        binding.chooseContactSearchTIET.doAfterTextChanged { filterContacts(it.toString()) }
        binding.chooseContactCancelBT.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.chooseContactProgressPB.visibility = View.VISIBLE
        binding.chooseContactSearchTIL.visibility = View.INVISIBLE
        // The resolver is taken on the main thread before the launch, so the IO block never
        // touches the fragment itself.
        val contentResolver = requireContext().contentResolver
        // The coroutine is tied to the view's lifecycle, so a dialog closed during the query never
        // reaches the finished binding.
        viewLifecycleOwner.lifecycleScope.launch {
            val contacts = withContext(Dispatchers.IO) { getContactList(contentResolver) }
            contactList.clear()
            contactList.addAll(contacts)
            binding.chooseContactProgressPB.visibility = View.GONE
            binding.chooseContactSearchTIL.visibility = View.VISIBLE
            // Applies whatever the field already holds: text typed or restored during the load
            // filters the new list at once.
            filterContacts(binding.chooseContactSearchTIET.text.toString())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // names match case-insensitively, numbers as typed
    private fun filterContacts(query: String) {
        filteredContactList.clear()
        // Example: the query "60" keeps a contact whose number contains "60" whatever its name is.
        // An empty query keeps every contact, because every string contains "".
        contactList.filterTo(filteredContactList) {
            it.name.lowercase().contains(query.lowercase()) || it.phoneNumber.contains(query)
        }
        contactAdapter.notifyDataSetChanged()
    }

    /** Every number of every contact, sorted by name; numbers starting with "*" are left out. */
    private fun getContactList(contentResolver: ContentResolver): List<ContactData> {
        val result = mutableListOf<ContactData>()
        val phones = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        contentResolver.query(phones, null, null, null,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            while (cursor.moveToNext()) {
                // Rows without a number are skipped. A contact with two numbers gives two rows,
                // one per number.
                val phoneNo = cursor.getString(numberIndex) ?: continue
                if (!phoneNo.startsWith("*")) result.add(ContactData(cursor.getString(nameIndex) ?: "", phoneNo))
            }
        }
        return result
    }

    fun clearSearchText() {
        binding?.chooseContactSearchTIET?.setText("")
    }
}
