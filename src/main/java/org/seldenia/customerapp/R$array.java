/*
 * Holds IDs of string array resources; code passes one of these IDs to the platform resource
 * lookup to get the array, since its items live in the resources and not here.
 */
package org.seldenia.customerapp;

/** Application-wide string resource arrays. */
public final class R$array {
    public static int additional_info_electric = 0x7f030000;
    public static int app_feedback_options = 0x7f030001;
    public static int payment_types = 0x7f030007;
    public static int problem_types_electric = 0x7f030008;
    public static int problem_types_gas = 0x7f030009;
    public static int problem_types_wastewater = 0x7f03000a;
    public static int problem_types_water = 0x7f03000b;
    public static int us_states = 0x7f03000c;

    private R$array() {}
}
