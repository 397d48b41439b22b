/*
 * Dependency-free provider of NotificationThresholdMapper: one shared factory, but every get() or
 * newInstance() call returns a fresh NotificationThresholdMapper.
 */
package app.di.factories;

import javax.inject.Provider;

public final class NetworkMonitorFactory implements Provider {
    public static NetworkMonitorFactory getInstance() {
        return NetworkMonitorFactoryHolder.INSTANCE;
    }

    public static NotificationThresholdMapper newInstance() {
        return new NotificationThresholdMapper();
    }

    @Override
    public NotificationThresholdMapper get() {
        return newInstance();
    }

    /**
     * Lazy holder: the JVM creates INSTANCE thread-safely when getInstance() first runs.
     */
    private static abstract class NetworkMonitorFactoryHolder {
        static final NetworkMonitorFactory INSTANCE = new NetworkMonitorFactory();
    }
}
