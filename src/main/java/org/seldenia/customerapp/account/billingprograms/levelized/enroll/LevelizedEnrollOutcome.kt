/*
 * Enrollment results: Empty reports a failure, and Success carries the account that enrollment
 * returned.
 */
package org.seldenia.customerapp.account.billingprograms.levelized.enroll

import org.seldenia.customerapp.model.Account

sealed class LevelizedEnrollOutcome {
    object Empty : LevelizedEnrollOutcome()

    data class Success(val updatedAccount: Account) : LevelizedEnrollOutcome()
}
