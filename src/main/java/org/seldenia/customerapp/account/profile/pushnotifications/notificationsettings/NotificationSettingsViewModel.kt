/*
 * Holds the screen state for saving a usage alert threshold and carries out the repository calls
 * for it. saveNotificationThreshold is the public entry point for saving: it picks create, update
 * or delete from whether a threshold already exists and which alert type was chosen. Each
 * repository call runs in viewModelScope, sets loading to true before the call and false after it,
 * and posts Success or Failure through messages. After a successful call, a separate coroutine
 * reads the account and dispatches a usage threshold analytics event. updateThresholdEnabled
 * stands apart and only maps a number onto thresholdEnabled.
 */
package org.seldenia.customerapp.account.profile.pushnotifications.notificationsettings

import app.account.AccountRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.launch
import app.listeners.EventDispatcher
import app.factory2.NotificationThresholdRepository
import org.seldenia.customerapp.analytics.event.usagethreshold.UsageThresholdSetEventType
import org.seldenia.customerapp.core.viewmodel.Event
import app.account.session.Result
import app.analytics.usage.UsageThresholdEventBuilder

class NotificationSettingsViewModel(
    private val handle: SavedStateHandle,
    private val notificationThresholdRepository: NotificationThresholdRepository,
    private val accountRepository: AccountRepository,
    private val analyticsHandler: EventDispatcher
) : ViewModel() {

    /**
     * Like the other outputs, this is exposed as read-only LiveData, and only this class writes
     * the mutable backing field.
     */
    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = _loading

    private val _thresholdEnabled = MutableLiveData<Event<Boolean>>()
    val thresholdEnabled: LiveData<Event<Boolean>> = _thresholdEnabled

    private val _messages = MutableLiveData<Event<NotificationEvent>>()
    val messages: LiveData<Event<NotificationEvent>> = _messages

    fun saveNotificationThreshold(
        notificationInfo: NotificationInfo,
        notificationType: NotificationType,
        threshold: Double
    ) {
        // Routing examples: no stored threshold with COST goes to create; a stored threshold with
        // NONE goes to delete; a stored threshold with USAGE goes to update.
        val hasThreshold = notificationInfo.notificationThreshold != null
        if (!hasThreshold) {
            createNotificationThreshold(notificationInfo, notificationType, threshold)
        } else if (notificationType == NotificationType.NONE) {
            deleteNotificationThreshold(notificationInfo)
        } else {
            updateNotificationThreshold(notificationInfo, notificationType, threshold)
        }
    }

    private fun createNotificationThreshold(
        notificationInfo: NotificationInfo,
        notificationType: NotificationType,
        threshold: Double
    ) {
        // Nothing to create when no alert is chosen
        if (notificationType == NotificationType.NONE) {
            // Reported as Success with no repository call, loading change or analytics, so
            // choosing no alert on an item without a threshold counts as a completed save.
            _messages.value = Event(NotificationEvent.Success)
            return
        }
        // Set before launch so loading is true while the suspend call is pending; it is cleared
        // after either result branch.
        _loading.value = Event(true)
        viewModelScope.launch {
            // Sends the item's timespan value and the labels of type and utility; for example,
            // USAGE on Gas sends "Usage" and "G".
            when (val result = notificationThresholdRepository.createNotificationThreshold(
                notificationInfo.servicePointId ?: "",
                notificationInfo.description,
                notificationInfo.consumptionTimeSpan.value,
                threshold,
                notificationType.label,
                notificationInfo.utility.label
            )) {
                is Result.Success -> {
                    _messages.value = Event(NotificationEvent.Success)
                    // Analytics follow only a successful save and run in their own coroutine, so
                    // loading is cleared without waiting for the account lookup.
                    sendUsageThresholdAnalytics(notificationInfo, notificationType, threshold)
                }
                is Result.Failure -> {
                    _messages.value = Event(NotificationEvent.Failure)
                }
            }
            _loading.value = Event(false)
        }
    }

    private fun updateNotificationThreshold(
        notificationInfo: NotificationInfo,
        notificationType: NotificationType,
        threshold: Double) {
        _loading.value = Event(true)
        viewModelScope.launch {
            // Copied to a local so the null check below smart-casts it for the property reads in
            // the request.
            val notificationThreshold = notificationInfo.notificationThreshold
            // No request can be built in this case, so it ends as Failure and clears loading at
            // once.
            if (notificationType == NotificationType.NONE || notificationThreshold == null) {
                _messages.value = Event(NotificationEvent.Failure)
                _loading.value = Event(false)
            } else {
                // Identity fields come from the stored threshold, while the timespan, amount and
                // type come from the new input.
                when (val result = notificationThresholdRepository.updateNotificationThreshold(
                    notificationThreshold.id,
                    notificationThreshold.servicePointId,
                    notificationThreshold.serviceDescription,
                    notificationInfo.consumptionTimeSpan.value,
                    threshold,
                    notificationType.label,
                    notificationThreshold.utilityType
                )) {
                    is Result.Success -> {
                        _messages.value = Event(NotificationEvent.Success)
                        sendUsageThresholdAnalytics(notificationInfo, notificationType, threshold)
                    }
                    is Result.Failure -> {
                        _messages.value = Event(NotificationEvent.Failure)
                    }
                }
                _loading.value = Event(false)
            }
        }
    }


    private fun deleteNotificationThreshold(notificationInfo: NotificationInfo) {
       // Without a stored threshold there is nothing to remove, so the method returns with no
       // loading change and no message.
       val notificationThreshold = notificationInfo.notificationThreshold ?: return
        _loading.value = Event(true)
        viewModelScope.launch {
            when( val result = notificationThresholdRepository.removeNotificationThreshold(notificationThreshold.id)) {
                is Result.Success -> {
                    _messages.value = Event(NotificationEvent.Success)
                    // A deletion is logged as the don't-alert choice with an amount of 0.0.
                    sendUsageThresholdAnalytics(notificationInfo, NotificationType.NONE, 0.0)
                }
                is Result.Failure -> {
                    _messages.value = Event(NotificationEvent.Failure)
                }
            }
            _loading.value = Event(false)
        }
    }

    private fun sendUsageThresholdAnalytics(notificationInfo: NotificationInfo, notificationType: NotificationType, threshold: Double) {
        viewModelScope.launch {
            val account = accountRepository.getAccount()
            // Counts the premises on the account, so three premises give 3; when no account comes
            // back, the count falls back to 1.
            val numOfAccounts = account?.premises?.count() ?: 1
            // Uses enum names rather than labels, lowercased with the device locale, so
            // Utility.Gas becomes "gas".
            val usageUtilityType = notificationInfo.utility.name.lowercase(Locale.getDefault())
            val usageWindowType = notificationInfo.consumptionTimeSpan.name.lowercase(Locale.getDefault())
            // The when covers every NotificationType, so adding a constant requires a matching
            // analytics type here.
            val usageType = when (notificationType) {
                NotificationType.COST -> UsageThresholdSetEventType.COST
                NotificationType.USAGE -> UsageThresholdSetEventType.USAGE
                NotificationType.NONE -> UsageThresholdSetEventType.DONT_ALERT_ME
            }

            val event = UsageThresholdEventBuilder.buildUsageThresholdSetEvent(
                utility = usageUtilityType,
                type = usageType,
                amount = threshold,
                timePeriod = usageWindowType,
                numberOfPremises = numOfAccounts
            )
            analyticsHandler.dispatchEvent(event)
        }
    }

    fun updateThresholdEnabled(value: Double) {
        // Only strictly positive amounts enable the threshold: 0.0 and negative values give false,
        // and 0.01 gives true.
        val enabled = value > 0.0
        _thresholdEnabled.value = Event(enabled)
    }
}
