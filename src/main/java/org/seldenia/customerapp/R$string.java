/*
 * Holds the integer ids of the app's string resources, one public static int field per string
 * name, so code can name a string with a compile-checked identifier. That id is then passed to a
 * platform lookup such as Resources.getString(int), which returns the text for the device's
 * current configuration. Each field carries only the id; the text lives in the app's resource
 * files, so changing wording or adding a translation does not touch this class. The class has no
 * methods and no required call order. Callers only read the static fields.
 */
package org.seldenia.customerapp;

/**
 * Final, with a private constructor at the end, so the class cannot be subclassed or instantiated
 * and serves only as a namespace for the id fields. The fields are plain static int, not final, so
 * none of them is a compile-time constant. Callers therefore read each value at run time instead
 * of having it inlined, and none of these fields can appear as a case label in a switch statement.
 * Code that branches on an id has to compare with if and equals tests instead.
 */
public final class R$string {
  /**
   * Ids are written in hexadecimal. This first one, 0x7f13001b, is 2131951643 in decimal, which is
   * the form that appears when an id is printed with Integer.toString or shown in a log. Every
   * value here starts with 0x7f13, stays below 0x80000000 and so is a positive int. Sorting or
   * comparing these ids as signed ints never meets a sign flip.
   */
  public static int account_deletion_body = 0x7f13001b;

  public static int account_deletion_label = 0x7f13001c;

  public static int account_deletion_title = 0x7f13001d;

  public static int account_detail = 0x7f13001e;

  public static int account_hint_text = 0x7f13001f;

  public static int account_id = 0x7f130020;

  public static int account_information_is_not_available = 0x7f130021;

  public static int account_number_information = 0x7f130022;

  public static int account_number_requirements = 0x7f130023;

  public static int account_requirements = 0x7f130024;

  public static int account_requirements_explanation = 0x7f130025;

  public static int account_status_error = 0x7f130026;

  public static int account_type = 0x7f130027;

  public static int account_type_digits = 0x7f130028;

  public static int ach_dismiss_message = 0x7f130029;

  public static int ach_save_message = 0x7f13002a;

  public static int ach_validation_paragraph_a = 0x7f13002b;

  public static int ach_validation_paragraph_b = 0x7f13002c;

  public static int ach_validation_paragraph_c = 0x7f13002d;

  public static int ach_validation_paragraph_d = 0x7f13002e;

  public static int ach_validation_reference_number = 0x7f13002f;

  public static int add_contact = 0x7f130030;

  public static int add_email_address = 0x7f130031;

  public static int add_new_payment_method = 0x7f130032;

  public static int add_payment_method = 0x7f130033;

  public static int add_phone_number = 0x7f130034;

  public static int additional_contact_header = 0x7f130035;

  public static int additional_information = 0x7f130036;

  public static int address = 0x7f130037;

  public static int address_dropdown_hint = 0x7f130038;

  public static int alert_link_text = 0x7f130039;

  public static int alternate_address_address1_hint = 0x7f13003a;

  public static int alternate_address_address2_hint = 0x7f13003b;

  public static int alternate_address_city_hint = 0x7f13003c;

  public static int alternate_address_postal_hint = 0x7f13003d;

  public static int alternate_address_state_hint = 0x7f13003e;

  public static int alternate_address_title = 0x7f13003f;

  public static int alternate_contacts = 0x7f130040;

  public static int amount_due = 0x7f130041;

  /**
   * The numbering is not contiguous. amount_due above is 0x7f130041 and this field is 0x7f130043,
   * so no field here holds 0x7f130042. Code that derives one string's id by adding an offset to a
   * neighbour's id would land on a value this class does not name.
   */
  public static int any_other_info = 0x7f130043;

  public static int app_feedback_general = 0x7f130044;

  public static int app_feedback_issue = 0x7f130045;

  public static int app_feedback_issue_hint = 0x7f130046;

  public static int app_feedback_other = 0x7f130047;

  public static int app_feedback_prompt_feedback = 0x7f130048;

  public static int app_feedback_prompt_message = 0x7f130049;

  public static int app_feedback_prompt_review = 0x7f13004a;

  public static int app_feedback_prompt_title = 0x7f13004b;

  public static int app_feedback_provide = 0x7f13004c;

  public static int app_feedback_provide_hint = 0x7f13004d;

  public static int app_feedback_report = 0x7f13004e;

  public static int app_feedback_request = 0x7f13004f;

  public static int app_feedback_thank_you = 0x7f130050;

  public static int app_feedback_title = 0x7f130051;

  public static int app_name = 0x7f130052;

  /**
   * Another one-step hole: app_name is 0x7f130052 and this field jumps to 0x7f130054. The names
   * here run in alphabetical order and the ids rise with them, but the ids do not step by one from
   * field to field.
   */
  public static int authentication_error = 0x7f130054;

  public static int auto_pay_enroll_error = 0x7f130055;

  public static int auto_pay_enrollment_success_subtitle_text = 0x7f130056;

  public static int autopay = 0x7f130057;

  public static int autopay_cancel_confirm = 0x7f130058;

  public static int autopay_enrollment = 0x7f130059;

  public static int autopay_enter_banking_information = 0x7f13005a;

  public static int autopay_explanation = 0x7f13005b;

  public static int autopay_explanation_detail = 0x7f13005c;

  public static int autopay_header = 0x7f13005d;

  public static int autopay_learn_more_url = 0x7f13005e;

  public static int autopay_obligations_title = 0x7f13005f;

  public static int autopay_short_sell = 0x7f130060;

  public static int autopay_statement_detail = 0x7f130061;

  public static int autopay_terms_conditions = 0x7f130062;

  public static int autopay_terms_conditions_label = 0x7f130063;

  public static int autopay_terms_conditions_title = 0x7f130064;

  public static int autopay_unenroll_success = 0x7f130065;

  public static int balance_due_amount_date = 0x7f130066;

  public static int bank_account = 0x7f130067;

  public static int bank_account_form_title = 0x7f130068;

  public static int bank_account_requirements = 0x7f130069;

  public static int bank_account_update_success = 0x7f13006a;

  public static int bank_successfully_removed = 0x7f13006b;

  public static int bank_successfully_updated = 0x7f13006c;

  public static int bill_extended_notice_message = 0x7f13006d;

  public static int bill_extension_notice_message = 0x7f13006e;

