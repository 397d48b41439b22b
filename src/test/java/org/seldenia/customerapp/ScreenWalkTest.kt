/*
 * Drives the app by dispatched touches from the sign-in screen through the account screens and
 * checks the layout of each screen it reaches. Each step runs through touch, which calls reach.
 * reach waits for the target text, runs check on the whole front window, scrolls the target into
 * sight and hit-tests its middle with consumer. touch then sends a down and an up event at that
 * point. check gathers every shown view that has an id and shows text or is clickable. It asserts
 * that each has a size, lies on the screen or under a scrolling parent, and does not overlap
 * another, except for pairs that mayOverlap allows.
 */
package org.seldenia.customerapp

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.seldenia.customerapp.AppDriver.app
import org.seldenia.customerapp.AppDriver.front
import org.seldenia.customerapp.AppDriver.idle
import org.seldenia.customerapp.AppDriver.signInToAccount
import org.seldenia.customerapp.AppDriver.viewsWithText
import org.seldenia.customerapp.AppDriver.waitForText
import org.seldenia.customerapp.AppDriver.waitUntil
import org.seldenia.customerapp.authentication.AuthenticationActivity

/**
 * Walks from the start by touch, on a phone of 360 by 740 dp: on each screen, every control and
 * text is more than 0 px, on the screen or in a part that scrolls, and not lying on another; each
 * step's touch lands where the control is shown. It keeps Robolectric's default graphics, whose
 * layout pass sizes and places views as with native graphics: a native-graphics test in the same
 * run slowed the tests after it past their waits.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "w360dp-h740dp")
class ScreenWalkTest {

    /**
     * JUnit runs this even when the test's assertions fail, so app.shutdown follows every walk.
     */
    @After
    fun stop() = app.shutdown()

    @Test
    fun eachScreenOnTheWayInShowsItsControlsWhereATouchReachesThem() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out before the first touch.
        val login = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        login.touch("Need help?")
        login.touch("I can't remember my password")
        login.waitForText("Submit")
        login.check()
        // Two screens were opened on the way to Submit, so two backs return to the screen that
        // holds Create login.
        repeat(2) { login.onBackPressedDispatcher.onBackPressed() }
        login.touch("Create login")
        login.check()
        login.onBackPressedDispatcher.onBackPressed()
        // reach checks that Log in can be touched without pressing it; the sign-in itself is left
        // to signInToAccount.
        login.reach("Log in")

        val account = signInToAccount()
        // Waiting for the balance means the account data has arrived before the account screen's
        // controls are checked.
        account.waitForText("$42.37")
        account.touch("Switch account")
        account.check()
        account.onBackPressedDispatcher.onBackPressed()
        account.touch("Pay now")
        account.check()
        account.onBackPressedDispatcher.onBackPressed()
        account.touch("Profile")
        account.touch("Mailing preference")
        account.check()
        account.onBackPressedDispatcher.onBackPressed()
        account.touch("Outages")
        account.check()
    }

    /** Checks the front window, then touches the view showing [text] at its middle, as a finger would. */
    private fun Activity.touch(text: String) {
        // reach does all the checking and returns the window coordinates of the target's middle.
        val (x, y) = reach(text)
        val root = front()
        // The down and the up share one time, so the pair reads as a tap rather than a long press.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The coordinates are in the front window's frame, the same frame getLocationInWindow
            // gave reach, and the last argument is an empty meta state.
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        // Running the posted work lets the click's screen change finish before the next step looks
        // for text.
        idle()
    }

    /** Checks the front window, scrolls the view showing [text] into sight and fails unless a touch at its middle reaches it. */
    private fun Activity.reach(text: String): Pair<Float, Float> {
        waitForText(text)
        check()
        // first() throws if no view shows the text, which the waitForText above guards against.
        val target = viewsWithText(front(), text).first()
        // Passing true makes scrolling parents jump rather than animate, so the location read
        // after idle is final.
        target.requestRectangleOnScreen(Rect(0, 0, target.width, target.height), true)
        idle()
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        // A 200 by 48 px view at window position (80, 300) gives the point (180.0, 324.0).
        val x = at[0] + target.width / 2f
        val y = at[1] + target.height / 2f
        val hit = consumer(front(), x.toInt(), y.toInt())
        // related also accepts a clickable parent or child of the target, such as a row layout
        // that takes the click for its label.
        val reached = hit != null && (hit === target || related(hit, target))
        assertTrue("a touch on ${name(target)} lands on ${hit?.let(::name)}", reached)
        return x to y
    }

    /** Fails on a shown control or text of the front window that is 0 px, off the screen or on another. */
    private fun Activity.check() {
        // Right after a screen change, the front window may not be laid out yet and reports a
        // width of 0.
        waitUntil { front().width > 0 }
        idle()
        val root = front()
        val shown = mutableListOf<View>()
        fun walk(v: View) {
            // isShown is false when the view or any ancestor is not visible, so a hidden subtree
            // is skipped whole.
            if (!v.isShown) return
            // Views without an id are skipped, because name looks up the id's entry name.
            if (v.id != View.NO_ID && (text(v) || v.isClickable)) shown += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        for (v in shown) {
            // The view's rectangle is in window coordinates, the same frame as the root's width
            // and height.
            val r = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
            assertTrue("${name(v)} is 0 px", v.width > 0 && v.height > 0)
            val onScreen = r.left >= 0 && r.top >= 0 && r.right <= root.width && r.bottom <= root.height
            // On a 740 dp screen, a row whose top is at 1600 px passes only if some ancestor can
            // scroll.
            assertTrue("${name(v)} at $r is off the ${root.width}x${root.height} screen", onScreen || scrolls(v))
        }
        // What a scrolling list or page clips away is not on the screen, so only the shown parts count.
        val whole = Rect(0, 0, root.width, root.height)
        // getGlobalVisibleRect is false for a view clipped away entirely, and rectangles covering
        // the whole window are dropped because a full-screen container would overlap everything.
        val seen = shown.mapNotNull { v -> Rect().takeIf { v.getGlobalVisibleRect(it) && it != whole }?.let { v to it } }
        // Every ordered pair is visited, so each clash is reported with either view named first.
        for ((v, r) in seen) for ((w, s) in seen) {
            if (v === w || mayOverlap(v, w)) continue
            assertTrue("${name(v)} at $r lies on ${name(w)} at $s", !Rect.intersects(r, s))
        }
    }

    /**
     * Views that may lie on each other: one holding the other, a label on the area that takes its
     * row's touch, a plain box or divider behind what it holds, and the parts of one text field or
     * button group. Two texts or two controls may not.
     */
    private fun mayOverlap(v: View, w: View) = related(v, w) || (text(v) != text(w) && v.isClickable != w.isClickable) ||
        area(v) || area(w) || group(v)?.let { it === group(w) } == true

    /** The view that takes a touch at [x], [y] of the window: the topmost clickable one there. */
    private fun consumer(v: View, x: Int, y: Int): View? {
        // A view that is not shown takes no touch, and neither does anything inside it.
        if (!v.isShown) return null
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        // The bounds are half-open: a point at x = left + width is outside.
        if (x < at[0] || y < at[1] || x >= at[0] + v.width || y >= at[1] + v.height) return null
        // Children are tried from the last drawn to the first, so the one on top answers first.
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) consumer(v.getChildAt(i), x, y)?.let { return it }
        // When no child takes the touch, the group takes it only if it is clickable itself;
        // otherwise null lets an ancestor take it.
        return v.takeIf { it.isClickable }
    }

    /** The text field or button group that holds [v]: their parts overlap (an end icon, shared edges). */
    private fun group(v: View): View? {
        var p = v.parent
        // The walk stops at the first parent that is not a View, the top of the hierarchy.
        while (p is View) { if (p is TextInputLayout || p is MaterialButtonToggleGroup) return p; p = p.parent }
        return null
    }

    /** A plain view: a box, a divider or the area that takes a row's touch. */
    private fun area(v: View) = v.javaClass == View::class.java

    /**
     * Text that is only spaces or empty does not count as text.
     */
    private fun text(v: View) = (v as? TextView)?.text?.isNotBlank() == true

    /**
     * Any ancestor that can scroll either way counts, so a list scrolled to its top still counts
     * because it can scroll down.
     */
    private fun scrolls(v: View): Boolean {
        var p = v.parent
        while (p is View) {
            if (p.canScrollVertically(1) || p.canScrollVertically(-1)) return true
            if (p.canScrollHorizontally(1) || p.canScrollHorizontally(-1)) return true
            p = p.parent
        }
        return false
    }

    private fun related(a: View, b: View): Boolean {
        fun under(x: View, y: View): Boolean {
            var p = x.parent
            while (p is View) { if (p === y) return true; p = p.parent }
            return false
        }
        // A view is not related to itself, since the walk starts at its parent; check compares a
        // view with itself by identity.
        return under(a, b) || under(b, a)
    }

    /**
     * Gives, for example, submit_button "Submit"; a view that is not a TextView gets empty quotes.
     */
    private fun name(v: View) = "${v.resources.getResourceEntryName(v.id)} \"${(v as? TextView)?.text ?: ""}\""
}
