/*
 * Drives a bank-account payment form: it loads any stored bank account and pending-payment status,
 * checks user input, and creates, updates or removes the account through the repositories. Each
 * public action except validateBankAccount runs in viewModelScope, sets loadingState to true first
 * and back to false on every exit path, and reports outcomes as Event values on navigationState.
 * setUp caches the stored account in bankAccount, which validateBankAccount later compares
 * against. If validateBankAccount runs before setUp has finished, that comparison is skipped.
 */
package org.seldenia.customerapp.account.billing.paymentmethod.bankaccount

import app.account.AccountRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository
import kotlinx.coroutines.launch
import logging.AppLogger
import org.seldenia.customerapp.account.billing.paymentmethod.PaymentMethodEvent
import org.seldenia.customerapp.account.model.BankInfo
import org.seldenia.customerapp.account.model.RemainingBalance
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.BankAccount
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository
import app.account.session.Result
import app.util2.BankAccountValidator
import app.util2.DateValidator

/**
 * Implements BankAccountValidator and DateValidator by delegation, so their members can be called
 * unqualified here and forward to the injected instances.
 */
class BankAccountFormViewModel(
    private val handle: SavedStateHandle,
    private val accountRepository: AccountRepository,
    private val bankAccountRepository: BankAccountRepository,
    private val paymentRepository: PaymentRepository,
    private val bankAccountValidator: BankAccountValidator,
    private val dateValidator: DateValidator
) : ViewModel(), BankAccountValidator by bankAccountValidator, DateValidator by dateValidator {

    /**
     * Written only by setUp. It stays null until setUp completes, or stays null if no account is
     * stored, and is read only by validateBankAccount.
     */
    private var bankAccount: BankAccount? = null
    private val validationResult = MutableLiveData<Event<Boolean>>()
    val validationResults = validationResult.distinctUntilChanged()


    /**
     * Sends a failed create or update to the same BankAccountRemoved navigation event used on the
     * other early-exit paths.
     */
    private fun handleFailure(result: Result.Failure) {
        val errorMessage = result.error
        navigationState.value = Event(PaymentMethodEvent.BankAccountRemoved)
    }

    fun removeBankAccount() {
        viewModelScope.launch {

            // Loading is raised before any suspending call, and each return@launch below lowers it
            // again so the indicator is not left on.
            loadingState.value = Event(true)

            val billingAccount = accountRepository.getCurrentBillingAccount()
            if (billingAccount == null) {
                AppLogger.log("No current person in $javaClass")
                navigationState.value = Event(PaymentMethodEvent.BankAccountRemoved)
                loadingState.value = Event(false)
                return@launch
            }

            // A pending payment blocks removal. The flag true marks this as the remove flow, while
            // saveBankAccount passes false.
            val pendingPayment = paymentRepository.getPendingPayment()
            if (pendingPayment?.isPending == true) {
                val remainingBalance = RemainingBalance(billingAccount)
                navigationState.value = Event(PaymentMethodEvent.HasPendingPayment(remainingBalance, true))
                loadingState.value = Event(false)
                return@launch
            }

            when (bankAccountRepository.removeBankAccount()) {
                is Result.Success -> {
                    // Bank account was removed
                    navigationState.value = Event(PaymentMethodEvent.CardRemoved)
                }
                is Result.Failure -> {
                    navigationState.value = Event(PaymentMethodEvent.BankAccountRemoved)
                }
            }

            loadingState.value = Event(false)
        }
    }

    fun saveBankAccount(paymentType: String, routingNumber: String, bankAccountNumber: String) {
        viewModelScope.launch {

            loadingState.value = Event(true)

            // The routing number is checked first, so an invalid one stops the flow before any
            // account lookup or write.
            val routingNumberResult = bankAccountRepository.validateRoutingNumber(routingNumber)
            if (routingNumberResult is Result.Failure) {
                navigationState.value = Event(PaymentMethodEvent.BankAccountRemoved)
                loadingState.value = Event(false)
                return@launch
            }

            val billingAccount = accountRepository.getCurrentBillingAccount()
            if (billingAccount == null) {
                AppLogger.log("No current person in $javaClass")
                navigationState.value = Event(PaymentMethodEvent.BankAccountRemoved)
                loadingState.value = Event(false)
                return@launch
            }

            // No stored record means a create, passing true as the last argument. Otherwise the
            // existing record is updated after the pending-payment check.
            val existingBankAccount = bankAccountRepository.getBankAccount()
            if (existingBankAccount == null) {
                when (val result = bankAccountRepository.createBankAccount(bankAccountNumber, paymentType, routingNumber, true)) {
                    is Result.Success -> navigationState.value = Event(PaymentMethodEvent.SaveSuccess(result.body))
                    is Result.Failure -> handleFailure(result)
                }
            } else {

                // Only the update path is blocked by a pending payment, and a first-time create
                // skips this check. The entered values travel inside RemainingBalance so the next
                // screen still has them.
                val pendingPayment = paymentRepository.getPendingPayment()
                if (pendingPayment?.isPending == true) {
                    val bankInfo = BankInfo(paymentType, routingNumber, bankAccountNumber)
                    val remainingBalance = RemainingBalance(billingAccount, bankInfo)
                    navigationState.value = Event(PaymentMethodEvent.HasPendingPayment(remainingBalance, false))
                    loadingState.value = Event(false)
                    return@launch
                }

                // copy keeps the stored id and every other field, and replaces only the type,
                // routing number and account number.
                val record = existingBankAccount.copy(
                    bankAccountType = paymentType,
                    routingNumber = routingNumber,
                    bankAccountNumber = bankAccountNumber
                )

                // The success body is a pair-like value, and only its first element is forwarded
                // in SaveSuccess.
                when (val result = bankAccountRepository.updateBankAccount(record.id, record)) {
                    is Result.Success -> navigationState.value =
                        Event(PaymentMethodEvent.SaveSuccess(result.body.first))
                    is Result.Failure -> handleFailure(result)
                }
            }

            loadingState.value = Event(false)
        }
    }

    fun setUp() {
        viewModelScope.launch {

            loadingState.value = Event(true)

            // Assigned before the account check, so the cached record is kept even if getAccount
            // returns null.
            bankAccount = bankAccountRepository.getBankAccount()

            val account = accountRepository.getAccount()
            if (account == null) {
                AppLogger.log("No account associated - this should never happen")
                loadingState.value = Event(false)
                return@launch
            }

            // Pending status and bank details are published only when a stored account exists.
            // Otherwise those states stay unset and the form starts empty.
            bankAccount?.let { ba ->
                val paymentExists = paymentRepository.getPendingPayment()?.isPending == true
                paymentExistsState.value = Event(paymentExists)
                val bankInfo = BankInfo(
                    ba.bankAccountType,
                    ba.routingNumber,
                    ba.bankAccountNumber
                )

                bankInfoState.value = Event(bankInfo)
            }

            loadingState.value = Event(false)
        }
    }

    /**
     * Example: the stored account has routing R, number N and type T, and the user re-enters R, N
     * and T. matches returns true, so isValid is false even though validate passes. Changing any
     * field, or having no stored account, leaves the result to validate alone. The && operator
     * means matches is evaluated only when validate succeeds.
     */
    fun validateBankAccount(paymentType: String, routingNumber: String, bankAccountNumber: String) {
        val isValid =
            validate(paymentType, routingNumber, bankAccountNumber) &&
                    bankAccount?.matches(bankAccountNumber, routingNumber, paymentType) != true
        validationResult.value = Event(isValid)
    }

    /**
     * Property initializers run during construction, so these states exist before any method above
     * can be called, even though they are declared after those methods.
     */
    private val loadingState = MutableLiveData<Event<Boolean>>()
    val loading = loadingState.distinctUntilChanged()

    private val navigationState = MutableLiveData<Event<PaymentMethodEvent>>()
    val navigationEvents = navigationState.distinctUntilChanged()

    private val bankInfoState = MutableLiveData<Event<BankInfo>>()
    val bankInfo = bankInfoState.distinctUntilChanged()

    private val paymentExistsState = MutableLiveData<Event<Boolean>>()
    val paymentExists = paymentExistsState.distinctUntilChanged()

}
