/*
 * Holds the navigation arguments for the payment amount screen and rebuilds them from a Bundle.
 */
package app.payment2

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaymentAmountFragmentArgs(val defaultAmount: String = "0", val isPrePay: Boolean = false) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentAmountFragmentArgs {
            bundle.classLoader = PaymentAmountFragmentArgs::class.java.classLoader
            // A missing key falls back to "0" or false, but a "defaultAmount" key that is present
            // with a null value throws.
            return PaymentAmountFragmentArgs(
                    if (bundle.containsKey("defaultAmount")) bundle.getString("defaultAmount") ?: throw IllegalArgumentException("Argument \"defaultAmount\" is marked as non-null but was passed a null value.") else "0",
                    if (bundle.containsKey("isPrePay")) bundle.getBoolean("isPrePay") else false
            )
        }
    }
}
