/*
 * Holds the RegistrationFields argument for a navigation destination and rebuilds it from a
 * Bundle.
 */
package navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.seldenia.customerapp.model.authentication.RegistrationFields

data class RegistrationPasswordFragmentArgs(
    val fields: RegistrationFields
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationPasswordFragmentArgs {
            // The class loader is set before any read so that the bundle can recreate
            // RegistrationFields from its class.
            bundle.classLoader = RegistrationPasswordFragmentArgs::class.java.classLoader
            val __fields : RegistrationFields?
            if (bundle.containsKey("fields")) {
                // Reading the value requires RegistrationFields to be Parcelable or Serializable;
                // otherwise UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(RegistrationFields::class.java) ||
                    Serializable::class.java.isAssignableFrom(RegistrationFields::class.java)) {
                    __fields = bundle.get("fields") as RegistrationFields?
                } else {
                    throw UnsupportedOperationException(RegistrationFields::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A missing key and a present but null value both throw IllegalArgumentException,
                // so the constructor only ever gets a non-null value.
                if (__fields == null) {
                    throw IllegalArgumentException("Argument \"fields\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fields\" is missing and does not have an android:defaultValue")
            }
            return RegistrationPasswordFragmentArgs(__fields)
        }
    }
}
