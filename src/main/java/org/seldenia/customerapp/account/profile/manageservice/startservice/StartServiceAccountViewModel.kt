/*
 * Drives a screen where the user picks which non-personal billing account a service application
 * goes to, or chooses a new one. setUp reads the cached application and loads billing accounts
 * into the item and selection LiveData. selectAccount or startNewAccount then set the chosen id,
 * and onNextClicked writes that id into the application, saves it, then updates it. Each outcome
 * reaches observers as an Event on the navigation and loading streams, and a failure at either
 * repository step sends Idle and clears loading. setUp must run before onNextClicked because the
 * application field is lateinit.
 */
package org.seldenia.customerapp.account.profile.manageservice.startservice

import app.account.AccountRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.seldenia.customerapp.account.accountswitch.AccountItem
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.BillingAccount
import org.seldenia.customerapp.model.ServiceApplication
import app.account.session.Result as Result2
import app.service.ServiceApplicationRepository

class StartServiceAccountViewModel(
    private val accountRepository: AccountRepository,
    private val serviceApplicationRepository: ServiceApplicationRepository
) : ViewModel() {

    private val loadingEvents = MutableLiveData<Event<Boolean>>()
    private val loading = loadingEvents.distinctUntilChanged()
    private val newAccountEvents = MutableLiveData<Event<Boolean>>()
    private val newAccount = newAccountEvents.distinctUntilChanged()

    private val accountItemsEvents = MutableLiveData<Event<Array<AccountItem>>>()
    private val accountItemsLive = accountItemsEvents.distinctUntilChanged()
    private val navigationEvents = MutableLiveData<Event<ServiceApplicationState>>()
    private val navigation = navigationEvents.distinctUntilChanged()

    private val selectedAccountIdEvents = MutableLiveData<Event<String>>()
    /**
     * Exposed as MutableLiveData without distinctUntilChanged, so holders of the getter can also
     * post to it.
     */
    private val selectedAccountIdLive = selectedAccountIdEvents

    /**
     * Holds a billing account id, the marker "NEW", or blank when nothing is chosen;
     * updateCanProceed reports the blank case as false.
     */
    private var selectedAccountId: String = ""
    private lateinit var serviceApplication: ServiceApplication

    fun getAccountItemsLiveData(): LiveData<Event<Array<AccountItem>>> = accountItemsLive
    fun getLoadingLiveData(): LiveData<Event<Boolean>> = loading
    fun getNewAccountLiveData(): LiveData<Event<Boolean>> = newAccount
    fun getSelectedAccountIdLiveData(): MutableLiveData<Event<String>> = selectedAccountIdLive
    fun getNavigationLiveData(): LiveData<Event<ServiceApplicationState>> = navigation

    private suspend fun processApplicationApproval(application: ServiceApplication) {
        // On success the returned body is cached first, then emitted inside ApprovalProcessed.
        when (val result = serviceApplicationRepository.updateServiceApplication(application)) {
            is Result2.Success -> {
                serviceApplicationRepository.cacheServiceApplication(result.body)
                navigationEvents.value = Event(ServiceApplicationState.ApprovalProcessed(result.body))
            }
            is Result2.Failure -> {
                navigationEvents.value = Event(ServiceApplicationState.Idle)
                loadingEvents.value = Event(false)
            }
        }
    }

    private suspend fun saveApplication() {
        // Only a successful save continues to the update, and the update gets the body returned by
        // save rather than the local field.
        when (val result = serviceApplicationRepository.save(serviceApplication)) {
            is Result2.Success -> processApplicationApproval(result.body)
            is Result2.Failure -> {
                navigationEvents.value = Event(ServiceApplicationState.Idle)
                loadingEvents.value = Event(false)
            }
        }
    }

    fun selectAccount(accountId: String) {
        selectedAccountId = accountId
        updateCanProceed()
    }

    fun startNewAccount() {
        // "NEW" stands for a new account instead of an existing one
        selectedAccountId = "NEW"
        newAccountEvents.value = Event(true)
    }

    fun onNextClicked() {
        loadingEvents.value = Event(true)

        viewModelScope.launch {
            // If startApplication is null, the account is not recorded, yet saving still goes
            // ahead.
            serviceApplication.startApplication?.account = selectedAccountId
            saveApplication()
        }
    }

    fun setUp() {
        serviceApplication = serviceApplicationRepository.getServiceApplication()
        loadingEvents.value = Event(true)
        viewModelScope.launch {
            val billingAccountsResult = accountRepository.getBillingAccounts()
            // A null result is treated as no accounts.
            val billingAccounts = billingAccountsResult ?: listOf()
            val nonPersonal = billingAccounts.filter { !it.isPersonal }
            val accountItems = nonPersonal.map { AccountItem(it.account.id, it.billingAddress) }
            accountItemsEvents.value = Event(accountItems.toTypedArray())
            val ids = nonPersonal.map { it.account.id }
            // Defaults to the first non-personal id, so ids [A, B] select A; with no ids it
            // becomes blank.
            selectedAccountId = ids.firstOrNull() ?: ""
            // With ids empty, the blank id matches neither test, so no selection event is posted.
            if (selectedAccountId in ids || selectedAccountId == "NEW") {
                selectedAccountIdEvents.value = Event(selectedAccountId)
            }
            loadingEvents.value = Event(false)
        }
    }

    fun updateCanProceed() {
        // Reuses the new-account stream as a proceed flag: a blank id gives false, and any other
        // id, including "NEW", gives true.
        newAccountEvents.value = Event(selectedAccountId.isNotBlank())
    }
}
