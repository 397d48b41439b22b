/*
 * Factories for the billing program rows: each call builds a new ProgramItem from a
 * BillingProgram, a title string resource and a description string resource. canEnroll is left to
 * the constructor default everywhere except projectHelp.
 */
package app.programs

import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.billing.billingprograms.BillingProgram

/**
 * Unlike the other rows, the second resource here is payment_now rather than an explanation
 * string.
 */
fun oneTimePayment() =
    ProgramItem(BillingProgram.OneTimePayment, R.string.one_time_payment, R.string.payment_now)

fun autoPay() = ProgramItem(BillingProgram.AutoPay, R.string.autopay, R.string.autopay_explanation)

fun levelizedBilling() = ProgramItem(
    BillingProgram.LevelizedBilling,
    R.string.levelized_billing,
    R.string.levelized_billing_explanation
)

fun paperless() =
    ProgramItem(BillingProgram.Paperless, R.string.paperless_billing, R.string.paperless_billing_explanation)

fun prePay() = ProgramItem(BillingProgram.PrePay, R.string.prepay, R.string.pre_pay_explanation)

fun roundItUp() =
    ProgramItem(BillingProgram.RoundItUp, R.string.round_it_up, R.string.round_it_up_explanation)

/** Project Help is a donation, not an enrollment, so its row only offers to learn more. */
fun projectHelp() = ProgramItem(
    BillingProgram.ProjectHelp,
    R.string.project_help,
    R.string.project_help_explanation,
    canEnroll = false
)
