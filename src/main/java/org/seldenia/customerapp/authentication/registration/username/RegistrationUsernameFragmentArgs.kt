/*
 * Typed navigation arguments for the username step. fromBundle rebuilds them from a Bundle and
 * requires a non-null RegistrationFields parcelable under "fields". A missing key or a null value
 * throws IllegalArgumentException.
 */
package org.seldenia.customerapp.authentication.registration.username

import android.os.Bundle
import androidx.navigation.NavArgs
import org.seldenia.customerapp.model.authentication.RegistrationFields

data class RegistrationUsernameFragmentArgs(
    val fields: RegistrationFields
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationUsernameFragmentArgs {
            // The class loader is set first, so the RegistrationFields parcelable can be
            // unmarshalled with this app's classes.
            bundle.classLoader = RegistrationUsernameFragmentArgs::class.java.classLoader
            // An absent key and a key holding null are reported separately. Both throw before an
            // instance is built.
            if (!bundle.containsKey("fields")) {
                throw IllegalArgumentException("Required argument \"fields\" is missing and does not have an android:defaultValue")
            }
            // The untyped getParcelable overload is deprecated on newer Android versions, hence
            // the suppression.
            @Suppress("DEPRECATION")
            val fields = bundle.getParcelable<RegistrationFields>("fields")
                ?: throw IllegalArgumentException("Argument \"fields\" is marked as non-null but was passed a null value.")
            return RegistrationUsernameFragmentArgs(fields)
        }
    }
}
