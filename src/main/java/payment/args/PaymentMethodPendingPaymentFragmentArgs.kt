/*
 * Rebuilds the navigation arguments for the pending-payment payment-method screen from a Bundle,
 * where the single required value is stored under the key "pendingPaymentInfo". fromBundle checks
 * three things in order: the key is present, the argument type can travel in a Bundle as
 * Parcelable or Serializable, and the stored value is non-null. It throws on the first check that
 * fails, so a returned instance always holds a value.
 */
package payment.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.seldenia.customerapp.account.payment.pendingpayment.updatebankaccount.UpdateBankAccountPendingPaymentInfo

data class PaymentMethodPendingPaymentFragmentArgs (
        val pendingPaymentInfo:UpdateBankAccountPendingPaymentInfo)
    : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentMethodPendingPaymentFragmentArgs {
            // The Bundle's class loader is set to this class's loader first, so that a custom
            // Parcelable stored in it can be unmarshalled by the read below.
            bundle.classLoader = PaymentMethodPendingPaymentFragmentArgs::class.java.classLoader
            val __pendingPaymentInfo : UpdateBankAccountPendingPaymentInfo?
            if (bundle.containsKey("pendingPaymentInfo")) {
                if (Parcelable::class.java.isAssignableFrom(UpdateBankAccountPendingPaymentInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(UpdateBankAccountPendingPaymentInfo::class.java)) {
                    // If the stored object is of some other type, this cast throws
                    // ClassCastException rather than yielding null.
                    __pendingPaymentInfo =
                            bundle.get("pendingPaymentInfo") as UpdateBankAccountPendingPaymentInfo?
                } else {
                    throw UnsupportedOperationException(UpdateBankAccountPendingPaymentInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__pendingPaymentInfo == null) {
                    throw IllegalArgumentException("Argument \"pendingPaymentInfo\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pendingPaymentInfo\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return PaymentMethodPendingPaymentFragmentArgs(__pendingPaymentInfo)
        }
    }
}
