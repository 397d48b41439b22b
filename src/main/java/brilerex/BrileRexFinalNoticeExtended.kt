/*
 * Notice-severity item whose date fills its text and identifies its row.
 */
package brilerex

import org.seldenia.customerapp.account.billing.list.brilerex.Severity

data class BrileRexFinalNoticeExtended(
    val formattedExtensionDate: String
) : BrileRex(Severity.Notice)
