/*
 * Shows the breakdown of one usage history summary. Dependencies are injected on attach, and the
 * summary is read lazily from the navigation arguments. Once the view exists, the screen is
 * reported to analytics, the toolbar title is set to the bill date, and the text fields are filled
 * with the total and the per-utility amounts. Tapping the toolbar's navigation button pops the
 * back stack.
 */
package org.seldenia.customerapp.account.billing.usagepayments

import app.listeners.EventDispatcher
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.analytics2.AnalyticsEvents
import app.util2.DateFormatter
import app.util2.formatCurrency
import extensions.AppComponentProvider
import javax.inject.Inject
import usage.details.UsageDetailsFragmentArgs
import org.seldenia.customerapp.R

class UsageDetailsFragment : Fragment(R.layout.fragment_usage_details) {

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    private val binding by UsageDetailsBindingDelegate(this)
    /**
     * Holds the parsed navigation arguments, not a view model; they are built on first read, and
     * ArgumentsProvider throws if no bundle was set.
     */
    private val viewModel: UsageDetailsFragmentArgs by NavArgsLazy(UsageDetailsFragmentArgs::class, ArgumentsProvider(this))

    override fun onAttach(context: Context) {
        // If accountComponent returns null, injection is skipped and the first use of a lateinit
        // field in onViewCreated throws UninitializedPropertyAccessException.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(UsageDetailsFragment::class.simpleName)
        analyticsHandler.dispatchEvent(AnalyticsEvents.INSTANCE.usageDetailsViewed())

        binding.toolbar.apply {
            title = dateFormatter.formatDate(viewModel.usageHistorySummary.billDate)
            setNavigationOnClickListener { navigateUp() }
        }

        viewModel.usageHistorySummary.apply {
            binding.totalDetail.text = totalAmount.formatCurrency()
            binding.electricDetail.text = valueOrNa(electricUsage)
            binding.gasDetail.text = valueOrNa(gasUsage)
            binding.waterDetail.text = valueOrNa(waterUsage)
            binding.wastewaterDetail.text = valueOrNa(wasteWaterUsage)
        }
    }

    private fun navigateUp() = findNavController().navigateUp()

    /**
     * Only an empty string becomes "N/A", e.g. an empty gasUsage shows N/A; whitespace-only text
     * is shown as it is.
     */
    private fun valueOrNa(value:String) = if (value.isNotEmpty()) {
        value
    } else {
        "N/A"
    }
}
