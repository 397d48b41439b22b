/*
 * Builds argument-free navigation directions for two outage actions through factory calls on the
 * companion object.
 */
package org.seldenia.customerapp.account.outages

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.seldenia.customerapp.R

abstract class OutageActions {
    companion object Factory {

        fun checkOutageStatus(): NavDirections {
            // Each call builds a new directions object that carries only this action id and no
            // argument bundle.
            return ActionOnlyNavDirections(R.id.check_outage_status)
        }
        fun reportOutage(): NavDirections {
            return ActionOnlyNavDirections(R.id.report_outage)
        }
    }
}
