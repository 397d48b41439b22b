/*
 * Wraps one list of chart entries as a single adapter row and supplies the diff callback that list
 * adapters use to compare rows.
 */
package billing.usage

import androidx.recyclerview.widget.DiffUtil

data class ChartItems(
    val chartItems: List<*>,
) {
    companion object {
        val diffCallback: DiffUtil.ItemCallback<ChartItems> =
            object : DiffUtil.ItemCallback<ChartItems>() {
                override fun areItemsTheSame(
                    oldItem: ChartItems,
                    newItem: ChartItems,
                ): Boolean {
                    // Data-class equality compares the whole list element by element, so any
                    // changed entry makes the row count as a new item.
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: ChartItems,
                    newItem: ChartItems,
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
