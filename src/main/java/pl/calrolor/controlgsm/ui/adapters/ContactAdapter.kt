/*
 * Shows a fixed list of ContactData as name and phone rows. When a row is tapped, that contact's
 * phone number is handed to a ChooseContactResult, which decides what choosing it means.
 */
package pl.calrolor.controlgsm.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.calrolor.controlgsm.databinding.ItemContactBinding
import pl.calrolor.controlgsm.ui.model.ContactData

class ContactAdapter(private val context: Context, private val contactList: List<ContactData>,
private val resultListener: ChooseContactResult) :
    RecyclerView.Adapter<ContactAdapter.ContactsViewHolder>() {

    inner class ContactsViewHolder(val binding: ItemContactBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The single callback receives the number string exactly as stored in the ContactData, with no
     * reformatting.
     */
    interface ChooseContactResult {
        fun finish(phoneNumber: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactsViewHolder {
        val binding = ItemContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContactsViewHolder, position: Int) {
        holder.binding.contactItemNameTV.text = contactList[position].name
        holder.binding.contactItemPhoneTV.text = contactList[position].phoneNumber
        // The whole row is the tap target, and the number is read from the list at click time
        // using the position captured at bind.
        holder.binding.root.setOnClickListener {
            resultListener.finish(contactList[position].phoneNumber)
        }
    }

    override fun getItemCount(): Int {
        return contactList.size
    }
}
