/*
 * Callers can toggle the bar and ask whether back navigation is possible.
 */
package ui

/**
 * An activity that shows a bottom navigation bar over its screens.
 */
interface BottomNavHost {
    fun showBottomNav()

    fun hideBottomNav()

    fun canGoBack(): Boolean
}