  public static int bill_payment_programs = 0x7f13006f;

  public static int billing = 0x7f130070;

  public static int billing_programs_explanation = 0x7f130071;

  public static int billing_settings = 0x7f130072;

  public static int bills_and_payments = 0x7f130073;

  public static int biometric_login = 0x7f130074;

  /**
   * This is a wider jump. biometric_login just above is 0x7f130074 and this field is 0x7f130084,
   * so the fifteen values from 0x7f130075 to 0x7f130083 have no field in this class. A loop that
   * walks ids from one field to another would pass through all fifteen.
   */
  public static int call_number = 0x7f130084;

  public static int call_to_enroll = 0x7f130085;

  public static int call_to_unenroll = 0x7f130086;

  public static int cancel = 0x7f130087;

  public static int cancel_and_pay_later = 0x7f130088;

  public static int cancel_enrollment = 0x7f130089;

  public static int cancel_payment = 0x7f13008a;

  public static int cancel_payment_confirmation = 0x7f13008b;

  public static int cancel_payment_error = 0x7f13008c;

  public static int cancel_pending_payment = 0x7f13008d;

  public static int cancel_reschedule_payment = 0x7f13008e;

  public static int cancel_upcoming_payment_info = 0x7f13008f;

  public static int cannot_extend_due_date_info_message = 0x7f130090;

  public static int cannot_remember_password = 0x7f130091;

  public static int cannot_remember_username_email = 0x7f130092;

  public static int cannot_stop_service_at_this_address_message = 0x7f130093;

  /**
   * cannot_stop_service_at_this_address_message is 0x7f130093 and this field is 0x7f130095, so
   * 0x7f130094 is skipped. Keep this in mind before indexing an array by (id minus the first id).
   */
  public static int card_expiration_date = 0x7f130095;

  public static int card_successfully_removed = 0x7f130096;

  public static int card_velocity_error = 0x7f130097;

  public static int cash_only_message = 0x7f130098;

  public static int ccf = 0x7f130099;

  public static int ccf_gas_usage = 0x7f13009a;

  public static int cf = 0x7f13009b;

  public static int cf_water_usage = 0x7f13009c;

  public static int change_password = 0x7f13009d;

  /**
   * From change_password at 0x7f13009d to this field at 0x7f1300a1, three values (0x7f13009e to
   * 0x7f1300a0) have no field here.
   */
  public static int check_outage_status = 0x7f1300a1;

  public static int checking = 0x7f1300a2;

  public static int close = 0x7f1300a4;

  public static int close_outage = 0x7f1300a5;

  public static int close_outage_alert = 0x7f1300a6;

  public static int close_switch_account_picker = 0x7f1300a7;

  public static int close_switch_service_point_picker = 0x7f1300a8;

  /**
   * This field and the next take the consecutive ids 0x7f1300a9 and 0x7f1300aa. Like every other
   * field in this class, each holds only an id, never the text that the id resolves to.
   */
  public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f1300a9;

  public static int com_google_firebase_crashlytics_version_control_info = 0x7f1300aa;

  /**
   * The id jumps from 0x7f1300aa on the line above to 0x7f1300bd here. That leaves eighteen
   * values, 0x7f1300ab through 0x7f1300bc, with no field in this class.
   */
  public static int community_assistance_description = 0x7f1300bd;

  public static int community_assistance_partners = 0x7f1300be;

  public static int community_assistance_url = 0x7f1300bf;

  public static int community_contribution_appreciation = 0x7f1300c0;

  public static int confirm_delete = 0x7f1300c1;

  public static int confirm_exit_message = 0x7f1300c3;

  public static int confirm_password = 0x7f1300c4;

  public static int confirm_payment_schedule_date = 0x7f1300c5;

  public static int confirm_payment_submission = 0x7f1300c6;

  public static int confirm_stop_service = 0x7f1300c7;

  public static int confirm_stop_service_message = 0x7f1300c8;

  public static int confirm_username = 0x7f1300c9;

  public static int connection_charges_header = 0x7f1300ca;

  public static int connection_charges_text = 0x7f1300cb;

  public static int contact_name = 0x7f1300cc;

  public static int contact_number = 0x7f1300cd;

  public static int contact_number_selection_subtitle = 0x7f1300ce;

  public static int contact_number_selection_title = 0x7f1300cf;

  public static int contact_saved = 0x7f1300d0;

  public static int contact_us = 0x7f1300d1;

  public static int contact_us_info = 0x7f1300d2;

  public static int contacts_and_notifications = 0x7f1300d3;

  /**
   * contacts_and_notifications is 0x7f1300d3 and this field is 0x7f1300d5, a one-value hole.
   * Neighbouring names do not imply neighbouring ids.
   */
  public static int cost_with_dollar_sign = 0x7f1300d5;

  public static int create_login = 0x7f1300d6;

  public static int create_login_info_content_description = 0x7f1300d7;

  public static int create_username_error = 0x7f1300d8;

  public static int credit_card_billing_postal_code = 0x7f1300d9;

  public static int credit_card_name_on_card = 0x7f1300da;

  public static int credit_card_number = 0x7f1300db;

  public static int credit_card_number_info = 0x7f1300dc;

  public static int credit_card_number_info_with_amex = 0x7f1300dd;

  public static int credit_card_payment_information = 0x7f1300de;

  public static int credit_card_payment_limit_commercial_message = 0x7f1300df;

  public static int credit_card_payment_limit_residential_message = 0x7f1300e0;

  public static int credit_card_security_code = 0x7f1300e1;

  public static int credit_card_security_code_requirements = 0x7f1300e2;

  public static int credit_card_terms_conditions_label = 0x7f1300e3;

  public static int credit_card_valid_date = 0x7f1300e4;

  public static int credit_card_valid_through_info = 0x7f1300e5;

  public static int credit_card_zip_code_info = 0x7f1300e6;

  public static int credit_donations_to_my_account = 0x7f1300e7;

  public static int credit_or_debit_card = 0x7f1300e8;

  public static int csr_phone_number = 0x7f1300e9;

  public static int currency_format = 0x7f1300ea;

  public static int current_account = 0x7f1300eb;

  public static int current_balance = 0x7f1300ec;

  public static int current_bill = 0x7f1300ed;

  public static int current_year = 0x7f1300ee;

  public static int currently_enrolled_autopay = 0x7f1300ef;

