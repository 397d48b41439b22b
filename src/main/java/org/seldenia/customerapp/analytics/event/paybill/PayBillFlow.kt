/*
 * Analytics string values naming which payment flow an event came from.
 */
package org.seldenia.customerapp.analytics.event.paybill

enum class PayBillFlow(val value: String) {
    PAY_BILL("pay_bill"),
    MAKE_PAYMENT("make_payment"),
    AUTOPAY_ENROLLMENT("autopay_enrollment")
}
