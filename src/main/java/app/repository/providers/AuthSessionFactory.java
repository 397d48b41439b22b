/*
 * Provider that builds a new UserLocalSource on each get() from an OptionRpcService and three
 * Mapper instances taken from four wrapped providers. The static newInstance takes ready-made
 * arguments, so both paths end in the same constructor call.
 */
package app.repository.providers;

import app.dao.OptionRpcService;

import javax.inject.Provider;

import app.mapper.Mapper;

public final class AuthSessionFactory implements Provider {
    private final Provider dependency1;
    private final Provider dependency2;
    private final Provider dependency3;
    private final Provider dependency4;

    private AuthSessionFactory(Provider dependency1, Provider dependency2, Provider dependency3, Provider dependency4) {
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
    }

    public static AuthSessionFactory of(Provider dependency1, Provider dependency2, Provider dependency3, Provider dependency4) {
        return new AuthSessionFactory(dependency1, dependency2, dependency3, dependency4);
    }

    public static UserLocalSource newInstance(OptionRpcService dependency1, Mapper dependency2, Mapper dependency3, Mapper dependency4) {
        return new UserLocalSource(dependency1, dependency2, dependency3, dependency4);
    }

    @Override
    public UserLocalSource get() {
        // The providers are queried left to right, 1 through 4, on every call. The three Mapper
        // slots share one type, so only the position in which each provider was passed to of()
        // decides which constructor parameter it fills.
        return newInstance((OptionRpcService) dependency1.get(), (Mapper) dependency2.get(), (Mapper) dependency3.get(), (Mapper) dependency4.get());
    }
}
