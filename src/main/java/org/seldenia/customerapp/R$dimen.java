/*
 * Holds integer resource IDs for text sizes, spacings, margins, paddings and other view sizes;
 * code passes one of these IDs to the platform resource lookup to get the actual dimension. The
 * final class has a private constructor and is never instantiated. Its fields are mutable statics
 * rather than constants, so they cannot be used as switch case labels.
 */
package org.seldenia.customerapp;

/** Application-wide dimension resources. Includes margins, paddings, and text sizes. */
public final class R$dimen {
    /**
     * The accessible_ text sizes are IDs separate from the plain _text_size ones further down,
     * such as large_text_size at 0x7f0700be, so switching between the two sets means naming
     * different fields.
     */
    public static int accessible_headline_text = 0x7f070051;
    public static int accessible_large_text = 0x7f070052;
    public static int accessible_medium_text = 0x7f070053;
    public static int accessible_small_text = 0x7f070054;
    public static int accessible_xlarge_text = 0x7f070055;
    public static int app_feedback_entry_height = 0x7f070056;
    public static int bottom_nav_icon_size = 0x7f07005a;
    public static int button_circle_radius = 0x7f07005d;
    public static int button_min_height = 0x7f07005e;
    public static int button_min_width = 0x7f07005f;
    public static int button_outline_stroke_width = 0x7f070060;
    public static int button_rounded_radius = 0x7f070061;
    public static int default_elevation = 0x7f07006e;
    public static int divider_height = 0x7f0700a5;
    public static int dot_outline_stroke = 0x7f0700a6;
    /**
     * The header has min, max and plain text sizes as three independent IDs, 0x7f0700ab to
     * 0x7f0700ad.
     */
    public static int header_max_text_size = 0x7f0700ab;
    public static int header_min_text_size = 0x7f0700ac;
    public static int header_text_size = 0x7f0700ad;
    public static int headline_text_size = 0x7f0700ae;
    public static int headline_text_spacing = 0x7f0700af;
    /**
     * The info window width range, point size and point buffer are four separate entries with
     * consecutive IDs from 0x7f0700b7.
     */
    public static int info_window_max_width = 0x7f0700b7;
    public static int info_window_min_width = 0x7f0700b8;
    public static int info_window_point_buffer = 0x7f0700b9;
    public static int info_window_point_size = 0x7f0700ba;
    public static int large_text_size = 0x7f0700be;
    public static int large_text_spacing = 0x7f0700bf;
    /**
     * Margin names run margin_quarter, margin_half, margin_three_quarter, then margin_x1 through
     * margin_x3_5, with consecutive IDs from 0x7f070326 to 0x7f07032e.
     */
    public static int margin_half = 0x7f070326;
    public static int margin_quarter = 0x7f070327;
    public static int margin_three_quarter = 0x7f070328;
    public static int margin_x1 = 0x7f070329;
    public static int margin_x1_5 = 0x7f07032a;
    public static int margin_x2 = 0x7f07032b;
    public static int margin_x2_5 = 0x7f07032c;
    public static int margin_x3 = 0x7f07032d;
    public static int margin_x3_5 = 0x7f07032e;
    /**
     * medium_text_size at 0x7f070355 follows margin_x3_5 at 0x7f07032e after a large gap, so these
     * IDs cannot be stepped through by counting.
     */
    public static int medium_text_size = 0x7f070355;
    public static int outage_bottom_bar_height = 0x7f07042c;
    /**
     * Padding names put the multiplier after the number, as in padding_1_5x and padding_2x,
     * whereas margins use margin_x1_5; use each name exactly as it stands.
     */
    public static int padding_1_5x = 0x7f07042e;
    public static int padding_2x = 0x7f07042f;
    public static int padding_full = 0x7f070430;
    public static int padding_half = 0x7f070431;
    public static int padding_quarter = 0x7f070432;
    public static int padding_three_eighths = 0x7f070433;
    public static int padding_three_quarter = 0x7f070434;
    /**
     * The four past_bills_icon_ sizes give width, height and both end margins as separate IDs.
     */
    public static int past_bills_icon_end_margin = 0x7f070435;
    public static int past_bills_icon_height = 0x7f070436;
    public static int past_bills_icon_start_margin = 0x7f070437;
    public static int past_bills_icon_width = 0x7f070438;
    public static int progress_bar_height = 0x7f070439;
    public static int promotion_image_height = 0x7f07043a;
    public static int registration_title_line_height = 0x7f07043b;
    public static int search_view_padding_start = 0x7f07043c;
    public static int segmented_button_rounded_radius = 0x7f07043d;
    public static int shadow_height = 0x7f07043e;
    public static int sign_in_button_padding = 0x7f07043f;
    public static int sign_in_horizontal_margin = 0x7f070440;
    public static int small_text_size = 0x7f070442;
    public static int small_text_spacing = 0x7f070443;
    public static int toolbar_elevation = 0x7f070448;
    public static int usage_chart_height = 0x7f070451;
    public static int xlarge_text_size = 0x7f070452;
    public static int xxlarge_text_size = 0x7f070453;

    private R$dimen() {}
}
