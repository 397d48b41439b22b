/*
 * Identity checks against closedSegment: requireSegment throws on it and otherwise casts to
 * Segment.
 */
package app.sync.segments

public fun <T> T.requireSegment(): Segment<*> = if (this === closedSegment) { error("Does not contain segment")} else this as Segment<*>

public fun Any.identity(): Any = this

public fun Any.isClosed(): Boolean = this === closedSegment
