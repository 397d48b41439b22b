/*
 * Pairs an account number with its cookie string for one event.
 */
package billing.usage

data class AccountCookies(
    val accountNumber: String,
    val cookies: String,
)
