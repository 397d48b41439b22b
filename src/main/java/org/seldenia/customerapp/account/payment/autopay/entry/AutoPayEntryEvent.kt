/*
 * Models what the autopay entry view model publishes: Idle after a reset, the remaining balance
 * when a balance blocks enrollment, or Success carrying the reloaded account.
 */
package org.seldenia.customerapp.account.payment.autopay.entry

import org.seldenia.customerapp.account.model.RemainingBalance
import org.seldenia.customerapp.model.Account

sealed class AutoPayEntryEvent {
    object Idle : AutoPayEntryEvent()

  /**
   * Subclasses supply their own message text, and the protected constructor allows only subclasses
   * to create instances.
   */
  abstract class MessageEvent protected constructor() : AutoPayEntryEvent() {
    abstract fun getMessage(): String
  }

  data class AccountRemainingBalance(
      private val remainingBalance: RemainingBalance
  ) : AutoPayEntryEvent() {
    public fun getRemainingBalance(): RemainingBalance = remainingBalance
  }

  data class Success(
      private val updatedAccount: Account
  ) : AutoPayEntryEvent() {
    public fun getUpdatedAccount(): Account = updatedAccount
  }
}
