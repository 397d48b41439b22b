/*
 * Carries one electric outage record read from JSON. Every property is nullable, so an absent or
 * null key leaves that property null instead of failing the parse.
 */
package org.seldenia.customerapp.api.model.response.outage

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ElectricOutageResponse(
    val id: String?,
    val customerCount: String?,
    val x: Float?,
    val y: Float?,
    val reportedDateTime: Date?,
    val estimatedRestoreTime: Date?,
    val ertRangeWidth: Int?,
    val ertScenario: Int?,
    val outageMapMessage: String?,
    val ertProvided: Boolean?
)
