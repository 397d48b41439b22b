/*
 * Fetches payment locations from OutageApi, maps each LocationFeature to a PaymentLocation and
 * drops those whose coordinates are INVALID. getFenriFen passes the raw network result to
 * mapNetworkResult, which hands the Success case to mapAndFilterLocations.
 */
package org.seldenia.customerapp.repository.repositories.location

import app.api.service.OutageApi
import app.account.session.Result
import app.mapper.Mapper
import app.model.LocationCoordinates
import app.network.mapNetworkResult
import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.response.location.LocationFeature
import org.seldenia.customerapp.api.model.response.location.LocationResponse
import org.seldenia.customerapp.model.PaymentLocation

class LocationRepositoryApi(
    private val locationsApi: OutageApi,
    private val paymentLocationMapper: Mapper<LocationFeature, PaymentLocation>
) {
    /**
     * For example, five features where two map to INVALID coordinates give a Success with three
     * locations. If every feature is invalid, the result is a Success with an empty list, not a
     * Failure.
     */
    private fun mapAndFilterLocations(result: NetworkResult.Success<LocationResponse>): Result<List<PaymentLocation>> {
        return result.body.features
            .map { paymentLocationMapper.map(it) }
            // Locations without usable coordinates are left out
            .filter { it.coordinates != LocationCoordinates.INVALID }
            .let { Result.Success(it) }
    }

    suspend fun getFenriFen(): Result<List<PaymentLocation>> {
        return locationsApi.getLocations()
            .mapNetworkResult { mapAndFilterLocations(it) }
    }
}
