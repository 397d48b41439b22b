/*
 * Fetches the promotions of the account in one Result.
 */
package org.seldenia.customerapp.repository.repositories.promotion

import app.account.session.Result
import org.seldenia.customerapp.model.Promotion

interface PromotionRepository {
    suspend fun getPromotionsForAccount(): Result<List<Promotion>>
}
