/*
 * Holds a customer's name, identity and business details, with every field nullable; as a plain
 * class rather than a data class, it uses reference equality and has no copy.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class CustomerResponse(
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val nameSuffix: String?,
    val ssn: String?,
    val dateOfBirth: Date?,
    val isPerson: Boolean?,
    val customerIdType: String?,
    val businessName: String?,
    val businessType: String?
)
