/*
 * Builds and shows the app's alert dialogs from string resources and layouts, returning each shown
 * AlertDialog so callers can dismiss it. Buttons run the caller's lambdas, dispatch analytics
 * through EventDispatcher, or hand off to ViewInflater to open the dialer or the store page; when
 * no app can handle that, ViewInflater logs the failure instead of throwing. Where message text
 * must be tappable, the message TextView is looked up after show(), once the dialog's content
 * exists, and is given LinkMovementMethod.
 */
package app.util

import analytics.AnalyticsEvent
import analytics.review.AppStoreReviewEventFactory
import android.content.Context
import android.content.pm.PackageManager
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.listeners.EventDispatcher
import app.ui.clickableSubstring
import app.ui.formatResourceSegments
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import logging.AppLogger
import org.seldenia.customerapp.R
import org.seldenia.customerapp.analytics.event.EventName

/**
 * The app's dialogs, built with MaterialAlertDialogBuilder from string resources.
 */
object DialogUtils {

    /**
     * An error message with a button that dials customer service; the call is reported as a
     * call_csr event.
     */
    fun showCsrPhoneDialog(context: Context, @StringRes messageRes: Int, eventDispatcher: EventDispatcher): AlertDialog =
        MaterialAlertDialogBuilder(context)
            .setMessage(messageRes)
            .setPositiveButton(R.string.call_number) { _, _ ->
                eventDispatcher.dispatchEvent(AnalyticsEvent.Builder().setEventName(EventName.CALL_CSR).build())
                // The call_csr event is dispatched before the dialer opens; the number comes from
                // the csr_phone_number string.
                ViewInflater.callPhone(context, context.getString(R.string.csr_phone_number))
            }
            .setNegativeButton(R.string.cancel, null)
            .show()

    /**
     * A message with a single OK button.
     */
    fun showResourceMessage(context: Context, @StringRes messageId: Int): AlertDialog =
        MaterialAlertDialogBuilder(context)
            .setMessage(messageId)
            .setPositiveButton(R.string.okay, null)
            .show()

    /**
     * A message whose OK button runs onDismiss; the dialog cannot be cancelled, so the action always
     * runs once it is closed.
     */
    fun showResourceMessageWithAction(context: Context, @StringRes messageId: Int, onDismiss: () -> Unit): AlertDialog =
        MaterialAlertDialogBuilder(context)
            .setMessage(messageId)
            .setCancelable(false)
            .setPositiveButton(R.string.okay) { _, _ -> onDismiss() }
            .show()

    /**
     * A message with a positive button that runs positiveAction and, when negativeText is given, a
     * negative button that only closes the dialog.
     */
    fun showResourceDialog(
        context: Context,
        @StringRes message: Int,
        @StringRes positiveText: Int,
        @StringRes negativeText: Int? = null,
        positiveAction: () -> Unit
    ): AlertDialog =
        MaterialAlertDialogBuilder(context)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> positiveAction() }
            .apply { negativeText?.let { setNegativeButton(it, null) } }
            .show()

    /**
     * A message whose web addresses, phone numbers and e-mail addresses can be tapped; without
     * button texts it has a single OK button.
     */
    fun showLinkifiedDialog(
        context: Context,
        message: String,
        yesButton: String? = null,
        noButton: String? = null,
        onYes: () -> Unit = {},
        onNo: () -> Unit = {}
    ): AlertDialog {
        // The positive label falls back to okay, and onYes still runs on that tap. A negative
        // button is added only when noButton is non-null.
        val dialog = MaterialAlertDialogBuilder(context)
            .setMessage(message)
            .setPositiveButton(yesButton ?: context.getString(R.string.okay)) { _, _ -> onYes() }
            .apply { noButton?.let { setNegativeButton(it) { _, _ -> onNo() } } }
            .show()
        // Linkify turns web, phone and e-mail text in the shown message into link spans; ?.let
        // skips this when no message view is found.
        dialog.findViewById<TextView>(android.R.id.message)?.let { messageView ->
            Linkify.addLinks(messageView, Linkify.ALL)
            // Without this movement method the spans are drawn, but taps on them do nothing.
            messageView.movementMethod = LinkMovementMethod.getInstance()
        }
        return dialog
    }

    /**
     * The message of stringRes with the text of linkRes put in its place holder; tapping that text
     * runs onConfirm.
     */
    fun showResourceLinkDialog(
        context: Context,
        @StringRes stringRes: Int,
        @StringRes linkRes: Int,
        onConfirm: () -> Unit
    ): AlertDialog {
        // Fetched once and used twice: to fill the place holder and to find the range to make
        // clickable.
        val linkText = context.getString(linkRes)
        // Made a plain String before clickableSubstring searches it for linkText.
        val message = context.formatResourceSegments(stringRes, linkText).toString()
        val dialog = MaterialAlertDialogBuilder(context)
            .setMessage(message.clickableSubstring(linkText, onConfirm))
            .setPositiveButton(R.string.okay, null)
            .show()
        // Needed for the clickable span to receive taps.
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
        return dialog
    }

    /**
     * Explains why a bank account could not be validated; message is the reference given by the
     * validation service and is left out when absent.
     */
    fun showAchValidationDialog(fragment: Fragment, message: String?): AlertDialog {
        // requireContext throws IllegalStateException when the fragment is not attached;
        // showAppFeedbackDialog behaves the same way.
        val context = fragment.requireContext()
        // Inflated without a parent because the dialog supplies the window.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_ach_validation, null)
        view.findViewById<TextView>(R.id.ach_validation_reference_number).apply {
            // orEmpty keeps a null message from being formatted as the text null.
            text = context.getString(R.string.ach_validation_reference_number, message.orEmpty())
            // A blank message hides the line just as null does; for example, a message of two
            // spaces shows no reference.
            visibility = if (message.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        return MaterialAlertDialogBuilder(context)
            .setView(view)
            .setPositiveButton(R.string.ach_dismiss_message, null)
            .show()
    }

    /**
     * Asks for feedback: one button runs onFeedback, another opens the app's store page and reports
     * an app store review event, a third closes the prompt.
     */
    fun showAppFeedbackDialog(fragment: Fragment, onFeedback: () -> Unit, analyticsHandler: EventDispatcher): AlertDialog {
        val context = fragment.requireContext()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_in_app_feedback, null)
        // Shown before the click listeners are set, so each listener can capture dialog and
        // dismiss it.
        val dialog = MaterialAlertDialogBuilder(context)
            .setView(view)
            .show()
        view.findViewById<TextView>(R.id.app_feedback_prompt_feedback).setOnClickListener {
            dialog.dismiss()
            // Runs after dismiss, so the prompt is already closing when the callback opens
            // anything.
            onFeedback()
        }
        view.findViewById<TextView>(R.id.app_feedback_prompt_review).setOnClickListener {
            dialog.dismiss()
            // The review event is sent before the store page opens, so it is counted even when no
            // app handles the market link.
            analyticsHandler.dispatchEvent(AppStoreReviewEventFactory.INSTANCE.buildReviewEvent())
            ViewInflater.openUrl(context, "market://details?id=${context.packageName}")
        }
        view.findViewById<TextView>(R.id.app_feedback_prompt_dismiss).setOnClickListener {
            dialog.dismiss()
        }
        return dialog
    }

    /**
     * Logs a refused permission request; an empty result comes from a cancelled request.
     */
    fun onPermissionResult(grantResults: IntArray) {
        // Any non-granted entry counts as refused; for example, [GRANTED, DENIED] logs, and only
        // an all-granted, non-empty array stays silent.
        if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
            AppLogger.warn("Permission request refused")
        }
    }
}
