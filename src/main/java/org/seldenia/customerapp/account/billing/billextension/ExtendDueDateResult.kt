/*
 * Outcome of a due-date extension request: failure, or success with date and door-notice flag.
 */
package org.seldenia.customerapp.account.billing.billextension

sealed class ExtendDueDateResult {
  object Failed : ExtendDueDateResult()
  data class Success(
    val extensionDate: String,
    val showDoorNotice: Boolean
  ) : ExtendDueDateResult()
}
