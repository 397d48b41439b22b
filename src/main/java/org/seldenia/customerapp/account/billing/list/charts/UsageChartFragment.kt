/*
 * Shows a usage comparison bar chart for a ChartItem passed in the fragment arguments, or an empty
 * placeholder when none is given. Dependencies are injected in onAttach. The view model is then
 * built on first access through a saved-state factory that hands the fragment's arguments to the
 * injected ViewModelFactory. onViewCreated drives the rest: it sets the view model up with the
 * item, observes its two text streams into the title and subtitle, and builds two bar data sets,
 * prior year and current year, drawn as grouped bars. A host can register a click callback that
 * fires for taps on the chart or its container.
 */
package org.seldenia.customerapp.account.billing.list.charts

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner
import billing.usage.CustomXAxisRenderer
import billing.usage.MonthAxisFormatter
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import extensions.AppComponentProvider
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R
import app.binding.UsageChartBinding as FragmentUsageChartBinding
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import java.util.Locale

class UsageChartFragment : Fragment(R.layout.fragment_usage_chart) {
    // Caches the binding as a tag on the fragment's view, keyed by the property name.
    class BindingDelegate(private val fragment: Fragment) :
        ReadOnlyProperty<Fragment, FragmentUsageChartBinding> {
        /**
         * Returns the cached binding when the view's tag holds one; otherwise it binds the current
         * view and stores the result. requireView throws outside the view's lifetime, so the
         * binding is only usable while a view exists. A recreated view has no tag, so it gets a
         * fresh binding.
         */
        override fun getValue(
            thisRef: Fragment,
            property: KProperty<*>
        ): FragmentUsageChartBinding {
            return fragment.view?.getTag(property.name.hashCode()) as? FragmentUsageChartBinding
                ?: FragmentUsageChartBinding.bind(fragment.requireView()).also {
                    fragment.requireView().setTag(
                        property.name.hashCode(),
                        it
                    )
                }
        }
    }

    /**
     * Scopes the view model to this fragment's own store, so it lives as long as the fragment
     * rather than its host activity.
     */
    class ViewModelStoreProvider(private val fragment: Fragment) :
        () -> ViewModelStore {
        override fun invoke() =
            fragment.viewModelStore
    }

    class ViewModelFactoryProvider(
        private val fragment: Fragment,
        private val usageFragment: UsageChartFragment
    ) : () -> ViewModelProvider.Factory {

        class SavedStateViewModelFactory(
            owner: SavedStateRegistryOwner,
            defaultArgs: Bundle?,
            private val usageFragment: UsageChartFragment
        ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // Ignores key and modelClass and always asks the injected ViewModelFactory,
                // passing the SavedStateHandle that holds the fragment's arguments. The unchecked
                // cast relies on the requested class being UsageChartViewModel.
                return usageFragment.viewModelAssistedFactory.create(handle) as T
            }
        }

