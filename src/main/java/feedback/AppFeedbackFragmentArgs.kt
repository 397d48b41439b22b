/*
 * Holds the navigation arguments of the app feedback screen and rebuilds them from a Bundle.
 * fromBundle reads the "feedbackEntry" key, uses POPUP when the key is absent, and throws
 * IllegalArgumentException when the key is present but holds null.
 */
package feedback

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.seldenia.customerapp.analytics.event.feedback.FeedbackEntry

data class AppFeedbackFragmentArgs(
    val feedbackEntry: FeedbackEntry = FeedbackEntry.POPUP
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): AppFeedbackFragmentArgs {
            // The class loader is set before any read so that a Parcelable value can be read back
            // with this app's classes.
            bundle.setClassLoader(AppFeedbackFragmentArgs::class.java.classLoader)
            val __feedbackEntry: FeedbackEntry?
            if (bundle.containsKey("feedbackEntry")) {
                // The type check runs only when the key exists, so a bundle without the key never
                // reaches the UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(FeedbackEntry::class.java) ||
                    Serializable::class.java.isAssignableFrom(FeedbackEntry::class.java)) {
                    __feedbackEntry = bundle.get("feedbackEntry") as FeedbackEntry?
                } else {
                    throw UnsupportedOperationException(FeedbackEntry::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__feedbackEntry == null) {
                    throw IllegalArgumentException("Argument \"feedbackEntry\" is marked as non-null but was passed a null value.")
                }
            } else {
                __feedbackEntry = FeedbackEntry.POPUP
            }
            return AppFeedbackFragmentArgs(__feedbackEntry)
        }
    }
}
