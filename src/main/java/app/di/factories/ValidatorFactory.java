/*
 * Dependency-free provider of PhoneMapper: one shared factory, but every get() or newInstance()
 * call returns a fresh PhoneMapper.
 */
package app.di.factories;

import javax.inject.Provider;

public final class ValidatorFactory implements Provider {
    public static ValidatorFactory getInstance() {
        return ValidatorFactoryHolder.INSTANCE;
    }

    public static PhoneMapper newInstance() {
        return new PhoneMapper();
    }

    @Override
    public PhoneMapper get() {
        return newInstance();
    }

    /**
     * Lazy holder: the JVM creates INSTANCE thread-safely when getInstance() first runs.
     */
    private static abstract class ValidatorFactoryHolder {
        static final ValidatorFactory INSTANCE = new ValidatorFactory();
    }
}
