/*
 * Fetches consumption records for one premise from the remote service and turns the network
 * outcome into a Result, passing every returned record through the consumption mapper on success.
 */
package org.seldenia.customerapp.repository.repositories.consumption

import app.account.session.Result
import app.api.service.ConsumptionService
import app.mapping.ConsumptionMapper
import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.model.Consumption

class ConsumptionRepositoryApi(
    private val consumptionApi: ConsumptionService,
    private val consumptionMapper: ConsumptionMapper
) : ConsumptionRepository {
    override suspend fun fetchConsumption(
        premiseId: String
    ): Result<List<Consumption>> {
        // premiseId is passed to the service as given, with no parsing or validation here.
        return when (val response = consumptionApi.getConsumptions(premiseId = premiseId)) {
            is NetworkResult.Success -> {
                // The mapped list keeps the service's order, and an empty consumption list gives
                // an empty successful result rather than a failure.
                Result.Success(response.body.consumption.map { consumptionMapper.map(it) })
            }
            is NetworkResult.Error -> {
                Result.Failure(response.error)
            }
            is NetworkResult.Failure -> {
                // Only this branch wraps its throwable in a new Exception; the Error branch above
                // hands its error on as it is.
                Result.Failure(Exception(response.throwable))
            }
        }
    }
}
