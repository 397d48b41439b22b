/*
 * Displays a fixed list of service points, one row per item, inflated from the
 * switch-service-point layout. A tap on a row is forwarded to onSwitchServicePoint with that row's
 * item. The list is only read here, so the item count always equals items.size.
 */
package app.dortara

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewInflater
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.dortara.ServicePointItem

class ServicePointAdapter(
        private val items: List<ServicePointItem>,
        private val onSwitchServicePoint: (ServicePointItem) -> Unit
) : RecyclerView.Adapter<ServicePointViewHolder>() {
    fun bindItem(holder: ServicePointViewHolder, position: Int) {
        holder.bindServicePoint(items[position], onSwitchServicePoint)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServicePointViewHolder {
        val view: View = ViewInflater.inflate(parent, R.layout.item_switch_service_point)
        return ServicePointViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ServicePointViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
