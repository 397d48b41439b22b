/*
 * Data holder with four non-null properties and two nullable contact properties. Its @JsonClass
 * annotation makes Moshi use StopApplicationBodyJsonAdapter.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class StopApplicationBody(
    val account: String,
    val premise: String,
    val stopDate: Date,
    val billingAddress: AddressBody,
    val otherContactName: String?,
    val otherContactNumber: String?
)
