/*
 * Adapter over a fixed list of ProfileField rows: each holder is inflated from the item_title_row
 * layout and bound to the row at its position.
 */
package profile.rows

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.inflate
import org.seldenia.customerapp.R

/**
 * The list is read as given, and the adapter has no method to change it.
 */
class ProfileRowAdapter(private val rows : List<ProfileField>) : RecyclerView.Adapter<ProfileItemViewHolder>() {

    override fun getItemCount(): Int = rows.size

    override fun onBindViewHolder(holder: ProfileItemViewHolder, position: Int) =
        holder.bind(rows[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileItemViewHolder {
        val view = parent inflate R.layout.item_title_row
        return ProfileItemViewHolder(view)
    }
}
