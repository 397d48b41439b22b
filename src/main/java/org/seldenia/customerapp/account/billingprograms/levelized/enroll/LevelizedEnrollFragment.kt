/*
 * Shows the levelized billing enrollment screen. It wires the toolbar, enroll, terms and
 * learn-more controls, then fills a comparison of the highest bill against the levelized estimate
 * from the view model's summary. The view model lives in the billing graph's back stack entry and
 * is built by the injected factory, so onAttach injection must finish before onViewCreated first
 * reads viewModel. Enrolling runs only after a confirmation dialog, and the enrollResult observer
 * either hands the updated account back and pops the screen, or shows a phone dialog.
 */
package org.seldenia.customerapp.account.billingprograms.levelized.enroll

import app.account.ui.setAccountForDestinations
import app.listeners.EventDispatcher
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import extensions.AppComponentProvider
import extensions.navigate
import extensions.navigateBack
import app.util2.formatCurrency
import javax.inject.Inject
import org.seldenia.customerapp.R
import app.ui.linkifyAnnotation
import app.util.ViewInflater.openUrl
import app.util.DialogUtils.showCsrPhoneDialog
import app.util.showResourceDialog
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.core.viewmodel.observe
import org.seldenia.customerapp.account.billingprograms.levelized.enroll.LevelizedEnrollOutcome as EnrollResult

class LevelizedEnrollFragment : Fragment(R.layout.fragment_levelized_billing_enroll) {
    private val binding by ViewTagBindingDelegate(this)

    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var analyticsHandler: EventDispatcher

    // The view model is shared across the billing navigation graph.
    private val navGraphEntry by lazy { findNavController().getBackStackEntry(R.id.nav_graph_billing) }
    /**
     * The factory ignores key and modelClass and casts whatever viewModelFactory.create returns to
     * T. The SavedStateHandle it receives is seeded from the graph entry's arguments, or from an
     * empty Bundle when there are none.
     */
    private val viewModel: LevelizedEnrollViewModel by createViewModelLazy(
        LevelizedEnrollViewModel::class,
        { navGraphEntry.viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(navGraphEntry, navGraphEntry.arguments ?: Bundle()) {
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle) =
                    viewModelFactory.create(handle) as T
            }
        },
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The view model outlives this view, so setUp runs again each time the view is recreated.
        viewModel.setUp()

        binding.toolbar.setNavigationOnClickListener { navigateBack() }

        binding.enrollButton.setOnClickListener {
            // enrollInLevelized is reached only through the dialog's positive action.
            it.context.showResourceDialog(
                R.string.levelized_enroll_confirm,
                R.string.enroll,
                positiveAction = { viewModel.enrollInLevelized() },
            )
        }
        binding.levelizedTermsConditionsLabel.linkifyAnnotation({
            navigate(LevelizedEnrollFragmentDirections.goToLevelizedTerms())
        })
        binding.learnMoreButton.setOnClickListener { openUrl(it.context, R.string.levelized_learn_more_url) }

        observeViewModel()
    }

    private fun observeViewModel() =
        viewModel.run {
            // Disabling the button while loading blocks repeat submissions, and the progress
            // overlay shows at the same time.
            observe(viewLifecycleOwner, loading) { isLoading ->
                binding.enrollButton.isEnabled = !isLoading
                binding.progressBar.root.isVisible = isLoading
            }

            // close hides the comparison group and summary shows it again, so whichever of the two
            // emits last decides its visibility.
            observe(viewLifecycleOwner, close) {
                binding.levelizedComparisonGroup.isGone = true
            }

            observe(viewLifecycleOwner, summary) {
                binding.levelizedComparisonGroup.isVisible = true
                // monthCount is passed twice: first to pick the plural form, then as its format
                // argument. For example, 1 gives the singular month string and 3 gives the plural
                // one.
                binding.withoutLevelizedLabel.text =
                    getString(
                        R.string.highest_bill_months,
                        resources.getQuantityString(R.plurals.month, it.monthCount, it.monthCount),
                    )
                binding.withoutLevelizedAmount.text = it.highestBillAmount.formatCurrency()
                binding.withLevelizedAmount.text = it.levelizedEstimate.formatCurrency()
            }

            observe(viewLifecycleOwner, enrollResult) {
                when (it) {
                    is EnrollResult.Success -> {
                        // The updated account is set on the billing programs destination before
                        // popping, so that screen gets the new account.
                        setAccountForDestinations(it.updatedAccount, R.id.fragment_billing_programs)
                        navigateBack()
                    }

                    // Empty shows the error dialog and keeps the user on this screen.
                    EnrollResult.Empty -> {
                        showCsrPhoneDialog(
                            requireContext(),
                            R.string.levelized_billing_enroll_error,
                            analyticsHandler,
                        )
                    }
                }
            }
        }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. The viewModel factory lambda reads
        // viewModelFactory, so it must be set before viewModel is first used.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }
}
