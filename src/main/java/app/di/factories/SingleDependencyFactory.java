/*
 * Provider that builds a new AccountMapper on each get(), using the Mapper that a wrapped provider
 * supplies. The static newInstance builds one directly from a Mapper.
 */
package app.di.factories;

import javax.inject.Provider;

import app.mapper.Mapper;

public final class SingleDependencyFactory implements Provider {
    private final Provider dependency;

    private SingleDependencyFactory(Provider dependency) {
        this.dependency = dependency;
    }

    public static SingleDependencyFactory of(Provider dependency) {
        return new SingleDependencyFactory(dependency);
    }

    public static AccountMapper newInstance(Mapper dependency) {
        return new AccountMapper(dependency);
    }

    @Override
    public AccountMapper get() {
        // The provider is queried on every call; a value that is not a Mapper throws
        // ClassCastException.
        return newInstance((Mapper) dependency.get());
    }
}
