/*
 * Carries one nullable token argument for navigation and rebuilds it from a Bundle; fromBundle
 * requires the "token" key to exist and throws IllegalArgumentException otherwise, though the
 * stored value itself may be null.
 */
package card

import android.os.Bundle
import androidx.navigation.NavArgs

public data class CreditCardIframeFragmentArgs(
  public val token: String?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CreditCardIframeFragmentArgs {
      bundle.setClassLoader(CreditCardIframeFragmentArgs::class.java.classLoader)
      val __token : String?
      if (bundle.containsKey("token")) {
        __token = bundle.getString("token")
      } else {
        throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
      }
      return CreditCardIframeFragmentArgs(
          token = __token,
      )
    }
  }
}
