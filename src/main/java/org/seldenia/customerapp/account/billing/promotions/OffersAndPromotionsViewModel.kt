/*
 * Loads the account's promotions and publishes loading, result and error states as Event-wrapped
 * LiveData for the fragment. Each refresh launches a coroutine in viewModelScope that turns
 * loading on, fetches, posts either the list or an error, and turns loading off.
 */
package org.seldenia.customerapp.account.billing.promotions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.account.session.Result as Result2
import app.prefs.AppPreferences
import org.seldenia.customerapp.repository.repositories.promotion.PromotionRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.Promotion

class OffersAndPromotionsViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val promotionRepository: PromotionRepository,
    private val appPreferences: AppPreferences
) : ViewModel() {

    private val loadingEvents = MutableLiveData<Event<Boolean>>()
    val loading = loadingEvents.distinctUntilChanged()

    private val promotionsEvents = MutableLiveData<Event<List<Promotion>>>()
    val promotions = promotionsEvents.distinctUntilChanged()

    private val errorEvents = MutableLiveData<Event<Unit>>()
    val errors = errorEvents.distinctUntilChanged()

    private fun loadPromotions() {
        viewModelScope.launch {
            loadingEvents.value = Event(true)
            when (val result = promotionRepository.getPromotionsForAccount()) {
                is Result2.Failure -> errorEvents.value = Event(Unit)
                is Result2.Success -> {
                    promotionsEvents.value = Event(result.body)
                    // On success the current time is stored under the account id in a copy of the
                    // saved timestamp map, which is then written back whole; with no account or id
                    // nothing is recorded.
                    accountRepository.getAccount()?.id?.let { accountId ->
                        val timestamps = appPreferences.promotionTimestamps.toMutableMap()
                        timestamps[accountId] = System.currentTimeMillis()
                        appPreferences.promotionTimestamps = timestamps
                    }
                }
            }
            // Reached after both outcomes, so the progress indicator is also cleared after a
            // failure.
            loadingEvents.value = Event(false)
        }
    }

    fun refresh() {
        loadPromotions()
    }

}
