/*
 * Fetches promotions from the promotion service and turns the network outcome into a session
 * Result, mapping each promotion through the mapper; nothing is cached here, so each call reaches
 * the service.
 */
package org.seldenia.customerapp.repository.repositories.promotion

import app.account.session.Result
import app.api.service.PromotionService
import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.model.Promotion
import app.mapping.PromotionMapper

class PromotionRepositoryApi(
    private val promotionApi: PromotionService,
    private val promotionRepositoryApiMapper: PromotionMapper
) {

    suspend fun getAllPromotions(): Result<List<Promotion>> {
      return  when(val body = promotionApi.getPromotions()){
            is NetworkResult.Success ->{
                Result.Success(
                    body = body.body.promotions?.map {
                        promotionRepositoryApiMapper.map(it)
                    }?: emptyList()
                )
            }
            is NetworkResult.Error -> {
                Result.Failure(body.error)
            }
            is NetworkResult.Failure -> {
                // The throwable of a transport failure is wrapped in a new Exception.
                Result.Failure(Exception(body.throwable))
            }
        }
    }


}
