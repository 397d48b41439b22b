/*
 * Supplies the navigation action that leads from the levelized enrollment screen to the levelized
 * terms destination.
 */
package org.seldenia.customerapp.account.billingprograms.levelized.enroll

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.seldenia.customerapp.R

class LevelizedEnrollFragmentDirections private constructor() {
  companion object {
    fun goToLevelizedTerms(): NavDirections = ActionOnlyNavDirections(R.id.go_to_levelized_terms)
  }
}