        override fun invoke(): ViewModelProvider.Factory {
            // Uses the fragment as saved-state owner, with its arguments as defaults (an empty
            // bundle when there are none), so KEY_CHART_ITEM is readable from the handle.
            return SavedStateViewModelFactory(
                fragment,
                fragment.arguments ?: Bundle.EMPTY,
                usageFragment
            )
        }
    }

    /**
     * Must be set by onAttach before viewModel is first read, because the factory above
     * dereferences it when creating the view model. Reading it earlier throws because it is
     * lateinit.
     */
    @Inject
    lateinit var viewModelAssistedFactory: ViewModelFactory
    private val binding by BindingDelegate(this)
    val viewModel by createViewModelLazy(
        UsageChartViewModel::class,
        ViewModelStoreProvider(this),
        factoryProducer = ViewModelFactoryProvider(
            this,
            this
        )
    )
    /**
     * Null until setOnChartClicked is called; taps before that do nothing.
     */
    private var onChartClicked: (() -> Unit)? = null
    /**
     * Set only in bindChartData, so it exists only when a chart item was given.
     */
    private lateinit var customValueFormatter: MonthAxisFormatter

    companion object {
        private fun onGroupClick(view: UsageChartFragment, view1: View) {
            view.onChartClicked?.invoke()
        }

        private fun onChartClick(view: UsageChartFragment, view1: View) {
            view.onChartClicked?.invoke()
        }

        /**
         * A null item is allowed and leads onViewCreated to the empty state.
         */
        fun newInstance(item: ChartItem?) = UsageChartFragment().apply {
            arguments = bundleOf(
                "KEY_CHART_ITEM" to item
            )
        }

        private fun setValueText(view: UsageChartFragment, txt: String) {
            view.binding.usageChartTitle.setText(txt)
        }

        private fun setUnitText(view: UsageChartFragment, txt: String) {
            // Besides showing the abbreviation, this gives screen readers a spoken unit name from
            // getUnitName.
            view.binding.usageChartSubtitle.setText(txt)
            view.binding.usageChartSubtitle.contentDescription =
                view.getString(R.string.talk_back_usage_chart_measured_in, view.getUnitName(txt))
        }
    }

    /**
     * Matches case-insensitively. For example, "KWh" becomes "kwh" and maps to the kilowatt-hour
     * string. "ccf" and "ccfw" share the cubic text, and an unknown unit such as "gal" is spoken
     * as given.
     */
    private fun getUnitName(abbreviation: String) =
        when (abbreviation.lowercase(Locale.ROOT)) {
            "ccf", "ccfw" -> getString(R.string.talk_back_usage_chart_unit_of_measure_cubic)
            "kwh" -> getString(R.string.talk_back_usage_chart_unit_of_measure_kwh)
            "kw" -> getString(R.string.talk_back_usage_chart_unit_of_measure_kw)
            "thrm" -> getString(R.string.talk_back_usage_chart_unit_of_measure_thrm)
            else -> abbreviation
        }

    /**
     * Reads the first two entries of each data set and rounds y to the nearest whole number, so
     * 12.6 becomes 13. A missing entry becomes an empty string, so a set with only one entry still
     * yields a description. Values go into the string as last year first, this year first, last
     * year second, this year second.
     */
    private fun bindChartDescription(lastYearDataSet: BarDataSet, thisYearDataSet: BarDataSet) {
        val januaryLY = lastYearDataSet.values.getOrNull(0)?.y?.roundToInt() ?: ""
        val februaryLY = lastYearDataSet.values.getOrNull(1)?.y?.roundToInt() ?: ""
        val januaryTY = thisYearDataSet.values.getOrNull(0)?.y?.roundToInt() ?: ""
        val februaryTY = thisYearDataSet.values.getOrNull(1)?.y?.roundToInt() ?: ""
        binding.usageBarChart.contentDescription =
            getString(
                R.string.talk_back_usage_chart_description, januaryLY, januaryTY,
                februaryLY, februaryTY
            )
    }

    private fun configureChart() {
        val chart = binding.usageBarChart
        // Extra offsets are given as left, top, right and bottom, so space is added only on the
        // right and bottom edges.
        chart.setExtraOffsets(0f, 0f, 29f, 16f)
        // Both y axes start at zero and are fully hidden, so bars rise from a zero baseline with
        // no scale shown.
        chart.axisRight.setAxisMinimum(0f)
        chart.axisRight.setDrawGridLines(false)
        chart.axisRight.setDrawAxisLine(false)
        chart.axisRight.setDrawLabels(false)
        chart.axisLeft.setAxisMinimum(0f)
        chart.axisLeft.setDrawGridLines(false)
        chart.axisLeft.setDrawAxisLine(false)
        chart.axisLeft.setDrawLabels(false)
        // The custom renderer maps x values to pixels through the left axis transformer.
        chart.setXAxisRenderer(
            CustomXAxisRenderer(
                chart.viewPortHandler,
                chart.xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT)
            )
        )
        chart.xAxis.setCenterAxisLabels(true)
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        chart.xAxis.setDrawAxisLine(false)
        chart.xAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.secondary_text_color))
        chart.xAxis.setTextSize(17f)
        // Fixes the visible x window to 0 through 3; centred labels sit in the middle of each bar
        // group rather than on its edge.
        chart.xAxis.setAxisMinimum(0f)
        chart.xAxis.setAxisMaximum(3f)
        chart.xAxis.setValueFormatter(customValueFormatter)
    }

    private fun bindChartData(chartItem: ChartItem) {
        // The first data set from the view model is styled as the prior year and the second as the
        // current year. Value drawing is off, so the value text size and colour only take effect
        // if drawing is enabled again.
        val myDataSet1 = viewModel.buildFirstChartData(chartItem)
        myDataSet1.setLabel(getString(R.string.prior_year))
        myDataSet1.setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
        myDataSet1.setValueTextSize(17f)
        myDataSet1.setValueTextColor(ContextCompat.getColor(requireContext(), R.color.secondary_text_color))
        myDataSet1.setDrawValues(false)

        val myDataSet2 = viewModel.buildSecondChartData(chartItem)
        myDataSet2.setLabel(getString(R.string.current_year))
        myDataSet2.setColor(ContextCompat.getColor(requireContext(), R.color.brand_orange))
        myDataSet2.setValueTextSize(17f)
        myDataSet2.setValueTextColor(ContextCompat.getColor(requireContext(), R.color.secondary_text_color))
        myDataSet2.setDrawValues(false)

        bindChartDescription(lastYearDataSet = myDataSet1, thisYearDataSet = myDataSet2)

        val dataSets = BarData(myDataSet1, myDataSet2)
        // Must exist before configureChart below, which hands it to the x axis.
        customValueFormatter = MonthAxisFormatter(resources)

        with(binding.usageBarChart) {
            this.setDescription(null)
            // Bar width has to be set before groupBars, which computes group width as set count
            // times (bar width plus bar space) plus group space: 2 × (0.5 + 0.04) + 0.5 = 1.58 x
            // units per group.
            dataSets.setBarWidth(0.5f)
            dataSets.setValueFormatter(customValueFormatter)
            data = dataSets
            // groupBars needs data already assigned to the chart, so this comes after data is set.
            groupBars(0f, 0.5f, 0.04f)
            setFitBars(true)
            setScaleEnabled(false)
            setPinchZoom(false)
            configureChart()
            legend.setEnabled(false)
            // Bars grow vertically over 1000 ms.
            animateY(1000)
        }
    }

    private fun bindObservers() {
        with(viewModel) {
            // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
            // and a new view registers fresh ones instead of stacking them.
            firstEvents.observe(viewLifecycleOwner, LiveDataObserver {
                UsageChartFragment.setValueText(
                    this@UsageChartFragment,
                    it
                )
            })
            secondEvents.observe(viewLifecycleOwner, LiveDataObserver {
                UsageChartFragment.setUnitText(
                    this@UsageChartFragment,
                    it
                )
            })
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelAssistedFactory is set before anything
        // later in the lifecycle reads it. If no account component is returned, the call is
        // skipped and the field stays unset.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read back through ChartItem's CREATOR; a missing key and a stored null both give null.
        val chartItem =
            arguments?.getParcelable<ChartItem>("KEY_CHART_ITEM")
        // With an item, this shows the chart and adds bottom padding. It then runs setUp before
        // the observers and chart data are built, and enables both click targets.
        if (null != chartItem) {
            binding.emptyGroup.visibility = View.GONE
            binding.chartGroup.visibility = View.VISIBLE
            val padding = resources.getDimensionPixelOffset(R.dimen.padding_full)
            binding.root.setPadding(0, 0, 0, padding)
            viewModel.setUp(chartItem)
            bindObservers()
            bindChartData(chartItem)
            binding.root.setOnClickListener { onGroupClick(this, it) }
            binding.usageBarChart.setOnClickListener { UsageChartFragment.onChartClick(this, it) }
        } else {
            // INVISIBLE keeps the chart group's layout space while the empty group shows. Padding
            // and the container click listener are cleared.
            binding.chartGroup.visibility = View.INVISIBLE
            binding.emptyGroup.visibility = View.VISIBLE
            binding.root.setPadding(0, 0, 0, 0)
            binding.root.setOnClickListener(null)
        }
    }

    /**
     * The callback is a plain field, so a recreated fragment starts without it and it must be set
     * again.
     */
    fun setOnChartClicked(onChartClicked: () -> Unit) {
        this.onChartClicked = onChartClicked
    }
}
