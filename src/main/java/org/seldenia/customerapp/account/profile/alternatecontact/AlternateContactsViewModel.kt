/*
 * Loads the current person and their contact methods, splits the methods into email and SMS lists
 * that leave out the person's primary address and phone, and publishes each as LiveData for the
 * fragment. setup starts the load in viewModelScope; both lists are set only when the person
 * exists and the repository call succeeds, otherwise nothing is emitted and a warning or error is
 * logged.
 */
package org.seldenia.customerapp.account.profile.alternatecontact

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.seldenia.customerapp.repository.repositories.contactmethod.ContactMethodRepository
import kotlinx.coroutines.launch
import logging.AppLogger
import org.seldenia.customerapp.account.profile.alternatecontact.list.AlternateContactItem
import org.seldenia.customerapp.model.ContactMethod
import org.seldenia.customerapp.model.DeliveryMethod
import org.seldenia.customerapp.model.Person
import org.seldenia.customerapp.repository.repositories.person.PersonRepository
import app.account.session.Result

class AlternateContactsViewModel(
    private val handle: SavedStateHandle,
    val personRepository: PersonRepository,
    val contactMethodRepository: ContactMethodRepository
) : ViewModel() {

    private val _phoneContacts =
        MutableLiveData<List<AlternateContactItem>>()
    val phoneContacts: LiveData<List<AlternateContactItem>> = _phoneContacts

    private val _emailContacts =
        MutableLiveData<List<AlternateContactItem>>()
    val emailContacts: LiveData<List<AlternateContactItem>> = _emailContacts

    /**
     * Keeps EMAIL methods whose destination differs from the person's email address so the primary
     * address is not listed as an alternate; the comparison is exact, so a difference in letter
     * case counts as different.
     */
    private fun mapEmailContacts(contacts: List<ContactMethod>, person: Person) {
        _emailContacts.value = contacts
            .filter {
                it.deliveryMethod == DeliveryMethod.EMAIL &&
                    it.destination != person.emailAddress
            }
            .map {
                AlternateContactItem(
                    contact = it.destination,
                    id = it.id,
                    personId = it.personId,
                    deliveryMethod = it.deliveryMethod,
                    notificationTypes = it.notificationTypes
                )
            }
    }

    /**
     * Both numbers are stripped of separators before comparing, so "(555) 123-4567" and
     * "555-123-4567" both become "5551234567" and match; when the person has no primary number the
     * right side is null and every SMS method is kept. Display text is formatted with US rules.
     */
    private fun mapSmsContacts(contacts: List<ContactMethod>, person: Person) {
        _phoneContacts.value = contacts
            .filter {
                it.deliveryMethod == DeliveryMethod.SMS &&
                    it.destination.normalizePhoneNumber() != person.getPrimaryPhoneNumber()?.normalizePhoneNumber()
            }
            .map {
                AlternateContactItem(
                    contact = PhoneNumberUtils.formatNumber(it.destination, "US"),
                    id = it.id,
                    personId = it.personId,
                    deliveryMethod = it.deliveryMethod,
                    notificationTypes = it.notificationTypes
                )
            }
    }

    private fun String.normalizePhoneNumber(): String {
        return PhoneNumberUtils.stripSeparators(this)
    }

    /**
     * Each call launches a new load; code after each suspend resumes on viewModelScope's main
     * dispatcher, where setting LiveData value directly is allowed, and the job is cancelled when
     * the view model is cleared.
     */
    fun setup() {
        viewModelScope.launch {

            val person = personRepository.getPerson()

            if (person == null) {
                AppLogger.warn("Current person was null")
                return@launch
            }

            val contacts = contactMethodRepository.getContactMethods()
            when (contacts) {
                is Result.Success -> {
                    // Both lists come from the same fetched body and the same person, so they are
                    // published together, email first.
                    mapEmailContacts(contacts.body, person)
                    mapSmsContacts(contacts.body, person)
                }
                is Result.Failure -> AppLogger.error(contacts.error)
            }
        }
    }
}
