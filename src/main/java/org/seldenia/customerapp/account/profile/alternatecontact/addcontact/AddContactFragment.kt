/*
 * Specializes ModifyContactFragment for a new alternate contact. The navigation argument picks the
 * title and the contact type, and the shared contact views use the add flow's notification
 * directions. Edits and submits go straight to AddContactViewModel.
 */
package org.seldenia.customerapp.account.profile.alternatecontact.addcontact

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.contact.AddContactFragmentArgs
import app.notifications.nav.NotificationOptionsDirections
import extensions.AppComponentProvider
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.alternatecontact.ContactSource
import org.seldenia.customerapp.account.profile.alternatecontact.modifycontact.ModifyContactFragment
import org.seldenia.customerapp.core.viewmodel.savedStateViewModels

/**
 * Adds an alternate e-mail address or phone number, as chosen on the alternate contacts screen.
 */
class AddContactFragment : ModifyContactFragment() {

    private val navArgs: AddContactFragmentArgs by navArgs()

    override val viewModel: AddContactViewModel by savedStateViewModels { handle -> viewModelFactory.create(handle) }

    override fun getTitleRes(): Int = when (navArgs.contactSource) {
        ContactSource.Email -> R.string.add_email_address
        ContactSource.Phone -> R.string.add_phone_number
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. If accountComponent returns null, nothing is
        // injected.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned ahead of super.onViewCreated, so that call already sees the chosen contact
        // source.
        source = navArgs.contactSource
        super.onViewCreated(view, savedInstanceState)
        analyticsHandler.reportScreen(AddContactFragment::class.simpleName)

        showContactInfo(NotificationOptionsDirections.Companion::toNotificationOptions, NotificationOptionsDirections.toUsageThresholds())
        // setUp maps Email to the alternate e-mail type and Phone to the alternate phone type.
        viewModel.setUp(navArgs.contactSource)

        // A contact that has not been saved yet has nothing to delete, so the shared delete button
        // is hidden.
        binding.deleteButton.isVisible = false
    }

    override fun onContactChanged(contact: String) {
        viewModel.onContactUpdated(contact)
    }

    override fun onContactSubmit(contact: String) {
        viewModel.onSaveContact(contact)
    }
}
