/*
 * US-dollar formatting and parsing helpers that return null instead of throwing.
 */
package app.util2

import java.text.NumberFormat
import java.util.Locale

fun Number.formatCurrency(): String? {
    return try {
        NumberFormat.getCurrencyInstance(Locale.US).format(this)
    } catch (e: Exception) {
        null
    }
}

fun String.parseCurrency(): Double? {
    return try {
        // Text without the dollar prefix, such as "12.50", fails to parse and yields null.
        NumberFormat.getCurrencyInstance(Locale.US).parse(this)?.toDouble()
    } catch (e: Exception) {
        null
    }
}
