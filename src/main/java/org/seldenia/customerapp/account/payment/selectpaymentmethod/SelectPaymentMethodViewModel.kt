/*
 * Builds the list of payment methods a customer can choose from, lets the customer remove saved
 * ones, and requests a hosted payment page URL. setUp collects a saved or new bank-account entry,
 * a new-card entry and saved cards from the repositories, picks one default selection, and
 * publishes the list. Each successful removal calls setUp again, so the list reloads. All outcomes
 * reach the UI as one-shot Event values on LiveData. selectPaymentMethod changes the list that
 * setUp stored, so it relies on setUp having run first.
 */
package org.seldenia.customerapp.account.payment.selectpaymentmethod

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import app.account.AccountRepository
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository
import app.text.orFalse
import app.ui.KeyboardStateListener
import logging.AppLogger
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository
import app.payment.methods.PaymentMethodItem
import app.payment.methods.PaymentMethodItem.NewBankAccount
import app.payment.methods.PaymentMethodItem.NewCreditOrDebitCard
import app.payment.methods.PaymentMethodItem.SavedBankAccount
import app.payment.methods.PaymentMethodItem.SavedCreditDebitCard
import org.seldenia.customerapp.repository.repositories.paymentprocessor.PaymentProcessorRepository
import app.prefs.AppPreferences
import app.account.session.Result.Failure
import app.account.session.Result.Success
import events.PendingEvents as StateHolder

import kotlinx.coroutines.launch

import org.seldenia.customerapp.account.model.RemainingBalance
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.BankAccount
import org.seldenia.customerapp.model.PaymentMethod

