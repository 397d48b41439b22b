/*
 * Outcome of a paperless enrollment: success carries the updated account, failure carries nothing.
 */
package org.seldenia.customerapp.account.billingprograms.paperless.enroll

import org.seldenia.customerapp.model.Account

sealed class EnrollState {
    data class Success(val updatedAccount: Account) : EnrollState()
    object Failure : EnrollState()
}
