/*
 * Routes a payment amount to the pay bill landing destination through setPaymentAmount.
 */
package payment

import androidx.fragment.app.Fragment
import app.payment2.setPaymentAmount
import org.seldenia.customerapp.R

/**
 * Hands a chosen payment amount to the pay bill screen, which picks it up from its saved state when
 * it shows again.
 */
object PaymentNavigator {

    /**
     * The amount is passed on unchanged, with no check on its sign or size.
     */
    fun navigateToPayment(fragment: Fragment, amount: Double) {
        fragment.setPaymentAmount(amount, R.id.fragment_pay_bill_landing)
    }
}
