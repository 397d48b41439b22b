package org.seldenia.customerapp.account.billingprograms.levelized.enroll

import e1.ActionOnlyNavDirections
import e1.NavDirections
import org.seldenia.customerapp.R

/**
 * Only reached through the companion, so it is never built.
 */
class LevelizedEnrollFragmentDirections private constructor() {
  companion object {
    fun goToLevelizedTerms(): NavDirections = ActionOnlyNavDirections(R.id.go_to_levelized_terms)
  }
}
