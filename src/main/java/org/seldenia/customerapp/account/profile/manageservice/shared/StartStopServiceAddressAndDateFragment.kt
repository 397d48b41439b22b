/*
 * Shows the address-and-date step of the manage-service flow, where the user picks a premise and a
 * service date for a start, stop or transfer. The view model is kept in the nav graph's back stack
 * entry, so other screens of that graph share it. onViewCreated sets up the view model from the
 * nav args, fits the toolbar, labels and icons to the flow, wires clicks, then attaches the
 * LiveData observers. Each change to the address or date label is sent back through saveInputs so
 * the view model can recompute whether Next is enabled. A submit event then either navigates to
 * contact info or first asks which of two dates to keep.
 */
package org.seldenia.customerapp.account.profile.manageservice.shared

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.account.service.isStart
import app.account.service.isStartIncludingTransfer
import app.account.service.isStopIncludingTransfer
import app.account.service.isTransfer
import app.account.service.toServiceType
import app.account.ui.getPremiseIdLiveData
import app.core.datepicker.createServiceDatePicker
import events.TalteZoEvent
import extensions.AppComponentProvider
import app.listeners.EventDispatcher
import common.NavigationHelper
import app.util.DialogUtils
import app.util.ViewInflater
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver as EventObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceType
import org.seldenia.customerapp.analytics.event.taltezo.TalteZoEventAction
import org.seldenia.customerapp.analytics.event.manageservice.AnalyticsManageServiceFlow
import org.seldenia.customerapp.analytics.event.manageservice.ManageServiceDropoffEvent
import app.binding.ServiceDateBinding as FragmentStartStopServiceAddressAndDateBinding
import service.args.StartStopServiceAddressAndDateFragmentArgs as StartStopServiceAddressAndDateArgs
import java.util.Date

