/*
 * Builds a new argument-free navigation action to the round_it_up_unenroll destination each time
 * unenrollAction is read.
 */
package org.seldenia.customerapp.account.billingprograms.rounditup.manage

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class RoundItUpUnenrollDirections {
    companion object {
        val unenrollAction: NavDirections
            get() = ActionOnlyNavDirections(org.seldenia.customerapp.R.id.round_it_up_unenroll)
    }
}
