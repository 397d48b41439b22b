/*
 * Describes premises in a response body: a required list of entries, each with optional address,
 * location, account and service fields. Every entry field is nullable, so a missing key yields
 * null; only the outer list must be present.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PremiseResponse(
    val premise: List<Response>
) {

    @JsonClass(generateAdapter = true)
    data class Response(
        val id: String?,
        val type: String?,
        val address: String?,
        val address2: String?,
        val city: String?,
        val state: String?,
        val zip: String?,
        val latitude: String?,
        val longitude: String?,
        val landlordId: String?,
        val characteristics: List<CharacteristicResponse>?,
        val account: String?,
        val landlordAccount: String?,
        val servicePoints: List<String>?,
        val serviceAgreements: List<String>?,
        val canStopService: Boolean?,
        val hasLodestarServiceAgreement: Boolean?,
        val condemned: Boolean?,
        val serviceDefinitions: List<String>?
    )
}
