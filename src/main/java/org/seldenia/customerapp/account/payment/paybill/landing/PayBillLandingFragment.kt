/*
 * Runs the first pay bill screen from the PayBillViewModel shared by the graph. Its LiveData feed
 * the balance, amount, date, method, submit state and payment results, and each shown value is
 * also copied into fragment fields. Those fields go back into setUp when the view is rebuilt,
 * along with any amount or method returned from their selection screens, and are sent through
 * onPaymentInputChanged after every change. Next calls payBill, after which the view model asks
 * either for a confirmation dialog or for the project help screen. isPrePay picks the flow, the
 * balance label and the late date warning.
 */
package org.seldenia.customerapp.account.payment.paybill.landing

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.account.ui.getPaymentMethodSelection
import app.binding.PayBillBinding
import app.billing2.BillInfo
import app.core.datepicker.createDatePicker
import app.listeners.EventDispatcher
import app.payment2.getPaymentAmount
import app.util.ViewInflater
import app.util.showCsrPhoneDialog
import app.util2.formatCurrency
import billing.bankaccount.BankAccountItem
import common.NavigationHelper
import extensions.AppComponentProvider
import javax.inject.Inject
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.payment.paybill.PayBillViewModel
import org.seldenia.customerapp.analytics.event.paybill.PayBillFlow
import org.seldenia.customerapp.core.viewbinding.viewBinding
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.core.viewmodel.navGraphSavedStateViewModels
import org.seldenia.customerapp.core.viewmodel.observe

/**
 * Start of the pay bill flow: shows the balance and the payment's amount, method and date, each of
 * which opens its own screen or picker, and submits the payment once all three are set.
 */
