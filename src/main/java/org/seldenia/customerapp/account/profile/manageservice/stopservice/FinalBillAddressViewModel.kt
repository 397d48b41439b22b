/*
 * Drives the final-bill address step of stopping service: it loads the stop date and the premise
 * being stopped, keeps one editable Address that the user fills field by field or copies from a
 * premise, reports whole-address validity and single-field errors, and submits the stop
 * application with that address. Every output is a private MutableLiveData exposed as a
 * distinctUntilChanged LiveData of Event and written with postValue, so coroutines can publish
 * from any thread. loadStopApplication must run first, because it leads to currentPremise being
 * set, which refresh copies. Each address mutator re-runs validation, and both coroutines set
 * loading true on entry and false on each return path.
 */
package org.seldenia.customerapp.account.profile.manageservice.stopservice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.account.session.Result as Result2
import app.providers2.Resolver
import app.service.ServiceApplicationRepository
import app.util2.DateFormatter
import app.util2.FieldValidator
import kotlinx.coroutines.launch
import org.seldenia.customerapp.account.profile.updatemailingpreference.AlternateAddressField
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.Address
import org.seldenia.customerapp.model.Premise
import org.seldenia.customerapp.model.ServiceApplication
import org.seldenia.customerapp.repository.repositories.person.PersonRepository

/**
 * The class implements DateFormatter by forwarding that interface's members to the injected
 * dateFormatter.
 */
