package org.seldenia.customerapp.repository.repositories.premise

import app.account.session.AccountSession
import app.account.session.Result
import app.model.LocationCoordinates
import org.seldenia.customerapp.model.Premise
import org.seldenia.customerapp.model.error.NoPremiseFoundException

/**
 * Reads premises from the account session first, then the local cache, and only then the server
 * API, saving server results to the cache.
 */
class PremiseRepositoryImpl (
    private val accountSession: AccountSession,
    private val premiseRepositoryApi: PremiseRepositoryApi,
    private val premiseRepositoryLocal: PremiseRepositoryLocal
) : PremiseRepository {

  override suspend fun searchPremises(address: String) =
    premiseRepositoryApi.getPremisesByAddress(address)

  override suspend fun getPendingStopDate(id: String) =
    premiseRepositoryApi.getPendingStopDate(id)

  override suspend fun getPendingStartDate(id: String) =
    premiseRepositoryApi.getPendingStartDate(id)

  /**
   * A null billing-account list yields an empty Success with no server call.
   */
  override suspend fun getPremises(): Result<List<Premise>> {
    val premises = mutableListOf<Premise>()
    val missedPremiseIds = mutableListOf<String>()
    accountSession.billingAccounts?.forEach {
      premises.addAll(it.premise)
      // An id counts as missed only if its own account's premise list lacks it, even when another
      // account supplies that premise.
      it.account.premises.forEach { id ->
        if (it.premise.none { premise -> premise.id == id }) {
          missedPremiseIds.add(id)
        }
      }
    }
    return if (missedPremiseIds.isEmpty())
      Result.Success(premises)
    else
      fetchPremises(premises, missedPremiseIds)
  }

  /**
   * Fails only when no billing account is selected; other accounts are not searched.
   */
  override suspend fun getPremise(id: String): Result<Premise> {
    val selectedAccount = accountSession.getSelectedBillingAccount()
    if (selectedAccount == null) {
      return Result.Failure(NoPremiseFoundException)
    }
    //if selected account hosts the premise, return it immediately
    val premiseFromSelectedAccount = selectedAccount.premise
        .find { it.id == id }
    if (premiseFromSelectedAccount != null) {
      return Result.Success(premiseFromSelectedAccount)
    }
    //else check cache
    val premiseFromCache = premiseRepositoryLocal.getPremise(id)
    if (premiseFromCache != null) {
      return Result.Success(premiseFromCache)
    }
    //if neither the selected account nor the cache holds the premise, fetch it from the server and cache it
    val premiseFromServer = premiseRepositoryApi.getPremise(id)
    // Only a Success with a non-null body is cached; a failure is returned unchanged.
    if (premiseFromServer is Result.Success) {
      premiseFromServer.body?.let { premiseRepositoryLocal.savePremise(it) }
    }
    return premiseFromServer
  }

  /**
   * fetches premises from local cache and server
   * if at least one of the premise does not exist on the local fetched list, re-get the list
   *   from server
   * premises in each list should be unique
   */
  private suspend fun fetchPremises(
    cachedPremiseList: MutableList<Premise>,
    premiseIds: List<String>
  ): Result<List<Premise>> {
    // With an empty id list the cache returns nothing, so the server is still asked, with an empty
    // list.
    var missedPremiseIds = premiseIds.toMutableList()
    val fetchedList = premiseRepositoryLocal.getAllPremises(missedPremiseIds) ?:
      emptyList()

    //if fetchedList covers all ids in the given list, nothing more to do
    if (fetchedList.isNotEmpty() && missedPremiseIds.all { id -> fetchedList.any { it.id == id } })
      return Result.Success(cachedPremiseList + fetchedList)

    //if fetchedList has any data, remove them from premiseIds to avoid duplicates
    fetchedList.isNotEmpty().let { has ->
      if (has) {
        // Ids already found in the cache are dropped so the server returns only the rest and the
        // merge holds no duplicates.
        missedPremiseIds = missedPremiseIds.filter { id -> id !in fetchedList.map { premise -> premise.id } }.toMutableList()
      }
    }

    //update premiseIds and retrieve updated premises from server
    return when(val result = premiseRepositoryApi.getAllPremises(missedPremiseIds)) {
      is Result.Success -> {
        //save list to local
        val responseData = result.body
        // A throw while saving escapes this method, so the server data is not returned.
        premiseRepositoryLocal.savePremises(responseData)
        //merge lists and return
        Result.Success(responseData + cachedPremiseList + fetchedList)
      }
      else -> {
        /*if there is any cached premise */
        if (cachedPremiseList.isNotEmpty()) {
          // Partial data is returned only when both the caller's premises and the cache produced
          // something; otherwise the server failure passes through.
          if (fetchedList.isNotEmpty()) {
            Result.Success(cachedPremiseList + fetchedList)
          } else {
            result
          }
        }
        else
          result
      }
    }
  }

    override suspend fun getPremisesByIds(list: List<String>): Result<List<Premise>> {
      // With no premises from accounts, a server failure is always returned, even when the cache
      // held some of the ids.
      return fetchPremises(mutableListOf(), list)
    }

    override suspend fun getPremisesByGeoLocation(location: LocationCoordinates): Result<List<Premise>> =
      premiseRepositoryApi.getPremisesByGeoLocation(location)

}
