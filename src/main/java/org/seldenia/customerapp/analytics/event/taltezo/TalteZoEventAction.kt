/*
 * Action and error names logged as analytics strings, one lowercase snake_case string per
 * constant. Some strings differ from their constant names, so search by the string when tracing a
 * logged value.
 */
package org.seldenia.customerapp.analytics.event.taltezo

enum class TalteZoEventAction(val value: String) {
    AUTOPAY_ENROLLMENT_ERROR("autopay_enrollment_error"),
    AUTOPAY_UPDATE_BANK_ACCOUNT_ERROR("autopay_update_bank_account_error"),
    /**
     * The string spells "upcoming" as one word, unlike the constant name.
     */
    AUTOPAY_CANCEL_UP_COMING_PAYMENT("autopay_cancel_upcoming_payment"),
    SELECTPAY_ENROLLMENT_ERROR("selectpay_enrollment_error"),
    SELECTPAY_UPDATE_BANK_ACCOUNT_ERROR("selectpay_update_bank_account_error"),
    /**
     * The string splits "pay_bill" into two words, unlike the constant name.
     */
    PAYBILL_SUBMIT_PAYMENT_ERROR("pay_bill_submit_payment_error"),
    /**
     * This string and the next put their words in a different order from their constant names.
     */
    GAS_LEAK_REPORT_OUTAGE_BOX("gas_leak_box_report_outage"),
    GAS_LEAK_REPORT_GAS_MODAL("gas_leak_modal_report_gas"),
    GAS_LEAK_MODAL_OUTAGE_MAP("gas_leak_modal_outage_map"),
    REPORT_OUTAGE_ERROR("error_report_outage"),
    SAVE_CC_ERROR("save_cc_error"),
    UPDATE_CC_ERROR("update_cc_error"),
    ERROR_GENERAL_BACKEND("error_general_backend"),
    ERROR_SUBMIT_PAYMENT("error_submit_payment"),
    ERROR_OVERALL_CC_ENTRY("error_overall_cc_entry"),
    ERROR_PROFILE_UPDATING_PASSWORD("error_profile_updating_password"),
    ERROR_PROFILE_UPDATING_EMAIL("error_profile_updating_email"),
    ERROR_PROFILE_UPDATING_PHONE("error_profile_updating_phone"),
    ERROR_PROFILE_UPDATING_ADDING_ALT_CONTACT("error_profile_updating_adding_alt_contact"),
    ERROR_STOP_SERVICE_GAS_WATER_HEATER_INSTALL("error_stop_service_gas_water_heater_install"),
}
