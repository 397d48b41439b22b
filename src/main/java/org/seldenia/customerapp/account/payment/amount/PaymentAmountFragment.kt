/*
 * Lets the user enter a bill payment amount, reformatting each edit as a currency value read in
 * cents. In prepay mode it also checks that amount against a minimum to enable the pay button. The
 * fragment shares a view model that lives in the nav_graph_pay_bill back-stack entry. A text
 * watcher feeds it the parsed amount, and a global layout listener feeds it keyboard open/close
 * events. The fragment renders the view model's balance, validation and due-amount LiveData. The
 * view model is built through the injected factory, so onAttach must inject before onViewCreated
 * first reads viewModel.
 */
package org.seldenia.customerapp.account.payment.amount

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.PaymentAmountBinding
import app.util.DialogUtils
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import extensions.AppComponentProvider
import extensions.navigateBack
import extensions.popBackStack
import org.seldenia.customerapp.R
import app.payment2.PaymentAmountFragmentArgs
import payment.PaymentNavigator
import app.ui.KeyboardStateListener
import app.ui.createKeyboardListener
import app.ui.getTextString
import app.util2.formatCurrency
import app.util2.parseCurrency
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory

class PaymentAmountFragment : Fragment(R.layout.fragment_payment_amount) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val binding by BindingProperty(this)
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Returns early when there is no view, because the binding needs one. Otherwise it passes the
     * keyboard state and the last prepay amount to the view model.
     */
    private val validationListener = object : KeyboardStateListener {
        override fun onStateChanged(isOpen: Boolean) {
            view ?: return
            viewModel.updateValidation(isOpen, amount)
        }
    }
    private val navArgs by navArgs<PaymentAmountFragmentArgs>()

    /**
     * Evaluated lazily, on first use, because the back-stack lookup needs a live navigation
     * controller. It throws if this fragment is not inside nav_graph_pay_bill.
     */
    private val navGraphEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_graph_pay_bill)
    }

    /**
     * The view model is stored in the pay-bill graph entry rather than in this fragment, and its
     * SavedStateHandle is seeded with that entry's arguments.
     */
    private val viewModel by createViewModelLazy(
        PaymentAmountViewModel::class,
        { navGraphEntry.viewModelStore },
        factoryProducer = {
            val args = navGraphEntry.arguments ?: Bundle()
            object : AbstractSavedStateViewModelFactory(navGraphEntry, args) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The factory gets only the handle and never modelClass, so its result is cast
                    // to T without a check.
                    @Suppress("UNCHECKED_CAST")
                    return viewModelFactory.create(handle) as T
                }
            }
        }
    )
    /**
     * Set only by the watcher in prepay mode, so it stays null until the first edit, even when a
     * default amount is shown.
     */
    private var amount: Double? = null
    private val amountWatcher: TextWatcher = object : TextWatcher {
        // Holds the last text the watcher wrote, which is kept as the fallback when the new input
        // does not parse.
        private var currentText = ""

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            val string = charSequence.toString()

            if (string == currentText) return

            // Detached so the setText below does not call back into this watcher; it is
            // re-attached after the cursor moves.
            binding.paymentAmountInput.removeTextChangedListener(this)

            // Typed digits are read as cents, ignoring the currency symbol and separators
            val currencySymbol = Currency.getInstance(Locale.getDefault()).symbol
            // For example, with symbol "$", typing 4 after "$1.23" gives "$1.234", which is
            // cleaned to "1234" and then read as 12.34.
            val cleanString = string.replace("[$currencySymbol,.]".toRegex(), "")
            val parsed = cleanString.toDoubleOrNull()?.div(100)

            // Unparsable input keeps the previous text. For example, clearing "$0.05" leaves "",
            // which does not parse, so "$0.05" is written back.
            currentText = parsed?.formatCurrency() ?: currentText

            binding.paymentAmountInput.apply {
                setText(currentText)
                // Moves the cursor to the end, since reformatting changes the text length.
                setSelection(currentText.length)
                addTextChangedListener(this@PaymentAmountFragment.amountWatcher)
            }

            if (navArgs.isPrePay) {
                viewModel.checkDueAmount(parsed)
                amount = parsed
            }
        }

        override fun afterTextChanged(editable: Editable?) {
            // do nothing
        }
    }

    /**
     * Both listeners are removed while the view still exists, so neither keeps calling into a
     * destroyed view.
     */
    override fun onDestroyView() {
        binding.paymentAmountInput.removeTextChangedListener(amountWatcher)
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        layoutListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts a new balance load every time the view is created.
        viewModel.setUp()
        // The returned instance is kept so that onDestroyView can remove the same listener.
        layoutListener = binding.root.createKeyboardListener(validationListener)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        binding.toolbar.apply {
            setNavigationOnClickListener(this@PaymentAmountFragment::onNavigateUp)
            setOnMenuItemClickListener(this@PaymentAmountFragment::onMenuItemClick)
        }

        if (navArgs.isPrePay) {
            setUpAmountInput()
        }

        // The default amount is parsed and then reformatted. The watcher is attached only after
        // setText, so this initial text does not pass through it and amount stays null.
        val argsAmount = navArgs.defaultAmount.parseCurrency()

        binding.paymentAmountInput.apply {
            setText(argsAmount?.formatCurrency())
            addTextChangedListener(amountWatcher)
        }

        // Sets the initial button state from the default amount; an unparsable default counts as 0
        // and disables the button.
        if (navArgs.isPrePay) {
            viewModel.checkDueAmount(argsAmount)
        }

        binding.selectButton.setOnClickListener(this::onPayClick)

        viewModel.balance.observe(viewLifecycleOwner, LiveDataObserver(this::applyBalance))

        viewModel.validation.observe(viewLifecycleOwner, LiveDataObserver(this::showAmountError))
        viewModel.dueAmount.observe(viewLifecycleOwner, LiveDataObserver(this::setPayEnabled))
    }

    private fun onNavigateUp(view: View) {
        navigateBack()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        popBackStack(R.id.nav_graph_pay_bill)

        return true
    }

    /**
     * An unparsable field skips the payment screen, but the fragment still navigates back.
     */
    private fun onPayClick(view: View) {
        val paymentAmount = binding.paymentAmountInput.getTextString()
        val cleanAmount = paymentAmount?.parseCurrency()

        cleanAmount?.let {
            PaymentNavigator.navigateToPayment(this, it)
        }

        navigateBack()
    }

    private fun applyBalance(it: Pair<Number, CharSequence?>) {
        val balance = it.first.formatCurrency()

        // Branch order matters. Prepay wins even for a negative balance. A negative non-prepay
        // balance such as -5 shows the negative label even when a due date exists.
        val text = when {
            navArgs.isPrePay -> getString(R.string.prepay_payment_amount_current_balance_label, balance)
            it.first.toDouble() < 0 -> getString(R.string.negative_balance, balance)
            it.second != null -> getString(R.string.balance_due_amount_date, balance, it.second)
            else -> getString(R.string.current_balance, balance)
        }

        binding.balanceLabel.text = text
    }

    private fun showAmountError(it: Boolean) {
        if (it) {
            binding.paymentAmount.error = getString(R.string.prepay_payment_amount_error)
        } else {
            binding.paymentAmount.error = null
        }
    }

    private fun setPayEnabled(it: Boolean) {
        binding.selectButton.isEnabled = it
    }

    private fun setUpAmountInput() {
        binding.apply {
            selectPaymentAmountTitle.text = getString(R.string.prepay_payment_amount_title)
            paymentAmount.setEndIconDrawable(R.drawable.ic_info)
            paymentAmount.setEndIconOnClickListener(this@PaymentAmountFragment::showInfoDialog)
        }
    }

    private fun showInfoDialog(view: View) {
        DialogUtils.showResourceMessage(requireContext(), R.string.prepay_payment_amount_info_dialog)
    }

    /**
     * Injection runs before any view model access, because the factory producer reads
     * viewModelFactory.
     */
    override fun onAttach(context: Context) {
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    // Caches the binding in the view's tags so it is created once per view
    class BindingProperty(
        private val fragment: Fragment
    ) : ReadOnlyProperty<Fragment, PaymentAmountBinding> {

        /**
         * The first access after a view is created binds and caches the binding, and later
         * accesses read the cache. The tag key is the property name's hash code. Calling this
         * before the view exists or after it is destroyed throws from requireView.
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>): PaymentAmountBinding {
            return resolveBinding(thisRef, property)
        }

        private fun resolveBinding(
            thisRef: Fragment,
            property: KProperty<*>
        ): PaymentAmountBinding {
            val viewBinding = fragment.view?.getTag(property.name.hashCode())
            if (viewBinding != null && viewBinding is PaymentAmountBinding) {
                return viewBinding
            } else {
                val binding = PaymentAmountBinding.bind(fragment.requireView())
                fragment.requireView().setTag(property.name.hashCode(), binding)
                return binding
            }
        }
    }
}
