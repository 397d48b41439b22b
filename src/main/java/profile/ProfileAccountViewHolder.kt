/*
 * Fills one profile account row from a ProfileAccountHeader: the name, the billing address and the
 * formatted account id. It also wires a manage-service button to the given callback and a
 * switch-account button.
 */
package profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.AccountInfoBinding
import org.seldenia.customerapp.R

class ProfileAccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(header: ProfileAccountHeader, onManageServiceClicked: () -> Unit){
        val binding = AccountInfoBinding.bind(itemView)

        with(binding){
            accountNameLabel.text = header.name
            addressLabel.text = header.billingAddress
            accountIdLabel.text = root.resources.getString(R.string.account_id, header.accountId)
            manageServiceButton.setOnClickListener {
                onManageServiceClicked.invoke()
            }

            if (header.hasMultipleAccounts) {
                switchAccountButton.setOnClickListener {
                    // onSwitchAccount is lateinit, so it must be assigned before the button is
                    // tapped or this call throws.
                    header.onSwitchAccount.invoke(header.accountId, header.billingAddress)
                }
            } else {
                switchAccountButton.visibility = View.GONE
            }
        }
    }
}
