/*
 * Dependency-free provider of AddressMapper: one shared factory, but every get() or newInstance()
 * call returns a fresh AddressMapper.
 */
package app.di.factories;

import javax.inject.Provider;

public final class FormatterFactory implements Provider {
    public static FormatterFactory getInstance() {
        return FormatterFactoryHolder.INSTANCE;
    }

    public static AddressMapper newInstance() {
        return new AddressMapper();
    }

    @Override
    public AddressMapper get() {
        return newInstance();
    }

    /**
     * INSTANCE is created on the first getInstance() call, and JVM class initialization keeps that
     * thread-safe.
     */
    private static abstract class FormatterFactoryHolder {
        static final FormatterFactory INSTANCE = new FormatterFactory();
    }
}
