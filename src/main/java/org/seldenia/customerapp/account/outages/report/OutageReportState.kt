/*
 * Models the outage report state: nothing finished yet, or a completed report carrying the
 * submitted details.
 */
package org.seldenia.customerapp.account.outages.report

import org.seldenia.customerapp.account.outages.report.success.OutageReportSuccess

sealed class OutageReportState {
    object Idle : OutageReportState()

    data class Success(val outageDetails: OutageReportSuccess) : OutageReportState()
}
