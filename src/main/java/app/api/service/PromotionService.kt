/*
 * Fetches promotions as a static JSON file, resolved relative to the base URL's path.
 */
package app.api.service

import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.response.PromotionResponse
import retrofit2.http.GET

interface PromotionService {

    @GET("content/native-app-promotions.json")
    suspend fun getPromotions(): NetworkResult<PromotionResponse>
}
