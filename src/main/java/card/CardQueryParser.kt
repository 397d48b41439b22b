package card

/**
 * Parses query parameters from a string like:
 * "Token=...&Type=...&MaskedAccountNumber=...&CardHolderName=...&ExpiryDate=...&Default=..."
 */
object CardQueryParser {

    @JvmStatic
    fun parseQuery(query: String): CreditCardInfo {
        // A duplicated key keeps its last value. A pair without '=' throws, and text after a
        // second '=' is dropped.
        val queryParams = query.split("&").associate {
            val (key, value) = it.split("=")
            key to value
        }

        // Handle potential missing parameters gracefully
        return CreditCardInfo(
            token = queryParams["Token"] ?: "",
            type = queryParams["Type"] ?: "",
            maskedAccountNumber = queryParams["MaskedAccountNumber"] ?: "",
            // Replace '+' with space for spaces in names, handling null
            cardHolderName = (queryParams["CardHolderName"] ?: "").replace("+", " "),
            expiryDate = queryParams["ExpiryDate"] ?: "",
            // Convert "True"/"False" string to boolean, handling null
            isDefault = queryParams["Default"]?.lowercase() == "true"
        )
    }

}
