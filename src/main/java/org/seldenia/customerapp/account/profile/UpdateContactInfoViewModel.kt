/*
 * Loads the signed-in person and the contact value being edited, then fetches contact methods and
 * notification types at the same time and builds per-type notification items and per-group
 * switches from them, exposed through LiveData. It finds the contact method whose delivery method
 * and destination match the current contact, and that method's notification types give the initial
 * switch states. User edits to the contact text or group switches change enabledNotificationIds
 * and notificationEnabledMap and recompute whether saving is allowed. setUp must run first,
 * because contactType and person are lateinit and nearly every method reads contactType.
 * Subclasses implement onSaveContact and use createContactMethod or updateContactMethod to persist
 * the change and publish a ProfileUpdate result.
 */
package org.seldenia.customerapp.account.profile

import app.account.AccountRepository
import app.analytics.alternatecontact.AlternateContactDisabledEvent
import app.analytics.alternatecontact.AlternateContactEnabledEvent
import app.listeners.EventDispatcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import org.seldenia.customerapp.repository.repositories.contactmethod.ContactMethodRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.AppLogger
import org.seldenia.customerapp.repository.repositories.notificationtype.NotificationTypeRepository
import org.seldenia.customerapp.account.profile.alternatecontact.list.AlternateContactItem
import org.seldenia.customerapp.account.profile.pushnotifications.list.NotificationItem
import org.seldenia.customerapp.analytics.event.alternatecontactnotifications.AlternateContactType
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.Account
import org.seldenia.customerapp.model.ContactMethod
import org.seldenia.customerapp.model.DeliveryMethod
import org.seldenia.customerapp.model.NotificationType
import org.seldenia.customerapp.model.NotificationTypeGroup
import org.seldenia.customerapp.model.Person
import org.seldenia.customerapp.repository.repositories.person.PersonRepository
import app.prefs.AppPreferences
import app.events.primaryemail.PrimaryEmailDisabledEvent
import app.events.primaryemail.PrimaryEmailEnabledEvent
import app.events.primaryphone.PrimaryPhoneDisabledEvent
import app.events.primaryphone.PrimaryPhoneEnabledEvent
import app.account.session.Result as Result2
import app.util2.FieldValidator

/***
 * Base VM for updating a primary or alternate contact (email or phone number) and its notification settings
 */
