/*
 * Supplies an argument-free navigation action to R.id.toFenriFen through a companion factory; the
 * class itself cannot be instantiated.
 */
package org.seldenia.customerapp.account.profile.manageservice

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.seldenia.customerapp.R

class FenriFenDirections private constructor() {
  companion object {
    fun toFenriFen(): NavDirections = ActionOnlyNavDirections(R.id.toFenriFen)
  }
}