  public static int customer_service_centers = 0x7f1300f0;

  public static int customer_service_phone_number = 0x7f1300f1;

  public static int customers_without_power = 0x7f1300f2;

  public static int daily_consumption = 0x7f1300f3;

  public static int default_state_code = 0x7f1300f5;

  /**
   * This field is a plain int id like the others. Reading it yields 0x7f1300f6, and only a
   * resource lookup with that id returns the stored text.
   */
  public static int default_web_client_id = 0x7f1300f6;

  public static int delete = 0x7f1300f7;

  public static int delete_contact = 0x7f1300f8;

  /**
   * delete_contact is 0x7f1300f8 and this field is 0x7f1300fa, so 0x7f1300f9 is not named here.
   */
  public static int dismiss = 0x7f1300fa;

  public static int do_not_alert_me = 0x7f1300fb;

  public static int donate_five_dollars = 0x7f1300fc;

  public static int donate_one_dollar = 0x7f1300fd;

  public static int donate_other_amount = 0x7f1300fe;

  public static int donate_three_dollars = 0x7f1300ff;

  public static int donation_amount = 0x7f130100;

  public static int donation_explanation = 0x7f130101;

  public static int done = 0x7f130102;

  public static int edit = 0x7f130103;

  public static int edit_contact = 0x7f130104;

  public static int edit_payment_method = 0x7f130105;

  public static int electric = 0x7f130106;

  public static int electricity_usage_title = 0x7f130107;

  public static int email_address = 0x7f130108;

  public static int email_addresses = 0x7f130109;

  public static int email_hint_text = 0x7f13010a;

  public static int email_successfully_updated = 0x7f13010b;

  public static int email_update_failed_dialog_message = 0x7f13010c;

  public static int empty_chart_message = 0x7f13010d;

  public static int enroll = 0x7f13010e;

  public static int enroll_biometrics_message = 0x7f13010f;

  public static int enroll_biometrics_negative = 0x7f130110;

  public static int enroll_biometrics_positive = 0x7f130111;

  public static int enroll_biometrics_title = 0x7f130112;

  public static int enroll_in_autopay = 0x7f130113;

  public static int enroll_in_levelized_billing = 0x7f130114;

  public static int enroll_in_paperless_billing = 0x7f130115;

  public static int enroll_in_round_it_up = 0x7f130116;

  public static int enrolled = 0x7f130117;

  public static int enrolled_in_autopay = 0x7f130118;

  public static int enrolled_in_prepay = 0x7f130119;

  public static int enter_new_address = 0x7f13011a;

  public static int enter_new_email_header = 0x7f13011b;

  public static int enter_new_password = 0x7f13011c;

  public static int enter_new_phone_header = 0x7f13011d;

  public static int enter_new_phone_number = 0x7f13011e;

  public static int enter_outage_contact_info = 0x7f13011f;

  public static int enter_your_information = 0x7f130120;

  /**
   * After enter_your_information at 0x7f130120 the next id is 0x7f130123. The two values
   * 0x7f130121 and 0x7f130122 have no field here.
   */
  public static int estimated_restore = 0x7f130123;

  public static int estimated_restore_status = 0x7f130124;

  public static int estimated_restore_time_unavailable = 0x7f130125;

  public static int extend_to_date = 0x7f130127;

  public static int extended_to_date = 0x7f130128;

  /**
   * extended_to_date is 0x7f130128 and this field is 0x7f13012f, so the six values 0x7f130129 to
   * 0x7f13012e are skipped.
   */
  public static int feedback_success = 0x7f13012f;

  public static int fiber = 0x7f130130;

  public static int fill_in_required_field = 0x7f130131;

  public static int filter_all = 0x7f130132;

  public static int filter_payments = 0x7f130133;

  public static int filter_usage = 0x7f130134;

  public static int final_bill_address = 0x7f130135;

  public static int final_notice_due_date = 0x7f130136;

  public static int final_notice_due_date_extended_message = 0x7f130137;

  public static int final_notice_extension = 0x7f130138;

  public static int final_notice_extension_title = 0x7f130139;

  public static int final_notice_number = 0x7f13013a;

  /**
   * Seven values lie between final_notice_number at 0x7f13013a and this field at 0x7f130142
   * (0x7f13013b to 0x7f130141), and none of them is named here.
   */
  public static int finish_registering = 0x7f130142;

  public static int finish_registration = 0x7f130143;

  public static int fire_explosion = 0x7f130144;

  public static int fire_hydrant = 0x7f130145;

  public static int firebase_database_url = 0x7f130146;

  public static int flickering_lights = 0x7f130147;

  public static int flooding = 0x7f130148;

  public static int forced_update_error = 0x7f130149;

  public static int forgot_password = 0x7f13014a;

  public static int forgot_password_success_text = 0x7f13014b;

  public static int forgot_username = 0x7f13014c;

  public static int gas = 0x7f13014d;

  public static int gas_leak_warning = 0x7f13014e;

  public static int gas_usage_title = 0x7f13014f;

  /**
   * This id, 0x7f130150, follows firebase-related and other names alphabetically. A name's
   * resource text can change without any change to this value.
   */
  public static int gcm_defaultSenderId = 0x7f130150;

  public static int general_channel_id = 0x7f130151;

  public static int general_channel_name = 0x7f130152;

  public static int general_error = 0x7f130153;

  /**
   * general_error is 0x7f130153 and this field is 0x7f130157, so the three values 0x7f130154 to
   * 0x7f130156 have no field.
   */
  public static int get_directions = 0x7f130157;

  public static int giving = 0x7f130158;

  public static int go_back = 0x7f130159;

  /**
   * The fields from google_api_key through google_storage_bucket take the consecutive ids
   * 0x7f13015a to 0x7f13015e. Each is still only an id, and the text it refers to comes from a
   * resource lookup at run time.
   */
  public static int google_api_key = 0x7f13015a;

  public static int google_app_id = 0x7f13015b;

  public static int google_crash_reporting_api_key = 0x7f13015c;

  public static int google_maps_key = 0x7f13015d;

  public static int google_storage_bucket = 0x7f13015e;

  public static int have_pending_payment = 0x7f13015f;

  public static int hello_blank_fragment = 0x7f130160;

  public static int hidden = 0x7f130161;

  /**
   * hidden is 0x7f130161 and this field is 0x7f130163. The next field, in_store_bill_pay, is
   * 0x7f130165, so the run skips one value on each side of this field.
   */
  public static int highest_bill_months = 0x7f130163;

