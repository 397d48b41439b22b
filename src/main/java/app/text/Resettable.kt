/*
 * Single-method contract; each implementer decides what its initial state is.
 */
package app.text

/**
 * Something that can be put back into its initial state, e.g. on a forced logout.
 */
interface Resettable {
    fun reset()
}
