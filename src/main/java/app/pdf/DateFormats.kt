/*
 * Factory functions for date and time formatters and a FieldValidator. Each call returns a new
 * object, so callers never share formatter state.
 */
package app.pdf

import app.util2.FieldValidator
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

abstract class DateFormats {

    companion object {

        fun getDateHelper(): FieldValidator {
            return FieldValidator()
        }

        fun getLongDateFormat(): DateFormat {
            // Uses the default locale at call time, so full month names follow the device
            // language.
            return SimpleDateFormat("MMMM d, y", Locale.getDefault())
        }

        fun getShortDateFormat(): DateFormat {
            return SimpleDateFormat("MMM d, y", Locale.getDefault())
        }

        fun getMonthDayFormat(): DateFormat {
            return SimpleDateFormat("MMMM d", Locale.getDefault())
        }

        fun getTimeFormat(): DateFormat {
            // Uses a 12-hour clock with an AM/PM marker.
            return SimpleDateFormat("h:mm a", Locale.getDefault())
        }

        fun getNewYorkDateFormat(): DateFormat {
            // Two-digit month, day and year.
            val format = SimpleDateFormat("MM/dd/yy", Locale.getDefault())
            // The day is computed in New York time, so it can differ from the device's local date
            // near midnight.
            format.timeZone = TimeZone.getTimeZone("America/New_York")
            return format
        }

    }
}
