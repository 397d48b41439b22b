/*
 * Analytics string values for direction targets; STORE_BILL_PAY's string uses a hyphen.
 */
package org.seldenia.customerapp.analytics.event.getdirections

enum class GetDirectionsType(val value: String) {
    PAYSITE_KIOSK("paysite_kiosk"),
    CUSTOMER_SERVICE_CENTER("customer_service_center"),
    STORE_BILL_PAY("in-store_bill_pay")
}
