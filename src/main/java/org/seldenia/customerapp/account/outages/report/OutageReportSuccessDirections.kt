/*
 * Builds the navigation action that opens the outage report success screen, packing the report
 * into the argument Bundle under the key reportDetail. Callers only see the factory; the private
 * action class builds a fresh Bundle each time its arguments are read.
 */
package org.seldenia.customerapp.account.outages.report

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.outages.report.success.OutageReportSuccess

sealed class OutageReportSuccessDirections {
    companion object {
        fun actionToOutageReportSuccess(reportDetail: OutageReportSuccess): NavDirections =
            ActionToOutageReportSuccess(reportDetail)
    }

    private data class ActionToOutageReportSuccess(
        private val reportDetail: OutageReportSuccess,
    ) : NavDirections {
        override val actionId: Int = R.id.outage_report_success

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // OutageReportSuccess implements Parcelable, so this branch is the one taken; the
                // Serializable path applies only to types that are not Parcelable.
                if (Parcelable::class.java.isAssignableFrom(OutageReportSuccess::class.java)) {
                    result.putParcelable("reportDetail", this.reportDetail)
                } else {
                    // If the type is neither, the exception is thrown when the arguments are read,
                    // not when the action is created.
                    if (!Serializable::class.java.isAssignableFrom(OutageReportSuccess::class.java)) {
                        throw UnsupportedOperationException(
                            OutageReportSuccess::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                    result.putSerializable("reportDetail", this.reportDetail as Serializable)
                }
                return result
            }

        override fun toString(): String = "OutageReportSuccess(reportDetail=$reportDetail)"
    }
}
