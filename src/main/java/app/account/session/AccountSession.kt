/*
 * Holds customer session data in mutable fields and keeps the billing-account list consistent with
 * the selected account. Assigning account first patches the matching entry in billingAccounts
 * through syncBillingAccount, and getSelectedBillingAccount later finds that entry by account id.
 * clear and reset wipe every field plus the shared auth token, while the narrower clear methods
 * drop only billing data.
 */
package app.account.session

import app.model.User
import app.text.Resettable
import network.auth.AuthTokenHolder
import org.seldenia.customerapp.model.Account
import org.seldenia.customerapp.model.BankAccount
import org.seldenia.customerapp.model.BillingAccount
import org.seldenia.customerapp.model.Person
import org.seldenia.customerapp.model.Premise
import org.seldenia.customerapp.model.ServiceApplication

class AccountSession : Resettable {
    var person: Person? = null
    var account: Account? = null
        set(value) {
            value?.let { syncBillingAccount(value) }
            field = value
        }
    var bankAccount: BankAccount? = null
    var billingAccounts: List<BillingAccount>? = null
    var accountSetup: User? = null
    var serviceApplication: ServiceApplication? = null
    var premise: Premise? = null

    fun clear() {
        person = null
        account = null
        bankAccount = null
        billingAccounts = null
        serviceApplication = null
        premise = null
        accountSetup = null
        // The token sits in the global AuthTokenHolder, so a full clear also affects any other
        // code that reads that holder.
        AuthTokenHolder.token = null
    }

    fun clearBillingData() {
        account = null
        bankAccount = null
        billingAccounts = null
    }

    fun clearBillingAccounts() {
        account = null
        billingAccounts = null
    }

    fun getSelectedBillingAccount() = billingAccounts?.firstOrNull { billingAccount ->
        billingAccount.account.id == account?.id
    }

    override fun reset() {
        clear()
    }

    /**
     * Replaces the entry whose account id matches with the given one, and the replacement is
     * appended, so it moves to the end of the list. With no match, the list is reassigned as an
     * unchanged copy, and a null list stays null.
     */
    fun updateBillingAccount(account: BillingAccount?) {

        if (account == null) {
            return
        }

        val accounts = billingAccounts?.toMutableList()
        val currentAccount = billingAccounts?.firstOrNull { billingAccount ->
            billingAccount.account.id == account.account.id
        }

        if (currentAccount != null) {
            accounts?.remove(currentAccount)
            accounts?.add(account)
        }

        billingAccounts = accounts
    }

    fun syncBillingAccount(account: Account) {
        val currentAccount = billingAccounts?.firstOrNull { billingAccount ->
            billingAccount.account.id == account.id
        }

        val accounts = billingAccounts?.toMutableList()

        if (currentAccount != null) {

            // Keeps the entry's other fields and swaps in the new account. For example, [A, B]
            // with a new A' gives [B, A'].
            val newBillingAccount = currentAccount.copy(account = account)

            newBillingAccount?.let {
                accounts?.remove(currentAccount)
                accounts?.add(newBillingAccount)
            }
        }

        billingAccounts = accounts
    }

    fun refreshBillingAccount(account: Account) {
        val billingAccount = billingAccounts?.let { accounts ->
            accounts.firstOrNull { billingAccount ->
                billingAccount.account.id == account.id
            }
        }

        billingAccount?.let {
            updateBillingAccount(it)
        }
    }
}
