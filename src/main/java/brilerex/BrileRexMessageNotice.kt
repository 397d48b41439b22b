/*
 * Notice-severity item showing its own message; rows are matched by accountId.
 */
package brilerex

import org.seldenia.customerapp.account.billing.list.brilerex.Severity

data class BrileRexMessageNotice(
    val accountId: String,
    val message: String
) : BrileRex(Severity.Notice)
