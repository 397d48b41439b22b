/*
 * Resolves service point ids to models by trying three sources in turn: the selected billing
 * account, then the local store, then the remote API. A mutable list of unresolved ids shrinks
 * after each step, so each later source is asked only for ids the earlier ones lacked. Results
 * fetched from the API are saved locally before they are returned.
 */
package org.seldenia.customerapp.repository.repositories.servicepoint

import app.account.session.AccountSession
import app.account.session.Result as DataResult
import app.providers2.Resolver
import org.seldenia.customerapp.model.ServicePoint

class ServicePointRepositoryImpl(
    private val accountSession: AccountSession,
    private val servicePointApi: ServicePointRepositoryApi,
    private val servicePointLocal: ServicePointRepositoryLocal
) : Resolver {
    override suspend fun resolve(list: List<String>): DataResult<List<ServicePoint>> {
        // extract the servicePoint of the accountSelected.
        val notFound = list.toMutableList()
        val servicePointUser: List<ServicePoint> =
            accountSession.getSelectedBillingAccount()?.servicePoint?.filter {
                list.contains(
                    it.id
                )
            }
                ?.also {
                    for (s in it) {
                        // Each match removes only one occurrence, so an id repeated in the input
                        // stays in notFound.
                        notFound.remove(s.id)
                    }
                }
                ?: emptyList()

        // if all servicePointId are servicePointUser, return it
        if (notFound.isEmpty()) {
            return DataResult.Success(servicePointUser)
        }

        // extract the list of servicePoints from the database
        val servicePointFromLocal = servicePointLocal.findServicePoints(notFound) ?: emptyList()
        if (servicePointFromLocal.isNotEmpty()) {
            if (notFound.all { id -> servicePointFromLocal.map { it.id }.contains(id) }) {
                return DataResult.Success(servicePointUser + servicePointFromLocal)
            }
            // Keeps only the ids the local store lacked; with notFound [b, c] and only b stored
            // locally, just c is sent to the API.
            notFound.retainAll { id -> !servicePointFromLocal.map { it.id }.contains(id) }
        }

        // complete the missing serviceId from the api
        return when (val result = servicePointApi.getManyServicePoint(notFound)) {
            is DataResult.Success -> {
                // put the newServicePoints require in local
                servicePointLocal.saveServicePoints(result.body)
                DataResult.Success(result.body + servicePointUser + servicePointFromLocal)
            }

            else -> {
                // Partial data is returned only when both the account and the local store found
                // something. With input [a, b, c], a from the account, b stored locally and a
                // failed API call, [a, b] is returned; if only a was found, the failure itself is
                // returned.
                if (servicePointUser.isNotEmpty() && servicePointFromLocal.isNotEmpty()) {
                    DataResult.Success(servicePointUser + servicePointFromLocal)
                } else {
                    result
                }
            }
        }
    }
}
