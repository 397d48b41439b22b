/*
 * Supplies the calling thread's own ThreadLocalRandom through the currentRandom override.
 */
package random

import app.random.RandomSourceBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomProvider : RandomSourceBase() {
    override fun currentRandom(): Random = ThreadLocalRandom.current()
}
