/*
 * Supplies the argument-free navigation action that leads from the prepay screen to the terms and
 * conditions destination.
 */
package org.seldenia.customerapp.account.billingprograms.prepay

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.seldenia.customerapp.R

abstract class PrePayDirections {
    companion object {
        fun goToTermsAndConditionsAction(): NavDirections =
            ActionOnlyNavDirections(R.id.go_to_terms_and_conditions)
    }
}
