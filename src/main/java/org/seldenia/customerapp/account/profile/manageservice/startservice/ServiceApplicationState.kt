/*
 * Models where a service application stands: idle, needing an account selection, or with its
 * approval processed, the last two carrying the ServiceApplication.
 */
package org.seldenia.customerapp.account.profile.manageservice.startservice

import org.seldenia.customerapp.model.ServiceApplication

sealed class ServiceApplicationState {
    object Idle : ServiceApplicationState()
    data class AccountSelectionNeeded(val serviceApplication: ServiceApplication) :
        ServiceApplicationState()

    data class ApprovalProcessed(val serviceApplication: ServiceApplication) :
        ServiceApplicationState()
}
