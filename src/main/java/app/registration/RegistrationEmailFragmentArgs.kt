/*
 * Rebuilds the registration email screen's single required "fields" argument from a Bundle. The
 * call throws instead of returning defaults when the argument cannot be used.
 */
package app.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import org.seldenia.customerapp.model.authentication.RegistrationFields

data class RegistrationEmailFragmentArgs(val fields: RegistrationFields) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationEmailFragmentArgs {
            bundle.classLoader = RegistrationEmailFragmentArgs::class.java.classLoader
            if (bundle.containsKey("fields")) {
                // The type must be Parcelable or Serializable for it to have been stored in the
                // Bundle; otherwise the call fails before reading.
                if (!Parcelable::class.java.isAssignableFrom(RegistrationFields::class.java) && !java.io.Serializable::class.java.isAssignableFrom(RegistrationFields::class.java)) {
                    throw UnsupportedOperationException(RegistrationFields::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                @Suppress("UNCHECKED_CAST")
                return RegistrationEmailFragmentArgs(
                        bundle.get("fields") as RegistrationFields? ?: throw IllegalArgumentException("Argument \"fields\" is marked as non-null but was passed a null value."))
            } else {
                // Unlike optional arguments, "fields" has no fallback value.
                throw IllegalArgumentException("Required argument \"fields\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
