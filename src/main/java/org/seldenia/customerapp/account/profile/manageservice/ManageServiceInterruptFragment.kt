/*
 * Shows a service-interruption notice whose toolbar title is taken from a string resource id in
 * the navigation arguments. The system back button and the toolbar up button both log a dropoff
 * analytics event and then pop back to the manage-service menu. The message's annotated link, the
 * phone number and two addresses are made tappable to open another destination, the dialer or a
 * map.
 */
package org.seldenia.customerapp.account.profile.manageservice

import app.listeners.EventDispatcher
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import args.InterruptServiceViewModel
import extensions.AppComponentProvider
import common.NavigationHelper
import app.binding.InterruptServiceBinding as FragmentManageServiceInterruptBinding
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R
import org.seldenia.customerapp.analytics.event.manageservice.AnalyticsManageServiceFlow
import org.seldenia.customerapp.analytics.event.manageservice.ManageServiceDropoffEvent
import app.ui.linkifyAnnotation
import app.ui.makeWholeTextClickable
import app.util.ViewInflater

class ManageServiceInterruptFragment : Fragment(R.layout.fragment_manage_service_interrupt) {

    /**
     * Injected in onAttach before super, and used only when a dropoff is logged.
     */
    @Inject
    lateinit var analyticsHandler: EventDispatcher

    // Binds the fragment's view once and caches the binding as a tag on it, keyed by the property name
    private val binding by object : ReadOnlyProperty<Fragment, FragmentManageServiceInterruptBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentManageServiceInterruptBinding {
            val cached = view?.getTag(property.name.hashCode()) as? FragmentManageServiceInterruptBinding
            if (cached != null) {
                return cached
            }
            val bound = FragmentManageServiceInterruptBinding.bind(requireView())
            requireView().setTag(property.name.hashCode(), bound)
            return bound
        }
    }
    /**
     * Despite the type name, this reads the fragment's navigation arguments lazily; serviceType
     * holds a string resource id.
     */
    private val viewModel by navArgs<InterruptServiceViewModel>()

    private fun logDropoffEvent() {
        // The title resource id picks the analytics flow: transfer_your_service gives TRANSFER and
        // start_your_service gives START. Any other id falls to STOP, whether it is a stop title
        // or an unexpected one.
        val analyticsFlow = when (viewModel.serviceType) {
            R.string.transfer_your_service -> AnalyticsManageServiceFlow.TRANSFER
            R.string.start_your_service -> AnalyticsManageServiceFlow.START
            else -> AnalyticsManageServiceFlow.STOP
        }
        val screenName = ManageServiceDropoffEvent.DropoffScreen.INTERRUPT
        val event = ManageServiceDropoffEvent.create(
            flow = analyticsFlow,
            dropoffScreen = screenName
        )
        analyticsHandler.dispatchEvent(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Tied to the view lifecycle, the callback is removed with the view. Because it handles
        // the back press, the default pop does not run, and the custom pop below replaces it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            logDropoffEvent()
            NavigationHelper.popBackStackTo(this@ManageServiceInterruptFragment, R.id.fragment_manage_service, false)
        }

        // Mirrors the back callback so that either exit logs exactly one dropoff before leaving.
        binding.toolbar.setNavigationOnClickListener {
            logDropoffEvent()
            NavigationHelper.popBackStackTo(this, R.id.fragment_manage_service, false)
        }

        // getString throws if the argument is not a valid string resource id.
        binding.toolbar.title = getString(viewModel.serviceType)

        // Only the annotated span in the message reacts to taps, and it opens the FenriFen
        // destination.
        binding.interruptMessage.linkifyAnnotation(
            onActivated = {
                NavigationHelper.navigate(
                    this,
                    FenriFenDirections.toFenriFen()
                )
            }
        )

        binding.interruptPhoneNumber.makeWholeTextClickable {
            ViewInflater.callPhone(requireContext(), getString(R.string.csr_phone_number))
        }
        // The tap opens a map with the full-address string resource, not the visible label text.
        binding.interruptAddress1.makeWholeTextClickable {
            ViewInflater.openMap(requireContext(), getString(R.string.interrupt_address_1_full))
        }

        binding.interruptAddress2.makeWholeTextClickable {
            ViewInflater.openMap(requireContext(), getString(R.string.interrupt_address_2_full))
        }
    }

    /**
     * Same order as the menu screen: fields are injected before super.onAttach runs.
     */
    override fun onAttach(context: Context) {
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }
}
