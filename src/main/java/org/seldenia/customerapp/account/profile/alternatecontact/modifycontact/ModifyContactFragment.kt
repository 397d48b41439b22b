/*
 * Base screen for adding or editing an alternate email address or phone number. A subclass must
 * set source before onViewCreated runs, and it supplies the title, the view model and the handlers
 * for a changed or submitted contact. onViewCreated configures the input field for the source,
 * then sends each trimmed text change and each save click to those handlers. While the save button
 * is enabled, both the back button and the toolbar's navigation ask for confirmation before
 * leaving; otherwise they leave at once. Subclasses call showContactInfo to bind the view model's
 * state to this screen's views.
 */
package org.seldenia.customerapp.account.profile.alternatecontact.modifycontact

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import app.prefs.AppPreferences
import app.ui.linkifyAnnotations
import app.util.ViewInflater
import app.util.showResourceDialog
import app.util2.PhoneNumberInputWatcher as PhoneNumberTextWatcher
import app.listeners.EventDispatcher
import androidx.navigation.NavDirections
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import extensions.navigateBack
import notification.settings.NotificationGroupAdapter
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.alternatecontact.ContactSource
import org.seldenia.customerapp.account.profile.ContactInfoViews
import org.seldenia.customerapp.account.profile.UpdateContactInfoViewModel
import org.seldenia.customerapp.account.profile.showContactInfo
import org.seldenia.customerapp.account.profile.showContactSaveResult
import org.seldenia.customerapp.account.profile.pushnotifications.list.NotificationIdEnabledMapParameter
import org.seldenia.customerapp.account.profile.pushnotifications.list.NotificationItem
import org.seldenia.customerapp.account.profile.pushnotifications.notificationoptions.ContactType
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import app.binding.AlternateContactSettingsBinding as FragmentModifyContactBinding

abstract class ModifyContactFragment : Fragment(R.layout.fragment_modify_contact) {

