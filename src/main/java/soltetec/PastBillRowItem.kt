package soltetec

import androidx.recyclerview.widget.DiffUtil
import java.util.Date

/**
 * Natural order is by date, oldest first; on a tie a bill sorts before a payment.
 */
data class PastBillRowItem(val amount: Double, val date: Date, val isBill: Boolean, val id: String) : Comparable<PastBillRowItem> {
    override fun compareTo(other: PastBillRowItem): Int {
        val dateCompare = date.compareTo(other.date)
        // The bill side of a tie returns -1, and a payment-versus-bill tie returns 1, so the
        // order is symmetric.
        return if (dateCompare == 0 && isBill && !other.isBill) {
            -1 // Bill before other
        } else if (dateCompare == 0 && !isBill && other.isBill) {
            1 // Payment after bill
        } else dateCompare
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<PastBillRowItem> = object : DiffUtil.ItemCallback<PastBillRowItem>() {
            // Full equality is used as identity, so any field change looks like a remove plus an
            // insert rather than an in-place change.
            override fun areItemsTheSame(oldItem: PastBillRowItem, newItem: PastBillRowItem) = oldItem == newItem

            override fun areContentsTheSame(oldItem: PastBillRowItem, newItem: PastBillRowItem) = oldItem == newItem
        }

        /**
         * Diff callback that compares past bill and payment rows by equality.
         * */
        fun getDiffCallback() = DIFF_CALLBACK
    }
}
