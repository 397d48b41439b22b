/*
 * Gates all app logging behind one flag that setup() turns on; nothing in this object turns it off
 * again.
 */
package logging

import android.util.Log

/**
 * App-wide logging through android.util.Log under one tag; nothing is logged before setup().
 */
object AppLogger {

    private const val TAG = "CustomerApp"

    private var enabled = false

    fun setup() {
        enabled = true
    }

    fun log(message: String) {
        if (enabled) Log.d(TAG, message)
    }

    fun warn(message: String) {
        if (enabled) Log.w(TAG, message)
    }

    fun error(message: String) {
        if (enabled) Log.e(TAG, message)
    }

    fun error(throwable: Throwable) {
        // The throwable's stack trace is logged along with its message.
        if (enabled) Log.e(TAG, throwable.message, throwable)
    }
}