  public static int in_store_bill_pay = 0x7f130165;

  public static int includes_donation = 0x7f130166;

  public static int incorrect_information = 0x7f130167;

  public static int information_about_payment_locations = 0x7f130168;

  public static int information_body = 0x7f130169;

  public static int information_header = 0x7f13016a;

  public static int interrupt_address_1 = 0x7f13016b;

  public static int interrupt_address_1_full = 0x7f13016c;

  public static int interrupt_address_2 = 0x7f13016d;

  public static int interrupt_address_2_full = 0x7f13016e;

  public static int interrupt_by_phone = 0x7f13016f;

  public static int interrupt_customer_service = 0x7f130170;

  public static int interrupt_headline = 0x7f130171;

  public static int interrupt_in_person = 0x7f130172;

  public static int interrupt_in_person_hours = 0x7f130173;

  public static int interrupt_message = 0x7f130174;

  public static int interrupt_phone_hours = 0x7f130175;

  public static int invalid_credit_card_number = 0x7f130176;

  public static int invalid_credit_card_number_amex = 0x7f130177;

  public static int invalid_name_on_card = 0x7f130178;

  public static int invalid_phone_number = 0x7f130179;

  public static int invalid_postal_code = 0x7f13017a;

  public static int invalid_security_code = 0x7f13017b;

  public static int invalid_valid_through_date = 0x7f13017c;

  /**
   * invalid_valid_through_date is 0x7f13017c and this field is 0x7f13017e, so 0x7f13017d has no
   * name here.
   */
  public static int kub_homepage_text = 0x7f13017e;

  public static int kub_homepage_url = 0x7f13017f;

  public static int kub_mailing_address = 0x7f130180;

  public static int kwh = 0x7f130181;

  public static int kwh_usage = 0x7f130182;

  public static int label_last_month = 0x7f130183;

  public static int label_this_month = 0x7f130184;

  public static int large_affected_threshold = 0x7f130185;

  public static int largest_affected_threshold = 0x7f130186;

  public static int leak_on_property = 0x7f130187;

  public static int learn_more = 0x7f130188;

  public static int learn_more_autopay = 0x7f130189;

  public static int learn_more_enroll = 0x7f13018a;

  public static int learn_more_paperless = 0x7f13018b;

  /**
   * learn_more_paperless is 0x7f13018b and this field is 0x7f13018d. The levelized_* names that
   * follow then run without gaps up to levelized_unenroll_submitted at 0x7f13019f.
   */
  public static int levelized_billing = 0x7f13018d;

  public static int levelized_billing_balance_explanation = 0x7f13018e;

  public static int levelized_billing_calculation_explanation = 0x7f13018f;

  public static int levelized_billing_charge_explanation = 0x7f130190;

  public static int levelized_billing_enroll_error = 0x7f130191;

  public static int levelized_billing_explanation = 0x7f130192;

  public static int levelized_billing_explanation_title = 0x7f130193;

  public static int levelized_billing_plan = 0x7f130194;

  public static int levelized_billing_terms_conditions = 0x7f130195;

  public static int levelized_billing_terms_explanation = 0x7f130196;

  public static int levelized_billing_terms_title = 0x7f130197;

  public static int levelized_billing_unenroll_error = 0x7f130198;

  public static int levelized_cancel_pending_explanation = 0x7f130199;

  public static int levelized_enroll_confirm = 0x7f13019a;

  public static int levelized_explanation_long = 0x7f13019b;

  public static int levelized_learn_more_url = 0x7f13019c;

  public static int levelized_terms_enroll = 0x7f13019d;

  public static int levelized_unenroll_confirm = 0x7f13019e;

  public static int levelized_unenroll_submitted = 0x7f13019f;

  public static int light_number = 0x7f1301a0;

  public static int link_account = 0x7f1301a1;

  public static int link_account_toolbar_title = 0x7f1301a2;

  public static int login = 0x7f1301a3;

  public static int login_general_error = 0x7f1301a4;

  public static int logout = 0x7f1301a5;

  public static int logout_confirmation = 0x7f1301a6;

  /**
   * From logout_confirmation at 0x7f1301a6 the ids jump to 0x7f1301b8 here. That leaves seventeen
   * values, 0x7f1301a7 to 0x7f1301b7, with no field in this class.
   */
  public static int mail_bill_detail = 0x7f1301b8;

  public static int mail_bill_detail_money_order = 0x7f1301b9;

  public static int mail_your_check_or_money_order = 0x7f1301ba;

  public static int mail_your_money_order = 0x7f1301bb;

  public static int mailing_preference = 0x7f1301bc;

  public static int mailing_preference_alternate_address_item = 0x7f1301bd;

  public static int mailing_preference_paperless_item = 0x7f1301be;

  public static int mailing_preference_paperless_reminder = 0x7f1301bf;

  public static int mailing_preference_save_button = 0x7f1301c0;

  public static int mailing_preference_service_address_item = 0x7f1301c1;

  public static int mailing_preference_title = 0x7f1301c2;

  public static int mailing_preference_toolbar = 0x7f1301c3;

  public static int mailing_preference_update_failed = 0x7f1301c4;

  public static int mailing_preference_update_success = 0x7f1301c5;

  public static int manage = 0x7f1301c6;

  public static int manage_service_prepay_info = 0x7f1301c7;

  public static int manage_service_severance_message = 0x7f1301c8;

  public static int manage_service_terms_and_conditions = 0x7f1301c9;

  public static int manage_your_service = 0x7f1301ca;

  /**
   * manage_your_service is 0x7f1301ca and this field is 0x7f1301e1, so twenty-two values
   * (0x7f1301cb to 0x7f1301e0) are skipped between two adjacent names.
   */
  public static int maximum_extension_possible_warning = 0x7f1301e1;

  public static int medium_affected_threshold = 0x7f1301e2;

  public static int meter_access_message_header = 0x7f1301e3;

  public static int meter_access_message_text = 0x7f1301e4;

  /**
   * meter_access_message_text is 0x7f1301e4 and this field is 0x7f1301e7, a hole of two values.
   */
  public static int monthly_consumption = 0x7f1301e7;

  public static int more_information = 0x7f1301e8;

