/*
 * Builds the two argument-free navigation actions the paperless enrollment screen uses, opening
 * terms and conditions or moving to success; the private constructor leaves only the companion
 * functions.
 */
package org.seldenia.customerapp.account.billingprograms.paperless.enroll

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.seldenia.customerapp.R

class PaperlessEnrollDirections private constructor() {

    companion object {
        fun termsAndConditions(): NavDirections =
            ActionOnlyNavDirections(R.id.go_to_paperless_terms_and_conditions)

        fun enrollSuccess(): NavDirections =
            ActionOnlyNavDirections(R.id.paperless_enroll_success)
    }
}
