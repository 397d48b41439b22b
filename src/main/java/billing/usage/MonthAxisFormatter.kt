package billing.usage

import android.content.res.Resources
import numbers.roundToInt
import org.seldenia.customerapp.R
import u3.c_2

internal class MonthAxisFormatter(private val resources: Resources) : c_2() {

    override fun a(value: Float, axis: s3.a_2?): String {
        return when (value) {
            // Only the exact values 0.5 and 2 get labels; any other position, including 1, gets an
            // empty label.
            0.5F -> resources.getString(R.string.label_last_month)
            2F -> resources.getString(R.string.label_this_month)
            else -> ""
        }
    }

    /**
     * value.equals(-0f) compares as boxed Floats, which tells -0f apart from 0f, unlike ==.
     */
    override fun d(value: Float): String {
        // Only negative zero, not positive zero, is shown as N/A.
        return if (value.equals(-0f)) {
            "N/A"
        } else value.roundToInt().toString()
    }
}
