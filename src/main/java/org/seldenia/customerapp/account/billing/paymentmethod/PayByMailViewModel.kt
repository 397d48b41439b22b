/*
 * Holds whether the current account is cash only, fetched from the account repository in a
 * coroutine bound to the view model's lifetime.
 */
package org.seldenia.customerapp.account.billing.paymentmethod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.account.AccountRepository

class PayByMailViewModel(val accountRepository: AccountRepository) : ViewModel() {
    var isCashOnly = false

    private fun fetchCashOnly() {
        viewModelScope.launch {
            // A null account or flag yields false.
            isCashOnly = (accountRepository.getAccount()?.isCashOnly) ?: false
        }
    }

    fun loadCashOnly() {
        fetchCashOnly()
    }
}
