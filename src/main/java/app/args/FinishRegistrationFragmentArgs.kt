/*
 * Holds the username and password for the finish-registration screen and rebuilds them from a
 * Bundle, rejecting a missing or null value.
 */
package app.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class FinishRegistrationFragmentArgs(
    val username: String,
    val password: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FinishRegistrationFragmentArgs {
            // The loader is set before any read so that the Bundle unparcels with this class's
            // loader.
            bundle.classLoader = FinishRegistrationFragmentArgs::class.java.classLoader
            // An absent key and a key mapped to null fail with different messages, both as
            // IllegalArgumentException. The password check repeats the same pattern.
            if (!bundle.containsKey("username")) {
                throw IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue")
            }
            val username = bundle.getString("username")
                ?: throw IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("password")) {
                throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
            }
            val password = bundle.getString("password")
                ?: throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
            return FinishRegistrationFragmentArgs(username, password)
        }
    }
}
