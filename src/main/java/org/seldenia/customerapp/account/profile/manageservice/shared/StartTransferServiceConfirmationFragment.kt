/*
 * Shows the confirmation step for starting or transferring a service. It reads the flow and
 * service application from navigation arguments, renders the address and date, and submits only
 * after a confirmation dialog. The view model lives in the manage service graph's back stack entry
 * and is set up with the flow in onViewCreated. From then on its submitting, service and
 * navigation LiveData drive the loading state, the address box and the moves to the success or
 * interrupt screens. For transfers a start/stop toggle is shown, preset to stop, and each change
 * reaches the view model as a ServiceType; leaving through the menu records a dropoff analytics
 * event.
 */
package org.seldenia.customerapp.account.profile.manageservice.shared

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.listeners.EventDispatcher as AnalyticsHandler
import service.args.StartTransferServiceConfirmationFragmentArgs
import com.google.android.material.button.MaterialButtonToggleGroup
import extensions.AppComponentProvider
import extensions.navigate
import extensions.navigateUp
import extensions.popBackStack
import app.binding.ServiceConfirmationBinding as FragmentStartTransferServiceConfirmationBinding
import app.util.showResourceDialog
import app.util2.DateFormatter
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow
import org.seldenia.customerapp.analytics.event.manageservice.AnalyticsManageServiceFlow
import org.seldenia.customerapp.analytics.event.manageservice.ManageServiceDropoffEvent
import app.account.service.isStart
import app.account.service.isTransfer
import app.ui.boldSubstring
import app.ui.linkifyAnnotation
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory

