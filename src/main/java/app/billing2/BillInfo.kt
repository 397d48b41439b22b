/*
 * Pairs a bill amount of any Number type with an optional due date.
 */
package app.billing2

data class BillInfo(
    val amount: Number,
    val dueDate: String?
)
