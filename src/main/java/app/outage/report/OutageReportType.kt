package app.outage.report

import org.seldenia.customerapp.account.outages.report.UtilityInfo

/**
 * Links a utility's info to the service point the report is filed against.
 */
internal data class OutageReportType(val utilityInfo: UtilityInfo, val servicePointId: String)
