/*
 * Groups the callbacks a billing header row invokes when its buttons are tapped.
 */
package billing

data class BillingHeaderListeners(
  val onPayBill: () -> Unit,
  val onViewBill: (String, String, Int) -> Unit,
  val onSwitchAccount: (String, String) -> Unit,
  val onManageAutoPay: (String) -> Unit,
  val onManagePrePay: () -> Unit
)
