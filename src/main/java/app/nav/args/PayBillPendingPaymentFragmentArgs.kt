/*
 * Carries the single required UpdateBankAccountPendingPaymentInfo navigation argument and rebuilds
 * it from a Bundle. fromBundle reads the key "pendingPaymentInfo". It throws instead of returning
 * when the key is absent, when its value is null, or when the class can't be stored in a Bundle,
 * so a built instance always holds a value.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.seldenia.customerapp.account.payment.pendingpayment.updatebankaccount.UpdateBankAccountPendingPaymentInfo

data class PayBillPendingPaymentFragmentArgs(val pendingPaymentInfo: UpdateBankAccountPendingPaymentInfo) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayBillPendingPaymentFragmentArgs {
            // Set before any read so the Bundle can unmarshal app classes stored in it.
            bundle.classLoader = PayBillPendingPaymentFragmentArgs::class.java.classLoader
            val __pendingPaymentInfo : UpdateBankAccountPendingPaymentInfo?
            if (bundle.containsKey("pendingPaymentInfo")) {
                // This checks the class, not the stored value. A value of another type under the
                // key still fails at the cast below with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(UpdateBankAccountPendingPaymentInfo::class.java)
                || Serializable::class.java.isAssignableFrom(UpdateBankAccountPendingPaymentInfo::class.java)) {
                    __pendingPaymentInfo =
                            bundle["pendingPaymentInfo"] as UpdateBankAccountPendingPaymentInfo?
                }
                else {
                    throw UnsupportedOperationException(UpdateBankAccountPendingPaymentInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected here, separately from the
                // missing-key error below.
                if (__pendingPaymentInfo == null) {
                    throw IllegalArgumentException("Argument \"pendingPaymentInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pendingPaymentInfo\" is missing and does not have an android:defaultValue")
            }
            return PayBillPendingPaymentFragmentArgs(__pendingPaymentInfo)
        }
    }
}
