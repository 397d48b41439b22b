/*
 * Builds a NavDirections value holding only the paperless terms and conditions action id; the
 * private constructor leaves the companion function as the only entry point.
 */
package org.seldenia.customerapp.account.profile.updatemailingpreference

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.seldenia.customerapp.R

class UpdateMailingPreferenceDirections private constructor() {
    companion object {
        fun actionGoToPaperlessTermsAndConditions():
                NavDirections = ActionOnlyNavDirections(R.id.go_to_paperless_terms_and_conditions)
    }
}
