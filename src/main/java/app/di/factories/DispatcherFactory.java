/*
 * Dependency-free provider of UsageMapper: one shared factory, but every get() or newInstance()
 * call returns a fresh UsageMapper.
 */
package app.di.factories;

import javax.inject.Provider;

public final class DispatcherFactory implements Provider {
    public static DispatcherFactory getInstance() {
        return DispatcherFactoryHolder.INSTANCE;
    }

    public static UsageMapper newInstance() {
        return new UsageMapper();
    }

    @Override
    public UsageMapper get() {
        return newInstance();
    }

    /**
     * INSTANCE is created on the first getInstance() call, and JVM class initialization keeps that
     * thread-safe.
     */
    private static abstract class DispatcherFactoryHolder {
        static final DispatcherFactory INSTANCE = new DispatcherFactory();
    }
}
