/*
 * Models a stop-service submission outcome: the returned application, or a plain failure.
 */
package org.seldenia.customerapp.account.profile.manageservice.stopservice

import org.seldenia.customerapp.model.ServiceApplication

sealed class SubmitResult {
    data class Submitted(val serviceApplication: ServiceApplication) : SubmitResult()
    object Failed: SubmitResult()
}
