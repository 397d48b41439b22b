/*
 * Fills a payment-details binding from a PaymentSuccessInfo: the total with an optional donation
 * note, a masked account line chosen by method type, then the bank name and date.
 */
package app.account.ui

import android.view.View
import app.binding.PaymentDetailsBinding2 as PaymentDetailsBinding
import app.util2.formatCurrency
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.payment.paybill.PaymentSuccessInfo

fun PaymentDetailsBinding.bindPaymentSummary(paymentInfo: PaymentSuccessInfo) {
    // With a donation, the total shown is the sum: an amount of 50 plus a donation of 5 shows 55,
    // with a note citing the 5.
    if (paymentInfo.donationAmount != null) {
        paymentAmount.text =
            (paymentInfo.amount + paymentInfo.donationAmount).formatCurrency()
        donationAmount.visibility = View.VISIBLE
        donationAmount.text = root.resources.getString(
            R.string.includes_donation,
            paymentInfo.donationAmount.formatCurrency()
        )
    } else {
        paymentAmount.text = paymentInfo.amount.formatCurrency()
    }

    // Only the exact string "Card" adds an expiry line; any other type is named in the bank text
    // instead.
    if (paymentInfo.paymentMethodType == "Card") {
        paymentType.text = root.resources.getString(
            R.string.obscured_account,
            paymentInfo.accountNumber.takeLast(4)
        )
        paymentExpirationDate.text = root.resources.getString(
            R.string.card_expiration_date,
            paymentInfo.paymentMethodExpirationDate
        )
    } else {
        paymentType.text = root.resources.getString(
            R.string.obscured_bank_with_type,
            paymentInfo.accountNumber.takeLast(4),
            paymentInfo.paymentMethodType
        )
    }
    paymentBank.text = paymentInfo.paymentMethodName
    paymentDate.text = paymentInfo.date
}
