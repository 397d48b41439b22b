/*
 * Starts the app under Robolectric and prints where the customer API and sign-in servers listen.
 * It then prints every shown view of the login screen with its id and text, and stops both
 * servers. It asserts nothing and is run for its output.
 */
package org.seldenia.customerapp

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.seldenia.customerapp.AppDriver.dump
import org.seldenia.customerapp.authentication.AuthenticationActivity

/**
 * The README's start command: runs the app under Robolectric with the stand-ins, opens its first
 * screen and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as StandInApplication
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        println("Customer API stand-in: ${app.api.url}, sign-in stand-in: ${app.signIn.authorizationEndpoint}")
        println("${activity.javaClass.simpleName} shows:")
        print(activity.dump().prependIndent("  "))
        app.shutdown()
    }
}
