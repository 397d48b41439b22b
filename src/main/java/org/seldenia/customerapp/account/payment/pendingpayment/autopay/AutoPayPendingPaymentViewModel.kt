/*
 * Drives the autopay pending-payment screen by loading display data and rewriting the stored bank
 * account. setUp posts the proposed new bank details, the pending amount and the current bank
 * account. unenrollFromAutoPay and updateBankAccountForAutoPay each fetch the stored account, copy
 * it with changed fields, send it to updateBankAccount and post an AutoPayOutcome. Every public
 * LiveData is a distinctUntilChanged view of a private mutable source and wraps its values in
 * Event. Both actions raise loading first and clear it on each branch they handle.
 */
package org.seldenia.customerapp.account.payment.pendingpayment.autopay

import app.analytics2.AnalyticsEvents
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository
import billing.bankaccount.BankAccountItem
import kotlinx.coroutines.launch
import app.listeners.EventDispatcher
import org.seldenia.customerapp.account.model.BankInfo
import org.seldenia.customerapp.account.payment.pendingpayment.PendingPaymentOption
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository
import app.account.session.Result as Result2

class AutoPayPendingPaymentViewModel(
    private val bankAccountRepository: BankAccountRepository,
    private val paymentRepository: PaymentRepository,
    private val analyticsHandler: EventDispatcher
) : ViewModel() {

    /**
     * Loading is set to true when an operation starts and to false when it finishes, so the screen
     * can show and hide its progress state.
     */
    private val loadingMutable = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = loadingMutable.distinctUntilChanged()
    /**
     * Holds the proposed new account taken from the screen input, not the stored account.
     */
    private val bankInfoMutable = MutableLiveData<Event<BankAccountItem>>()
    val bankInfo: LiveData<Event<BankAccountItem>> = bankInfoMutable.distinctUntilChanged()
    /**
     * Holds the pending payment amount fetched in setUp.
     */
    private val autoPayMutable = MutableLiveData<Event<Double>>()
    val autoPay: LiveData<Event<Double>> = autoPayMutable.distinctUntilChanged()
    /**
     * Holds the bank account currently on file, fetched in setUp.
     */
    private val accountMutable = MutableLiveData<Event<BankAccountItem>>()
    val account: LiveData<Event<BankAccountItem>> = accountMutable.distinctUntilChanged()
    private val outcomeMutable = MutableLiveData<Event<AutoPayOutcome>>()
    val outcome: LiveData<Event<AutoPayOutcome>> = outcomeMutable.distinctUntilChanged()

    /**
     * Every failure passed in is reported as UpdateFailed, whatever its error is.
     */
    private fun showError(failure: Result2.Failure) {
        val error = failure.error
        outcomeMutable.value = Event(
            AutoPayOutcome.UpdateFailed
        )
    }

    /**
     * The new bank details are posted at once. The repository data arrives later from the
     * coroutine, and a null fetch result leaves its LiveData unset.
     */
    fun setUp(pendingPaymentInfo: AutoPayPendingPaymentInfo) {
        loadingMutable.value = Event(true)
        val newBankInfo = pendingPaymentInfo.newBankInfo
        if (newBankInfo != null) {
            bankInfoMutable.value = Event(
                BankAccountItem(newBankInfo.newBankAccountNumber,
                    newBankInfo.newPaymentType
                )
            )
        }
        // The two fetches run one after the other, so loading is cleared only after both of them
        // finish.
        viewModelScope.launch {
            paymentRepository.getPendingPayment()?.let {
                autoPayMutable.value = Event(it.amount)
            }
            bankAccountRepository.getBankAccount()?.let {
                accountMutable.value = Event(
                    BankAccountItem(
                        it.bankAccountNumber,
                        it.bankAccountType
                    )
                )
            }
            loadingMutable.value = Event(false)
        }
    }

    /**
     * Only CurrentBankAccount and Cancel are handled. Any other option returns before loading is
     * raised, so no outcome is posted.
     */
    fun unenrollFromAutoPay(selectedOption: PendingPaymentOption) {
        val comment = when (selectedOption) {
            PendingPaymentOption.CurrentBankAccount -> "Autopay cancelled but left pending payment"
            PendingPaymentOption.Cancel -> "Pending payment cancelled"
            else -> return
        }
        viewModelScope.launch {
            loadingMutable.value = Event(true)
            // The stored account is resent with selectPay set to true and the comment for the
            // chosen option.
            val bankAccount = bankAccountRepository.getBankAccount()
                ?.copy(selectPay = true, comments = comment)
            // With no stored account, the update is skipped. UnenrollFailed is posted and loading
            // is cleared before the early return.
            if (bankAccount == null) {
                outcomeMutable.value = Event(AutoPayOutcome.UnenrollFailed)
                loadingMutable.value = Event(false)
                return@launch
            }
            val result = bankAccountRepository.updateBankAccount(
                bankAccount.id, bankAccount
            )
            when (result) {
                is Result2.Success -> {
                    // The second element of the body is the updated Account. The analytics event
                    // is dispatched only on success, after the outcome has been posted.
                    outcomeMutable.value = Event(AutoPayOutcome.UnenrollSuccess(result.body.second))
                    analyticsHandler.dispatchEvent(
                        AnalyticsEvents.INSTANCE.unenrollmentEvent()
                    )
                }
                is Result2.Failure -> {
                    outcomeMutable.value = Event(
                        AutoPayOutcome.UnenrollFailed
                    )
                }
            }
            loadingMutable.value = Event(false)
        }
    }

    /**
     * Accepts only CurrentBankAccount and NewBankAccount. A null bankInfo leads to UpdateFailed
     * rather than a partial update.
     */
    fun updateBankAccountForAutoPay(selectedOption: PendingPaymentOption, bankInfo: BankInfo?) {
        val comment = when (selectedOption) {
            PendingPaymentOption.CurrentBankAccount -> "Added through edit via website."
            PendingPaymentOption.NewBankAccount -> "Pending payment cancelled and recreated"
            else -> return
        }
        viewModelScope.launch {
            loadingMutable.value = Event(true)
            val currentAccount = bankAccountRepository.getBankAccount()
            if (currentAccount == null || bankInfo == null) {
                outcomeMutable.value = Event(AutoPayOutcome.UpdateFailed)
                loadingMutable.value = Event(false)
                return@launch
            }
            // The copy keeps the stored account's id and other fields and replaces only the
            // number, the type, the routing number and the comment.
            val bankAccount = currentAccount
                .copy(
                    bankAccountNumber = bankInfo.newBankAccountNumber,
                    bankAccountType = bankInfo.newPaymentType,
                    routingNumber = bankInfo.newRoutingNumber,
                    comments = comment
                )
            val result =
                bankAccountRepository.updateBankAccount(bankAccount.id, bankAccount)
            when (result) {
                is Result2.Success -> {
                    outcomeMutable.value = Event(AutoPayOutcome.UpdateSuccess(result.body.second))
                }
                is Result2.Failure -> showError(
                    result
                )
            }
            loadingMutable.value = Event(false)
        }
    }
}
