package text

import java.util.Calendar

/**
 * Millis of midnight at the start of this calendar's day, in the calendar's own zone.
 */
val Calendar.startOfDay: Long
    get() = (clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
