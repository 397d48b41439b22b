/*
 * Carries a customer's personal or business details for a request body; each property is nullable,
 * so any may be absent.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class CustomerBody(
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val nameSuffix: String?,
    val ssn: String?,
    val dateOfBirth: Date?,
    val isPerson: Boolean?,
    val customerIdType: String?,
    val businessName: String?,
    val businessType: String?,
)
