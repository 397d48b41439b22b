/*
 * Wires the shared contact-editing helpers to an e-mail layout. onAttach injects the view model
 * factory and event dispatcher from the account component. onViewCreated then hands the views to
 * showContactInfo and showContactSaveResult, sets the view model up for the primary e-mail
 * contact, and binds the text field through takeContactFrom. The class is open and takes its graph
 * and destination ids as constructor parameters, so a subclass chooses where the view model lives
 * and where the result goes.
 */
package org.seldenia.customerapp.account.email

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import app.binding.UpdatePreferredEmailBinding
import app.listeners.EventDispatcher
import app.notifications.nav.NotificationOptionsDirections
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
import org.seldenia.customerapp.core.viewmodel.navGraphSavedStateViewModels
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

    /**
     * Created on first access, which comes in onViewCreated after onAttach has injected
     * viewModelFactory for the factory lambda.
     */
    private val viewModel: UpdatePrimaryEmailViewModel by navGraphSavedStateViewModels(navGraphId) { handle ->
        viewModelFactory.create(handle)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach; if no account component is found, the lateinit
        // fields stay unset and the first use of analyticsHandler or viewModel throws.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reported on every view creation, so coming back to this screen from the back stack
        // reports it again.
        analyticsHandler.reportScreen(UpdatePrimaryEmailFragment::class.simpleName)

        showContactInfo(viewModel, with(binding) {
            ContactInfoViews(updatePreferredEmailEditText, notificationToggles.recyclerView, usageThresholdGroup, usageThresholdsButton, progressBar.root, loadingOverlay, updatePreferredEmailSaveButton)
        }, NotificationContactType.PrimaryEmail, NotificationOptionsDirections.Companion::toNotificationOptions, NotificationOptionsDirections.toUsageThresholds())
        showContactSaveResult(viewModel, analyticsHandler, R.string.email_successfully_updated, R.string.email_update_failed_dialog_message, destinationId)
        viewModel.setUp(ContactType.PrimaryEmail, null)

        binding.toolbar.setTitle(R.string.update_primary_email_address)
        binding.toolbar.setNavigationOnClickListener { navigateUp() }
        viewModel.takeContactFrom(binding.updatePreferredEmailEditText, binding.updatePreferredEmailLayout, binding.updatePreferredEmailSaveButton)
    }
}
