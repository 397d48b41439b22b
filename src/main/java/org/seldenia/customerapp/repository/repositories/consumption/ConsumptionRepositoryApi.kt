package org.seldenia.customerapp.repository.repositories.consumption

import app.account.session.Result
import app.api.service.ConsumptionService
import mapper.ConsumptionMapper
import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.model.Consumption

class ConsumptionRepositoryApi(
    private val consumptionApi: ConsumptionService,
    private val consumptionMapper: ConsumptionMapper
) {
    suspend fun getAllConsumptions(
        startDate: String
    ): Result<List<Consumption>> {
        // startDate is passed to the service as given, with no parsing or validation here.
        return when (val response = consumptionApi.getConsumptions(startDate = startDate)) {
            is NetworkResult.Success -> {
                Result.Success(response.body.consumptions.map { consumptionMapper.toConsumption(it) })
            }
            is NetworkResult.Error -> {
                Result.Failure(response.error)
            }
            is NetworkResult.Failure -> {
                // The throwable is wrapped so that Failure always carries an Exception.
                Result.Failure(Exception(response.throwable))
            }
        }
    }
}
