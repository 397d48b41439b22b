/*
 * Turns a query such as "Token=abc&Default=true" into CreditCardInfo; missing keys become "" or
 * false.
 */
package app.payment

fun parse(query: String): CreditCardInfo {
    val params = query.split("&").associate {
        // A pair without "=" throws; text after a second "=" is dropped.
        val (left, right) = it.split("=")
        left to right
    }

    return CreditCardInfo(
            token = params["Token"] ?: "",
            type = params["Type"] ?: "",
            maskedAccountNumber = params["MaskedAccountNumber"] ?: "",
            cardHolderName = params["CardHolderName"]?.replace("+", " ") ?: "",
            expiryDate = params["ExpiryDate"] ?: "",
            isDefault = params["Default"]?.toBoolean() ?: false
    )
}
