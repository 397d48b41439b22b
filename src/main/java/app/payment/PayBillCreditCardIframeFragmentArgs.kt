/*
 * Reads the token argument for the card payment iframe screen from a Bundle, failing when the key
 * is absent.
 */
package app.payment

import android.os.Bundle
import androidx.navigation.NavArgs

data class PayBillCreditCardIframeFragmentArgs(
        val token: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayBillCreditCardIframeFragmentArgs {
            bundle.classLoader = PayBillCreditCardIframeFragmentArgs::class.java.classLoader
            
            val __token : String?
            if (bundle.containsKey("token")) {
                // A present key may still hold null, which passes through as a null token.
                __token = bundle.getString("token")
            } else {
                throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
            }
            
            return PayBillCreditCardIframeFragmentArgs(__token)
        }
    }
}
