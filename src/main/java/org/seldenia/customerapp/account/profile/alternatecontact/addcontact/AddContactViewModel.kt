/*
 * Adds a new alternate contact on top of UpdateContactInfoViewModel. setUp turns the screen's
 * contact source into a contact type with no existing contact. A save raises loading and creates
 * the contact method for the current person.
 */
package org.seldenia.customerapp.account.profile.alternatecontact.addcontact

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.listeners.EventDispatcher
import app.prefs.AppPreferences
import app.util2.FieldValidator
import kotlinx.coroutines.launch
import org.seldenia.customerapp.account.profile.ContactType
import org.seldenia.customerapp.account.profile.UpdateContactInfoViewModel
import org.seldenia.customerapp.account.profile.alternatecontact.ContactSource
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.repository.repositories.contactmethod.ContactMethodRepository
import org.seldenia.customerapp.repository.repositories.notificationtype.NotificationTypeRepository
import org.seldenia.customerapp.repository.repositories.person.PersonRepository

/**
 * Adds a new alternate e-mail address or phone number, created with the notifications switched on
 * for it.
 */
class AddContactViewModel(
    private val handle: SavedStateHandle,
    fieldValidator: FieldValidator,
    personRepository: PersonRepository,
    contactMethodRepository: ContactMethodRepository,
    appPreferences: AppPreferences,
    notificationTypeRepository: NotificationTypeRepository,
    analyticsHandler: EventDispatcher,
    accountRepository: AccountRepository
) : UpdateContactInfoViewModel(
    personRepository,
    appPreferences,
    contactMethodRepository,
    notificationTypeRepository,
    fieldValidator,
    analyticsHandler,
    accountRepository
) {

    fun setUp(contactSource: ContactSource) {
        val contactType = when (contactSource) {
            ContactSource.Email -> ContactType.AlternateEmail
            ContactSource.Phone -> ContactType.AlternatePhoneNumber
        }
        // null is passed as the existing contact, because an added contact has no earlier value to
        // replace.
        super.setUp(contactType, null)
    }

    override fun onSaveContact(updatedContact: String) {
        viewModelScope.launch {
            // Loading is raised inside the coroutine before the create call. Nothing in this class
            // clears it, so that is left to createContactMethod.
            loadingState.value = Event(true)
            // person is the superclass's value as it stands when save is tapped.
            createContactMethod(person, updatedContact)
        }
    }
}
