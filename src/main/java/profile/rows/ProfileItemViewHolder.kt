/*
 * Fills one profile row view from a ProfileField, showing its title resource as the label and its
 * value as the detail text.
 */
package profile.rows

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileItemBinding4 as ProfileItemBinding
import app.util.ViewInflater.contextOf

class ProfileItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(item: ProfileField) {

        // The binding is rebuilt from itemView on every bind rather than kept in a field.
        val dataBinding = ProfileItemBinding.bind(itemView)

        with(dataBinding) {
            val context = contextOf(this@ProfileItemViewHolder)
            profileItemTitle.text = context.getString(item.titleRes)

            profileItemDetail.visibility = View.VISIBLE
            profileItemDetail.text = item.value
        }
    }
}
