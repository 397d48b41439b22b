/*
 * Backs a screen of notification switches for one contact type, keeping the shown items current
 * and reporting each change to analytics. setUp must run first: it fixes contactType, publishes
 * the items, and then either loads this device and the account's contact methods (push) or adopts
 * the caller's id-to-enabled map (every other type). toggleNotification routes each switch. For
 * push it creates or edits, through ContactMethodRepository, the contact method whose destination
 * is this device's id. For other types it only updates the in-memory map and republishes it.
 * Loading, error and toggle signals leave as Event-wrapped LiveData values.
 */
package org.seldenia.customerapp.account.profile.pushnotifications.notificationoptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.account.session.Result
import org.seldenia.customerapp.repository.repositories.contactmethod.ContactMethodRepository
import org.seldenia.customerapp.repository.repositories.device.DeviceRepository
import app.analytics.alternatecontact.AlternateContactDisabledEvent
import app.analytics.alternatecontact.AlternateContactEnabledEvent
import app.events.notificationitem.NotificationItemDisabledEvent
import app.events.notificationitem.NotificationItemEnabledEvent
import app.events.primaryemail.PrimaryEmailDisabledEvent
import app.events.primaryemail.PrimaryEmailEnabledEvent
import app.events.primaryphone.PrimaryPhoneDisabledEvent
import app.events.primaryphone.PrimaryPhoneEnabledEvent
import app.listeners.EventDispatcher
import app.model.Device
import org.seldenia.customerapp.repository.repositories.notificationtype.NotificationTypeRepository
import org.seldenia.customerapp.repository.repositories.person.PersonRepository
import app.prefs.AppPreferences
import kotlinx.coroutines.launch
import org.seldenia.customerapp.account.profile.pushnotifications.list.NotificationItem
import org.seldenia.customerapp.analytics.event.alternatecontactnotifications.AlternateContactType
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.ContactMethod
import org.seldenia.customerapp.model.DeliveryMethod
import java.util.Locale

