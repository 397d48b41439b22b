/*
 * Shared helpers for sparse arrays: a binary search over the first size elements of a sorted int
 * or long array, and sizing rules that round a requested length up to a larger array length.
 */
package collection

internal object SparseArrayUtils {
    @JvmField
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)
    @JvmField
    val EMPTY_INTS = IntArray(0)
    @JvmField
    val EMPTY_LONGS = LongArray(0)
    @JvmStatic
    fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
        var lo = 0
        var hi = size - 1
        // Binary search
        while (lo <= hi) {
            // The sum is shifted unsigned, so the midpoint stays correct even if lo + hi passes
            // Int.MAX_VALUE.
            val mid = lo + hi ushr 1
            val midVal = array[mid]
            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid
            }
        }
        // On a miss this returns the bitwise complement of the insertion point, which is always
        // negative. For example, searching 5 in [2, 4, 7] ends with lo = 2 and returns -3.
        return lo.inv()
    }

    @JvmStatic
    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
        var lo = 0
        var hi = size - 1
        // Binary search
        while (lo <= hi) {
            val mid = lo + hi ushr 1
            val midVal = array[mid]
            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid
            }
        }
        return lo.inv()
    }

    @JvmStatic
    fun objectsEqual(a: Any?, b: Any?): Boolean {
        return a == b
    }

    @JvmStatic
    fun idealByteArraySize(need: Int): Int {
        for (i in 4..31) {
            // Picks the first power of two from 16 upward, minus 12, that is at least need. Need
            // 20 gives 32 - 12 = 20, and need 21 gives 64 - 12 = 52. If no candidate fits, need
            // comes back unchanged.
            if (need <= (1 shl i) - 12) {
                return (1 shl i) - 12
            }
        }
        return need
    }

    @JvmStatic
    fun idealIntArraySize(need: Int): Int {
        // Converts to bytes and back. For example, 10 ints is 40 bytes, which rounds to 52 bytes,
        // so 13 ints.
        return idealByteArraySize(need * 4) / 4
    }

    @JvmStatic
    fun idealLongArraySize(need: Int): Int {
        return idealByteArraySize(need * 8) / 8
    }
}
