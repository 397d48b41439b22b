/*
 * Binds the generic title row and is the base of the other holders, whose construction also runs
 * the injection below. bind fills the title and an optional detail, wires the click to
 * ProfileItemListeners.dispatch, and for the mailing preference row of a prepaid account removes
 * the click and disables both texts.
 */
package app.profile

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.account.session.AccountSession
import app.binding.ProfileItemBinding4 as ItemTitleRowBinding
import extensions.AppComponentProvider
import app.factory.AccountComponent
import javax.inject.Inject
import org.seldenia.customerapp.R

open class ProfileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @Inject
    lateinit var accountSession: AccountSession

    init {
        // With no account component, nothing is injected and accountSession stays uninitialized;
        // bind reads it only for the mailing preference row.
        val accountComponent: AccountComponent? = AppComponentProvider.accountComponent(view.context)
        accountComponent?.inject(this)
    }

    private fun handleClick(
        listeners: ProfileItemListeners,
        profileItem: ProfileItem,
        v: View,
    ) {
        listeners.dispatch(profileItem)
    }

    open fun bind(
        profileItem: ProfileItem,
        listeners: ProfileItemListeners,
    ) {
        val binding = ItemTitleRowBinding.bind(itemView)
        // rows 0 and 3 of the list have no divider
        binding.divider.isVisible = bindingAdapterPosition != 0 && bindingAdapterPosition != 3
        binding.profileItemTitle.text = binding.root.resources.getText(profileItem.titleRes)
        // A null detail clears and hides the detail view.
        binding.profileItemDetail.text = profileItem.detail
        binding.profileItemDetail.isVisible = profileItem.detail != null
        // Password carries no detail, so the hidden placeholder is shown instead and the detail
        // view is forced visible.
        if (profileItem == ProfileItem.Password) {
            binding.profileItemDetail.setText(R.string.hidden)
            binding.profileItemDetail.isVisible = true
        }
        itemView.setOnClickListener {
            handleClick(
                listeners,
                profileItem,
                it,
            )
        }
        // Holders are recycled, so both views are re-enabled on every bind; otherwise a holder
        // that last showed a disabled prepaid row would stay disabled for its next item.
        binding.profileItemTitle.setEnabled(true)
        binding.profileItemDetail.setEnabled(true)
        if (profileItem.titleRes == R.string.mailing_preference &&
            accountSession.account?.isPrepaid == true
        ) {
            itemView.setOnClickListener(null)
            binding.profileItemTitle.setEnabled(false)
            binding.profileItemDetail.setEnabled(false)
        }
    }
}