class NotificationOptionsViewModel(
    handle: SavedStateHandle,
    private val personRepository: PersonRepository,
    private val appPreferences: AppPreferences,
    private val deviceRepository: DeviceRepository,
    private val contactMethodRepository: ContactMethodRepository,
    private val notificationTypeRepository: NotificationTypeRepository,
    private val analyticsHandler: EventDispatcher,
    private val accountRepository: AccountRepository
) : ViewModel() {

    /**
     * Assigned only in setUp, so calling toggleNotification or setItemEnabled before setUp throws
     * UninitializedPropertyAccessException when contactType is read.
     */
    lateinit var contactType: ContactType

    /**
     * Ids of items switched through the create path. An id is added only when checked and absent,
     * and removed only when unchecked and present, so it never holds duplicates.
     */
    private val notificationTypeIds = ArrayList<String>()
    /**
     * Stays null until getContactMethods succeeds. While null, getPushContactMethod finds nothing
     * and the list updates after create or update leave it null.
     */
    private var contactMethods: List<ContactMethod>? = null
    private var devices: List<Device> = emptyList()
    private var notificationItems: List<NotificationItem> = emptyList()

    /**
     * Used only for non-push types: seeded by setUp and replaced entry by entry in setItemEnabled.
     */
    private var idEnabledMap = mapOf<String, Boolean>()

    /**
     * Server id of this device, set by getDevices when a matching device exists or by createDevice
     * otherwise; push contact methods are matched against it.
     */
    private var deviceId: String = ""

    private val _loadingMutableLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * True while devices or a toggle are in flight; setNotificationItems emits false once the
     * items are published.
     */
    val loadingLiveData: LiveData<Event<Boolean>> =
        _loadingMutableLiveData.distinctUntilChanged()

    private val _notificationItemsMutableLiveData = MutableLiveData<List<NotificationItem>>()
    val notificationItemsLiveData: LiveData<List<NotificationItem>> =
        _notificationItemsMutableLiveData

    private val _errorMutableLiveData = MutableLiveData<Event<Boolean>>()
    private val errorLiveData: LiveData<Event<Boolean>> =
        _errorMutableLiveData.distinctUntilChanged()

    private val _saveMutableLiveData = MutableLiveData<Event<Boolean>>()
    private val saveLiveData: LiveData<Event<Boolean>> =
        _saveMutableLiveData.distinctUntilChanged()

    private val _deviceErrorMutableLiveData = MutableLiveData<Event<Boolean>>()
    val deviceErrorLiveData: LiveData<Event<Boolean>> =
        _deviceErrorMutableLiveData.distinctUntilChanged()

    private val _contactMethodErrorMutableLiveData = MutableLiveData<Event<Boolean>>()
    val contactMethodErrorLiveData: LiveData<Event<Boolean>> =
        _contactMethodErrorMutableLiveData.distinctUntilChanged()

    private val _updateDoneMutableLiveData = MutableLiveData(Event(false))
    private val updateDoneLiveData: LiveData<Event<Boolean>> =
        _updateDoneMutableLiveData.distinctUntilChanged()

    private val _pushUpdatingLiveData = MutableLiveData<Event<Boolean>>()
    private val pushUpdatingLiveData: LiveData<Event<Boolean>> =
        _pushUpdatingLiveData.distinctUntilChanged()

    private val _toggleLiveData = MutableLiveData<Event<Any>>()
    /**
     * Carries either a ProgramMessageType chosen in setUp or false after a toggle finishes, hence
     * the Any payload.
     */
    val toggleLiveData: LiveData<Event<Any>> =
        _toggleLiveData.distinctUntilChanged()

    private val _enabledMapLiveData = MutableLiveData<Event<Map<String, Boolean>>>()
    val enabledMapLiveData: LiveData<Event<Map<String, Boolean>>> =
        _enabledMapLiveData.distinctUntilChanged()

    private fun isPushType(contactType: ContactType): Boolean {
        return contactType == ContactType.Push
    }

    private fun isPrimaryEmailType(contactType: ContactType): Boolean =
        contactType == ContactType.PrimaryEmail

    /**
     * Reports the screen, then sets up state by contact type. Items are published synchronously,
     * while the push data loads in a coroutine that may finish later.
     */
    fun setUp(
        notificationItems: Array<NotificationItem>,
        contactTypeUsed: ContactType,
        idEnabledMap: Map<String, Boolean>
    ) {
        analyticsHandler.reportScreen(NotificationOptionsFragment::class.simpleName)

        this.contactType = contactTypeUsed
        // The group is read from the first item only; an empty array gives a name that matches
        // neither group below, so no account lookup happens.
        val groupName = notificationItems.firstOrNull()?.groupName ?: ""
        if (isPrimaryEmailType(contactType) &&
            (groupName == "PrePay" || groupName == "Billing")
        ) {

            // Prepaid takes precedence: a prepaid account emits PrePay even if paperless, a
            // paperless non-prepaid one emits Paperless, and any other account, or no account,
            // emits nothing.
            viewModelScope.launch {
                accountRepository.getAccount()?.let {
                    if (it.isPrepaid) {
                        _toggleLiveData.value = Event(ProgramMessageType.PrePay)
                    } else {
                        if (it.isPaperless) {
                            _toggleLiveData.value = Event(ProgramMessageType.Paperless)
                        }
                    }
                }
            }
        }
        if (isPushType(contactType)) {
            // Devices load before contact methods in the same coroutine, so deviceId is settled
            // before any push contact method is matched against it.
            viewModelScope.launch {
                getDevices()
                getContactMethods()
            }
        } else {
            // Non-push types keep their state only in this map, so it is published at once for
            // observers to draw the switches.
            this.idEnabledMap = idEnabledMap
            _enabledMapLiveData.value = Event(idEnabledMap)
        }
        setNotificationItems(notificationItems)

    }

    private fun setNotificationItems(_items: Array<NotificationItem>) {
        this.notificationItems = _items.toList()
        _notificationItemsMutableLiveData.value = _items.toList()
        _loadingMutableLiveData.value = Event(false)
    }

    /**
     * Creates a push contact method for this device covering just the toggled type. The fixed true
     * passed here matches the flag passed by updateContactMethod.
     */
    private suspend fun createContactMethod(
        notificationTypeId: String,
        isChecked: Boolean
    ) {
        when (val result = contactMethodRepository.create(
            DeliveryMethod.PUSH.value,
            deviceId,
            true,
            listOf(notificationTypeId)
        )
        ) {
            is Result.Success -> {
                // When contactMethods is null, the safe calls yield null and it stays null;
                // otherwise the new method is appended to a copy that then replaces the list.
                contactMethods?.toMutableList()?.apply { add(result.body) }.also {
                    contactMethods = it
                }
                updateItemEnabled(notificationTypeId, isChecked)
            }
            is Result.Failure -> {
                // Republishing the unchanged item list lets observers redraw from the states held
                // before the failed attempt.
                _contactMethodErrorMutableLiveData.value = Event(true)
                _notificationItemsMutableLiveData.value = notificationItems
            }
        }
    }

    /**
     * Sends the method's full type list with the toggled id added or removed; remove drops only
     * the first matching entry and leaves the list as is when the id is absent.
     */
    private suspend fun updateContactMethod(
        contactMethod: ContactMethod,
        notificationTypeId: String,
        isChecked: Boolean
    ) {
        contactMethod.notificationTypes.toMutableList().apply {
            if (isChecked) {
                add(notificationTypeId)
            } else {
                remove(notificationTypeId)
            }
        }.also {
            when (val result = contactMethodRepository.update(
                contactMethod.id, contactMethod.personId, contactMethod.deliveryMethod.value,
                contactMethod.destination, true, it
            )) {
                is Result.Success -> {
                    // The old entry is removed and the server's returned version is appended, so
                    // the updated method moves to the end of the list.
                    contactMethods?.toMutableList()?.apply {
                        remove(contactMethod)
                        add(result.body)
                    }.also { contactMethods = it }
                    updateItemEnabled(notificationTypeId, isChecked)
                }
                is Result.Failure -> {
                    _contactMethodErrorMutableLiveData.value = Event(true)
                    _notificationItemsMutableLiveData.value = notificationItems
                }
            }
        }
    }

    private fun getPushContactMethod(): ContactMethod? {
        // Destination and deviceId are both lowercased with Locale.ROOT, so "AbC" matches "abc"
        // whatever the device locale.
        return contactMethods?.firstOrNull { it.deliveryMethod == DeliveryMethod.PUSH && it.destination.lowercase(Locale.ROOT) == deviceId.lowercase(Locale.ROOT) }
    }

    /**
     * Registers this device from stored preferences; each missing preference is sent as an empty
     * string instead of stopping the call.
     */
    private suspend fun createDevice() {
        val deviceName: String = appPreferences.deviceName ?: ""
        val deviceType: String = appPreferences.deviceType ?: ""
        val appId: String = appPreferences.deviceId ?: ""
        val firebaseToken: String = appPreferences.firebaseToken ?: ""

        when (val deviceCreationResult =
            deviceRepository.createDevice(deviceName, deviceType, appId, firebaseToken)) {
            is Result.Success -> {
                deviceId = deviceCreationResult.body.id
            }
            is Result.Failure -> {
                _deviceErrorMutableLiveData.value = Event(true)
            }
        }
    }

    /**
     * Sets loading before the request. On success it reuses a listed device or registers a new
     * one.
     */
    private suspend fun getDevices() {
        _loadingMutableLiveData.value = Event(true)
        when (val deviceResult = deviceRepository.getDevices()) {
            is Result.Success -> {
                devices = deviceResult.body
                // A device counts as this one only when both its app id and its push token equal
                // the stored values; a changed token therefore leads to a new device.
                val device =
                    devices.find { it.deviceAppId == appPreferences.deviceId && it.firebaseToken == appPreferences.firebaseToken }
                // apply returns the non-null device, so createDevice runs only when no device
                // matched.
                device?.apply {
                    this@NotificationOptionsViewModel.deviceId = id
                } ?: createDevice()
            }
            is Result.Failure -> {
                _deviceErrorMutableLiveData.value = Event(true)
            }
        }
    }

    private suspend fun getContactMethods() {
        when (val result = contactMethodRepository.getContactMethods()) {
            is Result.Success -> {
                contactMethods = result.body
            }
            is Result.Failure -> {
                // Contact method load failures are reported on the device error stream, not on
                // contactMethodErrorLiveData.
                _deviceErrorMutableLiveData.value = Event(true)
            }
        }
    }

    private fun trackToggle(item: NotificationItem, isChecked: Boolean) {
        // Push is not among the matched types and falls to the else branch, so push toggles
        // dispatch no event here.
        when (contactType) {
            ContactType.PrimaryPhoneNumber -> trackPrimaryPhone(item, isChecked)
            ContactType.PrimaryEmail -> trackPrimaryEmail(item, isChecked)
            ContactType.AlternatePhoneNumber -> trackAlternateContact(
                item,
                isChecked,
                AlternateContactType.SMS
            )
            ContactType.AlternateEmail -> trackAlternateContact(
                item,
                isChecked,
                AlternateContactType.EMAIL
            )
            else -> Unit
        }
    }

    private fun trackPrimaryEmail(item: NotificationItem, isChecked: Boolean) {
        if (isChecked) {
            analyticsHandler.dispatchEvent(PrimaryEmailEnabledEvent.create(item.value))
        } else {
            analyticsHandler.dispatchEvent(PrimaryEmailDisabledEvent.create(item.value))
        }
    }

    private fun trackPrimaryPhone(item: NotificationItem, isChecked: Boolean) {
        if (isChecked) {
            analyticsHandler.dispatchEvent(PrimaryPhoneEnabledEvent.create(item.value))
        } else {
            analyticsHandler.dispatchEvent(PrimaryPhoneDisabledEvent.create(item.value))
        }
    }

    private fun trackAlternateContact(
        item: NotificationItem,
        isChecked: Boolean,
        alternateContactType: AlternateContactType
    ) {
        if (isChecked) {
            analyticsHandler.dispatchEvent(
                AlternateContactEnabledEvent.create(
                    item.value,
                    alternateContactType
                )
            )
        } else {
            analyticsHandler.dispatchEvent(
                AlternateContactDisabledEvent.create(
                    item.value,
                    alternateContactType
                )
            )
        }
    }

    /**
     * Handles one switch change: loading is set at once, the work runs in viewModelScope, and
     * toggleLiveData emits false when it ends.
     */
    fun toggleNotification(
        notificationTypeId: String,
        isChecked: Boolean,
        item: NotificationItem
    ) {
        _loadingMutableLiveData.value = Event(true)
        viewModelScope.launch {
            if (isPushType(contactType)) {
                // Update this device's push contact method, or create it when none exists yet
                getPushContactMethod()?.apply {
                    updateContactMethod(this, notificationTypeId, isChecked)
                } ?: run {
                    // Example: if no method matches deviceId, switching item "x" on creates a
                    // method for "x" and adds "x" to notificationTypeIds; switching it off later
                    // removes it.
                    createContactMethod(notificationTypeId, isChecked)
                    trackToggle(item, isChecked)
                    val existingNotificationTypeId =
                        notificationTypeIds.find { it == item.id }
                    if (existingNotificationTypeId != null && !isChecked) {
                        notificationTypeIds.remove(existingNotificationTypeId)
                    } else if (existingNotificationTypeId == null && isChecked) {
                        notificationTypeIds.add(
                            item.id
                        )
                    }
                }
                _toggleLiveData.value = Event(false)
            } else {
                setItemEnabled(item, isChecked)
                _toggleLiveData.value = Event(false)
            }
        }
    }

    /**
     * Records a non-push toggle: tracks it, then replaces the id's entry in a new map and emits
     * that map.
     */
    fun setItemEnabled(item: NotificationItem, isChecked: Boolean) {
        trackToggle(item = item, isChecked = isChecked)
        // plus returns a new map in which an existing key is overwritten, so {"a": true} with
        // ("a", false) becomes {"a": false}.
        idEnabledMap = idEnabledMap.plus(Pair(item.id, isChecked))
        _enabledMapLiveData.value = Event(idEnabledMap)
    }

    /**
     * Rebuilds the stored item list with the matching item's enabled flag replaced. Only the
     * stored list changes; notificationItemsLiveData is not re-emitted here.
     */
    private fun updateItemEnabled(
        notificationTypeId: String,
        isChecked: Boolean
    ) {
        notificationItems.toMutableList().apply {
            find { notificationType -> notificationType.id == notificationTypeId }?.apply {
                // Removing and re-inserting at the same index keeps the item's position; if no
                // item has the id, nothing changes and no event is sent.
                indexOf(this).also {
                    removeAt(it)
                    add(
                        it,
                        NotificationItem(
                            id,
                            displayName,
                            value,
                            isChecked,
                            groupName
                        )
                    )
                    // This analytics event fires only after the server accepted the change, as
                    // createContactMethod and updateContactMethod call this only on success.
                    if (isChecked) {
                        analyticsHandler.dispatchEvent(
                            NotificationItemEnabledEvent.create(
                                value
                            )
                        )
                    } else analyticsHandler.dispatchEvent(
                        NotificationItemDisabledEvent.create(
                            value
                        )
                    )
                }
            }
        }.also { this.notificationItems = it }

    }
}
