/*
 * Lets the user enroll in Round It Up: the enroll button opens a confirmation dialog, and
 * confirming asks the view model to enroll. The view model belongs to the billing navigation
 * graph's back stack entry, so it is shared with other screens in that graph and outlives this
 * fragment. Its loading and result LiveData drive the button, spinner and outcome: success passes
 * the updated account on for the billing programs screen and goes back up, and failure shows a
 * dialog offering the customer service number. Injection in onAttach must finish first, since the
 * view model factory and analytics dispatcher come from it.
 */
package org.seldenia.customerapp.account.billingprograms.rounditup.enroll

import app.account.ui.setAccountForDestinations
import app.listeners.EventDispatcher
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
import extensions.navigateUp
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R
import app.binding.RoundItUpEnrollBinding as FragmentRoundItUpEnrollBinding
import app.util.openUrl
import app.util.showCsrPhoneDialog
import app.util.showResourceDialog
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory

class RoundItUpEnrollFragment : Fragment(R.layout.fragment_round_it_up_enroll) {

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    // The binding is cached on the fragment's view, keyed by the property name.
    private val binding by object : ReadOnlyProperty<Fragment, FragmentRoundItUpEnrollBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentRoundItUpEnrollBinding {
            val cached = view?.getTag(property.name.hashCode()) as? FragmentRoundItUpEnrollBinding
            if (cached == null) {
                val created = FragmentRoundItUpEnrollBinding.bind(requireView())
                requireView().setTag(property.name.hashCode(), created)
                return created
            }
            return cached
        }
    }

    // The view model is scoped to the billing navigation graph and created with its saved state.
    private val viewModel: RoundItUpEnrollViewModel by run {
        // Lazy, so the back stack entry is looked up only when the view model is first read, once
        // the fragment has a nav controller; getBackStackEntry throws if the billing graph is not
        // on the stack.
        val navGraphEntry = lazy { findNavController().getBackStackEntry(R.id.nav_graph_billing) }
        createViewModelLazy(
            RoundItUpEnrollViewModel::class,
            { navGraphEntry.value.viewModelStore },
            factoryProducer = {
                object : AbstractSavedStateViewModelFactory(
                    navGraphEntry.value,
                    navGraphEntry.value.arguments ?: Bundle()
                ) {
                    /**
                     * create ignores key and modelClass, hands only the saved state handle to the
                     * injected factory, and casts its result to the requested type.
                     */
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle
                    ): T = viewModelFactory.create(handle) as T
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so the screen is reported again after a return from the
        // back stack.
        analyticsHandler.reportScreen(RoundItUpEnrollFragment::class.simpleName)
        binding.toolbar.setNavigationOnClickListener { navigateBack(it) }
        binding.learnMoreButton.setOnClickListener { openLearnMore(it) }
        binding.enrollButton.setOnClickListener { showEnrollConfirmation(it) }
        // Observers use viewLifecycleOwner, so they are removed with the view and added again when
        // it is recreated.
        observeState()
    }

    override fun onAttach(context: Context) {
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    private fun navigateBack(view: View) {
        navigateUp()
    }

    private fun openLearnMore(view: View) {
        view.context.openUrl(R.string.round_it_up_learn_more_url)
    }

    private fun showEnrollConfirmation(view: View) {
        view.context.showResourceDialog(
            message = R.string.round_it_up_enroll_confirm,
            positiveText = R.string.enroll,
            negativeText = R.string.cancel,
            positiveAction = { confirmEnroll() }
        )
    }

    private fun confirmEnroll() {
        // The view model holds the enroll request, so it continues if this fragment's view is
        // destroyed meanwhile.
        viewModel.enrollRoundItUp()
    }

    private fun observeState() {
        viewModel.run {
            loading.observe(viewLifecycleOwner, LiveDataObserver(this@RoundItUpEnrollFragment::updateLoading))
            result.observe(viewLifecycleOwner, LiveDataObserver(this@RoundItUpEnrollFragment::handleState))
        }
    }

    private fun updateLoading(loading: Boolean) {
        // The button is disabled while loading so repeated taps cannot start a second enrollment;
        // progressBar is an included layout, hence root.
        binding.enrollButton.isEnabled = !loading
        binding.progressBar.root.isVisible = loading
    }

    private fun handleState(state: EnrollResult) {
        when (state) {
            is EnrollResult.Success -> {
                // The updated account is handed to the billing programs destination before
                // navigating up, so that screen can show the new enrollment.
                setAccountForDestinations(state.updatedAccount, R.id.fragment_billing_programs)
                navigateUp()
            }
            EnrollResult.Failure -> {
                // Failure keeps the user on this screen and shows the error message with the
                // customer service phone option, passing the analytics dispatcher along.
                requireContext().showCsrPhoneDialog(
                    R.string.round_it_up_enroll_error,
                    analyticsHandler
                )
            }
        }
    }
}
