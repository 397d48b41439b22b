package org.seldenia.customerapp.account.email

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.ui.getNotificationsMapLiveData
import app.account.ui.setCurrentPerson
import app.binding.UpdatePreferredEmailBinding
import app.listeners.EventDispatcher
import app.notifications.nav.NotificationOptionsDirections
import app.util.showCsrPhoneDialog
import app.util.showResourceMessageWithAction
import extensions.AppComponentProvider
import extensions.navigateSafely
import extensions.navigateUp
import extensions.popBackStack
import javax.inject.Inject
import notification.settings.NotificationGroupAdapter
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.ContactType
import org.seldenia.customerapp.account.profile.ProfileUpdate
import org.seldenia.customerapp.account.profile.pushnotifications.list.NotificationIdEnabledMapParameter
import org.seldenia.customerapp.core.viewbinding.viewBinding
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.core.viewmodel.navGraphSavedStateViewModels
import org.seldenia.customerapp.model.NotificationTypeGroup
import org.seldenia.customerapp.model.Person
import org.seldenia.customerapp.account.profile.pushnotifications.notificationoptions.ContactType as NotificationContactType

/**
 * Changes the person's primary e-mail address and the notifications sent to it. The view model
 * lives in the navigation graph navGraphId; on success the updated person is handed to
 * destinationId, which the screen then returns to.
 */
open class UpdatePrimaryEmailFragment(
    @IdRes private val navGraphId: Int,
    @IdRes private val destinationId: Int
) : Fragment(R.layout.fragment_update_preferred_email) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    private val binding by viewBinding(UpdatePreferredEmailBinding::bind)

    private val viewModel: UpdatePrimaryEmailViewModel by navGraphSavedStateViewModels(navGraphId) { handle ->
        viewModelFactory.create(handle)
    }

    private lateinit var notificationGroupItemAdapter: NotificationGroupAdapter

    override fun onAttach(context: Context) {
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(UpdatePrimaryEmailFragment::class.simpleName)

        // Switch states chosen on the notification options screen come back through this entry.
        getNotificationsMapLiveData()?.value?.let { idEnabledMap ->
            @Suppress("UNCHECKED_CAST")
            viewModel.putNotificationEnabledAll(idEnabledMap as Map<String, Boolean>)
        }
        viewModel.setUp(ContactType.PrimaryEmail, null)

        binding.toolbar.setTitle(R.string.update_primary_email_address)
        binding.toolbar.setNavigationOnClickListener { navigateUp() }

        notificationGroupItemAdapter = NotificationGroupAdapter(
            viewModel::setGroupEnabled,
            ::navigateToNotificationOptions,
            NotificationContactType.PrimaryEmail
        )
        binding.notificationToggles.recyclerView.apply {
            adapter = notificationGroupItemAdapter
            layoutManager = LinearLayoutManager(context)
        }

        binding.updatePreferredEmailEditText.addTextChangedListener(onTextChanged = { text, _, _, _ ->
            binding.updatePreferredEmailLayout.error = null
            viewModel.onContactUpdated(text?.toString()?.trim().orEmpty())
        })
        binding.updatePreferredEmailSaveButton.setOnClickListener {
            viewModel.onSaveContact(binding.updatePreferredEmailEditText.text?.toString()?.trim().orEmpty())
        }
        binding.usageThresholdsButton.setOnClickListener {
            navigateSafely(NotificationOptionsDirections.toUsageThresholds())
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.apply {
            loadingLiveData.observe(viewLifecycleOwner, LiveDataObserver(::showLoading))
            contactValueLiveData.observe(viewLifecycleOwner, LiveDataObserver(::showEmail))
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

    private fun showEmail(email: String) {
        binding.updatePreferredEmailEditText.setText(email)
    }

    private fun setSaveEnabled(enabled: Boolean) {
        binding.updatePreferredEmailSaveButton.isEnabled = enabled
    }

    private fun showUsageThresholds(notificationsEnabled: Boolean) {
        binding.usageThresholdGroup.isVisible = notificationsEnabled
    }

    private fun updateNotificationGroups(notificationGroups: List<NotificationTypeGroup>) {
        binding.notificationToggles.root.isVisible = notificationGroups.isNotEmpty()
        notificationGroupItemAdapter.setGroups(notificationGroups)
    }

    private fun navigateToNotificationOptions(notificationGroup: NotificationTypeGroup) {
        navigateSafely(
            NotificationOptionsDirections.toNotificationOptions(
                viewModel.getNotificationItemsForGroup(notificationGroup).toTypedArray(),
                NotificationContactType.PrimaryEmail,
                NotificationIdEnabledMapParameter(viewModel.notificationEnabledMap.toMap())
            )
        )
    }

    private fun handleResult(result: ProfileUpdate) {
        when (result) {
            is ProfileUpdate.Success -> onEmailUpdated(result.updatedPerson)
            ProfileUpdate.Empty -> requireContext().showCsrPhoneDialog(
                R.string.email_update_failed_dialog_message,
                analyticsHandler
            )
        }
    }

    private fun onEmailUpdated(person: Person) {
        findNavController().setCurrentPerson(person, destinationId)
        requireContext().showResourceMessageWithAction(R.string.email_successfully_updated) {
            popBackStack(destinationId)
        }
    }
}
