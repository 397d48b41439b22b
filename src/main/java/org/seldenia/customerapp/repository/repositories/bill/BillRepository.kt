/*
 * Fetches several bills in one call; the whole batch succeeds or fails as one Result.
 */
package org.seldenia.customerapp.repository.repositories.bill

import app.account.session.Result
import org.seldenia.customerapp.model.Bill

/**
 * Bills looked up by id.
 */
interface BillRepository {
    suspend fun fetchMultipleBills(ids: List<String>): Result<List<Bill>>
}
