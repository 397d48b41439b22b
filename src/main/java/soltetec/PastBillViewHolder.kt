/*
 * Binds one past bill or payment row. It formats the date and amount, picks the icon, and routes a
 * tap on the whole row to the bill or payment callback with the row's id. The date formatter comes
 * from the account component when the holder is constructed.
 */
package soltetec

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.PastBillBinding
import extensions.AppComponentProvider
import app.util2.DateFormatter
import app.util2.formatCurrency
import javax.inject.Inject
import org.seldenia.customerapp.R

class PastBillViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    init {
        // Injection runs in init, so dateFormatter is set before bind reads it.
        AppComponentProvider.accountComponent(view.context)?.inject(this)
    }

    @Inject
    lateinit var dateFormatter: DateFormatter

    private fun onBillClick(onBillDetail: (String) -> Unit, rowItem: PastBillRowItem, it: View?) {
        onBillDetail(rowItem.id)
    }

    private fun onPaymentClick(onPaymentDetail: (String) -> Unit, rowItem: PastBillRowItem, it: View?) {
        onPaymentDetail(rowItem.id)
    }

    fun bind(
        rowItem: PastBillRowItem,
        onPaymentDetail: (String) -> Unit,
        onBillDetail: (String) -> Unit,
        showUsageIcon: Boolean,
    ) {
        with(PastBillBinding.bind(itemView)) {
            pastBillDateLabel.text = dateFormatter.formatDate(rowItem.date)
            pastBillAmountLabel.text = rowItem.amount.formatCurrency()
            val icon: Int
            // A bill row opens bill details and shows the usage icon instead of the bill icon when
            // showUsageIcon is true. A payment row always uses the payment icon. The click
            // listener is set on every bind because holders are recycled between rows.
            if (rowItem.isBill) {
                itemView.setOnClickListener { onBillClick(onBillDetail, rowItem, it) }
                icon = if (showUsageIcon) R.drawable.ic_usage else R.drawable.ic_bill
            } else {
                icon = R.drawable.ic_payment
                itemView.setOnClickListener { onPaymentClick(onPaymentDetail, rowItem, it) }
            }
            pastBillIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, icon))
        }
    }
}
