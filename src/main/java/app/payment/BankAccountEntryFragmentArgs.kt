/*
 * Reads the navigation argument for the bank account entry screen from a Bundle.
 */
package app.payment

import android.os.Bundle
import androidx.navigation.NavArgs

data class BankAccountEntryFragmentArgs(
        val edit: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BankAccountEntryFragmentArgs {
            bundle.classLoader = BankAccountEntryFragmentArgs::class.java.classLoader
            
            val __edit : Boolean
            // The argument is optional: a Bundle without "edit" yields false instead of an error.
            if (bundle.containsKey("edit")) {
                __edit = bundle.getBoolean("edit")
            } else {
                __edit = false
            }
            return BankAccountEntryFragmentArgs(__edit)
        }
    }
}
