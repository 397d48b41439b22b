/*
 * Displays a fixed list of premises, one row per item, inflated from the switch-premise layout.
 * Taps are forwarded to onSwitchPremise.
 */
package app.seltevex

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewInflater
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.seltevex.PremiseItem

class PremiseAdapter(
        private val items: List<PremiseItem>,
        private val onSwitchPremise: (String) -> Unit
) : RecyclerView.Adapter<PremiseViewHolder>() {
    fun bindItem(holder: PremiseViewHolder, position: Int) {
        holder.bindPremise(items[position], onSwitchPremise)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PremiseViewHolder {
        val view: View = ViewInflater.inflate(parent, R.layout.item_switch_premise)
        return PremiseViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PremiseViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
