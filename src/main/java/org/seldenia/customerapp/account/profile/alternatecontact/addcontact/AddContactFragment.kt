package org.seldenia.customerapp.account.profile.alternatecontact.addcontact

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.ui.getNotificationsMapLiveData
import app.contact.AddContactFragmentArgs
import app.listeners.EventDispatcher
import app.notifications.nav.NotificationOptionsDirections
import app.util.showCsrPhoneDialog
import app.util.showResourceMessageWithAction
import extensions.AppComponentProvider
import extensions.navigate
import extensions.navigateBack
import javax.inject.Inject
import notification.settings.NotificationGroupAdapter
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.ProfileUpdate
import org.seldenia.customerapp.account.profile.alternatecontact.ContactSource
import org.seldenia.customerapp.account.profile.alternatecontact.modifycontact.ModifyContactFragment
import org.seldenia.customerapp.account.profile.pushnotifications.list.NotificationIdEnabledMapParameter
import org.seldenia.customerapp.account.profile.pushnotifications.notificationoptions.ContactType
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.model.NotificationTypeGroup

/**
 * Adds an alternate e-mail address or phone number, as chosen on the alternate contacts screen.
 */
class AddContactFragment : ModifyContactFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    private val navArgs: AddContactFragmentArgs by navArgs()

    private val viewModel: AddContactViewModel by createViewModelLazy(
        AddContactViewModel::class,
        { viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this@AddContactFragment, arguments ?: Bundle.EMPTY) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    viewModelFactory.create(handle) as T
            }
        }
    )

    private val contactTypeUsed: ContactType
        get() = when (source) {
            ContactSource.Email -> ContactType.AlternateEmail
            ContactSource.Phone -> ContactType.AlternatePhoneNumber
        }

    override fun getTitleRes(): Int = when (navArgs.contactSource) {
        ContactSource.Email -> R.string.add_email_address
        ContactSource.Phone -> R.string.add_phone_number
    }

    override fun onAttach(context: Context) {
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        source = navArgs.contactSource
        super.onViewCreated(view, savedInstanceState)
        analyticsHandler.reportScreen(AddContactFragment::class.simpleName)

        // Switch states chosen on the notification options screen come back through this entry.
        getNotificationsMapLiveData()?.value?.let { idEnabledMap ->
            @Suppress("UNCHECKED_CAST")
            viewModel.putNotificationEnabledAll(idEnabledMap as Map<String, Boolean>)
        }
        viewModel.setUp(navArgs.contactSource)

        binding.deleteButton.isVisible = false

        notificationGroupItemAdapter = NotificationGroupAdapter(
            viewModel::setGroupEnabled,
            ::navigateToNotificationOptions,
            contactTypeUsed
        )
        binding.notificationToggles.recyclerView.apply {
            adapter = notificationGroupItemAdapter
            layoutManager = LinearLayoutManager(context)
        }
        binding.usageThresholdsButton.setOnClickListener {
            navigate(NotificationOptionsDirections.toUsageThresholds())
        }

        observeViewModel()
    }

    override fun onContactChanged(contact: String) {
        viewModel.onContactUpdated(contact)
    }

    override fun onContactSubmit(contact: String) {
        viewModel.onSaveContact(contact)
    }

    private fun observeViewModel() {
        viewModel.apply {
            loadingLiveData.observe(viewLifecycleOwner, LiveDataObserver(::showLoading))
            saveEnabledLiveData.observe(viewLifecycleOwner, LiveDataObserver(::setSaveEnabled))
            notificationEnabledLiveData.observe(viewLifecycleOwner, LiveDataObserver(::showUsageThresholds))
            notificationGroupsLiveData.observe(viewLifecycleOwner, LiveDataObserver(::updateNotificationGroups))
            resultLiveData.observe(viewLifecycleOwner, LiveDataObserver(::handleResult))
        }
    }

    private fun showLoading(isLoading: Boolean) {
        binding.progressBar.root.isVisible = isLoading
        binding.loadingOverlay.isVisible = isLoading
        if (isLoading) {
            binding.loadingOverlay.requestFocus()
        }
    }

    private fun setSaveEnabled(enabled: Boolean) {
        binding.saveButton.isEnabled = enabled
    }

    private fun showUsageThresholds(notificationsEnabled: Boolean) {
        binding.usageThresholdGroup.isVisible = notificationsEnabled
    }

    private fun updateNotificationGroups(notificationGroups: List<NotificationTypeGroup>) {
        binding.notificationToggles.root.isVisible = notificationGroups.isNotEmpty()
        notificationGroupItemAdapter.setGroups(notificationGroups)
    }

    private fun navigateToNotificationOptions(notificationGroup: NotificationTypeGroup) {
        navigate(
            NotificationOptionsDirections.toNotificationOptions(
                viewModel.getNotificationItemsForGroup(notificationGroup).toTypedArray(),
                contactTypeUsed,
                NotificationIdEnabledMapParameter(viewModel.notificationEnabledMap.toMap())
            )
        )
    }

    private fun handleResult(result: ProfileUpdate) {
        when (result) {
            is ProfileUpdate.Success ->
                requireContext().showResourceMessageWithAction(R.string.contact_saved) { navigateBack() }
            ProfileUpdate.Empty ->
                requireContext().showCsrPhoneDialog(R.string.problem_saving_contact, analyticsHandler)
        }
    }
}
