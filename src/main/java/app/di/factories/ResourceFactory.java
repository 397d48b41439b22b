/*
 * Provider that builds a new PaymentMapper on each get(), using the CharacteristicMapper that a
 * wrapped provider supplies. The static newInstance builds one directly.
 */
package app.di.factories;

import javax.inject.Provider;

public final class ResourceFactory implements Provider {
    private final Provider dependency;

    private ResourceFactory(Provider dependency) {
        this.dependency = dependency;
    }

    public static ResourceFactory of(Provider dependency) {
        return new ResourceFactory(dependency);
    }

    public static PaymentMapper newInstance(CharacteristicMapper dependency) {
        return new PaymentMapper(dependency);
    }

    @Override
    public PaymentMapper get() {
        // The provider is queried on every call; a value that is not a CharacteristicMapper throws
        // ClassCastException.
        return newInstance((CharacteristicMapper) dependency.get());
    }
}
