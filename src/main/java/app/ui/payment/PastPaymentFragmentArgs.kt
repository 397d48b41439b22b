/*
 * Navigation arguments carrying a Payment and a cancellable flag, rebuilt from a Bundle by
 * fromBundle. payment is required and must be non-null, while cancellable is optional.
 */
package app.ui.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.seldenia.customerapp.model.Payment

/**
 * Navigation arguments holding the payment and whether it can be cancelled.
 */
data class PastPaymentFragmentArgs(
    val payment: Payment,
    val cancellable: Boolean = false
) : NavArgs {

    companion object Factory {
        /**
         * Create an instance of PastPaymentFragmentArgs from bundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PastPaymentFragmentArgs {
            bundle.classLoader = PastPaymentFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("payment")) {
                throw IllegalArgumentException("Required argument \"payment\" is missing and does not have an android:defaultValue")
            }
            // The check is on the Payment type itself, and it throws UnsupportedOperationException
            // before any value is read.
            if (!Parcelable::class.java.isAssignableFrom(Payment::class.java) &&
                !Serializable::class.java.isAssignableFrom(Payment::class.java)
            ) {
                throw UnsupportedOperationException(
                    Payment::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The cast accepts null, so a null stored under the key reaches the elvis and throws
            // there instead of failing on the cast.
            val payment = bundle.get("payment") as Payment?
                ?: throw IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.")
            // An absent key yields false, matching the constructor default. For example, a bundle
            // holding only payment gives cancellable = false.
            val cancellable =
                if (bundle.containsKey("cancellable")) bundle.getBoolean("cancellable") else false

            return PastPaymentFragmentArgs(payment, cancellable)
        }
    }
}
