/*
 * Drives the autopay management screen: setUp loads the linked bank account and any pending
 * payment for display, and unenrollAutoPay runs the unenroll flow. Results are posted as Event
 * values on LiveData from viewModelScope coroutines. The unenroll flow checks, in order, for a
 * billing account, for no pending payment, for a successful repository call and for a refreshed
 * account. The first check that fails ends it with a failure or pending-payment state.
 */
package org.seldenia.customerapp.account.payment.autopay.manage

import app.account.AccountRepository
import app.listeners.EventDispatcher
import app.analytics2.AnalyticsEvents
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository
import billing.bankaccount.BankAccountItem
import app.util2.DateFormatter
import kotlinx.coroutines.launch
import logging.AppLogger
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository
import app.billing2.PendingPayment
import app.account.session.Result as Result2
import java.util.Date
import org.seldenia.customerapp.account.model.RemainingBalance
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.Account

/**
 * Implements DateFormatter by delegating every call to the injected dateFormatter, which is how
 * getFormattedDate can call formatDateTime directly.
 */
class AutoPayUpdateInfoViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val accountRepository: AccountRepository,
    private val bankAccountRepository: BankAccountRepository,
    private val paymentRepository: PaymentRepository,
    private val analyticsHandler: EventDispatcher,
    private val dateFormatter: DateFormatter
) : ViewModel(), DateFormatter by dateFormatter {

    private val mutableLoading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = mutableLoading

    private val mutableInfo = MutableLiveData<Event<BankAccountItem>>()
    val info: LiveData<Event<BankAccountItem>> = mutableInfo

    private val mutableUiState = MutableLiveData<Event<AutoPayUpdateInfoState>>()
    val uiState : LiveData<Event<AutoPayUpdateInfoState>> = mutableUiState
        .distinctUntilChanged()

    private val mutablePendingPaymentInfo = MutableLiveData<Event<PendingPayment>>()
    val pendingPaymentInfo: LiveData<Event<PendingPayment>> = mutablePendingPaymentInfo
        .distinctUntilChanged()

    /**
     * Sets the failure state and clears loading together, so each error path of unenrollAutoPay
     * leaves the screen out of its loading state.
     */
    private fun emitFailure() {
        mutableUiState.value = Event(AutoPayUpdateInfoState.Failure)
        mutableLoading.value = Event(false)
    }

    fun getFormattedDate(date: Date): String = formatDateTime(date)

    fun setUp() {
        viewModelScope.launch {
            analyticsHandler.reportScreen(AutoPayUpdateInfoFragment::class.java.simpleName)

            // If getBankAccount returns null, the coroutine returns before either LiveData is set,
            // so the screen gets neither the account nor the payment.
            val payment = paymentRepository.getPendingPayment()
            val account = bankAccountRepository.getBankAccount() ?: return@launch

            // Only a payment flagged isPending is shown, and its amount and date are copied into a
            // PendingPayment for the view.
            if (payment != null && payment.isPending) {
                mutablePendingPaymentInfo.value = Event(
                    PendingPayment(
                        amount = payment.amount,
                        date = payment.date
                    )
                )
            }

            // The name shown with the account is the bank's name.
            mutableInfo.value = Event(
                BankAccountItem(
                    number = account.bankAccountNumber,
                    type = account.bankAccountType,
                    name = account.bankName
                )
            )
        }
    }

    fun unenrollAutoPay() {
        viewModelScope.launch {
            mutableLoading.value = Event(true)
            val person = accountRepository.getCurrentBillingAccount() ?: run {
                // Logs the class of the coroutine scope
                AppLogger.error("No current person in ${this.javaClass}")
                emitFailure()
                return@launch
            }

            val currentPayment = paymentRepository.getPendingPayment()
            // A pending payment stops unenrollment before the repository is asked to change
            // anything. The view gets the remaining balance built from the current billing account
            // instead.
            if (currentPayment != null && currentPayment.isPending) {
                val remaining = RemainingBalance(person)
                mutableUiState.value = Event(AutoPayUpdateInfoState.PendingPayment(remaining))
                mutableLoading.value = Event(false)
                return@launch
            }

            val result = bankAccountRepository.unenrollInAutoPay()
            if (result is Result2.Failure) {
                emitFailure()
                return@launch
            }

            // Unenrollment has already succeeded here, yet a null refresh still reports Failure,
            // because Success needs the updated account.
            val updatedAccount = accountRepository.refreshAccount() ?: run {
                emitFailure()
                return@launch
            }

            // The analytics event is sent only after both the unenroll call and the refresh
            // succeed.
            analyticsHandler.dispatchEvent(AnalyticsEvents.INSTANCE.unenrollmentEvent())
            mutableUiState.value = Event(AutoPayUpdateInfoState.Success(updatedAccount))
        }
    }

}
