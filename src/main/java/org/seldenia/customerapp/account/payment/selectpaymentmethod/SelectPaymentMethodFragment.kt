/*
 * Shows the billing graph's payment methods in a list and lets the user pick one, edit or delete a
 * saved entry, or start adding a new bank account or card. Injection must run in onAttach before
 * anything touches the view model, because the view model's factory delegates to the injected
 * ViewModelFactory. Its view model is shared with other screens of the billing graph and gets a
 * SavedStateHandle from that graph's back stack entry. Clicks on list items, menus and buttons are
 * routed through private helpers that call the view model or navigate. Results come back as
 * LiveData, which updates the button states, the list, the removal messages and the card limit
 * text.
 */
package org.seldenia.customerapp.account.payment.selectpaymentmethod

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.savedstate.SavedStateRegistryOwner
import app.listeners.EventDispatcher as AppAnalyticsEventHandler
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.core.viewbinding.viewBinding
import common.NavigationHelper
import extensions.AppComponentProvider
import app.payment.methods.PaymentMethodAdapter
import app.payment.methods.PaymentMethodItem
import app.account.ui.setPaymentMethodSelection
import app.util.showCsrPhoneDialog
import app.util.showResourceDialog
import app.util.showResourceMessage
import javax.inject.Inject
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.model.RemainingBalance
import org.seldenia.customerapp.account.payment.pendingpayment.updatebankaccount.UpdateBankAccountPendingPaymentInfo
import app.binding.CardPaymentLimitBinding as FragmentPaymentMethodSelectionBinding

/**
 * The private handlers take the fragment as an explicit argument and reach its members through it,
 * so each listener lambda passes this along.
 */
class SelectPaymentMethodFragment : Fragment(R.layout.fragment_payment_method_selection) {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var analyticsHandler: AppAnalyticsEventHandler

    // Scoped to the billing graph; the factory is built on that graph's back stack entry
    private val viewModel: org.seldenia.customerapp.account.payment.selectpaymentmethod.SelectPaymentMethodViewModel by navGraphViewModels(
        R.id.nav_graph_billing,
        factoryProducer = {
            val backStackEntry = findNavController().getBackStackEntry(R.id.nav_graph_billing)
            SavedStateViewModelFactory(backStackEntry, backStackEntry.arguments ?: Bundle())
        }
    )

    private lateinit var paymentMethodItemAdapter: PaymentMethodAdapter

    /**
     * Stored as fields so the same lambda instances go into the adapter each time onViewCreated
     * builds a new one.
     */
    private val itemMenuListener: (PaymentMethodItem, View) -> Unit = { item, view ->
        onItemMenuRequested(this, item, view)
    }

    private val itemActionListener: (Int, PaymentMethodItem) -> Unit = { position, item ->
        onItemSelected(this, position, item)
    }

    private val binding by viewBinding(FragmentPaymentMethodSelectionBinding::bind)

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so both lateinit fields are set before the view model is
        // created. If accountComponent yields null, nothing is injected and a later read of either
        // field throws UninitializedPropertyAccessException.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(SelectPaymentMethodFragment::class.simpleName)

        // This is the first read of viewModel, so it creates the view model through
        // SavedStateViewModelFactory, or reuses the one already held by the billing graph.
        viewModel.setUp()

        with(binding.toolbar) {
            setNavigationOnClickListener { onNavigationClicked(this@SelectPaymentMethodFragment, it) }
            setOnMenuItemClickListener { onToolbarMenuItemClicked(this@SelectPaymentMethodFragment, it) }
        }

        // The adapter does not exist yet at this point, so hasSelectedItem returns false and the
        // continue button starts disabled.
        binding.selectPaymentMethodButton.isEnabled = hasSelectedItem()
        binding.selectPaymentMethodButton.setOnClickListener { onContinueClicked(this, it) }
        binding.editPaymentMethodButton.setOnClickListener { onEditClicked(this, it) }

