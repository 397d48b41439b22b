/*
 * Feeds BillRouteItem rows to a dropdown through ArrayAdapter and finds the first item whose title
 * matches exactly.
 */
package app.bill

import android.content.Context
import android.widget.ArrayAdapter
import org.seldenia.customerapp.R

class BillRouteAdapter2(context: Context, private val items: List<BillRouteItem>) :
    ArrayAdapter<BillRouteItem>(
        context,
        R.layout.item_dropdown,
        items
    ) {

    fun findByTitle(title: String) = items.firstOrNull { it.title == title }
}