  /**
   * This is a gap of sixty-eight ids: more_information just above is 0x7f1301e8 and this field is
   * 0x7f13022d, so 0x7f1301e9 through 0x7f13022c are not named here. Any code that treats the ids
   * as a dense range would pass over every one of them.
   */
  public static int multiple_months = 0x7f13022d;

  public static int multiple_usernames_associated = 0x7f13022e;

  public static int name = 0x7f13022f;

  /**
   * name is 0x7f13022f and this field is 0x7f130234, so the four values 0x7f130230 to 0x7f130233
   * have no field.
   */
  public static int nearby_address = 0x7f130234;

  public static int need_help = 0x7f130235;

  public static int need_to_create_login = 0x7f130236;

  public static int negative_balance = 0x7f130237;

  public static int new_account = 0x7f130238;

  public static int new_alternate_email = 0x7f130239;

  public static int new_alternate_phone = 0x7f13023a;

  public static int new_credit_or_debit_card = 0x7f13023b;

  public static int new_email = 0x7f13023c;

  public static int new_phone_number = 0x7f13023d;

  public static int new_savings_or_checking_account = 0x7f13023e;

  public static int next = 0x7f13023f;

  public static int no = 0x7f130240;

  public static int no_additional_info = 0x7f130241;

  public static int no_door_message_will_be_left_message = 0x7f130242;

  public static int no_email_associated = 0x7f130243;

  public static int no_gas = 0x7f130244;

  public static int no_heat = 0x7f130245;

  public static int no_hot_water = 0x7f130246;

  public static int no_outage_reported = 0x7f130247;

  public static int no_person_identified = 0x7f130248;

  public static int no_thanks = 0x7f130249;

  public static int no_water = 0x7f13024a;

  public static int not_set = 0x7f13024b;

  public static int notification_options = 0x7f13024c;

  public static int notifications_settings = 0x7f13024d;

  public static int notifications_settings_daily_title = 0x7f13024e;

  public static int notifications_settings_monthly_title = 0x7f13024f;

  public static int notifications_settings_weekly_title = 0x7f130250;

  public static int obscured_account = 0x7f130251;

  public static int obscured_bank_with_type = 0x7f130252;

  public static int odor = 0x7f130253;

  public static int offers_and_promotions = 0x7f130254;

  public static int okay = 0x7f130255;

  /**
   * okay is 0x7f130255 and this field is 0x7f130258, leaving 0x7f130256 and 0x7f130257 without a
   * field here.
   */
  public static int one_month = 0x7f130258;

  public static int one_time_payment = 0x7f130259;

  public static int open_kub_website = 0x7f13025a;

  public static int other_payment_methods = 0x7f13025b;

  public static int outage = 0x7f13025c;

  public static int outage_address = 0x7f13025d;

  public static int outage_alert = 0x7f13025e;

  public static int outage_center = 0x7f13025f;

  public static int outage_customers = 0x7f130260;

  public static int outage_location_search_error = 0x7f130261;

  public static int outage_map_error = 0x7f130262;

  public static int outage_map_transition = 0x7f130263;

  public static int outage_notification_warning = 0x7f130264;

  public static int outage_reported = 0x7f130265;

  public static int outage_status = 0x7f130266;

  public static int outage_status_header = 0x7f130267;

  public static int outage_successfully_reported = 0x7f130268;

  public static int outages = 0x7f130269;

  public static int paperless_billing = 0x7f13026a;

  public static int paperless_billing_enroll_error = 0x7f13026b;

  public static int paperless_billing_explanation = 0x7f13026c;

  public static int paperless_billing_header = 0x7f13026d;

  public static int paperless_billing_text = 0x7f13026e;

  public static int paperless_billing_unenroll_error = 0x7f13026f;

  public static int paperless_enroll_confirm = 0x7f130270;

  public static int paperless_enroll_explanation = 0x7f130271;

  public static int paperless_enroll_success = 0x7f130272;

  public static int paperless_enroll_title = 0x7f130273;

  public static int paperless_enrolled_title = 0x7f130274;

  public static int paperless_learn_more_url = 0x7f130275;

  public static int paperless_terms_and_conditions = 0x7f130276;

  public static int paperless_terms_and_conditions_info = 0x7f130277;

  public static int paperless_terms_and_conditions_title = 0x7f130278;

  public static int paperless_unenroll_confirm = 0x7f130279;

  public static int partial_power = 0x7f13027a;

  public static int password = 0x7f13027b;

  public static int password_criteria_label = 0x7f13027c;

  public static int password_does_not_match = 0x7f13027d;

  public static int password_requirements = 0x7f13027e;

  public static int password_requirements_explanation = 0x7f13027f;

  public static int password_successfully_updated = 0x7f130280;

  /**
   * password_successfully_updated is 0x7f130280 and this field is 0x7f130282, so 0x7f130281 is
   * skipped even though the two names sit side by side.
   */
  public static int password_update_failed_dialog_message = 0x7f130282;

  public static int past_due_amount = 0x7f130283;

  public static int past_due_notice = 0x7f130284;

  /**
   * past_due_notice is 0x7f130284 and this field is 0x7f130289, a hole of four values (0x7f130285
   * to 0x7f130288).
   */
  public static int pay_by_mail = 0x7f130289;

  public static int pay_by_phone = 0x7f13028a;

  public static int pay_by_phone_label = 0x7f13028b;

  public static int pay_in_person = 0x7f13028c;

  public static int pay_now = 0x7f13028d;

  public static int pay_now_and_enroll = 0x7f13028e;

  public static int payment = 0x7f13028f;

  public static int payment_amount = 0x7f130290;

  public static int payment_date = 0x7f130291;

  public static int payment_due = 0x7f130292;

  public static int payment_location_address = 0x7f130293;

  public static int payment_location_hours = 0x7f130294;

  public static int payment_locations = 0x7f130295;

  public static int payment_locations_information = 0x7f130296;

  public static int payment_method = 0x7f130297;

  public static int payment_now = 0x7f130298;

  public static int payment_number = 0x7f130299;

  public static int payment_program_paperless = 0x7f13029a;

  public static int payment_program_prepay = 0x7f13029b;

  public static int payment_status = 0x7f13029c;

  public static int payment_status_canceled = 0x7f13029d;

  public static int payment_status_completed = 0x7f13029e;

  public static int payment_status_pending = 0x7f13029f;

  public static int payment_submitted = 0x7f1302a0;

  public static int payment_type = 0x7f1302a1;

