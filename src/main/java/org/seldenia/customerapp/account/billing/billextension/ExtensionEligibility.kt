/*
 * Eligibility of a final notice for extension; two states carry the formatted extension date.
 */
package org.seldenia.customerapp.account.billing.billextension

sealed class ExtensionEligibility {
  data class CanExtend(val extensionDate: String) : ExtensionEligibility()
  object NotEligible : ExtensionEligibility()
  data class HasExtended(val extensionDate: String) : ExtensionEligibility()
}
