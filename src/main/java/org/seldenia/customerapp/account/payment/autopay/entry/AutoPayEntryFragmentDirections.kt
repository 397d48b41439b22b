/*
 * Builds the navigation directions the autopay entry screen can follow. The terms and success
 * actions carry no arguments, while the remaining-balance action packs its RemainingBalance into a
 * Bundle under the key "balance". Callers reach these only through the companion factories,
 * because the class cannot be instantiated.
 */
package org.seldenia.customerapp.account.payment.autopay.entry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.model.RemainingBalance

abstract class AutoPayEntryFragmentDirections private constructor() {
  private data class AutopayRemainingBalance(
    val balance: RemainingBalance
  ) : NavDirections {
    override val actionId: Int = R.id.autopay_remaining_balance

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This check runs each time arguments is read. Parcelable is tried first, so a type that
        // implements both interfaces is stored as Parcelable, and a type that implements neither
        // throws.
        if (Parcelable::class.java.isAssignableFrom(RemainingBalance::class.java)) {
          result.putParcelable("balance", this.balance as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RemainingBalance::class.java)) {
          result.putSerializable("balance", this.balance as Serializable)
        } else {
          throw UnsupportedOperationException(RemainingBalance::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun toTermsAction(): NavDirections = ActionOnlyNavDirections(R.id.autopay_terms)

    public fun toSuccessAction(): NavDirections = ActionOnlyNavDirections(R.id.autopay_success)

    public fun toRemainingBalanceAction(balance: RemainingBalance): NavDirections =
        AutopayRemainingBalance(balance)
  }
}
