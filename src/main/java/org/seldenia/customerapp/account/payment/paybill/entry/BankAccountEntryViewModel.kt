/*
 * Backs a bank account entry screen by loading the stored bank account, checking entered details,
 * and creating, updating or removing the account through the repositories. Every public method
 * except checkBankAccount runs in viewModelScope and reports its outcome only through the LiveData
 * streams, each value wrapped in Event. setUp fills the bankAccount field that checkBankAccount
 * compares input against, so it has to run before that comparison can take effect. Removal, and
 * updating an existing account, both check for a pending payment first and emit HasPendingPayment
 * instead of changing the account when one is found.
 */
package org.seldenia.customerapp.account.payment.paybill.entry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.account.session.Result
import app.util2.BankAccountValidator
import app.util2.DateValidator
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository
import logging.AppLogger
import kotlinx.coroutines.launch
import org.seldenia.customerapp.account.billing.paymentmethod.PaymentMethodEvent
import org.seldenia.customerapp.account.model.BankInfo
import org.seldenia.customerapp.account.model.RemainingBalance
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.BankAccount
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository

/**
 * Implements BankAccountValidator and DateValidator by delegating their members to the injected
 * instances, so unqualified calls such as validate resolve to one of those validators.
 */
class BankAccountEntryViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val accountRepository: AccountRepository,
    private val bankAccountRepository: BankAccountRepository,
    private val paymentRepository: PaymentRepository,
    private val bankAccountValidator: BankAccountValidator,
    private val dateValidator: DateValidator
) : ViewModel(), BankAccountValidator by bankAccountValidator, DateValidator by dateValidator {

    /**
     * Cached stored account, assigned only in setUp; it stays null until setUp has run, or when no
     * account is stored, and checkBankAccount reads it.
     */
    private var bankAccount: BankAccount? = null

    private val validityResult = MutableLiveData<Event<Boolean>>()
    /**
     * Each public stream is distinctUntilChanged over its private source, so a value equal by
     * equals to the last delivered one is not re-emitted; whether two Event instances compare
     * equal depends on Event.
     */
    val validity: LiveData<Event<Boolean>> = validityResult.distinctUntilChanged()

    private val loadingResult = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = loadingResult.distinctUntilChanged()

    private val navigationResult = MutableLiveData<Event<PaymentMethodEvent>>()
    val navigation: LiveData<Event<PaymentMethodEvent>> = navigationResult.distinctUntilChanged()

    private val bankInfoResult = MutableLiveData<Event<BankInfo>>()
    val bankInfo: LiveData<Event<BankInfo>> = bankInfoResult.distinctUntilChanged()

    private val hasPaymentResult = MutableLiveData<Event<Boolean>>()
    val hasPayment: LiveData<Event<Boolean>> = hasPaymentResult.distinctUntilChanged()


    /**
     * Publishes BankAccountRemoved whatever the failure holds, the same event the other error
     * paths in this class emit.
     */
    private fun showFailure(failure: Result.Failure) {
        failure.error
        navigationResult.value = Event(PaymentMethodEvent.BankAccountRemoved)
    }

    /**
     * Tries to remove the bank account from the backend.
     *
     * While a payment is pending, the bank account is kept and the remaining balance
     * is passed on instead.
     *
     */
    fun removeBankAccount() {
        // Unlike saveBankAccount, this never sets loading to true; every exit path sets it to
        // false, directly or through setUp.
        viewModelScope.launch {

            // Without a billing account there is nothing to build a RemainingBalance from, so the
            // method stops before touching payments or the bank account.
            val billingAccount = accountRepository.getCurrentBillingAccount()
            if (billingAccount == null) {
                AppLogger.warn("No current person in ${this.javaClass}")
                navigationResult.value = Event(PaymentMethodEvent.BankAccountRemoved)
                loadingResult.value = Event(false)
                return@launch
            }

            // Only a payment that exists and reports isPending blocks removal; a null payment or
            // one that is not pending falls through to the delete.
            val payment = paymentRepository.getPendingPayment()
            if (payment != null && payment.isPending) {
                val balance = RemainingBalance(billingAccount)
                navigationResult.value =
                    Event(PaymentMethodEvent.HasPendingPayment(balance, true))
                loadingResult.value = Event(false)
                return@launch
            }

            // No pending payment - OK to remove the bank account
            when (val result = bankAccountRepository.removeBankAccount()) {
                is Result.Success -> {
                    // setUp reloads the stored account and the pending-payment state; it launches
                    // its own coroutine, so that reload completes after this one has returned.
                    navigationResult.value = Event(PaymentMethodEvent.CardRemoved)
                    setUp()
                }
                is Result.Failure -> {
                    // Something went wrong
                    navigationResult.value = Event(PaymentMethodEvent.BankAccountRemoved)
                    loadingResult.value = Event(false)
                }
            }
        }
    }

    /**
     * Attempts to save bank account information for the user's billing account.
     *
     * An existing bank account is only updated while no payment is pending.
     *
     * @param paymentType the payment type keyword associated with the bank account
     * @param routingNumber the bank routing number
     * @param bankAccountNumber the bank account number
     *
     */
    fun saveBankAccount(
        paymentType: String,
        routingNumber: String,
        bankAccountNumber: String
    ) {
        viewModelScope.launch {
            // Loading is raised before any repository call, and each return path below lowers it
            // again.
            loadingResult.value = Event(true)

            // The routing number is checked through the repository first, so an invalid one ends
            // the save before the billing account or stored bank account is fetched.
            if (bankAccountRepository.validateRoutingNumber(routingNumber) is Result.Failure) {
                navigationResult.value = Event(PaymentMethodEvent.BankAccountRemoved)
                loadingResult.value = Event(false)
                return@launch
            }

            val billingAccount = accountRepository.getCurrentBillingAccount()
            if (billingAccount == null) {
                AppLogger.warn("No current person in ${this.javaClass}")
                navigationResult.value = Event(PaymentMethodEvent.BankAccountRemoved)
                loadingResult.value = Event(false)
                return@launch
            }

            // Add a new bank account, or update the existing one
            val ba = bankAccountRepository.getBankAccount()
            // With no stored account the entry is created with selectPay set to true; the
            // pending-payment check below applies only when replacing an existing account.
            if (ba == null) {
                when (val saveResult = bankAccountRepository.createBankAccount(
                    bankAccountNumber = bankAccountNumber,
                    bankAccountType = paymentType,
                    routingNumber = routingNumber,
                    selectPay = true
                )) {
                    is Result.Success -> navigationResult.value =
                        Event(PaymentMethodEvent.SaveSuccess(saveResult.body))
                    is Result.Failure -> {
                        showFailure(saveResult)
                    }
                }
            } else {
                // A pending payment skips the update; the entered details travel inside the
                // RemainingBalance's BankInfo instead, with false as the second argument where
                // removal passes true.
                val payment = paymentRepository.getPendingPayment()
                if (payment != null && payment.isPending) {
                    val balance = RemainingBalance(billingAccount,
                        BankInfo(paymentType, routingNumber, bankAccountNumber))
                    navigationResult.value = Event(
                        PaymentMethodEvent.HasPendingPayment(balance, false)
                    )
                    loadingResult.value = Event(false)
                    return@launch
                }

                // copy keeps the stored account's id and other fields and replaces only the three
                // entered values.
                val newBA = ba.copy(
                    bankAccountNumber = bankAccountNumber,
                    bankAccountType = paymentType,
                    routingNumber = routingNumber
                )
                // A successful update yields a pair whose first element is the saved bank account
                // passed to SaveSuccess.
                when (val saveResult = bankAccountRepository.updateBankAccount(newBA.id, newBA)) {
                    is Result.Success -> navigationResult.value =
                        Event(PaymentMethodEvent.SaveSuccess(saveResult.body.first))
                    is Result.Failure -> {
                        showFailure(saveResult)
                    }
                }
            }

            // Reached after both the create and update branches, whether they succeeded or failed.
            loadingResult.value = Event(false)

        }
    }

    /**
     * Loads the stored bank account and, when one exists, publishes whether a payment is pending
     * and the account's BankInfo. A null account from accountRepository ends the load early, but
     * bankAccount has already been assigned by then.
     */
    fun setUp() {
        viewModelScope.launch {
            loadingResult.value = Event(true)

            bankAccount = bankAccountRepository.getBankAccount()
            val account = accountRepository.getAccount()
            if (account == null) {
                AppLogger.warn("No account associated - this should never happen")
                loadingResult.value = Event(false)
                return@launch
            }

            // When no bank account is stored, hasPayment and bankInfo are not set, so observers
            // keep whatever they last received.
            bankAccount?.let {
                val payment = paymentRepository.getPendingPayment()
                hasPaymentResult.value = Event(payment != null && payment.isPending)

                val info = BankInfo(it.bankAccountType, it.routingNumber, it.bankAccountNumber)
                bankInfoResult.value = Event(info)
            }

            loadingResult.value = Event(false)
        }
    }

    /**
     * Runs synchronously on the caller's thread, unlike the other public methods.
     */
    fun checkBankAccount(
        paymentType: String,
        routingNumber: String,
        bankAccountNumber: String
    ) {
        // Valid means the validator accepts all three fields and they differ from the stored
        // account; re-entering the saved routing number, account number and type therefore yields
        // false. Before setUp stores an account, the elvis default of false leaves the result to
        // validate alone.
        validityResult.value = Event(
            validate(paymentType, routingNumber, bankAccountNumber) &&
                    !(bankAccount?.matches(bankAccountNumber, routingNumber, paymentType) ?: false)
        )
    }
}
