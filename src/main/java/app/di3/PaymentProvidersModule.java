/*
 * Supplies the ViewModelFactory built by ViewModelFactories.registrationPasswordFactory from app
 * preferences, a user repository, a field validator and an event dispatcher.
 * Preconditions.checkNotNull throws if that call returns null.
 */
package app.di3;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import app.listeners.EventDispatcher;
import app.prefs.AppPreferences;
import app.repository.providers.UserRepositoryBridge;
import app.util2.FieldValidator;

public abstract class PaymentProvidersModule implements Provider {

    public static ViewModelFactory providePaymentService(AppPreferences appPreferences, UserRepositoryBridge repository, FieldValidator validator, EventDispatcher eventDispatcher) {
        return (ViewModelFactory) Preconditions.checkNotNull(ViewModelFactories.INSTANCE.registrationPasswordFactory(appPreferences, repository, validator, eventDispatcher));
    }
}
