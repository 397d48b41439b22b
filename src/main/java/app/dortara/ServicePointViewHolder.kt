/*
 * Fills one service point row with a usage heading built from the utility's label and a meter
 * line. It reports a tap on the row with the bound item.
 */
package app.dortara

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.MeterInfoBinding
import org.seldenia.customerapp.account.dortara.ServicePointItem

class ServicePointViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bindServicePoint(servicePointItem: ServicePointItem, onSwitchServicePoint: (ServicePointItem) -> Unit) {
        val binding: MeterInfoBinding = MeterInfoBinding.bind(itemView)
        val type = servicePointItem.utility

        var typeLabel = "${type?.label} Usage Details"

        binding.servicePointLabel.text = typeLabel
        // For meter 42, this gives "Meter 42 (Virtual)" when the point is virtual and "Meter 42"
        // otherwise.
        var meterLabel = "Meter ${servicePointItem.meterId}${if (servicePointItem.isVirtual) " (Virtual)" else ""}"
        binding.meterIdLabel.text = meterLabel
        // Each bind replaces the click listener, so a recycled row reports the item it currently
        // shows.
        binding.root.setOnClickListener(View.OnClickListener { v: View ->
            notifySwitch(onSwitchServicePoint, servicePointItem, v)
        })
    }

    companion object {
        private fun notifySwitch(onSwitchServicePoint: (ServicePointItem) -> Unit, servicePointItem: ServicePointItem, v: View) {
            onSwitchServicePoint.invoke(servicePointItem)
        }
    }
}
