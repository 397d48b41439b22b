/*
 * Lets the user leave RoundItUp and choose whether donations are credited, after a confirmation
 * dialog. Dependencies are injected in onAttach. The view model is shared across the billing nav
 * graph and is built from that graph's back stack entry and arguments. Tapping unenroll opens a
 * dialog, and its positive action sends the toggle state to the view model. Loading and result
 * LiveData drive the screen: loading disables the controls and shows progress. On success, the
 * updated account is handed to the billing programs destination and the back stack pops to it. On
 * failure, a dialog with a CSR phone option is shown.
 */
package org.seldenia.customerapp.account.billingprograms.rounditup.manage

import app.listeners.EventDispatcher
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import common.NavigationHelper
import extensions.AppComponentProvider
import app.binding.RoundUpUnenrollBinding as FragmentRoundItUpUnenrollBinding
import app.util.showCsrPhoneDialog
import app.util.showResourceDialog
import app.analytics2.RoundItUpEvents
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.account.ui.setAccountForDestinations
import org.seldenia.customerapp.R
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory

class RoundItUpUnenrollFragment : Fragment(R.layout.fragment_round_it_up_unenroll) {
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var analyticsHandler: EventDispatcher

    private val binding: FragmentRoundItUpUnenrollBinding by UnenrollBindingDelegate(this)
    /**
     * lazy defers the back stack lookup until the view model is first needed; getBackStackEntry
     * throws if the billing graph is not on the back stack.
     */
    private val navGraph by lazy {
        findNavController().getBackStackEntry(R.id.nav_graph_billing)
    }

    // Scoped to the billing nav graph so the view model survives across its destinations.
    private val viewModel: RoundItUpUnenrollViewModel by navGraphViewModels(R.id.nav_graph_billing) {
        // The graph entry acts as the saved-state owner, and its arguments become default handle
        // values; an empty Bundle is used when the graph has none.
        object : AbstractSavedStateViewModelFactory(navGraph, navGraph.arguments ?: Bundle()) {
            /**
             * key and modelClass are ignored: every request returns
             * viewModelFactory.create(handle), unchecked-cast to T.
             */
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as T
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The screen is reported under the class's simple name.
        analyticsHandler.reportScreen(RoundItUpUnenrollFragment::class.simpleName)
        binding.toolbar.setNavigationOnClickListener(::navigateUp)
        binding.unenrollButton.setOnClickListener(::showUnenrollConfirm)
        observeState()
    }

    private fun navigateUp(view: View) {
        NavigationHelper.navigateUp(this)
    }

    private fun showUnenrollConfirm(view: View) {
        with(view.context) {
            showResourceDialog(
                R.string.round_it_up_unenroll_confirm,
                R.string.unenroll,
                R.string.cancel,
                positiveAction = ::confirmUnenroll
            )
        }
    }

    private fun confirmUnenroll() {
        // The toggle is read when the user confirms, not when the dialog opens.
        viewModel.unenrollRoundItUp(binding.creditDonationsToggle.isChecked)
    }

    private fun observeState() = with(viewModel) {
        // Observers are tied to viewLifecycleOwner, so they are removed with the view; a new
        // observer receives the current LiveData value.
        loading.observe(viewLifecycleOwner, LiveDataObserver(::renderLoading))
        result.observe(viewLifecycleOwner, LiveDataObserver(::handleState))
    }

    private fun renderLoading(loading: Boolean) {
        // Both controls are disabled while loading, so the toggle cannot change and the button
        // cannot resubmit during a request.
        binding.unenrollButton.isEnabled = !loading
        binding.creditDonationsToggle.isEnabled = !loading
        // GONE, not INVISIBLE, so the progress bar takes no layout space when hidden.
        val progressVisibility = if (loading) View.VISIBLE else View.GONE
        binding.progressBar.root.visibility = progressVisibility
    }

    private fun handleState(state: RoundItUpUnenrollResult) {
        when (state) {
            is RoundItUpUnenrollResult.Success -> {
                // The updated account is handed to the billing programs destination before popping
                // back to it.
                setAccountForDestinations(state.updatedAccount, R.id.fragment_billing_programs)
                analyticsHandler.dispatchEvent(RoundItUpEvents.INSTANCE.unenrollmentEvent())
                NavigationHelper.popBackStackTo(this, R.id.fragment_billing_programs)
            }
            // Failure is a singleton object, so it is matched by equality without is.
            RoundItUpUnenrollResult.Failure -> {
                requireContext().showCsrPhoneDialog(R.string.round_it_up_unenroll_error, analyticsHandler)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach. If no account component is returned, the
        // lateinit fields stay unset, and reading them later throws.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    // Caches the binding as a tag on the fragment's view, keyed by the property name.
    private class UnenrollBindingDelegate(
        private val owner: Fragment
    ) : ReadOnlyProperty<Any?, FragmentRoundItUpUnenrollBinding> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): FragmentRoundItUpUnenrollBinding {
            // Same view-tag caching as the binding delegate on the manage screen: the binding is
            // reused for the same view, and a new view is bound again.
            return owner.view?.getTag(property.name.hashCode()) as? FragmentRoundItUpUnenrollBinding ?: run {
                val binding = FragmentRoundItUpUnenrollBinding.bind(owner.requireView())
                owner.requireView().setTag(property.name.hashCode(), binding)
                binding
            }
        }
    }
}
