package org.seldenia.customerapp.account.profile.updatephonenumber

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.ui.getNotificationsMapLiveData
import app.account.ui.setCurrentPerson
import app.binding.PhoneNumberEntryBinding
import app.listeners.EventDispatcher
import app.prefs.AppPreferences
import app.ui.linkifyAnnotations
import app.util.ViewInflater
import app.util.showCsrPhoneDialog
import app.util.showResourceMessageWithAction
import app.util2.PhoneNumberInputWatcher
import extensions.AppComponentProvider
import extensions.navigate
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
import org.seldenia.customerapp.model.NotificationTypeGroup
import org.seldenia.customerapp.model.Person
import org.seldenia.customerapp.account.profile.pushnotifications.notificationoptions.ContactType as NotificationContactType

/**
 * Changes the person's primary phone number and the text messages sent to it.
 */
class UpdatePhoneNumberFragment : Fragment(R.layout.fragment_update_phone_number) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    @Inject
    lateinit var appPreferences: AppPreferences

    private val binding by viewBinding(PhoneNumberEntryBinding::bind)

    private val viewModel: UpdatePhoneNumberViewModel by createViewModelLazy(
        UpdatePhoneNumberViewModel::class,
        { viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this@UpdatePhoneNumberFragment, arguments ?: Bundle.EMPTY) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    viewModelFactory.create(handle) as T
            }
        }
    )

    private lateinit var notificationGroupItemAdapter: NotificationGroupAdapter

    private val enteredPhoneNumber: String
        get() = binding.phoneNumberEntry.text?.toString()?.trim().orEmpty()

    override fun onAttach(context: Context) {
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(UpdatePhoneNumberFragment::class.simpleName)

        // Switch states chosen on the notification options screen come back through this entry.
        getNotificationsMapLiveData()?.value?.let { idEnabledMap ->
            @Suppress("UNCHECKED_CAST")
            viewModel.putNotificationEnabledAll(idEnabledMap as Map<String, Boolean>)
        }
        viewModel.setUp(ContactType.PrimaryPhoneNumber, null)

        binding.toolbar.setTitle(R.string.update_phone_number_title)
        binding.toolbar.setNavigationOnClickListener { navigateUp() }

        notificationGroupItemAdapter = NotificationGroupAdapter(
            viewModel::setGroupEnabled,
            ::navigateToNotificationOptions,
            NotificationContactType.PrimaryPhoneNumber
        )
        binding.notificationToggles.recyclerView.apply {
            adapter = notificationGroupItemAdapter
            layoutManager = LinearLayoutManager(context)
        }

        binding.phoneNumberEntry.addTextChangedListener(PhoneNumberInputWatcher())
        binding.phoneNumberEntry.addTextChangedListener(onTextChanged = { _, _, _, _ ->
            binding.phoneNumberLayout.error = null
            viewModel.onContactUpdated(enteredPhoneNumber)
        })
        binding.saveButton.setOnClickListener { viewModel.onSaveContact(enteredPhoneNumber) }
        binding.usageThresholdsButton.setOnClickListener {
            navigate(UpdatePhoneNumberDirections.goToUsageThresholds())
        }

        if (appPreferences.isShowSmsDisclaimer) {
            binding.twilioDisclaimer.isVisible = true
            binding.twilioDisclaimer.linkifyAnnotations(arrayOf(
                { openTermsLink() },
                { openPrivacyLink() }
            ))
        } else {
            binding.twilioDisclaimer.isVisible = false
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.apply {
            loadingLiveData.observe(viewLifecycleOwner, LiveDataObserver(::showLoading))
            contactValueLiveData.observe(viewLifecycleOwner, LiveDataObserver(::showPhoneNumber))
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

    private fun showPhoneNumber(phoneNumber: String) {
        binding.phoneNumberEntry.setText(phoneNumber)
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
            UpdatePhoneNumberDirections.goToNotificationOptions(
                viewModel.getNotificationItemsForGroup(notificationGroup).toTypedArray(),
                NotificationContactType.PrimaryPhoneNumber,
                NotificationIdEnabledMapParameter(viewModel.notificationEnabledMap.toMap())
            )
        )
    }

    private fun handleResult(result: ProfileUpdate) {
        when (result) {
            is ProfileUpdate.Success -> onPhoneNumberUpdated(result.updatedPerson)
            ProfileUpdate.Empty -> requireContext().showCsrPhoneDialog(
                R.string.phone_number_update_failed_dialog_message,
                analyticsHandler
            )
        }
    }

    private fun onPhoneNumberUpdated(person: Person) {
        findNavController().setCurrentPerson(person, R.id.fragment_profile)
        requireContext().showResourceMessageWithAction(R.string.phone_number_update_success) {
            popBackStack(R.id.fragment_profile)
        }
    }

    private fun openTermsLink() {
        ViewInflater.openUrl(
            requireContext(),
            getString(R.string.twilio_terms_link, "https://test.utility.example/")
        )
    }

    private fun openPrivacyLink() {
        ViewInflater.openUrl(
            requireContext(),
            getString(R.string.twilio_privacy_link, "https://test.utility.example/")
        )
    }
}
