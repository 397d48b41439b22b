/*
 * Shows outage report types in a dropdown by their localized titles and maps a chosen title back
 * to its type.
 */
package app.outage.report

import android.content.Context
import android.widget.ArrayAdapter

import org.seldenia.customerapp.R

internal class OutageReportTypeAdapter(
        context: Context,
        private val types: Array<OutageReportType>
) : ArrayAdapter<String>(context, R.layout.item_dropdown, types.mapTo(ArrayList(types.size)) {
    /**
     * Titles are resolved once at construction, in the same order as types.
     */
    context.getString(it.utilityInfo.titleResId)
}) {
    // Compares against freshly resolved titles and returns the first match, or null when none
    // matches.
    fun findType(name: String) = types.firstOrNull { name == context.getString(it.utilityInfo.titleResId) }
}
