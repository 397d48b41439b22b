/*
 * Turns chart axis positions and data values into label text: two fixed axis positions get month
 * labels from resources, and data values become rounded integers.
 */
package billing.usage

import android.content.res.Resources
import kotlin.math.roundToInt
import org.seldenia.customerapp.R
import com.github.mikephil.charting.formatter.ValueFormatter

internal class MonthAxisFormatter(private val resources: Resources) : ValueFormatter() {

    override fun getAxisLabel(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
        // The when compares floats exactly, so positions such as 0.49 or 2.01 get an empty label.
        return when (value) {
            0.5F -> resources.getString(R.string.label_last_month)
            2F -> resources.getString(R.string.label_this_month)
            else -> ""
        }
    }

    override fun getFormattedValue(value: Float): String {
        // Only negative zero, not positive zero, is shown as N/A.
        return if (value.equals(-0f)) {
            "N/A"
        } else value.roundToInt().toString()
    }
}
