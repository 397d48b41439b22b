/*
 * Drives the address-and-date step of starting or stopping service. setUp stores the flow, then in
 * one coroutine picks a premise, loads unavailable dates, chooses a default date and posts the
 * results as LiveData. selectPremise fills in the address, service point text and pending service
 * date for the chosen premise. updateSubmitEnabled and submitSelection then read the shared fields
 * selectedPremise, selectedDate, billingAccount and pendingServiceDate to gate and emit the final
 * choice. setUp must run first, because almost every method reads the lateinit flow.
 */
package org.seldenia.customerapp.account.profile.manageservice.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import app.account.AccountRepository
import org.seldenia.customerapp.repository.repositories.serviceagreement.ServiceAgreementRepository
import app.util2.DateFormatter
import app.util2.DateValidator
import app.network.dataOrNull
import org.seldenia.customerapp.repository.repositories.premise.PremiseRepository
import app.service.ServiceApplicationRepository
import app.account.service.isStopIncludingTransfer
import app.account.service.toServiceType
import app.account.session.Result as Result2
import app.text.joinWithAnd
import app.text.orFalse
import text.startOfDay

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.Pair

import kotlinx.coroutines.launch

import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceType
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.BillingAccount
import org.seldenia.customerapp.model.Premise
import org.seldenia.customerapp.model.StopApplication

/**
 * The injected DateFormatter and DateValidator are delegated to, so formatDateTime, toDate and
 * isAvailable used below are those objects' methods.
 */
