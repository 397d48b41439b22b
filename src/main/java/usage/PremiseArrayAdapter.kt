package usage

import android.content.Context
import android.widget.ArrayAdapter

import kotlin.collections.r_2

import org.seldenia.customerapp.R
import org.seldenia.customerapp.model.Premise

/**
 * Shows each premise's address in the dropdown, with r_2.X0 applied to the list of addresses
 * first; positions are looked up in premises directly.
 */
class PremiseArrayAdapter(context: Context, private val premises: List<Premise>) : ArrayAdapter<String>(
    context, R.layout.item_dropdown, r_2.X0(premises.map { it.address }).toTypedArray()
) {
    fun getPremise(position: Int): Premise = premises[position]
}
