/*
 * Shows the switchable accounts as single-text rows and reports the tapped account's id to the
 * given callback. The list is taken once, at construction.
 */
package app.account.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleTextBinding
import app.util.ViewInflater
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.accountswitch.AccountItem

/**
 * One row per account the user can switch to; a tap reports the account's id.
 */
class AccountSwitchAdapter(
        private val items: List<AccountItem>,
        private val onSwitchAccount: (String) -> Unit
) : RecyclerView.Adapter<AccountSwitchAdapter.AccountViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val view: View = ViewInflater.inflate(parent, R.layout.item_switch_premise)
        return AccountViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        holder.bindAccount(items[position], onSwitchAccount)
    }

    class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Rebinds the row on every call, so a recycled holder shows the new item. The text is the
         * formatted account id string, a newline, then the billing address. The click listener is
         * replaced so that it reports this item's id.
         */
        fun bindAccount(accountItem: AccountItem, onSwitchAccount: (String) -> Unit) {
            val binding: SingleTextBinding = SingleTextBinding.bind(itemView)
            binding.text.text = itemView.context.getString(R.string.account_id, accountItem.getAccountId()) +
                    "\n" + accountItem.getBillingAddress()
            binding.root.setOnClickListener { onSwitchAccount.invoke(accountItem.getAccountId()) }
        }
    }
}
