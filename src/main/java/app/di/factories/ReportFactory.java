/*
 * Provider that builds a new PersonMapper on each get() from two Mapper instances supplied by
 * wrapped providers.
 */
package app.di.factories;

import javax.inject.Provider;


import app.mapper.Mapper;

public final class ReportFactory implements Provider {
    private final Provider dependency1;
    private final Provider dependency2;

    private ReportFactory(Provider dependency1, Provider dependency2) {
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
    }

    public static ReportFactory of(Provider dependency1, Provider dependency2) {
        return new ReportFactory(dependency1, dependency2);
    }

    public static PersonMapper newInstance(Mapper dependency1, Mapper dependency2) {
        return new PersonMapper(dependency1, dependency2);
    }

    @Override
    public PersonMapper get() {
        // Both arguments have the type Mapper, so swapped providers still compile. dependency1
        // always feeds the first constructor parameter and dependency2 the second, and a
        // non-Mapper value throws ClassCastException.
        return newInstance((Mapper) dependency1.get(), (Mapper) dependency2.get());
    }
}
