/*
 * Holds the one required navigation argument of the auto pay remaining balance screen, a
 * RemainingBalance, and restores it from a Bundle.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.seldenia.customerapp.account.model.RemainingBalance

data class AutoPayRemainingBalanceFragmentArgs(val balance: RemainingBalance) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AutoPayRemainingBalanceFragmentArgs {
            // Set before reading so that a RemainingBalance can be read back with the app's
            // classes.
            bundle.classLoader = AutoPayRemainingBalanceFragmentArgs::class.java.classLoader
            val __balance : RemainingBalance?
            if (bundle.containsKey("balance")) {
                // RemainingBalance must be Parcelable or Serializable to be read back; otherwise
                // UnsupportedOperationException is thrown even when a value is present.
                if (Parcelable::class.java.isAssignableFrom(RemainingBalance::class.java)
                || Serializable::class.java.isAssignableFrom(RemainingBalance::class.java)) {
                    __balance = bundle["balance"] as RemainingBalance?
                }
                else {
                    throw UnsupportedOperationException(RemainingBalance::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__balance == null) {
                    throw IllegalArgumentException("Argument \"balance\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default is declared, so an absent key is an error rather than falling back to
                // a value.
                throw IllegalArgumentException("Required argument \"balance\" is missing and does not have an android:defaultValue")
            }
            return AutoPayRemainingBalanceFragmentArgs(__balance)
        }
    }
}
