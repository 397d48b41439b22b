/*
 * Extension forms of the DialogUtils, ViewInflater and PromptGate calls. Each passes its receiver
 * as the first argument and returns what the target returns, adding no logic of its own, so any
 * change in behaviour belongs in those objects.
 */
package app.util

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.listeners.EventDispatcher
import app.model.LocationCoordinates
import app.prefs.AppPreferences

// Receiver forms of the DialogUtils, ViewInflater and PromptGate operations.

fun Context.showCsrPhoneDialog(@StringRes messageRes: Int, eventDispatcher: EventDispatcher) =
    DialogUtils.showCsrPhoneDialog(this, messageRes, eventDispatcher)

/**
 * Returns the shown AlertDialog, as do the other dialog forms, so callers can dismiss it.
 */
fun Context.showResourceMessage(@StringRes messageId: Int) = DialogUtils.showResourceMessage(this, messageId)

fun Context.showResourceMessageWithAction(@StringRes messageId: Int, onDismiss: () -> Unit) =
    DialogUtils.showResourceMessageWithAction(this, messageId, onDismiss)

/**
 * Leaving negativeText null gives a dialog with only the positive button.
 */
fun Context.showResourceDialog(
    @StringRes message: Int,
    @StringRes positiveText: Int,
    @StringRes negativeText: Int? = null,
    positiveAction: () -> Unit
) = DialogUtils.showResourceDialog(this, message, positiveText, negativeText, positiveAction)

/**
 * With all defaults the dialog has one OK button, and tapping it does nothing extra.
 */
fun Context.showLinkifiedDialog(
    message: String,
    yesButton: String? = null,
    noButton: String? = null,
    onYes: () -> Unit = {},
    onNo: () -> Unit = {}
) = DialogUtils.showLinkifiedDialog(this, message, yesButton, noButton, onYes, onNo)

fun Fragment.showAchValidationDialog(message: String?) = DialogUtils.showAchValidationDialog(this, message)

fun Fragment.showAppFeedbackDialog(onFeedback: () -> Unit, analyticsHandler: EventDispatcher) =
    DialogUtils.showAppFeedbackDialog(this, onFeedback, analyticsHandler)

/**
 * Not a pure check: a true answer also stores the current time as the last showing.
 */
fun AppPreferences.shouldShowPrompt() = PromptGate.shouldShowPrompt(this)

/**
 * Declared infix, so call sites read parent inflate layoutId; the returned view is not attached to
 * parent.
 */
infix fun ViewGroup.inflate(@LayoutRes layoutId: Int): View = ViewInflater.inflate(this, layoutId)

fun Context.openUrl(@StringRes urlId: Int) = ViewInflater.openUrl(this, urlId)

fun Context.openUrl(url: String) = ViewInflater.openUrl(this, url)

fun Context.openFile(uri: Uri) = ViewInflater.openFile(this, uri)

/**
 * Opens the map app at the coordinates.
 */
fun Context.openNativeMap(coordinates: LocationCoordinates) =
    ViewInflater.openMap(this, "${coordinates.latitude},${coordinates.longitude}")

/**
 * Opens the dialer only; the user still places the call.
 */
fun Context.callPhone(phoneNumber: String) = ViewInflater.callPhone(this, phoneNumber)
