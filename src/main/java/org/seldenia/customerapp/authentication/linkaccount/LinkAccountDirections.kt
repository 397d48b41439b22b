package org.seldenia.customerapp.authentication.linkaccount

import android.os.Bundle
import androidx.navigation.NavDirections
import org.seldenia.customerapp.R

abstract class LinkAccountDirections {
    private data class LinkAccountToAccountOverview(val targetDestination: String?) : NavDirections {
        override val actionId: Int = R.id.link_account_to_account_overview
        /**
         * A new Bundle is built on each read, with the destination under the "targetDestination"
         * key.
         */
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("targetDestination", targetDestination)
                }
            }
    }

    companion object {
        /**
         * Open account overview at given destination.
         */
        fun actionToAccountOverview(targetDestination: String? = "\"\""): NavDirections {
            // Wraps the target in a private data class so that callers get only the NavDirections
            // interface. When no argument is given, the default is a two-character string made of
            // two quote marks, not null or empty.
            return LinkAccountToAccountOverview(targetDestination)
        }
    }
}
