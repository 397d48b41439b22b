/*
 * Shows a list of ProgramItem rows, each inflated from the billing program layout and bound with
 * the shared listeners. DIFF_CALLBACK diffs each submitted list against the current one.
 */
package app.programs

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.billing.BillingProgramListeners
import app.util.ViewInflater
import org.seldenia.customerapp.R

class ProgramAdapter(
    private val billingProgramListeners: BillingProgramListeners,
) : ListAdapter<ProgramItem, ProgramViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProgramItem>() {
            // Rows are matched by programType, so two items with the same type count as the same
            // row.
            override fun areItemsTheSame(
                oldItem: ProgramItem,
                newItem: ProgramItem
            ): Boolean = oldItem.programType == newItem.programType

            // Data class equality compares all five fields, so a changed enrolled flag rebinds the
            // row in place.
            override fun areContentsTheSame(
                oldItem: ProgramItem,
                newItem: ProgramItem
            ): Boolean = oldItem == newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder {
        return ProgramViewHolder(ViewInflater.inflate(parent, R.layout.item_billing_program))
    }

    override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {
        holder.bind(getItem(position), billingProgramListeners)
    }

    // The adapter position serves as the item id
    override fun getItemId(position: Int): Long = position.toLong()

}
