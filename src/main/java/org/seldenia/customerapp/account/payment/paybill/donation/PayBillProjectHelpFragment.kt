/*
 * Lets the customer add a donation of 1, 3 or 5 dollars, another amount, or none, then submits the
 * bill payment with it through the PayBillViewModel shared by the pay bill graph. The payment
 * amount and date arrive as navigation arguments from the landing screen. The next button is
 * enabled only once a choice is made and, for another amount, only when that amount parses above
 * zero. Loading disables the button and the radio group. Success navigates to the success screen,
 * and an empty state shows the support phone dialog.
 */
package org.seldenia.customerapp.account.payment.paybill.donation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.binding.DonationAmountBinding
import app.listeners.EventDispatcher
import app.util.openUrl
import app.util.showCsrPhoneDialog
import app.util2.parseCurrency
import common.NavigationHelper
import extensions.AppComponentProvider
import javax.inject.Inject
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.payment.paybill.PayBillViewModel
import org.seldenia.customerapp.account.payment.paybill.landing.PaymentState
import org.seldenia.customerapp.core.viewbinding.viewBinding
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.core.viewmodel.navGraphSavedStateViewModels
import org.seldenia.customerapp.core.viewmodel.observe

/**
 * Offers a Project Help donation on top of the bill payment before it is submitted; the donation
 * goes with the payment, and the offer can be turned off for later payments.
 */
class PayBillProjectHelpFragment : Fragment(R.layout.fragment_pay_bill_project_help) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    private val binding by viewBinding(DonationAmountBinding::bind)

    /**
     * Parsed from the arguments on first access. A missing key throws there.
     */
    private val args by navArgs<PayBillProjectHelpFragmentArgs>()

    // The payment itself was set up on the landing screen of the same graph
    private val viewModel: PayBillViewModel by navGraphSavedStateViewModels(R.id.nav_graph_pay_bill) { handle ->
        viewModelFactory.create(handle)
    }

    override fun onAttach(context: Context) {
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(PayBillProjectHelpFragment::class.simpleName)

        binding.toolbar.setNavigationOnClickListener { NavigationHelper.navigateUp(this) }
        binding.learnMoreProjectHelp.setOnClickListener {
            it.context.openUrl(R.string.project_help_learn_more_url)
        }

        binding.amountRadioGroup.setOnCheckedChangeListener { _, checkedId -> onAmountChecked(checkedId) }
        binding.donationAmountInput.doAfterTextChanged { updateNextEnabled() }
        // Applies the option checked when the view is made, since the listener only hears later
        // changes.
        onAmountChecked(binding.amountRadioGroup.checkedRadioButtonId)

        binding.nextButton.setOnClickListener { submitPayment() }

        observe(viewLifecycleOwner, viewModel.getLoading(), ::applyLoadingState)
        observe(viewLifecycleOwner, viewModel.getLanding(), ::handlePaymentState)
    }

    private fun onAmountChecked(@IdRes checkedId: Int) {
        binding.donationAmountLayout.isVisible = checkedId == R.id.other_amount_radio
        updateNextEnabled()
    }

    private fun updateNextEnabled() {
        // NO_ID means nothing is checked yet. Every option other than the other amount, including
        // no thanks, is complete by itself.
        binding.nextButton.isEnabled = when (binding.amountRadioGroup.checkedRadioButtonId) {
            View.NO_ID -> false
            // For example, "0" or unreadable text gives 0.0 or null and leaves the button off,
            // while "2.50" reads as 2.5 and enables it.
            R.id.other_amount_radio -> (otherAmount() ?: 0.0) > 0.0
            else -> true
        }
    }

    private fun otherAmount(): Double? =
        binding.donationAmountInput.text?.toString()?.let { it.parseCurrency() ?: it.toDoubleOrNull() }

    /**
     * No thanks pays the bill alone.
     */
    private fun donationAmount(): Double? = when (binding.amountRadioGroup.checkedRadioButtonId) {
        R.id.one_dollar_radio -> 1.0
        R.id.three_dollars_radio -> 3.0
        R.id.five_dollars_radio -> 5.0
        R.id.other_amount_radio -> otherAmount()
        else -> null
    }

    private fun submitPayment() {
        viewModel.submitPayment(
            args.paymentAmountString.toDoubleOrNull(),
            args.paymentDate,
            donationAmount(),
            binding.doNotShowAgainSwitch.isChecked
        )
    }

    private fun applyLoadingState(isLoading: Boolean) {
        binding.progressBar.root.isVisible = isLoading
        binding.amountRadioGroup.isEnabled = !isLoading
        // When loading ends, the button is recomputed from the current choice rather than simply
        // turned back on.
        if (isLoading) binding.nextButton.isEnabled = false else updateNextEnabled()
    }

    private fun handlePaymentState(state: PaymentState) {
        when (state) {
            is PaymentState.Success ->
                NavigationHelper.navigate(this, PaymentSuccessDirections.paymentSuccess(state.paymentInfo))
            PaymentState.Empty ->
                requireContext().showCsrPhoneDialog(R.string.submit_payment_error, analyticsHandler)
        }
    }
}
