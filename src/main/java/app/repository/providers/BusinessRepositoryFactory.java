/*
 * Provider that builds a new BusinessRepository on each get() from three Mapper instances supplied
 * by wrapped providers. The static newInstance does the same from ready-made mappers.
 */
package app.repository.providers;

import javax.inject.Provider;

import app.mapper.Mapper;

public final class BusinessRepositoryFactory implements Provider {
    private final Provider dependency1;
    private final Provider dependency2;
    private final Provider dependency3;

    private BusinessRepositoryFactory(Provider dependency1, Provider dependency2, Provider dependency3) {
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
    }

    public static BusinessRepositoryFactory of(Provider dependency1, Provider dependency2, Provider dependency3) {
        return new BusinessRepositoryFactory(dependency1, dependency2, dependency3);
    }

    public static BusinessRepository newInstance(Mapper dependency1, Mapper dependency2, Mapper dependency3) {
        return new BusinessRepository(dependency1, dependency2, dependency3);
    }

    @Override
    public BusinessRepository get() {
        // All three providers are queried on every call, in order. They share the type Mapper, so
        // swapped providers compile but reach different constructor parameters, and a non-Mapper
        // value throws ClassCastException.
        return newInstance((Mapper) dependency1.get(), (Mapper) dependency2.get(), (Mapper) dependency3.get());
    }
}
