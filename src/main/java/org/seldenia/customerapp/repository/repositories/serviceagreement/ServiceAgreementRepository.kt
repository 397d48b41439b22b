/*
 * Fetches several service agreements by id; the batch succeeds or fails as one Result.
 */
package org.seldenia.customerapp.repository.repositories.serviceagreement

import app.account.session.Result
import org.seldenia.customerapp.model.ServiceAgreement

interface ServiceAgreementRepository {
    suspend fun findManyServiceAgreements(ids: List<String>): Result<List<ServiceAgreement>>
}
