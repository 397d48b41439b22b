/*
 * Binds the feedback row: the divider is always shown, the title comes from the item's string
 * resource, and a click goes through ProfileItemListeners.dispatch, which calls onAppFeedback for
 * ProfileItem.AppFeedback.
 */
package app.profile

import android.view.View
import androidx.core.view.isVisible
import app.binding.ProfileItemBinding as ItemFeedbackRowBinding

class FeedbackViewHolder(view: View) : ProfileViewHolder(view) {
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
        val binding = ItemFeedbackRowBinding.bind(itemView)
        binding.divider.isVisible = true
        // bindingAdapterPosition is -1 while the holder is detached from the adapter, so the
        // padding view is then hidden.
        binding.paddingView.isVisible = bindingAdapterPosition == 7
        binding.profileItemTitle.text = binding.root.resources.getText(profileItem.titleRes)
        itemView.setOnClickListener { v -> handleClick(listeners, profileItem, v) }
    }

    companion object
}
