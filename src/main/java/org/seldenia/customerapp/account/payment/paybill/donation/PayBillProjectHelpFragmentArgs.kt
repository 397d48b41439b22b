/*
 * Holds the two string arguments of the project help screen and rebuilds them from a Bundle. Both
 * keys are required: a missing key or a null value throws IllegalArgumentException.
 */
package org.seldenia.customerapp.account.payment.paybill.donation

import android.os.Bundle
import androidx.navigation.NavArgs

data class PayBillProjectHelpFragmentArgs(
    val paymentAmountString: String,
    val paymentDate: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayBillProjectHelpFragmentArgs {
            bundle.classLoader = PayBillProjectHelpFragmentArgs::class.java.classLoader
            return PayBillProjectHelpFragmentArgs(
                bundle.requiredString("paymentAmountString"),
                bundle.requiredString("paymentDate")
            )
        }

        /**
         * Tells an absent key apart from one stored as null, and gives each its own message.
         */
        private fun Bundle.requiredString(key: String): String {
            if (!containsKey(key)) {
                throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
            }
            return getString(key)
                ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
        }
    }
}
