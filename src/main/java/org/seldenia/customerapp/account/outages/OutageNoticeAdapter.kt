/*
 * Shows outage notices in a RecyclerView, binding each NortaRioItem to an outage card and passing
 * taps on its close button back to the owner. DiffUtil matches rows by address, so an item whose
 * address stays the same is redrawn in place when any other field changes.
 */
package org.seldenia.customerapp.account.outages

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.OutageDetailsBinding
import app.util.ViewInflater
import nortario.NortaRioItem
import org.seldenia.customerapp.R

/**
 * The outage notices of the customer's addresses; the close button hands the notice to onClose.
 */
class OutageNoticeAdapter(
    private val onClose: (NortaRioItem) -> Unit
) : ListAdapter<NortaRioItem, OutageNoticeAdapter.OutageNoticeViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutageNoticeViewHolder =
        OutageNoticeViewHolder(OutageDetailsBinding.bind(ViewInflater.inflate(parent, R.layout.item_outage_notice)))

    override fun onBindViewHolder(holder: OutageNoticeViewHolder, position: Int) =
        holder.bind(getItem(position), onClose)

    class OutageNoticeViewHolder(private val binding: OutageDetailsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NortaRioItem, onClose: (NortaRioItem) -> Unit) {
            val ctx = binding.root.context
            with(binding) {
                outageIcon.setImageResource(R.drawable.ic_outage_reported)
                address.text = item.address
                // With a reported time the text shows both date and time; without one it shows the
                // date alone.
                outageReportedTime.text = item.reportedTime?.let {
                    ctx.getString(R.string.reported_outage, item.reportedDate, it)
                } ?: ctx.getString(R.string.reported_outage_date_only, item.reportedDate)
                // The restore text appears only when ertProvided is true and a detail exists, so
                // ertProvided false with the detail "2 hours" still shows the unavailable message.
                estimatedRestorationTime.text = item.estimatedRestoreDetail
                    ?.takeIf { item.ertProvided }
                    ?.let { ctx.getString(R.string.estimated_restore_status, it) }
                    ?: ctx.getString(R.string.estimated_restore_time_unavailable)
                // The listener is set again on every bind, so a recycled view reports the item it
                // now shows.
                closeButton.setOnClickListener { onClose(item) }
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NortaRioItem>() {
            override fun areItemsTheSame(oldItem: NortaRioItem, newItem: NortaRioItem): Boolean =
                oldItem.address == newItem.address

            override fun areContentsTheSame(oldItem: NortaRioItem, newItem: NortaRioItem): Boolean =
                oldItem == newItem
        }
    }
}
