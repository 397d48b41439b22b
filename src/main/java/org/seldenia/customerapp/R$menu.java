/*
 * Holds IDs of six menu resources, from the bottom navigation bar to the payment method menus; the
 * class only stores these IDs and cannot be instantiated.
 */
package org.seldenia.customerapp;

public final class R$menu {
    public static int bottom_navigation_menu = 0x7f0f0000;
    public static int create_password_menu = 0x7f0f0001;
    public static int menu_info = 0x7f0f0002;
    public static int menu_modal = 0x7f0f0003;
    public static int payment_method_delete_only_menu = 0x7f0f0004;
    public static int payment_method_menu = 0x7f0f0005;

    private R$menu() {}
}
