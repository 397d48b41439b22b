/*
 * Dependency-free provider of ServiceAgreementMapper: one shared factory, but every get() or
 * newInstance() call returns a fresh ServiceAgreementMapper.
 */
package app.di.factories;

import javax.inject.Provider;

public final class SessionStoreFactory implements Provider {
    public static SessionStoreFactory getInstance() {
        return SessionStoreFactoryHolder.INSTANCE;
    }

    public static ServiceAgreementMapper newInstance() {
        return new ServiceAgreementMapper();
    }

    @Override
    public ServiceAgreementMapper get() {
        return newInstance();
    }

    /**
     * INSTANCE is created on the first getInstance() call, and JVM class initialization keeps that
     * thread-safe.
     */
    private static abstract class SessionStoreFactoryHolder {
        static final SessionStoreFactory INSTANCE = new SessionStoreFactory();
    }
}