    /**
     * The first read binds the current root view and stores the result as a tag on it, and later
     * reads return that tag. A recreated view has no tag yet, so it gets a new binding. Reading
     * before the view exists throws through requireView.
     */
    protected val binding: FragmentModifyContactBinding by object : ReadOnlyProperty<Fragment, FragmentModifyContactBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentModifyContactBinding {
            // The binding is cached as a tag on the root view, keyed by the property name's hash
            val cached = view?.getTag(property.name.hashCode()) as? FragmentModifyContactBinding
            if (cached == null) {
                val created = FragmentModifyContactBinding.bind(requireView())
                requireView().setTag(property.name.hashCode(), created)
                return created
            }
            return cached
        }
    }

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    /** The subclass's view model, which adds or edits the contact. */
    protected abstract val viewModel: UpdateContactInfoViewModel

    /**
     * This reads source, so calling it before source is assigned throws
     * UninitializedPropertyAccessException.
     */
    protected val contactTypeUsed: ContactType
        get() = when (source) {
            ContactSource.Email -> ContactType.AlternateEmail
            ContactSource.Phone -> ContactType.AlternatePhoneNumber
        }

    protected lateinit var source: ContactSource

    @StringRes
    abstract fun getTitleRes(): Int

    protected lateinit var notificationGroupItemAdapter: NotificationGroupAdapter

    private val enteredContact: String
        get() = binding.contactEntry.text?.toString()?.trim()?.toString() ?: ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // source must already be set here; this branch picks the input setup for the contact kind.
        when (source) {
            ContactSource.Email -> setupEmailInput()
            ContactSource.Phone -> setupPhoneInput()
        }
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed. It
        // uses the same rule as the toolbar's navigation below.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (binding.saveButton.isEnabled) {
                showExitConfirmation()
            } else {
                exitFragment()
            }
        }
        binding.toolbar.run {
            title = getString(getTitleRes())
            setNavigationOnClickListener {
                if (binding.saveButton.isEnabled) {
                    showExitConfirmation()
                } else {
                    exitFragment()
                }
            }
        }
        // Each edit clears any shown error before handing the trimmed text to the subclass.
        binding.contactEntry.addTextChangedListener(onTextChanged = { _, _, _, _ ->
            binding.contactLayout.error = null
            onContactChanged(enteredContact)
        })
        binding.saveButton.setOnClickListener {
            onContactSubmit(enteredContact)
        }
    }


    /**
     * Shows the view model's contact, notification toggles, usage thresholds, loading and save
     * state; a saved contact goes back to the list of alternate contacts.
     */
    protected fun showContactInfo(
        toNotificationOptions: (Array<NotificationItem>, ContactType, NotificationIdEnabledMapParameter) -> NavDirections,
        toUsageThresholds: NavDirections
    ) {
        // The views are passed by position, so their order must follow ContactInfoViews'
        // constructor.
        val views = with(binding) {
            ContactInfoViews(
                contactEntry, notificationToggles.recyclerView, usageThresholdGroup, usageThresholdsButton,
                progressBar.root, loadingOverlay, saveButton
            )
        }
        // With five arguments this call resolves to the imported showContactInfo function, not to
        // this two-parameter member.
        showContactInfo(viewModel, views, contactTypeUsed, toNotificationOptions, toUsageThresholds)
        // Passes the view model and analytics handler along with the success and failure message
        // strings.
        showContactSaveResult(viewModel, analyticsHandler, R.string.contact_saved, R.string.problem_saving_contact)
    }

    abstract fun onContactChanged(contact: String)

    abstract fun onContactSubmit(contact: String)

    private fun showExitConfirmation() {
        requireContext().showResourceDialog(
            R.string.confirm_exit_message,
            R.string.yes,
            positiveAction = ::exitFragment
        )
    }

    /**
     * Used both directly and as the confirmation dialog's positive action; it ends by calling
     * navigateBack.
     */
    private fun exitFragment() = ViewInflater.buildAlertDialog(this).run {}.also { navigateBack() }

    private fun setupEmailInput() = with(binding) {
        enterContactHeader.text = getString(R.string.enter_new_email_header)
        contactLayout.hint = getString(R.string.new_alternate_email)
        contactEntry.run {
            // Email input type and autofill hint; the SMS disclaimer applies only to phone
            // numbers, so it is hidden.
            inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS)
        }
        twilioDisclaimer.isVisible = false
    }

    private fun setupPhoneInput() = with(binding) {
        enterContactHeader.text = getString(R.string.enter_new_phone_header)
        contactLayout.hint = getString(R.string.new_alternate_phone)
        contactEntry.run {
            inputType = InputType.TYPE_CLASS_PHONE
            // The phone watcher is added only on the phone path. Each new view runs onViewCreated
            // again and gets its own watcher.
            addTextChangedListener(PhoneNumberTextWatcher())
            setAutofillHints(View.AUTOFILL_HINT_PHONE)
        }
        // The disclaimer is shown only when the preference is set. The terms handler is passed
        // first, followed by the privacy handler.
        if (appPreferences.isShowSmsDisclaimer) {
            twilioDisclaimer.isVisible = true

            binding.twilioDisclaimer.linkifyAnnotations(arrayOf(
                { openTermsLink() },
                { openPrivacyLink() }
            ))
        } else {
            twilioDisclaimer.isVisible = false
        }
    }

    private fun openTermsLink() {
        // The address comes from formatting the terms string resource with a base address
        // argument.
        ViewInflater.openUrl(
            requireContext(),
            getString(
                R.string.twilio_terms_link,
                "https://test.utility.example/"
            )
        )
    }


    private fun openPrivacyLink() {
        // Formatted the same way as the terms link, but from the privacy string resource.
        ViewInflater.openUrl(
            requireContext(),
            getString(
                R.string.twilio_privacy_link,
                "https://test.utility.example/"
            )
        )
    }
}
