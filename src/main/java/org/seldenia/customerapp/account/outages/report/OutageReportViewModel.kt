/*
 * Backs an outage report screen: it loads candidate premises from the account list, a geolocation
 * lookup or a text search, holds one selected premise, turns that premise's service points into
 * report types, validates the form and posts the report. Each loader fills a private cache, and
 * the select methods pick from that cache by exact address string. So a loader must run before its
 * matching select call, and a selection must exist before setUpServiceTypes or reportOutage do
 * anything. Results reach the UI through LiveData, with a loading flag set true at the start of
 * each coroutine and false at its end.
 */
package org.seldenia.customerapp.account.outages.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.account.session.Result as Result2
import app.model.LocationCoordinates
import app.model.OutageReport
import app.outage.report.OutageReportType
import app.outage.report.ProblemType
import app.providers2.Resolver
import app.util2.FieldValidator
import logging.AppLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.seldenia.customerapp.account.outages.report.success.OutageReportSuccess
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.Premise
import outage.OutageRepository
import org.seldenia.customerapp.repository.repositories.premise.PremiseRepository

class OutageReportViewModel(

    private val outageRepository: OutageRepository,
    private val premiseRepository: PremiseRepository,
    private val servicePointRepository: Resolver,
    private val fieldValidator: FieldValidator

) : ViewModel() {

    /**
     * Every coroutine below sets this true first and false on every exit, including the early
     * returns.
     */
    private val loadingEvents = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = loadingEvents.distinctUntilChanged()

    /**
     * Arrays compare by identity, so distinctUntilChanged passes every fresh toTypedArray result,
     * even one with the same contents as the last.
     */
    private val premiseEvents = MutableLiveData<Array<Premise>>()
    val premises: LiveData<Array<Premise>> = premiseEvents.distinctUntilChanged()

    private val nearbyPremiseEvents = MutableLiveData<Array<Premise>>()
    val nearbyPremises: LiveData<Array<Premise>> = nearbyPremiseEvents.distinctUntilChanged()

    private val addressSelectionEvents = MutableLiveData<Event<Boolean>>()
    val addressSelected: LiveData<Event<Boolean>> = addressSelectionEvents.distinctUntilChanged()

    private val reportResultEvents = MutableLiveData<Event<OutageReportState>>()
    val reportResult: LiveData<Event<OutageReportState>> = reportResultEvents.distinctUntilChanged()

    private val serviceTypeEvents = MutableLiveData<List<OutageReportType>>()
    val serviceTypes: LiveData<List<OutageReportType>> = serviceTypeEvents.distinctUntilChanged()

    private val validationEvents = MutableLiveData<Event<Boolean>>()
    val validation: LiveData<Event<Boolean>> = validationEvents.distinctUntilChanged()

    /**
     * These caches are null until their loader succeeds, and a failed load leaves the previous
     * list in place.
     */
    private var addresses: List<Premise>? = null
    private var nearbyPremiseList: List<Premise>? = null
    private var searchResults: List<Premise>? = null
    /**
     * setUpServiceTypes and reportOutage both do nothing useful while this is null.
     */
    private var selectedPremise: Premise? = null

    fun clearSelection() {
        selectedPremise = null
        addressSelectionEvents.value = Event(false)
    }

    /**
     * On failure only a log line is written; no premises are emitted and nearbyPremiseList is
     * unchanged.
     */
    fun findAddress(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            loadingEvents.value = Event(true)
            val locationCoordinates = LocationCoordinates(latitude, longitude)
            when (val response = premiseRepository.getPremisesByGeoLocation(locationCoordinates)) {
                is Result2.Success -> {
                    nearbyPremiseList = response.body
                    nearbyPremiseEvents.value = response.body.toTypedArray()
                }

                is Result2.Failure -> AppLogger.error("Error finding nearby premises - ${response.error}")
            }
            loadingEvents.value = Event(false)
        }
    }

    /**
     * The report is built from selectedPremise, not from any address argument, so a selection must
     * be made first.
     */
    fun reportOutage(
        serviceType: String,
        outageType: OutageReportType?,
        selectedProblemType: ProblemType,
        phoneNumber: String,
        customerName: String?,
        comments: String?,
        secondaryProblem: ProblemType,
        lightNumber: String?
    ) {
        viewModelScope.launch {
            loadingEvents.value = Event(true)
            // A null report type or no selected premise ends the coroutine here, after the loading
            // event set just above is reset to false.
            val outageReportType = outageType ?: run { loadingEvents.value = Event(false); return@launch }
            val premise = selectedPremise ?: run { loadingEvents.value = Event(false); return@launch }
            // Private security lights are always reported with their own trouble code
            val privateLightSelected = (outageReportType.utilityInfo == UtilityInfo.PrivateSecurityLight)
            // With outageType set to PrivateSecurityLight, selectedProblemType is ignored and
            // ProblemTypes.PrivateLightSecurity.troubleCode is sent; any other utility sends
            // selectedProblemType.troubleTypeCode.
            val troubleCode = if (privateLightSelected) ProblemTypes.PrivateLightSecurity.troubleCode else selectedProblemType.troubleTypeCode
            // Arguments are positional, so their order must match the OutageReport constructor.
            val report = OutageReport(
                premise.account, premise.address, phoneNumber, premise.id,
                troubleCode, outageReportType.servicePointId, comments, customerName,
                secondaryProblem.troubleTypeCode, lightNumber
            )
            when (val response = outageRepository.postApiOutageReport(report)) {
                is Result2.Success -> {
                    // For a private light no primary problem name is shown, matching the trouble
                    // code substitution above.
                    val reportedOutage = OutageReportSuccess(
                        serviceType, lightNumber, if (privateLightSelected) null else selectedProblemType.displayName,
                        secondaryProblem.displayName, premise.address
                    )
                    reportResultEvents.value = Event(OutageReportState.Success(reportedOutage))
                }
                is Result2.Failure -> reportResultEvents.value = Event(OutageReportState.Idle)
            }
            loadingEvents.value = Event(false)
        }
    }

    /**
     * The flow is cold: each collection runs a new search and overwrites searchResults. A
     * non-success result emits nothing, and any thrown exception is swallowed, so the collector
     * simply completes with no list.
     */
    fun searchAddress(address: String): Flow<List<String>> = flow {
        when (val result = premiseRepository.searchPremises(address)) {
            is Result2.Success -> {
                searchResults = result.body
                emit(result.body.map { it.address })
            }
            else -> {}
        }
    }.catch { emitAll(flowOf()) }

    /**
     * The emitted flag is true for any non-null premise, whether or not it came from a cache.
     */
    fun selectPremise(premise: Premise?) {
        selectedPremise = premise
        addressSelectionEvents.value = Event(selectedPremise != null)
    }

    fun selectNearbyPremise(address: String) {
        // If no cached premise matches, the earlier selection stays. For example, after selecting
        // "A", a call with an unknown "B" still emits true for "A".
        nearbyPremiseList?.find { it.address == address }?.apply { selectedPremise = this }
        addressSelectionEvents.value = Event(selectedPremise != null)
    }

    fun selectSearchResult(address: String) {
        searchResults?.find { it.address == address }?.apply { selectedPremise = this }
        addressSelectionEvents.value = Event(selectedPremise != null)
    }

    fun selectAddress(address: String) {
        addresses?.find { it.address == address }?.apply { selectedPremise = this }
        addressSelectionEvents.value = Event(selectedPremise != null)
    }

    /**
     * The account's own premises fill addresses, which selectAddress searches.
     */
    fun setUpAddress() {
        viewModelScope.launch {
            loadingEvents.value = Event(true)
            when (val response = premiseRepository.getPremises()) {
                is Result2.Success -> {
                    addresses = response.body
                    premiseEvents.value = response.body.toTypedArray()
                }

                is Result2.Failure -> AppLogger.error("Error finding nearby premises - ${response.error}")
            }
            loadingEvents.value = Event(false)
        }
    }

    /**
     * Service types come from the selected premise's service points, so this must follow a
     * selection.
     */
    fun setUpServiceTypes() {
        viewModelScope.launch {
            loadingEvents.value = Event(true)
            // With no premise selected the coroutine clears the loading flag and returns,
            // as in reportOutage.
            val servicePoints = selectedPremise?.servicePoints ?: run { loadingEvents.value = Event(false); return@launch }
            when (val response = servicePointRepository.resolve(servicePoints)) {
                is Result2.Success -> {
                    val servicePointList = response.body
                    // One report type per utility, taken from the first matching service point
                    val reportTypeList = mutableListOf<OutageReportType>()
                    // The list holds at most five entries, in this order: Electric,
                    // PrivateSecurityLight, Gas, Water and Wastewater. Each predicate takes its
                    // own first match, so one service point can supply more than one entry, and no
                    // matches yields an empty list.
                    servicePointList.firstOrNull { it.isElectric }?.also {
                        reportTypeList += OutageReportType(UtilityInfo.Electric, it.id)
                    }
                    servicePointList.firstOrNull { it.isExcludedElectric }?.also {
                        reportTypeList += OutageReportType(UtilityInfo.PrivateSecurityLight, it.id)
                    }
                    servicePointList.firstOrNull { it.isGas }?.also {
                        reportTypeList += OutageReportType(UtilityInfo.Gas, it.id)
                    }
                    servicePointList.firstOrNull { it.isWater }?.also {
                        reportTypeList += OutageReportType(UtilityInfo.Water, it.id)
                    }
                    servicePointList.firstOrNull { it.isWastewater }?.also {
                        reportTypeList += OutageReportType(UtilityInfo.Wastewater, it.id)
                    }
                    serviceTypeEvents.value = reportTypeList
                }

                is Result2.Failure -> AppLogger.error("Error finding service points - ${response.error}")
            }
            loadingEvents.value = Event(false)
        }
    }

    /**
     * A null report type is always invalid. A private security light needs a non-empty secondary
     * problem and ignores problemType; every other utility needs a non-empty problemType.
     */
    private fun isProblemValid(
        outageReportType: OutageReportType?, problemType: String, secondaryProblem: String?
    ): Boolean = when (outageReportType?.utilityInfo ?: return false) {
        UtilityInfo.PrivateSecurityLight -> !secondaryProblem.isNullOrEmpty()
        else -> problemType.isNotEmpty()
    }

    fun validateReport(
        outageReportType: OutageReportType?, problemType: String, phoneNumber: String?, secondaryProblem: String?
    ) {
        // && short-circuits, so the phone number is only validated once the problem check passes.
        val validReport = isProblemValid(outageReportType, problemType, secondaryProblem) &&
            fieldValidator.isValidPhoneNumber(phoneNumber)
        validationEvents.value = Event(validReport)
    }

    fun checkSelectedAddress(address: String) {
        // Elvis binds tighter than ==, so with no selection the address is compared with false,
        // which never equals a String, and the result is false.
        val addressSelected = address == selectedPremise?.address ?: false
        addressSelectionEvents.value = Event(addressSelected)
    }
}
