/*
 * Builds the navigation action that carries an autopay pending-payment record to the
 * pending-payment destination. Callers get a NavDirections from the companion factory. The
 * navigation component then reads actionId and arguments from the private data class, which packs
 * the record into a Bundle under the key pendingPaymentInfo.
 */
package org.seldenia.customerapp.account.payment.autopay.manage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.payment.pendingpayment.autopay.AutoPayPendingPaymentInfo

class AutoPayUpdateInfoDirections private constructor() {
    companion object {
        fun goToPendingPayment(pendingPaymentInfo: AutoPayPendingPaymentInfo): NavDirections =
            GoToPendingPayment(pendingPaymentInfo)
    }

    private data class GoToPendingPayment(val pendingPaymentInfo: AutoPayPendingPaymentInfo) :
            NavDirections {
        override val actionId: Int = R.id.go_to_pending_payment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the declared class, not on the instance, so every call
                // takes the same branch. Parcelable wins if the class implements both interfaces.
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
