/*
 * Builds a UserBody that carries only accountId, billingZipCode and idNumber; the other five Body
 * fields stay null.
 */
package org.seldenia.customerapp.api.model.body

object UserBodyFactory {

    /**
     * Lets Java callers write UserBodyFactory.createUserBody without going through INSTANCE.
     */
    @JvmStatic
    fun createUserBody(
        accountId: String,
        billingZipCode: String,
        idNumber: String
    ): UserBody =
        UserBody(
            user = UserBody.Body(
                accountId = accountId,
                billingZipCode = billingZipCode,
                idNumber = idNumber
            )
        )
}
