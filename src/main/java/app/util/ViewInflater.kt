/*
 * Helpers for list rows, the keyboard and snackbars, and for handing data to other apps through
 * ACTION_VIEW or ACTION_DIAL intents. Every launch goes through startView, which adds
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity and logs rather than throws when no
 * app handles the intent. So openUrl, openFile, openMap and callPhone return normally either way.
 */
package app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import logging.AppLogger

/**
 * Views for lists, and the intents that hand an address, a file or a phone number to another app.
 */
object ViewInflater {

    /**
     * A row view for parent, not yet attached to it.
     */
    fun inflate(parent: ViewGroup, @LayoutRes layoutId: Int): View =
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

    /**
     * The row view's context, usable for resources and for the open calls below.
     */
    fun contextOf(holder: RecyclerView.ViewHolder): Context = holder.itemView.context

    /**
     * Resolves the string first, then takes the same path as the String overload.
     */
    fun openUrl(context: Context, @StringRes urlId: Int) = openUrl(context, context.getString(urlId))

    /**
     * Opens the address in the app that handles it, usually the browser.
     */
    fun openUrl(context: Context, url: String) = startView(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * Opens a downloaded file, such as a bill, granting the viewer read access to it.
     */
    fun openFile(context: Context, uri: Uri) {
        // The MIME type comes from the content resolver and can be null for an unknown uri, in
        // which case no type is set.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, context.contentResolver.getType(uri))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startView(context, intent)
    }

    /**
     * Opens the map app on a search for the address.
     */
    fun openMap(context: Context, address: String) =
        startView(context, Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))))

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    fun callPhone(context: Context, phoneNumber: String) =
        startView(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phoneNumber))))

    fun hideKeyboard(fragment: Fragment) {
        // Returns without effect when the fragment has no view, such as before its view is created
        // or after it is destroyed.
        val view = fragment.view ?: return
        val inputMethodManager = view.context.getSystemService(InputMethodManager::class.java)
        // Flag 0 hides the keyboard however it was shown; a null manager skips the call.
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * A short message at the bottom of the screen that holds view.
     */
    fun showMessage(view: View, @StringRes messageId: Int) {
        // Snackbar.make searches up from view for a suitable parent, so any view on the screen
        // will do.
        Snackbar.make(view, messageId, Snackbar.LENGTH_LONG).show()
    }

    /**
     * A builder for a screen's own dialog.
     */
    fun buildAlertDialog(fragment: Fragment): MaterialAlertDialogBuilder =
        MaterialAlertDialogBuilder(fragment.requireContext())

    /**
     * Outside an activity the intent needs a new task; with no app to handle it nothing opens and
     * the failure is logged.
     */
    private fun startView(context: Context, intent: Intent) {
        if (context !is Activity) {
            // Starting an activity from a non-Activity context without this flag throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Only a missing handler is caught; other exceptions from startActivity still
            // propagate.
            AppLogger.error(e)
        }
    }
}
