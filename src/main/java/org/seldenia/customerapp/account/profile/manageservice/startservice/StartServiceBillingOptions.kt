/*
 * Billing choices passed as a navigation argument to select detail texts.
 */
package org.seldenia.customerapp.account.profile.manageservice.startservice

enum class StartServiceBillingOptions {
  LEVELIZED,
  PAPERLESS,
  ROUND_IT_UP
}
