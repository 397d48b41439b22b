/*
 * Analytics string values for the two payment methods, bank draft and card.
 */
package org.seldenia.customerapp.analytics.event.paybill

enum class PayBillMethod(val value:String) {
    BANK_DRAFT("bank_draft"),
    CREDIT_DEBIT_CARD("credit_debit_card")
}
