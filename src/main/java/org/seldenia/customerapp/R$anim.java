/*
 * Holds the IDs of six slide animations as public static ints, in a final class whose private
 * constructor keeps it from being instantiated.
 */
package org.seldenia.customerapp;

public final class R$anim {
    public static int slide_in_left = 0x7f010030;
    public static int slide_in_right = 0x7f010031;
    public static int slide_in_up = 0x7f010032;
    public static int slide_out_down = 0x7f010033;
    public static int slide_out_left = 0x7f010034;
    public static int slide_out_right = 0x7f010035;

    private R$anim() {}
}