class FinalBillAddressViewModel(
    private val handle: SavedStateHandle,
    private val accountRepository: AccountRepository,
    private val fieldValidator: FieldValidator,
    private val serviceApplicationRepository: ServiceApplicationRepository,
    private val personRepository: PersonRepository,
    private val servicePointRepository: Resolver,
    private val dateFormatter: DateFormatter,
) : ViewModel(), DateFormatter by dateFormatter {

    /**
     * Stays null until getAccountPremises finds a billing account and the repository returns a
     * stop premise; refresh copies it into the form only when set.
     */
    private var currentPremise: Premise? = null

    private val accountNumberSource = MutableLiveData<Event<List<Premise>>>()
    /**
     * Carries the billing account's premise list, posted once per getAccountPremises run when an
     * account exists.
     */
    val accountNumber: LiveData<Event<List<Premise>>> = accountNumberSource.distinctUntilChanged()

    private val addressValiditySource = MutableLiveData<Event<Boolean>>()
    val addressValidity: LiveData<Event<Boolean>> = addressValiditySource.distinctUntilChanged()

    private val fieldErrorSource = MutableLiveData<Event<AlternateAddressField>?>()
    val fieldError: LiveData<Event<AlternateAddressField>?> = fieldErrorSource.distinctUntilChanged()

    private val loadingSource = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = loadingSource.distinctUntilChanged()

    private val submitResultSource = MutableLiveData<Event<SubmitResult>>()
    val submitResult: LiveData<Event<SubmitResult>> = submitResultSource.distinctUntilChanged()

    private val premiseAddressSource = MutableLiveData<Event<String>>()
    /**
     * Holds the stop premise's formatted address and is exposed only through getPremise.
     */
    private val premiseAddress: LiveData<Event<String>> = premiseAddressSource.distinctUntilChanged()
    fun getPremise(): LiveData<Event<String>> = premiseAddress

    private val dateSource = MutableLiveData<Event<String>?>()
    /**
     * Receives whatever getServicePointIds returns, wrapped in an Event; stays unset when no stop
     * premise is found.
     */
    val date: LiveData<Event<String>?> = dateSource.distinctUntilChanged()

    private val startDateSource = MutableLiveData<Event<String>>()
    val startDate: LiveData<Event<String>> = startDateSource.distinctUntilChanged()

    /**
     * The single form model: every mutator edits this instance in place, and submit attaches it to
     * the stop application as the billing address.
     */
    private val address = Address()


    /**
     * Suspends on the repository call and is only reached after a stop premise has been found and
     * its address posted.
     */
    private suspend fun loadServiceDate() {
        val serviceDate = serviceApplicationRepository.getServicePointIds()
        dateSource.postValue(Event(serviceDate))
    }

    private fun getAccountPremises(accountNumber: String) {
        viewModelScope.launch {
            loadingSource.postValue(Event(true))

            // With no current billing account nothing else is posted and only the loading flag is
            // cleared.
            accountRepository.getCurrentBillingAccount()?.let { account ->

                accountNumberSource.postValue(Event(account.premise))

                currentPremise = serviceApplicationRepository.getStopPremise()
                currentPremise?.let {
                    premiseAddressSource.postValue(Event(it.formattedAddress))
                    loadServiceDate()
                }
            }

            loadingSource.postValue(Event(false))

        }
    }

    /**
     * Copies the premise fields without validating, so callers validate afterwards; a zip of
     * 123456789 becomes 12345, while 1234 is copied unchanged.
     */
    private fun fillAddressFromPremise(premise: Premise) {
        // Only the first five digits of the ZIP code are kept
        val zipCode =
            if (premise.zip.length > 5) premise.zip.substring(0, 5) else premise.zip
        address.address = premise.address
        address.addressDetails = premise.addressDetails
        address.city = premise.city
        address.state = premise.state
        address.zipCode = zipCode

    }

    /**
     * Posts the validator's verdict on the whole current address; every mutator calls it after
     * changing fields.
     */
    private fun validateAddress() = addressValiditySource
        .postValue(Event(fieldValidator.isValidAddress(address)))

    /**
     * Posts an error Event only when the checked field fails; nothing is posted on success, so an
     * earlier error stays the last observed value, and with skipValidation true nothing is
     * checked.
     */
    fun validateField(field: AlternateAddressField, skipValidation: Boolean) {
        if (skipValidation) return
        when (field) {
            AlternateAddressField.ADDRESS -> {
                if (!fieldValidator.isNotBlank(address.address))
                    fieldErrorSource.postValue(Event(field))
            }
            AlternateAddressField.CITY -> {
                if (!fieldValidator.isNotBlank(address.city))
                    fieldErrorSource.postValue(Event(field))
                return
            }
            AlternateAddressField.ZIP -> {
                if (!fieldValidator.isValidZipCode(address.zipCode))
                    fieldErrorSource.postValue(Event(field))
                return
            }
            ////we don't need validation
            AlternateAddressField.STATE -> Unit /*Do no action*/
            AlternateAddressField.DETAILS -> Unit /*Do no action*/
        }
    }

    /**
     * Resets every field to empty, with details set to null, then posts validity for the blank
     * address.
     */
    fun clearAddress() {
        address.address = ""
        address.addressDetails = null
        address.city = ""
        address.state = ""
        address.zipCode = ""
        validateAddress()
    }

    fun setPremise(premise: Premise) {
        fillAddressFromPremise(premise)
        validateAddress()
    }

    /**
     * When currentPremise is still null only validation runs, leaving typed values in place.
     */
    fun refresh() {
        currentPremise?.let(::fillAddressFromPremise)
        validateAddress()
    }

    /**
     * Reads the cached application synchronously; without a stopApplication nothing is posted and
     * premises are not loaded.
     */
    fun loadStopApplication() {
        val serviceApplication = serviceApplicationRepository.getServiceApplication()

        val stopDate = serviceApplication.stopApplication

        stopDate?.let {
            val formattedDate = it.stopDate.let(::formatDate)
            startDateSource.postValue(Event(formattedDate))

            getAccountPremises(it.premise)

        }

    }

    /**
     * Requires both a person and an account; if either is missing it posts Failed and clears
     * loading without calling the server.
     */
    fun submitStopServiceApplication() {
        viewModelScope.launch {
            loadingSource.postValue(Event(true))

            val person = personRepository.getPerson()
            if (person == null) {
                submitResultSource.postValue(Event(SubmitResult.Failed))
                loadingSource.postValue(Event(false))
                return@launch
            }

            val account = accountRepository.getAccount()

            if (account == null) {
                submitResultSource.postValue(Event(SubmitResult.Failed))
                loadingSource.postValue(Event(false))
                return@launch
            }

            val serviceApplication = serviceApplicationRepository.getServiceApplication()
            // Only a present stopApplication gets the account id and the form address, while the
            // person fields below are set either way.
            serviceApplication.stopApplication?.let {
                it.account = account.id
                it.billingAddress = address

            }

            serviceApplication.apply {
                this.person = person.id
                emailAddress = person.emailAddress
                username = person.userName
            }


            // On success the returned application is cached before Submitted is posted, so the
            // cache already holds it when observers react; a Failure posts Failed and caches
            // nothing.
            when (val result = serviceApplicationRepository.submitStopApplicationRequest(serviceApplication)) {
                is Result2.Success<*> -> {
                    serviceApplicationRepository.cacheServiceApplication(result.body as ServiceApplication)
                    submitResultSource.postValue(Event(SubmitResult.Submitted(result.body as ServiceApplication)))
                }
                is Result2.Failure -> {
                    submitResultSource.postValue(Event(SubmitResult.Failed))
                }
            }

            loadingSource.postValue(Event(false))
        }
    }

    /**
     * Writes one field into the shared address, then re-validates the whole address rather than
     * only the changed field.
     */
    fun updateAddressField(value: String, fieldChanged: AlternateAddressField) {

        when (fieldChanged) {
            AlternateAddressField.ADDRESS -> address.address = value
            AlternateAddressField.CITY -> address.city = value
            AlternateAddressField.STATE -> address.state = value
            AlternateAddressField.ZIP -> address.zipCode = value
            AlternateAddressField.DETAILS -> address.addressDetails = value
        }

        validateAddress()
    }

}
