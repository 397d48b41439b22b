/*
 * Dependency-free provider of BillMapper: one shared factory, but every get() or newInstance()
 * call returns a fresh BillMapper.
 */
package app.di.factories;

import javax.inject.Provider;

public final class AuthTokenFactory implements Provider {
    public static AuthTokenFactory getInstance() {
        return AuthTokenFactoryHolder.INSTANCE;
    }

    public static BillMapper newInstance() {
        return new BillMapper();
    }

    @Override
    public BillMapper get() {
        return newInstance();
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance() call, and JVM class
     * initialization makes that thread-safe.
     */
    private static abstract class AuthTokenFactoryHolder {
        static final AuthTokenFactory INSTANCE = new AuthTokenFactory();
    }
}
