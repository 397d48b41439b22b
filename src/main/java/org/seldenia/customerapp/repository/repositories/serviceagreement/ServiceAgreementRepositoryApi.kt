package org.seldenia.customerapp.repository.repositories.serviceagreement

import app.account.session.Result
import app.api.service.ServiceAgreementService
import network.mapNetworkResult
import org.seldenia.customerapp.model.ServiceAgreement
import serviceagreement.ServiceAgreementRepositoryApiMapper

/**
 * Wraps the service agreement service, turning a successful response into mapped domain
 * agreements.
 */
class ServiceAgreementRepositoryApi(
    private val serviceAgreementApi: ServiceAgreementService,
    private val serviceAgreementRepositoryApiMapper: ServiceAgreementRepositoryApiMapper
) {

    suspend fun getManyServiceAgreements(ids: List<String>): Result<List<ServiceAgreement>> {
        return serviceAgreementApi.getServiceAgreements(ids)
            .mapNetworkResult {
                Result.Success(
                    body = serviceAgreementRepositoryApiMapper.map(it.body)
                )
            }
    }
}
