/*
 * Shows the user's saved payment methods and a second list of other ways to pay, and turns taps
 * into navigation or removal requests. Data flows from the view model's LiveData streams into the
 * two adapters, the loading indicator and the result dialogs. User actions go back either to
 * viewModel.removePaymentMethod or out through PaymentMethodDirections. The view model is scoped
 * to the payment-method nav graph, so it outlives this fragment's view while that graph is on the
 * back stack. Dependencies are injected in onAttach, which has to run before the view model or
 * analyticsHandler is first touched.
 */
package org.seldenia.customerapp.account.billing.paymentmethod

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import app.listeners.EventDispatcher

import app.ui.decoration.InsetDividerDecoration

import extensions.AppComponentProvider
import org.seldenia.customerapp.core.viewbinding.viewBinding
import extensions.navigate

import javax.inject.Inject

import org.seldenia.customerapp.R
import xe.PaymentMethodAdapter as OtherMethodAdapter
import xe.OtherMethodListeners
import org.seldenia.customerapp.account.billing.paymentmethod.list.othermethods.OtherPaymentMethods
import org.seldenia.customerapp.account.payment.pendingpayment.updatebankaccount.UpdateBankAccountPendingPaymentInfo
import org.seldenia.customerapp.account.payment.selectpaymentmethod.PaymentMethodDestination
import app.binding.PaymentMethodsBinding as FragmentPaymentMethodBinding

import payment.methods.PaymentMethod2 as PaymentMethod
import payment.methods.PaymentMethodAdapter

import app.account.session.AccountSession

import app.util.PlayServicesUtils
import app.util.showCsrPhoneDialog
import app.util.showResourceDialog
import app.util.showResourceMessage

import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.core.viewmodel.navGraphSavedStateViewModels

class PaymentMethodFragment : Fragment(R.layout.fragment_payment_method) {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    @Inject
    lateinit var hostConfig: AccountSession

    private val binding by viewBinding(FragmentPaymentMethodBinding::bind)

    /**
     * Row actions for the other-methods list; onViewCreated wires them to payInPerson, payByMail
     * and payByPhone, and each simply runs the matching private navigation method.
     */
    private val playServicesAction: () -> Unit = { checkPlayServices() }
    private val addCardAction: () -> Unit = { navigateToAddCard() }
    private val addBankAction: () -> Unit = { navigateToAddBank() }

    /**
     * Shared by every destination in nav_graph_payment_method, so state such as bankAccount
     * survives moving between them; the factory reads the injected viewModelFactory lazily, on
     * first access.
     */
    private val viewModel: PaymentMethodViewModel by navGraphSavedStateViewModels(R.id.nav_graph_payment_method) { handle ->
        viewModelFactory.create(handle)
    }

    private val itemClickListener: (PaymentMethod) -> Unit = ::onItemClicked
    private val itemMenuListener: (PaymentMethod, View) -> Unit = ::onItemMenuClick
    /**
     * Built at field initialisation, before any view exists, so the same adapter is reattached
     * each time the view is recreated; stable ids let RecyclerView keep rows matched across
     * setItems calls.
     */
    private val adapter: PaymentMethodAdapter = PaymentMethodAdapter(
        onEditClicked = itemMenuListener,
        onPaymentMethodSelected = itemClickListener
    ).apply {
        setHasStableIds(true)
    }

    private fun setLoadingVisible(visible: Boolean) {
        binding.progressBar.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showDeleteMenu(anchor: View, paymentMethod: PaymentMethod) {
        val popup = PopupMenu(requireContext(), anchor)
        popup.menuInflater.inflate(R.menu.payment_method_delete_only_menu, popup.menu)
        // setForceShowIcon exists only from API 29, so older devices show the menu without icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            popup.setForceShowIcon(true)
        }
        popup.setOnMenuItemClickListener { item -> onDeleteMenuItemClicked(paymentMethod, item) }
        popup.show()
    }

    /**
     * The when covers both PaymentMethod subtypes, so it returns true for any menu item, marking
     * the click as handled; nothing is removed until the dialog's positive button runs
     * removePaymentMethod.
     */
    private fun onDeleteMenuItemClicked(item: PaymentMethod, menuItem: MenuItem): Boolean =
        when (item) {
            is PaymentMethod.SavedBankAccount, is PaymentMethod.SavedCreditDebitCard -> {
                requireContext().showResourceDialog(
                    message = R.string.remove_payment_method_dialog,
                    positiveText = R.string.remove,
                    negativeText = R.string.cancel,
                    positiveAction = { removePaymentMethod(item) }
                )

                true
            }
        }

    private fun removePaymentMethod(item: PaymentMethod) {
        viewModel.removePaymentMethod(item)
    }

    private fun checkPlayServices() {
        val playServicesStatus = PlayServicesUtils.checkAvailability(requireContext())

        // A user-resolvable status opens the Play Services dialog, and onActivityResult resumes
        // the flow when it reports RESULT_OK; any other status goes straight to the pay-in-person
        // screen.
        if (PlayServicesUtils.isUserResolvableError(playServicesStatus)) {
            // 1000 is the request code checked again in onActivityResult
            PlayServicesUtils.getErrorDialog(
                fragment = this,
                statusCode = playServicesStatus,
                errorRequestCode = 1000
            )?.show()
        } else {
            navigate(PaymentMethodDirections.goToPayInPerson())
        }
    }

    private fun navigateToAddCard() {
        val directionActions = PaymentMethodDirections.goToPayByPhone()
        navigate(directionActions)
    }

