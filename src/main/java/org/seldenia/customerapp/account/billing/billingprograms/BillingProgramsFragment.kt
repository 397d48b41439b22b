/*
 * Shows an account's billing, payment and giving programs as a list under a three-button toggle
 * group, and routes each program action to a navigation destination or a web page. The checked
 * button is mapped to a BillingProgramType and handed to the view model, which rebuilds the list.
 * The fragment observes the resulting items and submits them to the adapter. A toggle change and
 * each new account emission both trigger a reload for the currently checked button. Dependencies
 * are injected in onAttach, so they must be in place before onViewCreated reads accountSession or
 * the view model.
 */
package org.seldenia.customerapp.account.billing.billingprograms

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButtonToggleGroup
import javax.inject.Inject
import org.seldenia.customerapp.R
import app.binding.BillingProgramsBinding as FragmentBillingProgramsBinding
import org.seldenia.customerapp.model.Account
import app.account.ui.getAccountLiveData as accountLiveData
import app.util.openUrl
import app.text.orFalse
import extensions.AppComponentProvider
import extensions.navigate
import org.seldenia.customerapp.core.viewbinding.viewBinding
import app.programs.ProgramAdapter
import app.billing.BillingProgramListeners
import app.account.session.AccountSession
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.core.viewmodel.navGraphSavedStateViewModels

class BillingProgramsFragment : Fragment(R.layout.fragment_billing_programs) {

    @Inject
    lateinit var accountSession: AccountSession

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val binding by viewBinding(FragmentBillingProgramsBinding::bind)

    /**
     * The lambda receives a SavedStateHandle and passes creation to the injected factory, so
     * viewModelFactory must be injected before viewModel is first read.
     */
    private val viewModel: BillingProgramsViewModel by navGraphSavedStateViewModels(R.id.nav_graph_billing) { handle ->
        viewModelFactory.create(handle)
    }

    /**
     * The checked flag picks one of two destinations, true the first and false the second; the
     * next three toggles follow the same pattern with their own pair.
     */
    private val onOneTimePaymentToggle: (Boolean) -> Unit = { checked ->
        navigate(
            if (checked) {
                BillingPrograms.manageAutopayEnrollment()
            } else {
                BillingPrograms.autopayEnroll()
            }
        )
    }

    private val onPaperlessToggle: (Boolean) -> Unit = { checked ->
        navigate(
            if (checked) {
                BillingPrograms.levelizedUnenroll()
            } else {
                BillingPrograms.levelizedEnroll()
            }
        )
    }

    private val onRoundItUpToggle: (Boolean) -> Unit = { checked ->
        navigate(
            if (checked) {
                BillingPrograms.managePaperlessEnrollment()
            } else {
                BillingPrograms.paperlessEnroll()
            }
        )
    }

    private val onAutoPayToggle: (Boolean) -> Unit = { checked ->
        navigate(
            if (checked) {
                BillingPrograms.roundItUpManage()
            } else {
                BillingPrograms.roundItUpEnroll()
            }
        )
    }

    /**
     * Here the flag does not choose between destinations; it is passed straight to the single
     * destination builder.
     */
    private val onLevelizedToggle: (Boolean) -> Unit = { visible ->
        navigate(BillingPrograms.prePayEnrollManage(visible))
    }

    /**
     * A missing account counts as not prepaid, so false is passed to payBillFlow.
     */
    private val onAccountLink: () -> Unit = {
        val account = accountSession.account
        val isPrePay = account?.isPrepaid ?: false
        navigate(BillingPrograms.payBillFlow(isPrePay))
    }

    private val onDonationLink: () -> Unit = {
        requireContext().openUrl(R.string.project_help_donation_url)
    }

    /**
     * The listeners are passed by position, so their order must match the parameter order of
     * BillingProgramListeners.
     */
    private val programListeners = BillingProgramListeners(
        onOneTimePaymentToggle,
        onPaperlessToggle,
        onRoundItUpToggle,
        onAutoPayToggle,
        onLevelizedToggle,
        onAccountLink,
        onDonationLink,
    )

	/**
	 * Stable ids are switched on at construction, before the adapter is attached to any
	 * RecyclerView, because RecyclerView rejects this change once observers are registered.
	 */
	private val adapter: ProgramAdapter = ProgramAdapter(programListeners).apply {
		this.setHasStableIds(true)
	}

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are filled before any later
        // lifecycle callback reads them; a null component leaves them uninitialized.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val isCashOnly = accountSession.account?.isCashOnlyOrSeverall.orFalse()
        val isPrepay = accountSession.account?.isPrepaid.orFalse()
        // Cash-only accounts lose the Payment button and start on Billing.
        if (isCashOnly) {
            binding.paymentButton.isVisible = false
            binding.billingButton.isChecked = true
        }
        // Prepaid accounts lose the Giving button.
        if (isPrepay) {
            binding.givingButton.isVisible = false
        }
        binding.billingProgramsToggleGroup.apply {
            // The group is hidden when only one button remains visible. For example, a cash-only
            // prepaid account keeps only Billing, so no toggle is shown, but Billing is still
            // checked and loaded.
            isVisible = !isOnlySingleToggleVisible()
            // The current selection is loaded once here, before the listener is added, so the
            // initial load does not go through onToggleChecked; if nothing is checked, the id
            // matches no button and nothing loads.
            typeForButton(checkedButtonId)?.let(viewModel::updateProgram)
            addOnButtonCheckedListener(::onToggleChecked)
            // If accountLiveData returns null, no account updates are observed; otherwise each
            // emission reloads the list for the button checked at that moment.
            accountLiveData()?.observe(viewLifecycleOwner) { account ->
                onAccountChanged(this, account)
            }
        }
		binding.toolbar.apply {
			setNavigationOnClickListener {
				findNavController().navigateUp()
			}
		}
		binding.itemsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BillingProgramsFragment.adapter
        }
        observeItems()
    }

    /**
     * Only visible children are counted, so with two of the three buttons hidden the count is 1.
     */
    private fun MaterialButtonToggleGroup.isOnlySingleToggleVisible() = children.filter { it.isVisible }.count() == 1

    private fun onToggleChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        // The toggle group reports both the button being unchecked and the one being checked; only
        // the checked event carries the new selection.
        if (!isChecked) return
        typeForButton(checkedId)?.let(viewModel::updateProgram)
    }

    /**
     * Any other id, including the group's no-selection id, gives null.
     */
    private fun typeForButton(checkedId: Int): BillingProgramType? {
        return when (checkedId) {
            binding.billingButton.id -> BillingProgramType.Billing
            binding.givingButton.id -> BillingProgramType.Giving
            binding.paymentButton.id -> BillingProgramType.Payment
            else -> null
        }
    }

    private fun onAccountChanged(group: MaterialButtonToggleGroup, account: Account?) {
        // Uses the button checked when the account arrives, not the view model's stored
        // programType, so the list follows the visible selection.
        typeForButton(group.checkedButtonId)?.let { type ->
            viewModel.loadProgramItems(account!!, type)
        }
    }

    private fun observeItems() {
        // Observation is bound to the view lifecycle, so a recreated view subscribes again and
        // receives the latest list.
        viewModel.programItems.observe(viewLifecycleOwner) { programItems ->
            adapter.submitList(programItems)
        }
    }
}
