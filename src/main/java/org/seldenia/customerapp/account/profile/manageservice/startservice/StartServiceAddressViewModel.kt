/*
 * Runs the address step of starting service. setUp stores the flow, loads the cached application
 * and loads the customer's existing premises. searchAddress fills searchedPremises from a premise
 * search, and selectPremise and validateAddress check the chosen address against those lists,
 * publishing match, duplicate or inactive flags. onNextClicked copies the person and premise into
 * the start application, then either asks for an account choice or saves, approves and caches the
 * application. Every outcome goes out as an Event through LiveData, and every failure path
 * publishes Idle and clears loading.
 */
package org.seldenia.customerapp.account.profile.manageservice.startservice

import app.account.AccountRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import logging.AppLogger
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.Customer
import org.seldenia.customerapp.model.Premise
import org.seldenia.customerapp.model.ServiceApplication
import org.seldenia.customerapp.model.StartApplication
import org.seldenia.customerapp.repository.repositories.person.PersonRepository
import org.seldenia.customerapp.repository.repositories.premise.PremiseRepository
import app.account.session.Result
import app.service.ServiceApplicationRepository
import app.account.service.isTransfer
import app.providers2.Resolver

class StartServiceAddressViewModel(
    private val premiseRepository: PremiseRepository,
    private val accountRepository: AccountRepository,
    private val personRepository: PersonRepository,
    private val serviceApplicationRepository: ServiceApplicationRepository,
    private val servicePointRepository: Resolver
) : ViewModel() {

    private val loadingState = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = loadingState.distinctUntilChanged()
    private val addressMatchState = MutableLiveData<Event<Boolean>>()
    val addressMatch: LiveData<Event<Boolean>> = addressMatchState.distinctUntilChanged()
    private val duplicatePremiseState = MutableLiveData<Event<Boolean>>()
    val duplicatePremise: LiveData<Event<Boolean>> = duplicatePremiseState.distinctUntilChanged()
    private val inactivePremiseState = MutableLiveData<Event<Boolean>>()
    val inactivePremise: LiveData<Event<Boolean>> = inactivePremiseState.distinctUntilChanged()
    private val navigationEvent = MutableLiveData<Event<ServiceApplicationState>>()
    val navigation: LiveData<Event<ServiceApplicationState>> =
        navigationEvent.distinctUntilChanged()
    /**
     * Set only by setUp; onNextClicked reads isTransfer from it, so calling it before setUp throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var flow: ManageServiceFlow
    /**
     * Replaced by the repository copy in setUp; onNextClicked and handleSingleAccount then change
     * this object in place before it is saved.
     */
    private var serviceApplication: ServiceApplication = ServiceApplication()
    /**
     * Premises the customer already has, used by selectPremise to flag duplicates; stays at its
     * previous value if loading fails.
     */
    private var servicePremises: List<Premise> = listOf()
    /**
     * Replaced only by a successful search, so an empty or failed search leaves earlier results
     * selectable.
     */
    private var searchedPremises: List<Premise> = listOf()
    private var selectedPremise: Premise? = null

    /**
     * Takes the account from getAccount rather than the billing account list, writes it to the
     * start application and, for transfers, to the stop application, then saves.
     */
    private suspend fun handleSingleAccount() {
        val accountId = accountRepository.getAccount()?.id

        if (accountId == null) {
            navigationEvent.value = Event(ServiceApplicationState.Idle)
            loadingState.value = Event(false)
            return
        }
        // startApplication is non-null here because onNextClicked assigns it before calling this
        // method.
        serviceApplication.startApplication?.account = accountId
        if (flow.isTransfer) serviceApplication.stopApplication?.account = accountId

        saveApplication()
    }

    /**
     * Second stage after save: sends the saved application for update, caches the returned body on
     * success and hands it to navigation as ApprovalProcessed.
     */
    private suspend fun processApplicationApproval(application: ServiceApplication) {
        when (val response = serviceApplicationRepository.updateServiceApplication(application)) {
            is Result.Success -> {
                serviceApplicationRepository.cacheServiceApplication(response.body)
                navigationEvent.value = Event(
                    ServiceApplicationState.ApprovalProcessed(response.body)
                )
            }
            is Result.Failure -> {
                navigationEvent.value = Event(ServiceApplicationState.Idle)
                loadingState.value = Event(false)
            }
        }
    }

    /**
     * Chains save into processApplicationApproval, so a failure at either stage ends with Idle and
     * loading cleared.
     */
    private suspend fun saveApplication() {
        when (val response = serviceApplicationRepository.save(serviceApplication)) {
            is Result.Success -> {
                processApplicationApproval(application = response.body)
            }
            is Result.Failure -> {
                navigationEvent.value = Event(ServiceApplicationState.Idle)
                loadingState.value = Event(false)
            }
        }
    }

    fun onNextClicked() {
        loadingState.value = Event(true)
        viewModelScope.launch {
            // Each early exit publishes Idle and clears loading so the spinner set above does not
            // stay on.
            val premiseId = selectedPremise?.id ?: run {
                navigationEvent.value = Event(ServiceApplicationState.Idle)
                loadingState.value = Event(false)
                return@launch
            }
            val accounts = accountRepository.getBillingAccounts() ?: listOf()
            if (accounts.isEmpty()) {
                navigationEvent.value = Event(ServiceApplicationState.Idle)
                loadingState.value = Event(false)
                return@launch
            }
            val person = personRepository.getPerson() ?: run {
                navigationEvent.value = Event(ServiceApplicationState.Idle)
                loadingState.value = Event(false)
                return@launch
            }
            // Reuses any existing start application so fields already on it are kept.
            val startApplication = serviceApplication.startApplication ?: StartApplication()
            startApplication.additionalPhoneNumbers = person.phoneNumbers
            startApplication.customer =
                Customer(firstName = person.firstName, lastName = person.lastName)
            startApplication.premise = premiseId
            serviceApplication.person = person.id
            serviceApplication.emailAddress = person.emailAddress
            serviceApplication.username = person.userName
            serviceApplication.startApplication = startApplication
            selectedPremise?.let { premise -> serviceApplicationRepository.cachePremise(premise) }

            // Service points are resolved alongside the application submission and awaited at the end
            val servicePointDef = selectedPremise?.let { premise ->
                async {
                    servicePointRepository.resolve(premise.servicePoints)
                }
            }

            // Transfers always take the single-account path. Otherwise, 3 billing accounts give
            // AccountSelectionNeeded with nothing saved, while 1 account goes to
            // handleSingleAccount.
            if (!flow.isTransfer && accounts.count() > 1) {
                navigationEvent.value =
                    Event(
                        ServiceApplicationState.AccountSelectionNeeded(
                            serviceApplication = serviceApplication
                        )
                    )
            } else handleSingleAccount()
            servicePointDef?.await()
            // Reached on every path past the early exits, including after ApprovalProcessed or
            // AccountSelectionNeeded.
            loadingState.value = Event(false)
        }
    }

    /**
     * Looks the address up in the last search results by exact string. A missing match leaves
     * selectedPremise null, which skips the inactive check and, unless the duplicate lookup finds
     * a hit, publishes addressMatch false.
     */
    fun selectPremise(premiseAddress: String) {
        selectedPremise = searchedPremises.find { it.address == premiseAddress }
        // A premise without a residential definition is reported as inactive and never as a match.
        if (selectedPremise != null && !selectedPremise!!.hasResidentialDefinition()) {
            inactivePremiseState.value = Event(true)
            addressMatchState.value = Event(false)
        } else {
            // Matching by id against the customer's own premises prevents starting service twice
            // at one premise.
            val duplicatePremise = servicePremises.find { it.id == selectedPremise?.id }
            if (duplicatePremise != null) {
                duplicatePremiseState.value = Event(true)
                addressMatchState.value = Event(false)
            } else {
                addressMatchState.value = Event(selectedPremise != null)
            }
        }
    }

    /**
     * Cold flow: each collection runs a new search. A failed result or a null body emits nothing,
     * and an exception is caught so the flow simply completes empty.
     */
    fun searchAddress(address: String): Flow<List<String>> {
        return flow {
            val response = premiseRepository.searchPremises(address)
            if (response is Result.Success && response.body != null) {
                searchedPremises = response.body
                emit(searchedPremises.map { it.address })
            }
        }.catch {
            emitAll(flowOf())
        }
    }

    fun setUp(flow: ManageServiceFlow) {
        this.flow = flow
        // Overwrites any in-memory application with the repository's copy.
        serviceApplication = serviceApplicationRepository.getServiceApplication()
        loadingState.value = Event(true)
        viewModelScope.launch {
            when (val result = premiseRepository.getPremises()) {
                is Result.Success -> servicePremises = result.body
                is Result.Failure -> AppLogger.error(result.error)
            }
            loadingState.value = Event(false)
        }
    }

    /**
     * True only when the typed text equals the selected premise's address exactly; with no
     * selection it publishes false.
     */
    fun validateAddress(address: String) {
        addressMatchState.value = Event(selectedPremise?.address == address)
    }
}
