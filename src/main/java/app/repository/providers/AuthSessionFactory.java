package app.repository.providers;

import app.dao.OptionRpcService;

import inject.Provider;
import inject.ProviderSlot;

import mapping.Mapper;

/**
 * Provider that builds a new UserLocalSource on each get from an OptionRpcService and three Mapper
 * slots.
 */
public final class AuthSessionFactory implements Provider {
    private final ProviderSlot dependency1;
    private final ProviderSlot dependency2;
    private final ProviderSlot dependency3;
    private final ProviderSlot dependency4;

    private AuthSessionFactory(ProviderSlot dependency1, ProviderSlot dependency2, ProviderSlot dependency3, ProviderSlot dependency4) {
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
    }

    public static AuthSessionFactory of(ProviderSlot dependency1, ProviderSlot dependency2, ProviderSlot dependency3, ProviderSlot dependency4) {
        return new AuthSessionFactory(dependency1, dependency2, dependency3, dependency4);
    }

    /**
     * The three Mapper parameters share a type, so only their position decides which mapper goes
     * where; a swap would compile silently.
     */
    public static UserLocalSource newInstance(OptionRpcService dependency1, Mapper dependency2, Mapper dependency3, Mapper dependency4) {
        return new UserLocalSource(dependency1, dependency2, dependency3, dependency4);
    }

    @Override
    public UserLocalSource get() {
        // The casts throw at runtime if a slot supplies an unexpected type.
        return newInstance((OptionRpcService) dependency1.get(), (Mapper) dependency2.get(), (Mapper) dependency3.get(), (Mapper) dependency4.get());
    }
}
