package org.seldenia.customerapp

import android.view.View
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.seldenia.customerapp.authentication.AuthenticationActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class AppStartTest {

    @After
    fun stopApi() = (RuntimeEnvironment.getApplication() as StandInApplication).api.shutdown()

    @Test
    fun theAppOpensOnTheLoginScreen() {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        assertTrue(activity.findViewById<View>(R.id.sign_in_button).isShown)
    }
}
