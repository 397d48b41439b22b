/*
 * Supplies a fragment's arguments bundle whenever it is invoked as a function, and throws
 * IllegalStateException if the fragment has no arguments.
 */
package org.seldenia.customerapp.account.billing.usagepayments

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override operator fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
