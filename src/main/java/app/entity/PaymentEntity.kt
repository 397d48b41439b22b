/*
 * Immutable payment record for one account, with amount, date, status fields and a canceled flag.
 */
package app.entity

import java.util.Date

/**
 * characteristics is a List<Any>, so its elements carry no element type.
 */
data class PaymentEntity(
    val id: String,
    val status: String,
    val amount: Double,
    val date: Date,
    val source: String,
    val statusCode: Int,
    val characteristics: List<Any>,
    val account: String,
    val canceled: Boolean,
    val displayName: String
)
