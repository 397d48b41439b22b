/*
 * Supplies the navigation action to the update_email destination, with no arguments attached.
 */
package org.seldenia.customerapp.account.billingprograms.paperless.manage

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.seldenia.customerapp.R

abstract class PaperlessNavDirections {
    companion object {
        fun updateEmailAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.update_email)
        }
    }
}
