/*
 * Drives the push notification settings screen: a list of notification groups with toggles, a
 * loading overlay, a usage thresholds entry and error dialogs, all fed by a view model. Injection
 * happens in onAttach. onViewCreated then starts the view model, wires the toolbar, list adapter
 * and button, and observes five LiveData streams whose values go to the companion object's
 * helpers. User actions flow the other way: toggling a group calls the view model, and tapping a
 * group reads its items from the view model and navigates to the notification options screen. The
 * companion helpers take the fragment as a parameter and use its binding, adapter and view model,
 * so they only work once the view exists and the adapter has been built.
 */
package org.seldenia.customerapp.account.profile.pushnotifications

import app.listeners.EventDispatcher
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import extensions.AppComponentProvider
import common.NavigationHelper
import app.util.DialogUtils
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import notification.settings.NotificationGroupAdapter
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.pushnotifications.list.NotificationIdEnabledMapParameter
import org.seldenia.customerapp.account.profile.pushnotifications.notificationoptions.ContactType
import app.binding.UsageThresholdsBinding as FragmentPushNotificationsBinding
import org.seldenia.customerapp.model.NotificationTypeGroup
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory

class PushNotificationsFragment : Fragment(R.layout.fragment_push_notifications) {

    companion object {
        private fun openNotificationOptions(fragment: PushNotificationsFragment, notificationGroup: NotificationTypeGroup) {
            // The tapped group's items are turned into an array because the navigation action
            // takes one. They are passed with the push contact type and an empty id-to-enabled
            // map.
            val enabled = fragment.viewModel.getItemsForGroup(notificationGroup).toTypedArray()
            NavigationHelper.navigate(
                fragment,
                PushNotificationsFragmentDirections.actionToNotificationOptions(
                    enabled,
                    ContactType.Push,
                    NotificationIdEnabledMapParameter(emptyMap())
                )
            )
        }

        private fun setGroupEnabled(fragment: PushNotificationsFragment, notificationGroup: NotificationTypeGroup, enabled: Boolean) {
            fragment.viewModel.toggleNotificationGroup(notificationGroup, enabled)
        }

        private fun navigateUp(fragment: PushNotificationsFragment, view: View) {
            fragment.findNavController().navigateUp()
        }

        private fun navigateToUsageThresholds(fragment: PushNotificationsFragment, view: View) {
            NavigationHelper.navigate(fragment, PushNotificationsFragmentDirections.actionToUsageThresholds())
        }

        private fun updateNotificationGroups(fragment: PushNotificationsFragment, notificationGroups: List<NotificationTypeGroup>) {
            // An empty list hides the whole toggle section and leaves the adapter holding its
            // previous groups. A later non-empty list shows the section again and replaces those
            // groups.
            if (notificationGroups.isEmpty()) {
                fragment.binding.notificationToggles.root.visibility = View.GONE
            } else {
                fragment.binding.notificationToggles.root.visibility = View.VISIBLE
                fragment.notificationGroupItemAdapter.setGroups(notificationGroups)
            }
        }

        private fun showLoading(fragment: PushNotificationsFragment, isLoading: Boolean) {
            fragment.binding.progressBar.root.visibility = if (isLoading) View.VISIBLE else View.GONE
            fragment.binding.loadingOverlay.visibility = if (isLoading) View.VISIBLE else View.GONE
            // Focus only moves to the overlay when loading starts; hiding the overlay does not
            // move focus anywhere.
            if (isLoading) {
                fragment.binding.loadingOverlay.requestFocus()
            }
        }

        private fun showUsageThresholds(fragment: PushNotificationsFragment, isEnabled: Boolean) {
            fragment.binding.usageThresholdsViewGroup.visibility = if (isEnabled) View.VISIBLE else View.GONE
        }

        private fun showGeneralError(fragment: PushNotificationsFragment, showError: Boolean) {
            // A false value does nothing, so a dialog already on screen is not dismissed here. The
            // dialog's action reloads the screen through retryLoad.
            if (showError) {
                DialogUtils.showResourceMessageWithAction(
                    fragment.requireContext(),
                    R.string.general_error
                ) { retryLoad(fragment) }
            }
        }

        private fun retryLoad(fragment: PushNotificationsFragment) {
            NavigationHelper.reload(fragment)
        }

        private fun showPushError(fragment: PushNotificationsFragment, showError: Boolean) {
            // As in showGeneralError, only a true value has an effect. The dialog receives the
            // injected analyticsHandler, so injection must already have run.
            if (showError) {
                DialogUtils.showCsrPhoneDialog(
                    fragment.requireContext(),
                    R.string.push_notifications_error,
                    fragment.analyticsHandler
                )
            }
        }
    }

