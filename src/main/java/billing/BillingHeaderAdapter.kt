/*
 * Feeds a list of BillingHeader items into RecyclerView rows, diffing updates with
 * BillingHeader.diffCallback and passing the shared listeners to each holder on bind.
 */
package billing

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.util.inflate
import org.seldenia.customerapp.R

class BillingHeaderAdapter(private val billingHeaderListeners: BillingHeaderListeners) :
  ListAdapter<BillingHeader, BillingHeaderViewHolder>(BillingHeader.diffCallback) {

  //region Adapter Members

  override fun onCreateViewHolder(
    parent: ViewGroup,
    // We don't have different hold types for billing header
    viewType: Int
  ): BillingHeaderViewHolder {
    // One layout serves every row, matching the layout id that getItemViewType returns for all
    // positions.
    val view = parent inflate R.layout.item_account_header
    return BillingHeaderViewHolder(view)

  }

  override fun onBindViewHolder(holder: BillingHeaderViewHolder, position: Int) {
    val billingHeader = getItem(position)
    holder.bindBillingHeader(billingHeader, billingHeaderListeners)
  }

  //endregion
  override fun getItemViewType(position: Int) = R.layout.item_account_header
}
