/*
 * Outcome of an unenroll request: Success carries the updated account, while Failure is a single
 * object with no data.
 */
package org.seldenia.customerapp.account.billingprograms.rounditup.manage

import org.seldenia.customerapp.model.Account

sealed class RoundItUpUnenrollResult {
    data class Success(val updatedAccount: Account) : RoundItUpUnenrollResult()
    object Failure : RoundItUpUnenrollResult()
}
