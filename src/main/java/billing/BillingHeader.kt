/*
 * Holds the billing summary for one account as shown in a list header, with DiffUtil rules that
 * let a ListAdapter update the row in place instead of replacing it.
 */
package billing

import androidx.recyclerview.widget.DiffUtil
import java.util.Date

data class BillingHeader(
  val accountId: String,
  val currentBalance: Double,
  val billDueAmount: Double?,
  val billDueDate: Date?,
  val billDate: Date?,
  val premiseAddress: String,
  val hasMultipleAccounts: Boolean,
  val isAutoPay: Boolean,
  val isSelectPay: Boolean,
  val isPrePay: Boolean,
  val isLevelizedBilling: Boolean,
  val prePayUsageAverage: Double?
) {
  companion object {
    val diffCallback = object : DiffUtil.ItemCallback<BillingHeader>() {

      // Rows are matched by accountId alone, so a header whose balance or flags change is treated
      // as the same row and only rebound, not removed and reinserted.
      override fun areItemsTheSame(oldItem: BillingHeader, newItem: BillingHeader): Boolean =
        oldItem.accountId == newItem.accountId

      // Contents are compared field by field with ==, so a change in any compared amount, date,
      // address or flag makes the adapter rebind the row.
      override fun areContentsTheSame(oldItem: BillingHeader, newItem: BillingHeader): Boolean =
        oldItem.accountId == newItem.accountId
            && oldItem.currentBalance == newItem.currentBalance
            && oldItem.billDueAmount == newItem.billDueAmount
            && oldItem.billDueDate == newItem.billDueDate
            && oldItem.billDate == newItem.billDate
            && oldItem.premiseAddress == newItem.premiseAddress
            && oldItem.hasMultipleAccounts == newItem.hasMultipleAccounts
            && oldItem.isAutoPay == newItem.isAutoPay
            && oldItem.isPrePay == newItem.isPrePay
            && oldItem.isSelectPay == newItem.isSelectPay
            && oldItem.isLevelizedBilling == newItem.isLevelizedBilling
    }
  }
}