abstract class UpdateContactInfoViewModel(
    private val personRepository: PersonRepository,
    private val appPreferences: AppPreferences,
    private val contactMethodRepository: ContactMethodRepository,
    private val notificationTypeRepository: NotificationTypeRepository,
    private val fieldValidator: FieldValidator,
    private val analyticsHandler: EventDispatcher,
    private val accountRepository: AccountRepository
) : ViewModel() {

    /**
     * Assigned only in setUp, and only after personRepository returns a non-null person, so it
     * stays uninitialized when no person is found.
     */
    lateinit var person: Person
    /**
     * Set synchronously at the start of setUp, before anything is loaded; calling methods that
     * branch on it before setUp throws UninitializedPropertyAccessException.
     */
    lateinit var contactType: ContactType

    /**
     * Replaced only by a successful fetch in loadContactMethods; a failed fetch keeps the previous
     * value, which is null on the first load.
     */
    protected var contactMethods: List<ContactMethod>? = null
    /**
     * Notification ids of the matching contact method as loaded; updateSaveEnabled compares the
     * working list against this baseline.
     */
    private var savedNotificationIds = emptyList<String>()
    /**
     * Working set of enabled ids, sent as notificationTypes by createContactMethod and
     * updateContactMethod; loadContactMethods replaces the whole list object.
     */
    protected var enabledNotificationIds = mutableListOf<String>()
    /**
     * Most recent items from buildNotificationItems, used to resolve which items belong to a
     * group.
     */
    private var notificationItems = emptyList<NotificationItem>()

    /**
     * Stays empty when the primary phone number is missing or no alternate item is passed to
     * setUp.
     */
    protected var originalContact = ""
    protected var updatedContact = ""
        private set


    /**
     * Notification id to switch state. When it already has entries at build time, they override
     * the server's state; otherwise it is filled from the freshly built items.
     */
    val notificationEnabledMap = mutableMapOf<String, Boolean>()

    private val _loadingState = MutableLiveData<Event<Boolean>>()
    val loadingLiveData = _loadingState.distinctUntilChanged()

    private val _notificationEnabledState = MutableLiveData<Event<Boolean>>()
    val notificationEnabledLiveData = _notificationEnabledState.distinctUntilChanged()

    private val _contactValueState = MutableLiveData<Event<String>>()
    val contactValueLiveData = _contactValueState.distinctUntilChanged()

    /**
     * Starts disabled, so Save stays off until updateSaveEnabled finds a valid change.
     */
    private val _saveEnabledState = MutableLiveData(Event(false))
    val saveEnabledLiveData = _saveEnabledState.distinctUntilChanged()

    private val _resultState = MutableLiveData<Event<ProfileUpdate>>()
    val resultLiveData = _resultState.distinctUntilChanged()

    /**
     * Lets subclasses post loading and result events while the backing fields stay private.
     */
    protected val loadingState: MutableLiveData<Event<Boolean>> get() = _loadingState
    protected val resultState: MutableLiveData<Event<ProfileUpdate>> get() = _resultState

    private val _notificationGroupsState = MutableLiveData<Event<List<NotificationTypeGroup>>>()
    val notificationGroupsLiveData = _notificationGroupsState.distinctUntilChanged()

    /**
     * Returns the live mutable list, not a copy, so callers see later toggles; a reference taken
     * before loadContactMethods runs goes stale when that method assigns a new list.
     */
    fun getEnabledNotificationIdsList() = enabledNotificationIds

    private fun buildNotificationItems(contactMethods: List<ContactMethod>, notificationTypes: List<NotificationType>) {
        // Email contact types map to EMAIL delivery and both phone types map to SMS.
        val targetDeliveryMethod = if (contactType == ContactType.PrimaryEmail
            || contactType == ContactType.AlternateEmail
        ) {
            DeliveryMethod.EMAIL
        } else {
            DeliveryMethod.SMS
        }

        // Phone destinations are normalized with formatPhoneNumber before being compared with the
        // server's destination, so "(555) 123" matches a stored "555/123".
        val destination = if (targetDeliveryMethod == DeliveryMethod.SMS) {
            formatPhoneNumber(originalContact)
        } else {
            originalContact
        }

        // The first method matching both delivery method and destination wins; with no match,
        // every type starts disabled.
        val matchingContactMethod = contactMethods.find { method ->
            method.deliveryMethod == targetDeliveryMethod && method.destination == destination
        }

        val enabledIds = matchingContactMethod?.notificationTypes ?: emptyList()

        val newItems = mutableListOf<NotificationItem>()

        // A non-empty map means switch states were seeded earlier by putNotificationEnabledAll, a
        // previous build or setGroupEnabled, and those states take priority.
        if (notificationEnabledMap.isNotEmpty()) {
            notificationTypes.filterNotificationTypes()
                .forEach { notificationType ->
                    val key = notificationType.id
                    // Types missing from the map fall back to whether the server had them enabled.
                    val enabled = if (notificationEnabledMap.containsKey(key)) {
                        notificationEnabledMap.getOrDefault(key, false)
                    } else {
                        enabledIds.contains(notificationType.id)
                    }

                    val item = NotificationItem(
                        id = key,
                        displayName = notificationType.displayValue ?: "",
                        value = notificationType.value ?: "",
                        enabled = enabled,
                        groupName = notificationType.groupName ?: "",
                    )

                    newItems.add(item)
                }

            // Makes the id list sent on save agree with the map. For example, with
            // enabledNotificationIds [A] and map {A:false, B:true}, the list becomes [B]; ids
            // absent from the map are left alone.
            notificationEnabledMap.keys.forEach { id ->
                val existing = enabledNotificationIds.find { it == id }
                val switchEnabled = notificationEnabledMap.getOrDefault(id, false)
                if (existing != null && switchEnabled == false) {
                    enabledNotificationIds.remove(existing)
                } else if (existing == null && switchEnabled == true) {
                    enabledNotificationIds.add(id)
                }
            }
            // The reconciled list can differ from the saved baseline, so Save may need to turn on.
            updateSaveEnabled()
        } else {
            // First build with no seeded states, so switches mirror the server exactly.
            notificationTypes.filterNotificationTypes()
                .forEach { notificationType ->
                    val item = NotificationItem(
                        id = notificationType.id,
                        displayName = notificationType.displayValue ?: "",
                        value = notificationType.value ?: "",
                        enabled = enabledIds.contains(notificationType.id),
                        groupName = notificationType.groupName ?: ""
                    )

                    newItems.add(item)
                }

            // Here enabledNotificationIds still equals the saved baseline, so only the contact
            // value can enable Save.
            updateSaveEnabled()

            // Seeding the map sends any later rebuild through the first branch and keeps the
            // user's switches.
            newItems.forEach { item ->
                notificationEnabledMap[item.id] = item.enabled
            }
        }

        // The main switch reads false when the main type is absent, for example when
        // loadNotificationTypes removed it because of the preference.
        newItems.find { notificationItem ->
            notificationItem.id == MAIN_NOTIFICATION_TYPE_ID
        }.let { result ->
            _notificationEnabledState.value = Event(result?.enabled == true)
        }

        notificationItems = newItems

        // Builds one group per distinct group name in first-seen order, and a group is on if any
        // of its items is on. Items (G1 on, G1 off, G2 off) give G1 enabled and G2 disabled.
        val items = newItems.distinctBy { it.groupName }.map { notificationItem ->
            val groupItems = newItems.filter { it.groupName == notificationItem.groupName }
            val enabled = groupItems.any { it.enabled }
            NotificationTypeGroup(
                group = notificationItem.groupName,
                enabled = enabled
            )
        }

        _notificationGroupsState.value = Event(items)
    }
    /**
     * Keeps only types that have a template for the channel being edited: an email template for
     * email contacts and an SMS template for phone contacts.
     */
    private fun List<NotificationType>.filterNotificationTypes(): List<NotificationType> {
        return if (contactType == ContactType.PrimaryEmail|| contactType == ContactType.AlternateEmail) {
            filter { notificationType -> !notificationType.emailTemplateId.isNullOrEmpty() }
        } else {
            filter { notificationType -> !notificationType.smsTemplateId.isNullOrEmpty() }
        }
    }

    /**
     * Stores the fetched methods in the field and returns the field, so a failed fetch returns
     * whatever was stored before.
     */
    private suspend fun loadContactMethods(): List<ContactMethod>? {
        when (val result = contactMethodRepository.getContactMethods()) {
            is Result2.Success -> this@UpdateContactInfoViewModel.contactMethods = result.body
            is Result2.Failure -> {}
        }

        val targetDeliveryMethod = if (contactType == ContactType.PrimaryEmail
            || contactType == ContactType.AlternateEmail 
        ) {
            DeliveryMethod.EMAIL
        } else {
            DeliveryMethod.SMS
        }

        val destination = if (targetDeliveryMethod == DeliveryMethod.SMS) {
            formatPhoneNumber(originalContact)
        } else {
            originalContact
        }

        val matchingContactMethod = contactMethods?.find {
            it.deliveryMethod == targetDeliveryMethod && it.destination == destination
        }
        savedNotificationIds = matchingContactMethod?.notificationTypes ?: emptyList()
        // Takes a copy so that toggling switches never changes the saved baseline.
        enabledNotificationIds = savedNotificationIds.toMutableList()
        return contactMethods
    }

    private fun loadNotificationItems() {
        // Both fetches run concurrently in viewModelScope; if either yields null, the group list
        // is emptied. Loading is cleared in both cases.
        viewModelScope.launch { 
            val allContactMethods = async { loadContactMethods() }
            val allNotificationTypes = async { loadNotificationTypes() }

            val contactMethods = allContactMethods.await()
            val notificationTypes = allNotificationTypes.await()

            if (contactMethods == null || notificationTypes == null) {
                _notificationGroupsState.value = Event(emptyList())
            } else {
                buildNotificationItems(contactMethods, notificationTypes)
            }

            _loadingState.value = Event(false)
        }
    }

    /**
     * Any result other than Success returns null, which loadNotificationItems treats as a failed
     * load.
     */
    private suspend fun loadNotificationTypes(): List<NotificationType>? {
        val notificationTypes = when (val result = notificationTypeRepository.getNotificationTypes()) {
            is Result2.Success -> result.body.toMutableList()
            else -> return null
        }

        val account = accountRepository.getAccount()

        // Removes the account-specific group that does not apply to this account; see
        // matchesAccountType.
        notificationTypes.removeAll { it.matchesAccountType(account) }

        // When the preference is off, the main type is dropped, which also forces the main switch
        // off in buildNotificationItems.
        if (!appPreferences.isShowUsageThresholdsNotifications) {
            notificationTypes.removeAll { it.isMainNotificationType() }
        }

        return notificationTypes
    }

    /**
     * A prepaid account removes types whose group is "Billing". Any other account, including a
     * null one, removes types whose group is "PrePay".
     */
    private fun NotificationType.matchesAccountType(account: Account?) =
        groupName == if (account?.isPrepaid == true) "Billing" else "PrePay"

    private fun NotificationType.isMainNotificationType() =
        id == MAIN_NOTIFICATION_TYPE_ID


    /**
     * Matches on exact group name, using the items from the most recent build.
     */
    fun getNotificationItemsForGroup(notificationGroupItem: NotificationTypeGroup): List<NotificationItem> =
        notificationItems.filter { notificationGroupItem.group == it.groupName }

    private fun trackAlternateContactEvent(notificationItem: NotificationItem, enabled: Boolean, alternateContactId: AlternateContactType) {
        if (enabled) {
            analyticsHandler.dispatchEvent(
                AlternateContactEnabledEvent.create(notificationItem.value, alternateContactId))
        } else {
            analyticsHandler.dispatchEvent(
                AlternateContactDisabledEvent.create(notificationItem.value, alternateContactId)
            )
        }
    }

    private fun trackEmailEvent(notificationItem: NotificationItem, enabled: Boolean){
        if (enabled) {
            analyticsHandler.dispatchEvent(
                PrimaryEmailEnabledEvent.create(notificationItem.value)
            )
        } else {
            analyticsHandler.dispatchEvent(
                PrimaryEmailDisabledEvent.create(notificationItem.value)
            )
        }
    }

    private fun trackPhoneEvent(notificationItem: NotificationItem, enabled: Boolean){
        if (enabled) {
            analyticsHandler.dispatchEvent(
                PrimaryPhoneEnabledEvent.create(notificationItem.value)
            )
        } else {
            analyticsHandler.dispatchEvent(
                PrimaryPhoneDisabledEvent.create(notificationItem.value)
            )
        }
    }


    /**
     * Exhaustive over the four contact types, so each toggle dispatches exactly one enabled or
     * disabled analytics event.
     */
    private fun trackNotificationEvent(notificationItem: NotificationItem, enabled: Boolean){
        when(contactType) {
            ContactType.PrimaryPhoneNumber -> trackPhoneEvent(notificationItem, enabled)

            ContactType.PrimaryEmail -> trackEmailEvent(notificationItem, enabled)

            ContactType.AlternatePhoneNumber -> trackAlternateContactEvent(notificationItem, enabled, AlternateContactType.SMS)

            ContactType.AlternateEmail -> trackAlternateContactEvent(notificationItem, enabled, AlternateContactType.EMAIL)
        }
    }

    /**
     * Checks run in order: an invalid contact always disables Save; a changed contact enables it
     * whatever the switches are; otherwise Save is on only if the enabled ids differ from the
     * saved ones.
     */
    private fun updateSaveEnabled() {
        val validContact = when (contactType) {
            ContactType.PrimaryPhoneNumber, ContactType.AlternatePhoneNumber -> {
                fieldValidator.isValidPhoneNumber(updatedContact)
            }
            ContactType.PrimaryEmail, ContactType.AlternateEmail -> {
                fieldValidator.isValidEmail(updatedContact)
            }
        }

        if (validContact.not()) {
            _saveEnabledState.value = Event(false)
            return
        }

        if (contactType == ContactType.PrimaryPhoneNumber || contactType == ContactType.AlternatePhoneNumber) {
            // Both sides are normalized, so "(555) 123" and "555/123" count as unchanged.
            if (formatPhoneNumber(updatedContact) != formatPhoneNumber(originalContact)) {
                _saveEnabledState.value = Event(true)
                return
            }
        } else if (updatedContact != originalContact) {
            _saveEnabledState.value = Event(true)
            return
        }


        // The size check plus containsAll makes the comparison order-insensitive: saved [A,B]
        // against enabled [B,A] disables Save.
        if (enabledNotificationIds.size == savedNotificationIds.size && savedNotificationIds.containsAll(enabledNotificationIds)) {
            // The user hasn't updated any of the notification switches
            _saveEnabledState.value = Event(false)
            return
        }

        _saveEnabledState.value = Event(true)
    }

    /**
     * Creates the method with notifications always enabled and the current working ids. On failure
     * it publishes Empty and clears loading; on success it publishes only the result.
     */
    protected suspend fun createContactMethod(person: Person, contact: String) {
        val targetDeliveryMethod = if (contactType == ContactType.PrimaryEmail
            || contactType == ContactType.AlternateEmail) {
            DeliveryMethod.EMAIL
        } else {
            DeliveryMethod.SMS
        }

        val destination = if (contactType == ContactType.PrimaryPhoneNumber || contactType == ContactType.AlternatePhoneNumber) {
            formatPhoneNumber(contact)
        } else {
            contact
        }

        when (contactMethodRepository.create(
            deliveryMethod = targetDeliveryMethod.value,
            destination = destination,
            notificationsEnabled = true,
            notificationTypes = enabledNotificationIds
        )) {
            is Result2.Success -> {
                _resultState.value = Event(ProfileUpdate.Success(person))
            }
            is Result2.Failure -> {
                _resultState.value = Event(ProfileUpdate.Empty)
                _loadingState.value = Event(false)
            }
        }
    }

    /**
     * Removes "(", turns ")" into "/" and strips all whitespace. For example, "(555) 123 4567"
     * becomes "555/1234567".
     */
    protected fun formatPhoneNumber(phoneNumber: String): String {
        return phoneNumber
            .replace("(","")
            .replace(")","/")
            .replace(Regex("\\s"), "")
    }


    /**
     * Subclasses decide whether to create or update, using the protected helpers below.
     */
    abstract fun onSaveContact(updatedContact: String)

    /**
     * Stores the text first, because updateSaveEnabled reads updatedContact.
     */
    fun onContactUpdated(updatedContact: String) {
        this.updatedContact = updatedContact
        updateSaveEnabled()
    }

    /**
     * Each item in the group dispatches an analytics event even when its state does not change.
     * The item, the map and the passed group object are changed in place only when the state
     * flips, and the group list LiveData is not re-emitted.
     */
    fun setGroupEnabled(group: NotificationTypeGroup, enabled: Boolean) {
        val groupItems = getNotificationItemsForGroup(group)
        groupItems.forEach { notificationItem ->
            trackNotificationEvent(notificationItem, enabled)

            val notificationTypeEnabled = enabledNotificationIds.find { it == notificationItem.id }
            // The find result guards against adding the same id twice or removing an id that is
            // absent.
            if (notificationTypeEnabled != null && enabled == false) {
                enabledNotificationIds.remove(notificationItem.id)
                notificationItem.enabled = false
                notificationEnabledMap[notificationItem.id] = false
                group.enabled = false
            } else if (notificationTypeEnabled == null && enabled == true) {
                enabledNotificationIds.add(notificationItem.id)
                notificationItem.enabled = true
                notificationEnabledMap[notificationItem.id] = true
                group.enabled = true
            }

            // Keeps the separate main switch in step when its type belongs to the toggled group.
            if (notificationItem.id == MAIN_NOTIFICATION_TYPE_ID) {
                _notificationEnabledState.value = Event(enabled)
            }

            // Runs once per item, so the last call reflects the whole group change.
            updateSaveEnabled()
        }
    }

    /**
     * Overwrites existing entries. It only affects the initial switch states if called before the
     * notification items are built.
     */
    fun putNotificationEnabledAll(passedIdEnabledMap: Map<String, Boolean>) {
        passedIdEnabledMap.forEach { (id, enabled) ->
            notificationEnabledMap[id] = enabled
        }
    }

    /**
     * Shows loading before the person fetch; loading is cleared later by loadNotificationItems, or
     * here when no person is found.
     */
    fun setUp(contactType : ContactType, alternateContactItem: AlternateContactItem?) {
        this.contactType = contactType
        viewModelScope.launch {
            _loadingState.value = Event(true)

            val person = personRepository.getPerson()
            // Without a person, this publishes Empty and stops, so notification data is never
            // loaded.
            if (person == null) {
                AppLogger.warn("No current person")
                _resultState.value = Event(ProfileUpdate.Empty)
                _loadingState.value = Event(false)
                return@launch
            } else {
                this@UpdateContactInfoViewModel.person = person
            }


            // Primary email comes from the person, the primary phone only if present, and both
            // alternate types from alternateContactItem.
            if(contactType == ContactType.PrimaryEmail) {
                originalContact = person.emailAddress
                _contactValueState.value = Event(originalContact)
            }

            else if(contactType == ContactType.PrimaryPhoneNumber){
                person.getPrimaryPhoneNumber()?.let {
                    originalContact = it
                    _contactValueState.value = Event(originalContact)
                }
            }
            else {
                alternateContactItem?.let {
                    originalContact = alternateContactItem.contact
                    _contactValueState.value = Event(alternateContactItem.contact)
                }
            }

            // Starts its own coroutine, so loading stays on until both fetches finish.
            loadNotificationItems()
        }
    }

    /**
     * The destination comes from the passed contactMethod, not from updatedContact; it is
     * normalized for phone types, keeps the method's own notificationsEnabled and sends the
     * working id list.
     */
    protected suspend fun updateContactMethod(contactMethod: ContactMethod, person: Person) {
        val destination =
            if (contactType == ContactType.PrimaryPhoneNumber || contactType == ContactType.AlternatePhoneNumber) {
                formatPhoneNumber(contactMethod.destination)
            } else {
                contactMethod.destination
            }

        when (contactMethodRepository.update(
            id = contactMethod.id,
            personId = contactMethod.personId,
            deliveryMethod = contactMethod.deliveryMethod.value,
            destination = destination,
            notificationsEnabled = contactMethod.notificationsEnabled,
            notificationTypes = enabledNotificationIds
        )) {
            is Result2.Success -> {
                _resultState.value = Event(ProfileUpdate.Success(person))
            }
            is Result2.Failure -> {
                _resultState.value = Event(ProfileUpdate.Empty)
                _loadingState.value = Event(false)
            }
        }
    }

    /**
     * MAIN_NOTIFICATION_TYPE_ID identifies the type that feeds notificationEnabledLiveData and
     * that loadNotificationTypes can hide.
     */
    companion object {
        // Id of the notification type that drives the main notification switch
        private const val MAIN_NOTIFICATION_TYPE_ID = "8D79F551-0B8C-4AC1-A419-13915528FEB3"
    }
}
