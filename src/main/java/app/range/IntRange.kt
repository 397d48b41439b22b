/*
 * Defines an Int range with step 1 whose string form is first..last. For equality, every empty
 * range counts as equal to every other empty range.
 */
package app.range

/**
 * A range of values of type `Int`.
 */
class IntRange(
    start: Int,
    endInclusive: Int
) : IntProgression(start, endInclusive, 1) {
    override fun equals(other: Any?): Boolean {
        return other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        // All empty ranges hash to -1 to agree with equals; otherwise 1..3 gives 31*1+3 = 34.
        return if (isEmpty()) -1 else 31 * first + last
    }

    override fun isEmpty(): Boolean = first > last

    override fun toString(): String {
        return "$first..$last"
    }

    override val boxedFirst: Int
        get() = first

    override val boxedLast: Int
        get() = last

    companion object {
        private val EMPTY_RANGE = IntRange(1, 0)

        val emptyRange: IntRange
            get() = EMPTY_RANGE
    }
}
