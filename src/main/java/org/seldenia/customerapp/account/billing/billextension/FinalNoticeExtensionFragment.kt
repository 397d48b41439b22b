/*
 * Shows a final-notice bill's amounts and due date, shows whether the due date can be extended,
 * and lets the user ask for an extension. The view model comes from the view model store of the
 * billing navigation graph's back stack entry, so any fragment that asks that entry for the same
 * class gets the same instance and saved state. onAttach must inject the factory before the view
 * model is first read. onViewCreated then calls setUp, wires the clicks and observes LiveData
 * streams that drive rendering, result dialogs and error handling.
 */
package org.seldenia.customerapp.account.billing.billextension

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
import app.binding.BillExtensionBinding as FragmentFinalNoticeExtensionBinding
import extensions.AppComponentProvider
import extensions.navigateUp
import app.util2.formatCurrency
import org.seldenia.customerapp.R
import app.ui.makeWholeTextClickable
import app.util.ViewInflater.callPhone
import app.util.ViewInflater.openUrl
import app.util.DialogUtils.showResourceMessageWithAction
import app.util.showLinkifiedDialog
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FinalNoticeExtensionFragment : Fragment(R.layout.fragment_final_notice_extension) {

    /**
     * Set in onAttach and read only inside the factory lambda below, so it must be injected before
     * viewModel is first accessed.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Resolved on each access through BindingDelegate, which calls requireView, so it is usable
     * only while the fragment has a view.
     */
    private val binding by BindingDelegate(this)

    // Shares the view model store and arguments of the billing navigation graph's back stack entry.
    private val viewModel: FinalNoticeExtensionViewModel by run {
        // Lazy, so the NavController lookup happens only on first view model access;
        // getBackStackEntry throws IllegalArgumentException when nav_graph_billing is not on the
        // back stack.
        val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.nav_graph_billing) }
        // Neither lambda runs until viewModel is first read, which happens in onViewCreated.
        createViewModelLazy(
            FinalNoticeExtensionViewModel::class,
            { backStackEntry.viewModelStore },
            factoryProducer = {
                object : AbstractSavedStateViewModelFactory(
                    backStackEntry,
                    backStackEntry.arguments ?: Bundle(),
                ) {
                    /**
                     * key and modelClass are ignored and the factory's result is cast to T
                     * unchecked, so this factory only suits FinalNoticeExtensionViewModel.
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

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach; the safe call skips injection entirely when
        // accountComponent returns null.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    private fun navigateBack() = navigateUp()

    private fun showExtendedDateDialog(
        extendedDate: String,
        showShutOffMessageNotice: Boolean
    ) {
        // With the notice flag set, the message becomes the extended-date text, then ".", a blank
        // line and the no-door notice.
        var message = getString(R.string.final_notice_due_date_extended_message, extendedDate)

        if (showShutOffMessageNotice) {
            message += ".\n\n" + getString(R.string.no_door_message_will_be_left_message)
        }

        // Tapping Done runs navigateBack, so a successful extension leaves this screen.
        requireContext().showLinkifiedDialog(
            message,
            getString(R.string.done),
            onYes = this::navigateBack
        )
    }

    /**
     * Each stream is observed with viewLifecycleOwner, so the observers are dropped when the view
     * is destroyed and added again when it is recreated. The qualified this is needed because
     * with(viewModel) changes the receiver.
     */
    private fun observeViewModel() = with(viewModel) {
        loading.observe(viewLifecycleOwner, LiveDataObserver(this@FinalNoticeExtensionFragment::setLoading))
        amountDue.observe(viewLifecycleOwner, LiveDataObserver(this@FinalNoticeExtensionFragment::showBalance))
        pastDue.observe(viewLifecycleOwner, LiveDataObserver(this@FinalNoticeExtensionFragment::showFee))
        dueDate.observe(viewLifecycleOwner, LiveDataObserver(this@FinalNoticeExtensionFragment::showMessage))
        eligibility.observe(viewLifecycleOwner, LiveDataObserver(this@FinalNoticeExtensionFragment::renderExtensionState))
        extensionResult.observe(viewLifecycleOwner, LiveDataObserver(this@FinalNoticeExtensionFragment::handleNavigation))
        close.observe(viewLifecycleOwner, LiveDataObserver(this@FinalNoticeExtensionFragment::onCloseRequested))
    }

    private fun setLoading(loading: Boolean) {
        binding.progressBar.root.isVisible = loading
        binding.loadingOverlay.isVisible = loading
        if (loading) {
            // Focus moves onto the overlay only while loading; nothing restores it when loading
            // ends.
            binding.loadingOverlay.requestFocus()
        }
    }

    private fun showBalance(balance: Double) {
        binding.pastDueAmount.text = balance.formatCurrency()
    }

    private fun showFee(fee: Double) {
        binding.totalAmountDue.text = fee.formatCurrency()
    }

    private fun showMessage(message: String) {
        binding.finalDueDate.text = message
    }

    /**
     * NotEligible hides the button and warning and shows the info group. HasExtended shows a
     * disabled button labelled with the extended date. CanExtend shows an enabled button labelled
     * with the offered date. NotEligible leaves the button's text unchanged because the button is
     * hidden.
     */
    private fun renderExtensionState(extensionEligibility: ExtensionEligibility) = with(binding) {
        when (extensionEligibility) {
            ExtensionEligibility.NotEligible -> {
                cannotExtendInfoGroup.isVisible = true
                extendButton.isVisible = false
                maximumExtensionWarningGroup.isVisible = false
            }
            is ExtensionEligibility.HasExtended -> {
                cannotExtendInfoGroup.isVisible = false
                extendButton.text = getString(R.string.extended_to_date, extensionEligibility.extensionDate)
                extendButton.isEnabled = false
                extendButton.isVisible = true
                maximumExtensionWarningGroup.isVisible = true
            }
            is ExtensionEligibility.CanExtend -> {
                cannotExtendInfoGroup.isVisible = false
                extendButton.text = getString(R.string.extend_to_date, extensionEligibility.extensionDate)
                extendButton.isEnabled = true
                extendButton.isVisible = true
                maximumExtensionWarningGroup.isVisible = true
            }
        }
    }

    private fun handleNavigation(extendDueDateResult: ExtendDueDateResult) {
        // Success shows the dialog that exits on Done. Failed shows the general error but stays on
        // screen, so the extend button can be tried again.
        when (extendDueDateResult) {
            is ExtendDueDateResult.Success -> showExtendedDateDialog(
                extendedDate = extendDueDateResult.extensionDate,
                showShutOffMessageNotice = extendDueDateResult.showDoorNotice,
            )
            ExtendDueDateResult.Failed -> showGeneralError(exitOnClose = false)
        }
    }

    /**
     * Any emission of close shows the general error and navigates up when it is dismissed.
     */
    private fun onCloseRequested(unit: Unit) = showGeneralError(exitOnClose = true)

    private fun showGeneralError(exitOnClose: Boolean) =
        showResourceMessageWithAction(
            requireContext(),
            R.string.general_error,
            onDismiss = {
                if (exitOnClose) {
                    navigateUp()
                }
            },
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setUp runs before the observers are attached, and before the first view model access
        // that creates the instance.
        viewModel.setUp()
        with(binding) {

            toolbar.setNavigationOnClickListener(this@FinalNoticeExtensionFragment::onBackClick)
            extendButton.setOnClickListener(this@FinalNoticeExtensionFragment::onExtendClick)
            communityAssistanceBackground.setOnClickListener(
                this@FinalNoticeExtensionFragment::onCommunityAssistanceClick
            )
            // The whole info label dials the final-notice number, not just a linked span.
            cannotExtendInfoLabel.makeWholeTextClickable(onClick = {
                callFinalNoticeNumber()
            })
        }
        observeViewModel()
    }

    private fun onBackClick(view: View) = navigateUp()

    private fun onExtendClick(view: View) = viewModel.extendDueDate()

    private fun onCommunityAssistanceClick(view: View) {
        // Opens the URL held in the community_assistance_url string resource.
        openUrl(
            requireContext(),
            R.string.community_assistance_url
        )
    }

    private fun callFinalNoticeNumber() {
        // Passes the final_notice_number string resource to callPhone.
        callPhone(requireContext(), getString(R.string.final_notice_number))
    }

    // Caches the binding as a tag on the fragment's view, keyed by the property name.
    private class BindingDelegate(
        private val fragment: Fragment
    ) : ReadOnlyProperty<Fragment, FragmentFinalNoticeExtensionBinding> {
        /**
         * The tag key is the hash of the property name ("binding"). The first read after a new
         * view is created binds it and stores the binding as a tag, and later reads reuse it. A
         * recreated view has no tag, so it is bound afresh. When there is no view, requireView
         * throws IllegalStateException.
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentFinalNoticeExtensionBinding {
            return fragment.view?.getTag(property.name.hashCode()) as? FragmentFinalNoticeExtensionBinding
                ?: FragmentFinalNoticeExtensionBinding.bind(fragment.requireView())
                    .also { fragment.requireView().setTag(property.name.hashCode(), it) }
        }
    }
}
