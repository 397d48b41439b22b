/*
 * A self-typed segment base class, plus a shared marker that prints as <CLOSED>.
 */
package app.sync.segments

abstract class Segment<S : Segment<S>>

internal val closedSegment = SymbolMarker("CLOSED")
