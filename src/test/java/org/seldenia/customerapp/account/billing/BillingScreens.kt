/*
 * Billing-tab steps built on AppDriver: opening the billing home after sign-in, switching account,
 * tapping a link inside text and pulling to refresh. They also cover waiting for a load, choosing
 * from a drop-down, and taking the view intent the app started. Each step waits for what it needs
 * on the front window, acts, then idles the main looper so the next step sees the result.
 */
package org.seldenia.customerapp.account.billing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.seldenia.customerapp.AppDriver.front
import org.seldenia.customerapp.AppDriver.idle
import org.seldenia.customerapp.AppDriver.signInToAccount
import org.seldenia.customerapp.AppDriver.tap
import org.seldenia.customerapp.AppDriver.waitForText
import org.seldenia.customerapp.AppDriver.waitUntil
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.AccountActivity

/** What the billing tab's tests do on its screens, as a user would. */
object BillingScreens {

    /** Signs in as avery and waits for the billing home's summary of the first account. */
    fun openBillingHome(): AccountActivity = signInToAccount().also { it.waitForText("Account #1000000001") }

    fun Activity.switchAccount(row: String) {
        // An account row's text is its account line and its address joined by a newline, so row
        // must hold both to match exactly.
        tap("Switch account")
        tap(row)
    }

    /** The shown text view whose text contains [text]. */
    private fun textContaining(root: View, text: String): TextView? {
        if (!root.isShown) return null
        // Unlike viewsWithText, this matches any text that contains the given part, and it returns
        // the first match in depth-first order.
        if (root is TextView && root.text.contains(text)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) textContaining(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the link of the shown text that contains [text], as its LinkMovementMethod would. */
    fun Activity.tapLink(text: String) {
        var view: TextView? = null
        waitUntil { view = textContaining(front(), text); view != null }
        val shown = view!!
        (shown.text as Spanned).getSpans(0, shown.text.length, ClickableSpan::class.java).first().onClick(shown)
        idle()
    }

    /**
     * Drags [layout]'s content down far enough to let go for a refresh, and lets its spinner settle.
     * Robolectric plays the spinner's animation but, unlike a device, does not tell the spinner view
     * that it ended (View.onAnimationEnd), which is what starts the refresh; that call is made here.
     */
    fun pullToRefresh(layout: SwipeRefreshLayout) {
        // A pull while the home still loads is ignored, as on a device.
        waitUntil { !layout.isRefreshing }
        // All events share one down time, and their event times are 10 ms apart, as a real drag
        // reports them.
        val start = SystemClock.uptimeMillis()
        val x = layout.width / 2f
        fun send(action: Int, y: Float, at: Long) =
            MotionEvent.obtain(start, start + at, action, x, y, 0).also { layout.dispatchTouchEvent(it) }.recycle()
        send(MotionEvent.ACTION_DOWN, 10f, 0)
        // Twenty moves of 40 px starting at y 10 reach y 810, an 800 px drag, which is far enough
        // that letting go starts a refresh.
        for (step in 1..20) send(MotionEvent.ACTION_MOVE, 10f + step * 40f, step * 10L)
        send(MotionEvent.ACTION_UP, 810f, 220)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The spinner is SwipeRefreshLayout's own child, whose class is not public, so it is found
        // by its simple class name.
        val spinner = (0 until layout.childCount).map(layout::getChildAt).first { it.javaClass.simpleName == "CircleImageView" }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        idle()
    }

    /** Waits until the shown screen's progress spinner is gone: its lists hold what they loaded. */
    fun Activity.waitUntilLoaded() = waitUntil { front().findViewById<View>(R.id.progress_bar)?.isShown != true }

    /** Picks the item at [position] of the drop-down [id], as a tap on that item of its list does. */
    fun Activity.choose(id: Int, position: Int) {
        waitUntil { front().findViewById<View>(id)?.isShown == true }
        front().findViewById<AutoCompleteTextView>(id).apply {
            // Passing false keeps the text change from filtering and popping up the list. The
            // listener is then called as the list would call it, but with a null parent, so it
            // must not use that argument.
            setText(adapter.getItem(position).toString(), false)
            onItemClickListener.onItemClick(null, this, position, adapter.getItemId(position))
        }
        idle()
    }

    /** The next view intent the app started: a viewer or browser opening what it was handed. */
    fun Activity.openedView(): Intent {
        var intent: Intent? = null
        // Each check removes the next recorded start, so starts that are not view intents are
        // dropped until a view intent arrives.
        waitUntil { intent = shadowOf(this).nextStartedActivity; intent?.action == Intent.ACTION_VIEW }
        return intent!!
    }
}
