/*
 * A Kotlin Random whose bits come from the java.util.Random that currentRandom returns on each
 * call.
 */
package app.random

import java.util.Random

abstract class RandomSourceBase : kotlin.random.Random() {
    abstract fun currentRandom(): Random

    /**
     * Returns the top bitCount bits of one nextInt; for bitCount 0 the mask is 0, so the result is
     * 0.
     */
    override fun nextBits(bitCount: Int): Int =
        currentRandom().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
