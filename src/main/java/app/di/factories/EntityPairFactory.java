package app.di.factories;

import inject.Provider;
import inject.ProviderSlot;

/**
 * Provider that builds a new PremiseMapper from two provider slots on every get.
 */
public final class EntityPairFactory implements Provider {
    private final ProviderSlot dependency1;
    private final ProviderSlot dependency2;

    private EntityPairFactory(ProviderSlot dependency1, ProviderSlot dependency2) {
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
    }

    public static EntityPairFactory of(ProviderSlot dependency1, ProviderSlot dependency2) {
        return new EntityPairFactory(dependency1, dependency2);
    }

    /**
     * The argument order must match the PremiseMapper constructor: characteristic mapper first,
     * then address mapper.
     */
    public static PremiseMapper newInstance(CharacteristicMapper dependency1, AddressMapper dependency2) {
        return new PremiseMapper(dependency1, dependency2);
    }

    @Override
    public PremiseMapper get() {
        // The casts throw ClassCastException if a slot is bound to the wrong type.
        return newInstance((CharacteristicMapper) dependency1.get(), (AddressMapper) dependency2.get());
    }
}
