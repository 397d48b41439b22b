/*
 * Edits the primary phone number with the shared contact helpers. The binding's views go into
 * ContactInfoViews. showContactInfo and showContactSaveResult connect the notification toggles and
 * the save result, and takeContactFrom passes the formatted entry to UpdatePhoneNumberViewModel.
 * After a successful save, the back stack returns to the profile screen with the updated person.
 * An SMS disclaimer with two links appears only when the preferences ask for it.
 */
package org.seldenia.customerapp.account.profile.updatephonenumber

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.binding.PhoneNumberEntryBinding
import app.listeners.EventDispatcher
import app.prefs.AppPreferences
import app.ui.linkifyAnnotations
import app.util.ViewInflater
import app.util2.PhoneNumberInputWatcher
import extensions.AppComponentProvider
import extensions.navigateUp
import javax.inject.Inject
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.ContactInfoViews
import org.seldenia.customerapp.account.profile.ContactType
import org.seldenia.customerapp.account.profile.showContactInfo
import org.seldenia.customerapp.account.profile.showContactSaveResult
import org.seldenia.customerapp.account.profile.takeContactFrom
import org.seldenia.customerapp.core.viewbinding.viewBinding
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.core.viewmodel.savedStateViewModels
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

    private val viewModel: UpdatePhoneNumberViewModel by savedStateViewModels { handle -> viewModelFactory.create(handle) }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach. With no account component, the lateinit fields
        // stay unset.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(UpdatePhoneNumberFragment::class.simpleName)

        // showContactInfo runs before setUp, so switch states returned from the options screen are
        // merged into the view model first.
        showContactInfo(viewModel, with(binding) {
            ContactInfoViews(phoneNumberEntry, notificationToggles.recyclerView, usageThresholdGroup, usageThresholdsButton, progressBar.root, loadingOverlay, saveButton)
        }, NotificationContactType.PrimaryPhoneNumber, UpdatePhoneNumberDirections.Companion::goToNotificationOptions, UpdatePhoneNumberDirections.goToUsageThresholds())
        // R.id.fragment_profile is the return destination, so success pops back to it instead of
        // going back one screen.
        showContactSaveResult(viewModel, analyticsHandler, R.string.phone_number_update_success, R.string.phone_number_update_failed_dialog_message, R.id.fragment_profile)
        viewModel.setUp(ContactType.PrimaryPhoneNumber, null)

        binding.toolbar.setTitle(R.string.update_phone_number_title)
        binding.toolbar.setNavigationOnClickListener { navigateUp() }
        // Added before the listener from takeContactFrom, and TextView calls watchers in the order
        // they were added.
        binding.phoneNumberEntry.addTextChangedListener(PhoneNumberInputWatcher())
        viewModel.takeContactFrom(binding.phoneNumberEntry, binding.phoneNumberLayout, binding.saveButton)

        // With the preference off, the disclaimer is hidden. With it on, the array's first action
        // opens the terms link and the second opens the privacy link.
        if (appPreferences.isShowSmsDisclaimer) {
            binding.twilioDisclaimer.isVisible = true
            binding.twilioDisclaimer.linkifyAnnotations(arrayOf(
                { openTermsLink() },
                { openPrivacyLink() }
            ))
        } else {
            binding.twilioDisclaimer.isVisible = false
        }
    }

    private fun openTermsLink() {
        // The address is built from a string resource with the base address as its format
        // argument, then opened with the fragment's context.
        ViewInflater.openUrl(
            requireContext(),
            getString(R.string.twilio_terms_link, "https://test.utility.example/")
        )
    }

    private fun openPrivacyLink() {
        // Built the same way as the terms link, with the privacy resource and the same base
        // address.
        ViewInflater.openUrl(
            requireContext(),
            getString(R.string.twilio_privacy_link, "https://test.utility.example/")
        )
    }
}
