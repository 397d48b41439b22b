/*
 * Provider that builds a new UserRepositoryImpl on each get(). It combines a UserRepositoryApi, a
 * UserLocalSource, AppPreferences and an AccountSession taken from four wrapped providers.
 */
package app.repository.providers;

import app.account.session.AccountSession;
import app.prefs.AppPreferences;

import javax.inject.Provider;

import org.seldenia.customerapp.repository.repositories.user.UserRepositoryApi;
import org.seldenia.customerapp.repository.repositories.user.UserRepositoryImpl;

public final class UserRepositoryImplFactory implements Provider {
    /**
     * Each field holds a provider, not the dependency, so every get() obtains the collaborators
     * afresh; whether they are shared depends on the providers passed to of().
     */
    private final Provider api;
    private final Provider userLocalSource;
    private final Provider appPreferences;
    private final Provider accountSession;

    private UserRepositoryImplFactory(Provider api, Provider userLocalSource, Provider appPreferences, Provider accountSession) {
        this.api = api;
        this.userLocalSource = userLocalSource;
        this.appPreferences = appPreferences;
        this.accountSession = accountSession;
    }

    public static UserRepositoryImplFactory of(Provider api, Provider userLocalSource, Provider appPreferences, Provider accountSession) {
        return new UserRepositoryImplFactory(api, userLocalSource, appPreferences, accountSession);
    }

    public static UserRepositoryImpl newInstance(UserRepositoryApi api, UserLocalSource userLocalSource, AppPreferences appPreferences, AccountSession accountSession) {
        return new UserRepositoryImpl(api, userLocalSource, appPreferences, accountSession);
    }

    @Override
    public UserRepositoryImpl get() {
        // Arguments are evaluated left to right: api, userLocalSource, appPreferences, then
        // accountSession. A provider yielding the wrong type throws ClassCastException at its
        // cast.
        return newInstance((UserRepositoryApi) api.get(), (UserLocalSource) userLocalSource.get(), (AppPreferences) appPreferences.get(), (AccountSession) accountSession.get());
    }
}
