/*
 * Builds the argument-free navigation action that starts autopay enrollment, using the
 * start_autopay_enroll id.
 */
package org.seldenia.customerapp.account.payment.autopay

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.seldenia.customerapp.R

abstract class AutopayEnrollDirections {
  companion object {
    fun startAutopayEnroll(): NavDirections = ActionOnlyNavDirections(R.id.start_autopay_enroll)
  }
}
