/*
 * Hands out a java.util.Random for the calling thread, created on that thread's first call to
 * currentRandom.
 */
package app.random

import java.util.Random

class RandomSource : RandomSourceBase() {
    // One Random instance per thread
    private val threadLocalRandom = RandomThreadLocal()
    override fun currentRandom(): Random {
        return threadLocalRandom.get()
    }

    private class RandomThreadLocal : ThreadLocal<Random>() {
        override fun initialValue(): Random {
            return Random()
        }
    }
}
