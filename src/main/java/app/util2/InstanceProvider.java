/*
 * Provider of BillingDateCalculator. The provider itself is a singleton created on first use
 * through a holder class, while get returns a new calculator on every call.
 */
package app.util2;

import javax.inject.Provider;

public final class InstanceProvider implements Provider {

    private static abstract class InstanceHolder {
        /**
         * The JVM initializes the holder class on the first instance() call, which makes creation
         * lazy and thread-safe without locking.
         */
        static final InstanceProvider INSTANCE = new InstanceProvider();
    }

    public static InstanceProvider instance() {
        return InstanceHolder.INSTANCE;
    }

    public static BillingDateCalculator create() {
        return new BillingDateCalculator();
    }

    @Override
    public BillingDateCalculator get() {
        return create();
    }
}
