/*
 * Launches the given Intent unchanged and wraps the returned code and Intent in an ActivityResult;
 * any non-Intent input fails the cast with ClassCastException.
 */
package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class PassThroughContract : ActivityContract() {

    companion object {}

    override fun createIntent(context: Context, input: Any) = passThrough(context, input as Intent)

    fun passThrough(context: Context, input: Intent) = input

    override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
}
