/*
 * Pairs a payment amount with the java.util.Date it carries.
 */
package app.billing2

import java.util.Date

data class PendingPayment(val amount: Double, val date: Date)
