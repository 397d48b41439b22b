/*
 * Builds the NavDirections for the two actions that leave the pay-bill screen. Callers use the
 * companion functions, which return private data classes, so equality depends on the argument
 * values. Each read of arguments packs a new Bundle under keys that must match the names the
 * action declares.
 */
package org.seldenia.customerapp.account.payment.paybill.entry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.payment.pendingpayment.updatebankaccount.UpdateBankAccountPendingPaymentInfo

/**
 * The private constructor means the class is never instantiated; only its companion is used.
 */
abstract class PayBillFragmentDirections private constructor() {
  private data class GoToPendingPayment(
    val pendingPaymentInfo: UpdateBankAccountPendingPaymentInfo
  ) : NavDirections {
    override val actionId: Int = R.id.go_to_pending_payment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable. If the type is neither, the exception is
        // thrown when arguments is read, which is when navigation happens.
        if (Parcelable::class.java.isAssignableFrom(UpdateBankAccountPendingPaymentInfo::class.java)) {
          result.putParcelable("pendingPaymentInfo", this.pendingPaymentInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdateBankAccountPendingPaymentInfo::class.java)) {
          result.putSerializable("pendingPaymentInfo", this.pendingPaymentInfo as Serializable)
        } else {
          throw UnsupportedOperationException(UpdateBankAccountPendingPaymentInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class GoToSelectpayTerms(
    val isPrePay: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.go_to_selectpay_terms

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // isPrePay is always written, even when it is the default false.
        result.putBoolean("isPrePay", this.isPrePay)
        return result
      }
  }

  companion object {
    public fun toGoToPendingPayment(pendingPaymentInfo: UpdateBankAccountPendingPaymentInfo):
        NavDirections = GoToPendingPayment(pendingPaymentInfo)

    public fun toGoToSelectpayTerms(isPrePay: Boolean = false): NavDirections =
        GoToSelectpayTerms(isPrePay)
  }
}
