/*
 * Fetches billing accounts with refresh = true, then shuts down the api and resets the account
 * session. The account and its bills must then still be read back from the local store.
 */
package org.seldenia.customerapp.repository

import android.app.Application
import app.account.session.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountRepositoryTest {

    @get:Rule
    val dataLayer = StandInDataLayer()

    @Test
    fun billingAccountsAreFetchedThenReadBackFromTheLocalStoreOffline() = runBlocking {
        val component = dataLayer.component
        // refresh = true makes the repository fetch from the network, and !! fails the test if it
        // returns null.
        val billingAccounts = component.accountRepository().getBillingAccounts(refresh = true)!!

        assertEquals(listOf("1000000001", "1000000002"), billingAccounts.map { it.account.id })
        val bills = billingAccounts.first().bill.map { it.id }
        // The bill ids are sorted because the test does not depend on their order.
        assertEquals(listOf("3000000001", "3000000002", "3000000003"), bills.sorted())

        // After this the network and the session hold nothing, so the reads below can only come
        // from the local store.
        dataLayer.api.shutdown()
        component.accountSession().reset()

        val account = component.accountRepository().getAccount()!!
        assertEquals("1000000001", account.id)
        assertEquals(42.37, account.currentBalance, 0.001)
        // The cast fails the test unless the local read returns Result.Success.
        val localBills = component.billRepository().fetchMultipleBills(bills) as Result.Success
        assertEquals(bills.sorted(), localBills.body.map { it.id }.sorted())
    }
}
