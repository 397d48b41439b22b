/*
 * Pairs a UtilityInfo with the service point id it applies to.
 */
package app.outage.report

import org.seldenia.customerapp.account.outages.report.UtilityInfo

data class OutageReportType(val utilityInfo: UtilityInfo, val servicePointId: String)
