/*
 * Saves a changed primary email address by keeping the person's email contact method and the
 * person record in step. onSaveContact drives the flow inside viewModelScope. It loads contact
 * methods once into the inherited contactMethods cache and finds or creates the email contact
 * method matching the person's current address. It then either refreshes that method when the
 * address is unchanged, or rewrites its destination and afterwards updates the person's email.
 * Each failure in these steps posts ProfileUpdate.Empty through resultState, and success posts
 * ProfileUpdate.Success with the updated person. Person, contactMethods, originalContact and the
 * loading and result LiveData are inherited from UpdateContactInfoViewModel.
 */
package org.seldenia.customerapp.account.email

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
import org.seldenia.customerapp.model.ContactMethod
import org.seldenia.customerapp.model.DeliveryMethod
import org.seldenia.customerapp.model.Person

class UpdatePrimaryEmailViewModel(
    private val savedStateHandle: SavedStateHandle,
    fieldValidator: FieldValidator,
    private val personRepository: PersonRepository,
    private val contactMethodRepository: ContactMethodRepository,
    notificationTypeRepository: NotificationTypeRepository,
    appPreferences: AppPreferences,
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

    /**
     * Looks up an EMAIL contact method whose destination equals the person's stored email, not the
     * new one, so the method edited is the one tied to the current address. If none exists, it
     * creates one with notifications enabled and no notification types. It returns that new
     * method, or null when creation fails so the caller can abort. With a null contactMethods list
     * the lookup yields null, so a new method is created.
     */
    private suspend fun findOrCreatePrimaryContactMethod(): ContactMethod? {
        val primaryContactMethod = contactMethods?.find {
            it.deliveryMethod == DeliveryMethod.EMAIL && it.destination == person.emailAddress
        }

        // has primaryContactMethod already been created?
        if (primaryContactMethod != null) {
            return primaryContactMethod
        }

        // primary email has not been created / saved yet, so aggressively create an enabled email contact method
        val task = contactMethodRepository.create(
            deliveryMethod = DeliveryMethod.EMAIL.value,
            destination = person.emailAddress,
            notificationsEnabled = true,
            notificationTypes = listOf()
        )

        return when (task) {
            is Result2.Success -> {
                task.body
            }
            is Result2.Failure -> {
                null
            }
        }
    }
    /**
     * Runs only after the contact method update succeeded, so the person record changes last. On
     * success the cached person is replaced, so a later save looks up the contact method by the
     * new address.
     */
    private suspend fun updatePersonEmail(person: Person, email: String) {
        when (val personUpdateTask = personRepository.updateEmailAddress(
            person = person,
            email = email
        )) {
            is Result2.Success -> {
                this.person = personUpdateTask.body
                resultState.value = Event(ProfileUpdate.Success(this.person))
            }
            is Result2.Failure -> {
                resultState.value = Event(ProfileUpdate.Empty)
            }
        }
    }
    /**
     * When skipBouncerCheck is true nothing happens; otherwise the email goes to the inherited
     * onContactUpdated.
     */
    fun onEmailValidated(skipBouncerCheck: Boolean, email: String) {
        if (skipBouncerCheck) return
        onContactUpdated(email)
    }

    override fun onSaveContact(updatedContact: String) {
        viewModelScope.launch {
            loadingState.value = Event(true)

            // Get contact methods
            if (contactMethods == null) {
                // contactMethods is fetched only when not cached yet; a failed fetch posts Empty,
                // clears loading and stops.
                val contactMethodsTask = contactMethodRepository.getContactMethods()
                if (contactMethodsTask is Result2.Success) {
                    contactMethods = contactMethodsTask.body
                } else {
                    resultState.value = Event(ProfileUpdate.Empty)
                    loadingState.value = Event(false)
                    return@launch
                }
            }

            val primaryContactMethod = findOrCreatePrimaryContactMethod()
            if (primaryContactMethod == null) {
                // Something wrong happened
                resultState.value = Event(ProfileUpdate.Empty)
                loadingState.value = Event(false)
                return@launch
            }

            // Contact value unchanged: only update the existing contact method
            if (originalContact == updatedContact) {
                updateContactMethod(primaryContactMethod, person)
                return@launch
            } else {
                // Update contact method value
                val contactMethodUpdateTask = contactMethodRepository.update(
                    id = primaryContactMethod.id,
                    personId = primaryContactMethod.personId,
                    deliveryMethod = primaryContactMethod.deliveryMethod.value,
                    destination = updatedContact,
                    notificationsEnabled = primaryContactMethod.notificationsEnabled,
                    notificationTypes = enabledNotificationIds
                )
                // The new destination is written with enabledNotificationIds and the method's
                // existing notificationsEnabled flag; the person's email is updated only if this
                // succeeds.
                when (contactMethodUpdateTask) {
                    is Result2.Success -> {
                        updatePersonEmail(person, updatedContact)
                    }
                    is Result2.Failure -> {
                        resultState.value = Event(ProfileUpdate.Empty)
                    }
                }
            }
            loadingState.value = Event(false)
        }

    }

    /**
     * Resets the inherited screen state to the primary email contact type with no alternate
     * contact item.
     */
    fun clearPrimaryEmail() {
        super.setUp(
            contactType = ContactType.PrimaryEmail,
            alternateContactItem = null
        )
    }


}
