/*
 * Narrows a Double to a Float, which keeps only about seven significant digits.
 */
package ic

/**
 * Turns a consumption quantity into the Float value a chart entry takes.
 */
object QuantityConverter {
    fun convertToFloat(quantity: Double): Float = quantity.toFloat()
}
