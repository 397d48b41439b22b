package org.seldenia.customerapp.repository.repositories.serviceagreement

import app.account.session.Result
import org.seldenia.customerapp.model.ServiceAgreement

class ServiceAgreementRepositoryImpl(
    private val serviceAgreementApi: ServiceAgreementRepositoryApi,
    private val serviceAgreementLocal: ServiceAgreementRepositoryLocal
) : ServiceAgreementRepository {

    override suspend fun findManyServiceAgreements(ids: List<String>): Result<List<ServiceAgreement>> {
        // A null local lookup is treated as nothing cached, so every id is fetched from the API.
        val local = serviceAgreementLocal.findServiceAgreements(ids)?: emptyList()
        val localIds = local.map { it.id }

        // Compute missing SAs by filtering the passed `ids`
        val missingIds = ids.filterNot { it in localIds }.toMutableList()

        // Every requested id was found locally, so no network call is made.
        if (missingIds.isEmpty()) {
            return Result.Success(local)
        }

        return when (val result = serviceAgreementApi.getManyServiceAgreements(missingIds)) {
            is Result.Success -> {
                // Store new service agreements in the local database
                serviceAgreementLocal.insertServiceAgreements(result.body)
                // Fetched agreements come before the local ones, so the result order is not the
                // order of the requested ids.
                Result.Success(result.body + local)
            }

            is Result.Failure -> {
                // If fetching from API failed, propagate the error
                result
            }
        }
    }
}
