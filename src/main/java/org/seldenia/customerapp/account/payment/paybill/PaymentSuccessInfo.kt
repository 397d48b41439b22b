package org.seldenia.customerapp.account.payment.paybill

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the success screen shows of a finished payment: the amount, the optional donation, the
 * payment method (type "Card" or a bank account type) and the payment date.
 */
@Parcelize
data class PaymentSuccessInfo(
    val amount: Double,
    val paymentMethodName: String?,
    val paymentMethodType: String,
    val accountNumber: String,
    val paymentMethodExpirationDate: String?,
    val date: String,
    val donationAmount: Double?
) : Parcelable
