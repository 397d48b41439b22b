/*
 * Shows notification toggles for the groups passed in navigation arguments and connects them to a
 * view model. On view creation the view model is set up from the arguments, the adapter is
 * attached to the recycler view, and each live data stream is observed for the view's lifetime.
 * Toggling a row calls toggleNotification, and the results come back through those streams as
 * loading state, program messages, enabled maps or error dialogs. Injection in onAttach must
 * finish before the view model is first created, because its factory reads viewModelFactory.
 */
package org.seldenia.customerapp.account.profile.pushnotifications.notificationoptions

import app.listeners.EventDispatcher
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.DialogUtils
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import notification.options.NotificationOptionsAdapter
import notification.options.NotificationOptionsFragmentArgs
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.pushnotifications.list.NotificationItem
import app.binding.LoadingOverlayBinding as FragmentNotificationOptionsBinding
import app.account.ui.setNotificationsMap
import extensions.AppComponentProvider
import common.NavigationHelper
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver as EventObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory

class NotificationOptionsFragment : Fragment(R.layout.fragment_notification_options) {
    // Caches the binding as a tag on the root view, keyed by the property name.
    private val binding by object : ReadOnlyProperty<Fragment, FragmentNotificationOptionsBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentNotificationOptionsBinding {
            val key = property.name.hashCode()
            // A null view skips the cache and reaches requireView, so any access outside the view
            // lifecycle throws. The tag lives on the current root view, so a new view gets a new
            // binding.
            return view?.getTag(key) as? FragmentNotificationOptionsBinding
                ?: FragmentNotificationOptionsBinding.bind(requireView()).also {
                    requireView().setTag(key, it)
                }
        }
    }
    private val navArgs by navArgs<NotificationOptionsFragmentArgs>()
    private val viewModel by viewModels<NotificationOptionsViewModel> {
        // Scoped to this fragment, with its arguments as defaults so the handle carries them.
        // Creation is handed to the injected viewModelFactory.
        object : AbstractSavedStateViewModelFactory(this, arguments ?: Bundle.EMPTY) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T = viewModelFactory.create(handle) as T
        }
    }
    /**
     * Each row toggle sends the item's id, its new checked state and the item itself to the view
     * model.
     */
    private val toggleListener = { item: NotificationItem, isChecked: Boolean ->
        viewModel.toggleNotification(item.id, isChecked, item)
    }
    /**
     * Assigned in onViewCreated before observeViewModel runs, so it is set before any emitted list
     * reaches it.
     */
    private lateinit var notificationOptionsAdapter: NotificationOptionsAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so the injected fields are set when the superclass runs. If
        // accountComponent returns null, nothing is injected and the lateinit fields stay unset.
        AppComponentProvider
            .accountComponent(context)
            ?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Called before the observers are attached, so the view model already holds the group
        // types, contact type and starting enabled map when the streams are first read.
        viewModel.setUp(
            navArgs.groupTypes,
            navArgs.contactTypeUsed,
            navArgs.idEnabledMap.map
        )
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        notificationOptionsAdapter = NotificationOptionsAdapter(toggleListener, navArgs.contactTypeUsed)
        binding.notificationToggles.recyclerView.apply {
            adapter = notificationOptionsAdapter
            layoutManager = LinearLayoutManager(context)
        }
        // Only the first group type is checked, so groupTypes must hold at least one entry. For
        // example, a first group named Outage puts the outage warning into the payment program
        // label and shows it.
        if (navArgs.groupTypes[0].groupName == "Outage") {
            binding.paymentProgramLabel.text = getText(R.string.outage_notification_warning)
            binding.paymentProgramBackground.visibility = VISIBLE
            binding.paymentProgramLabel.visibility = VISIBLE
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.also {
            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
            // and are added again on the next onViewCreated.
            it.notificationItemsLiveData.observe(viewLifecycleOwner,
                Observer { emitted -> notificationOptionsAdapter.setItems(emitted.toList()) })
            // This stream carries mixed values. A ProgramMessageType shows its message. Any other
            // value drives loading, where only true shows the overlay and anything else hides it.
            it.toggleLiveData.observe(viewLifecycleOwner, EventObserver { type -> if (type is ProgramMessageType) showProgramMessage(type) else showLoading(type == true) })
            // The emitted map is passed unchanged to setNotificationsMap.
            it.enabledMapLiveData.observe(viewLifecycleOwner, EventObserver(::showErrors))
            it.loadingLiveData.observe(viewLifecycleOwner, EventObserver(::showLoading))
            it.deviceErrorLiveData.observe(viewLifecycleOwner, EventObserver(::showGeneralError))
            it.contactMethodErrorLiveData.observe(viewLifecycleOwner, EventObserver(::showPushError))
        }
    }

    /**
     * Both message types share one label and background. They are made visible after the text is
     * set, and nothing in this class hides them again.
     */
    private fun showProgramMessage(type: ProgramMessageType) = with(binding) {
        when (type) {
            ProgramMessageType.PrePay -> {
                paymentProgramLabel.text = getString(R.string.payment_program_prepay)
            }
            ProgramMessageType.Paperless -> {
                paymentProgramLabel.text = getString(R.string.payment_program_paperless)
            }
        }
        paymentProgramBackground.visibility = VISIBLE
        paymentProgramLabel.visibility = VISIBLE
    }

    private fun showErrors(idErrorMap: Map<String, Boolean>): Unit =
        setNotificationsMap(idErrorMap)

    /**
     * Focus moves to the overlay only when it is shown. Hiding it does not move focus anywhere.
     */
    private fun showLoading(isLoading: Boolean): Unit = with(binding) {
        progressBar.root.visibility = if (isLoading) VISIBLE else GONE
        loadingOverlay.visibility = if (isLoading) VISIBLE else GONE
        if (isLoading) {
            loadingOverlay.requestFocus()
        }
    }

    /**
     * A false value is ignored. A true value opens the general error dialog, whose action reloads
     * this fragment through NavigationHelper.
     */
    private fun showGeneralError(generalError: Boolean) {
        if (generalError) {
            DialogUtils.showResourceMessageWithAction(requireContext(), R.string.general_error) {
                retryLoad()
            }
        }
    }

    private fun retryLoad(): Unit = NavigationHelper.reload(this)

    /**
     * A true value opens showCsrPhoneDialog with the push error text and the injected
     * analyticsHandler. A false value does nothing.
     */
    private fun showPushError(pushError: Boolean) {
        if (pushError) {
            DialogUtils.showCsrPhoneDialog(
                requireContext(), R.string.push_notifications_error, analyticsHandler
            )
        }
    }
}
