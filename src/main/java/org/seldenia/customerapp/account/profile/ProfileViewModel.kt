/*
 * Keeps the profile screen's person, current account and billing accounts in memory and publishes
 * them as one-shot Event values on two LiveData streams, the account header and the profile
 * sections. setUp loads them in order: person, then billing accounts (which pick and store the
 * current account and post the header), then sections, then two loads that are not awaited. Later
 * calls from the screen replace the stored values and republish, because the builders read these
 * fields.
 */
package org.seldenia.customerapp.account.profile

import profile.ProfileAccountHeader as AccountDetails
import app.account.AccountRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.telephony.PhoneNumberUtils
import app.api.service.SessionService
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository
import org.seldenia.customerapp.repository.repositories.contactmethod.ContactMethodRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.seldenia.customerapp.repository.repositories.notificationtype.NotificationTypeRepository
import org.seldenia.customerapp.account.accountswitch.AccountItem
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.Account
import org.seldenia.customerapp.model.BillingAccount
import org.seldenia.customerapp.model.Person
import org.seldenia.customerapp.repository.repositories.person.PersonRepository
import app.prefs.AppPreferences
import app.profile.ProfileItem
import app.account.session.AccountSession

/**
 * Manages the state of the profile screen.
 * It fetches the account details and the profile sections and posts them into live data objects.
 */
class ProfileViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val accountRepository: AccountRepository,
    private val bankAccountRepository: BankAccountRepository,
    private val personRepository: PersonRepository,
    private val appPreferences: AppPreferences,
    private val accountSession: AccountSession,
    private val sessionApi: SessionService,
    private val notificationTypeRepository: NotificationTypeRepository,
    private val contactMethodRepository: ContactMethodRepository
) : ViewModel() {

    /**
     * Null until setUp loads it; the builders fall back to empty text, null or a zero account
     * count.
     */
    private var person: Person? = null
    private var account: Account? = null
    private var billingAccounts: List<BillingAccount>? = null

    private val mutableAccountDetails = MutableLiveData<Event<List<AccountDetails>>>()
    val accountDetails: LiveData<Event<List<AccountDetails>>> = mutableAccountDetails
    private val mutableSections = MutableLiveData<Event<List<ProfileItem>>>()
    val sections: LiveData<Event<List<ProfileItem>>> = mutableSections

    /**
     * Returns a Deferred so setUp can await it before publishing sections. If getBillingAccounts yields
     * null, nothing is stored or posted and account stays as it was.
     */
    private suspend fun fetchBillingAccounts() = viewModelScope.async {
        val accounts = accountRepository.getBillingAccounts() ?: return@async
        billingAccounts = accounts
        // The repository's current billing account wins; otherwise the first one is used, and an
        // empty list makes first() throw.
        val account = accountRepository.getCurrentBillingAccount() ?: accounts.first()
        // Prefer the account already selected in the repository over the billing account's own one
        (accountRepository.getAccount() ?: account.account).let {
            this@ProfileViewModel.account = it
            accountRepository.setCurrentAccount(it)
        }

        // The details shown come from the chosen billing account even when the stored account came
        // from getAccount.
        postAccountDetails(billingAccount = account)
    }

    /**
     * Starts the load and returns its Job without waiting; the result is dropped here, and setUp
     * does not await it.
     */
    private suspend fun fetchContactMethods() = viewModelScope.launch {
        contactMethodRepository.getContactMethods()
    }

    private suspend fun fetchNotificationTypes() = viewModelScope.launch {
        notificationTypeRepository.getNotificationTypes()
    }

    /**
     * The name falls back to empty, and hasMultipleAccounts is true only for more than one
     * account, e.g. 2 gives true while 1 or a null person gives false; person must be set first.
     */
    private fun buildAccountDetails(account: BillingAccount?): AccountDetails? =
        account?.let { billingAccount ->
            AccountDetails(
                accountId = billingAccount.account.id,
                name = person?.name ?: "",
                billingAddress = billingAccount.billingAddress,
                hasMultipleAccounts = (person?.accounts?.size ?: 0) > 1
            )
        }

    /**
     * Posts a one-item list by assigning value directly, so this must run on the main thread, as
     * viewModelScope's coroutines do.
     */
    private fun postAccountDetails(billingAccount: BillingAccount) {
        val accountDetails = buildAccountDetails(billingAccount)
        accountDetails?.let { details ->
            mutableAccountDetails.value = Event(listOf(details))
        }
    }

    /**
     * Lists the loaded billing accounts other than the current one, e.g. A, B, C with B current
     * gives A and C, each with its first premise's address or empty. Before loading it returns an
     * empty array.
     */
    fun getAccountSwitcherItems(currentAccountId: String): Array<AccountItem> =
        (billingAccounts
            ?.filter { it.account.id != currentAccountId }
            ?.map { acct ->
                AccountItem(
                    accountId = acct.account.id,
                    billingAddress = acct.premise.firstOrNull()?.address ?: ""
                )
            } ?: emptyList())
            .toTypedArray()

    /**
     * An id not among the loaded billing accounts, or a call before they load, does nothing.
     */
    fun switchAccount(newAccountId: String) {
        val selectedAccount = billingAccounts?.firstOrNull { it.account.id == newAccountId } ?: return
        account = selectedAccount.account
        accountRepository.setCurrentAccount(selectedAccount.account)
        postAccountDetails(selectedAccount)
        publishSections()
    }

    /**
     * Only the sections are republished; the account header stays as last posted.
     */
    fun onAccountUpdated(updatedAccount: Account) {
        this@ProfileViewModel.account = updatedAccount
        publishSections()
    }

    fun signOut() = accountSession.reset()

    fun onPersonUpdated(updatedPerson: Person) {
        person = updatedPerson
        publishSections()
    }

    /**
     * Loads the person, the billing accounts, the contact methods and the notification types
     */
    fun setUp() {
        viewModelScope.launch {
            // Loaded first because fetchBillingAccounts posts a header that reads the person's
            // name and account count.
            person = personRepository.getPerson()
            // Awaited so that publishSections below sees the chosen account's billRouteType.
            fetchBillingAccounts().await()
            publishSections()
            fetchContactMethods()
            fetchNotificationTypes()
        }
    }

    /**
     * Rebuilds all nine items in a fixed order from the current person and account. A null account
     * gives an empty mailing preference, and a null person gives an empty phone and a null email.
     */
    fun publishSections() {
        val phoneNumber = PhoneNumberUtils.formatNumber(person?.getPrimaryPhoneNumber() ?: "", "US")

        mutableSections.value = Event(
            listOf(
                ProfileItem.MailingPreference(account?.billRouteType ?: ""),
                ProfileItem.Password,
                ProfileItem.ContactsAndNotifications,
                ProfileItem.PreferredEmail(person?.emailAddress),
                ProfileItem.Phone(phoneNumber),
                ProfileItem.AlternateContacts,
                ProfileItem.PushNotifications,
                ProfileItem.AppFeedback,
                ProfileItem.Logout
            )
        )
    }
}
