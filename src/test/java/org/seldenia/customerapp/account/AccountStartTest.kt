/*
 * Checks that after sign-in the account screens show the bottom navigation with billing, profile
 * and outages in that order. It also checks that the innermost navigation host shows a visible
 * BillingFragment. @After stops the servers so the next test starts with new ones.
 */
package org.seldenia.customerapp.account

import android.view.View
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.seldenia.customerapp.AppDriver.app
import org.seldenia.customerapp.AppDriver.screen
import org.seldenia.customerapp.AppDriver.signInToAccount
import org.seldenia.customerapp.R
import org.seldenia.customerapp.StandInApplication
import org.seldenia.customerapp.account.billing.BillingFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class AccountStartTest {

    @After
    fun stopApi() = app.shutdown()

    @Test
    fun aSignedInUserLandsOnTheBillingTab() {
        val activity = signInToAccount()

        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertTrue(tabs.isShown)
        assertEquals(
            listOf(R.id.nav_graph_billing, R.id.nav_graph_profile, R.id.nav_graph_outages),
            tabs.menu.children.map { it.itemId }.toList()
        )
        // screen() descends through nested nav hosts, so this is the billing tab's own first
        // screen, not the host that holds it.
        val screen = activity.screen()
        assertTrue(screen is BillingFragment)
        assertEquals(View.VISIBLE, screen!!.requireView().visibility)
    }
}