class SelectPaymentMethodViewModel(
    private val handle: SavedStateHandle,
    private val accountRepository: AccountRepository,
    private val bankAccountRepository: BankAccountRepository,
    private val paymentRepository: PaymentRepository,
    private val paymentProcessorRepository: PaymentProcessorRepository,
    private val appPreferences: AppPreferences
) : ViewModel() {

    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = _loading.distinctUntilChanged()

    private val _selectionItems = MutableLiveData<Event<List<PaymentMethodItem>>>()
    val selectionItems: LiveData<Event<List<PaymentMethodItem>>> = _selectionItems.distinctUntilChanged()

    /**
     * Carries outcomes of both kinds: removal failures and successful removals (BankRemoved,
     * CardRemoved) are both sent as destinations here.
     */
    private val _error = MutableLiveData<Event<PaymentMethodDestination>>()
    val error: LiveData<Event<PaymentMethodDestination>> = _error.distinctUntilChanged()

    private val _rb = MutableLiveData<Event<RemainingBalance>>()
    val rb: LiveData<Event<RemainingBalance>> = _rb

    /**
     * Despite its name, this carries no URL: setUp puts whether the current account is
     * non-residential here.
     */
    private val _iframeUrl = MutableLiveData<Event<Boolean>>()
    val iframeUrl: MutableLiveData<Event<Boolean>> = _iframeUrl

    private val _iframeError = MutableLiveData<Event<Unit>>()
    val iframeError: LiveData<Event<Unit>> = _iframeError.distinctUntilChanged()

    /**
     * Carries the URL that createIframeUrl obtains; a response without a url is sent as an empty
     * string.
     */
    private val _iframeUrlSelected = MutableLiveData<Event<String>>()
    val iframeUrlSelected: LiveData<Event<String>> = _iframeUrlSelected.distinctUntilChanged()

    private val _status = MutableLiveData<Event<Unit>>()
    private val status: LiveData<Event<Unit>> = _status.distinctUntilChanged()

    private val _refresh = MutableLiveData<Event<Boolean>>()
    val refresh: LiveData<Event<Boolean>> = _refresh.distinctUntilChanged()
    /**
     * Set by setUp from the bank account repository and read by getPaymentMethodSelection.
     */
    var selectedBankAccount: BankAccount? = null
    private var paymentMethods = emptyList<PaymentMethod>()
    /**
     * The list setUp last published; selectPaymentMethod changes the selection flags of these
     * items in place and sends the list again.
     */
    private var selectionItemsList = emptyList<PaymentMethodItem>()

    /**
     * Stops early if there is no billing account, or if a payment is still pending; in the pending
     * case it sends a RemainingBalance instead of removing anything. On success setUp reloads the
     * list and ends the loading state.
     */
    private suspend fun removeBankAccount() {
        val ba = accountRepository.getCurrentBillingAccount() ?: let {

            AppLogger.error("No current person in ${SelectPaymentMethodViewModel::class.java}")
            _error.value = Event(PaymentMethodDestination.RemoveBankAccountError)
            _loading.value = Event(false)
            return
        }
        // A null pending payment compares as not equal to true, so it counts as not pending.
        if (paymentRepository.getPendingPayment()?.isPending == true) {
            _rb.value = Event(RemainingBalance(ba))
            _loading.value = Event(false)
            return
        }
        when (val x = bankAccountRepository.removeBankAccount()) {
            is Success -> {
                _error.value = Event(PaymentMethodDestination.BankRemoved)
                setUp()
            }
            is Failure -> {
                _error.value = Event(PaymentMethodDestination.RemoveBankAccountError)
                _loading.value = Event(false)
            }
        }
    }

    /**
     * The billing account is only checked for presence here; the card is then deleted by its token
     * through the payment processor.
     */
    private suspend fun removeCard(cardToken: String) {
        accountRepository.getCurrentBillingAccount() ?: let {

            AppLogger.error("No current person in ${SelectPaymentMethodViewModel::class.java}")
            _error.value = Event(PaymentMethodDestination.RemoveCardError)
            _loading.value = Event(false)
            return
        }
        when (val x = paymentProcessorRepository.deletePaymentMethod(cardToken)) {
            is Success -> {
                _error.value = Event(PaymentMethodDestination.CardRemoved)
                setUp()
            }
            is Failure -> {
                _error.value = Event(PaymentMethodDestination.RemoveCardError)
                _loading.value = Event(false)
            }
        }
    }

    val stateHolder = StateHolder()

    val paymentMethodListener = object : KeyboardStateListener {
        override fun onStateChanged(isOpen: Boolean) {
            _refresh.value = Event(isOpen)
        }
    }

    /**
     * A suspend function that does not touch the loading state; the caller must run it in a
     * coroutine.
     */
    suspend fun createIframeUrl(
        billingAccNumber: String,
        depositType: String,
        amount: String,
        initiationType: String
    ) {
        when (val iframe =
            paymentProcessorRepository.createIframeUrl(
                billingAccNumber,
                depositType,
                amount,
                initiationType
            )
        ) {
            is Success -> {
                _iframeUrlSelected.value = Event(iframe.body.url ?: "")
            }
            is Failure -> {
                _iframeError.value = Event(Unit)
            }
        }
    }

    /**
     * Returns the current person, or an empty string when none is stored.
     */
    fun getStoredValue(): String {
        return appPreferences.currentPerson ?: ""
    }

    /**
     * Returns null when setUp found no bank account; saved cards never produce a selection here.
     */
    fun getPaymentMethodSelection(): PaymentMethodSelection? {
        return selectedBankAccount?.let {

            PaymentMethodSelection.BankSelection(
                it.bankName,
                it.bankAccountNumber,
                it.bankAccountType
            )
        }
    }

    /**
     * itemIndex must be within selectionItemsList. Example: the list is [SavedBankAccount
     * (selected), NewCreditOrDebitCard, card] and the index is 2, so the bank account is cleared,
     * the card is set, and the same list is sent again.
     */
    fun selectPaymentMethod(itemIndex: Int) {
        selectionItemsList.find { it.isSelected }?.isSelected = false

        selectionItemsList[itemIndex].isSelected = true

        _selectionItems.value = Event(selectionItemsList)
    }

    /**
     * Only saved bank accounts and saved cards can be removed; other items do nothing once loading
     * has started.
     */
    fun removePaymentMethod(item: PaymentMethodItem) {
        viewModelScope.launch {
            _loading.value = Event(true)
            when (item) {
                is SavedBankAccount -> removeBankAccount()
                is SavedCreditDebitCard -> removeCard(item.paymentMethod.token)
                else -> Unit
            }
        }
    }

    /**
     * Rebuilds the whole list in a fixed order: bank entry, new-card entry, then saved cards. The
     * chosen default is marked before the list is published.
     */
    fun setUp() {
        viewModelScope.launch {
            _loading.value = Event(true)
            val newItemList = mutableListOf<PaymentMethodItem>()

            val currentAccount = accountRepository.getAccount()
            val isCashOnly = currentAccount?.isCashOnly.orFalse()
            selectedBankAccount = bankAccountRepository.getBankAccount()

            selectedBankAccount?.let {

                // Cash-only accounts get no bank-account entry of either kind.
                if (!isCashOnly) {
                    newItemList.add(
                        SavedBankAccount(
                            it.bankAccountNumber,
                            it.bankAccountType,
                            it.bankName
                        )
                    )
                }
            }
            // For an account that is not cash-only, exactly one of the saved bank account and the
            // new-bank-account entry appears.
            if (selectedBankAccount == null && !isCashOnly) {
                newItemList.add(NewBankAccount)
            }

            // A missing account counts as residential (false).
            _iframeUrl.value = Event(currentAccount?.isNotResidential ?: false)

            // The new-card entry is added in every case.
            newItemList.add(NewCreditOrDebitCard)

            // savedCreditDebitCards
            appPreferences.currentPerson?.let {

                // With no current person, saved cards are skipped. On failure the error is logged
                // and the list is still published without saved cards.
                when (val x = paymentProcessorRepository.getPaymentMethods(it)) {
                    is Success -> {

                        paymentMethods = x.body
                        val cards = paymentMethods.map { SavedCreditDebitCard(it) }

                        newItemList.addAll(cards)
                    }
                    is Failure -> AppLogger.error("Error fetching payment methods ${x.error}")
                }
            }

            // Every flag is cleared first, so at most one item ends up selected.
            newItemList.forEach { it.isSelected = false }

            // The default is the saved bank account, else the first saved card, else nothing.
            // Example: a cash-only account with two cards selects the first card.
            when (val tmpItem = newItemList.find { it is SavedBankAccount }) {
                null -> {
                    newItemList.find { it is SavedCreditDebitCard }?.isSelected = true
                }
                else -> {
                    tmpItem.isSelected = true
                }
            }

            _selectionItems.value = Event(newItemList)

            // Stored so that later selectPaymentMethod calls change this same list.
            selectionItemsList = newItemList

            _loading.value = Event(false)
        }
    }
}
