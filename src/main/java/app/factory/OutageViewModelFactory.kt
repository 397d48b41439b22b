/*
 * Builds the view-model factories for the outage screens. Each public method captures its
 * collaborators in a private initializer implementing ViewModelFactory. The initializer's
 * create(handle) constructs a new view model on every call, and all of these share the captured
 * repository, validator, formatter and preference instances. Neither outage view model receives
 * the SavedStateHandle.
 */
package app.factory

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.account.AccountRepository
import app.prefs.AppPreferences
import app.providers2.Resolver
import outage.OutageRepository
import org.seldenia.customerapp.repository.repositories.premise.PremiseRepository
import app.util2.DateFormatter
import app.util2.FieldValidator
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.account.outages.OutagesViewModel
import org.seldenia.customerapp.account.outages.report.OutageReportViewModel

object OutageViewModelFactory {

    /**
     * The Resolver is captured and later forwarded under the name servicePointRepository. The
     * field validator goes only to the report view model.
     */
    fun createOutageReport(
        outageRepository: OutageRepository,
        premiseRepository: PremiseRepository,
        servicePointRepository: Resolver,
        fieldValidator: FieldValidator
    ): ViewModelFactory {
        return OutageReportViewModelInitializer(
            outageRepository = outageRepository,
            premiseRepository = premiseRepository,
            servicePointRepository = servicePointRepository,
            fieldValidator = fieldValidator,
        )
    }

    /**
     * This factory needs the account repository, the preferences and the date formatter in
     * addition to the outage, premise and Resolver collaborators that the report screen uses.
     */
    fun createOutages(
        appPreferences: AppPreferences,
        accountRepository: AccountRepository,
        outageRepository: OutageRepository,
        premiseRepository: PremiseRepository,
        servicePointRepository: Resolver,
        dateFormatter: DateFormatter
    ): ViewModelFactory {
        return OutagesViewModelInitializer(
            appPreferences = appPreferences,
            accountRepository = accountRepository,
            outageRepository = outageRepository,
            premiseRepository = premiseRepository,
            servicePointRepository = servicePointRepository,
            dateFormatter = dateFormatter,
        )
    }

    //                                  //
    //      Viewmodel Initializers      //
    //                                  //
    private class OutageReportViewModelInitializer(
        private val outageRepository: OutageRepository,
        private val premiseRepository: PremiseRepository,
        private val servicePointRepository: Resolver,
        private val fieldValidator: FieldValidator,
    ) : ViewModelFactory {
        /**
         * The handle parameter is unused. The report view model is built only from the four
         * captured collaborators, passed by name.
         */
        override fun create(handle: SavedStateHandle): ViewModel {
            return OutageReportViewModel(
                outageRepository = outageRepository,
                premiseRepository = premiseRepository,
                servicePointRepository = servicePointRepository,
                fieldValidator = fieldValidator,
            )
        }
    }

    private class OutagesViewModelInitializer(
        private val appPreferences: AppPreferences,
        private val accountRepository: AccountRepository,
        private val outageRepository: OutageRepository,
        private val premiseRepository: PremiseRepository,
        private val servicePointRepository: Resolver,
        private val dateFormatter: DateFormatter,
    ) : ViewModelFactory {
        /**
         * The handle parameter is unused here too. Named arguments mean only the names, not the
         * order, must match OutagesViewModel's constructor.
         */
        override fun create(handle: SavedStateHandle): ViewModel {
            return OutagesViewModel(
                appPreferences = appPreferences,
                accountRepository = accountRepository,
                outageRepository = outageRepository,
                premiseRepository = premiseRepository,
                servicePointRepository = servicePointRepository,
                dateFormatter = dateFormatter,
            )
        }
    }
}
