/*
 * Declared as a fun interface, so a lambda can be passed wherever a listener is expected.
 */
package app.ui

/**
 * Hears when the soft keyboard is shown or hidden.
 */
fun interface KeyboardStateListener {
    fun onStateChanged(isShown: Boolean)
}