  public static int paymentus_card_explanation = 0x7f1302a2;

  public static int paymentus_phone_number = 0x7f1302a3;

  public static int paysite_kiosks = 0x7f1302a4;

  public static int phone = 0x7f1302a5;

  public static int phone_number = 0x7f1302a6;

  public static int phone_number_required = 0x7f1302a7;

  public static int phone_number_requirements = 0x7f1302a8;

  public static int phone_number_requirements_label = 0x7f1302a9;

  public static int phone_number_update_failed_dialog_message = 0x7f1302aa;

  public static int phone_number_update_success = 0x7f1302ab;

  public static int phone_numbers = 0x7f1302ac;

  public static int please_confirm_your_password = 0x7f1302ad;

  public static int please_confirm_your_username = 0x7f1302ae;

  public static int please_create_a_password = 0x7f1302af;

  public static int please_select_a_username = 0x7f1302b0;

  public static int pole_down = 0x7f1302b1;

  public static int potential_deposits_header = 0x7f1302b2;

  public static int potential_deposits_text = 0x7f1302b3;

  public static int power_off = 0x7f1302b4;

  public static int power_restored = 0x7f1302b5;

  public static int pre_pay_account_balance = 0x7f1302b6;

  public static int pre_pay_enroll_detail = 0x7f1302b7;

  public static int pre_pay_enroll_explanation = 0x7f1302b8;

  public static int pre_pay_enroll_title = 0x7f1302b9;

  public static int pre_pay_explanation = 0x7f1302ba;

  public static int pre_pay_learn_more = 0x7f1302bb;

  public static int pre_pay_learn_more_link = 0x7f1302bc;

  public static int prepay = 0x7f1302bd;

  public static int prepay_all_service_disconnected_notice = 0x7f1302be;

  public static int prepay_balance_critically_low_notice = 0x7f1302bf;

  public static int prepay_balance_low_notice = 0x7f1302c0;

  public static int prepay_current_balance_title = 0x7f1302c1;

  public static int prepay_electric_only_disconnected_notice = 0x7f1302c2;

  public static int prepay_enrolled_explanation = 0x7f1302c3;

  public static int prepay_enrolled_title = 0x7f1302c4;

  public static int prepay_future_payment_warning = 0x7f1302c5;

  public static int prepay_payment_amount_current_balance_label = 0x7f1302c6;

  public static int prepay_payment_amount_error = 0x7f1302c7;

  public static int prepay_payment_amount_info_dialog = 0x7f1302c8;

  public static int prepay_payment_amount_title = 0x7f1302c9;

  /**
   * The prepay_terms_* fields from here to prepay_terms_title take one unbroken run of ids,
   * 0x7f1302ca to 0x7f1302ea, thirty-three in all. Within this run, neighbouring names do differ
   * by exactly one.
   */
  public static int prepay_terms_balance_alerts = 0x7f1302ca;

  public static int prepay_terms_balance_alerts_content = 0x7f1302cb;

  public static int prepay_terms_billing = 0x7f1302cc;

  public static int prepay_terms_billing_content = 0x7f1302cd;

  public static int prepay_terms_conditions = 0x7f1302ce;

  public static int prepay_terms_eligibility = 0x7f1302cf;

  public static int prepay_terms_eligibility_content = 0x7f1302d0;

  public static int prepay_terms_enrollment = 0x7f1302d1;

  public static int prepay_terms_enrollment_content_a = 0x7f1302d2;

  public static int prepay_terms_enrollment_content_b = 0x7f1302d3;

  public static int prepay_terms_enrollment_content_c = 0x7f1302d4;

  public static int prepay_terms_overview = 0x7f1302d5;

  public static int prepay_terms_overview_content = 0x7f1302d6;

  public static int prepay_terms_payments = 0x7f1302d7;

  public static int prepay_terms_payments_content_note = 0x7f1302d8;

  public static int prepay_terms_payments_list = 0x7f1302d9;

  public static int prepay_terms_payments_list_label = 0x7f1302da;

  public static int prepay_terms_restoring_service = 0x7f1302db;

  public static int prepay_terms_restoring_service_content = 0x7f1302dc;

  public static int prepay_terms_service_interruptions = 0x7f1302dd;

  public static int prepay_terms_service_interruptions_content = 0x7f1302de;

  public static int prepay_terms_service_procedures = 0x7f1302df;

  public static int prepay_terms_service_procedures_content = 0x7f1302e0;

  public static int prepay_terms_table_deposit = 0x7f1302e1;

  public static int prepay_terms_table_electric_only = 0x7f1302e2;

  public static int prepay_terms_table_electric_plus = 0x7f1302e3;

  public static int prepay_terms_table_fifty_dollars = 0x7f1302e4;

  public static int prepay_terms_table_minimum_payment = 0x7f1302e5;

  public static int prepay_terms_table_minimum_total = 0x7f1302e6;

  public static int prepay_terms_table_one_hundred_dollars = 0x7f1302e7;

  public static int prepay_terms_table_twenty_five_dollars = 0x7f1302e8;

  public static int prepay_terms_table_utility_service = 0x7f1302e9;

  public static int prepay_terms_title = 0x7f1302ea;

  public static int primary_email = 0x7f1302eb;

  public static int prior_year = 0x7f1302ec;

  public static int privacy_policy_url = 0x7f1302ed;

  public static int private_security_light = 0x7f1302ee;

  public static int problem_deleting_contact = 0x7f1302ef;

  public static int problem_saving_contact = 0x7f1302f0;

  public static int problem_submitting_feedback = 0x7f1302f1;

  public static int problem_type = 0x7f1302f2;

  public static int profile = 0x7f1302f3;

  public static int profile_information = 0x7f1302f4;

  public static int project_help = 0x7f1302f5;

  public static int project_help_do_not_show_again = 0x7f1302f6;

  public static int project_help_donation_url = 0x7f1302f7;

  public static int project_help_explanation = 0x7f1302f8;

  public static int project_help_info = 0x7f1302f9;

  public static int project_help_learn_more = 0x7f1302fa;

  public static int project_help_learn_more_url = 0x7f1302fb;

  public static int project_help_title = 0x7f1302fc;

  public static int project_id = 0x7f1302fd;

  public static int promotion_css = 0x7f1302fe;

  public static int pump = 0x7f1302ff;

  public static int push_notifications = 0x7f130300;

