/*
 * Lets Moshi read a JSON integer as a PaymentStatus through fromCode, and write a status back as
 * its code in string form.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class PaymentStatusAdapter {
    @FromJson
    fun fromJson(code: Int): PaymentStatus {
        return PaymentStatus.fromCode(code)
    }

    @ToJson
    fun toJson(paymentStatus: PaymentStatus): String {
        // For example, complete is written as the string "50", not as a number.
        return "${paymentStatus.code}"
    }
}
