/*
 * Dependency-free provider of ContactMethodMapper: one shared factory, but every get() or
 * newInstance() call returns a fresh ContactMethodMapper.
 */
package app.di.factories;

import javax.inject.Provider;

public final class PreferencesFactory implements Provider {
    public static PreferencesFactory getInstance() {
        return PreferencesFactoryHolder.INSTANCE;
    }

    public static ContactMethodMapper newInstance() {
        return new ContactMethodMapper();
    }

    @Override
    public ContactMethodMapper get() {
        return newInstance();
    }

    /**
     * INSTANCE is created on the first getInstance() call, and JVM class initialization keeps that
     * thread-safe.
     */
    private static abstract class PreferencesFactoryHolder {
        static final PreferencesFactory INSTANCE = new PreferencesFactory();
    }
}
