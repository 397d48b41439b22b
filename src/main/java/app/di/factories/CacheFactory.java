/*
 * Dependency-free provider of UsageHistorySummaryMapper: one shared factory, but every get() or
 * newInstance() call creates a new mapper.
 */
package app.di.factories;

import javax.inject.Provider;

public final class CacheFactory implements Provider {
    public static CacheFactory getInstance() {
        return CacheFactoryHolder.INSTANCE;
    }

    public static UsageHistorySummaryMapper newInstance() {
        return new UsageHistorySummaryMapper();
    }

    @Override
    public UsageHistorySummaryMapper get() {
        return newInstance();
    }

    /**
     * INSTANCE is built lazily when this holder class is first touched by getInstance(), and the
     * JVM makes that thread-safe.
     */
    private static abstract class CacheFactoryHolder {
        static final CacheFactory INSTANCE = new CacheFactory();
    }
}