class StartStopServiceAddressAndDateViewModel(
    private val accountRepository: AccountRepository,
    private val serviceApplicationRepository: ServiceApplicationRepository,
    private val premiseRepository: PremiseRepository,
    private val serviceAgreementRepository: ServiceAgreementRepository,
    dateFormatter: DateFormatter, dateValidator: DateValidator
) : ViewModel(), DateFormatter by dateFormatter, DateValidator by dateValidator {

    /**
     * Assigned only in setUp. Calling selectPremise, updateSubmitEnabled or submitSelection before
     * setUp reads it uninitialized and throws.
     */
    private lateinit var flow: ManageServiceFlow

    private val mutableIsLoading = MutableLiveData<Event<Boolean>>()
    val isLoading: LiveData<Event<Boolean>> = mutableIsLoading.distinctUntilChanged()

    private val mutableHasMultiplePremises = MutableLiveData<Event<Boolean>>()
    val hasMultiplePremises: LiveData<Event<Boolean>> = mutableHasMultiplePremises.distinctUntilChanged()

    private val mutablePremiseAddress = MutableLiveData<Event<String>>()
    val premiseAddress: LiveData<Event<String>> = mutablePremiseAddress.distinctUntilChanged()

    /**
     * The first item is the first available date, or null if none was found within 90 days. The
     * second is the unavailable dates, which is empty when the repository call fails.
     */
    private val mutableAvailableDates = MutableLiveData<Pair<Date?, List<Date>>>()
    val availableDates: LiveData<Pair<Date?, List<Date>>> = mutableAvailableDates.distinctUntilChanged()

    private val mutableFormattedDate = MutableLiveData<Event<String>>()
    val formattedDate: LiveData<Event<String>> = mutableFormattedDate.distinctUntilChanged()

    private val mutableIneligibleNotice = MutableLiveData<Event<Unit>>()
    val ineligibleNotice: LiveData<Event<Unit>> = mutableIneligibleNotice.distinctUntilChanged()

    private val mutableSubmitEnabled = MutableLiveData<Event<Boolean>>()
    val submitEnabled: LiveData<Event<Boolean>> = mutableSubmitEnabled.distinctUntilChanged()

    /**
     * Carries the selected date and the pending service date, which may be null.
     */
    private val mutableSubmitEvent = MutableLiveData<Event<Pair<Date, Date?>>>()
    val submitEvent: LiveData<Event<Pair<Date, Date?>>> = mutableSubmitEvent.distinctUntilChanged()

    private val mutableServicePointInfo = MutableLiveData<Event<String>>()
    val servicePointInfo: LiveData<Event<String>> = mutableServicePointInfo.distinctUntilChanged()

    private val mutableAgreementAvailable = MutableLiveData<Event<Boolean>>()
    val agreementAvailable: LiveData<Event<Boolean>> = mutableAgreementAvailable.distinctUntilChanged()

    private var selectedPremise: Premise? = null
    private var selectedDate: Date? = null
    private var billingAccount: BillingAccount? = null

    // Pending service date of the selected premise, passed along with the selected date on submit.
    private var pendingServiceDate: Date? = null

    /**
     * All loading runs in one coroutine: the loading flag is set, then the premise is picked, then
     * the dates are loaded, and the flag is cleared last.
     */
    fun setUp(manageServiceFlow: ManageServiceFlow) {
        flow = manageServiceFlow

        viewModelScope.launch {
            mutableIsLoading.setValue(Event(true))
            val serviceApplication = serviceApplicationRepository.getServiceApplication()
            when (flow.toServiceType()) {
                // The Start branch of selectPremise ignores the id, so the default empty string is
                // enough.
                ManageServiceType.Start -> selectPremise()
                ManageServiceType.Stop -> {
                    // This must be assigned before selectPremise, because the Stop branch looks
                    // premises up in billingAccount.
                    billingAccount = accountRepository.getCurrentBillingAccount()
                    // The premise id comes from a saved stop application first, else from the
                    // account's first premise. If neither exists, no premise is selected, but the
                    // multiple-premise flag is still posted.
                    billingAccount?.let { billingAccount ->
                        val stopPremiseId =
                            serviceApplication.stopApplication?.premise ?: billingAccount.premise.firstOrNull()?.id
                        stopPremiseId?.let { premiseId ->
                            selectPremise(premiseId)
                        }
                        mutableHasMultiplePremises.setValue(Event(billingAccount.premise.size > 1))
                    }
                }
            }

            // A failed call yields an empty list, so the date search runs with no listed
            // unavailable dates.
            val unavailableDates = when (val response = serviceApplicationRepository.getUnavailableDates()) {
                is Result2.Success -> response.body
                is Result2.Failure -> listOf()
            }

            val firstDate = findNextAvailableDate(unavailableDates)
            // A date already saved on the application wins over the first available date. If both
            // are null, nothing is selected and formattedDate is not posted.
            when (flow.toServiceType()) {
                ManageServiceType.Start -> {
                    serviceApplication.startApplication?.startDate?.let {
                        selectDate(it)
                    } ?: firstDate?.let {
                        selectDate(it)
                    }
                }
                ManageServiceType.Stop -> {
                    serviceApplication.stopApplication?.stopDate?.let {
                        selectDate(it)
                    } ?: firstDate?.let {
                        selectDate(it)
                    }
                }
            }
            mutableAvailableDates.setValue(Pair(firstDate, unavailableDates))
            mutableIsLoading.setValue(Event(false))
        }
    }

    /**
     * The field is cleared synchronously, so until the new fetch finishes, submitSelection sends
     * null rather than the previous premise's date.
     */
    fun selectPremise(premiseId: String = "") {
        pendingServiceDate = null
        when (flow.toServiceType()) {
            ManageServiceType.Start -> {
                viewModelScope.launch {
                    // The start premise comes from the repository whatever premiseId is passed. A
                    // null result leaves the previous selection in place.
                    serviceApplicationRepository.getStartPremise()?.let { premise ->
                        selectedPremise = premise
                        mutablePremiseAddress.setValue(Event(premise.formattedAddress))
                        // The Stop path of loadServicePointInfo filters by selectedPremise, so it
                        // is called only after the premise is assigned.
                        loadServicePointInfo()
                        pendingServiceDate = fetchPendingServiceDate(premise.id)
                    }
                }
            }
            ManageServiceType.Stop -> {
                // An id that matches no premise on the account changes nothing, not even the
                // address.
                billingAccount?.premise?.find { it.id == premiseId }?.let { premise ->
                    selectedPremise = premise
                    mutablePremiseAddress.setValue(Event(premise.formattedAddress))
                    loadServicePointInfo()
                    viewModelScope.launch {
                        val serviceAgreements = (
                            serviceAgreementRepository.findManyServiceAgreements(premise.serviceAgreements)
                        ).dataOrNull()
                        // This is true only if some agreement has one of the two type codes and
                        // the status "Active". A failed lookup gives a null list, which orFalse
                        // turns into false.
                        val hasServiceAgreementWaterHeater =
                            serviceAgreements?.any {
                                (it.typeCode == "G-WTRHTR" ||
                                        it.typeCode == "GWTHWINS") &&
                                        it.statusDescription == "Active"
                            }.orFalse()
                        mutableAgreementAvailable.setValue(Event(hasServiceAgreementWaterHeater))

                        // When such an agreement exists, the pending date is not fetched and the
                        // ineligible notice is skipped. The agreement flag disables submit in
                        // updateSubmitEnabled instead.
                        if (!hasServiceAgreementWaterHeater) {
                            pendingServiceDate = fetchPendingServiceDate(premiseId)

                            if (!premise.canStopService) {
                                mutableIneligibleNotice.setValue(Event(Unit))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The repository value is in milliseconds. It is dropped when it is absent or when isAvailable
     * rejects it against an empty unavailable list.
     */
    private suspend fun fetchPendingServiceDate(premiseId: String): Date? {
        val serviceDate = when (flow.toServiceType()) {
            ManageServiceType.Start -> premiseRepository.getPendingStartDate(premiseId)
            ManageServiceType.Stop -> premiseRepository.getPendingStopDate(premiseId)
        }
        if (serviceDate == null || !isAvailable(serviceDate, listOf())) {
            return null
        }
        return Date(serviceDate)
    }

    /**
     * Start loads the text asynchronously from the repository. Stop builds it at once from the
     * account's service points whose premise matches the selected premise id. With no billing
     * account, Stop posts the join of an empty list.
     */
    private fun loadServicePointInfo() {
        when (flow.toServiceType()) {
            ManageServiceType.Start -> {
                viewModelScope.launch {
                    val servicePointInfo = serviceApplicationRepository.getStartServicePointInfo()
                    mutableServicePointInfo.setValue(Event(servicePointInfo))
                }
            }
            ManageServiceType.Stop -> {
                val servicePoints = billingAccount?.servicePoint?.filter {
                    it.premise == selectedPremise?.id
                } ?: listOf()
                mutableServicePointInfo.setValue(Event(servicePoints.map { it.description }.joinWithAnd()))
            }
        }
    }

    /**
     * Unlike setSelectedDateMillis, this also posts the formatted text.
     */
    private fun selectDate(date: Date) {
        selectedDate = date
        mutableFormattedDate.setValue(Event(formatTimestamp(date.time)))
    }

    fun formatTimestamp(dateMillis: Long): String {
        return formatDateTime(toDate(dateMillis))
    }

    /**
     * Only the field changes: nothing is posted and the saved application is untouched.
     */
    fun setSelectedDateMillis(dateMillis: Long) {
        selectedDate = toDate(dateMillis)
    }

    /**
     * The base rule is that both strings are non-blank. For stop-including-transfer flows, the
     * premise must also allow stopping and have no active water-heater agreement, and a missing
     * value counts as false. Example: address "1 Main", non-blank date, canStopService true and
     * agreement true gives false.
     */
    fun updateSubmitEnabled(address: String, date: String) {
        var isEnabled = address.isNotBlank() && date.isNotBlank()

        if (flow.isStopIncludingTransfer) {
            val isAgreementAvailable = agreementAvailable.value?.peekContent() ?: false
            val isCanStopService = selectedPremise?.canStopService ?: false
            isEnabled = isEnabled && isCanStopService && !isAgreementAvailable
        }

        mutableSubmitEnabled.setValue(Event(isEnabled))
    }

    /**
     * The search starts at the start of tomorrow and steps one day at a time for 90 checks,
     * returning the first day isAvailable accepts. Example: if tomorrow and the day after are
     * unavailable, it returns the start of the third day.
     */
    private fun findNextAvailableDate(unavailableDates: List<Date>): Date? {
        var calendar = Calendar.getInstance()

        val startOfDay1 = calendar.startOfDay.plus(TimeUnit.DAYS.toMillis(1))

        var nextDate = startOfDay1
        // Look only up to 3 months for the next available date
        val limitToCheck = 90

        repeat(limitToCheck) {
            if (isAvailable(nextDate, unavailableDates)) {
                return Date(nextDate)
            }

            nextDate += TimeUnit.DAYS.toMillis(1)
        }

        return null
    }

    /**
     * This mutates the shared application object. If the matching start or stop application is
     * null, nothing is stored.
     */
    fun saveServiceDate(serviceDate: Date) {
        val serviceApplication = serviceApplicationRepository.getServiceApplication()

        when (flow.toServiceType()) {
            ManageServiceType.Start -> {
                serviceApplication.startApplication?.startDate = serviceDate
            }
            ManageServiceType.Stop -> {
                serviceApplication.stopApplication?.stopDate = serviceDate
            }
        }
    }

    /**
     * The event is emitted only when a premise, its id and a date are all present. Otherwise the
     * call does nothing.
     */
    fun submitSelection() {
        selectedPremise?.let { premise ->
            premise.id?.let { premiseId ->
                selectedDate?.let { date ->
                    val serviceApplication = serviceApplicationRepository.getServiceApplication()
                    // A new StopApplication is kept only when it is attached for
                    // stop-including-transfer flows. Otherwise it is discarded.
                    val stopApplication = serviceApplication.stopApplication ?: StopApplication()

                    if (flow.isStopIncludingTransfer) {
                        stopApplication.premise = premiseId
                        serviceApplication.stopApplication = stopApplication
                    }

                    mutableSubmitEvent.setValue(Event(Pair(date, pendingServiceDate)))
                }
            }
        }
    }
}
