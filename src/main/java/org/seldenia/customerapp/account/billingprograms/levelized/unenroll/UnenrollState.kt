/*
 * Only two singleton outcomes exist, so a when over UnenrollState needs no else branch.
 */
package org.seldenia.customerapp.account.billingprograms.levelized.unenroll

/**
 * Outcome of a levelized billing unenroll request.
 */
sealed class UnenrollState {
    object Submitted : UnenrollState()
    object Error : UnenrollState()
}
