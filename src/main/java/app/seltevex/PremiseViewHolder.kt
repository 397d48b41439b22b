/*
 * Shows a premise's address as the row text. On tap, it passes the premise's id to
 * onSwitchPremise.
 */
package app.seltevex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleTextBinding
import org.seldenia.customerapp.account.seltevex.PremiseItem

class PremiseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bindPremise(premiseItem: PremiseItem, onSwitchPremise: (String) -> Unit) {
        val binding: SingleTextBinding = SingleTextBinding.bind(itemView)
        // Each bind replaces the listener, so a recycled row reports the premise it currently
        // shows.
        binding.root.setOnClickListener(View.OnClickListener { v: View -> notifySwitch(onSwitchPremise, premiseItem, v) })
        binding.text.text = premiseItem.address
    }

    companion object {
        private fun notifySwitch(onSwitchPremise: (String) -> Unit, premiseItem: PremiseItem, v: View) {
            onSwitchPremise.invoke(premiseItem.id)
        }
    }
}
