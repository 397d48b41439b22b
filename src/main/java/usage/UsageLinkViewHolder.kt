/*
 * Fills one usage row: the title comes from the row's string resource and the detail shows the
 * notification threshold. Cost thresholds are formatted as currency, and other thresholds get a
 * unit string chosen by the report's utility. Tapping anywhere on the row passes the whole row
 * item to the callback.
 */
package usage

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.util2.formatCurrency

import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.pushnotifications.notificationsettings.Utility

import app.binding.DetailTitleBinding

class UsageLinkViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(rowItem: UsageLinkRowItem, onRowClicked: (UsageLinkRowItem) -> Unit) {
        val binding = DetailTitleBinding.bind(itemView)

        binding.title.text = itemView.resources.getString(rowItem.rowText)

        val notificationThreshold = rowItem.notificationThreshold
        when {
            // A row with no threshold shows the not set text instead of a value.
            notificationThreshold == null -> binding.detail.setText(R.string.not_set)
            notificationThreshold.isCost -> {
                binding.detail.text = notificationThreshold.value.formatCurrency()
            }
            else -> {
                // Each utility picks its own usage string, with the threshold value's plain
                // toString text as the argument.
                when (rowItem.usageReportType.utilityInfo) {
                    Utility.Electric -> {
                        binding.detail.text =
                            itemView.context.getString(
                                R.string.kwh_usage,
                                notificationThreshold.value.toString()
                            )
                    }
                    Utility.Gas -> {
                        binding.detail.text =
                            itemView.context.getString(
                                R.string.ccf_gas_usage,
                                notificationThreshold.value.toString()
                            )
                    }
                    Utility.Water -> {
                        binding.detail.text =
                            itemView.context.getString(
                                R.string.cf_water_usage,
                                notificationThreshold.value.toString()
                            )
                    }
                }
            }
        }

        // The listener is replaced on every bind, so a recycled row reports its current item.
        binding.root.setOnClickListener { onRowClicked.invoke(rowItem) }
    }
}
