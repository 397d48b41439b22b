/*
 * Holds two required navigation arguments, an e-mail address and a ForgotLoginOrigin, and rebuilds
 * them from a Bundle. fromBundle checks emailAddress first and then from, throwing
 * IllegalArgumentException for the first one that is missing or null, because neither argument has
 * a default value.
 */
package helpflow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.seldenia.customerapp.model.authentication.ForgotLoginOrigin

data class MultipleUsernameArgs(
    val emailAddress: String,
    val from: ForgotLoginOrigin
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MultipleUsernameArgs {
            // Set before any read so that a Parcelable or Serializable origin is resolved with the
            // app's class loader.
            bundle.classLoader = MultipleUsernameArgs::class.java.classLoader
            if (!bundle.containsKey("emailAddress")) {
                throw IllegalArgumentException("Required argument \"emailAddress\" is missing and does not have an android:defaultValue")
            }
            val emailAddress = bundle.getString("emailAddress")
                ?: throw IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("from")) {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            }
            // This check comes after the key check, so a missing "from" is reported as missing
            // even when this type check would also fail.
            if (!Parcelable::class.java.isAssignableFrom(ForgotLoginOrigin::class.java) &&
                !Serializable::class.java.isAssignableFrom(ForgotLoginOrigin::class.java)) {
                throw UnsupportedOperationException(ForgotLoginOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            @Suppress("DEPRECATION")
            val from = bundle.get("from") as ForgotLoginOrigin?
                ?: throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.")
            return MultipleUsernameArgs(emailAddress, from)
        }
    }
}
