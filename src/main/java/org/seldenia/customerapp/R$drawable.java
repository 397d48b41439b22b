/*
 * Maps each drawable name to an integer resource ID held in a public static field, which code
 * passes to the platform resource lookup to get the image. Most entries are icons prefixed ic_,
 * and many of them come in several forms such as plain, _svg, _vector, selected and unselected.
 * Each form has its own ID, so a view shows whichever form its field names. The final class has a
 * private constructor, and its fields are mutable statics rather than compile-time constants.
 */
package org.seldenia.customerapp;

/** Application-wide drawable resources. */
public final class R$drawable {
    /**
     * Names without the ic_ prefix, like this one and the dot, selector and background entries,
     * are separate from the icon run that follows.
     */
    public static int address_account_info_background = 0x7f08007a;
    public static int alert_default_dot = 0x7f08007b;
    public static int alert_rounded_background = 0x7f08007c;
    public static int alert_selected_dot = 0x7f08007d;
    public static int alert_tab_selector = 0x7f08007e;
    public static int billing_program_item_background = 0x7f080083;
    public static int chart_rounded_background = 0x7f08008d;
    public static int close_rounded_background = 0x7f08008e;
    public static int default_dot_indicator = 0x7f0800a3;
    public static int empty_usage_chart_border = 0x7f0800a9;
    /**
     * The account header background has three forms, plain, _svg and _vector, each with its own
     * ID; moving a view to another form means changing which field it names.
     */
    public static int ic_account_header_background = 0x7f0800ae;
    public static int ic_account_header_background_svg = 0x7f0800af;
    public static int ic_account_header_background_vector = 0x7f0800b0;
    public static int ic_account_profile_background = 0x7f0800b1;
    public static int ic_account_profile_background_svg = 0x7f0800b2;
    /**
     * Many icons come as a plain name and an _svg name with adjacent IDs, for example
     * ic_address_marker at 0x7f0800b3 and ic_address_marker_svg at 0x7f0800b4; they are distinct
     * IDs and cannot be swapped by adding one.
     */
    public static int ic_address_marker = 0x7f0800b3;
    public static int ic_address_marker_svg = 0x7f0800b4;
    public static int ic_alert = 0x7f0800b5;
    public static int ic_alert_error = 0x7f0800b6;
    public static int ic_alert_error_svg = 0x7f0800b7;
    public static int ic_alert_svg = 0x7f0800b8;
    /**
     * ic_amex_svg and ic_card_amex_svg are two different IDs, as are the discover, mastercard and
     * visa pairs; neither form stands in for the other.
     */
    public static int ic_amex_svg = 0x7f0800b9;
    /**
     * ic_bill and ic_billing are different entries, and ic_billing pairs with _selected_svg and
     * _unselected_svg forms instead of a single _svg.
     */
    public static int ic_bill = 0x7f0800bb;
    public static int ic_billing = 0x7f0800bc;
    public static int ic_billing_selected_svg = 0x7f0800bd;
    public static int ic_billing_unselected_svg = 0x7f0800be;
    public static int ic_card_amex = 0x7f0800c5;
    public static int ic_card_amex_svg = 0x7f0800c6;
    public static int ic_card_discover = 0x7f0800c7;
    public static int ic_card_discover_svg = 0x7f0800c8;
    public static int ic_card_mastercard = 0x7f0800c9;
    public static int ic_card_mastercard_svg = 0x7f0800ca;
    public static int ic_card_visa = 0x7f0800cb;
    public static int ic_card_visa_svg = 0x7f0800cc;
    public static int ic_check = 0x7f0800cd;
    public static int ic_check_circle = 0x7f0800ce;
    public static int ic_check_circle_svg = 0x7f0800cf;
    public static int ic_check_svg = 0x7f0800d0;
    public static int ic_close = 0x7f0800d3;
    public static int ic_close_svg = 0x7f0800d4;
    public static int ic_cog = 0x7f0800d5;
    public static int ic_cog_svg = 0x7f0800d6;
    public static int ic_delete = 0x7f0800d7;
    public static int ic_delete_svg = 0x7f0800d8;
    public static int ic_discover_svg = 0x7f0800d9;
    public static int ic_down_arrow = 0x7f0800da;
    public static int ic_down_arrow_svg = 0x7f0800db;
    public static int ic_finger_print = 0x7f0800de;
    public static int ic_finger_print_svg = 0x7f0800df;
    public static int ic_gas_leak = 0x7f0800e0;
    public static int ic_gas_leak_svg = 0x7f0800e1;
    public static int ic_info = 0x7f0800e2;
    public static int ic_info_svg = 0x7f0800e3;
    public static int ic_info_white = 0x7f0800e4;
    public static int ic_info_white_svg = 0x7f0800e5;
    public static int ic_kub_logo = 0x7f0800e7;
    public static int ic_kub_logo_svg = 0x7f0800e8;
    /**
     * ic_launcher_foreground also exists in R$mipmap with a different ID, 0x7f100001 there against
     * 0x7f0800ea here, so the same name in the two classes refers to different resources.
     */
    public static int ic_launcher_background = 0x7f0800e9;
    public static int ic_launcher_foreground = 0x7f0800ea;
    public static int ic_mastercard_svg = 0x7f0800ee;
    public static int ic_nav_arrow = 0x7f0800f4;
    public static int ic_nav_arrow_svg = 0x7f0800f5;
    public static int ic_navigate = 0x7f0800f6;
    public static int ic_navigate_svg = 0x7f0800f7;
    public static int ic_new = 0x7f0800f8;
    public static int ic_new_svg = 0x7f0800f9;
    public static int ic_notification = 0x7f0800fa;
    public static int ic_notification_svg = 0x7f0800fb;
    /**
     * Like the account header background, the outage header has plain, _svg and _vector forms with
     * three separate IDs.
     */
    public static int ic_outage_header = 0x7f0800fc;
    public static int ic_outage_header_svg = 0x7f0800fd;
    public static int ic_outage_header_vector = 0x7f0800fe;
    /**
     * The outage size icons use five levels, smallest through largest, beside ic_outage_threshold_
     * _svg entries of the same level names; their IDs follow alphabetical order, not size order.
     */
    public static int ic_outage_large = 0x7f0800ff;
    public static int ic_outage_largest = 0x7f080100;
    public static int ic_outage_marker = 0x7f080101;
    public static int ic_outage_marker_svg = 0x7f080102;
    public static int ic_outage_medium = 0x7f080103;
    public static int ic_outage_reported = 0x7f080104;
    public static int ic_outage_small = 0x7f080105;
    public static int ic_outage_smallest = 0x7f080106;
    public static int ic_outage_threshold_large_svg = 0x7f080107;
    public static int ic_outage_threshold_largest_svg = 0x7f080108;
    public static int ic_outage_threshold_medium_svg = 0x7f080109;
    public static int ic_outage_threshold_small_svg = 0x7f08010a;
    public static int ic_outage_threshold_smallest_svg = 0x7f08010b;
    /**
     * ic_billing, ic_outages and ic_profile are the three icons with _selected_svg and
     * _unselected_svg forms.
     */
    public static int ic_outages = 0x7f08010c;
    public static int ic_outages_selected_svg = 0x7f08010d;
    public static int ic_outages_unselected_svg = 0x7f08010e;
    public static int ic_overflow = 0x7f08010f;
    public static int ic_overflow_svg = 0x7f080110;
    public static int ic_payment = 0x7f080111;
    public static int ic_payment_location = 0x7f080112;
    /**
     * The payment location marker names are not uniform: _svg comes last in
     * ic_payment_marker_cust_service_svg but in the middle of ic_payment_marker_svg_kiosks, so
     * look each one up by its full field name.
     */
    public static int ic_payment_location_marker_cust_service = 0x7f080113;
    public static int ic_payment_location_marker_in_store = 0x7f080114;
    public static int ic_payment_location_marker_kiosks = 0x7f080115;
    public static int ic_payment_location_svg = 0x7f080116;
    public static int ic_payment_marker_cust_service_svg = 0x7f080117;
    public static int ic_payment_marker_svg_in_store = 0x7f080118;
    public static int ic_payment_marker_svg_kiosks = 0x7f080119;
    public static int ic_payment_svg = 0x7f08011a;
    public static int ic_pdf_svg = 0x7f08011b;
    public static int ic_phone = 0x7f08011c;
    public static int ic_phone_svg = 0x7f08011d;
    public static int ic_plus = 0x7f08011e;
    public static int ic_plus_svg = 0x7f08011f;
    public static int ic_profile = 0x7f080120;
    public static int ic_profile_selected_svg = 0x7f080121;
    public static int ic_profile_unselected_svg = 0x7f080122;
    public static int ic_settings = 0x7f080124;
    public static int ic_settings_svg = 0x7f080125;
    public static int ic_start_service = 0x7f080126;
    public static int ic_start_service_svg = 0x7f080127;
    public static int ic_stop_service = 0x7f080128;
    public static int ic_stop_service_svg = 0x7f080129;
    public static int ic_usage = 0x7f08012a;
    public static int ic_usage_svg = 0x7f08012b;
    public static int ic_visa_svg = 0x7f08012c;
    public static int info_window_point = 0x7f08012e;
    public static int landing_background = 0x7f08012f;
    /**
     * selected_dot_indicator and default_dot_indicator are IDs separate from alert_selected_dot
     * and alert_default_dot near the top.
     */
    public static int selected_dot_indicator = 0x7f08017a;
    public static int sign_in_background = 0x7f08017b;
    public static int tab_indicator_selector = 0x7f08017c;
    public static int text_box_background = 0x7f08017e;
    public static int toolbar_drop_shadow = 0x7f08017f;
    public static int usage_average_text_box_background = 0x7f080182;

    private R$drawable() {}
}
