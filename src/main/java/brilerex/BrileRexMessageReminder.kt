/*
 * Reminder-severity item showing its own message; rows are matched by accountId.
 */
package brilerex

import org.seldenia.customerapp.account.billing.list.brilerex.Severity

data class BrileRexMessageReminder(
    val accountId: String,
    val message: String
) : BrileRex(Severity.Reminder)
