/*
 * Holds the card fields that parse reads from a query string.
 */
package app.payment

data class CreditCardInfo(
        val token: String,
        val type: String,
        val maskedAccountNumber: String,
        val cardHolderName: String,
        val expiryDate: String,
        val isDefault: Boolean
)
