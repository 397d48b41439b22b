/*
 * Binds one alert card: a background colour by alert type, the description, an optional clickable
 * link, and tap handlers for expanding and dismissing. The collapsed line limit is read once per
 * holder from resources. toggleExpansion compares the body's current maxLines with that limit to
 * decide which way to switch. Dismissing passes the holder's adapter position to the callback
 * supplied by the adapter.
 */
package app.alerts

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.AlertCardBinding
import app.util.ViewInflater
import com.google.android.material.textview.MaterialTextView
import org.seldenia.customerapp.R
import org.seldenia.customerapp.model.Alert

class AlertViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * toggleExpansion treats the body as collapsed exactly when its maxLines equals this value.
     */
    private val collapsedMaxLines: Int

    init {
        collapsedMaxLines = itemView.resources.getInteger(R.integer.alert_collapsed_max_lines)
    }

    fun bind(alert: Alert, onDismiss: (Int) -> Unit) {
        val binding: AlertCardBinding = AlertCardBinding.bind(itemView)
        val link = alert.link
        // Only a non-empty link turns the link view's text into a clickable span.
        // LinkMovementMethod is what lets the span receive taps.
        if (link != null && link.isNotEmpty()) {
            val tv: MaterialTextView = binding.link
            val spannableText = linkifyText(tv.text, link)
            tv.text = spannableText
            tv.movementMethod = LinkMovementMethod.getInstance()
        }

        // Alert types other than the three listed fall back to the info colour.
        val bgColor = when (alert.type) {
            Alert.AlertType.Warning -> itemView.resources.getColor(R.color.alert_warning)
            Alert.AlertType.Info -> itemView.resources.getColor(R.color.alert_info)
            Alert.AlertType.Success -> itemView.resources.getColor(R.color.alert_success)
            else -> itemView.resources.getColor(R.color.alert_info)
        }

        val cardView = binding.alertCard
        cardView.setBackgroundColor(bgColor)
        val tv: MaterialTextView = binding.alertCardBody
        tv.text = alert.description
        // The lambda captures link, so that on expanding, the link view is shown only when this
        // alert has one.
        binding.root.setOnClickListener(View.OnClickListener { v: View ->
            toggleExpansion(binding, this, link, v)
        })
        binding.dismissButton.setOnClickListener(View.OnClickListener { v: View ->
            dismissAlert(onDismiss, this, v)
        })
        tv.text = alert.description
        binding.root.setOnClickListener(View.OnClickListener { v: View ->
            toggleExpansion(binding, this, link, v)
        })
        binding.dismissButton.setOnClickListener(View.OnClickListener { v: View ->
            dismissAlert(onDismiss, this, v)
        })
    }

    /**
     * Makes the whole text one clickable span that opens link with ACTION_VIEW. SpannableString
     * copies any spans already on the text, so clickable spans from an earlier bind are removed
     * first to keep them from stacking.
     */
    private fun linkifyText(sequence: CharSequence, link: String): CharSequence {
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) {
                try {
                    // If no app can handle the URI, or the launch fails for any other reason, a
                    // general error message is shown instead of crashing.
                    itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                } catch (e: Exception) {
                    ViewInflater.showMessage(itemView, R.string.general_error)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Tints the link text with the dark primary colour in place of the default link
                // colour.
                ds.setColor(ContextCompat.getColor(itemView.context, R.color.colorPrimaryDark))
            }
        }
        val string = SpannableString(sequence)
        string.getSpans(0, string.length, ClickableSpan::class.java).forEach { string.removeSpan(it) }
        string.setSpan(span, 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    }

    companion object {
        // Expands or collapses the body; the dismiss button and link are shown only when expanded
        private fun toggleExpansion(binding: AlertCardBinding, holder: AlertViewHolder, text: String?, view: View) {
            // With a limit of 3 and the body at 3 lines, the body expands to Int.MAX_VALUE lines
            // and the dismiss button is shown. With any other maxLines it goes back to 3 and both
            // views are hidden.
            val collapsed = binding.alertCardBody.maxLines == holder.collapsedMaxLines
            binding.alertCardBody.maxLines = if (collapsed) Int.MAX_VALUE else holder.collapsedMaxLines
            binding.dismissButton.visibility = if (collapsed) View.VISIBLE else View.GONE
            binding.link.visibility = if (collapsed && text != null && text.isNotEmpty()) View.VISIBLE else View.GONE
        }

        private fun dismissAlert(onDismiss: (Int) -> Unit, holder: AlertViewHolder, view: View) {
            // The position may be NO_POSITION if the holder is no longer bound; the adapter's
            // remover ignores that value.
            onDismiss.invoke(holder.adapterPosition)
        }
    }
}
