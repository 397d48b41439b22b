/*
 * Carries a submitted outage report to the success screen; Parcelable, so it fits in a navigation
 * argument Bundle.
 */
package org.seldenia.customerapp.account.outages.report.success

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OutageReportSuccess(
    val serviceType: String,
    val lightNumber: String?,
    val problemType: String?,
    val additionalInformation: String?,
    val address: String,
) : Parcelable
