/*
 * Keeps three billing choices of a start-service application (levelized, paperless and
 * round-it-up) as "true"/"false" entries in its additionalInfo list, and reports them to the
 * screen through one-shot LiveData events. loadBillingState must run first, because it fills the
 * lateinit serviceApplication that every other method reads. For a new or blank account it writes
 * false for all three and sends no events. For an existing account it applies that Account's
 * settings once, then reads the stored flags back on later loads.
 */
package org.seldenia.customerapp.account.profile.manageservice.startservice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import app.account.AccountRepository
import app.service.ServiceApplicationRepository
import logging.AppLogger
import app.account.session.AccountSession
import app.account.session.Result

import kotlinx.coroutines.launch

import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.Account
import org.seldenia.customerapp.model.AdditionalInfo
import org.seldenia.customerapp.model.ServiceApplication

class StartServiceBillingOptionsViewModel(
    private val accountRepository: AccountRepository,
    private val serviceApplicationRepository: ServiceApplicationRepository,
    private val accountSession: AccountSession
) : ViewModel() {

    /**
     * The last account whose settings were applied; loadBillingState compares its id to avoid
     * loading the same account again.
     */
    private var account: Account? = null
    private lateinit var serviceApplication: ServiceApplication

    private val loadingEvents = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = loadingEvents.distinctUntilChanged()

    private val levelizedBillingEvents = MutableLiveData<Event<Boolean>>()
    val levelizedBilling: LiveData<Event<Boolean>> = levelizedBillingEvents.distinctUntilChanged()

    private val paperlessBillingEvents = MutableLiveData<Event<Boolean>>()
    val paperlessBilling: LiveData<Event<Boolean>> = paperlessBillingEvents.distinctUntilChanged()

    private val roundItUpEvents = MutableLiveData<Event<Boolean>>()
    val roundItUp: LiveData<Event<Boolean>> = roundItUpEvents.distinctUntilChanged()

    fun getServiceApplication(): ServiceApplication {
        return serviceApplication
    }

    fun selectBillingOption(option: StartServiceBillingOptions) {
        updateBillingOption(option, true)
    }

    fun updateBillingOption(option: StartServiceBillingOptions, value: Boolean) {
        // Works on a copy, and the result is written back only when startApplication is non-null;
        // otherwise the call changes nothing.
        val info = (serviceApplication.startApplication?.additionalInfo ?: emptyList()).toMutableList()

        when (option) {
            StartServiceBillingOptions.LEVELIZED -> {
                // Removing before adding keeps one entry per key and moves it to the end, e.g. [x,
                // enrollInLevelizedBilling=false] updated with true becomes [x,
                // enrollInLevelizedBilling=true].
                info.removeIf { it.key == "enrollInLevelizedBilling" }
                info.add(AdditionalInfo(key = "enrollInLevelizedBilling", value = value.toString()))
                serviceApplication.startApplication?.additionalInfo = info
            }
            StartServiceBillingOptions.PAPERLESS -> {
                info.removeIf { it.key == "enrollInPaperlessBilling" }
                info.add(AdditionalInfo(key = "enrollInPaperlessBilling", value = value.toString()))
                serviceApplication.startApplication?.additionalInfo = info
            }
            StartServiceBillingOptions.ROUND_IT_UP -> {
                info.removeIf { it.key == "enrollInRoundItUp" }
                info.add(AdditionalInfo(key = "enrollInRoundItUp", value = value.toString()))
                serviceApplication.startApplication?.additionalInfo = info
            }
        }
    }

    fun loadBillingState() {
        serviceApplication = serviceApplicationRepository.getServiceApplication()
        // A null account is treated like "" and follows the "NEW" path.
        when (val selectedAccount = serviceApplication.startApplication?.account ?: "") {
            "NEW", "" -> {
                updateBillingOption(StartServiceBillingOptions.LEVELIZED, false)
                updateBillingOption(StartServiceBillingOptions.PAPERLESS, false)
                updateBillingOption(StartServiceBillingOptions.ROUND_IT_UP, false)
            }
            else -> {
                // Loads when no account is cached or a different one was selected; the flags then
                // arrive later from the coroutine in loadAccountInfo.
                if (account == null || account!!.id != selectedAccount) {
                    loadAccountInfo(selectedAccount)
                } else {
                    val info = serviceApplication.startApplication?.additionalInfo ?: emptyList()

                    // A missing key counts as false, and only the exact string "true" counts as
                    // true.
                    val lbValue = info.find { it.key == "enrollInLevelizedBilling" }?.value ?: "false"
                    levelizedBillingEvents.value = Event(lbValue == "true")

                    val pbValue = info.find { it.key == "enrollInPaperlessBilling" }?.value ?: "false"
                    paperlessBillingEvents.value = Event(pbValue == "true")

                    val ruiValue = info.find { it.key == "enrollInRoundItUp" }?.value ?: "false"
                    roundItUpEvents.value = Event(ruiValue == "true")
                }
            }
        }
    }

    private fun loadAccountInfo(selectedAccount: String) {
        loadingEvents.value = Event(true)
        // viewModelScope cancels this work when the ViewModel is cleared and runs it on the main
        // thread, where setting LiveData values is allowed.
        viewModelScope.launch {
            val cachedAccount =
                accountSession.billingAccounts?.firstOrNull { it.account.id == selectedAccount }?.account
            if (cachedAccount != null) {
                applyAccountSettings(cachedAccount)
            } else {
                // Falls back to the repository when the session holds no billing account with this
                // id. On Failure only the error is logged: no flag events are sent and account
                // keeps its old value, so the next loadBillingState tries again.
                when (val result = accountRepository.getAccountHolder(accountId = selectedAccount)) {
                    is Result.Success -> applyAccountSettings(result.body)
                    is Result.Failure -> AppLogger.error(result.error)
                }
            }
            // Sent after either branch, so the loading indicator ends on success and on failure
            // alike.
            loadingEvents.value = Event(false)
        }
    }

    /**
     * Every flag is shown as the account has it, but only a false flag is written into the
     * application; a true flag leaves whatever value is already stored.
     */
    private fun applyAccountSettings(account: Account) {
        levelizedBillingEvents.value = Event(account.hasAvgBill)
        if (!account.hasAvgBill) {
            updateBillingOption(StartServiceBillingOptions.LEVELIZED, false)
        }

        paperlessBillingEvents.value = Event(account.isPaperless)
        if (!account.isPaperless) {
            updateBillingOption(StartServiceBillingOptions.PAPERLESS, false)
        }

        roundItUpEvents.value = Event(account.hasRoundUp)
        if (!account.hasRoundUp) {
            updateBillingOption(StartServiceBillingOptions.ROUND_IT_UP, false)
        }

        // Cached last, so the next loadBillingState for the same id reads the stored flags instead
        // of loading again.
        this.account = account
    }

    companion object
}
