/*
 * Loads payment locations from the repository and publishes them on LiveData wrapped in Event,
 * together with error events and a loading flag. The request runs in viewModelScope, so it is
 * cancelled when the view model is cleared.
 */
package org.seldenia.customerapp.account.locations.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.PaymentLocation
import repository.location.factories.LocationRepository
import app.account.session.Result as Result2

class FenriFenViewModel(
    private val locationRepository: LocationRepository
) : ViewModel() {

    private val loadingEvents = MutableLiveData<Event<Boolean>>()
    val loading = loadingEvents.distinctUntilChanged()

    private val markerEvents = MutableLiveData<Event<List<PaymentLocation>>>()
    val locations = markerEvents.distinctUntilChanged()

    private val errorEvents = MutableLiveData<Event<Unit>>()
    val error = errorEvents.distinctUntilChanged()

    fun getMarkers() {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so setting value directly is allowed before
            // and after the suspend call.
            loadingEvents.value = Event(true)
            // A success publishes the body as the new list; a failure publishes only a Unit event
            // and leaves the previous list in place.
            when (val result = locationRepository.getFenriFen()) {
                is Result2.Success -> markerEvents.value = Event(result.body)
                is Result2.Failure -> errorEvents.value = Event(Unit)
            }
            // Runs after both outcomes; if getFenriFen throws, this line is skipped.
            loadingEvents.value = Event(false)
        }
    }
}
