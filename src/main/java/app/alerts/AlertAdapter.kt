/*
 * Displays a list of alerts in a RecyclerView and lets each card remove itself. Every holder gets
 * a remover lambda that builds a copy of currentList without the tapped item and submits it.
 * DiffUtil, matching items by id and then by equality, turns that change into a range-removed
 * event. An observer, registered while the adapter is attached, reports the remaining count after
 * each removal; once the list is empty it unregisters itself and calls onNoItems.
 */
package app.alerts

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.seldenia.customerapp.R
import org.seldenia.customerapp.model.Alert
import app.util.ViewInflater

class AlertAdapter(private val onNoItems: () -> Unit, private val onAlertItemRemoved: (Int) -> Unit) : ListAdapter<Alert, AlertViewHolder>(diffCallback) {
    /**
     * Passed to each holder on bind; the holder calls it with its own adapter position when its
     * dismiss button is tapped.
     */
    private val itemRemover: (Int) -> Unit = { position -> removeItemAt(position) }
    /**
     * Tracks registration so detaching does not unregister again after the observer has already
     * removed itself on an empty list.
     */
    private var observerRegistered = false
    private val alertObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            // By the time this event is dispatched, currentList already holds the submitted list,
            // so three alerts minus one reports 2.
            onAlertItemRemoved.invoke(currentList.size)
            if (currentList.isEmpty()) {
                unregisterAdapterDataObserver(this)
                observerRegistered = false
                onNoItems.invoke()
            }
        }
    }

    private fun removeItemAt(position: Int) {
        // A holder that is no longer bound reports NO_POSITION (-1), and removeAt(-1) would throw,
        // so such calls are dropped.
        if (position == RecyclerView.NO_POSITION) return
        // currentList is read-only, so the removal is applied to a copy and the copy is submitted
        // for diffing.
        val mutableList = currentList.toMutableList()
        mutableList.removeAt(position)
        submitList(mutableList)
    }

    fun bindAlert(holder: AlertViewHolder, position: Int) {
        val alert = getItem(position)
        holder.bind(alert, itemRemover)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        val view: View = ViewInflater.inflate(parent, R.layout.item_alert_card)
        return AlertViewHolder(view)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        registerAdapterDataObserver(alertObserver)
        observerRegistered = true
    }

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        bindAlert(holder, position)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (observerRegistered) {
            unregisterAdapterDataObserver(alertObserver)
            observerRegistered = false
        }
        super.onDetachedFromRecyclerView(recyclerView)
    }

    companion object {
        private val diffCallback: DiffUtil.ItemCallback<Alert> = object : DiffUtil.ItemCallback<Alert>() {
            override fun areItemsTheSame(oldItem: Alert, newItem: Alert): Boolean {
                // Alerts with the same id count as the same item, so a removal is reported as a
                // removal rather than as a change.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Alert, newItem: Alert): Boolean {
                // Data equality decides whether an item that is still present needs rebinding.
                return oldItem == newItem
            }
        }
    }
}
