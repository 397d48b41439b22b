/*
 * Fills one notice row from a BrileRex: it picks the message text, colours the background by
 * severity, and for three cases turns the text into a tappable link. The adapter passes its
 * ClickAction into bind on each call, and the link handlers invoke it later, on tap.
 */
package brilerex

import android.text.TextPaint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.binding.BrileRexBinding
import app.contract.ClickAction
import app.ui.formatResourceSegments
import app.ui.linkifyAnnotation
import app.util.ViewInflater

import androidx.core.content.ContextCompat as ContextColors

import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.billing.list.brilerex.Severity

class BrileRexViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(
        brileRexItem: BrileRex,
        onFinalNoticeExtension: ClickAction
    ) {
        // The binding is looked up from itemView on each bind instead of being kept in a field.
        val binding = BrileRexBinding.bind(itemView)

        // One branch per notice type.
        val description = when (brileRexItem) {
            is BrileRexMessageNotice -> brileRexItem.message
            is BrileRexMessageReminder -> brileRexItem.message
            is BrileRexPastDue -> binding.root.context.getString(
                R.string.past_due_notice
            )
            is BrileRexCashOnly -> binding.root.context.getString(
                R.string.cash_only_message
            )
            // Branches run top to bottom and the first match wins; these match by equality with
            // the INSTANCE values, not by type.
            WarningDefault.INSTANCE -> binding.root.context.getString(
                R.string.prepay_balance_low_notice
            )
            NoticeTertiary.INSTANCE -> binding.root.context.getString(
                R.string.prepay_balance_critically_low_notice
            )
            NoticeQuaternary.INSTANCE -> binding.root.context.getString(
                R.string.prepay_electric_only_disconnected_notice
            )
            // getText keeps the string resource's styling spans, which getString drops, so this
            // text can still be linkified below; the same holds for the next branch.
            NoticeSecondary.INSTANCE -> binding.root.context.getText(
                R.string.prepay_all_service_disconnected_notice
            )
            NoticeDefault.INSTANCE -> binding.root.context.getText(
                R.string.bill_extension_notice_message
            )
            is BrileRexFinalNoticeExtended ->
                binding.root.context.formatResourceSegments(
                    R.string.bill_extended_notice_message,
                    brileRexItem.formattedExtensionDate
                )
            else -> null
        }

        // A null description, from the else branch, leaves the message view empty.
        binding.brileRexMessage.text = description
        // This when has no else branch, so Severity has exactly these three values, and each row's
        // background colour comes from it.
        val res = when (brileRexItem.severity) {
            Severity.Notice -> R.color.account_notice_red
            Severity.Warning -> R.color.account_notice_yellow
            Severity.Reminder -> R.color.account_notice_blue
        }

        binding.root.setBackgroundColor(
            ContextColors.getColor(
                binding.root.context,
                res
            )
        )

        // Only the yellow background gets the dark text colour; red and blue rows keep whatever
        // text colour the view already has.
        if (res == R.color.account_notice_yellow) {
            binding.brileRexMessage.setTextColor(
                ContextColors.getColor(
                    binding.root.context,
                    R.color.account_notice_dark_text
                )
            )

        }

        // Compared by equality, so only that INSTANCE value gets this link, whose tap passes
        // customer_service_phone_number to ViewInflater.callPhone.
        if (brileRexItem == NoticeSecondary.INSTANCE) {
            binding.brileRexMessage.linkifyAnnotation(
                onActivated = {
                    ViewInflater.callPhone(
                        binding.root.context,
                        binding.root.context.getString(
                            R.string.customer_service_phone_number
                        )
                    )
                },
                style = { ds: TextPaint ->
                    ds.isUnderlineText = true
                    ds.color = binding.root.context.getColor(R.color.white)
                }
            )
        } else if (brileRexItem == NoticeDefault.INSTANCE) {
            // Here and for BrileRexFinalNoticeExtended, the tap runs the adapter's ClickAction;
            // all three links are styled underlined and white.
            binding.brileRexMessage.linkifyAnnotation(
                onActivated = { onFinalNoticeExtension() },
                style = { ds: TextPaint ->
                    ds.isUnderlineText = true
                    ds.color = binding.root.context.getColor(R.color.white)
                }
            )
        } else if (brileRexItem is BrileRexFinalNoticeExtended) {
            binding.brileRexMessage.linkifyAnnotation(
                onActivated = { onFinalNoticeExtension() },
                style = { ds: TextPaint ->
                    ds.isUnderlineText = true
                    ds.color = binding.root.context.getColor(R.color.white)
                }
            )
        }
    }
}
