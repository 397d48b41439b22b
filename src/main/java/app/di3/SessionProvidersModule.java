/*
 * Supplies the ViewModelFactory built by ViewModelFactories.multipleUsernameFactory from a user
 * repository, a field validator and an event dispatcher. Preconditions.checkNotNull throws if that
 * call returns null.
 */
package app.di3;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import app.listeners.EventDispatcher;
import app.repository.providers.UserRepositoryBridge;
import app.util2.FieldValidator;

public abstract class SessionProvidersModule implements Provider {

    public static ViewModelFactory provideSessionService(UserRepositoryBridge repository, FieldValidator validator, EventDispatcher eventDispatcher) {
        return (ViewModelFactory) Preconditions.checkNotNull(ViewModelFactories.INSTANCE.multipleUsernameFactory(repository, validator, eventDispatcher));
    }
}
