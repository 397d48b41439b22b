/*
 * Limits a Material date picker to weekdays that are not in a list of unavailable dates, and
 * matches dates by whole UTC day. The validator is Parcelable so the picker can save and restore
 * it. It writes the list as a count followed by each Date serialized, and CREATOR reads back
 * exactly that many dates in the same order.
 */
package org.seldenia.customerapp.core.view.datepicker

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class ServiceDateValidator(private val unavailableDates: List<Date>) : CalendarConstraints.DateValidator {

    override fun isValid(date: Long): Boolean {
        val calendar = Calendar.getInstance().apply {
            timeZone = TimeZone.getTimeZone("UTC")
            timeInMillis = date
        }
        // Weekend days are rejected before the list is scanned, and the weekday is read in UTC,
        // the zone the day truncation below also uses.
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SATURDAY, Calendar.SUNDAY -> false
            else -> {
                // Truncating both sides to UTC days makes any time on an unavailable day match, so
                // 10:00 and 23:59 UTC that day both equal it.
                val inputDate = Date(date).toInstant().truncatedTo(ChronoUnit.DAYS)
                unavailableDates.none { inputDate == it.toInstant().truncatedTo(ChronoUnit.DAYS) }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun describeContents(): Int = 0

    @Suppress("DEPRECATION")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(unavailableDates.size)
        unavailableDates.forEach { dest.writeSerializable(it) }
    }

    @Suppress("DEPRECATION")
    companion object CREATOR : Parcelable.Creator<ServiceDateValidator> {
        override fun createFromParcel(source: Parcel): ServiceDateValidator {
            val size = source.readInt()
            val dateList = MutableList(size) { source.readSerializable() as Date }
            return ServiceDateValidator(dateList)
        }

        override fun newArray(size: Int): Array<ServiceDateValidator?> {
            return arrayOfNulls(size)
        }
    }
}
