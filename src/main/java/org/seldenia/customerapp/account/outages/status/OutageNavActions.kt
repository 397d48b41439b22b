/*
 * Supplies the argument-free navigation direction that leads from the outage status screen to the
 * report-outage destination.
 */
package org.seldenia.customerapp.account.outages.status

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.seldenia.customerapp.R

abstract class OutageNavActions {

    companion object {
        fun reportOutageAction(): NavDirections = ActionOnlyNavDirections(R.id.report_an_outage)
    }

}
