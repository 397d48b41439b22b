package org.seldenia.customerapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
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
        print(activity.window.decorView, "  ")
        app.shutdown()
    }

    private fun print(view: View, indent: String) {
        if (!view.isShown) return
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        if (text != null || id != null) println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { ": \"$it\"" } ?: ""}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), if (id != null || text != null) "$indent  " else indent)
    }
}
