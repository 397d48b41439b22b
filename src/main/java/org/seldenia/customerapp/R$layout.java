/*
 * Maps each screen and row layout to an integer resource ID that code passes to the platform to
 * inflate the view. The names fall into groups by prefix: a single action view, activity_,
 * dialog_, fragment_, info_window_ and item_, plus a few unprefixed field group and loading
 * layouts. Within the dialog, fragment and item groups the IDs are consecutive in name order, but
 * there are gaps between groups. The class cannot be instantiated, and its fields are mutable
 * statics, so they cannot be used as switch case labels.
 */
package org.seldenia.customerapp;

/** XML References For The Application. Generated from project resources. */
public final class R$layout {
    /**
     * action_view_sign_out is the only action_view_ layout.
     */
    public static int action_view_sign_out = 0x7f0d001c;
    /**
     * The only activity layouts are account and authentication.
     */
    public static int activity_account = 0x7f0d001d;
    public static int activity_authentication = 0x7f0d001e;
    public static int bank_account_fields = 0x7f0d0022;
    /**
     * The seven dialog layouts have consecutive IDs from 0x7f0d0039 to 0x7f0d003f.
     */
    public static int dialog_account_switcher = 0x7f0d0039;
    public static int dialog_ach_validation = 0x7f0d003a;
    public static int dialog_gas_alert = 0x7f0d003b;
    public static int dialog_in_app_feedback = 0x7f0d003c;
    public static int dialog_paperless_terms_and_conditions = 0x7f0d003d;
    public static int dialog_premise_switcher = 0x7f0d003e;
    public static int dialog_service_point_switcher = 0x7f0d003f;
    /**
     * The fragment layouts form the largest block, 0x7f0d0041 through 0x7f0d009a, with consecutive
     * IDs in name order; after the last of them the next ID jumps to 0x7f0d009e.
     */
    public static int fragment_account_deletion = 0x7f0d0041;
    public static int fragment_alternate_address = 0x7f0d0042;
    public static int fragment_alternate_contact = 0x7f0d0043;
    public static int fragment_app_feedback = 0x7f0d0044;
    /**
     * The autopay screens have five layouts here, enroll_info, entry, remaining_balance, terms and
     * update_info, while the finishing screen is named fragment_finish_auto_pay_enrollment with
     * auto_pay split.
     */
    public static int fragment_autopay_enroll_info = 0x7f0d0045;
    public static int fragment_autopay_entry = 0x7f0d0046;
    public static int fragment_autopay_remaining_balance = 0x7f0d0047;
    public static int fragment_autopay_terms = 0x7f0d0048;
    public static int fragment_autopay_update_info = 0x7f0d0049;
    public static int fragment_billing = 0x7f0d004a;
    public static int fragment_billing_programs = 0x7f0d004b;
    public static int fragment_check_outage_status = 0x7f0d004c;
    public static int fragment_credit_card_iframe = 0x7f0d004d;
    public static int fragment_final_bill_address = 0x7f0d004e;
    public static int fragment_final_notice_extension = 0x7f0d004f;
    public static int fragment_finish_auto_pay_enrollment = 0x7f0d0050;
    public static int fragment_finish_help = 0x7f0d0051;
    public static int fragment_finish_registration = 0x7f0d0052;
    public static int fragment_forgot_information = 0x7f0d0053;
    /**
     * Levelized billing uses three layouts: enroll, terms and unenroll.
     */
    public static int fragment_levelized_billing_enroll = 0x7f0d0054;
    public static int fragment_levelized_terms = 0x7f0d0055;
    public static int fragment_levelized_unenroll = 0x7f0d0056;
    public static int fragment_link_account = 0x7f0d0057;
    public static int fragment_login = 0x7f0d0058;
    public static int fragment_manage_service = 0x7f0d0059;
    public static int fragment_manage_service_interrupt = 0x7f0d005a;
    public static int fragment_modify_contact = 0x7f0d005b;
    public static int fragment_multiple_usernames = 0x7f0d005c;
    public static int fragment_need_help = 0x7f0d005d;
    public static int fragment_notification_options = 0x7f0d005e;
    public static int fragment_notification_toggle_list = 0x7f0d005f;
    public static int fragment_offers_and_promotions = 0x7f0d0060;
    public static int fragment_offers_and_promotions_detail = 0x7f0d0061;
    /**
     * Outage reporting uses three layouts: address, detail and success.
     */
    public static int fragment_outage_report_address = 0x7f0d0062;
    public static int fragment_outage_report_detail = 0x7f0d0063;
    public static int fragment_outage_report_success = 0x7f0d0064;
    public static int fragment_outages = 0x7f0d0065;
    public static int fragment_paperless_enroll = 0x7f0d0066;
    public static int fragment_paperless_manage = 0x7f0d0067;
    public static int fragment_password = 0x7f0d0068;
    public static int fragment_past_bills = 0x7f0d0069;
    public static int fragment_pay_bill_entry = 0x7f0d006a;
    public static int fragment_pay_bill_project_help = 0x7f0d006b;
    public static int fragment_pay_bill_success = 0x7f0d006c;
    public static int fragment_pay_by_mail = 0x7f0d006d;
    public static int fragment_pay_by_phone = 0x7f0d006e;
    /**
     * The payment_method_ layouts cover the method itself, the add selection, the bank account
     * form and the selection list, each with its own ID.
     */
    public static int fragment_payment_amount = 0x7f0d006f;
    public static int fragment_payment_detail = 0x7f0d0070;
    public static int fragment_payment_landing = 0x7f0d0071;
    public static int fragment_payment_locations = 0x7f0d0072;
    public static int fragment_payment_method = 0x7f0d0073;
    public static int fragment_payment_method_add_selection = 0x7f0d0074;
    public static int fragment_payment_method_bank_account_form = 0x7f0d0075;
    public static int fragment_payment_method_selection = 0x7f0d0076;
    public static int fragment_pre_pay_enroll_manage = 0x7f0d0077;
    public static int fragment_prepay_terms_and_conditions = 0x7f0d0078;
    public static int fragment_profile = 0x7f0d0079;
    public static int fragment_push_notifications = 0x7f0d007a;
    public static int fragment_registration = 0x7f0d007b;
    public static int fragment_registration_account = 0x7f0d007c;
    public static int fragment_registration_email = 0x7f0d007d;
    public static int fragment_registration_username = 0x7f0d007e;
    /**
     * Round it up mirrors levelized billing with enroll, manage and unenroll layouts.
     */
    public static int fragment_round_it_up_enroll = 0x7f0d007f;
    public static int fragment_round_it_up_manage = 0x7f0d0080;
    public static int fragment_round_it_up_unenroll = 0x7f0d0081;
    public static int fragment_selectpay_terms = 0x7f0d0082;
    public static int fragment_sign_in_help = 0x7f0d0083;
    /**
     * Service start and stop layouts are split across start_service_, start_stop_service_ and
     * start_transfer_ names, so look for a screen under all three prefixes.
     */
    public static int fragment_start_service_account = 0x7f0d0084;
    public static int fragment_start_service_address = 0x7f0d0085;
    public static int fragment_start_service_billing_detail = 0x7f0d0086;
    public static int fragment_start_service_billing_options = 0x7f0d0087;
    public static int fragment_start_service_new_customer = 0x7f0d0088;
    public static int fragment_start_stop_service_address_and_date = 0x7f0d0089;
    public static int fragment_start_stop_service_contact_info = 0x7f0d008a;
    public static int fragment_start_stop_service_success = 0x7f0d008b;
    public static int fragment_start_transfer_service_confirmation = 0x7f0d008c;
    public static int fragment_start_transfer_terms_conditions = 0x7f0d008d;
    /**
     * The bank update pending payment screen has two layouts, a plain one and a _modal one.
     */
    public static int fragment_update_bank_account_info = 0x7f0d008e;
    public static int fragment_update_bank_pending_payment = 0x7f0d008f;
    public static int fragment_update_bank_pending_payment_modal = 0x7f0d0090;
    public static int fragment_update_mailing_preference = 0x7f0d0091;
    public static int fragment_update_password = 0x7f0d0092;
    public static int fragment_update_phone_number = 0x7f0d0093;
    public static int fragment_update_preferred_email = 0x7f0d0094;
    public static int fragment_usage_and_payments_history = 0x7f0d0095;
    public static int fragment_usage_chart = 0x7f0d0096;
    public static int fragment_usage_details = 0x7f0d0097;
    public static int fragment_usage_details_web_view = 0x7f0d0098;
    public static int fragment_usage_notification_settings = 0x7f0d0099;
    public static int fragment_usage_threshholds = 0x7f0d009a;
    /**
     * The three info window layouts cover an outage, a payment location and a service address.
     */
    public static int info_window_outage = 0x7f0d009e;
    public static int info_window_payment_location = 0x7f0d009f;
    public static int info_window_service_address = 0x7f0d00a0;
    /**
     * The item_ row layouts run consecutively from 0x7f0d00a1 to 0x7f0d00ba.
     */
    public static int item_account = 0x7f0d00a1;
    public static int item_account_header = 0x7f0d00a2;
    public static int item_account_notice = 0x7f0d00a3;
    public static int item_alert_card = 0x7f0d00a4;
    public static int item_alternate_contact = 0x7f0d00a5;
    public static int item_billing_program = 0x7f0d00a6;
    public static int item_biometrics_row = 0x7f0d00a7;
    public static int item_dropdown = 0x7f0d00a8;
    public static int item_feedback_row = 0x7f0d00a9;
    public static int item_link_row = 0x7f0d00aa;
    public static int item_logout_row = 0x7f0d00ab;
    public static int item_notification_group_toggle = 0x7f0d00ac;
    public static int item_notification_option_toggle = 0x7f0d00ad;
    public static int item_outage_notice = 0x7f0d00ae;
    public static int item_outage_report = 0x7f0d00af;
    public static int item_past_bill_row = 0x7f0d00b0;
    public static int item_payment_method = 0x7f0d00b1;
    public static int item_profile_account_header = 0x7f0d00b2;
    public static int item_profile_header = 0x7f0d00b3;
    public static int item_section_header_row = 0x7f0d00b4;
    public static int item_simple_list = 0x7f0d00b5;
    public static int item_switch_premise = 0x7f0d00b6;
    public static int item_switch_service_point = 0x7f0d00b7;
    public static int item_title_row = 0x7f0d00b8;
    public static int item_usage_charts = 0x7f0d00b9;
    public static int item_usage_title_row = 0x7f0d00ba;
    /**
     * After the item_ block the IDs jump: loading is 0x7f0d00bb, manage_service_address_info_box
     * is 0x7f0d00c3 and paperless_info is 0x7f0d0103.
     */
    public static int loading = 0x7f0d00bb;
    public static int manage_service_address_info_box = 0x7f0d00c3;
    public static int paperless_info = 0x7f0d0103;
    /**
     * pay_bill_fields, bank_account_fields and verification_input_fields are named by a _fields
     * suffix rather than a prefix.
     */
    public static int pay_bill_fields = 0x7f0d0104;
    public static int payment_info = 0x7f0d0105;
    public static int payment_method_item_layout = 0x7f0d0106;
    public static int progress_bar_layout = 0x7f0d0107;
    public static int promotion_list_item = 0x7f0d0108;
    public static int verification_input_fields = 0x7f0d010d;

    private R$layout() {}
}
