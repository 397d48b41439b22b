/*
 * Provides the navigation action that leaves the multiple-username help flow through its
 * finish-help action.
 */
package org.seldenia.customerapp.authentication.help.multipleusername

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.seldenia.customerapp.R

abstract class MultipleUsernameHelpDirections {
    companion object {
        fun finishHelpAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.multiple_username_to_finish_help)
        }
    }
}
