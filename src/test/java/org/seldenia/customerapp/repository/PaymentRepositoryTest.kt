/*
 * Checks payment and bank-account changes through the repositories of StandInDataLayer's
 * component. A scheduled payment lowers the balance, and canceling it brings the balance back. A
 * bank account is created, updated and removed, and the account's list of bank accounts follows
 * each step.
 */
package org.seldenia.customerapp.repository

import android.app.Application
import app.account.session.Result
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentRepositoryTest {

    @get:Rule
    val dataLayer = StandInDataLayer()

    @Test
    fun aScheduledPaymentLowersTheBalanceAndCancelingItRestoresIt() = runBlocking {
        val accounts = dataLayer.component.accountRepository()
        val payments = dataLayer.component.paymentRepository()
        assertEquals(42.37, accounts.getAccount()!!.currentBalance, 0.001)

        // The payment is dated a week ahead.
        val nextWeek = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7)
        // 20.0 is the amount, as the balance check shows: 42.37 − 20.0 = 22.37.
        assertTrue(payments.makePayment(20.0, "000123456789", "264070009", "CHECKING", nextWeek) is Result.Success)

        val charged = (accounts.getAccountHolder("1000000001") as Result.Success).body
        assertEquals(22.37, charged.currentBalance, 0.001)
        // single picks the new payment out of the account's payments by its amount, and fails if
        // no payment or more than one matches.
        val scheduled = (payments.fetchMultiplePayments(charged.payments) as Result.Success).body
            .single { it.amount == 20.0 }

        assertTrue(payments.cancelPayment(scheduled) is Result.Success)
        val restored = (accounts.getAccountHolder("1000000001") as Result.Success).body
        assertEquals(42.37, restored.currentBalance, 0.001)
        // Canceling restores the full balance and also removes the payment's id from the account.
        assertFalse(scheduled.id in restored.payments)
    }

    @Test
    fun aBankAccountIsCreatedUpdatedAndRemoved() = runBlocking {
        val bankAccounts = dataLayer.component.bankAccountRepository()

        val created = (bankAccounts.createBankAccount("000555666777", "SAVINGS", "053100300", false)
            as Result.Success).body
        // No bank name is passed in, yet the created record comes back with one.
        assertEquals("Tri-County Savings", created.bankName)

        // The update returns a pair, which is split here into the updated bank account and its
        // account.
        val (updated, account) = (bankAccounts.updateBankAccount(created.id, created.copy(bankAccountType = "CHECKING"))
            as Result.Success).body
        assertEquals("CHECKING", updated.bankAccountType)
        // The account already held 8000000001, and the new id is added beside it. The list is
        // sorted so the order is fixed.
        assertEquals(listOf("8000000001", created.id), account.bankAccounts.sorted())

        val afterRemoval = (bankAccounts.removeBankAccount() as Result.Success).body
        assertEquals(listOf("8000000001"), afterRemoval.bankAccounts)
        // The account read back through accountRepository agrees with the removal result.
        assertEquals(listOf("8000000001"), dataLayer.component.accountRepository().getAccount()!!.bankAccounts)
    }
}
