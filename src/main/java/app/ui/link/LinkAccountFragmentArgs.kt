/*
 * Navigation arguments for a screen that needs a username, rebuilt from a Bundle by fromBundle.
 */
package app.ui.link

import android.os.Bundle
import androidx.navigation.NavArgs

data class LinkAccountFragmentArgs(
    val username: String
) : NavArgs {

    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LinkAccountFragmentArgs {
            bundle.classLoader = LinkAccountFragmentArgs::class.java.classLoader
            // A missing key and a stored null value raise separate exceptions, so a caller can
            // tell an absent argument from a null one.
            if (!bundle.containsKey("username")) {
                throw IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue")
            }
            val username =
                bundle.getString("username") ?: throw IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.")

            return LinkAccountFragmentArgs(username)
        }
    }
}
