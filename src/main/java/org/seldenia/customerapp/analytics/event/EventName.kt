/*
 * Enumerates analytics events, each holding the lowercase snake_case string stored in eventName.
 * Constant names and their strings differ in several places, so code that sends events should use
 * eventName rather than the constant's name.
 */
package org.seldenia.customerapp.analytics.event

enum class EventName(val eventName: String) {
  LOGIN("login"),
  /**
   * SIGN_UP maps to "create_login", not "sign_up".
   */
  SIGN_UP("create_login"),

  // Need Help
  NEED_HELP("need_help"),

  // Account Management
  // Make A Payment
  MANUAL_PAYMENT("manual_payment"),
  AUTOPAY_SIGNUP("autopay_signup"),
  /**
   * Levelized billing and round it up are shortened to "lbp" and "riu" in the strings.
   */
  LEVELIZED_BILLING_SIGNUP("lbp_signup"),
  ROUND_IT_UP_SIGNUP("riu_signup"),
  PAPERLESS_SIGNUP("paperless_signup"),
  AUTOPAY_UNENROLLMENT("autopay_unenrollment"),
  LEVELIZED_BILLING_UNENROLLMENT("lbp_unenrollment"),
  ROUND_IT_UP_UNENROLLMENT("riu_unenrollment"),
  PAPERLESS_UNENROLLMENT("paperless_unenrollment"),
  PROJECT_HELP_DONATION_PAY_BILL("project_help_donation_pay_bill"),
  CALL_CSR("call_csr"),
  PAY_BY_PHONE("pay_by_phone"),
  /**
   * The string says "locations" (plural) even though the constant name is singular.
   */
  PAYMENT_LOCATION_GET_DIRECTIONS("payment_locations_get_directions"),

  // Push Notifications
  PUSH_NOTIFICATION_ENABLED("push_notification_enabled"),
  PUSH_NOTIFICATION_DISABLED("push_notification_disabled"),
  USAGE_THRESHOLD_SET("usage_threshold_set"),

  // Manage Service
  MANAGE_SERVICE_LEVELIZED_BILLING_SIGNUP("manage_service_lbp_signup"),
  MANAGE_SERVICE_LEVELIZED_BILLING_UNENROLLMENT("manage_service_lbp_unenrollment"),
  MANAGE_SERVICE_PAPERLESS_SIGNUP("manage_service_paperless_signup"),
  MANAGE_SERVICE_PAPERLESS_UNENROLLMENT("manage_service_paperless_unenrollment"),
  MANAGE_SERVICE_ROUND_IT_UP_SIGNUP("manage_service_riu_signup"),
  MANAGE_SERVICE_ROUND_IT_UP_UNENROLLMENT("manage_service_riu_unenrollment"),
  START_SERVICE_DROPOFF("start_service_dropoff"),
  STOP_SERVICE_DROPOFF("stop_service_dropoff"),
  TRANSFER_SERVICE_DROPOFF("transfer_service_dropoff"),

  // Offers
  OFFERS_AND_PROMOTIONS_VIEWS("offers_and_promotions_views"),

  // Usage
  DETAILED_USAGE_CHARTS_WEBVIEW("detailed_usage_charts_webview"),

  // Feedback
  FEEDBACK("app_feedback"),

  SMS_NOTIFICATION_ENABLED("sms_notification_enabled"),
  SMS_NOTIFICATION_DISABLED("sms_notification_disabled"),

  NEW_CUSTOMER_LINK("new_customer_link"),

  EMAIL_NOTIFICATION_ENABLED("email_notification_enabled"),
  EMAIL_NOTIFICATION_DISABLED("email_notification_disabled"),
  /**
   * The strings shorten "alternate" to "alt".
   */
  ALTERNATE_CONTACT_NOTIFICATION_ENABLED("alt_contact_notification_enabled"),
  ALTERNATE_CONTACT_NOTIFICATION_DISABLED("alt_contact_notification_disabled"),

  APP_STORE_REVIEW("app_store_review")
}
