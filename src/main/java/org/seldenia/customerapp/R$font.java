package org.seldenia.customerapp;

public final class R$font {
    /**
     * Resolve with ResourcesCompat.getFont; the ID itself is not a Typeface.
     */
    public static int app_font = 0x7f090000;
    /** used for bold fonts */
    public static int brandon_text_bold = 0x7f090001;
    /** used for regular fonts */
    public static int brandon_text_regular = 0x7f090002;

    private R$font() {}
}
