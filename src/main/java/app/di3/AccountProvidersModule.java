/*
 * Supplies the ViewModelFactory built by ViewModelFactories.forgotLoginFactory from a user
 * repository, a field validator and an event dispatcher. Preconditions.checkNotNull throws if that
 * factory call returns null.
 */
package app.di3;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import app.listeners.EventDispatcher;
import app.repository.providers.UserRepositoryBridge;
import app.util2.FieldValidator;

public abstract class AccountProvidersModule implements Provider {

    public static ViewModelFactory provideAccountService(UserRepositoryBridge repository, FieldValidator validator, EventDispatcher eventDispatcher) {
        return (ViewModelFactory) Preconditions.checkNotNull(ViewModelFactories.INSTANCE.forgotLoginFactory(repository, validator, eventDispatcher));
    }
}
