package org.seldenia.customerapp.account.profile.alternatecontact.editcontact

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
import app.listeners.EventDispatcher
import app.util.showCsrPhoneDialog
import app.util.showResourceDialog
import app.util.showResourceMessageWithAction
import editcontact.EditContactFragmentArgs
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
 * Changes or deletes one alternate e-mail address or phone number and the notifications sent to
 * it.
 */
class EditContactFragment : ModifyContactFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    private val navArgs: EditContactFragmentArgs by navArgs()

    private val viewModel: EditContactViewModel by createViewModelLazy(
        EditContactViewModel::class,
        { viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this@EditContactFragment, arguments ?: Bundle.EMPTY) {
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

    override fun getTitleRes(): Int = R.string.edit_contact

    override fun onAttach(context: Context) {
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        source = navArgs.contactSource
        super.onViewCreated(view, savedInstanceState)
        analyticsHandler.reportScreen(EditContactFragment::class.simpleName)

        // Switch states chosen on the notification options screen come back through this entry.
        getNotificationsMapLiveData()?.value?.let { idEnabledMap ->
            @Suppress("UNCHECKED_CAST")
            viewModel.putNotificationEnabledAll(idEnabledMap as Map<String, Boolean>)
        }
        viewModel.setUp(navArgs.contactSource, navArgs.oldContact)

        binding.deleteButton.isVisible = true
        binding.deleteButton.setOnClickListener { showDeleteConfirmation() }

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
            navigate(EditContactDirections.goToUsageThresholds())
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
            contactValueLiveData.observe(viewLifecycleOwner, LiveDataObserver(::showContact))
            saveEnabledLiveData.observe(viewLifecycleOwner, LiveDataObserver(::setSaveEnabled))
            notificationEnabledLiveData.observe(viewLifecycleOwner, LiveDataObserver(::showUsageThresholds))
            notificationGroupsLiveData.observe(viewLifecycleOwner, LiveDataObserver(::updateNotificationGroups))
            resultLiveData.observe(viewLifecycleOwner, LiveDataObserver(::handleResult))
            navigationEventsLiveData.observe(viewLifecycleOwner, LiveDataObserver(::handleDeleteResult))
        }
    }

    private fun showLoading(isLoading: Boolean) {
        binding.progressBar.root.isVisible = isLoading
        binding.loadingOverlay.isVisible = isLoading
        if (isLoading) {
            binding.loadingOverlay.requestFocus()
        }
    }

    private fun showContact(contact: String) {
        binding.contactEntry.setText(contact)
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
            EditContactDirections.goToNotificationOptions(
                viewModel.getNotificationItemsForGroup(notificationGroup).toTypedArray(),
                contactTypeUsed,
                NotificationIdEnabledMapParameter(viewModel.notificationEnabledMap.toMap())
            )
        )
    }

    private fun showDeleteConfirmation() {
        requireContext().showResourceDialog(
            R.string.confirm_delete,
            R.string.delete,
            R.string.cancel
        ) { viewModel.deleteContact() }
    }

    private fun handleResult(result: ProfileUpdate) {
        when (result) {
            is ProfileUpdate.Success ->
                requireContext().showResourceMessageWithAction(R.string.contact_saved) { navigateBack() }
            ProfileUpdate.Empty ->
                requireContext().showCsrPhoneDialog(R.string.problem_saving_contact, analyticsHandler)
        }
    }

    private fun handleDeleteResult(result: EditContactResult) {
        when (result) {
            is EditContactResult.Success -> navigateBack()
            EditContactResult.Failure ->
                requireContext().showCsrPhoneDialog(R.string.problem_deleting_contact, analyticsHandler)
        }
    }
}
