/*
 * Reads a promotion's title and body back out of a navigation Bundle, rejecting either one if it
 * is missing or null.
 */
package promotion

import android.os.Bundle
import androidx.navigation.NavArgs

data class PromotionDetailArgs(
    val title: String,
    val body: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromotionDetailArgs {
            // Set before any read so the Bundle unmarshals with the app's class loader.
            bundle.setClassLoader(PromotionDetailArgs::class.java.classLoader)
            val __title : String?
            if (bundle.containsKey("title")) {
                // getString also returns null when the key holds a non-String value, so a wrongly
                // typed title is reported as a null value.
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Title is checked first, so a bundle missing both reports only title.
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __body : String?
            if (bundle.containsKey("body")) {
                __body = bundle.getString("body")
                if (__body == null) {
                    throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
            }
            return PromotionDetailArgs(__title, __body)
        }
    }
}
