/*
 * Supplies the ViewModelFactory built by ViewModelFactories.accountRecoveryFactory from a field
 * validator and an event dispatcher, throwing through checkNotNull on null.
 */
package app.di3;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import app.listeners.EventDispatcher;
import app.util2.FieldValidator;

public abstract class NetworkProvidersModule implements Provider {

    public static ViewModelFactory provideNetworkService(FieldValidator validator, EventDispatcher eventDispatcher) {
        return (ViewModelFactory) Preconditions.checkNotNull(ViewModelFactories.INSTANCE.accountRecoveryFactory(validator, eventDispatcher));
    }
}
