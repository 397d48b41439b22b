/*
 * Defines the fixed set of billing link rows, each with a label string and a flag for the new
 * badge, plus the diff rules ListAdapter uses.
 */
package app.billing.links

import androidx.recyclerview.widget.DiffUtil

import org.seldenia.customerapp.R

sealed class LinkRowItem(
    val labelResId: Int,
    val isNew: Boolean = false
) {
    object BillsAndPayments : LinkRowItem(R.string.bills_and_payments)
    object UsageAndPayments : LinkRowItem(R.string.usage_and_payments)
    object PaymentMethod : LinkRowItem(R.string.payment_method)
    object BillingPrograms : LinkRowItem(R.string.bill_payment_programs)
    /**
     * showNewIcon is copied into isNew, and data class equality includes it, so
     * OffersAndPromotions(true) and OffersAndPromotions(false) fail areItemsTheSame and are
     * swapped rather than updated.
     */
    data class OffersAndPromotions(val showNewIcon: Boolean) : LinkRowItem(R.string.offers_and_promotions, isNew = showNewIcon)
    object Fiber : LinkRowItem(R.string.fiber)

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<LinkRowItem>() {
            override fun areItemsTheSame(oldItem: LinkRowItem, newItem: LinkRowItem) = oldItem == newItem
            override fun areContentsTheSame(oldItem: LinkRowItem, newItem: LinkRowItem) =
                oldItem.labelResId == newItem.labelResId && oldItem.isNew == newItem.isNew
        }
    }
}