    private fun navigateToAddBank() {
        val directionActions =
            PaymentMethodDirections.goToPayByMail()
        navigate(directionActions)
    }

    private fun onItemMenuClick(method: PaymentMethod, anchorView: View) {
        showDeleteMenu(anchorView, method)
    }

    /**
     * A saved bank account on autopay opens autopay management, otherwise the bank form with true;
     * a saved card opens the card iframe with its existing token.
     */
    private fun onItemClicked(item: PaymentMethod) = when (item) {
        is PaymentMethod.SavedBankAccount -> {
            val directions = if (item.isAutoPay) {
                PaymentMethodDirections.goToManageAutopayEnrollment()
            } else {
                PaymentMethodDirections.goToBankAccountForm(true)
            }
            navigate(directions)
        }

        is PaymentMethod.SavedCreditDebitCard -> {
            val directions =
                PaymentMethodDirections.goToCreditCardIframe(item.paymentMethod.token)
            navigate(directions)
        }
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so it is removed in onDestroyView and a
     * recreated view never receives updates twice.
     */
    private fun observeViewModel() = with(viewModel) {
        paymentMethods.observe(viewLifecycleOwner, LiveDataObserver(::updateAdapter))
        otherMethods.observe(viewLifecycleOwner, ::updateOtherMethods)
        pendingPayment.observe(viewLifecycleOwner, LiveDataObserver(::onSaveStateChanged))
        actions.observe(viewLifecycleOwner, LiveDataObserver(::showRemoveResult))
        loading.observe(viewLifecycleOwner, LiveDataObserver(::setLoadingVisible))
    }

    private fun updateAdapter(paymentMethods: List<PaymentMethod>) {
        adapter.setItems(paymentMethods)
    }

    /**
     * The cast relies on onViewCreated installing an OtherMethodAdapter before observeViewModel
     * starts delivering values.
     */
    private fun updateOtherMethods(methods: List<OtherPaymentMethods>) {
        (binding.otherPaymentMethodList.adapter as OtherMethodAdapter).submitList(methods)
    }

    /**
     * Other event types are ignored; with a pending payment, removePaymentMethod chooses Delete
     * over Update, and the new bank info travels with it to the pending-payment screen.
     */
    private fun onSaveStateChanged(state: PaymentMethodEvent) {
        if (state is PaymentMethodEvent.HasPendingPayment) {
            val bankInfo = state.remainingBalance.newBankInfo
            val action = if (state.removePaymentMethod)
                UpdateBankAccountPendingPaymentInfo.Action.Delete
            else
                UpdateBankAccountPendingPaymentInfo.Action.Update

            navigate(
                PaymentMethodDirections.goToPendingPayment(
                    UpdateBankAccountPendingPaymentInfo(
                        action,
                        bankInfo
                    )
                )
            )
        }
    }

    /**
     * Failures open a dialog that offers the support phone number and reports through
     * analyticsHandler; successes show a short message.
     */
    private fun showRemoveResult(destination: PaymentMethodDestination) = when (destination) {
        PaymentMethodDestination.RemoveBankAccountError -> {
            requireContext().showCsrPhoneDialog(
                messageRes = R.string.remove_bank_error,
                eventDispatcher = analyticsHandler,
            )
        }
        PaymentMethodDestination.BankRemoved -> {
            requireContext().showResourceMessage(R.string.bank_successfully_removed)
        }
        PaymentMethodDestination.RemoveCardError -> {
            requireContext().showCsrPhoneDialog(
                messageRes = R.string.remove_card_error,
                eventDispatcher = analyticsHandler,
            )
        }
        PaymentMethodDestination.CardRemoved -> {
            requireContext().showResourceMessage(R.string.card_successfully_removed)
        }
    }

    override fun onDestroyView() {
        // Runs before super, while the graph-scoped view model still holds the data, so the list
        // is reloaded when the user returns from another screen.
        viewModel.reload()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(
            screenName = PaymentMethodFragment::class.simpleName
        )

        // Reloads on every view creation, so data changed on another screen in the graph shows up
        // when the user comes back.
        viewModel.reload()

        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.paymentMethodList.apply {
            layoutManager = LinearLayoutManager(context)
            // The same divider decoration is added to both lists, and both are set up before
            // observeViewModel so updates find their adapters ready.
            addItemDecoration(InsetDividerDecoration(context))
            adapter = this@PaymentMethodFragment.adapter
        }
        binding.otherPaymentMethodList.apply {
            addItemDecoration(InsetDividerDecoration(context))
            adapter =
                OtherMethodAdapter(
                    OtherMethodListeners(
                        payInPerson = playServicesAction,
                        payByMail = addBankAction,
                        payByPhone = addCardAction
                    )
                )
        }
        binding.addPaymentMethodButton.setOnClickListener { onAddClicked(view) }
        observeViewModel()
    }

    private fun onAddClicked(view: View) {
        // With a bank account already known, only a new card can be added, so the card iframe
        // opens with a null token; otherwise the user picks a method type first.
        if (viewModel.bankAccount != null) {
            navigate(PaymentMethodDirections.goToCreditCardIframe(null))
        } else {
            navigate(PaymentMethodDirections.goToAddPaymentSelection())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1000 matches the request code passed to getErrorDialog in checkPlayServices; only a
        // successful resolution continues to pay-in-person.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            navigate(PaymentMethodDirections.goToPayInPerson())
        }
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach; if accountComponent returns null the lateinit
        // fields stay unset, and the first read of any of them throws.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }
}
