package org.seldenia.customerapp.account

import android.view.View
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import app.di2.AppComponent
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.seldenia.customerapp.R
import org.seldenia.customerapp.StandInApplication
import org.seldenia.customerapp.account.billing.BillingFragment
import org.seldenia.customerapp.authentication.AuthenticationActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class AccountStartTest {

    private val app get() = RuntimeEnvironment.getApplication() as StandInApplication

    @After
    fun stopApi() = app.shutdown()

    @Test
    fun aSignedInUserLandsOnTheBillingTab() {
        // The app opens on the login screen; sign-in leaves tokens saved and the seed's person and
        // account current.
        Robolectric.buildActivity(AuthenticationActivity::class.java).setup()
        val component = app.appComponent as AppComponent
        component.appPreferences().run {
            putAll(mapOf("access_token" to "avery-token", "has_access_token" to "true"))
            currentPerson = "9000000001"
            accountId = "1000000001"
        }
        runBlocking { checkNotNull(component.personRepository().getPerson()) }

        val activity = Robolectric.buildActivity(AccountActivity::class.java).setup().get()

        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertTrue(tabs.isShown)
        assertEquals(
            listOf(R.id.nav_graph_billing, R.id.nav_graph_profile, R.id.nav_graph_outages),
            tabs.menu.children.map { it.itemId }.toList()
        )
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment
        assertTrue(screen is BillingFragment)
        assertEquals(View.VISIBLE, screen!!.requireView().visibility)
    }
}
