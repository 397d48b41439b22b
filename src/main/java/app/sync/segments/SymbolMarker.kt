/*
 * A marker object compared by identity, whose string form puts its symbol inside angle brackets.
 */
package app.sync.segments

class SymbolMarker(private val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