        paymentMethodItemAdapter = PaymentMethodAdapter(itemMenuListener, itemActionListener)

        binding.paymentMethodList.adapter = paymentMethodItemAdapter

        observeViewModel()
    }

    /**
     * The isInitialized check lets this be called before the adapter is built without throwing. In
     * that case it reports no selection.
     */
    private fun hasSelectedItem(): Boolean {
        return ::paymentMethodItemAdapter.isInitialized && paymentMethodItemAdapter.getSelectedItem() != null
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. A
     * recreated view subscribes again to the same graph-scoped view model.
     */
    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner, LiveDataObserver<Boolean> { updateLoadingState(this, it) })
        viewModel.selectionItems.observe(
            viewLifecycleOwner,
            LiveDataObserver<List<PaymentMethodItem>> { updatePaymentMethods(this, it) }
        )
        viewModel.error.observe(viewLifecycleOwner, LiveDataObserver<PaymentMethodDestination> { showRemoveResult(this, it) })
        viewModel.rb.observe(
            viewLifecycleOwner,
            LiveDataObserver<RemainingBalance> { navigateToBankAccountDeletion(it) }
        )
        // The iframe URL stream carries whether the account is commercial.
        viewModel.iframeUrl.observe(viewLifecycleOwner, LiveDataObserver<Boolean> { applyCardLimitMessage(it) })
    }

    /**
     * For example, true picks the commercial limit text and false picks the residential one.
     */
    private fun applyCardLimitMessage(isCommercial: Boolean) {
        val message = if (isCommercial) R.string.credit_card_payment_limit_commercial_message
        else R.string.credit_card_payment_limit_residential_message

        binding.cardPaymentLimitMessage.setText(message)
    }

    private fun navigateToBankAccountDeletion(remainingBalance: RemainingBalance) {
        // Leads to the pending payment screen with a Delete action and no second value. The
        // received RemainingBalance is not passed on.
        UpdateBankAccountPendingPaymentInfo(
            UpdateBankAccountPendingPaymentInfo.Action.Delete,
            null
        ).let {
            NavigationHelper.navigate(
                this,
                SelectPaymentMethodDirections.goToPendingPayment(it)
            )
        }
    }

    private fun showItemMenu(view: View, item: PaymentMethodItem) {
        PopupMenu(requireContext(), view).apply {
            menuInflater.inflate(R.menu.payment_method_menu, menu)
            // setForceShowIcon exists only from API 29 (Q), so older devices show the menu without
            // forced icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setForceShowIcon(true)
            }
            setOnMenuItemClickListener { menuItem ->
                onItemMenuItemClicked(item, this@SelectPaymentMethodFragment, menuItem)
            }
            show()
        }
    }

    private fun onItemMenuItemClicked(
        item: PaymentMethodItem,
        fragment: SelectPaymentMethodFragment,
        menuItem: MenuItem
    ): Boolean {
        // Returns true for the two known ids, even when the item type lets nothing happen, so the
        // click counts as handled. Any other id returns false.
        return when (menuItem.itemId) {
            R.id.delete_payment_method -> {
                // Only saved entries can be deleted. The new bank account and new card rows ignore
                // the delete action.
                if (item is PaymentMethodItem.SavedBankAccount || item is PaymentMethodItem.SavedCreditDebitCard) {
                    showDeletePaymentMethodDialog(fragment, item)
                }
                true
            }
            R.id.edit_payment_method -> {
                if (item is PaymentMethodItem.SavedBankAccount) {
                    NavigationHelper.navigate(
                        fragment,
                        SelectPaymentMethodDirections.paymentMethodEntry(edit = true)
                    )
                } else if (item is PaymentMethodItem.SavedCreditDebitCard) {
                    goToUpdateCard(item, fragment)
                }

                true
            }
            else -> false
        }
    }

    private fun goToUpdateCard(
        item: PaymentMethodItem,
        fragment: SelectPaymentMethodFragment
    ) {
        // The unchecked cast relies on the caller having checked for SavedCreditDebitCard. Any
        // other item type would throw ClassCastException here.
        val token = (item as PaymentMethodItem.SavedCreditDebitCard).paymentMethod.token
        NavigationHelper.navigate(
            fragment,
            SelectPaymentMethodDirections.goToPayBillCreditCardIframe(token = token)
        )
    }

    private fun showDeletePaymentMethodDialog(
        fragment: SelectPaymentMethodFragment,
        item: PaymentMethodItem
    ) {
        // Only the positive (remove) button triggers removal. The outcome arrives later through
        // viewModel.error and is shown by showRemoveResult.
        fragment.requireContext().showResourceDialog(
            R.string.remove_payment_method_dialog,
            R.string.remove,
            R.string.cancel,
            {
                removeItem(fragment, item)
            }
        )
    }

    private fun onItemSelected(
        fragment: SelectPaymentMethodFragment,
        position: Int,
        item: PaymentMethodItem
    ) {
        // Only the adapter position reaches the view model. The item itself is not used here.
        fragment.viewModel.selectPaymentMethod(position)
    }

    private fun onItemMenuRequested(fragment: SelectPaymentMethodFragment, item: PaymentMethodItem, view: View) {
        fragment.showItemMenu(view = view, item = item)
    }

    private fun removeItem(fragment: SelectPaymentMethodFragment, item: PaymentMethodItem) {
        fragment.viewModel.removePaymentMethod(item)
    }

    private fun updateItemState(fragment: SelectPaymentMethodFragment, item: PaymentMethodItem) {
        fragment.updateItemState(item)
    }

    /**
     * Any selection enables continue. For example, a SavedCreditDebitCard shows both the edit
     * button and the limit message. NewBankAccount hides both, and NewCreditOrDebitCard shows only
     * the message.
     */
    private fun updateItemState(item: PaymentMethodItem) = with(binding) {
        selectPaymentMethodButton.isEnabled = true

        val isCard = item is PaymentMethodItem.SavedCreditDebitCard
        editPaymentMethodButton.isVisible = isCard ||
                item is PaymentMethodItem.SavedBankAccount

        val isNewCardSelection = item is PaymentMethodItem.NewCreditOrDebitCard

        cardPaymentLimitMessage.isVisible = isNewCardSelection || isCard
    }

    private fun onContinueClicked(fragment: SelectPaymentMethodFragment, view: View) {
        // The current selection is read from the adapter. Saved entries return a selection to the
        // caller and go back, while new entries open an entry screen. With nothing selected,
        // nothing happens.
        when (val selectedItem = fragment.paymentMethodItemAdapter.getSelectedItem()) {
            is PaymentMethodItem.SavedBankAccount -> {
                // If the view model has no selection to give, none is stored, but the screen still
                // navigates back.
                fragment.viewModel.getPaymentMethodSelection()?.let { selection ->
                    fragment.setPaymentMethodSelection(selection)
                }
                NavigationHelper.navigateBack(fragment)
            }
            is PaymentMethodItem.SavedCreditDebitCard -> {
                with(selectedItem) {
                    // A card selection is built straight from the item's paymentMethod rather than
                    // taken from the view model.
                    fragment.setPaymentMethodSelection(
                        PaymentMethodSelection.CardSelection(
                            token = paymentMethod.token,
                            cardLastFourDigits = paymentMethod.cardNumber,
                            cardType = paymentMethod.cardType,
                            expirationDate = paymentMethod.getExpiry()
                        )
                    )
                }

                NavigationHelper.navigateBack(fragment)
            }
            PaymentMethodItem.NewBankAccount -> {
                NavigationHelper.navigate(
                    fragment,
                    SelectPaymentMethodDirections.paymentMethodEntry()
                )
            }
            PaymentMethodItem.NewCreditOrDebitCard -> {
                NavigationHelper.navigate(
                    fragment,
                    SelectPaymentMethodDirections.goToPayBillCreditCardIframe(token = null)
                )
            }
            null -> {
            }
        }
    }

    private fun onEditClicked(fragment: SelectPaymentMethodFragment, view: View) {
        // Only saved entries can be edited, which matches the edit button being visible only for
        // them in updateItemState.
        when (val selectedItem = fragment.paymentMethodItemAdapter.getSelectedItem()) {
            is PaymentMethodItem.SavedBankAccount -> {
                NavigationHelper.navigate(
                    fragment,
                    SelectPaymentMethodDirections.paymentMethodEntry(edit = true)
                )
            }
            is PaymentMethodItem.SavedCreditDebitCard -> {
                val token = selectedItem.paymentMethod.token

                NavigationHelper.navigate(
                    fragment,
                    SelectPaymentMethodDirections.goToPayBillCreditCardIframe(token = token)
                )
            }
            else -> {

            }
        }
    }

    private fun onNavigationClicked(fragment: SelectPaymentMethodFragment, view: View) {
        NavigationHelper.navigateBack(fragment)
    }

    private fun onToolbarMenuItemClicked(fragment: SelectPaymentMethodFragment, it: MenuItem): Boolean {
        // The clicked MenuItem is not inspected, so every toolbar menu item opens the pay bill
        // graph.
        NavigationHelper.navigate(fragment, R.id.nav_graph_pay_bill)
        return true
    }

    private fun updatePaymentMethods(
        fragment: SelectPaymentMethodFragment,
        paymentMethodSelection: List<PaymentMethodItem>
    ) = with(fragment) {
        paymentMethodItemAdapter.run {
            // The selection is read after setItems so that it reflects the new list. If no item is
            // selected, the button and message states are left as they were.
            setItems(paymentMethodSelection)

            paymentMethodItemAdapter.getSelectedItem()?.let {
                updateItemState(fragment = fragment, item = it)
            }
        }
    }

    private fun updateLoadingState(fragment: SelectPaymentMethodFragment, isLoading: Boolean) {
        with(fragment) {
            // Continue is enabled only while an item is selected and no load is running. For
            // example, selected with loading true gives disabled.
            binding.selectPaymentMethodButton.isEnabled = hasSelectedItem() && !isLoading
            binding.progressBar.root.isVisible = isLoading
        }
    }

    private fun showRemoveResult(fragment: SelectPaymentMethodFragment, it: PaymentMethodDestination) {
        val context = fragment.requireContext()
        // Both error cases show a dialog with the support phone number and the analytics handler,
        // while both success cases show a short message.
        when (it) {
            PaymentMethodDestination.RemoveCardError -> {
                context.showCsrPhoneDialog(R.string.remove_card_error, fragment.analyticsHandler)
            }
            PaymentMethodDestination.RemoveBankAccountError -> {
                context.showCsrPhoneDialog(R.string.remove_bank_error, fragment.analyticsHandler)
            }
            PaymentMethodDestination.CardRemoved -> {
                context.showResourceMessage(R.string.card_successfully_removed)
            }
            PaymentMethodDestination.BankRemoved -> {
                context.showResourceMessage(R.string.bank_successfully_removed)
            }
        }
    }

    /**
     * AbstractSavedStateViewModelFactory builds a SavedStateHandle from the owner, here the
     * billing graph's back stack entry, seeded with the passed bundle. The real construction is
     * handed to the injected factory.
     */
    private inner class SavedStateViewModelFactory(
        owner: SavedStateRegistryOwner,
        passThroughArgs: Bundle?,
    ) :
        AbstractSavedStateViewModelFactory(owner, passThroughArgs) {
        /**
         * The key and modelClass are ignored, so whatever viewModelFactory.create returns is cast
         * to the requested type. A mismatch would surface as a ClassCastException where the view
         * model is used.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ) = viewModelFactory.create(handle) as T
    }

}
