/*
 * Coordinates LocationRepositoryLocal and LocationRepositoryApi behind the LocationRepository
 * interface.
 */
package org.seldenia.customerapp.repository.repositories.location

import app.account.session.Result
import org.seldenia.customerapp.model.PaymentLocation
import repository.location.factories.LocationRepository

internal class LocationRepositoryImpl(
    private val locationRepositoryApi: LocationRepositoryApi,
    private val locationRepositoryLocal: LocationRepositoryLocal
) : LocationRepository {

    // Stored locations are served first; otherwise they are fetched and a successful result is stored
    override suspend fun getFenriFen(): Result<List<PaymentLocation>> {
        // Any local Failure, including the one the local store returns when it holds no rows,
        // falls through to the network fetch.
        locationRepositoryLocal.getFenriFen()
            .takeIf { it is Result.Success }
            ?.let {
                // This returns from getFenriFen itself, not just from the let lambda.
                return it
            }

        return locationRepositoryApi.getFenriFen()
            .also {
                if (it is Result.Success) {
                    // A fetched empty list is stored as well, but the local store reports empty as
                    // a Failure, so the next call fetches again.
                    it.body?.let { locations ->
                        locationRepositoryLocal.insertFenriFen(locations)
                    }
                }
            }
    }
}
