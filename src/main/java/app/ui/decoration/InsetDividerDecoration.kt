/*
 * A vertical RecyclerView divider that is indented on the start side. It draws no divider spacing
 * for the header, notice and chart rows.
 */
package app.ui.decoration

import brilerex.BrileRexViewHolder
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.InsetDrawable
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import billing.BillingHeaderViewHolder
import logging.AppLogger
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.billing.list.charts.UsageChartViewHolder

class InsetDividerDecoration(context: Context) : DividerItemDecoration(context, VERTICAL) {

    init {
        // drawable is the default divider that DividerItemDecoration loads from the theme.
        val divider = drawable
        AppLogger.log(divider.toString())

        val itemDividerMargin =
            context.resources.getDimensionPixelOffset(R.dimen.margin_x1)
        // The divider is inset by margin_x1 on the left only, with no inset on the top, right or
        // bottom.
        val insetDrawable = InsetDrawable(divider, itemDividerMargin, 0, 0, 0)
        setDrawable(insetDrawable)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val viewHolder = parent.getChildViewHolder(view)
        // Header, notice and chart rows get no divider offset
        if (viewHolder is BillingHeaderViewHolder ||
            viewHolder is BrileRexViewHolder ||
            viewHolder is UsageChartViewHolder
        ) {
            // Returning early leaves outRect as RecyclerView passed it, so these rows get no added
            // space.
            return
        }

        // All other rows get the default offset, which adds room for the divider below the row.
        super.getItemOffsets(outRect, view, parent, state)
    }
}
