/*
 * Rebuilds the navigation arguments for the auto-pay pending payment destination from a Bundle.
 * fromBundle reads the one required entry under the key pendingPaymentInfo, checks that its
 * declared type can be kept in a Bundle, and wraps it in this data class. It throws instead of
 * returning when the entry is missing or null.
 */
package autopay.pending

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.seldenia.customerapp.account.payment.pendingpayment.autopay.AutoPayPendingPaymentInfo

data class AutoPayPendingPaymentFragmentArgs(
  val pendingPaymentInfo: AutoPayPendingPaymentInfo
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AutoPayPendingPaymentFragmentArgs {
      // The class loader is set first so that the get below can unparcel a Parcelable or
      // Serializable value whose class belongs to the app.
      bundle.setClassLoader(AutoPayPendingPaymentFragmentArgs::class.java.getClassLoader())
      val __pendingPaymentInfo : AutoPayPendingPaymentInfo?
      if (bundle.containsKey("pendingPaymentInfo")) {
        // This check is on the declared class, not on the stored value, so it gives the same
        // result on every call. A stored object of another type fails later, at the cast, with
        // ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(AutoPayPendingPaymentInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(AutoPayPendingPaymentInfo::class.java)) {
          __pendingPaymentInfo = bundle.get("pendingPaymentInfo") as AutoPayPendingPaymentInfo?
        } else {
          throw UnsupportedOperationException(AutoPayPendingPaymentInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, so the
        // returned args never hold null.
        if (__pendingPaymentInfo == null) {
          throw IllegalArgumentException("Argument \"pendingPaymentInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pendingPaymentInfo\" is missing and does not have an android:defaultValue")
      }
      return AutoPayPendingPaymentFragmentArgs(__pendingPaymentInfo)
    }
  }
}
