/*
 * Implements DateFormatter by handing each style to an injected DateFormat, so the patterns and
 * locale come from whoever builds it. It also turns epoch millis into a Date and parses
 * abbreviated-month text back into one.
 */
package app.util2

import android.content.Context
import java.text.DateFormat
import java.text.ParseException
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date

class DateFormatter2(
    private val context: Context,
    private val numericDateFormatter: DateFormat,
    private val abbreviatedMonthFormatter: DateFormat,
    private val fullMonthFormatter: DateFormat,
    private val hourMinute12HourFormatter: DateFormat,
    private val fullMonthDayYearFormatter: DateFormat
): DateFormatter {

    override fun formatLongDate(date: Date): String = fullMonthDayYearFormatter.format(date)

    /**
     * A null date gives an empty string rather than null.
     */
    override fun formatDate(date: Date?): String =
        date?.let { abbreviatedMonthFormatter.format(it) }.orEmpty()

    override fun formatShortDate(date: Date): String = numericDateFormatter.format(date)

    override fun formatTime(date: Date): String = hourMinute12HourFormatter.format(date)

    override fun formatDateTime(date: Date): String = fullMonthFormatter.format(date)

    /**
     * Reads the millis as a UTC wall-clock time and keeps that clock time in the device zone.
     * Midnight UTC becomes local midnight, so the instant shifts by the zone offset.
     */
    override fun toDate(millis: Long): Date {
        return Date.from(
            LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC)
                .atZone(ZoneId.systemDefault())
                .toInstant()
        )
    }

    /**
     * Uses the same formatter as formatDate, so its output parses back; other text yields null.
     */
    override fun parseDate(date: String): Date? {
        return try {
            abbreviatedMonthFormatter.parse(date)
        } catch (e: ParseException) {
            null
        }
    }
}
