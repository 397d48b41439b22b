/*
 * Models a service point reply as a list of Response records, for Moshi to read and write. Each
 * Response is a flat set of nullable values describing one service point. generateAdapter = true
 * asks Moshi's code generation to create an adapter for each class.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ServicePointResponse(
    val servicePoint: List<Response>
) {
    @JsonClass(generateAdapter = true)
    data class Response(
        val id: String?,
        val type: String?,
        val subType: String?,
        val installDate: Date?,
        val abolishDate: Date? = null,
        val status: String?,
        val sourceStatus: String?,
        val readCycleCode: String?,
        val locationCode: String?,
        val locationDetails: String?,
        val readWarningCode: String?,
        val readInstructionCode: String?,
        val readInstructionDetails: String?,
        val okToEnter: Boolean?,
        val keyRequired: Boolean?,
        val keyId: String?,
        val description: String?,
        val itemId: String?,
        val disconnectLocation: String?,
        val meterOn: Boolean?,
        val lifeSupportFlag: String?,
        val forcedNoteFlag: String?,
        val characteristics: MutableList<CharacteristicResponse>?,
        val flags: MutableList<String>?,
        val parentServicePoint: String?,
        val account: String?,
        val premise: String?,
        val serviceAgreement: String?,
        val meter: String?
    )
}
