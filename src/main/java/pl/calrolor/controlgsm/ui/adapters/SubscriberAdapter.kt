/*
 * Lists subscriber phone numbers as plain strings, each with a delete button. The button passes
 * the number itself, not its position, to a RemoveListener. The adapter never changes its list, so
 * removing the entry and refreshing the view happen outside it.
 */
package pl.calrolor.controlgsm.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.calrolor.controlgsm.databinding.ItemSubscriberNumberBinding

class SubscriberAdapter(private val numberList: List<String>,
                        private val removeListener: RemoveListener) :
    RecyclerView.Adapter<SubscriberAdapter.SubscribersViewHolder>() {

    inner class SubscribersViewHolder(val binding: ItemSubscriberNumberBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface RemoveListener {
        fun onRemove(number: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscribersViewHolder {
        val binding = ItemSubscriberNumberBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return SubscribersViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubscribersViewHolder, position: Int) {
        holder.binding.subscriberRowNumberTV.text = numberList[position]
        // The value sent is the string at this position, so two equal numbers in the list look the
        // same to the listener.
        holder.binding.subscriberRowDeleteIB.setOnClickListener {
            removeListener.onRemove(numberList[position])
        }
    }

    override fun getItemCount(): Int {
        return numberList.size
    }
}
