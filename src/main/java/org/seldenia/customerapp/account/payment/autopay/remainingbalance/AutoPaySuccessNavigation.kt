/*
 * Gives the no-argument navigation action to the autopay success destination through a companion
 * factory.
 */
package org.seldenia.customerapp.account.payment.autopay.remainingbalance

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import org.seldenia.customerapp.R

abstract class AutoPaySuccessNavigation {
    companion object {
        fun getSuccessAction(): NavDirections =
            ActionOnlyNavDirections(R.id.autopay_success)
    }
}
