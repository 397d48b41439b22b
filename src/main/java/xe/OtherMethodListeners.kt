/*
 * Bundles one click action for each other payment method, and select routes a chosen method to its
 * matching action.
 */
package xe

import org.seldenia.customerapp.account.billing.paymentmethod.list.othermethods.OtherPaymentMethods
import app.contract.ClickAction

data class OtherMethodListeners(
    val payInPerson: ClickAction,
    val payByMail: ClickAction,
    val payByPhone: ClickAction
) {
    fun select(
        paymentMethod: OtherPaymentMethods
    ) {
        // Each method value invokes only its own action.
        when (paymentMethod) {
            OtherPaymentMethods.ByMail -> payByMail();
            OtherPaymentMethods.ByPhone -> payByPhone();
            OtherPaymentMethods.InPerson -> payInPerson();
        }
    }
}
