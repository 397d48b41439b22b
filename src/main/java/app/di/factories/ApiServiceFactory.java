/*
 * Provider that builds a new ServicePointMapper on each get(), using the Mapper that a wrapped
 * provider supplies. The static newInstance builds one directly from a Mapper.
 */
package app.di.factories;

import javax.inject.Provider;

import app.mapper.Mapper;

public final class ApiServiceFactory implements Provider {
    private final Provider dependency;

    private ApiServiceFactory(Provider dependency) {
        this.dependency = dependency;
    }

    public static ApiServiceFactory of(Provider dependency) {
        return new ApiServiceFactory(dependency);
    }

    public static ServicePointMapper newInstance(Mapper dependency) {
        return new ServicePointMapper(dependency);
    }

    @Override
    public ServicePointMapper get() {
        // Throws ClassCastException if the wrapped provider yields something that is not a Mapper.
        return newInstance((Mapper) dependency.get());
    }
}
