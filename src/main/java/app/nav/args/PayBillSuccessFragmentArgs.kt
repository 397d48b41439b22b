/*
 * Carries the required PaymentSuccessInfo navigation argument, rebuilt from a Bundle under the key
 * "payment_info", which differs from the property name paymentInfo. A missing key, a null value,
 * or a class that is neither Parcelable nor Serializable each ends in an exception, so no instance
 * is built without a value.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.seldenia.customerapp.account.payment.paybill.PaymentSuccessInfo

data class PayBillSuccessFragmentArgs(val paymentInfo: PaymentSuccessInfo) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayBillSuccessFragmentArgs {
            bundle.classLoader = PayBillSuccessFragmentArgs::class.java.classLoader
            val __paymentInfo : PaymentSuccessInfo?
            if (bundle.containsKey("payment_info")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentSuccessInfo::class.java)
                || Serializable::class.java.isAssignableFrom(PaymentSuccessInfo::class.java)) {
                    // A value of another type stored under this key throws ClassCastException
                    // here.
                    __paymentInfo = bundle["payment_info"] as PaymentSuccessInfo?
                }
                else {
                    throw UnsupportedOperationException(PaymentSuccessInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__paymentInfo == null) {
                    throw IllegalArgumentException("Argument \"payment_info\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payment_info\" is missing and does not have an android:defaultValue")
            }
            // This line is reached only when __paymentInfo is non-null, so it can go to the
            // non-null constructor parameter.
            return PayBillSuccessFragmentArgs(__paymentInfo)
        }
    }
}
