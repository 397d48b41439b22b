/*
 * Drives a bank-account update: it checks the entered type, routing and account numbers, then
 * looks for a pending payment, and otherwise writes the new numbers into the stored bank account
 * and refreshes the billing account. Each outcome is posted as a one-shot Event on separate
 * LiveData streams for loading, validation, pending payment and the final result. setUp reports up
 * front whether a pending payment exists. updateBankAccount checks again itself before writing, so
 * the two calls need no fixed order.
 */
package org.seldenia.customerapp.account.payment.updatebank

import app.account.AccountRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository
import kotlinx.coroutines.launch
import org.seldenia.customerapp.account.model.BankInfo
import org.seldenia.customerapp.account.model.PaymentType
import org.seldenia.customerapp.account.model.RemainingBalance
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.error.NoBankAccountException
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository
import app.account.session.Result as RepositoryResult
import app.util2.FieldValidator

class UpdateBankViewModel(
    private val handle: SavedStateHandle,
    private val fieldValidator: FieldValidator,
    private val accountRepository: AccountRepository,
    private val bankAccountRepository: BankAccountRepository,
    private val paymentRepository: PaymentRepository,
) : ViewModel() {

    private val isLoadingData = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = isLoadingData.distinctUntilChanged()

    private val validationData = MutableLiveData<Event<Boolean>>()
    val validation: LiveData<Event<Boolean>> = validationData.distinctUntilChanged()

    private val pendingPaymentData = MutableLiveData<Event<Boolean>>()
    val pendingPayment: LiveData<Event<Boolean>> = pendingPaymentData.distinctUntilChanged()

    private val resultData = MutableLiveData<Event<UpdateBankResult>>()
    val result: LiveData<Event<UpdateBankResult>> = resultData.distinctUntilChanged()

    fun setUp() {
        viewModelScope.launch {
            val payment = paymentRepository.getPendingPayment()
            // A null pending payment, or one whose isPending is not true, posts false.
            pendingPaymentData.value = Event(payment?.isPending == true)
        }
    }

    fun validatePaymentInfo(
        paymentType: String,
        routingNumber: String,
        bankAccountNumber: String,
    ) {
        // Posts the outcome on validation without touching any repository.
        val isValid = isPaymentInfoValid(paymentType, routingNumber, bankAccountNumber)
        validationData.value = Event(isValid)
    }

    fun updateBankAccount(
        paymentType: String,
        routingNumber: String,
        bankAccountNumber: String,
        edit: Boolean,
    ) {
        viewModelScope.launch {
            // Loading is set before any repository call; the not-found and failure paths clear it
            // again.
            isLoadingData.value = Event(true)
            val currentAccount = accountRepository.getCurrentBillingAccount()
            // Without a billing account nothing else is fetched, and the result is NotFound.
            if (currentAccount == null) {
                resultData.value = Event(UpdateBankResult.NotFound)
                isLoadingData.value = Event(false)
                return@launch
            }

            // A pending payment blocks the update; the bank info is handed on with the balance instead
            val pendingPayment = paymentRepository.getPendingPayment()
            if (pendingPayment?.isPending == true) {
                // The entered values are kept in the order type, routing, account, and are paired
                // with the current account inside the balance.
                val bankInfo = BankInfo(paymentType, routingNumber, bankAccountNumber)
                val remainBalance = RemainingBalance(currentAccount, bankInfo)
                resultData.value = Event(UpdateBankResult.HasPendingPayment(remainBalance))
                return@launch
            }

            // The AutoPay bank account itself takes the new numbers, so the account keeps one.
            val bankAccount = bankAccountRepository.getBankAccount()?.copy(
                bankAccountNumber = bankAccountNumber,
                bankAccountType = paymentType,
                routingNumber = routingNumber,
                selectPay = edit
            ) ?: return@launch handleFailure(RepositoryResult.Failure(NoBankAccountException))
            // Reaching here means a stored bank account existed. If none did, the elvis above ran
            // handleFailure with NoBankAccountException, which posts NotFound. The copy's
            // selectPay takes the edit flag.
            when (
                val result = bankAccountRepository.updateBankAccount(bankAccount.id, bankAccount)
            ) {
                is RepositoryResult.Success -> {
                    // The account is fetched again so that Success carries the state after the
                    // write; a null refresh is reported as NotFound.
                    val updatedAccount = accountRepository.refreshAccount()
                    if (updatedAccount == null) {
                        resultData.value = Event(UpdateBankResult.NotFound)
                        isLoadingData.value = Event(false)
                        return@launch
                    }

                    resultData.value = Event(UpdateBankResult.Success(updatedAccount))
                }
                is RepositoryResult.Failure -> handleFailure(result)
            }
        }
    }

    /**
     * Each failure becomes NotFound and clears loading, whatever its error, so the screen cannot
     * tell a missing account from a rejected update.
     */
    private fun handleFailure(failure: RepositoryResult.Failure) {
        val error = failure.error
        resultData.value = Event(UpdateBankResult.NotFound)
        isLoadingData.value = Event(false)
    }

    fun isPaymentInfoValid(
        paymentType: String,
        routingNumber: String,
        bankAccountNumber: String,
    ): Boolean {
        // All three checks must pass, and && stops early: an unknown type, for which findByType
        // returns null, fails without calling the field validator.
        return PaymentType.findByType(paymentType) != null
                && fieldValidator.isValidRoutingNumber(routingNumber)
                && fieldValidator.isValidBankAccount(bankAccountNumber)
    }

}
