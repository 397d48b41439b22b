/*
 * Keeps device, session, feature-flag and cookie values in one encrypted SharedPreferences store
 * that the constructor opens with a Keystore master key. Each property maps to one fixed key;
 * setters open an editor, write that key and call apply, so the in-memory value changes at once
 * and disk writes happen in the background. Maps are kept as string sets of "key|value" entries
 * and split back on read. clearSettings drops only the listed flags, while clear wipes every
 * stored key.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import java.util.Date
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AppPreferences2 : AppPreferences {
    /**
     * MasterKeys.getOrCreate loads the AES-256-GCM key from the Android Keystore or creates it on
     * first run, so later instances decrypt the same file.
     */
    constructor(context: Context) {
        val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        // Key names use deterministic AES256-SIV so the same name finds its entry again; values
        // use AES256-GCM.
        prefs = EncryptedSharedPreferences.create(
                "null",
                masterKey,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }


    /**
     * Set once in the constructor; every accessor below goes through it.
     */
    private val prefs: SharedPreferences

    /**
     * The string getters return "" when unset, apart from accountId and currentPerson, which
     * return null.
     */
    override var firebaseToken: String?
        get() = prefs.getString("NOTIFICATION_TOKEN", "")
        set(value) {
            val editor = prefs.edit()
            // Per SharedPreferences, writing null removes the key, so the getter then returns ""
            // again.
            editor.putString("NOTIFICATION_TOKEN", value)
            // apply updates memory at once and writes to disk in the background; the same pattern
            // holds for every setter here.
            editor.apply()
        }

    override var intentAction: String?
        get() = prefs.getString("INTENT_ACTION", "")
        set(value) {
            val editor = prefs.edit()
            editor.putString("INTENT_ACTION", value)
            editor.apply()
        }

    override var deviceId: String?
        get() = prefs.getString("DEVICE_ID", "")
        set(value) {
            val editor = prefs.edit()
            editor.putString("DEVICE_ID", value)
            editor.apply()
        }

    override var deviceType: String?
        get() = prefs.getString("DEVICE_TYPE", "")
        set(value) {
            val editor = prefs.edit()
            editor.putString("DEVICE_TYPE", value)
            editor.apply()
        }

    override var deviceName: String?
        get() = prefs.getString("DEVICE_NAME", "")
        set(value) {
            val editor = prefs.edit()
            editor.putString("DEVICE_NAME", value)
            editor.apply()
        }

    override var accountId: String?
        get() = prefs.getString("CURRENT_ACCOUNT", null)
        set(value) {
            val editor = prefs.edit()
            editor.putString("CURRENT_ACCOUNT", value)
            editor.apply()
        }

    override var currentPerson: String?
        get() = prefs.getString("CURRENT_PERSON", null)
        set(value) {
            val editor = prefs.edit()
            editor.putString("CURRENT_PERSON", value)
            editor.apply()
        }

    /**
     * Stored as epoch milliseconds; the contains check keeps an unset value null instead of
     * turning the default 0 into a 1970 date.
     */
    override var tokenExpiresAt: Date?
        get() = if (prefs.contains("TOKEN_EXPIRES_AT")) Date(prefs.getLong("TOKEN_EXPIRES_AT", 0)) else null
        set(value) {
            val editor = prefs.edit()
            // Null removes the key so the getter reports null rather than a stored time.
            if (value != null) editor.putLong("TOKEN_EXPIRES_AT", value.time) else editor.remove("TOKEN_EXPIRES_AT")
            editor.apply()
        }

    override var autoPay: Boolean
        get() = prefs.getBoolean("AUTO_PAY", false)
        set(value) {
            val editor = prefs.edit()
            editor.putBoolean("AUTO_PAY", value)
            editor.apply()
        }

    override var isShowSmsDisclaimer: Boolean
        get() = prefs.getBoolean("SHOW_SMS_DISCLAIMER", false)
        set(value) {
            val editor = prefs.edit()
            editor.putBoolean("SHOW_SMS_DISCLAIMER", value)
            editor.apply()
        }

    /**
     * Write-only in this class; clearSettings removes the key.
     */
    override fun setAmexEnabled(value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean("AMEX_ENABLED", value)
        editor.apply()
    }

    override var isShowNewConnectionFee: Boolean
        get() = prefs.getBoolean("SHOW_NEW_CONNECTION_FEE", false)
        set(value) {
            val editor = prefs.edit()
            editor.putBoolean("SHOW_NEW_CONNECTION_FEE", value)
            editor.apply()
        }

    override var isShowUsageThresholdsNotifications: Boolean
        get() = prefs.getBoolean("SHOW_USAGE_THRESHOLDS_NOTIFICATIONS", false)
        set(value) {
            val editor = prefs.edit()
            editor.putBoolean("SHOW_USAGE_THRESHOLDS_NOTIFICATIONS", value)
            editor.apply()
        }

    override var isShowFinalNoticeExtensionForSeverance: Boolean
        get() = prefs.getBoolean("SHOW_FINAL_NOTICE_EXTENSION_FOR_SEVERANCE", false)
        set(value) {
            val editor = prefs.edit()
            editor.putBoolean("SHOW_FINAL_NOTICE_EXTENSION_FOR_SEVERANCE", value)
            editor.apply()
        }

    override var isShowFinalNoticeExtensionForCollections: Boolean
        get() = prefs.getBoolean("SHOW_FINAL_NOTICE_EXTENSION_FOR_COLLECTIONS", false)
        set(value) {
            val editor = prefs.edit()
            editor.putBoolean("SHOW_FINAL_NOTICE_EXTENSION_FOR_COLLECTIONS", value)
            editor.apply()
        }

    override var isShowPrePayEnroll: Boolean
        get() = prefs.getBoolean("SHOW_PRE_PAY_ENROLL", false)
        set(value) {
            val editor = prefs.edit()
            editor.putBoolean("SHOW_PRE_PAY_ENROLL", value)
            editor.apply()
        }

    override var isShowConsumptionWebView: Boolean
        get() = prefs.getBoolean("SHOW_CONSUMPTION_WEB_VIEW", false)
        set(value) {
            val editor = prefs.edit()
            editor.putBoolean("SHOW_CONSUMPTION_WEB_VIEW", value)
            editor.apply()
        }

    override var isShowInAppFeedback: Boolean
        get() = prefs.getBoolean("SHOW_IN_APP_FEEDBACK", false)
        set(value) {
            val editor = prefs.edit()
            editor.putBoolean("SHOW_IN_APP_FEEDBACK", value)
            editor.apply()
        }

    // Map entries are stored as "key|value" strings.
    override var feedbackPromptLastShownDates: Map<String, Long>
        get() {
            // Each entry splits on "|": "promo|1234" reads back as "promo" to 1234. An entry with
            // no "|" or a non-numeric second piece throws; an unset key gives an empty map.
            return prefs.getStringSet("FEEDBACK_PROMPT_LAST_SHOWN_DATES", null)?.map {
                it.split("|")[0] to it.split("|")[1].toLong()
            }?.toMap() ?: emptyMap()
        }
        set(value) {
            val editor = prefs.edit()
            // The setter replaces the whole set, so keys left out of the new map are gone.
            editor.putStringSet("FEEDBACK_PROMPT_LAST_SHOWN_DATES", value.map { "${it.key}|${it.value}" }.toSet())
            editor.apply()
        }

    override var promotionTimestamps: Map<String, Long>
        get() {
            // Same "key|value" format as feedbackPromptLastShownDates, stored under a key whose
            // name differs from the property.
            return prefs.getStringSet("PROMOTIONS_LAST_FETCHED_DATES", null)?.map {
                it.split("|")[0] to it.split("|")[1].toLong()
            }?.toMap() ?: emptyMap()
        }
        set(value) {
            val editor = prefs.edit()
            editor.putStringSet("PROMOTIONS_LAST_FETCHED_DATES", value.map { "${it.key}|${it.value}" }.toSet())
            editor.apply()
        }

    override var closedOutageNotices: List<String>
        get() = prefs.getStringSet("CLOSED_OUTAGE_NOTICES", emptySet())?.toList() ?: emptyList()
        set(value) {
            val editor = prefs.edit()
            editor.putStringSet("CLOSED_OUTAGE_NOTICES", value.toSet())
            editor.apply()
        }

    /**
     * Held only in memory: it is not written to prefs, so a new instance starts at null, which
     * isBillDatePast treats as past.
     */
    override var billDate: Date? = null
        get() = field

    override fun addCookies(cookiePairs: Map<String, String>) {
        if (cookiePairs.isEmpty()) {
            return
        }
        // Reads the stored map, then lets new pairs win: stored {a=1} plus {a=2, b=3} saves {a=2,
        // b=3}.
        val cookies = cookies.toMutableMap()
        cookies.putAll(cookiePairs)
        saveCookies(cookies)
    }

    override val cookies: Map<String, String>
        get() {
            return prefs.getStringSet("COOKIES", null)?.map {
                // The value is the text after the first "|" up to any next "|"; an entry with no
                // "|" throws.
                it.split("|")[0] to it.split("|")[1]
            }?.toMap() ?: emptyMap()
        }

    /**
     * Replaces the whole COOKIES set; addCookies merges before calling it.
     */
    fun saveCookies(value: Map<String, String>) {
        val editor = prefs.edit()
        editor.putStringSet("COOKIES", value.map { "${it.key}|${it.value}" }.toSet())
        editor.apply()
    }

    override fun clearCookies() {
        // Stores an empty set rather than removing the key; cookies then reads back as an empty
        // map.
        saveCookies(emptyMap())
    }

    /**
     * Kept as decimal strings in a set, so order is not kept; unset reads as null, not empty.
     */
    override var unavailableDates: List<Long>?
        get() = prefs.getStringSet("UNAVAILABLE_DATES", null)?.map { date -> date.toLong() }
        set(value) {
            val editor = prefs.edit()
            // A null list removes the key, since SharedPreferences treats a null set as remove.
            editor.putStringSet("UNAVAILABLE_DATES", value?.map { date -> date.toString() }?.toSet())
            editor.apply()
        }

    override var isLevelizedPending: Boolean
        get() = prefs.getBoolean("LEVELIZED_PENDING", false)
        set(value) {
            val editor = prefs.edit()
            editor.putBoolean("LEVELIZED_PENDING", value)
            editor.apply()
        }

    override val isBillDatePast: Boolean
        get() {
            // With no billDate set, the date counts as past.
            return billDate?.before(Date()) ?: true
        }

    /**
     * True while less than GAS_LEAK_WINDOW has passed since recordGasLeakShown: shown at time T,
     * it stays true until T + 86,400,000 ms. With no record the stored default 0 is used, which is
     * long past, so it is false.
     */
    override val isGasLeakWithinWindow: Boolean
        get() = prefs.getLong("GAS_LEAK_SHOWN_TIMESTAMP", 0) + GAS_LEAK_WINDOW > System.currentTimeMillis()

    override fun recordGasLeakShown() {
        val editor = prefs.edit()
        editor.putLong("GAS_LEAK_SHOWN_TIMESTAMP", System.currentTimeMillis())
        editor.apply()
    }

    override fun clearClosedOutageNotices() {
        // Stores an empty set through the closedOutageNotices setter.
        closedOutageNotices = arrayListOf()
    }

    /**
     * Reads the closed outage notices list, true when at least one entry is stored.
     */
    override fun hasAddresses(): Boolean = closedOutageNotices.isNotEmpty()

    override fun hasPermissionRequest(permissionName: String): Boolean {
        // A missing key falls back to an empty set, so an unrecorded permission reads false.
        return prefs.getStringSet("PERMISSIONS_REQUESTS", LinkedHashSet<String>())?.contains(permissionName)
                ?: false
    }

    override fun addPermissionRequest(permissionName: String) {
        val stringSet = prefs.getStringSet("PERMISSIONS_REQUESTS", LinkedHashSet<String>())
        if (stringSet != null) {
            // Copies the returned set before adding, since SharedPreferences requires the set from
            // getStringSet not be changed in place.
            val newSet = HashSet(stringSet)
            newSet.add(permissionName)
            val editor = prefs.edit()
            editor.putStringSet("PERMISSIONS_REQUESTS", newSet)
            editor.apply()
        }
    }

    override fun putAll(values: Map<String, String>) {
        val editor = prefs.edit()
        // Keys are written as given into the same store, so one may replace any named key above,
        // such as has_access_token; all land in one apply.
        values.forEach { (key, value) -> editor.putString(key, value) }
        editor.apply()
    }

    /**
     * True once tokens have been saved, which writes "has_access_token" as "true".
     */
    override fun isLoggedIn(): Boolean = prefs.getString("has_access_token", null) == "true"

    /**
     * Removes only the feature flags that the application settings set; device, session and
     * cookie values stay.
     */
    override fun clearSettings() {
        val editor = prefs.edit()
        // AMEX_ENABLED is the key setAmexEnabled writes; keys left out of this list, such as
        // AUTO_PAY and LEVELIZED_PENDING, survive.
        listOf(
            "SHOW_SMS_DISCLAIMER", "AMEX_ENABLED", "SHOW_NEW_CONNECTION_FEE", "SHOW_USAGE_THRESHOLDS_NOTIFICATIONS",
            "SHOW_FINAL_NOTICE_EXTENSION_FOR_SEVERANCE", "SHOW_FINAL_NOTICE_EXTENSION_FOR_COLLECTIONS",
            "SHOW_PRE_PAY_ENROLL", "SHOW_CONSUMPTION_WEB_VIEW", "SHOW_IN_APP_FEEDBACK"
        ).forEach { editor.remove(it) }
        editor.apply()
    }

    override fun clear() {
        val editor = prefs.edit()
        // Wipes every key, including session, cookies and permission records; billDate lives in
        // memory and is not touched.
        editor.clear()
        editor.apply()
    }

    companion object {
        // One day, in milliseconds.
        private val GAS_LEAK_WINDOW = 1.toDuration(DurationUnit.DAYS).inWholeMilliseconds
    }
}
