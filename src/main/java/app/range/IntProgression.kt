/*
 * An arithmetic int progression whose last value is moved back to the final value the step
 * actually reaches.
 */
package app.range

abstract class IntProgression internal constructor(start: Int, endInclusive: Int, val step: Int) {
    val first: Int = start

    /**
     * Example: start 0, end 10, step 3 gives 10 - floorMod(1 - 0, 3) = 9. A start past the end
     * leaves last = end, so first > last and isEmpty is true.
     */
    val last: Int = if (step > 0) {
        if (start >= endInclusive) endInclusive
        else endInclusive - Math.floorMod(Math.floorMod(endInclusive, step) - Math.floorMod(start, step), step)
    } else {
        if (start <= endInclusive) endInclusive
        else endInclusive + Math.floorMod(Math.floorMod(start, -step) - Math.floorMod(endInclusive, -step), -step)
    }

    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    abstract val boxedFirst: Int

    abstract val boxedLast: Int
}
