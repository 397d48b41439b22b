/*
 * Models a bill download outcome: the downloaded file, or a plain failure.
 */
package org.seldenia.customerapp.account.billing.soltetec

import java.io.File

sealed class BillDownloadResult {
    data class Success(val billFile: File) : BillDownloadResult()
    object Failure : BillDownloadResult()
}
