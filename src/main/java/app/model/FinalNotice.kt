/*
 * Final-notice due date, extension limit and flags, with a check for whether the limit is reached.
 */
package app.model

import java.util.Date

data class FinalNotice(val id: String,
                       val currentFinalNoticeDueDate: Date,
                       val maxExtensionDate: Date,
                       val canExtend: Boolean,
                       val doorNoticePending: Boolean,
                       var accountId: String?) {
    /**
     * Exact Date equality, so dates even one millisecond apart give false.
     */
    fun isDueDateAtMaxExtension(): Boolean {
        return currentFinalNoticeDueDate == maxExtensionDate
    }
}
