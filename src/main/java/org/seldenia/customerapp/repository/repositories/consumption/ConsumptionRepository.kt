/*
 * Fetches the consumption records of one premise, wrapped in a Result.
 */
package org.seldenia.customerapp.repository.repositories.consumption

import app.account.session.Result
import org.seldenia.customerapp.model.Consumption

interface ConsumptionRepository {
    suspend fun fetchConsumption(premiseId: String): Result<List<Consumption>>
}
