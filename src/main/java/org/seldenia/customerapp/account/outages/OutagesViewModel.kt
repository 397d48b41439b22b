/*
 * Backs the outage screens by loading the customer's billing accounts and premises, keeping only
 * premises with an electric service point, and turning outages into display items for LiveData
 * observers. fetchMapData runs the outage-map fetch and the premise fetch in parallel.
 * getServicePoints then resolves service points, reads the stored outages and, in a further
 * coroutine, asks the API for each electric service point's outages. Those results fill
 * localOutages, localNotices and matchedNotices, which findNotice, toNoticeItem and
 * updateLocalOutages read afterwards. Addresses of dismissed notices are kept in AppPreferences
 * and hold back pop-up notices for those addresses.
 */
package org.seldenia.customerapp.account.outages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.account.session.Result
import logging.AppLogger
import app.model.LocationCoordinates
import app.model.Outage
import outage.OutageRepository
import org.seldenia.customerapp.repository.repositories.premise.PremiseRepository
import app.prefs.AppPreferences
import app.providers2.Resolver
import app.util2.DateFormatter
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.Premise
import nortario.NortaRioItem

/**
 * Implements DateFormatter by delegating to dateFormatter, which supplies the formatDate and
 * formatTime calls used below.
 */
class OutagesViewModel(
    private val appPreferences: AppPreferences,
    private val accountRepository: AccountRepository,
    private val outageRepository: OutageRepository,
    private val premiseRepository: PremiseRepository,
    private val servicePointRepository: Resolver,
    private val dateFormatter: DateFormatter
) : ViewModel(), DateFormatter by dateFormatter {
    /**
     * Set to true when a fetchMapData run starts, and to false once both of its parallel fetches
     * have been awaited.
     */
    private val _isLoading = MutableLiveData<Event<Boolean>>()
    val isLoading: LiveData<Event<Boolean>> =
        _isLoading.distinctUntilChanged()

    private val _outages = MutableLiveData<Event<OutagesState>>()
    val outages: LiveData<Event<OutagesState>> =
        _outages.distinctUntilChanged()

    private val _selectedPremise = MutableLiveData<List<Premise>>()
    val selectedPremise: LiveData<List<Premise>> =
        _selectedPremise.distinctUntilChanged()

    /**
     * Electric premises as display items, with the premises that have no API outage first,
     * followed by one item per outage found.
     */
    private val _premiseOutageItems = MutableLiveData<Event<List<NortaRioItem>>>()
    val premiseOutageItems: LiveData<Event<List<NortaRioItem>>> =
        _premiseOutageItems.distinctUntilChanged()

    /**
     * Pop-up notices, at most one per address, leaving out addresses in closedOutageNotices;
     * posted only when non-empty, so a load with none keeps the last value.
     */
    private val _outageNotices = MutableLiveData<Event<List<NortaRioItem>>>()
    val outageNotices: LiveData<Event<List<NortaRioItem>>> =
        _outageNotices.distinctUntilChanged()

    /**
     * Outages read from local storage at the last load with outages; updateLocalOutages deletes
     * these before saving the fresh ones.
     */
    private var currentOutages: List<Outage> = emptyList()
    /**
     * The outages and notices of the latest load of the premises' outages.
     */
    private val matchedNotices: MutableList<NortaRioItem> = mutableListOf()
    /**
     * API outages with valid coordinates from the last load; a stored outage missing from this
     * list is shown as restored.
     */
    private val localOutages = mutableListOf<Outage>()
    /**
     * One notice per electric service point the API reported an outage for, whatever its
     * coordinates.
     */
    private val localNotices = mutableListOf<NortaRioItem>()

    fun hasAddresses(): Boolean = appPreferences.hasAddresses()

    /**
     * Records a dismissed notice address, which suppresses pop-up notices for it; adding the same
     * address twice stores it twice.
     */
    fun addAddress(address: String) {
        val addresses = appPreferences.closedOutageNotices.toMutableList()
        addresses.add(address)
        appPreferences.closedOutageNotices = addresses
    }

    fun clearAddresses() {
        appPreferences.clearClosedOutageNotices()
    }

    /**
     * With a width of 2 and a restore time of 18:00, the start is 16:00 and the text joins both
     * dates and times; a width of 0 or less gives the "at" form.
     */
    fun formatRestoreDetail(restoreDate: Date, restorationRangeWidth: Int): String =
        if (restorationRangeWidth > 0) {
            val startTime = with(Calendar.getInstance()) {
                time = restoreDate
                // Calendar rolls the date back across midnight, so 01:00 with width 3 starts at
                // 22:00 the day before.
                add(Calendar.HOUR_OF_DAY, -restorationRangeWidth)
                time
            }
            val (start, startT) = formatDateAndTime(startTime)
            val (end, endT) = formatDateAndTime(restoreDate)
            "$start, $startT - $end, $endT"
        } else {
            val (date, time) = formatDateAndTime(restoreDate)
            "$date at $time"
        }

    fun formatDateAndTime(date: Date): Pair<String, String> =
        formatDate(date) to formatTime(date)

    /**
     * Matches on the premise's latitude and longitude as Doubles. A notice from the API fetch wins
     * over one built from stored outages, and null means neither list holds those coordinates.
     */
    fun findNotice(premise: Premise): NortaRioItem? {
        val coordinates = LocationCoordinates(premise.latitude.toDouble(), premise.longitude.toDouble())
        return localNotices.find { it.coordinates == coordinates }
            ?: matchedNotices.find { it.coordinates == coordinates }
    }

    /**
     * The customer's addresses that the check status screen lists, without the outage map and the
     * outages at them: findNotice answers from the outages the map loaded.
     */
    fun loadPremises() = fetchMapData(withOutages = false)

    /**
     * With withOutages false, the map fetch returns at once and getServicePoints stops after
     * posting the electric premises.
     */
    fun fetchMapData(withOutages: Boolean = true) {
        viewModelScope.launch {
            _isLoading.value = Event(true)

            val outageMapDeferred = async {
                if (!withOutages) return@async
                // A failed map fetch posts Empty rather than an error.
                when (val result = outageRepository.fetchApiOutages()) {
                    is Result.Success -> _outages.value = Event(OutagesState.Success(result.body))
                    is Result.Failure -> _outages.value = Event(OutagesState.Empty)
                }
            }

            val getPremisesDeferred = async {
                // With no billing accounts, the premise branch ends and nothing premise-related is
                // posted.
                val accountWithPremises = accountRepository.getBillingAccounts() ?: return@async

                val premises = accountWithPremises.flatMap { it.premise }.toMutableList()

                // Premise ids listed on the accounts whose premises were not returned with them
                val accountPremiseIds = accountWithPremises.flatMap { it.account.premises }
                // Accounts listing A, B and C with only A returned give B and C as missing; an id
                // listed twice appears twice.
                val missingPremiseIds = accountPremiseIds.filter { id ->
                    premises.all { it.id != id }
                }

                if (missingPremiseIds.isNotEmpty()) {
                    // A single id uses the single-premise call and several ids use the batch call;
                    // a null result leaves the load going on with the premises it already has.
                    val missingPremises = if (missingPremiseIds.size == 1) {
                        fetchPremise(missingPremiseIds.first())
                    } else {
                        fetchPremises(missingPremiseIds)
                    }
                    missingPremises?.let { premises.addAll(it) }
                }

                getServicePoints(premises, withOutages)
            }

            outageMapDeferred.await()
            getPremisesDeferred.await()

            _isLoading.value = Event(false)
        }
    }

    private suspend fun fetchPremise(premiseId: String): List<Premise>? {
        val result = premiseRepository.getPremise(premiseId)
        if (result is Result.Failure) AppLogger.error("Error fetching premises ${result.error}")
        // A success with a null body also yields null.
        if (result is Result.Success) return result.body?.let { listOf(it) }
        return null
    }

    private suspend fun fetchPremises(premiseIds: List<String>): List<Premise>? {
        val result = premiseRepository.getPremisesByIds(premiseIds)
        if (result is Result.Failure) AppLogger.error("Error fetching premises ${result.error}")
        if (result is Result.Success) return result.body
        return null
    }

    /**
     * Resolves the service points of all premises in one call, and keeps the premises that have at
     * least one electric service point.
     */
    private suspend fun getServicePoints(premises: List<Premise>, withOutages: Boolean) {
        val servicePointIds = mutableListOf<String>().apply {
            premises.forEach { addAll(it.servicePoints) }
        }
        when (val result = servicePointRepository.resolve(servicePointIds)) {
            is Result.Success -> {
                val electricServicePointIds = result.body.filter { it.isElectric }.map { it.id }
                val electricPremises = premises.filter {
                    it.servicePoints.any { id -> id in electricServicePointIds }
                }
                _selectedPremise.value = electricPremises
                if (!withOutages) return
                currentOutages = outageRepository.fetchLocalOutages()

                // Runs in its own coroutine, so fetchMapData can clear its loading flag before
                // these results are posted.
                viewModelScope.launch {
                    val outageNotices = mutableListOf<NortaRioItem>()
                    // Each load replaces the previous one's outages and notices.
                    localOutages.clear()
                    localNotices.clear()
                    matchedNotices.clear()

                    // Fetches one service point after another, uses only the first outage each
                    // returns, and ties it to the first electric premise holding that service
                    // point.
                    for (id in electricServicePointIds) {
                        val outagesResult = outageRepository.fetchApiOutagesById(id)
                        if (outagesResult is Result.Success && outagesResult.body.isNotEmpty()
                        ) {
                            val outage =
                                outagesResult.body.first()
                            val premiseWithOutage =
                                electricPremises.firstOrNull { it.servicePoints.contains(id) }
                            if (premiseWithOutage != null) {
                                if (outage.coordinates != LocationCoordinates.INVALID) localOutages.add(
                                    outage
                                )
                                localNotices.add(
                                    premiseWithOutage.toNoticeItem(
                                        outage
                                    )
                                )
                                // Two service points at the same address give one pop-up notice,
                                // while localNotices keeps both.
                                if (outageNotices.none { it.address == premiseWithOutage.address } && appPreferences.closedOutageNotices
                                        .none { it == premiseWithOutage.address }
                                ) {
                                    outageNotices.add(
                                        premiseWithOutage.toNoticeItem(
                                            outage
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // Runs after the loop, so localOutages is complete when toNoticeItem decides
                    // which stored outages are restored.
                    currentOutages.forEach { outage ->
                        val premiseWithOutage =
                            electricPremises.firstOrNull { it.servicePoints.contains(outage.servicePointId) }
                        if (premiseWithOutage != null) {
                            matchedNotices.add(premiseWithOutage.toNoticeItem(outage))
                        }
                    }

                    if (outageNotices.isNotEmpty()) _outageNotices.value = Event(outageNotices)

                    // Premises whose address has no local notice get an item without outage data.
                    val premiseNotices = electricPremises.filter {
                        localNotices.none { oi -> oi.address == it.address }
                    }.map { it.toNoticeItem(null) }
                    _premiseOutageItems.value = Event(premiseNotices + localNotices)
                }
            }
            is Result.Failure ->
                AppLogger.error("Error getting service points ${result.error}")
        }
    }

    /**
     * Replaces the stored outages read at the last load with that load's API outages; before any
     * load both lists are empty.
     */
    fun updateLocalOutages() {
        viewModelScope.launch {
            outageRepository.deleteOutages(currentOutages)
            outageRepository.saveOutages(localOutages)
        }
    }

    /**
     * A null outage gives no dates or restore detail, and both flags false. isRestored is true for
     * a stored outage that the latest API fetch did not return with valid coordinates.
     */
    private fun Premise.toNoticeItem(outage: Outage?) = NortaRioItem(
        address = address,
        coordinates = LocationCoordinates(latitude.toDouble(), longitude.toDouble()),
        reportedDate = outage?.reportedAt?.let { formatDate(it) },
        reportedTime = outage?.reportedAt?.let { formatTime(it) },
        estimatedRestoreDetail = outage?.let {
            // A missing range width counts as 0, which gives the single date-and-time form.
            outage.estimatedRestore?.let { date ->
                formatRestoreDetail(date, outage.ertRangeWidth ?: 0)
            }
        },
        isRestored = outage in currentOutages && outage !in localOutages,
        ertProvided = outage?.ertProvided ?: false
    )
}
