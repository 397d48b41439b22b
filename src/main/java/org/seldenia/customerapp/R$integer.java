/*
 * Holds IDs of integer resources, mostly maximum input lengths for fields such as account, card,
 * phone, password and zip code, plus a collapsed line count and an icon viewport value; the
 * numbers themselves are in the resources and are read through these IDs.
 */
package org.seldenia.customerapp;

/** Application configurable integers */
public final class R$integer {
    public static int account_number_max_length = 0x7f0b0002;
    public static int additional_details_max_length = 0x7f0b0003;
    public static int alert_collapsed_max_lines = 0x7f0b0004;
    public static int app_feedback_max_length = 0x7f0b0006;
    public static int bank_account_number_max_length = 0x7f0b0007;
    public static int bottom_nav_icon_viewport = 0x7f0b0008;
    public static int credit_card_number_max_length = 0x7f0b000d;
    public static int credit_card_security_code_max_length = 0x7f0b000e;
    public static int credit_card_valid_through_max_length = 0x7f0b000f;
    /**
     * Currency input has two length limits, the plain one and _no_decimal.
     */
    public static int currency_input_max_length = 0x7f0b0010;
    public static int currency_input_max_length_no_decimal = 0x7f0b0011;
    public static int password_max_length = 0x7f0b0052;
    public static int phone_number_max_length = 0x7f0b0053;
    /**
     * Phone number has separate limits with and without a country code.
     */
    public static int phone_number_with_country_code_max_length = 0x7f0b0054;
    public static int routing_number_max_length = 0x7f0b0055;
    public static int ssn_max_length = 0x7f0b0057;
    public static int username_max_length = 0x7f0b0059;
    public static int zip_code_max_length = 0x7f0b005a;

    private R$integer() {}
}
