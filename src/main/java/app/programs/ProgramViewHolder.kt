/*
 * Fills one billing program row from a ProgramItem and sends its click to the shared listeners.
 */
package app.programs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.billing.BillingProgramListeners
import app.binding.EnrollManageBinding
import app.util.ViewInflater
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.billing.billingprograms.BillingProgram

class ProgramViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(
        item: ProgramItem,
        billingProgramListeners: BillingProgramListeners
    ) {
        val binding = EnrollManageBinding.bind(itemView)
        binding.title.text = ViewInflater.contextOf(this).getString(item.title)
        binding.bodyText.text = ViewInflater.contextOf(this).getString(item.body)
        // The badge needs both flags, so an item that is enrolled but cannot enroll shows no
        // badge.
        binding.enrolledIndicator.visibility =
            if (item.canEnroll && item.enrolled) View.VISIBLE else View.GONE

        // Branch order decides the label: OneTimePayment always shows pay now, even when enrolled.
        // With canEnroll false and enrolled true, the label is learn more, not manage.
        val buttonText = when {
            item.programType == BillingProgram.OneTimePayment -> R.string.pay_now
            !item.canEnroll -> R.string.learn_more
            item.enrolled -> R.string.manage
            else -> R.string.learn_more_enroll
        }
        // The whole row is clickable and passes the program type with the enrolled flag captured
        // at bind time.
        itemView.setOnClickListener {
            billingProgramListeners.setProgramEnabled(item.programType, item.enrolled)
        }
        binding.enrollManageButton.setText(
            ViewInflater.contextOf(this).getString(buttonText)
        )
    }
}
