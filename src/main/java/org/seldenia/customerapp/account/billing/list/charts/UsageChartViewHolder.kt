/*
 * Binds a list row that shows usage charts in a swipeable pager with tabs, along with a
 * switch-premise button and a details button. The init block injects the preferences and session
 * that bind2 reads later. bind2 uses the account's prepaid flag to either clear the pager or fill
 * it, then uses a preference to decide on the details button. The nested adapter turns each
 * ChartItem into one UsageChartFragment page, and gives a single placeholder page when the list is
 * empty.
 */
package org.seldenia.customerapp.account.billing.list.charts

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import app.prefs.AppPreferences
import extensions.AppComponentProvider
import javax.inject.Inject
import app.binding.UsagePagerBinding
import app.account.session.AccountSession

class UsageChartViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var accountSession: AccountSession

    init {
        // bind2 reads both injected fields, so this injection must have filled them before bind2
        // is called.
        AppComponentProvider.accountComponent(view.context)?.inject(this)
    }

    fun bind2(chartItems: List<ChartItem>,
              fragment: Fragment,
              onSwitchPremiseClicked: () -> Unit,
              showSwitchButton: Boolean,
              onChartClicked: () -> Unit,
              showDetailsButton: Boolean) {

        // A null account counts as not prepaid, so it takes the pager branch.
        val isPrepaid = accountSession.account?.isPrepaid == true
        val binding = UsagePagerBinding.bind(itemView)

        if (isPrepaid) {
            with(binding) {
                switchAddressButton.visibility = GONE
                // Clearing the adapter drops pages left over from an earlier bind of this recycled
                // holder.
                usagePager.adapter = null
                usageTabs.visibility = GONE
            }
        } else {

            with(binding) {
                switchAddressButton.visibility = if (showSwitchButton) VISIBLE else GONE
                switchAddressButton.setOnClickListener { onSwitchPremiseClicked() }
                // The pages are hosted by the passed fragment, so their lifecycle follows that
                // fragment rather than this row.
                usagePager.adapter = UsageChartPagerAdapter(fragment, chartItems, onChartClicked)

                // The mediator is attached after the adapter is set, and the empty lambda leaves
                // the tab labels unset.
                TabLayoutMediator(usageTabs, usagePager) { _, _ -> }.attach()
                // Tabs show only for two or more items, since zero or one item gives a single
                // page.
                usageTabs.visibility = if (chartItems.size > 1) VISIBLE else GONE
            }
        }

        val enableDetailsButton = appPreferences.isShowConsumptionWebView
        // The button shows only when both the preference and the caller's flag are true.
        binding.usageDetailsButton.visibility = if(enableDetailsButton && showDetailsButton) VISIBLE else GONE
        if (enableDetailsButton) {
            binding.usageDetailsButton.setOnClickListener { onChartClicked() }
        }
    }

    class UsageChartPagerAdapter(
        fragment: Fragment,
        private val chartItems: List<ChartItem>,
        private val onChartClicked: () -> Unit)
        : FragmentStateAdapter(fragment)
    {
        /**
         * An empty list still yields one page, so the pager always has something to show.
         */
        override fun getItemCount(): Int = if (chartItems.isEmpty()) 1 else chartItems.size

        override fun createFragment(position: Int): Fragment {

            return if (chartItems.isEmpty()) {
                // The placeholder page gets a null item and no click callback.
                UsageChartFragment.newInstance(null)
            } else {
                val chartItem = chartItems[position]
                UsageChartFragment.newInstance(chartItem).also { it.setOnChartClicked(onChartClicked) }
            }
        }
    }
}
