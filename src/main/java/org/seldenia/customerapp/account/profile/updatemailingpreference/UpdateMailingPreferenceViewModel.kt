/*
 * Loads the current account, its premises and the person, and publishes each piece to the screen
 * as one-shot Event LiveData. It also keeps an editable copy of the person's address and submits
 * changes to the server. loadInitialData must finish first, because it sets the lateinit account,
 * person and address that every other method reads; calling those methods earlier throws. Each
 * field edit changes newAddress and re-runs validation, which toggles preferenceEnabled.
 * onUpdatePreference sends the account change first and the address change second, posts Dismissed
 * at the first failure, and otherwise reports paperless analytics before posting Success.
 */
package org.seldenia.customerapp.account.profile.updatemailingpreference

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.FieldValidator
import app.bill.BillRouteItem
import app.account.AccountRepository
import logging.AppLogger
import app.listeners.EventDispatcher
import kotlinx.coroutines.launch
import org.seldenia.customerapp.analytics.event.billingprograms.PaperlessEventFlow
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.Account
import org.seldenia.customerapp.model.Address
import org.seldenia.customerapp.model.Person
import org.seldenia.customerapp.model.Premise
import app.analytics2.PaperlessAnalytics
import app.account.session.AccountSession
import app.account.session.Result
import org.seldenia.customerapp.repository.repositories.person.PersonRepository

