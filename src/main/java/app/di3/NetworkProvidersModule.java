package app.di3;

import inject.Provider;
import inject.ProviderHelper;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import app.listeners.EventDispatcher;
import app.util2.FieldValidator;

public abstract class NetworkProvidersModule implements Provider {

    /**
     * Returns the account-recovery ViewModelFactory, which needs only the validator and the
     * dispatcher.
     */
    public static ViewModelFactory provideNetworkService(FieldValidator validator, EventDispatcher eventDispatcher) {
        return (ViewModelFactory) ProviderHelper.checkNotNull(ViewModelFactories.INSTANCE.accountRecoveryFactory(validator, eventDispatcher));
    }
}