    /**
     * Both injected fields are set in onAttach. viewModelFactory is only read when the view model
     * is first created.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    // The binding is cached as a tag on the fragment's view, keyed by the property name
    private val binding by object : ReadOnlyProperty<Fragment, FragmentPushNotificationsBinding> {
        /**
         * The cache lives on the current view, so a recreated view has no tag and gets a fresh
         * binding, and a binding never outlives its view. Reading this before the view exists or
         * after it is gone throws from requireView.
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentPushNotificationsBinding {
            val cached = view?.getTag(property.name.hashCode()) as? FragmentPushNotificationsBinding
            if (cached == null) {
                val created = FragmentPushNotificationsBinding.bind(requireView())
                requireView().setTag(property.name.hashCode(), created)
                return created
            }
            return cached
        }
    }

    /**
     * The view model is scoped to this fragment's own store. A saved-state factory creates it,
     * seeded with the fragment arguments or an empty bundle when there are none, so its
     * SavedStateHandle can read them.
     */
    private val viewModel: PushNotificationsViewModel by createViewModelLazy(
        PushNotificationsViewModel::class,
        { viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this@PushNotificationsFragment, arguments ?: Bundle.EMPTY) {
                /**
                 * The key and the requested class are ignored. Every request returns the injected
                 * factory's view model built from the handle, cast to T.
                 */
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    @Suppress("UNCHECKED_CAST")
                    return viewModelFactory.create(handle) as PushNotificationsViewModel as T
                }
            }
        }
    )

    /**
     * Assigned in onViewCreated; the companion helpers that use it must not run before then.
     */
    private lateinit var notificationGroupItemAdapter: NotificationGroupAdapter

    /**
     * The listeners are fields created once per fragment, so each recreated view's adapter gets
     * the same instances.
     */
    private val groupClickListener: (NotificationTypeGroup) -> Unit = { openNotificationOptions(this@PushNotificationsFragment, it) }

    private val groupToggleListener: (NotificationTypeGroup, Boolean) -> Unit = { group, enabled ->
        setGroupEnabled(this@PushNotificationsFragment, group, enabled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setUp()

        binding.toolbar.setNavigationOnClickListener { navigateUp(this@PushNotificationsFragment, it) }

        // A new adapter is built for every view and replaces the one from any earlier view.
        notificationGroupItemAdapter = NotificationGroupAdapter(groupToggleListener, groupClickListener, ContactType.Push)
        binding.notificationToggles.recyclerView.apply {
            adapter = notificationGroupItemAdapter
            layoutManager = LinearLayoutManager(context)
        }

        binding.usageThresholdsButton.setOnClickListener { navigateToUsageThresholds(this@PushNotificationsFragment, it) }

        observeViewModel()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. If no account component is returned, injection is
        // skipped, and the first read of viewModelFactory or analyticsHandler throws
        // UninitializedPropertyAccessException.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed when the view is destroyed
     * and added again in the next onViewCreated. They never stack up on one view.
     */
    private fun observeViewModel() {
        viewModel.run {
            notificationGroups.observe(viewLifecycleOwner, LiveDataObserver { updateNotificationGroups(this@PushNotificationsFragment, it) })
            loading.observe(viewLifecycleOwner, LiveDataObserver { showLoading(this@PushNotificationsFragment, it) })
            pushEnabled.observe(viewLifecycleOwner, LiveDataObserver { showUsageThresholds(this@PushNotificationsFragment, it) })
            error.observe(viewLifecycleOwner, LiveDataObserver { showGeneralError(this@PushNotificationsFragment, it) })
            contactMethodError.observe(viewLifecycleOwner, LiveDataObserver { showPushError(this@PushNotificationsFragment, it) })
        }
    }
}