class StartStopServiceAddressAndDateFragment :
    Fragment(R.layout.fragment_start_stop_service_address_and_date) {

    /**
     * Set in onAttach; the view model factory below uses it to build the view model from a
     * SavedStateHandle.
     */
    @Inject
    lateinit var viewModelFactoryStart: ViewModelFactory

    private val navArgs: StartStopServiceAddressAndDateArgs by navArgs()

    /**
     * Lazy so the back stack lookup runs only when the view model is first read, after the
     * fragment sits in a nav host. It throws if nav_graph_manage_service is not on the back stack.
     */
    private val navGraphEntry: Lazy<NavBackStackEntry> = lazy {
        findNavController().getBackStackEntry(R.id.nav_graph_manage_service)
    }

    /**
     * Taking the store from the graph's entry keeps one view model across every destination of
     * that graph, so it outlives this fragment. The handle's defaults are the graph entry's
     * arguments, or an empty Bundle when it has none.
     */
    private val viewModel: StartStopServiceAddressAndDateViewModel by createViewModelLazy(
        viewModelClass = StartStopServiceAddressAndDateViewModel::class,
        storeProducer = {
            navGraphEntry.value.viewModelStore
        },
        factoryProducer = {
            val backStackEntry = navGraphEntry.value
            object : AbstractSavedStateViewModelFactory(
                backStackEntry, backStackEntry.arguments ?: Bundle()
            ) {
                /**
                 * The key and modelClass are ignored; whatever the injected factory builds is cast
                 * to T.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T =
                    viewModelFactoryStart.create(handle) as T
            }
        }
    )

    /**
     * Resolved on each access through BindingDelegate, which caches the binding on the root view.
     */
    private val binding by BindingDelegate(this)

    /**
     * Read from navArgs on every access, so it always matches this fragment's arguments.
     */
    private val flow get() = navArgs.flow

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    /**
     * Maps the flow to an analytics pair. Transfer is tested first, so a transfer flow never
     * reaches the start or stop branches. For example, StartTransfer gives TRANSFER with
     * SELECT_START_DATE, any other transfer gives TRANSFER with SELECT_STOP_ADDRESS, and a plain
     * stop gives STOP with SELECT_ADDRESS.
     */
    private fun trackDropoff() {
        val analyticsManageService = when {
            flow.isTransfer -> AnalyticsManageServiceFlow.TRANSFER
            flow.isStart -> AnalyticsManageServiceFlow.START
            else -> AnalyticsManageServiceFlow.STOP
        }

        val dropoffScreen = when {
            flow.isTransfer -> when (flow) {
                ManageServiceFlow.StartTransfer -> ManageServiceDropoffEvent.DropoffScreen.SELECT_START_DATE
                else -> ManageServiceDropoffEvent.DropoffScreen.SELECT_STOP_ADDRESS
            }
            flow.isStart -> ManageServiceDropoffEvent.DropoffScreen.SELECT_DATE
            else -> ManageServiceDropoffEvent.DropoffScreen.SELECT_ADDRESS
        }

        analyticsHandler.dispatchEvent(
            event = ManageServiceDropoffEvent.create(
                analyticsManageService,
                dropoffScreen
            )
        )
    }

    /**
     * Injection runs before super.onAttach. The safe call skips it when no component is returned,
     * and then the lateinit fields stay unset.
     */
    override fun onAttach(context: Context) {
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    private fun observeViewModel() {
        // While loading, the three inputs are disabled. When loading ends, saveInputs lets the
        // view model recompute Next from the current labels.
        viewModel.isLoading.observe(viewLifecycleOwner, EventObserver { loading ->
            binding.nextButton.isEnabled = !loading
            binding.addressBox.switchAddressButton.isEnabled = !loading
            binding.serviceDateInput.isEnabled = !loading

            if (!loading) saveInputs()
        })

        // Both this observer and the loading one write nextButton.isEnabled, so whichever emits
        // last decides its state.
        viewModel.submitEnabled.observe(viewLifecycleOwner, EventObserver { enabled ->
            binding.nextButton.isEnabled = enabled
        })

        viewModel.premiseAddress.observe(viewLifecycleOwner, EventObserver { address ->
            binding.addressBox.addressLabel.text = address
            saveInputs()
        })

        // Replaces the default click listener from onViewCreated, so the picker opens on the
        // current date with the blocked dates disabled.
        viewModel.availableDates.observe(viewLifecycleOwner) { (currentDate, blockedDates) ->
            binding.serviceDateInput.setOnClickListener {
                showDatePicker(currentDate, blockedDates)
            }
        }

        viewModel.formattedDate.observe(viewLifecycleOwner, EventObserver { formatted ->
            binding.serviceDateInput.setText(formatted)
            saveInputs()
        })

        // A non-null pending date means a date is already scheduled, so the user must choose
        // between the two before anything is saved.
        viewModel.submitEvent.observe(viewLifecycleOwner, EventObserver { (serviceDate, pendingServiceDate) ->
            if (pendingServiceDate != null) {
                showAlreadyScheduledDialog(serviceDate, pendingServiceDate)
            } else {
                submitServiceDate(serviceDate)
            }
        })

        viewModel.servicePointInfo.observe(viewLifecycleOwner, EventObserver {
            binding.addressBox.serviceTypeInfo.text = it
        })

        viewModel.ineligibleNotice.observe(viewLifecycleOwner, EventObserver {
            DialogUtils.showCsrPhoneDialog(
                requireContext(),
                R.string.cannot_stop_service_at_this_address_message,
                analyticsHandler
            )
        })

        // Overrides the flow-based visibility set in onViewCreated.
        viewModel.hasMultiplePremises.observe(viewLifecycleOwner, EventObserver {
            binding.addressBox.switchAddressButton.isVisible = it
        })

        viewModel.agreementAvailable.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                DialogUtils.showResourceLinkDialog(
                    context = requireContext(),
                    stringRes = R.string.water_heater_error,
                    linkRes = R.string.csr_phone_number,
                    onConfirm = {
                        ViewInflater.callPhone(requireContext(), getString(R.string.csr_phone_number))
                        analyticsHandler.dispatchEvent(TalteZoEvent.create(TalteZoEventAction.ERROR_STOP_SERVICE_GAS_WATER_HEATER_INSTALL))
                    }
                )
            }
        })
    }

    /**
     * The pending date is formatted into a message picked by service type. Yes keeps the already
     * scheduled date; No submits the newly chosen one.
     */
    private fun showAlreadyScheduledDialog(serviceDate: Date, pendingServiceDate: Date) {
        val dateStr = viewModel.formatTimestamp(pendingServiceDate.time)
        val message = when (flow.toServiceType()) {
            ManageServiceType.Start -> R.string.start_already_scheduled_message
            ManageServiceType.Stop -> R.string.stop_already_scheduled_message
        }

        DialogUtils.showLinkifiedDialog(
            context = requireContext(),
            message = getString(message, dateStr),
            yesButton = getString(R.string.yes),
            noButton = getString(R.string.no_thanks),
            onYes = {
                submitServiceDate(pendingServiceDate)
            },
            onNo = {
                submitServiceDate(serviceDate)
            }
        )
    }

    /**
     * The date is saved in the graph-scoped view model before navigating, so the next screen reads
     * it from the same instance. Both service types go to the same contact-info destination.
     */
    private fun submitServiceDate(serviceDate: Date) {
        viewModel.saveServiceDate(serviceDate)
        when (flow.toServiceType()) {
            ManageServiceType.Start -> NavigationHelper.navigate(
                this,
                ManageServiceDirections.toContactInfo(
                    flow
                )
            )
            ManageServiceType.Stop -> NavigationHelper.navigate(
                this,
                ManageServiceDirections.toContactInfo(
                    flow
                )
            )
        }
    }

    /**
     * Sends the label texts as displayed, not view model state. An empty label therefore reaches
     * the view model as an empty string.
     */
    private fun saveInputs() {
        viewModel.updateSubmitEnabled(
            address = binding.addressBox.addressLabel.text.toString(),
            date = binding.serviceDateInput.text.toString(),
        )
    }

    /**
     * The callback receives the selection as epoch millis. The formatted text fills the input, and
     * the raw millis go to the view model.
     */
    private fun showDatePicker(current: Date?, disabledDates: List<Date>) {
        val datePicker =
            createServiceDatePicker(current, disabledDates)
            .apply {
                addOnPositiveButtonClickListener {
                    val formattedDate = viewModel.formatTimestamp(it!!)
                    binding.serviceDateInput.setText(formattedDate)
                    viewModel.setSelectedDateMillis(it)

                    saveInputs()
                }
            }

        // The picker's own toString() serves as its fragment tag.
        datePicker.show(childFragmentManager, datePicker.toString())
    }

    /**
     * Runs before super so that viewLifecycleOwner is still readable when the premise observer is
     * removed.
     */
    override fun onDestroyView() {
        getPremiseIdLiveData()?.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before observeViewModel so the view model knows the flow before observers get
        // values.
        viewModel.setUp(navArgs.flow)

        // Back tracks a dropoff only for stop and transfer flows. The menu item below always
        // tracks one, then pops to the profile screen and keeps it on the stack.
        binding.toolbar.setNavigationOnClickListener {
            // Track service dropoff.
            if (flow.isStopIncludingTransfer) trackDropoff()

            NavigationHelper.navigateUp(this)
        }

        binding.toolbar.setOnMenuItemClickListener {
            trackDropoff()
            NavigationHelper.popBackStackTo(this, R.id.fragment_profile, false)
            return@setOnMenuItemClickListener true
        }

        // Only Start and Stop are matched exactly; every other flow gets the transfer title.
        binding.toolbar.title = when (flow) {
            ManageServiceFlow.Start -> getString(R.string.start_your_service)
            ManageServiceFlow.Stop -> getString(R.string.stop_your_service)
            else -> getString(R.string.transfer_your_service)
        }

        binding.startStopAddressAndDateTitle.text = when (flow.toServiceType()) {
            ManageServiceType.Start -> getText(R.string.start_service_date_title)
            ManageServiceType.Stop -> getText(R.string.stop_service_date_title)
        }

        // Initial visibility follows the flow until hasMultiplePremises emits.
        binding.addressBox.switchAddressButton.isVisible = flow.isStartIncludingTransfer
        // Start goes to the start address screen, Stop to the address switcher.
        binding.addressBox.switchAddressButton.setOnClickListener {
            when (flow.toServiceType()) {
                ManageServiceType.Start -> NavigationHelper.navigate(this, R.id.fragment_start_service_address)
                ManageServiceType.Stop -> NavigationHelper.navigate(
                    this,
                    ManageServiceDirections.showAddressSwitcher()
                )
            }
        }

        binding.addressBox.startStopServiceIcon.setImageResource(
            when (flow.toServiceType()) {
                ManageServiceType.Start -> R.drawable.ic_start_service
                ManageServiceType.Stop -> R.drawable.ic_stop_service
            }
        )

        binding.nextButton.setOnClickListener {
            viewModel.submitSelection()
        }
        binding.serviceDateLayout.hint = if (flow.isStopIncludingTransfer) {
            getString(R.string.stop_service_date)
        } else {
            getString(R.string.start_service_date)
        }

        // Default until availableDates emits: no preselected date and no blocked dates.
        binding.serviceDateInput.setOnClickListener {
            showDatePicker(null, emptyList())
        }

        // A premise chosen on another screen arrives here and is passed to the view model, which
        // refreshes address and dates.
        getPremiseIdLiveData()?.observe(viewLifecycleOwner, EventObserver {
            viewModel.selectPremise(it)
        })

        observeViewModel()
    }

    /**
     * Caches the binding as a tag on the fragment's root view, keyed by the property name's hash.
     * A recreated view has no tag, so it is bound again. Reading it without a view throws through
     * requireView.
     */
    class BindingDelegate(private val fragment: Fragment) :
        ReadOnlyProperty<Fragment, FragmentStartStopServiceAddressAndDateBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentStartStopServiceAddressAndDateBinding =
            resolveBinding(fragment, property)

        private fun resolveBinding(
            fragment: Fragment,
            property: KProperty<*>
        ): FragmentStartStopServiceAddressAndDateBinding {
            // as? yields null when the tag is missing or holds another type, which falls through
            // to a fresh bind.
            val capturedView = fragment.view?.getTag(property.name.hashCode()) as? FragmentStartStopServiceAddressAndDateBinding
            if (capturedView != null) return capturedView
            return FragmentStartStopServiceAddressAndDateBinding.bind(fragment.requireView()).also {
                fragment.requireView().setTag(property.name.hashCode(), it)
            }
        }
    }
}
