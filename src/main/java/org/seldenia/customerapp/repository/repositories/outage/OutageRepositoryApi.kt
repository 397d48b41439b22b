/*
 * Fetches outage data from the outage service and turns each network result into the app's Result
 * type carrying domain Outage objects. The lookup for one service point and the full outage feed
 * both map electric outages through OutageApiMapper. Reporting converts the domain report into a
 * request body first and yields only Unit on success. The success lambdas passed to
 * mapNetworkResult receive the NetworkResult.Success, which the private helpers below unwrap.
 */
package org.seldenia.customerapp.repository.repositories.outage

import app.api.service.OutageService
import app.network.mapNetworkResult
import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.response.outage.OutageDataResponse
import org.seldenia.customerapp.api.model.response.outage.OutageResponse
import outage.OutageApiMapper
import app.model.Outage
import app.model.OutageReport
import app.account.session.Result

class OutageRepositoryApi(
    private val outageApi: OutageService,
    private val outageApiMapper: OutageApiMapper
) {

    suspend fun checkPointForOutage(servicePointId: String): Result<List<Outage>> {
        return outageApi.reportKnownOutage(servicePointId).mapNetworkResult { response ->
            mapOutageResponse(servicePointId, response)
        }
    }

    suspend fun getAllOutages(): Result<List<Outage>> {
        return outageApi.getAllOutages().mapNetworkResult { response ->
            mapOutageDataResponse(response)
        }
    }

    suspend fun reportOutage(outageReport: OutageReport): Result<Unit> {
        // The mapper builds the request body before the service call, so any mapping failure
        // surfaces before a request is sent.
        val body = outageApiMapper.toOutageReportBody(outageReport = outageReport)

        return outageApi.reportOutage(body).mapNetworkResult { response ->
            response.toUnitResult()
        }
    }

    private fun mapOutageResponse(
        servicePointId: String,
        response: NetworkResult.Success<OutageResponse>
    ): Result<List<Outage>> {
        // Each mapped outage gets the requested servicePointId, so results are tied to the point
        // that was checked. An empty electricOutage list gives a Success holding an empty list.
        return Result.Success(response.body.electricOutage.map { outageApiMapper.mapElectricOutage(it, servicePointId) })
    }

    // Outages from the general feed are not tied to a service point
    private fun mapOutageDataResponse(response: NetworkResult.Success<OutageDataResponse>): Result<List<Outage>> {
        return Result.Success(response.body.electricOutages.map { outageApiMapper.mapElectricOutage(it, "") })
    }

    /**
     * The receiver fixes the input type only: any Success, whatever its body, becomes
     * Success(Unit).
     */
    private fun NetworkResult.Success<*>.toUnitResult(): Result<Unit> {
        return Result.Success(Unit)
    }
}
