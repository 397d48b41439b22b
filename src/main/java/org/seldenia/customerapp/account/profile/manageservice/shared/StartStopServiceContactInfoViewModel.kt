/*
 * Loads and keeps the contact name and phone for the start or stop service contact screen, and
 * writes validated edits back into the shared service application. setUp must run first: it stores
 * the flow, then in a coroutine seeds the email and phone fields from the stored application or
 * the person record and emits them once as contactInfo. updateContactInfo overwrites the same
 * fields, writes them into the start or stop part of the application chosen by the flow when they
 * pass validation, and always emits validity. validatePhone emits phoneError on its own, without
 * touching any state.
 */
package org.seldenia.customerapp.account.profile.manageservice.shared

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.account.service.toServiceType
import app.service.ServiceApplicationRepository
import app.util2.FieldValidator
import kotlinx.coroutines.launch
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceType
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.StopApplication
import org.seldenia.customerapp.repository.repositories.person.PersonRepository

class StartStopServiceContactInfoViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val fieldValidator: FieldValidator,
    private val personRepository: PersonRepository,
    private val serviceApplicationRepository: ServiceApplicationRepository
) : ViewModel() {

    /**
     * These hold the last seeded or typed values; setUp fills email from an otherContactName field
     * or the person's name, and updateContactInfo replaces both.
     */
    private var email: String? = null
    private var phone: String? = null

    /**
     * Assigned only in setUp, so calling updateContactInfo before setUp throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var flow: ManageServiceFlow

    private val mValidity = MutableLiveData<Event<Boolean>>()
    val validity = mValidity.distinctUntilChanged()

    private val mContactInfo = MutableLiveData<Event<Pair<String, String>>>()
    val contactInfo = mContactInfo.distinctUntilChanged()

    private val mPhoneError = MutableLiveData<Event<Unit>>()
    val phoneError = mPhoneError.distinctUntilChanged()

    fun setUp(flow: ManageServiceFlow) {
        this.flow = flow
        viewModelScope.launch {
            val application = serviceApplicationRepository.getServiceApplication()
            // Start uses the start application's pair only when both name and number are non-null;
            // otherwise it falls through to the same stop-application-then-person lookup as Stop.
            when (flow.toServiceType()) {
                ManageServiceType.Start -> {
                    if (application.startApplication?.otherContactName != null &&
                        application.startApplication?.otherContactNumber != null
                    ) {
                        email = application.startApplication?.otherContactName
                        phone = application.startApplication?.otherContactNumber
                    } else {
                        setContactInfo(application.stopApplication)
                    }
                }
                ManageServiceType.Stop -> {
                    setContactInfo(application.stopApplication)
                }
            }
            // Runs after the lookup completes; nulls become empty strings, so with no stored
            // contact and no person the screen gets ("", "").
            mContactInfo.value = Event(Pair(email.orEmpty(), phone.orEmpty()))
        }
    }

    private suspend fun setContactInfo(stopApplication: StopApplication?) {
        if (stopApplication?.otherContactName != null &&
            stopApplication.otherContactNumber != null
        ) {
            email = stopApplication.otherContactName
            phone = stopApplication.otherContactNumber
        } else {
            // Reached when either stop field is null, even if the other is set; a null person
            // leaves email and phone at their earlier values.
            val person = personRepository.getPerson()
            person?.let {
                email = it.name
                phone = it.getPrimaryPhoneNumber()
            }
        }
    }

    fun updateContactInfo(email: String?, phoneNumber: String?) {
        this.email = email
        phone = phoneNumber
        // Both parts must pass, e.g. name "A" with a phone the validator rejects gives false, so
        // nothing is stored but a false validity event is still posted.
        val isValid = !email.isNullOrBlank() && fieldValidator.isValidPhoneNumber(phone)
        if (isValid) {
            val serviceApplication = serviceApplicationRepository.getServiceApplication()
            // The safe calls skip the write silently when the matching start or stop application
            // is null.
            when (flow.toServiceType()) {
                ManageServiceType.Start -> {
                    serviceApplication.startApplication?.otherContactName = email
                    serviceApplication.startApplication?.otherContactNumber = phone
                }
                ManageServiceType.Stop -> {
                    serviceApplication.stopApplication?.otherContactName = email
                    serviceApplication.stopApplication?.otherContactNumber = phone
                }
            }
        }
        mValidity.value = Event(isValid)
    }

    fun validatePhone(phoneNumber: String?) {
        // An event is posted only on failure; a valid number posts nothing, so observers get no
        // signal that an earlier error has cleared.
        if (phoneNumber.isNullOrBlank() || !fieldValidator.isValidPhoneNumber(phoneNumber)) {
            mPhoneError.value = Event(Unit)
            return
        }
    }
}
