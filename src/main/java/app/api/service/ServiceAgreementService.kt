/*
 * Reads service agreements in one batch, sending each id as its own ids query parameter; an empty
 * list sends none.
 */
package app.api.service

import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.response.ServiceAgreementResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ServiceAgreementService {

    companion object {
        private const val SERVICE_AGREEMENT_IDS = "ids"
    }

    @GET("api/cis/v1/service-agreements")
    suspend fun getServiceAgreements(@Query(SERVICE_AGREEMENT_IDS) serviceAgreementIds: List<String>): NetworkResult<ServiceAgreementResponse>
}
