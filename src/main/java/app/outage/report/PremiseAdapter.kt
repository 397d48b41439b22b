/*
 * Lists premises in a dropdown by address and returns the premise behind a selected position.
 */
package app.outage.report

import android.content.Context
import android.widget.ArrayAdapter

import org.seldenia.customerapp.R
import org.seldenia.customerapp.model.Premise

internal class PremiseAdapter(context: Context, private val premises: Array<Premise>) :
        ArrayAdapter<String>(context, R.layout.item_dropdown, premises.map { it.address }.toTypedArray()) {
    // Positions follow the premises array order, and an out-of-range position throws.
    fun getPremise(position: Int) = premises[position]
}