class StartTransferServiceConfirmationFragment :
    Fragment(R.layout.fragment_start_transfer_service_confirmation) {

    /**
     * Set by injection in onAttach, before the view model factory first needs it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var analyticsHandler: AnalyticsHandler

    // Binding is cached on the root view's tag, keyed by the property name.
    private val binding: FragmentStartTransferServiceConfirmationBinding by
        ReadOnlyProperty<Fragment, FragmentStartTransferServiceConfirmationBinding> { _, property ->
            view?.getTag(property.name.hashCode()) as? FragmentStartTransferServiceConfirmationBinding
                ?: FragmentStartTransferServiceConfirmationBinding.bind(requireView()).also {
                    // Because the tag lives on the view, a recreated view gets a fresh binding;
                    // requireView() makes any read before onCreateView or after onDestroyView
                    // throw IllegalStateException.
                    requireView().setTag(property.name.hashCode(), it)
                }
        }

    /**
     * Supplies flow.flow, the ManageServiceFlow, and flow.serviceApplication, whose start or stop
     * date feeds the date subtitle.
     */
    private val flow by navArgs<StartTransferServiceConfirmationFragmentArgs>()

    private val navController by lazy {
        // Resolved lazily when the view model is first read in onViewCreated; getBackStackEntry
        // throws IllegalArgumentException if the manage service graph is not on the back stack.
        findNavController().getBackStackEntry(R.id.nav_graph_manage_service)
    }

    // Scoped to the manage service navigation graph.
    private val viewModel: StartTransferServiceConfirmationViewModel by createViewModelLazy(
        StartTransferServiceConfirmationViewModel::class,
        storeProducer = { navController.viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(navController, navController.arguments ?: Bundle()) {
                /**
                 * Ignores key and modelClass and returns viewModelFactory.create(handle), so the
                 * cast holds only if that yields a StartTransferServiceConfirmationViewModel; the
                 * handle is backed by the graph entry's saved state, with its arguments as
                 * defaults.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    viewModelFactory.create(handle) as T
            }
        }
    )

    /**
     * True in the Start flow whatever the toggle says, since the group is hidden there; in a
     * transfer it follows the checked button. It is tested before isStopFlow, so it wins if both
     * hold.
     */
    private val isStartFlow
        get() = binding.serviceToggleGroup.checkedButtonId == binding.startServiceButton.id ||
            flow.flow.isStart

    /**
     * True only when the stop button is checked; if no button is checked outside the Start flow,
     * neither showServiceInfo nor onServiceToggled acts.
     */
    private val isStopFlow
        get() = binding.serviceToggleGroup.checkedButtonId == binding.stopServiceButton.id

    /**
     * Observers follow viewLifecycleOwner, so they are removed with the view while the view model
     * stays in the graph's store.
     */
    private fun observeViewModel() {
        viewModel.run {
            submittingData.observe(viewLifecycleOwner, LiveDataObserver(::updateLoadingState))
            serviceData.observe(viewLifecycleOwner, LiveDataObserver(::showServiceInfo))
            navigationData.observe(viewLifecycleOwner, LiveDataObserver(::handleNavigationEvent))
        }
    }

    private fun updateLoadingState(isLoading: Boolean) {
        binding.progressBar.root.isVisible = isLoading
        // Disabling submit while loading stops a second tap from opening another dialog and
        // resubmitting.
        binding.submitButton.isEnabled = !isLoading
    }

    private fun showServiceInfo(serviceAddress: Pair<String, String>) {
        // first is the address label, second the service point text.
        val (addressLabelText, servicePointInfoText) = serviceAddress
        when {
            isStartFlow -> bindStartService(addressLabelText, servicePointInfoText)
            isStopFlow -> bindStopService(addressLabelText, servicePointInfoText)
        }
    }

    private fun handleNavigationEvent(state: SubmitState) {
        when (state) {
            is SubmitState.Submitted ->
                navigate(
                    TransferDirections.toStartTransferServiceSuccess(
                        serviceApplication = state.serviceApplication,
                        flow = flow.flow
                    )
                )

            // Idle leads to the interrupt screen, titled for start when isStart, for transfer when
            // isTransfer, and with the generic manage text otherwise.
            SubmitState.Idle ->
                navigate(
                    TransferDirections.toInterrupt(
                        when {
                            flow.flow.isStart -> R.string.start_your_service
                            flow.flow.isTransfer -> R.string.transfer_your_service
                            else -> R.string.manage_your_service
                        }
                    )
                )
        }
    }

    private fun onNavigateUpClicked(view: View) {
        navigateUp()
    }

    /**
     * Any menu item first records the dropoff, then pops back to the profile screen, keeping it,
     * and returns true to consume the click; trackDropoff returns Unit, so run only sequences the
     * steps.
     */
    private fun onMenuItemSelected(item: MenuItem) =
        trackDropoff().run {
            popBackStack(
                destinationId = R.id.fragment_profile,
                inclusive = false
            )
            true
        }

    /**
     * The group, id and checked flag are ignored; the selection is re-read through isStartFlow and
     * isStopFlow.
     */
    private fun onServiceToggled(group: MaterialButtonToggleGroup, serviceId: Int, isChecked: Boolean) {
        when {
            isStartFlow -> viewModel.selectService(ServiceType.StartService)
            isStopFlow -> viewModel.selectService(ServiceType.StopService)
        }
    }

    /**
     * Wired to the submit button: submission waits for the positive answer, which calls
     * onConfirmTransfer, and the result returns through navigationData.
     */
    private fun onCancelClicked(view: View) {
        requireContext().showResourceDialog(
            message = R.string.start_transfer_confirmation_dialog,
            positiveText = R.string.yes,
            negativeText = R.string.cancel,
            positiveAction = ::onConfirmTransfer
        )
    }

    private fun onConfirmTransfer() = viewModel.onSubmitClicked()

    private fun onTermsClicked() {
        navigate(
            TransferDirections.toStartTransferTerms(
                flow = flow.flow
            )
        )
    }

    private fun trackDropoff() {
        // Any flow that is not a transfer is reported as START, with the CONFIRM_START screen.
        val manageServiceComplianceEvent = if (flow.flow.isTransfer) {
            AnalyticsManageServiceFlow.TRANSFER
        } else {
            AnalyticsManageServiceFlow.START
        }

        val manageServiceScreen = if (flow.flow.isTransfer) {
            ManageServiceDropoffEvent.DropoffScreen.CONFIRM_TRANSFER
        } else {
            ManageServiceDropoffEvent.DropoffScreen.CONFIRM_START
        }

        analyticsHandler.dispatchEvent(
            ManageServiceDropoffEvent.create(
                flow = manageServiceComplianceEvent,
                dropoffScreen = manageServiceScreen
            )
        )
    }

    // region bindStartService

    private fun bindStartService(addressLabelText: String, servicePointInfoText: String) = binding.addressBox.run {
        startStopServiceIcon.setImageResource(R.drawable.ic_start_service)
        switchAddressButton.run {
            // Returns to the start address screen already on the back stack.
            setOnClickListener(::onStartAddressClicked)
            isVisible = true
        }
        addressLabel.text = addressLabelText
        serviceTypeInfo.text = servicePointInfoText

        // Runs only when both startApplication and its startDate exist; otherwise the subtitle
        // keeps its previous text. The formatted date becomes the bold segment, which is inserted
        // into the shared confirmation sentence, and boldSubstring then bolds that same text
        // inside it.
        flow.serviceApplication.startApplication?.startDate?.let { date ->
            val boldSegment = getString(
                R.string.start_transfer_date_confirmation_start_bold_segment,
                dateFormatter.formatDate(date)
            )
            val dateString = getString(
                R.string.start_transfer_date_confirmation,
                boldSegment
            )
            binding.startStopDateSubtitle.run {
                text = dateString
                boldSubstring(boldSegment)
            }
        }
    }

    private fun onStartAddressClicked(view: View) {
        popBackStack(
            destinationId = R.id.fragment_start_service_address
        )
    }

    // endregion

    // region bindStopService

    private fun bindStopService(addressLabelText: String, servicePointInfoText: String) = binding.addressBox.run {
        startStopServiceIcon.setImageResource(R.drawable.ic_stop_service)
        switchAddressButton.run {
            setOnClickListener(::onStopAddressClicked)
            isVisible = true
        }
        addressLabel.text = addressLabelText
        serviceTypeInfo.text = servicePointInfoText

        // Mirrors the start case with stopApplication.stopDate and the stop bold segment; if
        // either is null the subtitle is left unchanged.
        flow.serviceApplication.stopApplication?.stopDate?.let { date ->
            val boldSegment = getString(
                R.string.start_transfer_date_confirmation_stop_bold_segment,
                dateFormatter.formatDate(date)
            )
            val dateString = getString(
                R.string.start_transfer_date_confirmation,
                boldSegment
            )
            binding.startStopDateSubtitle.run {
                text = dateString
                boldSubstring(boldSegment)
            }
        }
    }

    /**
     * Returns to the stop address and date screen.
     */
    private fun onStopAddressClicked(view: View) {
        popBackStack(
            destinationId = R.id.fragment_stop_service_address_and_date
        )
    }

    // endregion

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the fields are ready before the view model is
        // built; if accountComponent returns null nothing is injected, and the first field read
        // throws UninitializedPropertyAccessException.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model gets the flow before any observer is attached.
        viewModel.setUp(flow.flow)

        binding.toolbar.run {
            setNavigationOnClickListener(::onNavigateUpClicked)
            setOnMenuItemClickListener(::onMenuItemSelected)
            // Only Start gets the start title; every other flow gets the transfer title.
            title = when (flow.flow) {
                ManageServiceFlow.Start -> getString(R.string.start_your_service)
                else -> getString(R.string.transfer_your_service)
            }
        }
        binding.serviceToggleGroup.run {
            isVisible = flow.flow.isTransfer

            if (flow.flow.isTransfer) {
                isVisible = true
                // The stop button is checked before the listener is added, so this preset does not
                // call selectService.
                binding.stopServiceButton.isChecked = true
            }
            addOnButtonCheckedListener(::onServiceToggled)
        }
        binding.submitButton.setOnClickListener(::onCancelClicked)
        binding.termsAndConditionsLabel.linkifyAnnotation(::onTermsClicked)

        // Observing last means any value the view model already holds is delivered only after the
        // toggle preset, so showServiceInfo sees the final checked state.
        observeViewModel()
    }
}
