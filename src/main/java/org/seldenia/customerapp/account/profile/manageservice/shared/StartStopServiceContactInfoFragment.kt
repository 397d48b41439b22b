/*
 * Shows the contact name and phone form for the stop, start and transfer flows and forwards every
 * edit to a view model shared across the manage-service navigation graph. Each text change calls
 * updateContactInfo. Phone validation runs when the number field loses focus or the keyboard
 * hides. The validity, contactInfo and phoneError streams then drive the Next button, the
 * prefilled fields and the error text. Continue picks the next screen from the flow's service
 * type, while the toolbar menu records a dropoff event and pops back to the profile screen.
 */
package org.seldenia.customerapp.account.profile.manageservice.shared

import android.content.Context
import android.os.Bundle
import android.telephony.PhoneNumberUtils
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
import service.args.StartStopServiceContactInfoFragmentArgs as StartStopServiceArgs
import app.account.service.isStart
import app.account.service.isTransfer
import app.account.service.toServiceType
import extensions.AppComponentProvider
import common.NavigationHelper
import app.listeners.EventDispatcher
import app.ui.KeyboardStateListener
import app.ui.createKeyboardListener
import app.util.ViewInflater
import app.util2.PhoneNumberInputWatcher as PhoneNumberTextWatcher
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceType
import org.seldenia.customerapp.analytics.event.manageservice.AnalyticsManageServiceFlow
import org.seldenia.customerapp.analytics.event.manageservice.ManageServiceDropoffEvent
import app.binding.ContactInfoBinding as FragmentStartStopServiceContactInfoBinding

