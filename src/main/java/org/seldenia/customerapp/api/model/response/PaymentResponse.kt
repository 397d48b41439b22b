/*
 * Data classes for a payment list, read and written through PaymentResponseJsonAdapter and
 * PaymentResponse_PaymentJsonAdapter.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PaymentResponse(
    val payment: List<Payment>
) {
    /**
     * date is the only non-null property, so a payment without a date cannot be built, while every
     * other field may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class Payment(
        val account: String?,
        val amount: Double?,
        val canceled: Boolean?,
        val characteristics: List<CharacteristicResponse>?,
        val date: Date,
        val displayName: String?,
        val id: String?,
        val otherPaymentItems: Any?,
        val source: String?,
        val status: String?,
        val statusCode: PaymentStatus?,
    )
}
