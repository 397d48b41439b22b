/*
 * Reads the billing option argument back out of a navigation Bundle, failing fast on a missing or
 * null value.
 */
package org.seldenia.customerapp.injection.startservice

import android.os.Bundle
import androidx.navigation.NavArgs
import org.seldenia.customerapp.account.profile.manageservice.startservice.StartServiceBillingOptions

/**
 * Arguments of the start service billing detail screen: the billing option to describe.
 */
data class StartServiceBillingDetailArgs(val billingOption: StartServiceBillingOptions) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartServiceBillingDetailArgs {
            // Set before the read so the stored option can be unmarshalled with the app's classes
            // rather than the framework loader.
            bundle.classLoader = StartServiceBillingDetailArgs::class.java.classLoader
            if (!bundle.containsKey("billingOption")) {
                throw IllegalArgumentException("Required argument \"billingOption\" is missing and does not have an android:defaultValue")
            }
            // A null value fails the elvis; a value of another type fails the cast itself with a
            // ClassCastException.
            val billingOption = bundle.get("billingOption") as StartServiceBillingOptions?
                ?: throw IllegalArgumentException("Argument \"billingOption\" is marked as non-null but was passed a null value.")
            return StartServiceBillingDetailArgs(billingOption)
        }
    }
}
