/*
 * Holds one billing program row: its type, its title and body string resources, and the enrollment
 * flags that ProgramViewHolder reads.
 */
package app.programs

import androidx.annotation.StringRes
import org.seldenia.customerapp.account.billing.billingprograms.BillingProgram

data class ProgramItem(
    val programType: BillingProgram,
    @StringRes val title: Int,
    @StringRes val body: Int,
    val canEnroll: Boolean = true,
    var enrolled: Boolean = false
)
