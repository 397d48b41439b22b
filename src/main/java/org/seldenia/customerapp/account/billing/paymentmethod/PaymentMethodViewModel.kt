/*
 * Drives a screen that lists saved payment methods and removes them. reload builds the list in
 * viewModelScope, putting the saved bank account first and then the current person's cards from
 * the payment processor, and also publishes the fixed set of other methods. removePaymentMethod
 * sends each item to a bank or card removal helper. Each helper first needs a current billing
 * account, and a successful removal triggers reload. Results reach the UI only as one-shot Event
 * values on LiveData. createIframeUrl suspends, so it must be called from a coroutine.
 */
package org.seldenia.customerapp.account.billing.paymentmethod

import app.account.AccountRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository
import events.PendingEvents
import app.ui.KeyboardStateListener
import kotlinx.coroutines.launch
import logging.AppLogger
import org.seldenia.customerapp.account.billing.paymentmethod.list.othermethods.OtherPaymentMethods
import org.seldenia.customerapp.account.model.RemainingBalance
import org.seldenia.customerapp.account.payment.selectpaymentmethod.PaymentMethodDestination
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.BankAccount
import payment.methods.PaymentMethod2 as PaymentMethodItem
import org.seldenia.customerapp.repository.repositories.paymentprocessor.PaymentProcessorRepository
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository
import org.seldenia.customerapp.repository.repositories.person.PersonRepository
import app.prefs.AppPreferences
import app.account.session.Result as RepositoryResult

