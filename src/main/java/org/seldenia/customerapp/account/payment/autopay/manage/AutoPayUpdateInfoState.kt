/*
 * Models the three outcomes of unenrolling from autopay: success with the refreshed account, a
 * pending payment blocking it, or a failure without data.
 */
package org.seldenia.customerapp.account.payment.autopay.manage

import org.seldenia.customerapp.account.model.RemainingBalance
import org.seldenia.customerapp.model.Account

sealed class AutoPayUpdateInfoState {

    data class Success(val updatedAccount: Account) : AutoPayUpdateInfoState()

    data class PendingPayment(val remainingBalance: RemainingBalance) : AutoPayUpdateInfoState()

    object Failure : AutoPayUpdateInfoState()

}
