/*
 * Loads the current billing account's balance and exposes it, together with minimum-amount checks,
 * as LiveData of Event wrappers, each passed through distinctUntilChanged. The fragment calls
 * setUp once per view, checkDueAmount as the amount changes, and updateValidation on keyboard
 * changes.
 */
package org.seldenia.customerapp.account.payment.amount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.seldenia.customerapp.core.viewmodel.Event
import app.account.AccountRepository
import app.util2.DateFormatter

class PaymentAmountViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val accountRepository: AccountRepository,
    private val dateFormatter: DateFormatter
) : ViewModel(), DateFormatter by dateFormatter {

    private val balanceSource = MutableLiveData<Event<Pair<Number, CharSequence?>>>()
    val balance = balanceSource.distinctUntilChanged()

    private val validationSource = MutableLiveData<Event<Boolean>>()
    val validation = validationSource.distinctUntilChanged()

    private val dueAmountSource = MutableLiveData<Event<Boolean>>()
    val dueAmount = dueAmountSource.distinctUntilChanged()

    /**
     * Opening the keyboard clears the error. Closing it runs the too-low check, which can only set
     * the error.
     */
    fun updateValidation(isOpen: Boolean, amount: Double?) {
        if (isOpen) {
            validationSource.value = Event(false)
        } else {
            notifyAmountTooLow(amount)
        }
    }

    fun setUp() {
        viewModelScope.launch {
            val billingAccount = accountRepository.getCurrentBillingAccount()
            // A prepaid account shows its absolute balance with no date. With no account the
            // balance is 0. Otherwise the balance comes with the first bill date, formatted
            // through the delegated DateFormatter.
            val accountBalance = if (billingAccount?.account?.isPrepaid == true) {
                Pair(billingAccount.account.absoluteBalance, null)
            } else if (billingAccount == null) {
                Pair(0, null)
            } else {

                val billDueDate = billingAccount.firstBillDate?.let { formatShortDate(it) }
                val accountBalance = billingAccount.account.currentBalance
                Pair(accountBalance, billDueDate)

            }

            balanceSource.value = Event(accountBalance)
        }
    }

    fun checkDueAmount(amount: Double?) {
        // A null amount counts as 0.0. So 9.99 disables the button, and 10.0 enables it.
        val isPayEnabled = (amount ?: 0.0) >= 10.0
        dueAmountSource.value = Event(isPayEnabled)
    }

    /**
     * For 5.0 the error is posted. For null, 0.0 or 10 and above nothing is posted, so an earlier
     * error stays until the keyboard opens again.
     */
    private fun notifyAmountTooLow(amount: Double?) {
        val isTooLow = amount?.let { it < 10.0 } ?: false
        val fieldIsEmpty = amount?.let { it == 0.0 } ?: false

        if (isTooLow && !fieldIsEmpty) {
            validationSource.value = Event(isTooLow)
        }
    }
}
