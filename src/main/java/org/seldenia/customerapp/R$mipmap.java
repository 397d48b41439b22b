/*
 * Holds the three launcher icon IDs as mutable statics, in a class that cannot be instantiated.
 */
package org.seldenia.customerapp;

/** Application-wide icon resources. */
public final class R$mipmap {
    public static int ic_launcher = 0x7f100000;
    public static int ic_launcher_foreground = 0x7f100001;
    public static int ic_launcher_round = 0x7f100002;

    private R$mipmap() {}
}
