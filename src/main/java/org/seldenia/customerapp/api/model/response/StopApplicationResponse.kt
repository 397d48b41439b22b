/*
 * Holds the decoded body of a stop-service application. Every property may be null, and as a data
 * class it compares by value.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class StopApplicationResponse(
    val account: String?,
    val premise: String?,
    val stopDate: Date?,
    val billingAddress: AddressResponse?,
    val otherContactName: String?,
    val otherContactNumber: String?
)
