/*
 * Screen in the autopay enrollment flow that shows the balance still owed and the selected bank
 * account, and lets the customer pay now and enroll or leave the flow. Injection happens in
 * onAttach; onViewCreated then hands the argument balance to the shared view model, wires the
 * toolbar and buttons, and subscribes to the view model's streams. After that the view model
 * drives the screen. Loading toggles the buttons and spinner, and the balance and account streams
 * fill the labels. An enroll result either passes the updated account on and navigates to success,
 * or shows a support phone dialog.
 */
package org.seldenia.customerapp.account.payment.autopay.remainingbalance

import app.account.ui.setAccountForDestinations
import app.listeners.EventDispatcher
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import billing.bankaccount.BankAccountItem
import app.binding.AutopayBinding
import extensions.AppComponentProvider
import common.NavigationHelper
import org.seldenia.customerapp.core.viewbinding.viewBinding
import app.util2.formatCurrency
import javax.inject.Inject
import navigation.AutoPayRemainingBalanceFragmentArgs
import org.seldenia.customerapp.R
import app.util.DialogUtils
import app.util.ViewInflater
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.core.viewmodel.navGraphSavedStateViewModels
import org.seldenia.customerapp.core.viewmodel.observe

class AutoPayRemainingBalanceFragment : Fragment(R.layout.fragment_autopay_remaining_balance) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    private val binding by viewBinding(AutopayBinding::bind)

    private val args by navArgs<AutoPayRemainingBalanceFragmentArgs>()

    // Shared with the rest of the enrollment flow through the nav graph's back stack entry
    private val viewModel by navGraphSavedStateViewModels<AutoPayRemainingBalanceViewModel>(R.id.nav_graph_autopay_enrollment) { viewModelFactory.create(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(AutoPayRemainingBalanceFragment::class.simpleName)

        // Runs on every view creation, including a return from the back stack, so the view model
        // receives the argument balance again each time.
        viewModel.setUpBalance(args.balance)

        binding.toolbar.setNavigationOnClickListener { NavigationHelper.navigateUp(this) }
        // Every menu item, whatever its id, pops the whole enrollment graph inclusively, the same
        // exit the cancel button uses.
        binding.toolbar.setOnMenuItemClickListener {
            NavigationHelper.popBackStackTo(this, R.id.nav_graph_autopay_enrollment, true)
            true
        }

        binding.payNowEnrollButton.setOnClickListener {
            viewModel.onPayment()
        }

        binding.cancelPayLaterButton.setOnClickListener {
            NavigationHelper.popBackStackTo(this, R.id.nav_graph_autopay_enrollment, true)
        }

        observeViewModel()
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets the fields before later lifecycle callbacks read
        // them. When accountComponent returns null, inject is skipped.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Observers use the view lifecycle because every handler writes to binding views that
            // exist only while the view does.
            observe(viewLifecycleOwner, loading, ::applyLoadingState)
            observe(viewLifecycleOwner, balanceAmount, ::showRemainingBalance)
            observe(viewLifecycleOwner, accountDetails, ::showAccountInfo)
            observe(viewLifecycleOwner, completion, ::onEnrollmentSuccess)
            observe(viewLifecycleOwner, enrollResult, ::handleEnrollmentResult)
        }
    }

    /**
     * While loading is true, both actions are disabled and the progress overlay shows. False
     * reverses all three.
     */
    private fun applyLoadingState(loading: Boolean) {
        binding.payNowEnrollButton.isEnabled = !loading
        binding.cancelPayLaterButton.isEnabled = !loading

        binding.progressBar.root.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun showRemainingBalance(amount: Double) {
        binding.remainingBalanceTitle.text = getString(R.string.remaining_balance, amount.formatCurrency())
    }

    private fun showAccountInfo(account: BankAccountItem) {
        binding.paymentTypeLabel.text = getString(R.string.account_type, account.type)
        binding.paymentAccountLabel.text = getString(R.string.obscured_account, account.lastFourDigits)
    }

    /**
     * Each completion event shows the customer-service phone dialog with the submit_payment_error
     * text.
     */
    private fun onEnrollmentSuccess(unit: Unit) {
        DialogUtils.showCsrPhoneDialog(requireContext(), R.string.submit_payment_error, analyticsHandler)
    }

    private fun handleEnrollmentResult(result: EnrollResult) {
        when (result) {
            is EnrollResult.Success -> {
                // The updated account goes to the billing programs and billing destinations before
                // navigating to the success action.
                setAccountForDestinations(
                    result.updatedAccount,
                    R.id.fragment_billing_programs,
                    R.id.fragment_billing
                )
                NavigationHelper.navigate(this, AutoPaySuccessNavigation.getSuccessAction())
            }

            // Failure is a single object, so it is matched by equality instead of an is check.
            EnrollResult.Failure -> DialogUtils.showCsrPhoneDialog(
                requireContext(),
                R.string.auto_pay_enroll_error,
                analyticsHandler
            )
        }
    }
}
