package org.seldenia.customerapp.account.payment.autopay

import nav.ActionOnlyNavDirections
import nav.NavDirections
import org.seldenia.customerapp.R

/**
 * Holds the navigation actions for autopay enrollment, none of which take arguments.
 */
abstract class AutopayEnrollDirections {
  companion object {
    fun startAutopayEnroll(): NavDirections = ActionOnlyNavDirections(R.id.start_autopay_enroll)
  }
}
