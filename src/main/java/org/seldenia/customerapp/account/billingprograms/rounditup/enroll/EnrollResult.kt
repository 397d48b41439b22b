/*
 * Result of an enrollment request: the updated account on success, or a bare failure.
 */
package org.seldenia.customerapp.account.billingprograms.rounditup.enroll

import org.seldenia.customerapp.model.Account

sealed class EnrollResult {
    data class Success(val updatedAccount: Account) : EnrollResult()
    object Failure : EnrollResult()
}
