/*
 * Submission status: either Idle, or Submitted carrying the resulting ServiceApplication.
 */
package org.seldenia.customerapp.account.profile.manageservice.shared

import org.seldenia.customerapp.model.ServiceApplication

internal sealed class SubmitState {
    object Idle : SubmitState()

    data class Submitted(val serviceApplication: ServiceApplication) : SubmitState()
}