  public static int push_notifications_error = 0x7f130301;

  public static int register_account_error = 0x7f130302;

  public static int register_account_title = 0x7f130303;

  public static int registration_email_title = 0x7f130304;

  public static int remaining_balance = 0x7f130305;

  public static int remove = 0x7f130306;

  public static int remove_bank_error = 0x7f130307;

  public static int remove_card_error = 0x7f130308;

  public static int remove_payment_method = 0x7f130309;

  public static int remove_payment_method_dialog = 0x7f13030a;

  public static int report_an_outage = 0x7f13030b;

  public static int report_outage = 0x7f13030c;

  public static int report_outage_error = 0x7f13030d;

  public static int reported_outage = 0x7f13030e;

  public static int reported_outage_date_only = 0x7f13030f;

  public static int request_account_deletion = 0x7f130310;

  public static int request_extension = 0x7f130311;

  public static int round_it_up = 0x7f130312;

  public static int round_it_up_contribution_detail = 0x7f130313;

  public static int round_it_up_enroll_confirm = 0x7f130314;

  public static int round_it_up_enroll_error = 0x7f130315;

  public static int round_it_up_enroll_explanation = 0x7f130316;

  public static int round_it_up_enrolled_title = 0x7f130317;

  public static int round_it_up_explanation = 0x7f130318;

  public static int round_it_up_header = 0x7f130319;

  public static int round_it_up_learn_more_url = 0x7f13031a;

  public static int round_it_up_legal = 0x7f13031b;

  public static int round_it_up_program_detail = 0x7f13031c;

  public static int round_it_up_text = 0x7f13031d;

  public static int round_it_up_title = 0x7f13031e;

  public static int round_it_up_unenroll_confirm = 0x7f13031f;

  public static int round_it_up_unenroll_credit = 0x7f130320;

  public static int round_it_up_unenroll_error = 0x7f130321;

  public static int routing_number = 0x7f130322;

  public static int save = 0x7f130323;

  public static int save_contact = 0x7f130324;

  public static int save_payment_method = 0x7f130325;

  public static int save_payment_method_error = 0x7f130326;

  public static int save_update_credit_card_error = 0x7f130327;

  public static int saved_bank_account = 0x7f130328;

  public static int saved_bank_account_updated = 0x7f130329;

  public static int saved_payment_methods = 0x7f13032a;

  public static int savings = 0x7f13032b;

  public static int search_by_address = 0x7f13032c;

  /**
   * search_by_address is 0x7f13032c and this field is 0x7f130331, so the four values 0x7f13032d to
   * 0x7f130330 are not named here.
   */
  public static int see_payment_locations = 0x7f130331;

  public static int see_payment_locations_make_a_payment = 0x7f130332;

  public static int see_payment_locations_pay_your_bill = 0x7f130333;

  public static int select = 0x7f130334;

  public static int select_account = 0x7f130335;

  public static int select_account_type = 0x7f130336;

  public static int select_autopay_payment_type = 0x7f130337;

  public static int select_existing_address = 0x7f130338;

  public static int select_how_to_pay = 0x7f130339;

  public static int select_how_to_pay_when_removing_payment_method = 0x7f13033a;

  public static int select_outage_address_label = 0x7f13033b;

  public static int select_outage_report_address_label = 0x7f13033c;

  public static int select_outage_type = 0x7f13033d;

  public static int select_payment_method = 0x7f13033e;

  public static int select_service_point = 0x7f13033f;

  public static int select_your_payment_amount = 0x7f130340;

  public static int selectpay = 0x7f130341;

  public static int selectpay_explanation = 0x7f130342;

  public static int selectpay_header = 0x7f130343;

  public static int selectpay_processing_detail = 0x7f130344;

  public static int selectpay_terms_conditions = 0x7f130345;

  public static int selectpay_terms_conditions_label = 0x7f130346;

  public static int selectpay_terms_conditions_title = 0x7f130347;

  public static int send_feedback = 0x7f130348;

  public static int service_address = 0x7f130349;

  public static int service_type = 0x7f13034a;

  public static int service_url = 0x7f13034b;

  public static int set_usage_thresholds_button = 0x7f13034c;

  /**
   * set_usage_thresholds_button is 0x7f13034c and this field is 0x7f13034f, leaving 0x7f13034d and
   * 0x7f13034e without a field.
   */
  public static int sign_out = 0x7f13034f;

  public static int small_affected_threshold = 0x7f130350;

  public static int smallest_affected_customers = 0x7f130351;

  public static int smallest_affected_threshold = 0x7f130352;

  public static int ssn_hint_text = 0x7f130353;

  public static int ssn_title_text = 0x7f130354;

  public static int start_already_scheduled_message = 0x7f130355;

  public static int start_date_confirmation = 0x7f130356;

  public static int start_service = 0x7f130357;

  public static int start_service_account_message = 0x7f130358;

  public static int start_service_account_no = 0x7f130359;

  public static int start_service_account_title = 0x7f13035a;

  public static int start_service_account_yes = 0x7f13035b;

  public static int start_service_address_hint = 0x7f13035c;

  public static int start_service_address_title = 0x7f13035d;

  public static int start_service_billing_options = 0x7f13035e;

  public static int start_service_billing_title = 0x7f13035f;

  public static int start_service_charge = 0x7f130360;

  public static int start_service_charge_amount_forty = 0x7f130361;

  public static int start_service_charge_amount_thirty_five = 0x7f130362;

  public static int start_service_commercial_message = 0x7f130363;

  public static int start_service_commercial_url = 0x7f130364;

  public static int start_service_date = 0x7f130365;

  public static int start_service_date_title = 0x7f130366;

  public static int start_service_existing_service = 0x7f130367;

  public static int start_service_levelized_description = 0x7f130368;

  public static int start_service_levelized_title = 0x7f130369;

  public static int start_service_new_customer_description = 0x7f13036a;

  public static int start_service_new_customer_title = 0x7f13036b;

  public static int start_service_paperless_description = 0x7f13036c;

  public static int start_service_paperless_title = 0x7f13036d;

  public static int start_service_round_description = 0x7f13036e;

  public static int start_service_round_title = 0x7f13036f;

  public static int start_stop_service_success_title = 0x7f130370;

  public static int start_transfer_confirmation_dialog = 0x7f130371;

