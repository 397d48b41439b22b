/*
 * Dropdown adapter over state entries, by default the us_states array, mapping between rows and
 * the abbreviation before " - " in each entry.
 */
package app.account.ui

import android.content.Context
import android.widget.ArrayAdapter
import org.seldenia.customerapp.R

class StateDropdownAdapter(
    context: Context,
    private val states: Array<String> = context.resources.getStringArray(R.array.us_states)
) : ArrayAdapter<String>(context, R.layout.item_dropdown, states) {

    fun getAbbreviation(position: Int): String = abbreviationOf(states[position])

    /**
     * Returns -1 when no entry matches, and findStateEntry returns null in that case; both take
     * the first match.
     */
    fun indexOfAbbreviation(abbreviation: String): Int =
        states.indexOfFirst { abbreviationOf(it) == abbreviation }

    fun findStateEntry(state: String): String? =
        states.find { abbreviationOf(it) == state }

    // Part of the entry before " - ", trimmed; empty when missing.
    private fun abbreviationOf(entry: String?): String =
        entry?.split(" - ")?.firstOrNull()?.trim().orEmpty()

    companion object
}
