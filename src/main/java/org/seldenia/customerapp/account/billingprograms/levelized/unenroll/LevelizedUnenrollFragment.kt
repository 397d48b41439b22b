/*
 * Shows the screen where the customer leaves levelized billing: it displays the levelized estimate
 * and the highest recent bill, then confirms and submits the unenrollment. The fragment holds no
 * data of its own. It passes user actions to LevelizedUnenrollViewModel and renders that view
 * model's LiveData for pending, loading, bill figures, hidden amounts and the submit outcome.
 * onAttach injects the dependencies; onViewCreated then starts loading, wires the clicks and
 * registers the observers.
 */
package org.seldenia.customerapp.account.billingprograms.levelized.unenroll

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
import app.util.showCsrPhoneDialog
import app.util.showResourceDialog
import app.util.showResourceMessageWithAction
import app.util2.formatCurrency
import extensions.navigateUp
import extensions.AppComponentProvider
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.listeners.EventDispatcher
import app.billing.model.LevelizedInformation
import org.seldenia.customerapp.R
import app.binding.AmountDueBinding as FragmentLevelizedUnenrollBinding
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory

class LevelizedUnenrollFragment : Fragment(R.layout.fragment_levelized_unenroll) {

  // The binding is cached in the view's tags, keyed by the property name.
  private val binding by object : ReadOnlyProperty<Fragment, FragmentLevelizedUnenrollBinding> {
    /**
     * Because the cache lives on the view, a recreated view gets a fresh bind, while repeated
     * reads on the same view reuse one binding; requireView throws if this is read when no view
     * exists.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentLevelizedUnenrollBinding {
      val fragment = this@LevelizedUnenrollFragment
      val cached = fragment.view?.getTag(property.name.hashCode()) as? FragmentLevelizedUnenrollBinding
      if (cached != null) {
        return cached
      }
      val created = FragmentLevelizedUnenrollBinding.bind(fragment.requireView())
      fragment.requireView().setTag(property.name.hashCode(), created)
      return created
    }
  }

  @Inject lateinit var viewModelFactory: ViewModelFactory
  @Inject lateinit var analyticsHandler: EventDispatcher

  /**
   * Scopes the view model to the billing nav graph's back-stack entry rather than to this
   * fragment, so the same instance and its saved state persist while that graph stays on the
   * stack.
   */
  private val navBackStackEntry by lazy { findNavController().getBackStackEntry(R.id.nav_graph_billing) }
  private val viewModel: LevelizedUnenrollViewModel by createViewModelLazy(
      LevelizedUnenrollViewModel::class,
      { navBackStackEntry.viewModelStore },
      factoryProducer = {
        object : AbstractSavedStateViewModelFactory(navBackStackEntry, navBackStackEntry.arguments ?: Bundle()) {
          @Suppress("UNCHECKED_CAST")
          override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            return viewModelFactory.create(handle) as T
          }
        }
      }
  )

  private fun observeViewModel() {
    viewModel.pending.observe(viewLifecycleOwner, LiveDataObserver {
      updatePendingState(it)
    })
    viewModel.loading.observe(viewLifecycleOwner, LiveDataObserver {
      updateLoadingState(it)
    })
    viewModel.billInfo.observe(viewLifecycleOwner, LiveDataObserver {
      showDueAmounts(it)
    })
    viewModel.dueHidden.observe(viewLifecycleOwner, LiveDataObserver {
      hideDueAmounts()
    })
    viewModel.state.observe(viewLifecycleOwner, LiveDataObserver {
      handleState(it)
    })
  }

  /**
   * While a change is pending, the cancel button is hidden and the pending label is shown, so no
   * second request can start from here.
   */
  private fun updatePendingState(pending: Boolean) {
    binding.cancelButton.isVisible = !pending
    binding.levelizedPendingLabel.isVisible = pending
  }

  private fun updateLoadingState(loading: Boolean) {
    // Disabling the button while loading blocks repeat taps during setUp or a submission.
    binding.cancelButton.isEnabled = !loading
    binding.progressBar.root.isVisible = loading
  }

  private fun showDueAmounts(info: LevelizedInformation) {
    with(binding) {
      levelizedDueGroup.isVisible = true
      levelizedBillAmount.text = info.levelizedEstimate.formatCurrency()
      highestBillAmount.text = info.highestBillAmount.formatCurrency()
      // Picks the plural form for monthCount and passes the same count as its format argument; for
      // example, 12 yields the plural string for 12, which is inserted into highest_bill_months.
      val months = resources.getQuantityString(R.plurals.month, info.monthCount, info.monthCount)
      highestBillLabel.text = getString(R.string.highest_bill_months, months)
    }
  }

  private fun hideDueAmounts() {
    binding.levelizedDueGroup.isVisible = false
  }

  private fun handleState(state: UnenrollState) {
    // Submitted shows a message whose dismissal navigates up; Error shows the customer-service
    // phone dialog instead and leaves the user on this screen.
    when (state) {
      UnenrollState.Submitted ->
        requireContext().showResourceMessageWithAction(R.string.levelized_unenroll_submitted, onDismiss = { navigateBack() })
      UnenrollState.Error ->
        requireContext().showCsrPhoneDialog(R.string.levelized_billing_unenroll_error, analyticsHandler)
    }
  }

  private fun navigateBack() {
    navigateUp()
  }

  private fun unenroll() {
    viewModel.unenrollInLevelized()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // setUp runs on each view creation, so returning to this screen reloads the bill figures
    // before the observers attach and receive the latest values.
    viewModel.setUp()
    binding.toolbar.setNavigationOnClickListener { navigateUp() }
    binding.cancelButton.setOnClickListener {
      // Unenrollment is sent only after the user accepts the confirmation dialog.
      it.context.showResourceDialog(R.string.levelized_unenroll_confirm, R.string.unenroll, positiveAction = this::unenroll)
    }
    observeViewModel()
  }

  override fun onAttach(context: Context) {
    // Injection comes before super.onAttach and must finish before viewModel is first read in
    // onViewCreated.
    AppComponentProvider.accountComponent(context)?.inject(this)
    super.onAttach(context)
  }
}
