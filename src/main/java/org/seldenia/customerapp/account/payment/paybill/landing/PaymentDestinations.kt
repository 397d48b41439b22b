/*
 * Builds the NavDirections used to move between screens of the pay bill landing flow. The
 * companion factory returns a plain ActionOnlyNavDirections for the two actions that carry no
 * arguments, and one of the private data classes for the rest. Each data class pairs a fixed
 * action id with a Bundle built from its constructor values, so callers only ever deal with
 * NavDirections. The Bundle keys are fixed strings written here, so a destination reading them
 * must use the same names.
 */
package org.seldenia.customerapp.account.payment.paybill.landing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.payment.paybill.PaymentSuccessInfo

/**
 * This class is used to navigate within the pay bill landing flow
 */
abstract class PaymentDestinations {
    companion object Factory {
        fun selectPaymentMethod(): NavDirections =
            ActionOnlyNavDirections(R.id.select_payment_method)

        /**
         * Both values are passed through unchanged and later written to the Bundle under keys
         * named after the parameters.
         */
        fun selectPaymentAmount(defaultAmount: String, isPrePay: Boolean): NavDirections =
            SelectPaymentAmount(
                defaultAmount,
                isPrePay)

        fun paymentSuccess(paymentInfo: PaymentSuccessInfo): NavDirections =
            PaymentSuccess(paymentInfo)

        fun fenriFen(): NavDirections = ActionOnlyNavDirections(R.id.payment_locations)

        fun projectHelp(paymentAmountString: String, paymentDate: String): NavDirections =
            ProjectHelp(paymentAmountString, paymentDate)
    }

    private data class SelectPaymentAmount(
        private val defaultAmount: String,
        private val isPrePay: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.select_payment_amount

        /**
         * A getter rather than a stored value, so every read builds a new Bundle from the current
         * fields instead of sharing one instance.
         */
        override val arguments: Bundle
            get() {
                val args = Bundle()
                args.putString("defaultAmount", defaultAmount)
                args.putBoolean("isPrePay", isPrePay)
                return args
            }
    }

    private data class PaymentSuccess(
        private val paymentInfo: PaymentSuccessInfo
    ) : NavDirections {
        override val actionId: Int = R.id.payment_success

        override val arguments: Bundle
            get() {
                val args = Bundle()
                // The argument is stored according to the interface its type implements
                if (Parcelable::class.java.isAssignableFrom(PaymentSuccessInfo::class.java)) {
                    args.putParcelable("payment_info", paymentInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentSuccessInfo::class.java)) {
                    args.putSerializable("payment_info", paymentInfo as Serializable)
                } else {
                    // Reached only when the class implements neither interface, so reading
                    // arguments throws instead of returning a Bundle.
                    throw UnsupportedOperationException(PaymentSuccessInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return args
            }
    }

    /**
     * Amount and date travel as the strings given, with no parsing or validation before they go
     * into the Bundle.
     */
    private data class ProjectHelp(
        private val paymentAmountString: String,
        private val paymentDate: String
    ) : NavDirections {
        override val actionId: Int = R.id.project_help

        override val arguments: Bundle
            get() {
                val args = Bundle()
                args.putString("paymentAmountString", paymentAmountString)
                args.putString("paymentDate", paymentDate)
                return args
            }
    }
}
