package app.di.factories;

import inject.Provider;
import inject.ProviderSlot;

import mapping.Mapper;

/**
 * Provider that builds a new ServicePointMapper on each get, resolving its Mapper dependency each
 * time.
 */
public final class ApiServiceFactory implements Provider {
    private final ProviderSlot dependency;

    private ApiServiceFactory(ProviderSlot dependency) {
        this.dependency = dependency;
    }

    public static ApiServiceFactory of(ProviderSlot dependency) {
        return new ApiServiceFactory(dependency);
    }

    public static ServicePointMapper newInstance(Mapper dependency) {
        return new ServicePointMapper(dependency);
    }

    @Override
    public ServicePointMapper get() {
        // The cast fails at runtime if the slot supplies something other than a Mapper.
        return newInstance((Mapper) dependency.get());
    }
}
