/*
 * Exposes the current billing account's premises as LiveData, loaded on the IO dispatcher when
 * first observed; nothing is emitted if the repository returns no account.
 */
package org.seldenia.customerapp.account.seltevex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.account.AccountRepository
import kotlinx.coroutines.Dispatchers

class SwitchPremiseViewModel(
    private val accountRepository: AccountRepository
) : ViewModel() {
    val accountPremises = liveData(context = Dispatchers.IO) {
        accountRepository.getCurrentBillingAccount()?.let { account ->
            emit(account.premise)
        }
    }
}
