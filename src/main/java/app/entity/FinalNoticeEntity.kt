/*
 * Holds an account's final notice dates, whether it can be extended, and door-notice status.
 */
package app.entity

import java.util.Date

data class FinalNoticeEntity(
    val id: String,
    val currentFinalNoticeDueDate: Date,
    val maxExtensionDate: Date,
    val canExtend: Boolean,
    val doorNoticePending: Boolean,
    val accountId: String
)
