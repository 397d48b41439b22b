/*
 * Shows whether an outage is recorded for each of the customer's premises. When the view is
 * created, it asks the shared view model to load premises, observes the list, fills a dropdown and
 * shows the first premise's status. Picking another premise looks up its notice and redraws the
 * status block. The view model lives in the outages graph's back stack entry and is built by a
 * saved-state factory that hands off to the injected viewModelFactory.
 */
package org.seldenia.customerapp.account.outages.status

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.outage.report.PremiseAdapter
import extensions.AppComponentProvider
import extensions.navigate
import extensions.navigateBack
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.outages.OutagesViewModel
import app.binding.OutageStatusBinding2 as FragmentCheckOutageStatusBinding
import org.seldenia.customerapp.model.Premise
import nortario.NortaRioItem

class CheckOutageStatusFragment : Fragment(R.layout.fragment_check_outage_status) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    // Scoped to the outages navigation graph so the view model is shared across its screens.
    private val viewModel: OutagesViewModel by createViewModelLazy(
        OutagesViewModel::class,
        { navBackStackEntry.value.viewModelStore },
        factoryProducer = {
            SavedStateViewModelFactory(
                navBackStackEntry.value,
                navBackStackEntry.value.arguments ?: Bundle(),
                this
            )
        }
    )

    // Binds the view once and caches the binding as a tag on the fragment's view.
    private val binding: FragmentCheckOutageStatusBinding by ReadOnlyProperty<Fragment, FragmentCheckOutageStatusBinding> { _, property: KProperty<*> ->
        view?.getTag(property.name.hashCode()) as? FragmentCheckOutageStatusBinding
            ?: FragmentCheckOutageStatusBinding.bind(requireView()).also {
                // The tag is keyed by the property name's hash, so later reads on the same view
                // reuse this binding and a recreated view gets a fresh one.
                requireView().setTag(property.name.hashCode(), it)
            }
    }

    private lateinit var premiseItemAdapter: PremiseAdapter

    override fun onAttach(context: Context) {
        // Runs before super.onAttach; if the component is null, nothing is injected and
        // viewModelFactory stays uninitialised.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.loadPremises()
        binding.toolbar.setNavigationOnClickListener(::onBackClicked)
        binding.reportOutageButton.setOnClickListener(::onReportOutageClicked)
        observeOutages()
    }

    private fun observeOutages() {
        // Observing with the view lifecycle stops updates when the view is destroyed, and a
        // recreated view receives the current list again.
        viewModel.selectedPremise.observe(viewLifecycleOwner, ::onPremisesLoaded)
    }

    private fun onPremisesLoaded(premises: List<Premise>?) {
        showPremises(premises)
    }

    private fun showOutageStatus(nortaRioItem: NortaRioItem?) {
        if (nortaRioItem == null) {
            with(binding) {
                val isVisible = View.GONE
                outageStatusGroup.visibility = isVisible
                status.setText(R.string.no_outage_reported)
            }
            return
        }
        binding.apply {
            outageStatusGroup.visibility = View.VISIBLE
            status.setText(R.string.outage_reported)
            with(nortaRioItem) {
                if (isRestored) {
                    statusMessageLabel.setText(R.string.power_restored)
                    statusIcon.setImageResource(R.drawable.ic_check_circle)
                } else {
                    statusMessageLabel.text =
                        if (estimatedRestoreDetail != null && ertProvided == true) {
                            getString(R.string.estimated_restore_status, estimatedRestoreDetail)
                        } else {
                            getString(R.string.estimated_restore_time_unavailable)
                        }
                    statusIcon.setImageResource(R.drawable.ic_outage_reported)
                }
            }
        }
    }

    private fun showPremises(premises: List<Premise>?) {
        // A null or empty list leaves the dropdown and status views as they were.
        if (premises.isNullOrEmpty()) return
        premiseItemAdapter = PremiseAdapter(requireContext(), premises.toTypedArray())
        with(binding) {
            premiseAddressesDropdown.apply {
                setAdapter(premiseItemAdapter)
                // Passing false keeps the text change from filtering the dropdown's suggestions.
                setText(premises.first().address, false)
                // The position indexes the same list the adapter was built from, so the clicked
                // premise and the shown address match.
                setOnItemClickListener { _, _, position, _ ->
                    val premise = premises[position]
                    setText(premise.address, false)
                    val nortaRioItem = viewModel.findNotice(premise)
                    showOutageStatus(nortaRioItem)
                }
                // The first premise is preselected, so its status is shown without a click.
                showOutageStatus(viewModel.findNotice(premises.first()))
            }
        }
    }

    private fun onBackClicked(view: View) = navigateBack()

    private fun onReportOutageClicked(view: View) {
        navigate(OutageNavActions.reportOutageAction())
    }

    /**
     * This is resolved on first access, which must come after the fragment is in the nav host; the
     * view model delegate above reads it only inside its lambdas.
     */
    private val navBackStackEntry: Lazy<NavBackStackEntry> =
        lazy { findNavController().getBackStackEntry(R.id.nav_graph_outages) }

    private class SavedStateViewModelFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle,
        private val fragment: CheckOutageStatusFragment
    )
        : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Key and modelClass are ignored, because the injected factory builds the model from
            // the handle; the cast relies on that factory returning an OutagesViewModel.
            @Suppress("UNCHECKED_CAST")
            return fragment.viewModelFactory.create(handle) as T
        }

    }
}
