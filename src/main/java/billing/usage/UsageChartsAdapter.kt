/*
 * Shows rows of chart entries in a RecyclerView, each inflated from the same usage-charts layout.
 * Submitted lists are diffed with the ChartItems callback. Two visibility flags stored here are
 * passed to every row on bind, and changing either flag rebinds all rows. The fragment and click
 * handlers are passed through to each holder.
 */
package billing.usage

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import app.util.ViewInflater
import app.contract.ClickAction
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.billing.list.charts.ChartItem
import org.seldenia.customerapp.account.billing.list.charts.UsageChartViewHolder

internal class UsageChartsAdapter(
    private val fragment: Fragment,
    private val onSwitchPremiseClicked: ClickAction,
    private val onChartClicked: ClickAction,
) : ListAdapter<ChartItems, UsageChartViewHolder>(ChartItems.diffCallback) {
    /**
     * Both flags start true and apply to all rows alike, not per position.
     */
    private var selteVexVisible = true
    private var chartsVisible = true

    override fun onBindViewHolder(holder: UsageChartViewHolder, position: Int) {
        // Entries that are not ChartItem instances are dropped before binding.
        holder.bind2(
            getItem(position).chartItems.filterIsInstance<ChartItem>(),
            fragment,
            onSwitchPremiseClicked,
            selteVexVisible,
            onChartClicked,
            chartsVisible,
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsageChartViewHolder {
        return UsageChartViewHolder(ViewInflater.inflate(parent, R.layout.item_usage_charts))
    }

    /**
     * Stores the flag, then calls notifyDataSetChanged(); setChartsVisible does the same after
     * storing its flag.
     */
    fun setSelteVexVisible(visible: Boolean) {
        selteVexVisible = visible
        notifyDataSetChanged()
    }

    fun setChartsVisible(visible: Boolean) {
        chartsVisible = visible
        notifyDataSetChanged()
    }

    /**
     * Every row reports the layout id as its view type, so all rows share one holder pool.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_usage_charts
    }
}
