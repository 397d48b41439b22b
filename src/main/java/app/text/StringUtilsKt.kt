/*
 * Provides two String helpers: capitalize upper-cases only a lowercase first letter using US
 * locale rules, and joinWithAnd builds a list phrase.
 */
package app.text

import java.util.Locale

fun String.capitalize(): String {
    return replaceFirstChar { firstChar ->
        if (firstChar.isLowerCase()) firstChar.titlecase(
            Locale.US
        ) else {
            firstChar.toString()
        }
    }
}

// Joins the items into one readable string, putting "and" before the last one.
internal fun List<String>.joinWithAnd(): String {
    var list: String = ""
    // For [a, b] this gives "a and b", for [a, b, c] it gives "a, b, and c", and a single item is
    // returned alone.
    forEachIndexed { index, item ->
        when {
            size == 1 -> {
                list += item
            }
            index == lastIndex -> {
                list += "and $item"
            }
            size == 2 -> {
                list += "$item "
            }
            else -> {

                list += "$item, "
            }
        }
    }

    return list
}