class PayBillLandingFragment : Fragment(R.layout.fragment_payment_landing) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    private val binding by viewBinding(PayBillBinding::bind)

    // Shared by the screens of the pay bill graph, so the project help screen submits through it
    private val viewModel: PayBillViewModel by navGraphSavedStateViewModels(R.id.nav_graph_pay_bill) { handle ->
        viewModelFactory.create(handle)
    }

    /**
     * Kept on the fragment, not the view, so the entered amount and date survive a trip to the
     * amount and method screens.
     */
    private var paymentAmount: Double? = null
    /**
     * paymentMethodText holds the obscured method label and is empty when no method is set. Being
     * non-blank is how isPaymentComplete knows a method exists.
     */
    private var paymentDate: String? = null
    private var paymentMethodText: String = ""

    /**
     * Read from the arguments each time. Missing arguments or a missing key mean a regular bill
     * payment.
     */
    private val isPrePay: Boolean
        get() = arguments?.getBoolean("isPrePay") ?: false

    override fun onAttach(context: Context) {
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(PayBillLandingFragment::class.simpleName)

        binding.toolbar.setNavigationOnClickListener { NavigationHelper.navigateUp(this) }

        with(binding.payBillFields) {
            paymentAmountTarget.setOnClickListener { onAmountClicked() }
            paymentMethodTarget.setOnClickListener {
                NavigationHelper.navigate(this@PayBillLandingFragment, PaymentDestinations.selectPaymentMethod())
            }
            paymentDateTarget.setOnClickListener { onDateClicked() }
        }
        binding.fenriFenButton.setOnClickListener {
            NavigationHelper.navigate(this, PaymentDestinations.fenriFen())
        }
        binding.nextButton.setOnClickListener {
            // A missing date is sent as an empty string.
            viewModel.payBill(paymentAmount, paymentDate.orEmpty())
        }

        observeViewModel()

        // An amount or method chosen on their screens comes back through this entry's saved state.
        val flow = if (isPrePay) PayBillFlow.MAKE_PAYMENT else PayBillFlow.PAY_BILL
        // An amount returned from the amount screen wins over the kept one. The method comes only
        // from the returned selection.
        viewModel.setUp(
            getPaymentMethodSelection()?.value,
            getPaymentAmount()?.value ?: paymentAmount,
            paymentDate,
            flow
        )
    }

    private fun observeViewModel() {
        observe(viewLifecycleOwner, viewModel.getLoading(), ::applyLoadingState)
        observe(viewLifecycleOwner, viewModel.getSummary(), ::showSummary)
        observe(viewLifecycleOwner, viewModel.getAmount(), ::showAmount)
        observe(viewLifecycleOwner, viewModel.getPaymentPositive(), ::showAmountValidity)
        observe(viewLifecycleOwner, viewModel.getPaymentDate(), ::showPaymentDate)
        observe(viewLifecycleOwner, viewModel.getDateChanged()) { showDateWarning() }
        observe(viewLifecycleOwner, viewModel.getPaymentMethod(), ::showPaymentMethod)
        observe(viewLifecycleOwner, viewModel.getSubmitEnabled()) { binding.nextButton.isEnabled = it }
        observe(viewLifecycleOwner, viewModel.getPaymentConfirmation()) { (amount, date) ->
            confirmPayment(amount, date)
        }
        observe(viewLifecycleOwner, viewModel.getProjectHelpConfirmation()) { (amount, date) ->
            NavigationHelper.navigate(this, PaymentDestinations.projectHelp(amount.toString(), date))
        }
        observe(viewLifecycleOwner, viewModel.getVelocityError()) {
            requireContext().showCsrPhoneDialog(R.string.card_velocity_error, analyticsHandler)
        }
        observe(viewLifecycleOwner, viewModel.getLanding(), ::handlePaymentState)
    }

    private fun applyLoadingState(isLoading: Boolean) {
        binding.progressBar.root.isVisible = isLoading
        // After loading, the button follows the local fields, while getSubmitEnabled also sets it.
        // Whichever of the two emits last decides.
        binding.nextButton.isEnabled = !isLoading && isPaymentComplete()
    }

    private fun showSummary(summary: BillInfo?) {
        // A missing summary or a missing amount shows the not-available label and returns early.
        val balance = summary?.amount ?: run {
            binding.balanceTitle.text = getString(R.string.account_information_is_not_available)
            return
        }
        val formattedBalance = balance.formatCurrency()
        // Order matters. Prepay always gets its own label, then a negative balance is checked,
        // then a due date. For example, -12 on a regular account gets the negative label even when
        // it has a due date.
        binding.balanceTitle.text = when {
            isPrePay -> getString(R.string.prepay_payment_amount_current_balance_label, formattedBalance)
            balance.toDouble() < 0 -> getString(R.string.negative_balance, formattedBalance)
            summary.dueDate != null -> getString(R.string.balance_due_amount_date, formattedBalance, summary.dueDate)
            else -> getString(R.string.current_balance, formattedBalance)
        }
    }

    private fun showAmount(amount: Number) {
        // Stored before the view model is told, so the onPaymentInputChanged call below sends the
        // new amount.
        paymentAmount = amount.toDouble()
        binding.payBillFields.paymentAmount.text = amount.formatCurrency()
        viewModel.onAmountChanged(amount.toDouble())
        onPaymentInputChanged()
    }

    private fun showAmountValidity(isPositive: Boolean) {
        binding.payBillFields.paymentAmount.error =
            if (isPositive) null else getString(R.string.select_your_payment_amount)
    }

    private fun showPaymentDate(date: String) {
        paymentDate = date
        binding.payBillFields.paymentDate.text = date
        showDateWarning()
        onPaymentInputChanged()
    }

    /**
     * A prepaid account is warned when its payment is dated after the latest date it can post in
     * time.
     */
    private fun showDateWarning() {
        // Nothing changes until a date has been set.
        val date = paymentDate ?: return
        binding.paymentWarningMessage.isVisible = isPrePay && viewModel.isLatePaymentDate(date)
        binding.paymentWarningMessage.text = getString(R.string.prepay_future_payment_warning)
    }

    private fun showPaymentMethod(method: BankAccountItem?) {
        with(binding.payBillFields) {
            if (method == null) {
                paymentMethodText = ""
                paymentMethod.text = getString(R.string.select_payment_method)
                bankName.text = null
                expirationDate.isVisible = false
            } else if (method.cardExpirationDate != null) {
                paymentMethodText = getString(R.string.obscured_account, method.lastFourDigits)
                paymentMethod.text = paymentMethodText
                bankName.text = method.name
                expirationDate.isVisible = true
                expirationDate.text = getString(R.string.card_expiration_date, method.cardExpirationDate)
            } else {
                paymentMethodText = getString(R.string.obscured_bank_with_type, method.lastFourDigits, method.type)
                paymentMethod.text = paymentMethodText
                bankName.text = method.name
                expirationDate.isVisible = false
            }
        }
        onPaymentInputChanged()
    }

    private fun onPaymentInputChanged() {
        // Missing values are sent as 0.0 and empty strings, the same values isPaymentComplete
        // treats as unset.
        viewModel.onPaymentInputChanged(paymentAmount ?: 0.0, paymentMethodText, paymentDate.orEmpty())
    }

    private fun isPaymentComplete(): Boolean =
        (paymentAmount ?: 0.0) > 0.0 && paymentMethodText.isNotBlank() && !paymentDate.isNullOrBlank()

    private fun onAmountClicked() {
        // The amount screen gets the current amount formatted as currency, or "0" when none has
        // been set.
        val amount = paymentAmount?.formatCurrency() ?: "0"
        NavigationHelper.navigate(this, PaymentDestinations.selectPaymentAmount(amount, isPrePay))
    }

    /**
     * The picker offers the days from today up to the latest payment date the account allows.
     */
    private fun onDateClicked() {
        // The chosen millis are formatted by the view model and then go through showPaymentDate
        // like any other date.
        createDatePicker(viewModel.getDueDateMillis()).apply {
            addOnPositiveButtonClickListener { millis ->
                showPaymentDate(viewModel.formatMillis(millis))
            }
        }.show(childFragmentManager, DATE_PICKER_TAG)
    }

    private fun confirmPayment(amount: Double, date: String) {
        // Only Submit sends the payment. It passes a null donation because this path does not go
        // through the project help screen.
        ViewInflater.buildAlertDialog(this)
            .setTitle(R.string.confirm_payment_submission)
            .setMessage(getString(R.string.confirm_payment_schedule_date, amount.formatCurrency(), date))
            .setPositiveButton(R.string.submit) { _, _ -> viewModel.submitPayment(amount, date, null) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun handlePaymentState(state: PaymentState) {
        when (state) {
            is PaymentState.Success ->
                NavigationHelper.navigate(this, PaymentDestinations.paymentSuccess(state.paymentInfo))
            PaymentState.Empty ->
                requireContext().showCsrPhoneDialog(R.string.submit_payment_error, analyticsHandler)
        }
    }

    private companion object {
        /**
         * Tag under which the date picker is shown in childFragmentManager.
         */
        const val DATE_PICKER_TAG = "payBillDatePicker"
    }
}
