/*
 * Builds the navigation actions that lead out of the usage details screen. Each companion factory
 * wraps its inputs in a private NavDirections that pairs an action id with an arguments getter.
 * That getter packs the values into a Bundle under fixed string keys, which must match the
 * argument names the target destinations read. Because data classes are used, two directions with
 * equal inputs compare equal.
 */
package org.seldenia.customerapp.account.billing.usagepayments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.model.Payment
import org.seldenia.customerapp.model.UsageHistorySummary

abstract class UsageDetailsFragmentDirections {
  private data class ViewUsageDetails(
    val usageHistorySummary: UsageHistorySummary
  ) : NavDirections {
    override val actionId: Int = R.id.view_usage_details

    override val arguments: Bundle
      get() {
        // The getter builds a new Bundle on each read of arguments.
        val result = Bundle()
        // The choice is made by a runtime class check: a Parcelable summary is stored with
        // putParcelable, otherwise a Serializable one with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(UsageHistorySummary::class.java)) {
          result.putParcelable("usageHistorySummary", this.usageHistorySummary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UsageHistorySummary::class.java)) {
          result.putSerializable("usageHistorySummary",
              this.usageHistorySummary as Serializable)
        } else {
          // This failure surfaces only when arguments is read, not when the direction is created.
          throw UnsupportedOperationException(UsageHistorySummary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ViewPastPayment(
    val payment: Payment,
    val cancellable: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.view_past_payment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Payment::class.java)) {
          result.putParcelable("payment", this.payment as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Payment::class.java)) {
          result.putSerializable("payment", this.payment as Serializable)
        } else {
          throw UnsupportedOperationException(Payment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag is written only after the payment has been stored, so an unsupported Payment
        // type throws before any key is set.
        result.putBoolean("cancellable", this.cancellable)
        return result
      }
  }

  private data class GoToMakePayment(
    val isPrePay: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.go_to_make_payment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isPrePay", this.isPrePay)
        return result
      }
  }

  companion object {
    fun viewUsageDetails(usageHistorySummary: UsageHistorySummary): NavDirections =
        ViewUsageDetails(usageHistorySummary)

    fun viewPastPayment(payment: Payment, cancellable: Boolean): NavDirections =
        ViewPastPayment(payment, cancellable)

    /**
     * Calling goToMakePayment() with no argument yields a bundle with isPrePay set to true.
     */
    fun goToMakePayment(isPrePay: Boolean = true): NavDirections = GoToMakePayment(isPrePay)
  }
}
