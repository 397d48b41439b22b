package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This class is responsible for deserializing, via moshi, the application settings response.
 *
 * Each [ApplicationSettings] object carries a [FeatureFlags] object,
 * which has the key/value properties that are on/off switches for the app.
 *
 * @property applicationSettings - An array of settings objects that contain the feature flags, minimum version required data etc.
 */
@JsonClass(generateAdapter = true)
data class ApplicationSettingsResponse(
  val applicationSettings: List<ApplicationSettings>?,
  @Json(name = "application-settings")
  val applicationSettingsDasherized: List<ApplicationSettings>?,
) {
  /**
   * Each entry may omit any of its fields; missing keys become null rather than failing.
   */
  @JsonClass(generateAdapter = true)
  data class ApplicationSettings(
    val featureFlags: FeatureFlags?,
    val minimumVersionRequired: String?,
    val localEnvironment: String?,
  )

  /**
   * On/off switches for app features; a key missing from the response is read as null.
   */
  @JsonClass(generateAdapter = true)
  data class FeatureFlags(
    @Json(name = "enable_customer_usage_detail") val enableCustomerUsageDetail: Boolean?,
    @Json(name = "enable_customer_usage_notifications") val enableCustomerUsageNotifications: Boolean?,
    @Json(name = "enable_customer_mobile_prepay_enroll") val enableCustomerMobilePrepayEnroll: Boolean?,
    @Json(name = "enable_customer_amex_payments") val enableCustomerAmexPayments: Boolean?,
    @Json(name = "enable_customer_mobile_native_in_app_feedback") val enableCustomerMobileNativeInAppFeedback: Boolean?,
    @Json(name = "enable_customer_sms_disclaimer") val enableCustomerSmsDisclaimer: Boolean?,
    @Json(name = "enable_final_notice_extension_collections_v2") val enableCustomerFinalNoticeExtensionForCollections: Boolean?,
    @Json(name = "enable_final_notice_extension_severance_v2") val enableCustomerFinalNoticeExtensionForSeverance: Boolean?,
    @Json(name = "enable_customer_updated_connection_charge") val enableCustomerServiceConnectionCharge: Boolean?,
  )
}
