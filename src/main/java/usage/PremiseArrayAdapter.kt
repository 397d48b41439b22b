package usage

import android.content.Context
import android.widget.ArrayAdapter

import org.seldenia.customerapp.R
import org.seldenia.customerapp.model.Premise

/**
 * Shows each premise's address in the dropdown; positions are looked up in premises directly.
 */
class PremiseArrayAdapter(context: Context, private val premises: List<Premise>) : ArrayAdapter<String>(
    context, R.layout.item_dropdown, premises.map { it.address }.toTypedArray()
) {
    fun getPremise(position: Int): Premise = premises[position]
}
