/*
 * Holds a JSON body with a required "bank" array of banks, each carrying optional id, routing
 * number, name and description strings.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankResponse(
    val bank: List<Bank>
) {
    @JsonClass(generateAdapter = true)
    data class Bank(
        val id: String?,
        val routingNumber: String?,
        val name: String?,
        val description: String?
    )
}
