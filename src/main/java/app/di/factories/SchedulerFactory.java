/*
 * Dependency-free provider of NotificationTypeMapper: one shared factory, but every get() or
 * newInstance() call returns a fresh NotificationTypeMapper.
 */
package app.di.factories;

import javax.inject.Provider;

public final class SchedulerFactory implements Provider {
    public static SchedulerFactory getInstance() {
        return SchedulerFactoryHolder.INSTANCE;
    }

    public static NotificationTypeMapper newInstance() {
        return new NotificationTypeMapper();
    }

    @Override
    public NotificationTypeMapper get() {
        return newInstance();
    }

    /**
     * Lazy holder: the JVM creates INSTANCE thread-safely when getInstance() first runs.
     */
    private static abstract class SchedulerFactoryHolder {
        static final SchedulerFactory INSTANCE = new SchedulerFactory();
    }
}
