/*
 * Declares the device-kept session, device and feature values as properties, with helpers for
 * cookies, permission requests, outage notices and clearing.
 */
package app.prefs

import java.util.Date

/**
 * App settings and session values kept on the device.
 */
interface AppPreferences {
    var firebaseToken: String?
    var intentAction: String?
    var deviceId: String?
    var deviceType: String?
    var deviceName: String?
    var accountId: String?
    var currentPerson: String?
    var tokenExpiresAt: Date?
    var autoPay: Boolean

    var isShowSmsDisclaimer: Boolean
    /**
     * Write-only: no matching getter is declared here.
     */
    fun setAmexEnabled(value: Boolean)
    var isShowNewConnectionFee: Boolean
    var isShowUsageThresholdsNotifications: Boolean
    var isShowFinalNoticeExtensionForSeverance: Boolean
    var isShowFinalNoticeExtensionForCollections: Boolean
    var isShowPrePayEnroll: Boolean
    var isShowConsumptionWebView: Boolean
    var isShowInAppFeedback: Boolean

    /**
     * PromptGate reads the epoch-millis entry under its own key and assigns a whole new map, so
     * the setter must store the full map it is given.
     */
    var feedbackPromptLastShownDates: Map<String, Long>
    var promotionTimestamps: Map<String, Long>
    var closedOutageNotices: List<String>
    var billDate: Date?

    fun addCookies(cookiePairs: Map<String, String>)
    /**
     * Read-only view; it changes only through addCookies and clearCookies.
     */
    val cookies: Map<String, String>
    fun clearCookies()

    var unavailableDates: List<Long>?
    var isLevelizedPending: Boolean
    val isBillDatePast: Boolean
    val isGasLeakWithinWindow: Boolean
    fun recordGasLeakShown()
    fun clearClosedOutageNotices()
    fun hasAddresses(): Boolean
    fun hasPermissionRequest(permissionName: String): Boolean
    fun addPermissionRequest(permissionName: String)

    fun putAll(values: Map<String, String>)
    fun isLoggedIn(): Boolean
    fun clearSettings()
    fun clear()
}
