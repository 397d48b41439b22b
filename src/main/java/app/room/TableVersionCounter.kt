/*
 * Keeps one Int version per table index in a StateFlow; each bump copies the array and swaps the
 * copy in.
 */
package app.room

import kotlinx.coroutines.flow.MutableStateFlow

class TableVersionCounter(tableCount: Int) {

    private val versionCounters =
        MutableStateFlow(IntArray(tableCount))

    fun bumpVersions(tableIds: Set<Int>) {
        if (tableIds.isNotEmpty()) {
            while (true) {
                val current = versionCounters.value
                val next = IntArray(current.size)
                for (i in current.indices) {
                    next[i] = if (i in tableIds) {
                        current[i] + 1
                    } else {
                        current[i]
                    }
                }
                // The swap succeeds only if the array that was read is still current, because
                // IntArray equality is by reference; otherwise the loop retries. For example,
                // [0,0,0] bumped with {0,2} gives [1,0,1].
                if (versionCounters.compareAndSet(expect = current, update = next)) {
                    break
                }
            }
        }
    }
}