class PaymentMethodViewModel(
    private val handle: SavedStateHandle,
    val appPreferences: AppPreferences,
    private val paymentRepository: PaymentRepository,
    val paymentProcessorRepository: PaymentProcessorRepository,
    private val personRepository: PersonRepository,
    val accountRepository: AccountRepository,
    val bankAccountRepository: BankAccountRepository,
) : ViewModel() {

    /**
     * Set by populatePaymentMethods on every load; null before the first load finishes or when the
     * repository returns no bank account.
     */
    var bankAccount: BankAccount? = null

    private val _paymentMethods = MutableLiveData<Event<List<PaymentMethodItem>>>()
    val paymentMethods: LiveData<Event<List<PaymentMethodItem>>> = _paymentMethods
    private val _otherMethods = MutableLiveData<List<OtherPaymentMethods>>()
    /**
     * The list is compared by content, so a reload that publishes the same constants again does
     * not notify observers.
     */
    val otherMethods: LiveData<List<OtherPaymentMethods>> = _otherMethods.distinctUntilChanged()

    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = _loading.distinctUntilChanged()

    private val _pendingPayment = MutableLiveData<Event<PaymentMethodEvent>>()
    val pendingPayment: LiveData<Event<PaymentMethodEvent>> = _pendingPayment.distinctUntilChanged()

    val pendingEvents = PendingEvents()

    /**
     * Forwards keyboard visibility into saveInProgress; it writes _saveInProgress, declared
     * further down, only when a callback arrives after construction.
     */
    val saveListener = object : KeyboardStateListener {
        override fun onStateChanged(visible: Boolean) {
            _saveInProgress.value = Event(visible)
        }
    }

    private val _actions = MutableLiveData<Event<PaymentMethodDestination>>()
    val actions: LiveData<Event<PaymentMethodDestination>> = _actions.distinctUntilChanged()

    private val _iframeFailure = MutableLiveData<Event<Unit>>()
    val iframeFailure: LiveData<Event<Unit>> = _iframeFailure.distinctUntilChanged()

    private val _iframeUrl = MutableLiveData<Event<String>>()
    val iframeUrl: LiveData<Event<String>> = _iframeUrl.distinctUntilChanged()

    private val _saveInProgress = MutableLiveData<Event<Boolean>>()
    val saveInProgress: LiveData<Event<Boolean>> = _saveInProgress.distinctUntilChanged()

    /**
     * Falls back to an empty string when no person is stored in preferences, so callers always get
     * a non-null id.
     */
    val currentUserId: String
        get() {
            return appPreferences.currentPerson ?: ""
        }

    private fun loadOtherPaymentMethods() {
        _otherMethods.value = OtherPaymentMethods.values().asList()
    }

    private fun populatePaymentMethods() {
        // Runs in viewModelScope, so the load is cancelled if the ViewModel is cleared; loading is
        // raised before any repository call.
        viewModelScope.launch {
            _loading.value = Event(true)
            val paymentMethods = mutableListOf<PaymentMethodItem>()
            val account = accountRepository.getAccount()
            bankAccount = bankAccountRepository.getBankAccount()
            bankAccount?.let {
                // autoPay is false when the account is null or its flag is anything but true.
                val autoPay = account?.isAutoPay == true
                paymentMethods.add(
                    PaymentMethodItem.SavedBankAccount(
                        it.bankAccountNumber,
                        it.bankAccountType,
                        it.bankName,
                        autoPay,
                    )
                )
            }

            // Cards are fetched only when a current person id exists; a failed fetch is logged,
            // and the list still goes out with just the bank account, if there is one.
            appPreferences.currentPerson?.let { userId ->
                when(val paymentMethodsResult = paymentProcessorRepository.getPaymentMethods(userId)){
                    is RepositoryResult.Success -> {
                        paymentMethods += paymentMethodsResult.body.map { PaymentMethodItem.SavedCreditDebitCard(it) }
                    }
                    is RepositoryResult.Failure -> {
                        AppLogger.error("Error fetching payment methods ${paymentMethodsResult.error}")
                    }
                }
            }

            // Example: one bank account and two cards give a three-item list with the bank account
            // at index 0.
            _paymentMethods.value = Event(paymentMethods)

            _loading.value = Event(false)
        }
    }

    private suspend fun removeBankAccount() {
        // Removal is attempted only when a billing account exists; otherwise the run branch logs
        // the problem and reports RemoveBankAccountError.
        accountRepository.getCurrentBillingAccount()
            ?.let { person ->
                val payment = paymentRepository.getPendingPayment()

                // A pending payment blocks the removal of the bank account
                payment?.takeIf { it.isPending }?.let { notNullPayment ->
                    val remainingBalance = RemainingBalance(person)
                    // removePaymentMethod = true lets observers tell that this block came from a
                    // removal attempt rather than from a save.
                    _pendingPayment.value = Event(
                        PaymentMethodEvent.HasPendingPayment(
                            remainingBalance = remainingBalance,
                            removePaymentMethod = true
                        )
                    )
                    _loading.value = Event(false)
                    // A non-local return out of removeBankAccount, allowed because let is inline,
                    // so the removal call below never runs.
                    return
                }

                when (bankAccountRepository.removeBankAccount()) {
                    is RepositoryResult.Success -> {
                        _actions.value = Event(PaymentMethodDestination.BankRemoved)
                        // reload starts a new loading cycle, which lowers the flag once the
                        // refreshed list is published.
                        reload()
                    }
                    is RepositoryResult.Failure -> {
                        _actions.value = Event(PaymentMethodDestination.RemoveBankAccountError)
                        _loading.value = Event(false)
                    }
                }
            } ?: run {
            AppLogger.error("No current person in ${PaymentMethodViewModel::class.java}")
            _actions.value = Event(PaymentMethodDestination.RemoveBankAccountError)
            _loading.value = Event(false)
        }
    }

    private suspend fun removeCard(token:String){
        // The billing account is only checked for presence; the token alone identifies the card to
        // delete.
        accountRepository.getCurrentBillingAccount()
            ?.let {
                when (paymentProcessorRepository.deletePaymentMethod(token)) {
                    is RepositoryResult.Success -> {
                        _actions.value = Event(PaymentMethodDestination.CardRemoved)
                        reload()
                    }
                    is RepositoryResult.Failure -> {
                        _actions.value = Event(PaymentMethodDestination.RemoveCardError)
                        _loading.value = Event(false)
                    }
                }
            } ?: run {
            AppLogger.error("No current person in ${PaymentMethodViewModel::class.java}")
            _actions.value = Event(PaymentMethodDestination.RemoveCardError)
            _loading.value = Event(false)
        }
    }

    /**
     * Unlike the removal paths, this never touches the loading flag, so callers manage any
     * progress state themselves.
     */
    suspend fun createIframeUrl(
        cardNumber:String,
        expirationMonth:String,
        expirationYear:String,
        cvv:String
    ){
        when(val paymentResult = paymentProcessorRepository.createIframeUrl(cardNumber,expirationMonth,expirationYear,cvv) ){
            is RepositoryResult.Success -> {
                // A null url from the processor becomes an empty string, so observers still
                // receive an event.
                _iframeUrl.value = Event(paymentResult.body.url ?: "")
            }
            is RepositoryResult.Failure -> {
                _iframeFailure.value = Event(Unit)
            }
        }
    }


    /**
     * Raises loading and launches the removal; each path through the helpers lowers it again,
     * either directly or through reload.
     */
    fun removePaymentMethod(item: PaymentMethodItem) {
        viewModelScope.launch {
            _loading.value = Event(true)
            // Bank accounts go through the pending-payment check first, while cards are deleted
            // straight away by their processor token.
            when (item) {
                is PaymentMethodItem.SavedBankAccount -> removeBankAccount()
                is PaymentMethodItem.SavedCreditDebitCard -> removeCard(item.paymentMethod.token)
            }
        }
    }

    /**
     * populatePaymentMethods returns as soon as it launches its coroutine, so the other methods
     * are published before the refreshed list arrives.
     */
    fun reload() {
        populatePaymentMethods()
        loadOtherPaymentMethods()
    }

}
