/*
 * Edits or deletes an alternate email or phone contact, building on inherited state: person,
 * contactType, originalContact, contactMethods, loadingState and resultState. setUp must run
 * first. It maps the source to a contact type, hands it to the parent and fetches contact methods
 * if none are cached. Save and delete both look up the stored contact method matching
 * originalContact: by exact text for email and by separator-stripped text for phone. They then
 * either update it through the parent or delete it through the repository. Results are reported
 * through loadingState, resultState and navigation events.
 */
package org.seldenia.customerapp.account.profile.alternatecontact.editcontact

import app.account.AccountRepository
import android.telephony.PhoneNumberUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import org.seldenia.customerapp.repository.repositories.contactmethod.ContactMethodRepository
import kotlinx.coroutines.launch
import app.listeners.EventDispatcher
import org.seldenia.customerapp.repository.repositories.notificationtype.NotificationTypeRepository
import org.seldenia.customerapp.account.profile.ContactType
import org.seldenia.customerapp.account.profile.ProfileUpdate
import org.seldenia.customerapp.account.profile.UpdateContactInfoViewModel
import org.seldenia.customerapp.account.profile.alternatecontact.ContactSource
import org.seldenia.customerapp.account.profile.alternatecontact.list.AlternateContactItem
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.DeliveryMethod
import org.seldenia.customerapp.repository.repositories.person.PersonRepository
import app.prefs.AppPreferences
import app.account.session.Result as Result2
import app.util2.FieldValidator

class EditContactViewModel(
    private val handle: SavedStateHandle,
    fieldValidator: FieldValidator,
    private val personRepository: PersonRepository,
    private val contactMethodRepository: ContactMethodRepository,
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
    private val navigationEvents = MutableLiveData<Event<EditContactResult>>()
    /**
     * Exposes the results read-only; each one is wrapped in an Event.
     */
    val navigationEventsLiveData: LiveData<Event<EditContactResult>> = navigationEvents.distinctUntilChanged()

    fun deleteContact() {
        viewModelScope.launch {
            loadingState.value = Event(true)

            // Captured before the suspending delete, so Success carries the person as it was when
            // deletion began.
            val person = person
            // Any contact type other than AlternateEmail is treated as a phone number.
            val deliveryMethod =
                if (contactType == ContactType.AlternateEmail) DeliveryMethod.EMAIL
                else DeliveryMethod.SMS
            val contactMethodId = contactMethods
                ?.find {
                    // Phone numbers are compared after stripping separators, so a stored "(555)
                    // 123-4567" matches an original of "555-123-4567".
                    if (deliveryMethod == DeliveryMethod.SMS) {
                        it.destination.normalizePhoneNumber() == originalContact.normalizePhoneNumber()
                    } else {
                        it.destination == originalContact
                    }
                }?.id ?: ""

            when (contactMethodRepository.deleteContactMethod(contactMethodId)) {
                is Result2.Success -> {
                    navigationEvents.value = Event(EditContactResult.Success(person))
                }
                is Result2.Failure -> {
                    navigationEvents.value = Event(EditContactResult.Failure)
                    // Loading is cleared only on failure; on success only the navigation event is
                    // emitted.
                    loadingState.value = Event(false)
                }
            }
        }
    }

    override fun onSaveContact(updatedContact: String) {
        viewModelScope.launch {
            loadingState.value = Event(true)

            // Any contact type other than AlternateEmail is saved as a phone contact.
            if (contactType == ContactType.AlternateEmail) {
                updateEmailContact(updatedContact)
            } else {
                updatePhoneContact(updatedContact)
            }
        }
    }

    private suspend fun updateEmailContact(updatedContact: String) {
        val contactMethod = contactMethods
            ?.find { it.destination == originalContact }
        if (contactMethod != null) {
            // copy keeps the id and other fields of the stored method and replaces only the
            // destination.
            updateContactMethod(
                contactMethod.copy(destination = updatedContact),
                person
            )
        } else {
            // With no matching method there is nothing to update, so an Empty result is posted and
            // loading is turned off.
            resultState.value = Event(ProfileUpdate.Empty)
            loadingState.value = Event(false)
        }
    }

    private suspend fun updatePhoneContact(updatedContact: String) {
        val contactMethod = contactMethods
            ?.find {
                // Same separator-insensitive match as in deleteContact, so formatting differences
                // do not block the lookup.
                it.destination.normalizePhoneNumber() == originalContact.normalizePhoneNumber()
            }
        if (contactMethod != null) {
            updateContactMethod(
                contactMethod.copy(destination = updatedContact),
                person
            )
        } else {
            resultState.value = Event(ProfileUpdate.Empty)
            loadingState.value = Event(false)
        }
    }

    /**
     * stripSeparators keeps only dialable characters, for example "+1 (555) 123-4567" becomes
     * "+15551234567".
     */
    private fun String.normalizePhoneNumber(): String =
        PhoneNumberUtils.stripSeparators(this)

    /**
     * The fetch runs in a launched coroutine, so super.setUp runs without waiting for it.
     * contactMethods may still be null when setUp returns.
     */
    fun setUp(contactSource: ContactSource, item: AlternateContactItem) {
        viewModelScope.launch {
            loadingState.value = Event(true)

            // Contact methods are only fetched when they haven't been loaded yet
            if (contactMethods == null) {
                when (val result = contactMethodRepository.getContactMethods()) {
                    is Result2.Success -> {
                        contactMethods = result.body
                    }
                    is Result2.Failure -> {
                        // On failure contactMethods stays null, so a later setUp call will try the
                        // fetch again.
                        resultState.value = Event(ProfileUpdate.Empty)
                        loadingState.value = Event(false)
                    }
                }
            }
            // Runs after success, after failure and when the methods were already cached, so
            // loading always ends.
            loadingState.value = Event(false)
        }

        // The when is exhaustive over ContactSource, so a new source needs a branch here before
        // this compiles.
        val contactType = when (contactSource) {
            ContactSource.Email -> ContactType.AlternateEmail
            ContactSource.Phone -> ContactType.AlternatePhoneNumber
        }

        super.setUp(contactType, item)
    }
}
