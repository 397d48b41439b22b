/*
 * Builds the navigation action for the outage report detail screen; it carries no arguments, only
 * the destination id.
 */
package org.seldenia.customerapp.account.outages.report

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.seldenia.customerapp.R

sealed class OutageReportDetailDirections {
    companion object {
        fun actionToOutageReportDetail(): NavDirections =
            ActionOnlyNavDirections(R.id.outage_report_detail)
    }
}
