/*
 * Shows the paperless billing management screen, with the enrolled email, a way to change it and
 * an unenroll button. It injects its factory, builds a ViewModel scoped to the billing nav graph,
 * calls setUp, wires the clicks and then observes the loading, email and unenroll-outcome streams.
 * Clicks call into the ViewModel, and the results come back through those streams. Back press, the
 * toolbar icon and a successful unenroll all lead to the billing programs destination.
 */
package org.seldenia.customerapp.account.billingprograms.paperless.manage

import app.listeners.EventDispatcher
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.util.DialogUtils.showCsrPhoneDialog
import app.util.showResourceDialog
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import app.account.ui.getCurrentPersonLiveData
import app.account.ui.setAccountForDestinations
import org.seldenia.customerapp.R
import app.binding.EmailUpdateBinding as FragmentPaperlessManageBinding
import org.seldenia.customerapp.model.Person
import extensions.AppComponentProvider
import extensions.navigate
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver as EventObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory

class PaperlessManageFragment : Fragment(R.layout.fragment_paperless_manage) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    // The binding is cached as a tag on the fragment's view, keyed by the property name.
    private val binding by ReadOnlyProperty<Fragment, FragmentPaperlessManageBinding> { _, property ->
        (view?.getTag(property.name.hashCode()) as? FragmentPaperlessManageBinding)
            ?: FragmentPaperlessManageBinding.bind(requireView()).also {
                requireView().setTag(property.name.hashCode(), it)
            }
    }

    /**
     * This is resolved once per fragment instance, and getBackStackEntry throws if the billing
     * graph is not on the back stack.
     */
    private val navGraphEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_graph_billing)
    }

    /**
     * Because it is scoped to the billing graph's back stack entry, one instance outlives this
     * screen and survives trips to the email update screen.
     */
    private val viewModel: PaperlessManageViewModel by navGraphViewModels(
        R.id.nav_graph_billing
    ) {
        object : AbstractSavedStateViewModelFactory(
            navGraphEntry, navGraphEntry.arguments ?: Bundle()
        ) {
            /**
             * It ignores key and modelClass and hands the graph entry's SavedStateHandle to the
             * injected factory, so the cast holds only if that factory returns this type.
             */
            override fun <T : ViewModel> create(
                key: String, modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as T
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs on every view creation, so coming back to a recreated view reloads the email
        // and reports the screen again.
        viewModel.setUp()

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = ::handleBackPress
        )

        binding.let {
            it.toolbar.setNavigationOnClickListener(::navigateBack)
            it.updateEmailTarget.setOnClickListener(::onUpdateEmailClicked)
            it.cancelButton.setOnClickListener(::onUnenrollClicked)
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.apply {
            loading.observe(viewLifecycleOwner, EventObserver(::updateLoadingState))
            personUpdates.observe(viewLifecycleOwner, EventObserver(::showEmail))
            uiState.observe(viewLifecycleOwner, EventObserver(::handleUiState))
        }
    }

    /**
     * Injection must come before the first ViewModel access in onViewCreated. If the component is
     * null, nothing is injected and the first use of a lateinit field throws.
     */
    override fun onAttach(context: Context) {
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    private fun handleBackPress(callback: OnBackPressedCallback) {
        navigate(R.id.fragment_billing_programs)
    }

    private fun navigateBack(view: View) {
        navigate(R.id.fragment_billing_programs)
    }

    private fun onUpdateEmailClicked(view: View) {
        // Each person emitted while the view lives is passed to updatePerson, which republishes
        // that person's email to the email field.
        getCurrentPersonLiveData()?.observe(
            viewLifecycleOwner
        ) {
            applyPerson(it)
        }
        navigate(PaperlessNavDirections.updateEmailAction())
    }

    private fun onUnenrollClicked(view: View) {
        // Unenrolling starts only from the dialog's positive action.
        view.context.showResourceDialog(
            R.string.paperless_unenroll_confirm,
            R.string.unenroll,
            positiveAction = { confirmUnenroll() }
        )
    }

    private fun confirmUnenroll() {
        viewModel.unenrollPaperless()
    }

    private fun applyPerson(person: Person) {
        viewModel.updatePerson(person)
    }

    /**
     * This blocks both actions and shows the progress overlay while a request runs.
     */
    private fun updateLoadingState(isLoading: Boolean) {
        binding.run {
            cancelButton.isEnabled = !isLoading
            updateEmailTarget.isClickable = !isLoading
            progressBar.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    private fun showEmail(it: String) {
        binding.email.setText(it)
    }

    /**
     * On success, the updated account is set for the billing programs destination before
     * navigating there. On failure, the user stays on this screen and sees the phone dialog with
     * the unenroll error text.
     */
    private fun handleUiState(state: UnenrollState) {
        when (state) {
            is UnenrollState.UnenrollSuccess -> {
                setAccountForDestinations(state.account, R.id.fragment_billing_programs)
                navigate(R.id.fragment_billing_programs)
            }
            UnenrollState.UnenrollFailure -> {
                showCsrPhoneDialog(
                    requireContext(), R.string.paperless_billing_unenroll_error,
                    analyticsHandler
                )
            }
        }
    }
}
