/*
 * Checks that getAccount answers from a cached account while refreshAccount reads the network
 * again and updates that cache. The StandInDataLayer rule provides both the component and the api
 * store the test edits directly.
 */
package org.seldenia.customerapp.repository

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountRefreshTest {

    @get:Rule
    val dataLayer = StandInDataLayer()

    @Test
    fun aRefreshReadsTheAccountFromTheNetworkWhereAGetReadsTheCache() = runBlocking {
        val accounts = dataLayer.component.accountRepository()
        assertEquals(42.37, accounts.getAccount()!!.currentBalance, 0.001)

        // The balance is changed on the server side only, so the next get still returns 42.37.
        // refresh returns 12.5, and the get after it sees 12.5 too.
        synchronized(dataLayer.api.store) { dataLayer.api.store.get("accounts", "1000000001")!!["currentBalance"] = 12.5 }
        assertEquals(42.37, accounts.getAccount()!!.currentBalance, 0.001)

        assertEquals(12.5, accounts.refreshAccount()!!.currentBalance, 0.001)
        assertEquals(12.5, accounts.getAccount()!!.currentBalance, 0.001)
    }
}
