/*
 * Wraps an access-ordered LinkedHashMap of arbitrary keys and values. get, put and remove pass
 * straight through, and entries() returns the map's entry view in least-to-most-recently-used
 * order.
 */
package collection

internal class LruCache(initialCapacity: Int, loadFactor: Float) {
    private val map: java.util.LinkedHashMap<Any, Any>
    /**
     * A hit counts as an access and moves that entry to the most recently used end.
     */
    operator fun get(key: Any): Any? {
        return map[key]
    }

    fun entries(): MutableSet<MutableMap.MutableEntry<Any, Any>> {
        return map.entries
    }

    val isEmpty: Boolean
        get() = map.isEmpty()

    fun put(key: Any, value: Any): Any? {
        return map.put(key, value)
    }

    fun remove(key: Any): Any? {
        return map.remove(key)
    }

    init {
        // Access order, so iteration runs from least to most recently used.
        map = java.util.LinkedHashMap<Any, Any>(initialCapacity, loadFactor, true)
    }
}
