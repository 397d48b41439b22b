/*
 * Pairs a Utility with a service point id; as a data class, instances compare by both fields.
 */
package app.report.usage

import org.seldenia.customerapp.account.profile.pushnotifications.notificationsettings.Utility

data class UsageReportType(
    val utilityInfo: Utility,
    val servicePointId: String
)
