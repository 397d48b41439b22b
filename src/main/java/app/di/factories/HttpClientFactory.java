/*
 * Dependency-free provider of CharacteristicMapper: one shared factory, but every get() or
 * newInstance() call creates a new CharacteristicMapper.
 */
package app.di.factories;

import javax.inject.Provider;

public final class HttpClientFactory implements Provider {
    public static HttpClientFactory getInstance() {
        return HttpClientFactoryHolder.INSTANCE;
    }

    public static CharacteristicMapper newInstance() {
        return new CharacteristicMapper();
    }

    @Override
    public CharacteristicMapper get() {
        return newInstance();
    }

    /**
     * Lazy holder: the JVM creates INSTANCE thread-safely when getInstance() first runs.
     */
    private static abstract class HttpClientFactoryHolder {
        static final HttpClientFactory INSTANCE = new HttpClientFactory();
    }
}
