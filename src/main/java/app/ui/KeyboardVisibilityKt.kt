/*
 * Detects soft keyboard visibility on each global layout pass by comparing the visible window
 * frame with the root view height, and calls the listener only when the state changes.
 * createKeyboardListener returns the layout listener but does not register it.
 */
package app.ui

import android.graphics.Rect
import android.util.Log
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

private fun notifyKeypadState(contentView: ViewGroup, isKeyboardShown: Ref.BooleanRef, listener: KeyboardStateListener) {
    val rect = Rect()
    contentView.getWindowVisibleDisplayFrame(rect)

    val screenHeight: Int = contentView.rootView.height

    val keypadHeight = screenHeight - rect.bottom
    Log.d("KEYBOARD_HEIGHT", "keypadHeight = $keypadHeight")
    // Example: root height 2000 and visible bottom 1400 give 600, above 300, so shown; bottom 1950
    // gives 50, so hidden.
    if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine
        // keypad height.
        if (!isKeyboardShown.element) {
            isKeyboardShown.element = true
            listener.onStateChanged(true)
        }
        // keyboard probably just became visible
    } else {
        if (isKeyboardShown.element) {
            isKeyboardShown.element = false
            listener.onStateChanged(false)
        }
        // keyboard probably just became hidden
    }
}

fun ViewGroup.createKeyboardListener(listener: KeyboardStateListener): ViewTreeObserver.OnGlobalLayoutListener {
    // The flag is kept in the closure so it persists across passes; it starts false, so an
    // initially hidden keyboard fires no callback.
    var isKeyboardShown = Ref.BooleanRef()
    return ViewTreeObserver.OnGlobalLayoutListener { notifyKeypadState(this, isKeyboardShown, listener) }
}
