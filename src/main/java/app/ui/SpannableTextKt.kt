/*
 * Builds and restyles TextView text with spans, so styling and click targets survive where plain
 * strings would lose them. Clickable spans here remove the underline, and helpers that install
 * clicks on a TextView also set LinkMovementMethod and a transparent highlight so taps reach the
 * spans without a visible flash. Click ranges come from a substring, the whole text, or "link"
 * Annotation spans carried in resource text.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

/**
 * Replaces every %1$s, %2$s and so on with the matching segment while keeping the resource's
 * spans. Example: "Hi %1$s, %1$s" with "Ann" becomes "Hi Ann, Ann".
 */
fun Context.formatResourceSegments(messageTextId: Int, vararg segments: String): CharSequence {
    var text = getText(messageTextId)
    segments.forEachIndexed { index, segment ->
        val token = "%${index + 1}\$s"
        var start: Int
        do {
            start = text.indexOf(token)
            if (start != -1) {
                // Each replacement builds a new builder from the current text, so the next search
                // runs over the already updated text.
                text = SpannableStringBuilder(text).replace(start, start + token.length, segment)
            }
        } while (start != -1)
    }
    return text
}

/**
 * Only the first match is bolded; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out
 * of the bold.
 */
fun TextView.boldSubstring(substring: String, ignoreCase: Boolean = false) {
    val spannable = SpannableString.valueOf(text)
    // If the substring is absent, the text is left without a span.
    val startIndex = spannable.indexOf(substring, ignoreCase = ignoreCase)
    if (startIndex != -1) {
        spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, startIndex + substring.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spannable
}

/**
 * Only the first occurrence becomes clickable; the caller must set a movement method on the
 * TextView for taps to reach the span.
 */
fun String.clickableSubstring(substring: String, onClick: () -> Unit): CharSequence {
    val spannable = SpannableString(this)

    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    val startIndex = spannable.indexOf(substring)
    if (startIndex != -1) {
        spannable.setSpan(clickableSpan, startIndex, startIndex + substring.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    return spannable
}

fun TextView.makeWholeTextClickable(onClick: () -> Unit) {
    val spannable = SpannableString.valueOf(text)

    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(textView: View) {
            onClick.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    spannable.setSpan(clickableSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    text = spannable
    // LinkMovementMethod dispatches taps to ClickableSpans, and the transparent highlight hides
    // the selection flash.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}

fun TextView.linkifyAnnotation(onActivated: () -> Unit, style: (TextPaint) -> Unit = ::ignoreTextPaint) {
    // Returns without any change unless the text already carries spans, as resource strings with
    // annotation tags do.
    val spannedText: Spanned = (text as? SpannedString) ?: (text as? SpannableString) ?: return
    val annotations = spannedText.getSpans(0, spannedText.length, Annotation::class.java)

    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(textView: View) {
            onActivated.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            style.invoke(ds)
        }
    }

    val spannable = SpannableString.valueOf(spannedText)
    // Only the first Annotation whose key is "link" becomes clickable, over exactly its range; any
    // others stay untouched.
    val annotation = annotations.find { it.key == "link" }
    if (annotation != null) {
        spannable.setSpan(clickableSpan, spannedText.getSpanStart(annotation), spannedText.getSpanEnd(annotation), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}

// Only for linkifyAnnotation()
private fun ignoreTextPaint(textPaint: TextPaint) {
    // No action.
}

/**
 * Each "link" Annotation's value picks the callback, e.g. value "1" runs onClick[1]; a non-numeric
 * value or an index at or beyond the array size makes that span do nothing on tap.
 */
fun TextView.linkifyAnnotations(onClick: Array<() -> Unit>, updateDrawState: (TextPaint) -> Unit = ::ignoreTextPaintForLinks) {
    val spannedText: Spanned = (text as? SpannedString) ?: (text as? SpannableString) ?: return
    val annotations = spannedText.getSpans(0, spannedText.length, Annotation::class.java)

    val spannable = SpannableString.valueOf(spannedText)
    annotations.filter { it.key == "link" }.forEach { annotation ->
        // The annotation value is the index of the click action to run.
        val clickActionIndex = annotation.value.toIntOrNull()

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                if (clickActionIndex != null && clickActionIndex < onClick.size) {
                    onClick[clickActionIndex].invoke()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                updateDrawState.invoke(ds)
            }
        }

        spannable.setSpan(clickableSpan, spannedText.getSpanStart(annotation), spannedText.getSpanEnd(annotation), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}

// Only for linkifyAnnotations()
private fun ignoreTextPaintForLinks(textPaint: TextPaint) {
    // No action.
}

/**
 * Returns null only when the text is null.
 */
fun EditText.getTextString(): String? {
    return text?.toString()
}

/**
 * Never returns null: missing text becomes an empty string, otherwise leading and trailing
 * whitespace is removed.
 */
fun TextView.getTrimmedText(): String {
    return text?.toString()?.trim() ?: ""
}