class StartStopServiceContactInfoFragment :
  Fragment(R.layout.fragment_start_stop_service_contact_info) {

  /**
   * Set in onAttach; the view model factory below reads it only when viewModel is first accessed.
   */
  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  @Inject
  lateinit var analyticsHandler: EventDispatcher

  /**
   * The binding is cached as a tag on the view, so each new view after onDestroyView gets a fresh
   * binding.
   */
  private val binding by BindingProperty()
  private val args by navArgs<StartStopServiceArgs>()

  // Scoped to the manage-service graph's back stack entry and created from its saved state
  private val viewModel: StartStopServiceContactInfoViewModel by run {
    // Deferred so the back stack lookup happens on first use of viewModel rather than at
    // construction; getBackStackEntry throws if the graph is not on the back stack.
    val backStackEntry = lazy {
      findNavController().getBackStackEntry(R.id.nav_graph_manage_service)
    }
    createViewModelLazy(
      StartStopServiceContactInfoViewModel::class,
      storeProducer = { backStackEntry.value.viewModelStore },
      factoryProducer = {
        object : AbstractSavedStateViewModelFactory(
          backStackEntry.value,
          backStackEntry.value.arguments ?: Bundle()
        ) {
          /**
           * Unchecked: whatever viewModelFactory.create returns for the handle is handed back as
           * the requested type.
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

  private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
  /**
   * Hiding the keyboard counts like leaving the field: the current trimmed phone is validated.
   */
  private val keyboardListener = object : KeyboardStateListener {
    override fun onStateChanged(isShown: Boolean) {
      if (!isShown) {
        viewModel.validatePhone(phone)
      }
    }
  }

  override fun onDestroyView() {
    // Runs before super, while the view and its cached binding still exist, so the same listener
    // instance added in onViewCreated is removed.
    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Called on every view creation; the view model is scoped to the graph, so it may already hold
    // state from an earlier view.
    viewModel.setUp(args.flow)

    binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
    binding.toolbar.setOnMenuItemClickListener(::onMenuItemClick)
    // Only Stop and Start have their own titles; every other flow, such as StartTransfer, shows
    // the transfer title.
    binding.toolbar.title = when (args.flow) {
      ManageServiceFlow.Stop -> getString(R.string.stop_your_service)
      ManageServiceFlow.Start -> getString(R.string.start_your_service)
      else -> getString(R.string.transfer_your_service)
    }

    // Added first, so it is called before the watcher below on each change.
    binding.contactNumberInput.addTextChangedListener(PhoneNumberTextWatcher())
    binding.contactNumberInput.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {}

      override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
      ) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A shown phone error clears as soon as the number changes; revalidation waits for focus
        // loss or keyboard hide.
        binding.contactNumberLayout.error = null
        viewModel.updateContactInfo(contactName, phone)
      }
    })
    binding.contactNameInput.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {}

      override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
      ) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Both watchers send name and phone together, so the view model always receives the full
        // pair.
        viewModel.updateContactInfo(contactName, phone)
      }
    })
    binding.nextButton.setOnClickListener(::onContinueClick)
    binding.contactNumberInput.onFocusChangeListener = View.OnFocusChangeListener(::onPhoneFocusChange)

    // The listener is kept so onDestroyView can remove this exact instance.
    keyboardLayoutListener = binding.root.createKeyboardListener(keyboardListener)
    binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)

    observeViewModel()
  }

  override fun onAttach(context: Context) {
    // Injection happens before super.onAttach. If accountComponent returns null, nothing is
    // injected, and later reads of the lateinit fields throw.
    AppComponentProvider.accountComponent(context)?.inject(this)
    super.onAttach(context)
  }

  /**
   * Trimmed text, or null when the field's text is null.
   */
  private val contactName
    get() = binding.contactNameInput.text?.toString()?.trim()

  private val phone
    get() = binding.contactNumberInput.text?.toString()?.trim()

  private fun onNavigationClick(view: View) {
    NavigationHelper.navigateUp(this)
  }

  private fun onMenuItemClick(item: MenuItem): Boolean {
    trackDropoff()
    // The dropoff event is sent before the back stack is popped.
    NavigationHelper.popBackStackTo(this, R.id.fragment_profile, false)
    return true
  }

  private fun onContinueClick(view: View) {
    ViewInflater.hideKeyboard(this)

    // Start-type flows go to billing options with their flow. Stop-type flows go to the
    // start-service screen with StartTransfer when transferring, otherwise to the final bill
    // address screen.
    when (args.flow.toServiceType()) {
      ManageServiceType.Start -> {
        NavigationHelper.navigate(
          this,
          StartServiceDirections.toBillingOptions(args.flow)
        )
      }
      ManageServiceType.Stop -> {
        if (args.flow.isTransfer) {
          NavigationHelper.navigate(
            this,
            StartServiceDirections.toStartService(ManageServiceFlow.StartTransfer)
          )
        } else {
          NavigationHelper.navigate(this, StartServiceDirections.toFinalBillAddress())
        }
      }
    }
  }

  private fun onPhoneFocusChange(view: View, isFocused: Boolean) {
    // Focusing clears the error so the number can be retyped; losing focus validates it.
    if (isFocused) {
      binding.contactNumberLayout.error = null
    } else {
      viewModel.validatePhone(phone)
    }
  }

  private fun trackDropoff() {
    // Transfer is checked first, so a transfer flow is reported as TRANSFER even if isStart is
    // also true.
    val flow = when {
      args.flow.isTransfer -> AnalyticsManageServiceFlow.TRANSFER
      args.flow.isStart -> AnalyticsManageServiceFlow.START
      else -> AnalyticsManageServiceFlow.STOP
    }

    // Only transfer flows tell their halves apart: StartTransfer maps to START_CONTACT_INFO and
    // any other transfer flow to STOP_CONTACT_INFO. Non-transfer flows share CONTACT_INFO.
    val screen = when {
      args.flow.isTransfer -> {
        if (args.flow == ManageServiceFlow.StartTransfer) {
          ManageServiceDropoffEvent.DropoffScreen.START_CONTACT_INFO
        } else {
          ManageServiceDropoffEvent.DropoffScreen.STOP_CONTACT_INFO
        }
      }
      else -> ManageServiceDropoffEvent.DropoffScreen.CONTACT_INFO
    }

    analyticsHandler.dispatchEvent(ManageServiceDropoffEvent.create(flow, screen))
  }

  private fun observeViewModel() {
    with(viewModel) {
      // Bound to viewLifecycleOwner, so the observers stop with the view and are added again on
      // the next onViewCreated.
      validity.observe(viewLifecycleOwner, LiveDataObserver(::setButtonEnabled))
      contactInfo.observe(viewLifecycleOwner, LiveDataObserver(::fillContactFields))
      phoneError.observe(viewLifecycleOwner, LiveDataObserver(::showPhoneError))
    }
  }

  private fun setButtonEnabled(isEnabled: Boolean) {
    binding.nextButton.isEnabled = isEnabled
  }

  /**
   * setText fires the watchers added in onViewCreated, so each fill sends updateContactInfo back
   * and clears the phone error. The phone is stripped before US formatting, e.g. "555-123-4567"
   * first becomes "5551234567".
   */
  private fun fillContactFields(info: Pair<String, String>) {
    val (name, phone) = info
    binding.contactNameInput.setText(name)
    binding.contactNumberInput.setText(
      PhoneNumberUtils.formatNumber(
        /* source = */ PhoneNumberUtils.stripSeparators(phone),
        /* defaultCountryIso = */ "US"
      )
    )
  }

  /**
   * The Unit payload carries no data; each emission just shows the fixed invalid-number message.
   */
  private fun showPhoneError(unit: Unit) {
    binding.contactNumberLayout.error = getString(R.string.invalid_phone_number)
  }

  /**
   * Caches the binding as a tag on the fragment's current view, keyed by the hash of the property
   * name, so bind runs once per view.
   */
  private class BindingProperty :
    ReadOnlyProperty<Fragment, FragmentStartStopServiceContactInfoBinding> {
    override fun getValue(
      thisRef: Fragment,
      property: KProperty<*>
    ): FragmentStartStopServiceContactInfoBinding {
      // The result is null when there is no view or the tag is unset, and as? also yields null if
      // the tag holds another type.
      var binding = thisRef.view?.getTag(property.name.hashCode()) as? FragmentStartStopServiceContactInfoBinding
      if (binding == null) {
        // requireView throws when the fragment has no view, e.g. before onViewCreated runs.
        binding = FragmentStartStopServiceContactInfoBinding.bind(thisRef.requireView())
        thisRef.requireView().setTag(property.name.hashCode(), binding)
      }
      return binding
    }
  }
}
