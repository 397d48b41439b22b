/*
 * Dependency-free provider of MessageMapper; the factory is a single shared instance, while every
 * get() builds a new mapper.
 */
package app.di.factories;

import javax.inject.Provider;

public final class ConfigFactory implements Provider {
    public static ConfigFactory getInstance() {
        return ConfigFactoryHolder.INSTANCE;
    }

    public static MessageMapper newInstance() {
        return new MessageMapper();
    }

    @Override
    public MessageMapper get() {
        return newInstance();
    }

    /**
     * Lazy holder: the JVM creates INSTANCE thread-safely when getInstance() first runs.
     */
    private static abstract class ConfigFactoryHolder {
        static final ConfigFactory INSTANCE = new ConfigFactory();
    }
}
