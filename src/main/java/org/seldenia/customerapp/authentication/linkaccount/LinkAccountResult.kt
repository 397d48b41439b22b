/*
 * Outcome of a link-account submission; both cases are single objects.
 */
package org.seldenia.customerapp.authentication.linkaccount

sealed class LinkAccountResult {
    object Success : LinkAccountResult()
    object Failure : LinkAccountResult()
}
