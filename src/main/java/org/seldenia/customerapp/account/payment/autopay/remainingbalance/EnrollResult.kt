/*
 * Enrollment outcome: Success carries the reloaded account, while Failure carries nothing.
 */
package org.seldenia.customerapp.account.payment.autopay.remainingbalance

import org.seldenia.customerapp.model.Account

sealed class EnrollResult {
    data class Success(val updatedAccount: Account) : EnrollResult()
    object Failure : EnrollResult()
}
