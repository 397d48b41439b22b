/*
 * Dependency-free provider of TicketMapper; the factory is shared, while every get() builds a new
 * mapper.
 */
package app.di.factories;

import javax.inject.Provider;

public final class LoggerFactory implements Provider {
    public static LoggerFactory getInstance() {
        return LoggerFactoryHolder.INSTANCE;
    }

    public static TicketMapper newInstance() {
        return new TicketMapper();
    }

    @Override
    public TicketMapper get() {
        return newInstance();
    }

    /**
     * INSTANCE is created on the first getInstance() call, and JVM class initialization keeps that
     * thread-safe.
     */
    private static abstract class LoggerFactoryHolder {
        static final LoggerFactory INSTANCE = new LoggerFactory();
    }
}
