/*
 * Models how the mailing preference flow ends: success with the updated person, account and
 * paperless flag, or a plain dismissal.
 */
package org.seldenia.customerapp.account.profile.updatemailingpreference

import org.seldenia.customerapp.model.Account
import org.seldenia.customerapp.model.Person

sealed class MailingPreferenceResult {
    data class Success(val updatedPerson: Person, val updatedAccount: Account, val enrolledInPaperless: Boolean) :
        MailingPreferenceResult()

    object Dismissed : MailingPreferenceResult()
}
