/*
 * Fetches service points by id from the remote service and maps the response body into a success
 * result holding model objects.
 */
package org.seldenia.customerapp.repository.repositories.servicepoint

import app.account.session.Result as DataResult
import app.api.service.ServicePointService
import app.network.mapNetworkResult
import app.providers2.ServicePointResponseListMapper
import org.seldenia.customerapp.model.ServicePoint

class ServicePointRepositoryApi(
    private val servicePointApi: ServicePointService,
    private val servicePointRepositoryApiMapper: ServicePointResponseListMapper
) {
    suspend fun getManyServicePoint(
        servicepoints: List<String>
    ): DataResult<List<ServicePoint>> {
        // Only the body handed to the lambda is mapped here; how other network outcomes become a
        // result is left to mapNetworkResult.
        return servicePointApi.getServicePoints(servicepoints)
            .mapNetworkResult {
                DataResult.Success(
                    servicePointRepositoryApiMapper.toServicePoints(it.body)
                )
            }
    }
}
