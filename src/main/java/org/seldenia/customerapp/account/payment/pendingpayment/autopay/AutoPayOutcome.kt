/*
 * Outcome values the autopay view model posts: the success cases carry the updated Account, the
 * failure cases are singletons, and Notice subtypes carry an optional message.
 */
package org.seldenia.customerapp.account.payment.pendingpayment.autopay

import org.seldenia.customerapp.model.Account

sealed class AutoPayOutcome {

    data class UpdateSuccess(val updatedAccount: Account) : AutoPayOutcome()

    object UpdateFailed : AutoPayOutcome()

    data class UnenrollSuccess(val updatedAccount: Account) : AutoPayOutcome()

    object UnenrollFailed : AutoPayOutcome()

    sealed class Notice : AutoPayOutcome() {
        abstract val message: String?
    }
}
