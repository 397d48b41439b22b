/*
 * Saved payment cards returned under "paymentMethod". A card's status may be absent, but Moshi's
 * generated adapter rejects any entry that lacks one of the other, non-null fields.
 */
package org.seldenia.customerapp.api.model.response.paymentmethods

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodsResponse(
    val paymentMethod: List<PaymentMethod>
) {
    @JsonClass(generateAdapter = true)
    data class PaymentMethod(
        val status: String?,
        val token: String,
        val cardHolderName: String,
        val cardNumber: String,
        val cardType: String,
        val cardExpirationMonth: String,
        val cardExpirationYear: String,
        val id: String
    )
}
