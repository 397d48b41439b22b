/*
 * Builds navigation directions that carry an UpdateBankAccountPendingPaymentInfo to the
 * go_to_pending_payment action. The companion factory wraps the info in a private data class. That
 * class builds a new arguments Bundle on each read and stores the info under the key
 * "pendingPaymentInfo", as Parcelable or Serializable depending on which interface the type
 * implements.
 */
package org.seldenia.customerapp.account.billing.paymentmethod.bankaccount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.payment.pendingpayment.updatebankaccount.UpdateBankAccountPendingPaymentInfo

abstract class PendingPaymentDirections {

    private data class GoToPendingPayment(
        val pendingPaymentInfo: UpdateBankAccountPendingPaymentInfo
    ) : NavDirections {
        override val actionId = R.id.go_to_pending_payment

        override val arguments: Bundle
            get() = Bundle().apply {
                // The check runs against the declared class, not the instance, and Parcelable is
                // tested first, so a type implementing both is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(UpdateBankAccountPendingPaymentInfo::class.java)) {
                    putParcelable("pendingPaymentInfo", this@GoToPendingPayment.pendingPaymentInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UpdateBankAccountPendingPaymentInfo::class.java)) {
                    putSerializable("pendingPaymentInfo", this@GoToPendingPayment.pendingPaymentInfo as Serializable)
                } else {
                    // Thrown when arguments is read, not when the directions are created.
                    throw UnsupportedOperationException(UpdateBankAccountPendingPaymentInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    companion object Companion {
        fun goToPendingPayment(pendingPaymentInfo: UpdateBankAccountPendingPaymentInfo): NavDirections = GoToPendingPayment(pendingPaymentInfo)
    }
}
