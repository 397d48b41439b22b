/*
 * Drives a screen that shows a pending payment amount and the stored bank account, then saves new
 * bank details, records a comment on the account, or removes it. Each public call raises
 * loadingData, runs its repository calls in a viewModelScope coroutine, and lowers loadingData
 * afterwards. Outcomes reach observers as Events on messageData. setUp fills paymentEnabledData
 * and accountData. updateBankAccount and deleteBankAccount both branch on the
 * PendingPaymentOption, and deletion hands off to two private helpers.
 */
package org.seldenia.customerapp.account.payment.pendingpayment.updatebankaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository

import app.account.session.Result as Result2

import billing.bankaccount.BankAccountItem

import org.seldenia.customerapp.account.model.BankInfo
import org.seldenia.customerapp.account.payment.pendingpayment.PendingPaymentOption
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.account.payment.pendingpayment.updatebankaccount.UpdateBankAccountStatus as UpdateBankAccountMessage

class UpdateBankAccountPendingPaymentViewModel(
  private val bankAccountRepository: BankAccountRepository,
  private val paymentRepository: PaymentRepository
) : ViewModel() {

  /**
   * Set true before and false after every coroutine this class launches.
   */
  private val loadingData: MutableLiveData<Event<Boolean>> = MutableLiveData()
  val loadingState: LiveData<Event<Boolean>> = loadingData.distinctUntilChanged()

  private val paymentEnabledData: MutableLiveData<Event<Double>> = MutableLiveData()
  val paymentEnabledState: LiveData<Event<Double>> = paymentEnabledData.distinctUntilChanged()

  private val accountData: MutableLiveData<Event<BankAccountItem>> = MutableLiveData()
  val accountState: LiveData<Event<BankAccountItem>> = accountData.distinctUntilChanged()

  private val messageData: MutableLiveData<Event<UpdateBankAccountMessage>> = MutableLiveData()
  val messageState: LiveData<Event<UpdateBankAccountMessage>> =
    messageData.distinctUntilChanged()

  fun setUp() {
    loadingData.value = Event(true)
    viewModelScope.launch {
      // A null pending payment or a null bank account leaves its LiveData unset, so observers
      // receive nothing for it.
      paymentRepository.getPendingPayment()?.let {
        paymentEnabledData.value = Event(it.amount)
      }
      bankAccountRepository.getBankAccount()?.let { bankAccount ->
        accountData.value = Event(
          BankAccountItem(
            number = bankAccount.bankAccountNumber,
            type = bankAccount.bankAccountType
          )
        )
      }
      // Cleared only after both lookups finish, since they run one after another in the same
      // coroutine.
      loadingData.value = Event(false)
    }
  }

  fun updateBankAccount(
    selectedOption: PendingPaymentOption,
    bankInfo: BankInfo?
  ) {
    // Any option other than CurrentBankAccount or Cancel returns before loading starts, so nothing
    // is posted at all.
    val comment = when (selectedOption) {
      PendingPaymentOption.CurrentBankAccount -> "Added through edit via website."
      PendingPaymentOption.Cancel -> "Pending payment cancelled"
      else -> return
    }
    viewModelScope.launch {
      loadingData.value = Event(true)
      val bankAccount = bankAccountRepository.getBankAccount()
      // A missing stored account and missing new details both map to SaveError. Loading is reset
      // here because the early return skips the reset at the end.
      if (bankAccount == null || bankInfo == null) {
        messageData.value = Event(UpdateBankAccountMessage.SaveError)
        loadingData.value = Event(false)
        return@launch
      }

      // Keeps the stored id and other fields and replaces only the number, type, routing number
      // and comment. For example, choosing Cancel stores the comment "Pending payment cancelled".
      val verifiedAccount = bankAccount.copy(
        bankAccountNumber = bankInfo.newBankAccountNumber,
        bankAccountType = bankInfo.newPaymentType,
        routingNumber = bankInfo.newRoutingNumber,
        comments = comment
      )
      // On success, the second element of the result body goes to Updated. Failures go to
      // showDeleteFailure, which posts SaveError.
      when (
        val updateResult = bankAccountRepository
          .updateBankAccount(
            bankAccountId = verifiedAccount.id,
            bankAccount = verifiedAccount
          )
      ) {
        is Result2.Success ->
          messageData.value = Event(
            UpdateBankAccountMessage.Updated(
              updateResult.body.second
            )
          )
        is Result2.Failure -> showDeleteFailure(updateResult)
      }
      loadingData.value = Event(false)
    }
  }

  /**
   * Unlike updateBankAccount, an unsupported option here still shows loading and posts
   * RemoveError.
   */
  fun deleteBankAccount(selectedOption: PendingPaymentOption) {
    viewModelScope.launch {
      loadingData.value = Event(true)
      when (selectedOption) {
        PendingPaymentOption.CurrentBankAccount -> deleteBankAccountAndLeavePayment()
        PendingPaymentOption.Cancel -> deleteBankAccountAndCancelPayment()
        else -> messageData.value = Event(UpdateBankAccountMessage.RemoveError)
      }
      // Runs after either helper returns, so loading ends even when the helper has already reset
      // it.
      loadingData.value = Event(false)
    }
  }

  private suspend fun deleteBankAccountAndCancelPayment() {
    // The Cancel path removes the account outright and passes the whole success body to Removed.
    when (val deleteResult = bankAccountRepository.removeBankAccount()) {
      is Result2.Success ->
        messageData.value = Event(UpdateBankAccountMessage.Removed(deleteResult.body))
      is Result2.Failure -> messageData.value = Event(UpdateBankAccountMessage.RemoveError)
    }
  }

  private suspend fun deleteBankAccountAndLeavePayment() {
    val bankAccount = bankAccountRepository.getBankAccount()
    if (bankAccount == null) {
      messageData.value = Event(UpdateBankAccountMessage.RemoveError)
      // deleteBankAccount sets this to false again once the helper returns.
      loadingData.value = Event(false)
      return
    }

    // The account is kept and only its comment changes, yet success is still reported as Removed,
    // using the second element of the body.
    val verifiedAccount = bankAccount.copy(
      comments = "Selectpay cancelled but left pending payment"
    )
    when (
      val updateResult = bankAccountRepository
        .updateBankAccount(
          bankAccountId = verifiedAccount.id,
          bankAccount = verifiedAccount
        )
    ) {
      is Result2.Success -> {
        messageData.value = Event(
          UpdateBankAccountMessage.Removed(
            updateResult.body.second
          )
        )
      }
      is Result2.Failure -> messageData.value = Event(UpdateBankAccountMessage.RemoveError)
    }
  }

  /**
   * Every update failure becomes the same SaveError, whatever its error holds.
   */
  private fun showDeleteFailure(
    updateResult: Result2.Failure
  ) {
    @Suppress("UNUSED_VARIABLE")
    val error = updateResult.error
    messageData.value = Event(UpdateBankAccountMessage.SaveError)
  }
}
