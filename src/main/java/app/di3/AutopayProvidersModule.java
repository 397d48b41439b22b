/*
 * Supplies the ViewModelFactory built by ViewModelFactories.linkAccountFactory from app
 * preferences, a user repository and an event dispatcher. Preconditions.checkNotNull throws if
 * that call returns null.
 */
package app.di3;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import app.listeners.EventDispatcher;
import app.prefs.AppPreferences;
import app.repository.providers.UserRepositoryBridge;

public abstract class AutopayProvidersModule implements Provider {

    public static ViewModelFactory provideAutopayService(AppPreferences appPreferences, UserRepositoryBridge repository, EventDispatcher eventDispatcher) {
        return (ViewModelFactory) Preconditions.checkNotNull(ViewModelFactories.INSTANCE.linkAccountFactory(appPreferences, repository, eventDispatcher));
    }
}
