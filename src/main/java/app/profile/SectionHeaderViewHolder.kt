/*
 * Binds a section header row with only its title text; unlike the base bind it sets no divider,
 * detail or click listener, so tapping a header does nothing.
 */
package app.profile

import android.view.View
import app.binding.ProfileItemBinding3 as ItemSectionHeaderRowBinding

class SectionHeaderViewHolder(view: View) : ProfileViewHolder(view) {
    override fun bind(
        profileItem: ProfileItem,
        listeners: ProfileItemListeners,
    ) {
        val binding = ItemSectionHeaderRowBinding.bind(itemView)
        binding.profileItemTitle.text = binding.root.resources.getText(profileItem.titleRes)
    }
}
