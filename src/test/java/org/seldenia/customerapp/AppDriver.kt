/*
 * Helpers that drive the app in Robolectric the way a user does. signIn and signInToAccount
 * complete the AppAuth login against app.signIn and open AccountActivity. The Activity extensions
 * find views by text or id on the front window and tap or type into them, and store reads and
 * writes the data that app.api serves. Every step ends by running the main looper, and every wait
 * goes through waitUntil, which alternates idling with short sleeps so work on other threads can
 * finish. signInToAccount must run before returnFromOtherApp, which uses the controller it saves.
 */
package org.seldenia.customerapp

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.seldenia.customerapp.account.AccountActivity
import org.seldenia.customerapp.authentication.AuthenticationActivity

/**
 * Drives the app as a user would, from its start, against the stand-ins of [StandInApplication]:
 * sign-in through the login screen, taps on what the screens show, and reads of what they show.
 */
object AppDriver {

    val app get() = RuntimeEnvironment.getApplication() as StandInApplication

    /**
     * Opens the login screen (with [intent], as a notification would open it), signs in at the
     * sign-in stand-in as a browser would, and hands the redirect back.
     */
    fun signIn(username: String, password: String, intent: Intent? = null): AuthenticationActivity {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup().get()
        val signIn = activity.findViewById<View>(R.id.sign_in_button)
        waitUntil { signIn.isEnabled }
        signIn.performClick()
        // Robolectric records a start for result in two queues. This line takes the AppAuth
        // request from the result queue, and the next line drops the same start from the plain
        // queue, so startedActivity later peeks at AccountActivity instead.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).nextStartedActivity
        // AppAuth's start intent carries the browser intent, whose data is the authorization URL,
        // and the serialized request, which is needed to build a response that matches it.
        val browserIntent = started.intent.getParcelableExtra<Intent>("authIntent")!!
        val request = AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra("authRequest")!!)
        val redirect = Uri.parse(app.signIn.authorize(browserIntent.data.toString(), username, password))
        // A redirect with a code is a successful sign-in; any other redirect, such as one carrying
        // an error, is turned into an AuthorizationException result.
        val result = if (redirect.getQueryParameter("code") != null) {
            AuthorizationResponse.Builder(request).fromUri(redirect).build().toIntent()
        } else {
            AuthorizationException.fromOAuthRedirect(redirect).toIntent()
        }
        // Delivers the result to the login activity as if the AppAuth activity had finished with
        // it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result)
        return activity
    }

    /** Signs in a linked user and opens the account screens that sign-in starts. */
    fun signInToAccount(username: String = "avery", password: String = "Avery#2026"): AccountActivity {
        val login = signIn(username, password)
        // Robolectric only records the start of AccountActivity, so the activity is built here
        // from that same intent and gets whatever extras the login put in it.
        waitUntil { startedActivity(login) == AccountActivity::class.java.name }
        val intent = shadowOf(login).nextStartedActivity
        accountScreens = Robolectric.buildActivity(AccountActivity::class.java, intent)
        return accountScreens.setup().get().also { idle() }
    }

    /** The account screens that [signInToAccount] opened. */
    lateinit var accountScreens: ActivityController<AccountActivity>

    /** Another app (a PDF viewer, a browser) opens over the account screens, and the user comes back. */
    fun returnFromOtherApp() {
        // This is the order Android calls when another app covers the activity and is then closed,
        // so code in onRestart, onStart and onResume runs as it would on a device.
        accountScreens.pause().stop().restart().start().resume()
        idle()
    }

    /**
     * Peeks without removing, so the start stays queued for nextStartedActivity to take.
     */
    fun startedActivity(activity: Activity) = shadowOf(activity).peekNextStartedActivity()?.component?.className

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Checks condition after each idle, so work posted to the main thread is already seen. It
     * throws IllegalStateException after about 10 seconds, and the 20 ms sleep gives background
     * threads, such as network calls, time to post their results.
     */
    fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The screen the innermost nav host shows. */
    fun FragmentActivity.screen(): Fragment? {
        // Returns null when the activity's primary navigation fragment is not a NavHostFragment or
        // a host shows nothing. Otherwise it walks down through each shown fragment that holds a
        // nested NavHostFragment and returns the first shown fragment that holds none.
        var host = supportFragmentManager.primaryNavigationFragment as? NavHostFragment ?: return null
        while (true) {
            val shown = host.childFragmentManager.primaryNavigationFragment ?: return null
            host = shown.childFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull() ?: return shown
        }
    }

    /** The showing dialog, if any, else the activity's window: where a user's tap lands. */
    fun Activity.front(): View =
        (ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)?.window?.decorView) ?: window.decorView

    /** The shown views under [root] whose text is [text]. */
    fun viewsWithText(root: View, text: String): List<View> {
        val found = mutableListOf<View>()
        fun walk(v: View) {
            // isShown is false for every view under a hidden parent, so a hidden subtree is
            // skipped whole; matches are exact and come in depth-first order.
            if (!v.isShown) return
            if ((v as? TextView)?.text?.toString() == text) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    /** Waits until a view showing [text] is on the front window, then taps it (or the row that holds it). */
    fun Activity.tap(text: String) {
        var target: View? = null
        // target is captured by the lambda and holds the first match of the last check, so the
        // view clicked is the one found when the wait ended.
        waitUntil { target = viewsWithText(front(), text).firstOrNull(); target != null }
        var v: View = target!!
        // Text in a list row is often a plain label, so the click goes to the nearest clickable
        // ancestor. At the root, whose parent is not a View, that view is clicked as it is.
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        idle()
    }

    fun Activity.tap(id: Int) {
        // Also waits for the view to be enabled, so a tap on a button that stays disabled ends in
        // a timeout rather than a click that does nothing.
        waitUntil { front().findViewById<View>(id)?.let { it.isShown && it.isEnabled } == true }
        front().findViewById<View>(id).performClick()
        idle()
    }

    fun Activity.type(id: Int, text: String) {
        waitUntil { front().findViewById<View>(id)?.isShown == true }
        // Idling afterwards lets any work the text change posts run before the next step reads the
        // screen.
        front().findViewById<EditText>(id).setText(text)
        idle()
    }

    /** Waits until the front window shows [text]. */
    fun Activity.waitForText(text: String) = waitUntil { viewsWithText(front(), text).isNotEmpty() }

    /** The front window's shown views with their ids and texts, one a line (the start command's view printer). */
    fun Activity.dump(): String = StringBuilder().also { dump(front(), "", it) }.toString()

    fun dump(view: View, indent: String, out: StringBuilder) {
        if (!view.isShown) return
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }
        // Ids made at run time have no resource entry name and the lookup throws, so such views
        // print as if they had no id.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        if (text != null || id != null) out.append("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { ": \"$it\"" } ?: ""}\n")
        // Children are indented only under a view that printed a line. A FrameLayout with no id or
        // text that holds a TextView reading Pay prints only the TextView, at the FrameLayout's
        // depth.
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), if (id != null || text != null) "$indent  " else indent, out)
    }

    /** Reads the API stand-in's store while it may serve requests. */
    fun <T> store(read: stubs.Store.() -> T): T = synchronized(app.api.store) { app.api.store.read() }
}
