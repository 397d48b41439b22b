/*
 * Binds the logout row like a title row without detail text: the title comes from the item's
 * string resource and a click goes through ProfileItemListeners.dispatch, which calls onLogout for
 * ProfileItem.Logout.
 */
package app.profile

import android.view.View
import androidx.core.view.isVisible
import app.binding.ProfileItemBinding3 as ItemLogoutRowBinding

class LogoutViewHolder(view: View) : ProfileViewHolder(view) {
    private fun handleClick(
        listeners: ProfileItemListeners,
        profileItem: ProfileItem,
        v: View,
    ) {
        listeners.dispatch(profileItem)
    }

    override fun bind(
        profileItem: ProfileItem,
        listeners: ProfileItemListeners,
    ) {
        val binding = ItemLogoutRowBinding.bind(itemView)
        // The divider is hidden only when this row is the first one in the list.
        binding.divider.isVisible = bindingAdapterPosition != 0
        binding.profileItemTitle.text = binding.root.resources.getText(profileItem.titleRes)
        itemView.setOnClickListener {
            handleClick(
                listeners,
                profileItem,
                it,
            )
        }
    }
}
