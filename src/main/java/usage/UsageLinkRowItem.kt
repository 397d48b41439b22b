/*
 * Describes one usage row by its title string resource, optional notification threshold and report
 * type, with the diff rules used by UsageLinkAdapter.
 */
package usage

import androidx.recyclerview.widget.DiffUtil

import app.report.usage.UsageReportType

import org.seldenia.customerapp.model.NotificationThreshold

data class UsageLinkRowItem(
    val rowText: Int,
    val notificationThreshold: NotificationThreshold?,
    val usageReportType: UsageReportType
) {
    companion object {
        val diffCallback: DiffUtil.ItemCallback<UsageLinkRowItem> = object : DiffUtil.ItemCallback<UsageLinkRowItem>() {
            override fun areContentsTheSame(
                oldItem: UsageLinkRowItem,
                newItem: UsageLinkRowItem
            ) = oldItem == newItem

            // Rows are matched by title resource alone, so two rows sharing a title count as the
            // same item; contents compare all three properties through data class equality.
            override fun areItemsTheSame(
                oldItem: UsageLinkRowItem,
                newItem: UsageLinkRowItem
            ) = oldItem.rowText == newItem.rowText
        }
    }
}
