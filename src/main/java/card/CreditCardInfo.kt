package card

/**
 * Credit card details parsed from a query string.
 */
data class CreditCardInfo(
    val token: String,
    val type: String,
    val maskedAccountNumber: String,
    val cardHolderName: String,
    val expiryDate: String,
    val isDefault: Boolean
)
