/*
 * Describes a response body that holds a list of person records, each with nullable contact,
 * address and account fields, marked for Moshi adapters.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonResponse(
  val person: List<PersonResponse.Response>
) {
  /**
   * The four parameters with defaults (address2, phones, characteristics, accounts) are the only
   * ones whose absence the reading adapter tracks by bit.
   */
  @JsonClass(generateAdapter = true)
  data class Response(
    val id: String?,
    val type: String?,
    val emailAddress: String?,
    val address: String?,
    val address2: String? = null,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val country: String?,
    val lifeSupport: String?,
    val phones: List<PhoneResponse>? = listOf(),
    val characteristics: List<CharacteristicResponse>? =
        listOf(),
    val accounts: List<String>? = listOf(),
    val displayName: String?
  )
}