class UpdateMailingPreferenceViewModel(
    private val handle: SavedStateHandle,
    private val accountRepository: AccountRepository,
    private val accountSession: AccountSession,
    private val personRepository: PersonRepository,
    private val fieldValidator: FieldValidator,
    private val analyticsHandler: EventDispatcher
) : ViewModel() {
    /**
     * Replaced after a successful mailing preference update, so later change checks compare
     * against the returned account rather than the one first loaded.
     */
    private lateinit var currentAccount: Account
    private lateinit var currentPerson: Person
    /**
     * Working copy of the alternate address, seeded from person.toAddress() and mutated in place
     * field by field; it is compared with == against the person's current address to detect edits.
     */
    private lateinit var newAddress: Address

    private val _selectedPreference = MutableLiveData<Event<String>>()
    val selectedPreference: LiveData<Event<String>>
        get() = _selectedPreference

    private val _alternateAddress = MutableLiveData<Event<Address>>()
    val alternateAddress: LiveData<Event<Address>>
        get() = _alternateAddress

    private val _premises = MutableLiveData<Event<List<BillRouteItem>>>()
    val premises: LiveData<Event<List<BillRouteItem>>>
        get() = _premises

    private val _updateResult = MutableLiveData<Event<MailingPreferenceResult>>()
    val updateResult: LiveData<Event<MailingPreferenceResult>>
        get() = _updateResult

    private val _preferenceEnabled = MutableLiveData<Event<Boolean>>()
    val preferenceEnabled: LiveData<Event<Boolean>>
        get() = _preferenceEnabled

    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>>
        get() = _loading

    // Current bill route type paired with the address of the mailing premise, if any
    private val _billRoute = MutableLiveData<Event<Pair<String, String?>>>()
    val billRoute: LiveData<Event<Pair<String, String?>>>
        get() = _billRoute

    private val _fieldError = MutableLiveData<Event<AlternateAddressField>>()
    val fieldError: LiveData<Event<AlternateAddressField>>
        get() = _fieldError

    private val _address = MutableLiveData<Event<String>>()
    val address: LiveData<Event<String>>
        get() = _address

    /**
     * A null selected id counts as a change whenever mailingPremise is non-null.
     */
    private fun isPremiseChanged(selectedPremiseID: String?): Boolean {
        return currentAccount.mailingPremise != selectedPremiseID
    }

    /**
     * If no premise id matches mailingPremise, the second value of the pair is null.
     */
    private fun postBillRouteEvent(account: Account, premises: List<Premise>) {
        val selectedPremise = premises.find { it.id == account.mailingPremise }

        _billRoute.value = Event(
            account.billRouteType to selectedPremise?.address
        )

    }

    private fun isBillRouteChanged(billRouteType: String): Boolean {
        return currentAccount.billRouteType != billRouteType
    }

    private fun isNewAddressSameAsCurrent(): Boolean {
        return newAddress == currentPerson.toAddress()
    }

    /**
     * Enables the update button only when switching to the alternate address route or when the
     * address was edited, and then only if the validator accepts it. For example, an account
     * already on AlternateAddress with no edits yields false.
     */
    private fun validateAddress() {
        if (isBillRouteChanged(Account.BillRoute.AlternateAddress.label) ||
            !isNewAddressSameAsCurrent()
        ) {
            _preferenceEnabled.value =
                Event(fieldValidator.isValidAddress(newAddress))
        } else {
            _preferenceEnabled.value = Event(false)
        }
    }

    /**
     * Checks run only when a field loses focus, and they only ever raise errors, never clear them;
     * DETAILS, STATE and any other field raise none.
     */
    fun validateField(field: AlternateAddressField, hasFocus: Boolean) {
        if (!hasFocus) {
            when (field) {
                AlternateAddressField.ADDRESS -> {
                    if (!fieldValidator.isNotBlank(newAddress.address)) {
                        _fieldError.value = Event(field)
                    }
                }

                AlternateAddressField.CITY -> {
                    if (!fieldValidator.isNotBlank(newAddress.city)) {
                        _fieldError.value = Event(field)
                    }
                }

                AlternateAddressField.ZIP -> {
                    if (!fieldValidator.isValidZipCode(newAddress.zipCode)) {
                        _fieldError.value = Event(field)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Each premise becomes a ServiceAddress item whose subtitle is the premise id;
     * onPreferenceSelected and onUpdatePreference later read that subtitle as the selected premise
     * id.
     */
    private fun postPremises(premises: List<Premise>) {
        val bilRouteItems = premises.map {
            BillRouteItem(
                it.address,
                Account.BillRoute.ServiceAddress,
                it.id
            )
        }

        _premises.value = Event(bilRouteItems)
    }

    fun loadInitialData() {
        // The screen report is sent synchronously, before any data loads.
        analyticsHandler.reportScreen(UpdateMailingPreferenceFragment::class.java.simpleName)
        viewModelScope.launch {
            _loading.value = Event(true)

            val account = accountRepository.getAccount()
            if (account == null) {
                AppLogger.log(message = "No current account")
                return@launch
            }

            currentAccount = account

            // On failure the load only logs and continues with the person, so neither billRoute
            // nor premises is posted.
            when (val premisesResult = accountRepository.fetchAccountsForList(account.premises)) {
                is Result.Success -> {
                    postBillRouteEvent(account, premisesResult.body)
                    postPremises(premisesResult.body)
                }

                is Result.Failure -> {
                    AppLogger.log("No premises found")
                }
            }

            val person = personRepository.getPerson()
            if (person == null) {
                AppLogger.log(message = "No current person")
                return@launch
            }

            currentPerson = person

            newAddress = person.toAddress()

            _loading.value = Event(false)
            _selectedPreference.value = Event(currentAccount.billRouteType)
            _address.value = Event(currentPerson.emailAddress)

            // The alternate address form is pre-filled only when the account already uses that
            // route.
            if (currentAccount.billRouteType == Account.BillRoute.AlternateAddress.label) {
                _alternateAddress.value = Event(person.toAddress())
            }

            // The button starts disabled because nothing differs from the loaded state yet.
            _preferenceEnabled.value = Event(false)
        }
    }

    /**
     * For AlternateAddress, preferenceEnabled is left unchanged here; it is updated later by
     * validateAddress as fields are edited. Example: the account is on ServiceAddress with premise
     * P, the user picks ServiceAddress with subtitle P, and the route and premise are unchanged,
     * so the result is false. Picking a different premise gives true.
     */
    fun onPreferenceSelected(preference: BillRouteItem) {
        val billRouteType = preference.billRoute.label
        val billRouteChanged = isBillRouteChanged(billRouteType)

        _selectedPreference.value = Event(billRouteType)
        if (Account.BillRoute.AlternateAddress.label == billRouteType) {
            _alternateAddress.value = Event(newAddress)
        } else if (Account.BillRoute.ServiceAddress.label == billRouteType) {
            val premiseChanged = isPremiseChanged(preference.subtitle)
            _preferenceEnabled.value = Event(billRouteChanged || premiseChanged)
        } else {
            _preferenceEnabled.value = Event(billRouteChanged)
        }
    }

    fun onUpdatePreference(preference: BillRouteItem) {
        val billRouteType = preference.billRoute.label
        viewModelScope.launch {
            _loading.value = Event(true)

            // Stays false unless an account update succeeds; it is read before currentAccount is
            // replaced, so it reflects the state before the update.
            var previousAccountWasPaperless = false

            // The account call is skipped when neither route nor premise differs, for example when
            // only the alternate address fields were edited.
            if (isBillRouteChanged(billRouteType) || isPremiseChanged(preference.subtitle)) {
                when (val accountResult = accountRepository.updateMailingPreference(
                    currentAccount,
                    billRouteType,
                    preference.subtitle
                )) {
                    is Result.Success -> {
                        AppLogger.log(message = "Account successfully updated")
                        previousAccountWasPaperless = currentAccount.isPaperless
                        currentAccount = accountResult.body
                    }

                    is Result.Failure -> {
                        _updateResult.value = Event(MailingPreferenceResult.Dismissed)
                        _loading.value = Event(false)
                        return@launch
                    }
                }
            }

            // The person update runs only for the alternate route with an edited address. If it
            // fails, currentAccount already holds the account returned by the earlier update.
            if (billRouteType == Account.BillRoute.AlternateAddress.label &&
                !isNewAddressSameAsCurrent()
            ) {
                when (val personResult =
                    personRepository.updateAddress(currentPerson, newAddress)) {
                    is Result.Success -> {
                        currentPerson = personResult.body
                        AppLogger.log(message = "Person successfully updated")
                    }

                    is Result.Failure -> {
                        _updateResult.value = Event(MailingPreferenceResult.Dismissed)
                        _loading.value = Event(false)
                        return@launch
                    }
                }
            }

            // Choosing Paperless always dispatches a signup event, even when no account update was
            // sent; unenrollment fires only after a successful update away from a paperless
            // account.
            val shouldRequestNotifications =
                (billRouteType == Account.BillRoute.Paperless.label)

            if (shouldRequestNotifications) {
                analyticsHandler.dispatchEvent(PaperlessAnalytics.signupEvent(PaperlessEventFlow.MAILING_PREFERENCES))
            } else if (previousAccountWasPaperless) {
                analyticsHandler.dispatchEvent(PaperlessAnalytics.unenrollmentEvent(PaperlessEventFlow.MAILING_PREFERENCES))
            }

            // Success carries the latest person and account, which are the server responses
            // whenever the matching update ran.
            _updateResult.value = Event(
                MailingPreferenceResult.Success(
                    currentPerson,
                    currentAccount,
                    shouldRequestNotifications
                )
            )
        }
    }

    /**
     * Writes the value into the matching field of newAddress, then re-validates so
     * preferenceEnabled tracks every keystroke.
     */
    fun onAddressFieldChanged(value: String, fieldChanged: AlternateAddressField) {
        when (fieldChanged) {
            AlternateAddressField.ADDRESS -> {
                newAddress.address = value
            }

            AlternateAddressField.DETAILS -> {
                newAddress.addressDetails = value
            }

            AlternateAddressField.CITY -> {
                newAddress.city = value
            }

            AlternateAddressField.STATE -> {
                newAddress.state = value
            }

            AlternateAddressField.ZIP -> {
                newAddress.zipCode = value
            }
        }

        validateAddress()
    }
}
