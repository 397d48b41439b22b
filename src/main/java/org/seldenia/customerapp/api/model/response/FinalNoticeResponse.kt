/*
 * Models the final-notice response: an optional list of notices, read from the hyphenated key
 * final-notice via @Json, and an optional list of account strings.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class FinalNoticeResponse(
  @Json(name = "final-notice")
  val finalNotice: List<FinalNotice>?,
  val account: List<String>?
) {
  @JsonClass(generateAdapter = true)
  data class FinalNotice(
    val id: String?,
    val currentFinalNoticeDueDate: Date?,
    val maxExtensionDate: Date?,
    val canExtend: Boolean?,
    val doorNoticePending: Boolean?
  )
}
