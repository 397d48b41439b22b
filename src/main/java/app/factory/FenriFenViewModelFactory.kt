/*
 * Produces a ViewModelFactory that builds FenriFenViewModel from a captured LocationRepository.
 * The SavedStateHandle passed to create is ignored.
 */
package app.factory

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import repository.location.factories.LocationRepository
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.account.locations.payment.FenriFenViewModel

object FenriFenViewModelFactory {

    fun create(locationRepository: LocationRepository): ViewModelFactory {
        return FenriFenViewModelInitializer(locationRepository)
    }

    //                                  //
    //      Viewmodel Initializers      //
    //                                  //
    private class FenriFenViewModelInitializer(
        private val locationRepository: LocationRepository
    ) : ViewModelFactory {
        /**
         * Each call builds a new view model, and they all share the one repository given to
         * FenriFenViewModelFactory.create.
         */
        override fun create(handle: SavedStateHandle): ViewModel {
            return FenriFenViewModel(locationRepository)
        }
    }
}
