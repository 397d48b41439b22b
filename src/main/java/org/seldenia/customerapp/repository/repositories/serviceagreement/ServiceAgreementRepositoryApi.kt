/*
 * Requests service agreements by id from the service and, through mapNetworkResult, maps a
 * successful response body into domain agreements with the list mapper.
 */
package org.seldenia.customerapp.repository.repositories.serviceagreement

import app.account.session.Result
import app.api.service.ServiceAgreementService
import app.network.mapNetworkResult
import org.seldenia.customerapp.model.ServiceAgreement
import app.serviceagreement.ServiceAgreementListMapper

class ServiceAgreementRepositoryApi(
    private val serviceAgreementApi: ServiceAgreementService,
    private val serviceAgreementRepositoryApiMapper: ServiceAgreementListMapper
) {

    suspend fun getManyServiceAgreements(ids: List<String>): Result<List<ServiceAgreement>> {
        return serviceAgreementApi.getServiceAgreements(ids)
            .mapNetworkResult {
                // The lambda builds only the success Result, from the response body.
                Result.Success(
                    body = serviceAgreementRepositoryApiMapper.toServiceAgreements(it.body)
                )
            }
    }
}
