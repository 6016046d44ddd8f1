/*
 * Binds a fixed list of CgsmDeviceUi rows into RecyclerView item views and forwards each button
 * tap to a ControlsListListener as the row's bound position. The adapter keeps no expansion state
 * of its own. Whether a row's extra panel is open is read from that item's moreOptionsVisible
 * flag, so the panel only toggles when the listener changes the flag and the list is bound again.
 */
package pl.calrolor.controlgsm.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.calrolor.controlgsm.R
import pl.calrolor.controlgsm.databinding.ItemCgsmDeviceBinding
import pl.calrolor.controlgsm.ui.model.CgsmDeviceUi

class CgsmDeviceAdapter(private val context: Context,
                        private val controlsList: List<CgsmDeviceUi>,
                        private val controlsListListener: ControlsListListener) :
    RecyclerView.Adapter<CgsmDeviceAdapter.ControlsListViewHolder>() {

    /**
     * Each callback receives the position given to onBindViewHolder, which the implementer uses to
     * index its own copy of the same list.
     */
    interface ControlsListListener {
        fun onEnterSettingsClick(pos: Int)
        fun onMoreClick(pos: Int)
        fun onCallClick(pos: Int)
        fun onEditClick(pos: Int)
        fun onDeleteClick(pos: Int)
    }

    inner class ControlsListViewHolder(val binding: ItemCgsmDeviceBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ControlsListViewHolder {
        val binding = ItemCgsmDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ControlsListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ControlsListViewHolder, position: Int) {
        holder.binding.cgsmItemNameTV.text = controlsList[position].name
        // The localized added_at prefix and creationDate are joined with a single space into one
        // line of text.
        holder.binding.cgsmItemCreationTV.text = "${context.getString(R.string.added_at)} ${controlsList[position].creationDate}"
        holder.binding.cgsmItemPhoneTV.text = controlsList[position].phone
        holder.binding.cgsmItemDescriptionTV.text = controlsList[position].description
        holder.binding.cgsmItemLocationTV.text = controlsList[position].location
        holder.binding.cgsmItemLocationDescriptionTV.text = controlsList[position].locationDesc

        // Expanded rows show the extra panel and the collapse icon. Collapsed rows hide the panel
        // with GONE, so it takes no layout space, and show the expand icon. Both branches set both
        // views because a recycled holder may still carry another row's state.
        if(controlsList[position].moreOptionsVisible) {
            holder.binding.cgsmItemMoreCL.visibility = View.VISIBLE
            holder.binding.cgsmItemMoreIB.setImageDrawable(context.getDrawable(R.drawable.ic_collaps_more_24))
        } else {
            holder.binding.cgsmItemMoreCL.visibility = View.GONE
            holder.binding.cgsmItemMoreIB.setImageDrawable(context.getDrawable(R.drawable.ic_expand_more_24))
        }

        holder.binding.cgsmItemMoreIB.setOnClickListener {
            controlsListListener.onMoreClick(position)
        }
        holder.binding.cgsmItemEditIB.setOnClickListener {
            controlsListListener.onEditClick(position)
        }
        holder.binding.cgsmItemDeleteIB.setOnClickListener {
            controlsListListener.onDeleteClick(position)
        }
        holder.binding.cgsmItemCallIB.setOnClickListener {
            controlsListListener.onCallClick(position)
        }
        // Tapping the row body opens settings only while the panel is collapsed, so taps on an
        // expanded row don't navigate away. The launch button below opens settings in either
        // state.
        holder.binding.cgsmItemViewRootCL.setOnClickListener {
            if(!controlsList[position].moreOptionsVisible) {
                controlsListListener.onEnterSettingsClick(position)
            }
        }
        holder.binding.cgsmItemLaunchIB.setOnClickListener {
            controlsListListener.onEnterSettingsClick(position)
        }
    }

    override fun getItemCount(): Int {
        return controlsList.size
    }
}
