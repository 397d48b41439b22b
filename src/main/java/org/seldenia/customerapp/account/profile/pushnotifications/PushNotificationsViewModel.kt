/*
 * Loads and edits this device's push notification preferences. setUp starts a chain of calls:
 * getDevices finds or registers the device that matches the stored app id and token,
 * getContactMethods loads contact methods, getNotificationTypes filters the types, and
 * buildNotificationGroups turns them into items and groups published through LiveData.
 * toggleNotificationGroup creates or updates the device's push contact method with one group's
 * type ids, then rewrites the in-memory items and the push-enabled flag. The private fields carry
 * state from one step to the next, so toggling depends on setUp having filled them. Repository
 * failures surface as error or contactMethodError events.
 */
package org.seldenia.customerapp.account.profile.pushnotifications

import app.account.AccountRepository
import app.listeners.EventDispatcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import org.seldenia.customerapp.repository.repositories.contactmethod.ContactMethodRepository
import app.model.Device
import org.seldenia.customerapp.repository.repositories.device.DeviceRepository
import app.events.notificationitem.NotificationItemDisabledEvent
import app.events.notificationitem.NotificationItemEnabledEvent
import kotlinx.coroutines.launch
import org.seldenia.customerapp.repository.repositories.notificationtype.NotificationTypeRepository
import org.seldenia.customerapp.account.profile.pushnotifications.list.NotificationItem
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.Account
import org.seldenia.customerapp.model.ContactMethod
import org.seldenia.customerapp.model.DeliveryMethod
import org.seldenia.customerapp.model.NotificationType
import org.seldenia.customerapp.model.NotificationTypeGroup
import app.prefs.AppPreferences
import app.account.session.Result as Result2

/**
 * Each public stream wraps its value in Event and passes through distinctUntilChanged, so
 * observers see a new emission only when the Event differs from the previous one by equality.
 */
