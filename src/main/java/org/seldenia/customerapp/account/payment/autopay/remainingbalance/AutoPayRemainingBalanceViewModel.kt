/*
 * Runs the screen that pays off an account's remaining balance and then enrolls it in autopay,
 * reporting progress and outcomes through one-shot Event LiveData. setUpBalance must be called
 * first: it stores the lateinit balance, publishes the amount and resolves which bank account to
 * show. onPayment then takes one of two paths. New bank info creates the account and pays.
 * Otherwise the stored account pays and then calls enrollInAutoPay. Both paths end in
 * enrollSuccess, which reloads the account. A failed payment emits completion, while the other
 * failures emit EnrollResult.Failure.
 */
package org.seldenia.customerapp.account.payment.autopay.remainingbalance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import app.account.AccountRepository
import app.account.session.Result
import app.listeners.EventDispatcher

import billing.bankaccount.BankAccountItem

import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository

import logging.AppLogger

import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository

import paybillevents.PayBillEventFactory

import kotlinx.coroutines.launch

import java.util.Date

import org.seldenia.customerapp.account.model.BankInfo
import org.seldenia.customerapp.account.model.RemainingBalance
import org.seldenia.customerapp.analytics.event.paybill.PayBillFlow
import org.seldenia.customerapp.analytics.event.paybill.PayBillMethod
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.BankAccount

class AutoPayRemainingBalanceViewModel(
    private val handle: SavedStateHandle,
    private val accountRepository: AccountRepository,
    private val bankAccountRepository: BankAccountRepository,
    private val paymentRepository: PaymentRepository,
    private val analyticsHandler: EventDispatcher,
) : ViewModel() {

    /**
     * Set only by setUpBalance; reading it in onPayment before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var balance: RemainingBalance

    private val _loading: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val loading: LiveData<Event<Boolean>> = _loading

    private val _balanceAmount: MutableLiveData<Event<Double>> = MutableLiveData()
    val balanceAmount: LiveData<Event<Double>> = _balanceAmount.distinctUntilChanged()

    private val _accountDetails: MutableLiveData<Event<BankAccountItem>> = MutableLiveData()
    val accountDetails: LiveData<Event<BankAccountItem>> = _accountDetails.distinctUntilChanged()

    // Emitted when the payment request itself fails
    private val _completion: MutableLiveData<Event<Unit>> = MutableLiveData()
    val completion: LiveData<Event<Unit>> = _completion.distinctUntilChanged()

    private val _enrolled: MutableLiveData<Event<EnrollResult>> = MutableLiveData()
    val enrollResult: LiveData<Event<EnrollResult>> = _enrolled.distinctUntilChanged()

    /**
     * Enrollment is attempted only after the payment succeeds. A failed payment emits completion
     * and stops. A failed enrollment emits EnrollResult.Failure.
     */
    private suspend fun processBankAccount(amount: Double, selectedAccount: BankAccount) {
        val paymentResult = paymentRepository.makePayment(
            amount,
            selectedAccount.bankAccountNumber,
            selectedAccount.routingNumber,
            selectedAccount.bankAccountType
        )

        if (paymentResult !is Result.Success) {
            _completion.value = Event(Unit)
            _loading.value = Event(false)
            return
        }

        logPayment(amount)

        val confirmAccountResult = bankAccountRepository.enrollInAutoPay()

        if (confirmAccountResult !is Result.Success) {
            showEnrollFailure()
            return
        }

        enrollSuccess()
    }

    /**
     * The new account is created with selectPay = false before any charge. A creation failure is
     * reported as an enrollment failure rather than through completion.
     */
    private suspend fun processNewAccount(amount: Double, bankInfo: BankInfo) {
        val createBankAccountResult = bankAccountRepository.createBankAccount(
            bankAccountNumber = bankInfo.newBankAccountNumber,
            bankAccountType = bankInfo.newPaymentType,
            routingNumber = bankInfo.newRoutingNumber,
            selectPay = false
        )

        if (createBankAccountResult !is Result.Success) {
            showEnrollFailure()
            return
        }

        AppLogger.log("Created bank account")

        // Pays with the just-entered numbers rather than a stored BankAccount.
        val paymentResult = paymentRepository.makePayment(
            amount,
            bankInfo.newBankAccountNumber,
            bankInfo.newRoutingNumber,
            bankInfo.newPaymentType
        )

        if (paymentResult !is Result.Success) {
            _completion.value = Event(Unit)
            _loading.value = Event(false)
            return
        }

        logPayment(amount)
        enrollSuccess()
    }

    /**
     * Runs only after a successful payment, so analytics never records a failed charge. The same
     * amount fills both amount arguments.
     */
    private fun logPayment(amount: Double) {
        analyticsHandler.dispatchEvent(
            PayBillEventFactory.create(
                PayBillMethod.BANK_DRAFT,
                amount,
                amount,
                Date(),
                PayBillFlow.AUTOPAY_ENROLLMENT
            )
        )
    }

    private fun showEnrollFailure() {
        _enrolled.value = Event(EnrollResult.Failure)
        _loading.value = Event(false)
    }

    /**
     * Reloads the account so the success result carries current data. A null account is treated as
     * an enrollment failure.
     */
    private suspend fun enrollSuccess() {
        val account = accountRepository.getAccount()
        if (account == null) {
            _enrolled.value = Event(EnrollResult.Failure)
            _loading.value = Event(false)
            return
        }
        _enrolled.value = Event(EnrollResult.Success(account))
    }

    /**
     * The branch order matters: new bank info wins even when a stored account exists. With
     * neither, the failure is emitted without charging anything. The full current balance is
     * charged, e.g. 42.50 owed means 42.50 paid.
     */
    fun onPayment() {
        viewModelScope.launch {
            _loading.value = Event(true)

            val bankInfo = balance.newBankInfo
            val selectedAccount = bankAccountRepository.getBankAccount()
            val amount = balance.account.account.currentBalance

            when {
                bankInfo != null -> processNewAccount(amount, bankInfo)
                selectedAccount == null -> showEnrollFailure()
                else -> processBankAccount(amount, selectedAccount)
            }
        }
    }

    /**
     * The amount is emitted synchronously, while the account lookup runs in a coroutine.
     */
    fun setUpBalance(balance: RemainingBalance) {
        this.balance = balance
        _balanceAmount.value = Event(balance.account.account.currentBalance)

        viewModelScope.launch {
            _loading.value = Event(true)
            val selectedAccount = bankAccountRepository.getBankAccount()
            val bankInfo = balance.newBankInfo

            // Like onPayment, display prefers new bank info over the stored selected account, so
            // the shown account matches the one charged.
            when {
                // Shows the typed-in number and type, matching what processNewAccount will charge.
                bankInfo != null -> {
                    _accountDetails.value = Event(
                        BankAccountItem(bankInfo.newBankAccountNumber, bankInfo.newPaymentType)
                    )
                }
                selectedAccount != null -> {
                    _accountDetails.value = Event(
                        BankAccountItem(
                            selectedAccount.bankAccountNumber,
                            selectedAccount.bankAccountType
                        )
                    )
                }
            }
            // Cleared even when neither source yields an account, in which case no details are
            // emitted.
            _loading.value = Event(false)
        }
    }
}
