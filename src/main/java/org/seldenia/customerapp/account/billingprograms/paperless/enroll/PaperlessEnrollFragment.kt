/*
 * Screen that enrolls the account in paperless billing after a confirmation dialog. Dependencies
 * are injected in onAttach, and the view model is created lazily in the billing nav graph's
 * back-stack entry, built by the injected factory with that entry's saved state. onViewCreated
 * wires the clicks and observes two event streams from the view model. Loading toggles the button,
 * the terms link and the spinner. Result either stores the updated account and navigates to
 * success, or shows an error dialog with a support phone number.
 */
package org.seldenia.customerapp.account.billingprograms.paperless.enroll

import app.account.ui.setAccountForDestinations
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import extensions.AppComponentProvider
import extensions.navigate
import extensions.navigateUp
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.listeners.EventDispatcher
import org.seldenia.customerapp.R
import app.binding.PaperlessEnrollBinding as FragmentPaperlessEnrollBinding
import app.ui.makeWholeTextClickable
import app.util.DialogUtils
import app.util.ViewInflater
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver as EventObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory

class PaperlessEnrollFragment : Fragment(R.layout.fragment_paperless_enroll) {

    // Binds the root view once and caches the binding as a tag on it, keyed by the property name.
    private val binding: FragmentPaperlessEnrollBinding by object :
        ReadOnlyProperty<Fragment, FragmentPaperlessEnrollBinding> {
        // Reuses the binding already stored on the current view; otherwise it binds requireView(),
        // stores it and returns it. Because the tag lives on the view itself, a recreated view
        // gets a fresh binding. Reading it before the view exists throws from requireView().
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentPaperlessEnrollBinding {
            val cached = view?.getTag(property.name.hashCode()) as? FragmentPaperlessEnrollBinding
            if (cached != null) {
                return cached
            }
            val created = FragmentPaperlessEnrollBinding.bind(requireView())
            requireView().setTag(property.name.hashCode(), created)
            return created
        }
    }

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    /**
     * Resolved once, on first use. The billing graph must be on the back stack, or
     * getBackStackEntry throws.
     */
    private val navGraphEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_graph_billing)
    }

    /**
     * Kept in the billing graph entry's ViewModelStore, so the instance outlives this fragment and
     * is shared by screens of that graph while the graph stays on the back stack.
     */
    private val viewModel: PaperlessEnrollViewModel by createViewModelLazy(
        PaperlessEnrollViewModel::class,
        storeProducer = { navGraphEntry.viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(navGraphEntry, navGraphEntry.arguments ?: Bundle()) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = viewModelFactory.create(handle) as T
            }
        })

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set first. If the
        // component is null, nothing is injected and a later read of analyticsHandler or
        // viewModelFactory throws.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(PaperlessEnrollFragment::class.simpleName)

        binding.toolbar.setNavigationOnClickListener { navigateUp() }

        binding.paperlessLearnMore.makeWholeTextClickable({
            ViewInflater.openUrl(view.context, R.string.paperless_learn_more_url)
        })

        binding.paperlessTermsAndConditions.makeWholeTextClickable({
            navigate(PaperlessEnrollDirections.termsAndConditions())
        })

        binding.enrollButton.setOnClickListener {
            // Enrollment starts only from the dialog's positive action, never straight from the
            // button tap.
            DialogUtils.showResourceDialog(requireContext(), R.string.paperless_enroll_confirm, R.string.enroll,
                positiveAction = { viewModel.enrollPaperless() })
        }

        // While a request runs, the button and terms link are disabled and the progress overlay is
        // shown; false reverses all three.
        viewModel.loading.observe(viewLifecycleOwner, EventObserver { isLoading ->
            binding.enrollButton.isEnabled = !isLoading
            binding.paperlessTermsAndConditions.isClickable = !isLoading
            binding.progressBar.root.isVisible = isLoading
        })

        viewModel.result.observe(viewLifecycleOwner, EventObserver { enrollState ->
            when (enrollState) {
                is EnrollState.Success -> {
                    // The updated account is set for the destinations before navigating to the
                    // success screen.
                    setAccountForDestinations(enrollState.updatedAccount)
                    navigate(PaperlessEnrollDirections.enrollSuccess())
                }
                // Failure stays on this screen and offers a support phone dialog, with the
                // analytics handler passed along.
                EnrollState.Failure -> DialogUtils.showCsrPhoneDialog(
                    requireContext(),
                    R.string.paperless_billing_enroll_error,
                    analyticsHandler
                )
            }
        })
    }

    /**
     * Read only when the view model is first created in onViewCreated, after onAttach has injected
     * it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
}
