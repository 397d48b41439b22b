/*
 * Supplies the ViewModelFactory built by ViewModelFactories.registrationUsernameFactory from a
 * user repository, a field validator and an event dispatcher. Preconditions.checkNotNull throws if
 * that call returns null.
 */
package app.di3;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import app.listeners.EventDispatcher;
import app.repository.providers.UserRepositoryBridge;
import app.util2.FieldValidator;

public abstract class SettingsProvidersModule implements Provider {

    public static ViewModelFactory provideSettingsService(UserRepositoryBridge repository, FieldValidator validator, EventDispatcher eventDispatcher) {
        return (ViewModelFactory) Preconditions.checkNotNull(ViewModelFactories.INSTANCE.registrationUsernameFactory(repository, validator, eventDispatcher));
    }
}
