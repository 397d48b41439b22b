/*
 * Holds the single required navigation argument "from" for a forgot-login screen and rebuilds it
 * from a Bundle. fromBundle first sets the bundle's class loader and checks that the key exists.
 * It reads the value only when the type is Parcelable or Serializable. It rejects a missing or
 * null value with IllegalArgumentException. equals, hashCode and toString depend only on from.
 */
package login2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.seldenia.customerapp.model.authentication.ForgotLoginOrigin

class ForgotLoginFragmentArgs(val from: ForgotLoginOrigin) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ForgotLoginFragmentArgs

        if (from != other.from) return false

        return true
    }

    override fun hashCode(): Int {
        return from.hashCode()
    }

    override fun toString(): String {
        return "ForgotLoginFragmentArgs(from=$from)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotLoginFragmentArgs {
            // The bundle's class loader is set before any read, so a parcelled or serialized value
            // can be resolved with this class's loader.
            bundle.classLoader = ForgotLoginFragmentArgs::class.java.classLoader
            val __from : ForgotLoginOrigin?
            if (bundle.containsKey("from")) {
                // The check runs on the declared type, not on the stored value. If the type is
                // neither Parcelable nor Serializable, UnsupportedOperationException is thrown
                // even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(ForgotLoginOrigin::class.java) ||
                    Serializable::class.java.isAssignableFrom(ForgotLoginOrigin::class.java)) {
                    __from = bundle.get("from") as ForgotLoginOrigin?
                } else {
                    throw UnsupportedOperationException(ForgotLoginOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null still fails, because from is non-null.
                if (__from == null) {
                    throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"from\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return ForgotLoginFragmentArgs(__from)
        }
    }
}
