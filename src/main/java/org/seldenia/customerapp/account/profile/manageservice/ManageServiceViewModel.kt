/*
 * Clears the cached service application and premise, then reloads unavailable dates in the
 * background. Each menu view creation calls setUp, so every flow starts with no leftover
 * selection.
 */
package org.seldenia.customerapp.account.profile.manageservice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.service.ServiceApplicationRepository

class ManageServiceViewModel(
    private val serviceApplicationRepository: ServiceApplicationRepository
) : ViewModel() {

    fun setUp() {
        viewModelScope.launch {
            serviceApplicationRepository.apply {
                // The caches are cleared before the refresh, and the calls run in sequence inside
                // one coroutine.
                cacheServiceApplication(null)
                cachePremise(null)
                refreshUnavailableDates()
            }
        }
    }
}