  /**
   * This field and the two *_bold_segment fields after it take the consecutive ids 0x7f130372,
   * 0x7f130373 and 0x7f130374. They are still three separate resources, each looked up by its own
   * id.
   */
  public static int start_transfer_date_confirmation = 0x7f130372;

  public static int start_transfer_date_confirmation_start_bold_segment = 0x7f130373;

  public static int start_transfer_date_confirmation_stop_bold_segment = 0x7f130374;

  public static int start_transfer_service_confirmation_title = 0x7f130375;

  public static int start_transfer_terms_title = 0x7f130376;

  public static int start_your_service = 0x7f130377;

  public static int statement_liability_harmless = 0x7f130378;

  public static int statement_liability_harmless_header = 0x7f130379;

  /**
   * statement_liability_harmless_header is 0x7f130379 and this field is 0x7f13037b, so 0x7f13037a
   * has no name here.
   */
  public static int stop_already_scheduled_message = 0x7f13037b;

  public static int stop_date_confirmation = 0x7f13037c;

  public static int stop_service = 0x7f13037d;

  public static int stop_service_date = 0x7f13037e;

  public static int stop_service_date_title = 0x7f13037f;

  public static int stop_service_success_address_confirmation = 0x7f130380;

  public static int stop_your_service = 0x7f130381;

  public static int submit = 0x7f130382;

  public static int submit_outage_report = 0x7f130383;

  public static int submit_payment_error = 0x7f130384;

  public static int switch_account = 0x7f130385;

  public static int switch_address = 0x7f130386;

  public static int talk_back_options = 0x7f130387;

  public static int talk_back_usage_chart_description = 0x7f130388;

  public static int talk_back_usage_chart_measured_in = 0x7f130389;

  /**
   * The four unit_of_measure fields that start here hold the consecutive ids 0x7f13038a to
   * 0x7f13038d, one per name suffix in the order they are listed.
   */
  public static int talk_back_usage_chart_unit_of_measure_cubic = 0x7f13038a;

  public static int talk_back_usage_chart_unit_of_measure_kw = 0x7f13038b;

  public static int talk_back_usage_chart_unit_of_measure_kwh = 0x7f13038c;

  public static int talk_back_usage_chart_unit_of_measure_thrm = 0x7f13038d;

  public static int terms_and_conditions = 0x7f13038e;

  public static int thank_you = 0x7f13038f;

  public static int toolbar_navigation_content_description = 0x7f130390;

  public static int total = 0x7f130391;

  public static int total_amount_due = 0x7f130392;

  public static int transfer_service = 0x7f130393;

  public static int transfer_your_service = 0x7f130394;

  public static int tree_on_line = 0x7f130395;

  public static int twilio_disclaimer = 0x7f130396;

  public static int twilio_privacy_link = 0x7f130397;

  public static int twilio_terms_link = 0x7f130398;

  public static int unauthorized_use = 0x7f130399;

  public static int unauthorized_use_section = 0x7f13039a;

  public static int unavailability_message = 0x7f13039b;

  public static int unenroll = 0x7f13039c;

  public static int unenroll_autopay_error = 0x7f13039d;

  public static int upcoming_payment = 0x7f13039e;

  public static int update_bank_account = 0x7f13039f;

  public static int update_credit_card_success = 0x7f1303a0;

  public static int update_payment_method = 0x7f1303a1;

  public static int update_phone_number_title = 0x7f1303a2;

  public static int update_primary_email_address = 0x7f1303a3;

  public static int usage_amount_per_day_segment = 0x7f1303a4;

  public static int usage_and_payments = 0x7f1303a5;

  public static int usage_average = 0x7f1303a6;

  public static int usage_details = 0x7f1303a7;

  public static int usage_estimate_dialog = 0x7f1303a8;

  public static int usage_estimate_unavailable = 0x7f1303a9;

  public static int usage_label = 0x7f1303aa;

  public static int usage_payments_title = 0x7f1303ab;

  public static int usage_thresholds_error = 0x7f1303ac;

  public static int usage_thresholds_explanation = 0x7f1303ad;

  public static int usage_thresholds_gallon_conversion = 0x7f1303ae;

  public static int usage_thresholds_label = 0x7f1303af;

  public static int usage_thresholds_sub_explanation = 0x7f1303b0;

  public static int usage_thresholds_title = 0x7f1303b1;

  public static int usage_updates_daily = 0x7f1303b2;

  public static int use_my_current_location = 0x7f1303b3;

  public static int use_this_address = 0x7f1303b4;

  public static int user_alternate_address = 0x7f1303b5;

  public static int user_enrolled_in_levelized = 0x7f1303b6;

  public static int username = 0x7f1303b7;

  public static int username_does_not_match = 0x7f1303b8;

  public static int username_email_hint = 0x7f1303b9;

  public static int username_exists = 0x7f1303ba;

  public static int username_requirements = 0x7f1303bb;

  public static int username_requirements_explanation = 0x7f1303bc;

  public static int utility_service_agreement_header = 0x7f1303bd;

  public static int utility_service_agreement_text = 0x7f1303be;

  public static int verify_account_information = 0x7f1303bf;

  public static int view_bill = 0x7f1303c0;

  public static int view_bill_error = 0x7f1303c1;

  public static int view_usage_error = 0x7f1303c2;

  public static int want_to_start_new_service = 0x7f1303c3;

  public static int wastewater = 0x7f1303c4;

  public static int wastewater_usage_title = 0x7f1303c5;

  public static int water = 0x7f1303c6;

  public static int water_heater_error = 0x7f1303c7;

  public static int water_usage_title = 0x7f1303c8;

  public static int weekly_consumption = 0x7f1303c9;

  public static int welcome = 0x7f1303ca;

  public static int which_issue_are_you_experiencing = 0x7f1303cb;

  public static int wires_down = 0x7f1303cc;

  public static int with_levelized_billing = 0x7f1303cd;

  public static int without_levelized_billing = 0x7f1303ce;

  public static int yes = 0x7f1303cf;

  /**
   * This is the last field, and 0x7f1303d0 is the highest id in the class. The span from the first
   * field's 0x7f13001b up to here covers 950 values, more than this class has fields, because of
   * the holes noted above.
   */
  public static int zip_hint_text = 0x7f1303d0;

  /**
   * A private constructor stops any code outside the class from creating an instance. Because the
   * class declares no other constructor, the compiler also adds no public default one.
   */
  private R$string() {}
}
