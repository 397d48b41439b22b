package org.seldenia.customerapp.model

enum class DeliveryMethod(val value: String) {
    SMS("sms"),
    EMAIL("email"),
    PUSH("push"),
    UNKNOWN(""); // fallback for values that match no other delivery method
    companion object {
        /**
         * Linear search over entries; any unmatched value, including an unexpected case, yields
         * UNKNOWN rather than throwing.
         */
        fun fromValue(value: String): DeliveryMethod {
            for (entry in entries) if (entry.value == value) return entry
            return UNKNOWN
        }
    }
}
