package app.repository.providers;

import inject.Provider;
import inject.ProviderSlot;

import api.ApiClient;
import api.ApiConfig;

import app.api.service.SessionService;

import org.seldenia.customerapp.repository.repositories.user.UserRepositoryApi;

/**
 * Provider that assembles a new UserRepositoryApi from an API client, config, session service and
 * BusinessRepository on each get.
 */
public final class UserRepositoryApiFactory implements Provider {
    private final ProviderSlot dependency1;
    private final ProviderSlot dependency2;
    private final ProviderSlot dependency3;
    private final ProviderSlot dependency4;

    private UserRepositoryApiFactory(ProviderSlot dependency1, ProviderSlot dependency2, ProviderSlot dependency3, ProviderSlot dependency4) {
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
    }

    public static UserRepositoryApiFactory of(ProviderSlot dependency1, ProviderSlot dependency2, ProviderSlot dependency3, ProviderSlot dependency4) {
        return new UserRepositoryApiFactory(dependency1, dependency2, dependency3, dependency4);
    }

    /**
     * The parameter order must match the UserRepositoryApi constructor; the distinct types let the
     * compiler catch most swaps.
     */
    public static UserRepositoryApi newInstance(ApiClient dependency1, ApiConfig dependency2, SessionService dependency3, BusinessRepository dependency4) {
        return new UserRepositoryApi(dependency1, dependency2, dependency3, dependency4);
    }

    @Override
    public UserRepositoryApi get() {
        // Each slot is resolved on every call; a slot bound to the wrong type makes its cast throw
        // ClassCastException at runtime.
        return newInstance((ApiClient) dependency1.get(), (ApiConfig) dependency2.get(), (SessionService) dependency3.get(), (BusinessRepository) dependency4.get());
    }
}
