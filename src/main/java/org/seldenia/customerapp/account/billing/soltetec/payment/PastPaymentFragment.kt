/*
 * Shows the details of one past payment received through navigation arguments and, when those
 * arguments allow it, lets the user cancel it. The payment is handed to a view model shared across
 * the billing navigation graph, and the detail fields are filled from it. Cancelling runs from the
 * button to a confirmation dialog, then to deletePayment, whose result and loading flag come back
 * through two observed LiveData streams. Injection in onAttach must come before the view model is
 * first read, because its factory lambda uses viewModelFactory.
 */
package org.seldenia.customerapp.account.billing.soltetec.payment

import app.listeners.EventDispatcher
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.util.DialogUtils
import app.util2.formatCurrency
import extensions.AppComponentProvider
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.ui.payment.PastPaymentFragmentArgs
import org.seldenia.customerapp.R
import app.binding.CancelPaymentBinding as FragmentPaymentDetailBinding
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver as EventObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory

class PastPaymentFragment : Fragment(R.layout.fragment_payment_detail) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    // The binding is cached as a tag on the fragment's view, keyed by the property name
    private val binding: FragmentPaymentDetailBinding by object : ReadOnlyProperty<Fragment, FragmentPaymentDetailBinding> {
        // On first access after a view exists, this binds and stores the binding on that view, and
        // later reads reuse it; a recreated view has no tag, so it gets a fresh binding.
        // requireView throws when there is no view.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentPaymentDetailBinding {
            val cached = view?.getTag(property.name.hashCode()) as? FragmentPaymentDetailBinding
            if (cached == null) {
                val created = FragmentPaymentDetailBinding.bind(requireView())
                requireView().setTag(property.name.hashCode(), created)
                return created
            }
            return cached
        }
    }
    private val args: PastPaymentFragmentArgs by navArgs()
    /**
     * The view model is scoped to the nav_graph_billing back stack entry, so every destination in
     * that graph shares one instance. The factory is built lazily from that entry and its
     * arguments, falling back to an empty Bundle.
     */
    private val viewModel: PastPaymentViewModel by navGraphViewModels(R.id.nav_graph_billing) {
        val entry: NavBackStackEntry = findNavController().getBackStackEntry(R.id.nav_graph_billing)
        object : AbstractSavedStateViewModelFactory(entry, entry.arguments ?: Bundle()) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                return viewModelFactory.create(handle) as T
            }
        }
    }

    override fun onAttach(context: Context) {
        // If no account component is returned, the lateinit fields stay unset and their first use
        // throws UninitializedPropertyAccessException.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(PastPaymentFragment::class.simpleName)
        // The payment is stored on the view model because deletePayment reads it from there; it
        // must be set before any cancel.
        val payment = args.payment.apply { viewModel.payment = this }
        val formattedDate = viewModel.getFormattedDate(payment.date)
        with(binding) {
            toolbar.let {
                it.title = formattedDate
                it.setNavigationOnClickListener(this@PastPaymentFragment::navigateUp)
            }
            paymentNumberDetail.setText(payment.displayName)
            paymentDateDetail.setText(formattedDate)
            paymentAmountDetail.setText(payment.amount.formatCurrency())
            paymentTypeDetail.setText(payment.source)
            // Pending is checked first, so a payment flagged both pending and canceled shows as
            // pending; every other payment shows as completed.
            paymentStatusDetail.setText(
                when {
                    payment.isPending -> R.string.payment_status_pending
                    payment.isStatusCanceled -> R.string.payment_status_canceled
                    else -> R.string.payment_status_completed
                }
            )
            // When the payment is not cancellable, the group keeps the visibility set in the
            // layout and the button gets no listener.
            if (args.cancellable) {
                cancelPaymentGroup.visibility = if (args.cancellable) View.VISIBLE else View.GONE
                cancelPaymentButton.setOnClickListener(this@PastPaymentFragment::onCancelClicked)
            }
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Observing with viewLifecycleOwner drops these observers when the view is destroyed,
            // so callbacks never touch a binding without a view.
            updateResult.observe(viewLifecycleOwner, EventObserver(this@PastPaymentFragment::handleCancelResult))
            cancelState.observe(viewLifecycleOwner, EventObserver(this@PastPaymentFragment::showLoading))
        }
    }

    private fun handleCancelResult(update: PaymentUpdate) {
        when (update) {
            is PaymentUpdate.Success -> {
                // After a successful cancel, the listener is removed and the controls are hidden
                // so the same payment cannot be cancelled again from this screen.
                binding.cancelPaymentButton.setOnClickListener(null)
                binding.cancelPaymentGroup.visibility = View.GONE
            }
            PaymentUpdate.Failure -> DialogUtils.showCsrPhoneDialog(requireContext(), R.string.cancel_payment_error, analyticsHandler)
        }
    }

    /**
     * The button is disabled while a request runs, which blocks repeated cancel requests.
     */
    private fun showLoading(loading: Boolean) {
        binding.apply {
            cancelPaymentButton.isEnabled = !loading
            progressBar.root.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    private fun navigateUp(view: View) {
        findNavController().navigateUp()
    }

    private fun onCancelClicked(view: View) {
        showCancelConfirmation()
    }

    private fun showCancelConfirmation() {
        // Deletion starts only from the positive-button callback, so nothing happens unless the
        // user confirms.
        DialogUtils.showResourceDialog(
            requireContext(),
            R.string.cancel_payment_confirmation,
            R.string.yes,
            R.string.no,
            { cancelPayment() }
        )
    }

    private fun cancelPayment() {
        viewModel.deletePayment()
    }
}
