/*
 * Holds one bank account or card record.
 */
package billing.bankaccount

data class BankAccountItem(
    val number: String,
    val type: String? = null,
    val name: String? = null,
    val cardExpirationDate: String? = null,
) {

    /**
     * Shorter numbers come back whole, and an empty number stays empty.
     */
    val lastFourDigits: String
        get() = number.takeLast(4)

    companion object
}
