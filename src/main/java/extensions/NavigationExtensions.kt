/*
 * Adds navigation shortcuts to Fragment; most hand the fragment to NavigationHelper, while
 * navigateSafely works on the fragment's NavController and checks for the action first.
 */
package extensions

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import common.NavigationHelper

fun Fragment.navigate(directions: NavDirections) = NavigationHelper.navigate(this, directions)

fun Fragment.navigate(@IdRes destinationId: Int) = NavigationHelper.navigate(this, destinationId)

/**
 * Navigates only when the current destination has the action, so a second tap that arrives after
 * the first navigation is ignored instead of failing.
 */
fun Fragment.navigateSafely(directions: NavDirections) {
    val navController = findNavController()
    // A null current destination and an action id it does not know both skip the call, so nothing
    // is thrown.
    if (navController.currentDestination?.getAction(directions.actionId) != null) {
        navController.navigate(directions)
    }
}

fun Fragment.navigateUp() = NavigationHelper.navigateUp(this)

fun Fragment.navigateBack() = NavigationHelper.navigateBack(this)

/**
 * inclusive defaults to false, so the destination named by destinationId stays on the back stack.
 */
fun Fragment.popBackStack(@IdRes destinationId: Int, inclusive: Boolean = false) =
    NavigationHelper.popBackStackTo(this, destinationId, inclusive)
