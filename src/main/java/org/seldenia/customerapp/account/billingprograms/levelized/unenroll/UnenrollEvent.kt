/*
 * Closed set of two payload-free events, dismiss or confirm, for unenrollment.
 */
package org.seldenia.customerapp.account.billingprograms.levelized.unenroll

sealed class UnenrollEvent {
    object Dismiss : UnenrollEvent()
    object Confirm : UnenrollEvent()
}
