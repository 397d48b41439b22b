/*
 * Saves an edited phone number for the current person and keeps the matching SMS contact method in
 * step with it. The shared state lives in UpdateContactInfoViewModel: person, the cached
 * contactMethods, loadingState and resultState. A save turns loading on and fetches contact
 * methods if none are cached. If the formatted number is unchanged, it only updates or creates the
 * SMS contact method. Otherwise it first changes the person's phone through PersonRepository, then
 * points the contact method at the new number. Each failure posts ProfileUpdate.Empty and turns
 * loading off.
 */
package org.seldenia.customerapp.account.profile.updatephonenumber

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.account.session.Result as Result2
import org.seldenia.customerapp.repository.repositories.contactmethod.ContactMethodRepository
import app.listeners.EventDispatcher
import org.seldenia.customerapp.repository.repositories.notificationtype.NotificationTypeRepository
import org.seldenia.customerapp.repository.repositories.person.PersonRepository
import app.prefs.AppPreferences
import app.util2.FieldValidator
import kotlinx.coroutines.launch
import org.seldenia.customerapp.account.profile.ContactType
import org.seldenia.customerapp.account.profile.ProfileUpdate
import org.seldenia.customerapp.account.profile.UpdateContactInfoViewModel
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.DeliveryMethod

class UpdatePhoneNumberViewModel(
    private val savedStateHandle: SavedStateHandle,
    fieldValidator: FieldValidator,
    private val personRepository: PersonRepository,
    private val contactMethodRepository: ContactMethodRepository,
    appPreferences: AppPreferences,
    notificationTypeRepository: NotificationTypeRepository,
    analyticsHandler: EventDispatcher,
    accountRepository: AccountRepository,
) : UpdateContactInfoViewModel(
    personRepository,
    appPreferences,
    contactMethodRepository,
    notificationTypeRepository,
    fieldValidator,
    analyticsHandler,
    accountRepository
) {

    /**
     * Returns at once; the work runs in viewModelScope, and the outcome reaches the UI only
     * through loadingState and resultState.
     */
    override fun onSaveContact(updatedContact: String) {
        viewModelScope.launch {
            loadingState.value = Event(true)
            // The list is fetched only while the cache is null, so later saves reuse it without
            // refreshing.
            if (contactMethods == null) {
                when (val contactsResult = contactMethodRepository.getContactMethods()) {
                    is Result2.Success -> {
                        contactMethods = contactsResult.body
                    }

                    is Result2.Failure -> {
                        // When the fetch fails, the coroutine returns before the person or any
                        // contact method is touched.
                        resultState.value = Event(ProfileUpdate.Empty)
                        loadingState.value = Event(false)
                        return@launch
                    }
                }
            }

            val oldPhoneNumber = person.getPrimaryPhone()?.number ?: ""
            // Both sides go through formatPhoneNumber, so two spellings of one number match
            // whenever formatting maps them to the same string.
            val oldContactMethod =
                contactMethods?.find { it.deliveryMethod == DeliveryMethod.SMS && it.destination == formatPhoneNumber(oldPhoneNumber) }

            // Contact didn't change, so only try updating the contact method
            if (formatPhoneNumber(updatedContact) == formatPhoneNumber(oldPhoneNumber)) {
                // `also` returns the matched method, so the elvis branch runs only when no SMS
                // method matched, and then a new one is created with the formatted number.
                oldContactMethod?.also {
                    updateContactMethod(it, person)
                } ?: createContactMethod(person, formatPhoneNumber(updatedContact))
            } else {
                // The person is updated first, and the contact method changes only after that
                // succeeds, using the person the repository returned.
                when (val personResult = personRepository.updatePhoneNumber(person, updatedContact)) {
                    is Result2.Success -> {
                        // Storing the returned person means the next save compares against the new
                        // number.
                        person = personResult.body
                        oldContactMethod?.also {
                            // copy keeps every other field of the old method and replaces only the
                            // destination.
                            updateContactMethod(it.copy(destination = formatPhoneNumber(updatedContact)), person)
                        } ?: createContactMethod(person, formatPhoneNumber(updatedContact))
                    }

                    is Result2.Failure -> {
                        // On failure no contact method is changed, so the person and the contact
                        // method stay on the old number.
                        loadingState.value = Event(false)
                        resultState.value = Event(ProfileUpdate.Empty)
                    }
                }
            }
        }
    }

    /**
     * Passes null with the primary phone type to the base setUp; this method makes no repository
     * call itself.
     */
    fun removePhoneNumber() {
        super.setUp(ContactType.PrimaryPhoneNumber, null)
    }
}
