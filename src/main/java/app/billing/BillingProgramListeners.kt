/*
 * Holds one callback per billing program. setProgramEnabled sends a program toggle to the matching
 * callback.
 */
package app.billing

import callbacks.AutoPayListener
import app.contract.ClickAction
import org.seldenia.customerapp.account.billing.billingprograms.BillingProgram

data class BillingProgramListeners(
    val onAutoPay: AutoPayListener,
    val onLevelizedBilling: AutoPayListener,
    val onPaperless: AutoPayListener,
    val onRoundItUp: AutoPayListener,
    val onPrePay: AutoPayListener,
    val onOneTimePayment: ClickAction,
    val onProjectHelp: ClickAction
) {

    fun setProgramEnabled(program: BillingProgram, enabled: Boolean) {
        when (program) {
            BillingProgram.AutoPay -> onAutoPay.invoke(enabled)
            BillingProgram.LevelizedBilling -> onLevelizedBilling.invoke(enabled)
            BillingProgram.Paperless -> onPaperless.invoke(enabled)
            BillingProgram.RoundItUp -> onRoundItUp.invoke(enabled)
            BillingProgram.PrePay -> onPrePay.invoke(enabled)
            // These two entries are actions, not toggles. The enabled flag is ignored and the
            // ClickAction is invoked with no argument.
            BillingProgram.OneTimePayment -> onOneTimePayment.invoke()
            BillingProgram.ProjectHelp -> onProjectHelp.invoke()
        }
    }
}
