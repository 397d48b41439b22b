/*
 * Holds one click action per link row and routes a clicked row to its action; the when has no
 * else, so each new sealed subtype needs a branch here.
 */
package app.billing.links

import app.contract.ClickAction

data class LinkRowListeners(
    val onPaymentBillHistory: ClickAction,
    val onUsageAndPayments: ClickAction,
    val onBillingPrograms: ClickAction,
    val onPaymentMethod: ClickAction,
    val onOffersAndPromotions: ClickAction,
    val onFiber: ClickAction,
) {
    fun dispatch(linkRowItem: LinkRowItem) {
        when (linkRowItem) {
            LinkRowItem.BillsAndPayments -> onPaymentBillHistory.invoke()
            LinkRowItem.UsageAndPayments -> onUsageAndPayments.invoke()
            LinkRowItem.PaymentMethod -> onPaymentMethod.invoke()
            LinkRowItem.BillingPrograms -> onBillingPrograms.invoke()
            is LinkRowItem.OffersAndPromotions -> onOffersAndPromotions.invoke()
            LinkRowItem.Fiber -> onFiber.invoke()
        }
    }
}
