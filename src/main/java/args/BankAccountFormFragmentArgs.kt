/*
 * Navigation arguments for the bank account form with one optional edit flag; fromBundle yields
 * false when the key is absent.
 */
package args

import android.os.Bundle
import androidx.navigation.NavArgs

data class BankAccountFormFragmentArgs(
        val edit: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BankAccountFormFragmentArgs {
            bundle.classLoader = BankAccountFormFragmentArgs::class.java.classLoader
            return BankAccountFormFragmentArgs(
                    if (bundle.containsKey("edit")) bundle.getBoolean("edit") else false
            )
        }
    }
}
