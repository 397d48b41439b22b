/*
 * Reads a Calendar's instant as milliseconds since the epoch.
 */
package app.text

import java.util.Calendar

/**
 * Conversions between calendar values and epoch millis.
 */
object DateUtils {

    fun toMillis(calendar: Calendar): Long = calendar.timeInMillis
}
