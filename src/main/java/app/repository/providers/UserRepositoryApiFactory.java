/*
 * Provider that builds a new UserRepositoryApi on each get(). It combines an ApiClient, an
 * ApiConfig, a SessionService and a BusinessRepository taken from four wrapped providers, in that
 * order.
 */
package app.repository.providers;

import javax.inject.Provider;

import app.api.auth.ApiClient;
import app.api.auth.ApiConfig;

import app.api.service.SessionService;

import org.seldenia.customerapp.repository.repositories.user.UserRepositoryApi;

public final class UserRepositoryApiFactory implements Provider {
    private final Provider dependency1;
    private final Provider dependency2;
    private final Provider dependency3;
    private final Provider dependency4;

    private UserRepositoryApiFactory(Provider dependency1, Provider dependency2, Provider dependency3, Provider dependency4) {
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
    }

    public static UserRepositoryApiFactory of(Provider dependency1, Provider dependency2, Provider dependency3, Provider dependency4) {
        return new UserRepositoryApiFactory(dependency1, dependency2, dependency3, dependency4);
    }

    /**
     * Typed entry point for callers that already hold the four collaborators; get() funnels into
     * it after casting.
     */
    public static UserRepositoryApi newInstance(ApiClient dependency1, ApiConfig dependency2, SessionService dependency3, BusinessRepository dependency4) {
        return new UserRepositoryApi(dependency1, dependency2, dependency3, dependency4);
    }

    @Override
    public UserRepositoryApi get() {
        // Each provider is queried on every call, in order 1 to 4. The fourth must yield a
        // BusinessRepository, which BusinessRepositoryFactory can supply; any mismatched type
        // throws ClassCastException at its cast.
        return newInstance((ApiClient) dependency1.get(), (ApiConfig) dependency2.get(), (SessionService) dependency3.get(), (BusinessRepository) dependency4.get());
    }
}
