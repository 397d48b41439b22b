/*
 * Holds one bill's amounts and dates plus its account's string reference.
 */
package app.entity

import java.util.Date

data class BillEntity(
    val id: String,
    val dueAmount: Double,
    val billAmount: Double,
    val dueDate: Date,
    val billDate: Date,
    val account: String
)
