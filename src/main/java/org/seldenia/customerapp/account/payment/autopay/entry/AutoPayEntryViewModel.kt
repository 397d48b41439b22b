/*
 * Drives the autopay entry screen. setUp loads the account and any saved bank account, the
 * validity methods check the typed payment type, routing number and account number, and the enroll
 * methods sign the account up for autopay. Results reach the screen only through LiveData, with
 * each value wrapped in Event. Both enroll paths set loading to true, fetch the current billing
 * account and finish in enrollAccount. Each failure exit calls resetEnrollmentState, while the
 * remaining-balance and success exits leave loading unchanged.
 */
package org.seldenia.customerapp.account.payment.autopay.entry

import app.account.AccountRepository
import app.analytics2.AnalyticsEvents
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import billing.bankaccount.BankAccountItem
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository
import kotlinx.coroutines.launch
import app.listeners.EventDispatcher
import logging.AppLogger
import org.seldenia.customerapp.account.model.BankInfo
import org.seldenia.customerapp.account.model.PaymentType
import org.seldenia.customerapp.account.model.RemainingBalance
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.BillingAccount
import app.account.session.Result as Result2
import app.util2.FieldValidator

class AutoPayEntryViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val fieldValidator: FieldValidator,
    private val bankAccountRepository: BankAccountRepository,
    private val accountRepository: AccountRepository,
    private val analyticsHandler: EventDispatcher
) : ViewModel() {
    private val mutableLoading = MutableLiveData<Event<Boolean>>()
    val loading = mutableLoading.distinctUntilChanged()

    private val mutableFormValid = MutableLiveData<Event<Boolean>>()
    val formValid: LiveData<Event<Boolean>> = mutableFormValid.distinctUntilChanged()

    private val mutableEvents = MutableLiveData<Event<AutoPayEntryEvent>>()
    val events: LiveData<Event<AutoPayEntryEvent>> = mutableEvents.distinctUntilChanged()

    private val mutableAutoPayEnabled = MutableLiveData<Event<Boolean>>()
    val autoPayEnabled: LiveData<Event<Boolean>> = mutableAutoPayEnabled.distinctUntilChanged()

    private val mutableAccountMissing = MutableLiveData<Event<Unit>>()
    val accountMissing: LiveData<Event<Unit>> = mutableAccountMissing.distinctUntilChanged()

    private val mutableBankDetails = MutableLiveData<Event<BankAccountItem>>()
    val bankDetails: LiveData<Event<BankAccountItem>> = mutableBankDetails.distinctUntilChanged()

    /**
     * All three checks must pass, and && stops at the first failure, so an unknown payment type
     * skips both FieldValidator calls.
     */
    private fun isFormValid(paymentType: String, routingNumber: String, bankAccountNumber: String): Boolean =
        PaymentType.findByType(paymentType) != null &&
                fieldValidator.isValidRoutingNumber(routingNumber) &&
                fieldValidator.isValidBankAccount(bankAccountNumber)

    /**
     * Runs inside viewModelScope coroutines on the main thread, so assigning LiveData values
     * directly is allowed. Any balance above zero, such as 0.01, stops the method before any
     * repository call and publishes a RemainingBalance holding the billing account and any new
     * bank info.
     */
    private suspend fun enrollAccount(billingAccount: BillingAccount, bankInfo: BankInfo? = null) {
        // If the account has a balance, show the remaining balance instead of enrolling
        if (billingAccount.account.currentBalance > 0.0) {
            val remainingBalance = RemainingBalance(billingAccount, bankInfo)
            mutableEvents.value = Event(AutoPayEntryEvent.AccountRemainingBalance(remainingBalance))
            return
        }

        // A bank account is only saved if a 'bankInfo' argument is provided.
        val updateBankAccountResult =
            if (bankInfo == null) bankAccountRepository.enrollInAutoPay()
            else bankAccountRepository.createBankAccount(
                bankInfo.newBankAccountNumber, bankInfo.newPaymentType, bankInfo.newRoutingNumber, false
            )

        // Only a Failure result stops here, and any other result goes on to reload the account.
        if (updateBankAccountResult is Result2.Failure) {
            handleEnrollError(updateBankAccountResult)
            return
        }

        // Load the updated account info
        val updatedAccount = accountRepository.getAccount() ?: return resetEnrollmentState()
        // The hasSelectPay flag comes from the billing account read before enrollment, not from
        // the reloaded account.
        analyticsHandler.dispatchEvent(AnalyticsEvents.INSTANCE.signupEvent(billingAccount.account.hasSelectPay))
        mutableEvents.value = Event(AutoPayEntryEvent.Success(updatedAccount))
    }

    /**
     * Every enrollment failure ends the same way: the screen returns to Idle and loading is
     * cleared.
     */
    private fun handleEnrollError(result: Result2.Failure) {
        result.error
        resetEnrollmentState()
    }

    private fun resetEnrollmentState() {
        mutableEvents.value = Event(AutoPayEntryEvent.Idle)
        mutableLoading.value = Event(false)
    }

    /**
     * No bankInfo is passed, so enrollAccount calls enrollInAutoPay instead of creating a bank
     * account.
     */
    fun enrollExistingAccount() {
        viewModelScope.launch {
            mutableLoading.value = Event(true)
            val billingAccount = accountRepository.getCurrentBillingAccount() ?: return@launch resetEnrollmentState()
            enrollAccount(billingAccount)
        }
    }

    /**
     * Only the routing number is checked with the repository here, and this method does not run
     * the local format checks in isFormValid.
     */
    fun enrollNewAccount(paymentType: String, routingNumber: String, bankAccountNumber: String) {
        viewModelScope.launch {
            mutableLoading.value = Event(true)
            val billingAccount = accountRepository.getCurrentBillingAccount() ?: return@launch resetEnrollmentState()
            val validation = bankAccountRepository.validateRoutingNumber(routingNumber)
            if (validation is Result2.Failure) {
                resetEnrollmentState()
                return@launch
            }

            val bankInfo = BankInfo(paymentType, routingNumber, bankAccountNumber)
            enrollAccount(billingAccount, bankInfo)
        }
    }

    fun updateAutoPayValidity(
        autoPayEnabled: Boolean,
        paymentType: String,
        routingNumber: String,
        accountNumber: String
    ) {
        // With autopay switched off the form counts as valid whatever the fields hold. With it on,
        // a bad routing number gives false.
        val isValid = if (autoPayEnabled) isFormValid(paymentType, routingNumber, accountNumber) else true
        mutableFormValid.value = Event(isValid)
    }

    /**
     * Loading stays true until one of the three exits clears it: no account, no bank account, or
     * bank details published.
     */
    fun setUp() {
        viewModelScope.launch {
            mutableLoading.value = Event(true)
            analyticsHandler.reportScreen(AutoPayEntryFragment::class.simpleName)
            // If no account is found, a log line is written and loading is cleared.
            val account = accountRepository.getAccount() ?: run {
                AppLogger.log("Couldn't find a current account")
                mutableLoading.value = Event(false)
                return@launch
            }
            // Autopay starts enabled only when money is owed, so a currentBalance of 25.0 gives
            // true, while 0.0 or a credit gives false.
            mutableAutoPayEnabled.value = Event(account.currentBalance > 0.0)
            val bankAccount = bankAccountRepository.getBankAccount()
            if (bankAccount == null) {
                // In this case the screen learns through accountMissing, and bankDetails receives
                // nothing.
                mutableAccountMissing.value = Event(Unit)
                mutableLoading.value = Event(false)
                return@launch
            }

            val bankAccountItem = BankAccountItem(bankAccount.bankAccountNumber, bankAccount.bankAccountType)
            mutableBankDetails.value = Event(bankAccountItem)
            mutableLoading.value = Event(false)
        }
    }

    /**
     * Applies the same rule as updateAutoPayValidity but returns the result instead of publishing
     * it to formValid.
     */
    fun isAutoPayValid(
        autoPayEnabled: Boolean,
        paymentType: String,
        routingNumber: String,
        accountNumber: String
    ): Boolean {
        return if (autoPayEnabled) {
            isFormValid(paymentType, routingNumber, accountNumber)
        } else {
            true
        }
    }

    /**
     * Unlike updateAutoPayValidity, this always runs the field checks, with no autopay switch to
     * bypass them.
     */
    fun updateFormValidity(paymentType: String, routingNumber: String, accountNumber: String) {
        val isValid = isFormValid(paymentType, routingNumber, accountNumber)
        mutableFormValid.value = Event(isValid)
    }
}
