/*
 * Shows usage-threshold links for one premise and one utility, with a dropdown to pick the premise
 * and a toggle group to pick the utility. The view model is set up first, and the premise and
 * report type it already holds are kept as pending choices. The observers then apply those choices
 * once, when the nearby premises and service types arrive. Each toggle button carries its
 * UsageReportType in its tag, and the checked listener reads it back to select it in the view
 * model. Tapping a row opens notification settings with data the view model builds from that row.
 */
package org.seldenia.customerapp.account.profile.pushnotifications.usage

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import app.binding.UsageThresholdsBinding2 as FragmentUsageThreshholdsBinding
import app.ui.decoration.InsetDividerDecoration
import extensions.AppComponentProvider
import extensions.navigate
import extensions.navigateUp
import org.seldenia.customerapp.core.viewbinding.viewBinding
import javax.inject.Inject
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.pushnotifications.notificationsettings.Utility
import org.seldenia.customerapp.model.Premise
import app.report.usage.UsageReportType
import usage.PremiseArrayAdapter as UsageAddressAdapter
import usage.UsageLinkAdapter
import usage.UsageLinkRowItem
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.core.viewmodel.navGraphSavedStateViewModels

class UsageThresholdsFragment : Fragment(R.layout.fragment_usage_threshholds) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val binding by viewBinding(FragmentUsageThreshholdsBinding::bind)

    // Shared with the other screens of the usage thresholds navigation graph
    private val viewModel: UsageThresholdsViewModel by navGraphSavedStateViewModels(R.id.nav_graph_usage_thresholds) { handle ->
        viewModelFactory.create(handle)
    }

    /**
     * Stored in a field so the adapter, built during construction, can call back into this
     * fragment for row taps.
     */
    private val rowClickListener = { rowItem: UsageLinkRowItem -> navigateToUsage(rowItem) }
    private val adapter = UsageLinkAdapter(rowClickListener)

    /**
     * Set in onViewCreated and cleared after the first use, so later emissions fall back to
     * default choices and do not reapply the old ones.
     */
    private var pendingUtility: UsageReportType? = null
    private var pendingPremise: Premise? = null

    /**
     * Injection comes before super.onAttach so the lateinit factory is set before the lazily
     * created view model is first read in onViewCreated.
     */
    override fun onAttach(context: Context) {
        // The factory is injected only when accountComponent returns a component.
        injectDependencies(context)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setUp runs before the pending values are read, and both happen before any observer is
        // registered.
        viewModel.setUp()
        pendingUtility = viewModel.usageReportType
        pendingPremise = viewModel.premise

        // Hides the toggle group and all three buttons until serviceTypes shows which utilities
        // apply.
        setUpScreen()

        binding.toolbar.apply {
            setNavigationOnClickListener(::navigateUp)
            setOnMenuItemClickListener(::onMenuItemSelected)
        }

        binding.usageThresholdsToggleGroup.addOnButtonCheckedListener(::onUtilityChecked)

        binding.itemsList.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(InsetDividerDecoration(context))
            adapter = this@UsageThresholdsFragment.adapter
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner, LiveDataObserver { loading: Boolean ->
            binding.apply {
                // Disables the root view while loading, and the progress overlay appears for the
                // same period.
                root.isEnabled = !loading
                progressBar.root.isVisible = loading
            }
        })

        viewModel.thresholdItems.observe(viewLifecycleOwner, LiveDataObserver { items ->
            adapter.submitList(items)
        })

        viewModel.nearbyPremises.observe(viewLifecycleOwner) { premises ->
            setupAddressAdapter(binding.addressList, premises)
            // A premise restored from the view model is applied once; otherwise the first one is selected
            pendingPremise?.let { premise ->
                viewModel.selectPremise(premise)
                // Passing false as the filter flag sets the text without running the dropdown's
                // filtering.
                binding.addressList.setText(premise.address, false)
                pendingPremise = null
            } ?: premises.first().let { premise ->
                viewModel.selectPremise(premise)
                binding.addressList.setText(premise.address, false)
            }
        }

        // The list is hidden when there are no service types.
        viewModel.serviceTypes.observe(viewLifecycleOwner) { items ->
            binding.itemsList.isVisible = items.isNotEmpty()

            binding.usageThresholdsToggleGroup.apply {
                // Two or more types get a toggle button each. With [Gas, Water], the gas and water
                // buttons show, electric stays hidden, and gas is checked by default.
                if (items.size >= 2) {
                    isVisible = true

                    // Every button is hidden and untagged first, so a utility missing from this
                    // emission loses a tag left over from an earlier one.
                    binding.electricButton.isGone = true
                    binding.electricButton.tag = null
                    binding.gasButton.isGone = true
                    binding.gasButton.tag = null
                    binding.waterButton.isGone = true
                    binding.waterButton.tag = null

                    items.forEach {
                        when (it.utilityInfo) {
                            Utility.Electric -> {
                                binding.electricButton.isVisible = true
                                binding.electricButton.tag = it
                            }
                            Utility.Gas -> {
                                binding.gasButton.isVisible = true
                                binding.gasButton.tag = it
                            }
                            Utility.Water -> {
                                binding.waterButton.isVisible = true
                                binding.waterButton.tag = it
                            }
                        }
                    }

                    pendingUtility?.let { utility ->
                        when (utility.utilityInfo) {
                            // check fires onUtilityChecked, which also selects the tagged type, so
                            // the explicit select below repeats that choice.
                            Utility.Electric -> check(R.id.electric_button)
                            Utility.Gas -> check(R.id.gas_button)
                            Utility.Water -> check(R.id.water_button)
                        }
                        viewModel.selectUsageReportType(utility)
                        pendingUtility = null
                    } ?: run {
                        // Without a pending choice, the first visible button in the order
                        // electric, gas, water is checked.
                        if (binding.electricButton.isVisible) {
                            check(R.id.electric_button)
                        } else if (binding.gasButton.isVisible) {
                            check(R.id.gas_button)
                        } else if (binding.waterButton.isVisible) {
                            check(R.id.water_button)
                        }
                        viewModel.selectUsageReportType(items.first())
                    }
                } else {
                    isGone = true
                    if (items.isNotEmpty()) {
                        viewModel.selectUsageReportType(items.first())
                    }
                    pendingUtility = null
                }
            }
        }
    }

    private fun setUpScreen() {
        binding.apply {
            usageThresholdsToggleGroup.isGone = true
            electricButton.isGone = true
            gasButton.isGone = true
            waterButton.isGone = true
        }
    }

    /**
     * The row is turned into the notification-settings argument by the view model.
     */
    private fun navigateToUsage(rowItem: UsageLinkRowItem) {
        navigate(
            UsageThresholdsFragmentDirections.goToNotificationSettings(
                viewModel.toNotificationInfo(rowItem)
            )
        )
    }

    /**
     * The View parameter matches setNavigationOnClickListener's signature and is ignored.
     */
    private fun navigateUp(view: View) {
        navigateUp()
    }

    /**
     * Every menu item navigates up and reports the click as handled.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        navigateUp()
        return true
    }

    private fun onUtilityChecked(
        group: MaterialButtonToggleGroup,
        checkedId: Int,
        isChecked: Boolean
    ) {
        // Uncheck events are ignored. Hidden buttons have a null tag, and a button with no
        // UsageReportType tag selects nothing.
        if (isChecked) {
            binding.usageThresholdsToggleGroup.findViewById<View>(checkedId).apply {
                (tag as? UsageReportType)?.let {
                    viewModel.selectUsageReportType(it)
                }
            }
        }
    }

    private fun setupAddressAdapter(autoCompleteTextView: MaterialAutoCompleteTextView,
        nearbyPremises: List<Premise>) {
        autoCompleteTextView.setAdapter(
            UsageAddressAdapter(
                requireContext(),
                nearbyPremises
            )
        )
        // The clicked position is resolved through the adapter's getPremise and passed to
        // selectPremise.
        autoCompleteTextView.setOnItemClickListener { _, _, position, _ ->
            (autoCompleteTextView.adapter as UsageAddressAdapter).getPremise(position)
                .also { viewModel.selectPremise(it) }
        }
    }

    private fun injectDependencies(context: Context) {
        AppComponentProvider.accountComponent(context)?.inject(this)
    }
}
