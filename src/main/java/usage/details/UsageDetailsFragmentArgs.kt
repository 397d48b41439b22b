/*
 * Turns the Bundle passed to the usage details destination back into a UsageDetailsFragmentArgs
 * that holds one required UsageHistorySummary. fromBundle sets the class loader, confirms the
 * summary class is Parcelable or Serializable, and reads and casts the value under
 * usageHistorySummary. It throws IllegalArgumentException when that key is missing or maps to
 * null.
 */
package usage.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.seldenia.customerapp.model.UsageHistorySummary

data class UsageDetailsFragmentArgs(
  val usageHistorySummary: UsageHistorySummary
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UsageDetailsFragmentArgs {
      // Without this class's loader, the Bundle may fail to find UsageHistorySummary when it
      // unparcels the stored value.
      bundle.setClassLoader(UsageDetailsFragmentArgs::class.java.getClassLoader())
      val __usageHistorySummary : UsageHistorySummary?
      if (bundle.containsKey("usageHistorySummary")) {
        if (Parcelable::class.java.isAssignableFrom(UsageHistorySummary::class.java) ||
            Serializable::class.java.isAssignableFrom(UsageHistorySummary::class.java)) {
          __usageHistorySummary = bundle.get("usageHistorySummary") as UsageHistorySummary?
        } else {
          throw UnsupportedOperationException(UsageHistorySummary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Only a key that is present but holds null reaches this check. An absent key goes to the
        // else branch below.
        if (__usageHistorySummary == null) {
          throw IllegalArgumentException("Argument \"usageHistorySummary\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"usageHistorySummary\" is missing and does not have an android:defaultValue")
      }
      return UsageDetailsFragmentArgs(__usageHistorySummary)
    }
  }
}
