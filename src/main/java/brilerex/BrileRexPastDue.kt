/*
 * Reminder-severity item with a fixed string; rows are matched by accountId.
 */
package brilerex

import org.seldenia.customerapp.account.billing.list.brilerex.Severity

data class BrileRexPastDue(
    val accountId: String
) : BrileRex(Severity.Reminder)
