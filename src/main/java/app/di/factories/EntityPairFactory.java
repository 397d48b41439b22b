/*
 * Provider that builds a new PremiseMapper on each get(). It passes a CharacteristicMapper and an
 * AddressMapper, in that order, taken from two wrapped providers.
 */
package app.di.factories;

import javax.inject.Provider;

public final class EntityPairFactory implements Provider {
    private final Provider dependency1;
    private final Provider dependency2;

    private EntityPairFactory(Provider dependency1, Provider dependency2) {
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
    }

    public static EntityPairFactory of(Provider dependency1, Provider dependency2) {
        return new EntityPairFactory(dependency1, dependency2);
    }

    public static PremiseMapper newInstance(CharacteristicMapper dependency1, AddressMapper dependency2) {
        return new PremiseMapper(dependency1, dependency2);
    }

    @Override
    public PremiseMapper get() {
        // Both providers are queried again on every call, left to right. A provider that yields
        // the wrong type makes its cast throw ClassCastException.
        return newInstance((CharacteristicMapper) dependency1.get(), (AddressMapper) dependency2.get());
    }
}
