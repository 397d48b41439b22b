/*
 * Checks bank payment input through FieldValidator. The payment type, routing number and account
 * number must all pass, and checking stops at the first failure.
 */
package app.util2

class BankPaymentValidator(private val fieldValidator: FieldValidator) : BankAccountValidator {
    override fun validate(
        paymentType: String,
        routingNumber: String,
        bankAccountNumber: String
    ): Boolean {
        return with (fieldValidator) {
            isValidPaymentType(paymentType)
                    && isValidRoutingNumber(routingNumber)
                    && isValidBankAccount(bankAccountNumber)
        }
    }
}
