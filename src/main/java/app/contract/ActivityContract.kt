/*
 * Defines how an input becomes a launch Intent and how a result code plus Intent become a value;
 * getSynchronousResult defaults to null.
 */
package app.contract

import android.content.Context
import android.content.Intent

abstract class ActivityContract {
    abstract fun createIntent(context: Context, input: Any): Intent
    abstract fun parseResult(resultCode: Int, result: Intent?): Any?
    open fun getSynchronousResult(context: Context, input: Any?): SynchronousResult? = null

    class SynchronousResult(
        val value: Any?
    )
}
