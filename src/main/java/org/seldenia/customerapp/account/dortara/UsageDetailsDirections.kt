/*
 * Builds the navigation action to the usage details web view, putting the premise id, service
 * point id and utility code into the argument bundle under fixed keys. Because the constructor and
 * the data class are private, callers can only get an instance through create.
 */
package org.seldenia.customerapp.account.dortara

import android.os.Bundle
import androidx.navigation.NavDirections
import org.seldenia.customerapp.R

abstract class UsageDetailsDirections private constructor() {

  companion object {

    fun create(
      selectedPremiseId: String,
      servicePointId: String,
      utilityCode: String
    ): NavDirections = ShowUsageDetailsWebView(
      selectedPremiseId = selectedPremiseId,
      servicePointId = servicePointId,
      utilityCode = utilityCode
    )
  }

  private data class ShowUsageDetailsWebView(
    val selectedPremiseId: String,
    val servicePointId: String,
    val utilityCode: String
  ) : NavDirections {
    override val actionId get() = R.id.show_usage_details_web_view
    /**
     * A new Bundle is built from the current fields on every read.
     */
    override val arguments: Bundle get() = Bundle().apply {
      putString("selectedPremiseId", selectedPremiseId)
      putString("servicePointId", servicePointId)
      putString("utilityCode", utilityCode)
    }
  }
}
