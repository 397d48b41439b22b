/*
 * Maps each named color to an integer resource ID kept in a public static field, which code passes
 * to the platform resource lookup to get the actual color. The class is final and has a private
 * constructor, so it only holds fields and is never instantiated. The fields are not final, so
 * they are not compile-time constants: they cannot serve as switch case labels, and an assignment
 * anywhere would change the ID that every later reader sees.
 */
package org.seldenia.customerapp;

/** Application-wide color resources. */
public final class R$color {
    /**
     * The account notice entries take consecutive IDs 0x7f06001b through 0x7f06001e, and
     * account_text_color continues the run at 0x7f06001f.
     */
    public static int account_notice_blue = 0x7f06001b;
    public static int account_notice_dark_text = 0x7f06001c;
    public static int account_notice_red = 0x7f06001d;
    public static int account_notice_yellow = 0x7f06001e;
    public static int account_text_color = 0x7f06001f;
    public static int alert_card_background = 0x7f060020;
    public static int alert_icon = 0x7f060021;
    public static int alert_info = 0x7f060022;
    public static int alert_success = 0x7f060023;
    public static int alert_tab_default_dot = 0x7f060024;
    public static int alert_tab_selected_dot = 0x7f060025;
    public static int alert_text_color = 0x7f060026;
    public static int alert_warning = 0x7f060027;
    /**
     * IDs are not contiguous: alert_warning is 0x7f060027 and app_background is 0x7f06002a, so
     * adding one to an ID does not reach the next field; refer to every color by its field name.
     */
    public static int app_background = 0x7f06002a;
    public static int bottom_nav_active = 0x7f060030;
    public static int bottom_nav_background = 0x7f060031;
    public static int bottom_nav_inactive = 0x7f060032;
    public static int bottom_navigation_item_color = 0x7f060033;
    public static int brand_green = 0x7f060034;
    public static int brand_orange = 0x7f060035;
    public static int brand_purple = 0x7f060036;
    public static int brand_red = 0x7f060037;
    public static int button_background = 0x7f060042;
    public static int button_background_dark = 0x7f060043;
    public static int button_outline_stroke_color = 0x7f060046;
    public static int button_outline_text_color = 0x7f060047;
    public static int button_selection_background = 0x7f060048;
    public static int button_selection_text_color = 0x7f060049;
    public static int button_text_color = 0x7f06004a;
    /**
     * These four theme entries are the only camelCase names in this class; code must use them
     * exactly as written.
     */
    public static int colorAccent = 0x7f060051;
    public static int colorOnPrimary = 0x7f060052;
    public static int colorPrimary = 0x7f060053;
    public static int colorPrimaryDark = 0x7f060054;
    public static int dark_container_background = 0x7f060060;
    /**
     * Another gap: dark_container_background is 0x7f060060 and disabled_color jumps to 0x7f06008b.
     */
    public static int disabled_color = 0x7f06008b;
    public static int disabled_color_dark = 0x7f06008c;
    public static int disabled_gray = 0x7f06008d;
    public static int dot_outline = 0x7f06008e;
    public static int enabled_color = 0x7f06008f;
    /**
     * The _dark and _on_dark names are IDs separate from their plain forms, so choosing the dark
     * form means naming that field directly.
     */
    public static int error_on_dark = 0x7f060092;
    public static int error_text_color = 0x7f060093;
    public static int feedback_dialog_button_text = 0x7f060094;
    public static int feedback_dialog_divider = 0x7f060095;
    public static int focused_color = 0x7f060096;
    public static int icon_light = 0x7f06009b;
    public static int info_window_background = 0x7f06009c;
    /**
     * The five affected levels are not ordered by size in their IDs: largest_affected is
     * 0x7f06009e, medium_affected is 0x7f0603a5 and smallest_affected is 0x7f0603ff, so sorting
     * these IDs gives alphabetical order, not size order.
     */
    public static int large_affected = 0x7f06009d;
    public static int largest_affected = 0x7f06009e;
    public static int link_account_button_background = 0x7f06009f;
    public static int loading_background = 0x7f0600a0;
    /**
     * map_fill jumps to 0x7f0602ff from loading_background at 0x7f0600a0, which is one more reason
     * never to derive color IDs by arithmetic.
     */
    public static int map_fill = 0x7f0602ff;
    public static int map_outline = 0x7f060300;
    public static int medium_affected = 0x7f0603a5;
    public static int need_help_divider = 0x7f0603dd;
    /**
     * The payment_ colors form one block of consecutive IDs, 0x7f0603e1 through 0x7f0603e8, and
     * prepay_terms_and_conditions_table_row follows at 0x7f0603e9.
     */
    public static int payment_button_autopay = 0x7f0603e1;
    public static int payment_button_enroll_in_autopay = 0x7f0603e2;
    public static int payment_button_prepay = 0x7f0603e3;
    public static int payment_button_selectpay = 0x7f0603e4;
    public static int payment_icon = 0x7f0603e5;
    public static int payment_location_customer_service_center = 0x7f0603e6;
    public static int payment_location_in_store = 0x7f0603e7;
    public static int payment_location_kiosk = 0x7f0603e8;
    public static int prepay_terms_and_conditions_table_row = 0x7f0603e9;
    public static int profile_list_item_detail_text_color = 0x7f0603f2;
    public static int profile_list_item_title_text_color = 0x7f0603f3;
    public static int progress_bar_color = 0x7f0603f4;
    public static int promotion_card_background = 0x7f0603f5;
    public static int promotion_card_title_text = 0x7f0603f6;
    public static int secondary_text_color = 0x7f0603f9;
    public static int small_affected = 0x7f0603fe;
    public static int smallest_affected = 0x7f0603ff;
    public static int status_bar_color = 0x7f060400;
    public static int stroke_on_dark = 0x7f060401;
    /**
     * Thumb and track each have base, disabled, enabled and set_disabled entries; the thumb IDs
     * skip values (0x7f060403, then 0x7f060406, then 0x7f06040b), while the track IDs run
     * 0x7f06040c to 0x7f06040f without a break.
     */
    public static int switch_thumb = 0x7f060402;
    public static int switch_thumb_disabled = 0x7f060403;
    public static int switch_thumb_enabled = 0x7f060406;
    public static int switch_thumb_set_disabled = 0x7f06040b;
    public static int switch_track = 0x7f06040c;
    public static int switch_track_disabled = 0x7f06040d;
    public static int switch_track_enabled = 0x7f06040e;
    public static int switch_track_set_disabled = 0x7f06040f;
    /**
     * The box and the edit text each have a plain color and a _dark color, four fields in all.
     */
    public static int text_input_box_color = 0x7f060410;
    public static int text_input_box_color_dark = 0x7f060411;
    public static int text_input_edit_text_color = 0x7f060412;
    public static int text_input_edit_text_color_dark = 0x7f060413;
    public static int text_light = 0x7f060414;
    public static int unfocused_color = 0x7f060417;
    public static int unselected_color = 0x7f060418;
    public static int usage_and_payments_header = 0x7f060419;
    public static int usage_chart_axis_color = 0x7f06041a;
    /**
     * Verification inputs have their own box and text colors, with IDs separate from the
     * text_input ones above.
     */
    public static int verification_text_input_box_color = 0x7f06041b;
    public static int verification_text_input_text_color = 0x7f06041c;
    public static int white = 0x7f06041d;

    private R$color() {}
}
