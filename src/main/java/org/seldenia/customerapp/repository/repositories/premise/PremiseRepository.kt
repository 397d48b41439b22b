/*
 * Finds premises by address, id, ids or location, and reads pending start and stop dates.
 */
package org.seldenia.customerapp.repository.repositories.premise

import app.account.session.Result
import app.model.LocationCoordinates
import org.seldenia.customerapp.model.Premise

interface PremiseRepository {
    suspend fun searchPremises(address: String): Result<List<Premise>>

    /**
     * Pending dates come back as a nullable Long, not a Result, so they have no separate failure
     * case.
     */
    suspend fun getPendingStopDate(id: String): Long?

    suspend fun getPendingStartDate(id: String): Long?

    suspend fun getPremises(): Result<List<Premise>>

    suspend fun getPremise(id: String): Result<Premise>

    suspend fun getPremisesByIds(list: List<String>): Result<List<Premise>>

    suspend fun getPremisesByGeoLocation(location: LocationCoordinates): Result<List<Premise>>
}
