/*
 * Supplies the ViewModelFactory built by ViewModelFactories.loginFactory from the account session,
 * user repository, app preferences, event dispatcher, application settings repository and
 * database.
 */
package app.di3;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import org.seldenia.customerapp.database.KubDatabase;

import app.account.session.AccountSession;
import app.listeners.EventDispatcher;
import app.prefs.AppPreferences;
import app.repository.providers.UserRepositoryBridge;
import app.settings.ApplicationSettingsRepository;

public abstract class DatabaseProvidersModule implements Provider {

    public static ViewModelFactory provideDatabaseService(AccountSession account, UserRepositoryBridge repository, AppPreferences appPreferences, EventDispatcher eventDispatcher, ApplicationSettingsRepository applicationSettingsRepository, KubDatabase kubDatabase) {
        // The arguments are forwarded in the same order as this method's parameters, and
        // Preconditions.checkNotNull throws if loginFactory returns null.
        return (ViewModelFactory) Preconditions.checkNotNull(ViewModelFactories.INSTANCE.loginFactory(account, repository, appPreferences, eventDispatcher, applicationSettingsRepository, kubDatabase));
    }
}
