/*
 * Fetches premise data from PremiseService and turns successful responses into Result2.Success
 * values holding premises built by PremiseMapper. Calls that return premises pass their response
 * through mapNetworkResult with one of the companion's mapping lambdas. The pending start and stop
 * date calls skip mapping and read a single field straight off a success body.
 */
package org.seldenia.customerapp.repository.repositories.premise

import app.mapping.PremiseMapper
import app.model.LocationCoordinates
import app.network.mapNetworkResult
import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.response.PremiseResponse
import app.account.session.Result as Result2
import app.api.service.PremiseService

class PremiseRepositoryApi(
    private val premiseApi: PremiseService,
    private val premiseRepositoryApiMapper: PremiseMapper
) {

    /**
     * The lambdas take the repository as an explicit argument so they can reach its private
     * mapper; the three list variants map in the same way.
     */
    companion object {
        private val mapToPremiseList = { api: PremiseRepositoryApi, response: NetworkResult.Success<PremiseResponse> ->
            response.body.premise.map(
                api.premiseRepositoryApiMapper::toPremise
            ).let {
                Result2.Success(
                    it
                )
            }
        }

        /**
         * Maps only the first premise in the body; an empty premise list makes first() throw
         * NoSuchElementException.
         */
        private val mapToPremise = {api:PremiseRepositoryApi, it:NetworkResult.Success<PremiseResponse> ->
            (it.body as PremiseResponse).let { body ->
                Result2.Success(
                    api.premiseRepositoryApiMapper.toPremise(
                        body.premise.first()
                    )
                )
            }
        }

        private val mapToPremiseListAlt = { api: PremiseRepositoryApi, response: NetworkResult.Success<PremiseResponse> ->
            response.body.premise.map(
                api.premiseRepositoryApiMapper::toPremise
            ).let { result ->
                Result2.Success(
                    result
                )
            }
        }

        private val mapToPremiseListSecond = { api: PremiseRepositoryApi, response: NetworkResult.Success<PremiseResponse> ->
            (response.body as PremiseResponse).premise.map(
                api.premiseRepositoryApiMapper::toPremise
            ).run {
                Result2.Success(
                    this
                )
            }
        }
    }

    suspend fun getAllPremises(value: List<String>) =
        premiseApi.getPremises(value)
            .mapNetworkResult {
                // Inside this lambda, this is the enclosing repository and it is the success
                // response that mapNetworkResult hands on.
                mapToPremiseList(
                    this,
                    it
                )
            }

    /**
     * Any non-success result, or a null body, yields null instead of a date.
     */
    suspend fun getPendingStartDate(value: String) =
        (premiseApi.getPendingStartDate(value) as? NetworkResult.Success)?.body?.pendingStartDate

    suspend fun getPendingStopDate(value: String) =
        (premiseApi.getPendingStopDate(value) as? NetworkResult.Success)?.body?.pendingStopDate

    suspend fun getPremise(value: String) =
        premiseApi.getPremise(value)
            .mapNetworkResult {
                mapToPremise(
                    this,
                    it
                )
            }

    suspend fun getPremisesByAddress(value: String) =
        premiseApi.searchPremises(value)
            .mapNetworkResult {
                mapToPremiseListAlt(
                    this,
                    it
                )
            }

    suspend fun getPremisesByGeoLocation(value: LocationCoordinates) =
        premiseApi.getPremisesByLocation("${value.latitude},${value.longitude},1:geoDistance")
            .mapNetworkResult {
                mapToPremiseListSecond(
                    this,
                    it
                )
            }
}
