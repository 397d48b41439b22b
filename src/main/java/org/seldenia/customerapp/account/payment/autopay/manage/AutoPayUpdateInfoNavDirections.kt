/*
 * Holds two navigation actions that leave the autopay update screen: one with no arguments to the
 * update-bank destination, and one that carries a pending-payment record when unenrolling. The
 * argument-less action is a plain ActionOnlyNavDirections. The other is a private data class whose
 * arguments getter builds a fresh Bundle on each read, under the key pendingPaymentInfo.
 */
package org.seldenia.customerapp.account.payment.autopay.manage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.payment.pendingpayment.autopay.AutoPayPendingPaymentInfo

class AutoPayUpdateInfoNavDirections private constructor() {
    companion object {
        fun goToUpdateBank(): NavDirections = ActionOnlyNavDirections(R.id.go_to_update_bank)

        fun unenrollToPendingPayment(pendingPaymentInfo: AutoPayPendingPaymentInfo):
                NavDirections = UnenrollToPendingPayment(pendingPaymentInfo)
    }

    private data class UnenrollToPendingPayment(val pendingPaymentInfo: AutoPayPendingPaymentInfo) :
            NavDirections {
        override val actionId: Int = R.id.unenroll_to_pending_payment

                @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // If the class implements neither interface, this getter throws on every read, so
                // the error appears when navigating, not when the action is built.
                if ((Parcelable::class.java.isAssignableFrom(AutoPayPendingPaymentInfo::class.java))) {
                    result.putParcelable("pendingPaymentInfo",
                            this.pendingPaymentInfo as Parcelable)
                } else if ((Serializable::class.java.isAssignableFrom(AutoPayPendingPaymentInfo::class.java))) {
                    result.putSerializable("pendingPaymentInfo",
                            this.pendingPaymentInfo as Serializable)
                } else {
                    throw UnsupportedOperationException(AutoPayPendingPaymentInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
