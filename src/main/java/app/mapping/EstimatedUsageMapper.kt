/*
 * Pulls a two-week usage estimate out of an estimate response into a UsageEstimate.
 */
package app.mapping

import app.mapper.Mapper
import app.model.UsageEstimate
import org.seldenia.customerapp.api.model.response.UsageEstimateResponse

class EstimatedUsageMapper : Mapper<UsageEstimateResponse, UsageEstimate> {

    override fun map(from: UsageEstimateResponse): UsageEstimate {
        return from.toEstimatedUsage()
    }

    private fun UsageEstimateResponse.toEstimatedUsage(): UsageEstimate {
        // Only the first list entry is read; a null or empty list, or a null first entry, leaves
        // twoWeekEstimate null.
        return UsageEstimate(
            twoWeekEstimate = this.usageEstimate?.firstOrNull()?.twoWeekEstimate
        )
    }
}
