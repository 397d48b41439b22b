/*
 * Backs a problem-type dropdown whose entries can be swapped at runtime, and turns a selected
 * label back into a ProblemType. Labels are matched against the localized labels of the
 * ProblemTypes or SecondaryProblemTypes enum constants, and a label with no match yields an empty
 * trouble code.
 */
package app.outage.report

import android.content.Context
import android.widget.ArrayAdapter

import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.outages.report.ProblemTypes
import org.seldenia.customerapp.account.outages.report.SecondaryProblemTypes

internal class ProblemTypeAdapter(
        context: Context,
        private val items: MutableList<String> = ArrayList()
) : ArrayAdapter<String>(context, R.layout.item_dropdown, items) {
    /**
     * The first constant whose localized label equals the text wins, and with no match
     * troubleTypeCode is empty.
     */
    fun findProblemType(problemType: String) = ProblemType(
            problemType,
            ProblemTypes.values()
                    .firstOrNull { problemType == context.getString(it.labelResId) }
                    ?.troubleCode
                    .orEmpty()
    )

    fun findSecondaryProblemType(secondaryProblemType: String, problemType: String) = ProblemType(
            secondaryProblemType,
            SecondaryProblemTypes.values()
                    .firstOrNull { secondaryProblemType == context.getString(it.labelResId) }
                    ?.troubleCode
                    .orEmpty()
                    .let {
                        // Electric problems without a matching secondary type fall back to "no additional"
                        if (!problemType.startsWith("TT_ELEC") || it.isNotEmpty()) it
                        else SecondaryProblemTypes.NoAdditional.troubleCode
                    }
    )

    /**
     * Mutates the same list the ArrayAdapter was built on, so the adapter sees the new entries.
     */
    fun replaceItems(newItems: Array<String>) {
        items.clear()
        items.addAll(newItems)
        // Without this call the dropdown keeps showing the old entries.
        notifyDataSetChanged()
    }
}