class PushNotificationsViewModel(
    handle: SavedStateHandle,
    private val appPreferences: AppPreferences,
    private val deviceRepository: DeviceRepository,
    private val contactMethodRepository: ContactMethodRepository,
    private val notificationTypeRepository: NotificationTypeRepository,
    private val analyticsHandler: EventDispatcher,
    private val accountRepository: AccountRepository,

) : ViewModel() {
    // LiveData
    private val loadingEvent = MutableLiveData<Event<Boolean>>()
    val loading = loadingEvent.distinctUntilChanged()

    private val pushEnabledEvent = MutableLiveData<Event<Boolean>>()
    val pushEnabled = pushEnabledEvent.distinctUntilChanged()

    private val errorEvent = MutableLiveData<Event<Boolean>>()
    val error = errorEvent.distinctUntilChanged()

    private val contactMethodErrorEvent = MutableLiveData<Event<Boolean>>()
    val contactMethodError = contactMethodErrorEvent.distinctUntilChanged()

    private val notificationGroupsEvent = MutableLiveData<Event<List<NotificationTypeGroup>>>()
    val notificationGroups = notificationGroupsEvent.distinctUntilChanged()

    // Notifications
    private var devices: List<Device> = emptyList()
    private var contactMethods: List<ContactMethod> = emptyList()
    private var notificationItems: List<NotificationItem> = emptyList()
    /**
     * Empty until getDevices or createDevice sets it. findPushContactMethod matches this against a
     * contact method's destination, ignoring case.
     */
    private var deviceId: String = ""


    /**
     * Also ends the loading state that getDevices started, because this is the last step of the
     * setUp chain when every call succeeds.
     */
    private fun buildNotificationGroups(notificationTypes: List<NotificationType>) {
        // Create the list of notifications
        this.notificationItems = notificationTypes.map { notificationType ->
            val contactMethod = findPushContactMethod()
            NotificationItem(
                notificationType.id,
                notificationType.displayValue ?: "",
                notificationType.value ?: "",
                contactMethod?.notificationTypes?.contains(notificationType.id) ?: false,
                notificationType.groupName ?: ""
            )
        }
        // Create the unique list of groups
        val groups = this.notificationItems.distinctBy { it.groupName }
            .map { notificationItem ->
                val items = notificationItems.filter { it.groupName == notificationItem.groupName }
                // A group is enabled when at least one of its items is. For example, a group whose
                // items are disabled and enabled yields true, and a group with only disabled items
                // yields false.
                NotificationTypeGroup(
                    notificationItem.groupName,
                    items.isNotEmpty() && items.any { it.enabled }
                )
            }
        this.notificationGroupsEvent.value = Event(groups)
        updatePushEnabled()
        loadingEvent.value = Event(false)
    }

    private suspend fun getNotificationTypes() {
        when (val result = notificationTypeRepository.getNotificationTypes()) {
            is Result2.Success -> {
                // Only types that have both a push template id and a display value are offered.
                val availableNotificationTypes =
                    result.body.filter { it.pushNotificationTemplateId != null && it.displayValue != null }

                val filteredNotificationTypes: MutableList<NotificationType> = mutableListOf()

                availableNotificationTypes.forEach {
                    // Prepaid accounts drop the group named "Billing" and all other accounts drop
                    // "PrePay". The account is read again for every type.
                    val prefix: String = if (accountRepository.getAccount()?.isPrepaid == true) {
                        "Billing"
                    } else {
                        "PrePay"
                    }
                    if (it.groupName != prefix) {
                        filteredNotificationTypes.add(it)
                    }
                }

                buildNotificationGroups(filteredNotificationTypes)
            }

            is Result2.Failure -> errorEvent.value = Event(true)
        }
    }

    private suspend fun getContactMethods() {
        when (val result = contactMethodRepository.getContactMethods()) {
            is Result2.Success -> {
                contactMethods = result.body
                // Types are fetched only after contact methods arrive, because building items
                // needs contactMethods to work out each enabled flag.
                getNotificationTypes()
            }

            is Result2.Failure -> errorEvent.value = Event(true)
        }
    }

    /**
     * Registers a new push contact method whose destination is deviceId and which carries only the
     * given ids. On success the new method is appended and the items are updated to match.
     */
    private suspend fun createContactMethod(ids: List<String>, enabled: Boolean) {
        when (val result = contactMethodRepository.create(
            DeliveryMethod.PUSH.value,
            deviceId,
            true,
            ids
        )) {
            is Result2.Success -> {
                contactMethods = ArrayList(contactMethods).apply {
                    add(result.body)
                }
                updateNotificationItems(ids, enabled)
            }

            is Result2.Failure -> contactMethodErrorEvent.value = Event(true)
        }
    }

    private suspend fun getDevices() {
        loadingEvent.value = Event(true)

        when (val result = deviceRepository.getDevices()) {
            is Result2.Success -> {
                devices = result.body
                val device = devices.find { device ->
                    device.deviceAppId == appPreferences.deviceId &&
                            device.firebaseToken == appPreferences.firebaseToken
                }
                // When no registered device has both the stored app id and the stored token, a new
                // one is registered. getContactMethods runs afterwards in either case.
                if (device == null) {
                    createDevice()
                } else {
                    deviceId = device.id
                }
                getContactMethods()
            }

            is Result2.Failure -> errorEvent.value = Event(true)
        }
    }

    private suspend fun createDevice() {
        val deviceName = appPreferences.deviceName ?: ""
        val deviceType = appPreferences.deviceType ?: ""
        val deviceAppId = appPreferences.deviceId ?: ""
        val firebaseToken = appPreferences.firebaseToken ?: ""

        // Missing preference values are sent as empty strings.
        when (val result =
            deviceRepository.createDevice(deviceName, deviceType, deviceAppId, firebaseToken)) {
            is Result2.Success -> deviceId = result.body.id
            is Result2.Failure -> errorEvent.value = Event(true)
        }
    }

    private fun updatePushEnabled() {
        // When the usage thresholds preference is off, the flag is false whatever the items say.
        if (!appPreferences.isShowUsageThresholdsNotifications) {
            pushEnabledEvent.value = Event(false)
        } else {
            // Otherwise the flag mirrors the enabled state of the one item whose id equals this
            // fixed identifier. If that item is absent, the flag is false.
            val pushEmails = notificationItems.find { it.id == "8D79F551-0B8C-4AC1-A419-13915528FEB3" }
            pushEnabledEvent.value = Event(pushEmails?.enabled ?: false)
        }
    }

    private suspend fun updateContactMethod(
        contactMethod: ContactMethod,
        ids: List<String>,
        enabled: Boolean
    ) {
        // Builds the new type list from a copy, so the passed-in contact method is left unchanged.
        // For example, [A,B] enabled with [B,C] becomes [A,B,B,C], which distinct reduces to
        // [A,B,C]. [A,B] disabled with [B] becomes [A].
        val currentNotificationTypes = contactMethod.notificationTypes.toMutableList()
        if (enabled) {
            currentNotificationTypes.addAll(ids)
        } else {
            currentNotificationTypes.removeAll(ids)
        }
        when (val result = contactMethodRepository.update(
            contactMethod.id,
            contactMethod.personId,
            contactMethod.deliveryMethod.value,
            contactMethod.destination,
            true,
            currentNotificationTypes.distinct()
        )) {
            is Result2.Success -> {
                // Swaps the old entry for the server's returned version, so later
                // findPushContactMethod calls see the new type list.
                contactMethods = ArrayList(contactMethods).apply {
                    remove(contactMethod)
                    add(result.body)
                }
                updateNotificationItems(ids, enabled)
            }

            is Result2.Failure -> contactMethodErrorEvent.value = Event(true)
        }
    }

    private fun updateNotificationItems(ids: List<String>, enabled: Boolean) {
        // Works on a copy and assigns it at the end, so notificationItems is replaced rather than
        // changed in place.
        val updatedNotificationItems = ArrayList(notificationItems)
        val updatedItems = updatedNotificationItems.filter { ids.contains(it.id) }
        for (updatedItem in updatedItems) {
            // Removing and re-inserting at the same index keeps the item's position in the list
            // while flipping its enabled value.
            val index = updatedNotificationItems.indexOf(updatedItem)
            updatedNotificationItems.removeAt(index)
            updatedNotificationItems.add(
                index, NotificationItem(
                    updatedItem.id,
                    updatedItem.displayName,
                    updatedItem.value,
                    enabled,
                    updatedItem.groupName
                )
            )

            // Report analytics
            if (enabled) {
                // One analytics event is sent for each changed item, using the item's value.
                analyticsHandler.dispatchEvent(NotificationItemEnabledEvent.create(updatedItem.value))
            } else {
                analyticsHandler.dispatchEvent(NotificationItemDisabledEvent.create(updatedItem.value))
            }
        }
        notificationItems = updatedNotificationItems
    }

    private fun findPushContactMethod(): ContactMethod? {
        return contactMethods.find { contactMethod: ContactMethod ->
            contactMethod.deliveryMethod == DeliveryMethod.PUSH &&
                    contactMethod.destination.lowercase() == deviceId.lowercase()
        }
    }

    // Interface
    fun getItemsForGroup(notificationGroupItem: NotificationTypeGroup): List<NotificationItem> {
        // Reads the current items, so results after a toggle include the updated enabled flags.
        return notificationItems.filter { it.groupName == notificationGroupItem.group }
    }

    fun setUp() {
        analyticsHandler.reportScreen(PushNotificationsFragment::class.simpleName)
        // The whole load chain runs in viewModelScope and is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            getDevices()
        }
    }

    fun toggleNotificationGroup(notificationGroupItem: NotificationTypeGroup, enabled: Boolean) {
        loadingEvent.value = Event(true)
        // Ids are collected before the coroutine starts, from the items as they are at call time.
        val notificationTypeIds = notificationItems.filter { notificationItem ->
            notificationItem.groupName == notificationGroupItem.group
        }.map { notificationItem ->
            notificationItem.id
        }
        viewModelScope.launch {
            val contactMethod = findPushContactMethod()
            // Without an existing push contact method for this device, one is created with just
            // this group's ids. Otherwise the ids are merged into, or removed from, its list.
            if (contactMethod == null) {
                createContactMethod(notificationTypeIds, enabled)
            } else {
                updateContactMethod(contactMethod, notificationTypeIds, enabled)
            }
            // Runs after the create or update call has finished, success or failure. Loading is
            // cleared in both cases.
            updatePushEnabled()
            loadingEvent.value = Event(false)
        }
    }

    companion object
}
