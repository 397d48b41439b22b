/*
 * Maps numeric payment status codes to named states. fromCode scans every entry and falls back to
 * unknown for any code not listed.
 */
package org.seldenia.customerapp.api.model.response

enum class PaymentStatus(val code: Int) {
    incomplete(10),
    futureWebPayment(15),
    error(20),
    freezable(30),
    frozen(40),
    complete(50),
    canceled(60),
    unknown(-1);

    companion object {
        /**
         * For example, 50 gives complete and 35 gives unknown.
         */
        fun fromCode(code: Int) : PaymentStatus {
            return PaymentStatus.values().find { it.code == code } ?: unknown
        }
    }
}
