/*
 * Builds the navigation action that opens the payment success destination with a
 * PaymentSuccessInfo argument. Callers use the companion factory, which returns a private
 * NavDirections implementation whose action id and argument bundle the navigation library reads
 * when navigating.
 */
package org.seldenia.customerapp.account.payment.paybill.donation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.payment.paybill.PaymentSuccessInfo

abstract class PaymentSuccessDirections private constructor() {
    companion object {
        fun paymentSuccess(paymentInfo: PaymentSuccessInfo): NavDirections =
            PaymentSuccessAction(paymentInfo)
    }

    private class PaymentSuccessAction(private val paymentInfo: PaymentSuccessInfo) :
        NavDirections {
        override val actionId: Int = R.id.payment_success

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The argument goes under "payment_info" through putParcelable when
                // PaymentSuccessInfo implements Parcelable, and otherwise through putSerializable
                // when it implements Serializable. The check runs each time the bundle is read.
                if (Parcelable::class.java.isAssignableFrom(PaymentSuccessInfo::class.java)) {
                    result.putParcelable("payment_info", this.paymentInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentSuccessInfo::class.java)) {
                    result.putSerializable("payment_info", this.paymentInfo as Serializable)
                } else {
                    // If the type implements neither interface, reading arguments throws instead
                    // of producing a bundle.
                    throw UnsupportedOperationException(PaymentSuccessInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Two actions are equal exactly when their payment info is equal, which matches hashCode
         * below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentSuccessAction) return false

            if (paymentInfo != other.paymentInfo) return false

            return true
        }

        override fun hashCode(): Int {
            return paymentInfo.hashCode()
        }

        override fun toString() = "PaymentSuccess(paymentInfo=$paymentInfo)"
    }
}
