/*
 * Describes a promotions response: an optional list of promotions, each with optional text, an
 * image, targeting lists and a last-edited Date.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PromotionResponse(
  val promotions: List<Promotion>?
) {
  @JsonClass(generateAdapter = true)
  data class Promotion(
      val id: String?,
      val title: String?,
      val image: String?,
      val services: List<String>?,
      val accountClass: List<String>?,
      val billingClass: List<String>?,
      val body: String?,
      val callout: String?,
      val lastEditedDate: Date?
  )
}
